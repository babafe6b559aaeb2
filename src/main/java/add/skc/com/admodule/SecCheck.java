/*
 * Provides AES encryption and decryption of strings carried as Base64, plus a URL-safe Base64
 * decoder for plain text. decrypt and decodeString never throw. decrypt returns its input when it
 * fails, and decodeString returns an empty string.
 */
package add.skc.com.admodule;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class SecCheck {



    public final static String d4 = "dfsv";

    public static String encrypt(String data, String key) {
        Cipher cipher = null;
        byte[] encrypted = null;
        try {
            // key.getBytes() uses the platform default charset. The byte length must be 16, 24 or
            // 32 for AES, or init throws and the error is only printed.
            SecretKeySpec k =
                    new SecretKeySpec(key.getBytes(), "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            encrypted = cipher.doFinal(data.getBytes());

        }catch(Exception e){
            System.out.println(e.toString());
        }
        return new String(Base64.encodeBase64(encrypted));

    }

    public static String decrypt(String data, String key) {
        Cipher cipher = null;
        byte[] decrypted = null;
        try {
            SecretKeySpec k =
                    new SecretKeySpec(key.getBytes(), "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, k);
            decrypted = cipher.doFinal(Base64.decodeBase64(data.getBytes()));

        }catch(Exception e){
            System.out.println(e.toString());
        }
        // Callers receive either the plaintext or the untouched input, with no flag saying which.
        return decrypted == null ? data : new String(decrypted);
    }



    public static String decodeString(String str) {
        String str1 = "";
        try {
            // Expects the URL-safe alphabet without line breaks. Input that is not valid Base64
            // throws, and the result then stays "".
            byte[] bytes=android.util.Base64.decode(str, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            str1 = new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str1;
    }
}
