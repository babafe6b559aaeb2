/*
 * Robolectric tests for the ad module's helpers. They drive AddCall's request handling and its
 * private response parser through listener callbacks, and check the device info string. They also
 * round-trip text through SecCheck, decode URL-safe Base64, and exercise SData's stored values and
 * clearing. Finally they decrypt what ForEncryption prints, to show it is DES under the given key.
 * Each test records the callback result in an AtomicReference and makes its asserts after the call
 * returns.
 */
package add.skc.com.admodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import add.skc.com.admodule.models.AddCall;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void handleCallWithTheHiddenKeysEndsInOnFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> failed = new AtomicReference<>();
        // Request id 10051 with a one-entry map. onLoaded throws, so any success fails the test,
        // while onFailed records its argument.
        new AddCall().handleCall(activity, 10051, Collections.singletonMap("a", "b"), new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                throw new AssertionError("loaded " + object);
            }

            @Override
            public void onFailed(Object object) {
                failed.set(object);
            }
        }, true);
        // The callback must already have run by the time handleCall returns; otherwise this would
        // see null.
        assertNotNull(failed.get());
    }

    @Test
    public void aResponseForAnIdWithoutItsOwnModelIsHandedOnAsText() throws Exception {
        // parseResponse is not public, so it is looked up by name and signature and opened with
        // setAccessible. Renaming it or changing its parameters breaks this lookup.
        Method parseResponse = AddCall.class.getDeclaredMethod("parseResponse", Context.class, int.class, String.class, ErrorListner.class);
        parseResponse.setAccessible(true);
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Id 10006 has no model of its own, so the body must reach onLoaded as the same String,
        // unparsed.
        parseResponse.invoke(new AddCall(), app, 10006, "{\"status\":\"1\"}", new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                loaded.set(object);
            }

            @Override
            public void onFailed(Object object) {
                throw new AssertionError("failed " + object);
            }
        });
        assertEquals("{\"status\":\"1\"}", loaded.get());
    }

    @Test
    public void deviceInfoCarriesTheAppsVersion() {
        String udid = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertEquals("udid=" + udid + "||name=Device Name||model=ModelName||version=1.0", AddCall.getDeviceInfo(app));
    }

    @Test
    public void secCheckRoundTripsAndHandsBackWhatItCannotDecrypt() {
        String key = "0123456789abcdef";
        String sealed = SecCheck.encrypt("hello vpn", key);
        assertFalse(sealed.equals("hello vpn"));
        assertEquals("hello vpn", SecCheck.decrypt(sealed, key));
        // Text that cannot be decrypted comes back unchanged instead of throwing, and empty text
        // with an empty key comes back empty.
        assertEquals("not sealed", SecCheck.decrypt("not sealed", key));
        assertEquals("", SecCheck.decrypt("", ""));
    }

    @Test
    public void decodeStringReadsUrlSafeBase64Only() {
        assertEquals("??>", SecCheck.decodeString("Pz8-"));
        // The space and the '!' are outside the alphabet; rather than throwing, decodeString
        // answers with an empty string.
        assertEquals("", SecCheck.decodeString("not base64 !"));
    }

    @Test
    public void sDataStoresRoundTripsAndClears() {
        SData data = new SData(app);
        // A missing double reads as null rather than zero, so callers must check it before
        // unboxing.
        assertNull(data.getDouble("d"));
        assertFalse(data.is_exist("s"));
        data.setString("s", "text");
        data.setDouble("d", 2.5);
        data.setBoolean("b", true);
        data.setInt("i", 7);
        assertEquals("text", data.getString("s"));
        assertEquals(2.5, data.getDouble("d"), 0);
        assertTrue(data.getBoolean("b"));
        assertEquals(7, data.getInt("i"));
        assertTrue(data.is_exist("s"));
        data.clearData(app);
        assertFalse(data.is_exist("s"));
        assertEquals("", data.getString("s"));
    }

    @Test
    public void forEncryptionPrintsTheMessageAndItsEncodedBytes() throws Exception {
        // System.out is swapped for a buffer to capture what the constructor prints. It is
        // restored in finally, so later tests print normally even if construction throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new ForEncryption("secret-key", "message");
        } finally {
            System.setOut(out);
        }
        // The printout is the message, then " **** ", then the encoded bytes separated by ", ".
        // trim drops surrounding whitespace before the split.
        String[] parts = printed.toString().trim().split(" \\*\\*\\*\\* ");
        assertEquals("message", parts[0]);
        String[] values = parts[1].split(", ");
        byte[] encoded = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            encoded[i] = Byte.parseByte(values[i]);
        }
        // Plain "DES", with a key built from the first eight bytes of "secret-key", which is what
        // DESKeySpec reads. The printed bytes must decrypt under exactly this setup.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec("secret-key".getBytes(StandardCharsets.UTF_8))));
        // The printed bytes are Base64 text, so they are decoded first and then decrypted back to
        // the message.
        byte[] clear = cipher.doFinal(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT));
        assertEquals("message", new String(clear, StandardCharsets.UTF_8));
    }
}
