/*
 * Encrypts a message with DES under a key made from the secret's UTF-8 bytes, then prints the
 * message next to the result. The constructor does all the work, and the result is not kept, so
 * creating an instance is the whole use. The printed result is not Base64 text. It is the decimal
 * byte values of that Base64 text, joined with ", ".
 */
package add.skc.com.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ForEncryption {

    public ForEncryption(String secret,String msgToencrypt)
    {
        String result = Encryptit(secret,msgToencrypt);
        System.out.println(msgToencrypt + " **** "+result);
    }

    private String Encryptit(String secret, String msgToencrypt) {
        try {

            // DESKeySpec reads only the first 8 bytes of the secret, so later bytes have no
            // effect. A secret shorter than 8 UTF-8 bytes throws InvalidKeyException, which lands
            // in the handlers below.
            DESKeySpec keySpec = new DESKeySpec(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            byte[] cleartext = msgToencrypt.getBytes(StandardCharsets.UTF_8);

            Cipher cipher = Cipher.getInstance("DES"); // cipher is not thread safe
            cipher.init(Cipher.ENCRYPT_MODE, key);

            // Base64.DEFAULT wraps long output and ends it with a newline, so the last listed
            // value is 10.
            byte[] bytesencoded = new String(Base64.encode(cipher.doFinal(cleartext), Base64.DEFAULT)).getBytes(StandardCharsets.UTF_8);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte encodedByte:bytesencoded) {
                // Only the first value gets no separator; for example, bytes 77 and 65 become "77,
                // 65".
                if (stringBuilder.length()==0)
                    stringBuilder.append(""+encodedByte);
                else
                    stringBuilder.append(", "+encodedByte);
            }

            return stringBuilder.toString();

        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
        } catch (InvalidKeySpecException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (BadPaddingException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e1) {
            e1.printStackTrace();
        } catch (IllegalBlockSizeException e1) {
            e1.printStackTrace();
        }
        // On any listed failure the message is returned unchanged, so the printed line then shows
        // the message on both sides.
        return msgToencrypt;
    }

}
