/*
 * Builds what the ad module's requests need: a random 16-character session value, and a Retrofit
 * API client. The client's base address is one of two Constants byte arrays, decoded as UTF-8 by
 * addressOf. Each callAPI call makes a new OkHttpClient and a new Retrofit instance.
 */
package add.skc.com.admodule;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AndroidUtils {

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    // A fresh random 16-character value per call; AddCall sends it as the request's session and
    // appends it to Constants.REQUEST_KEY_PREFIX to make the request's AES key
    public static String newSessionKey() {
        StringBuilder sessionKey = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each character is drawn uniformly from the 62 letters and digits, because nextInt's
            // bound is the string's length.
            sessionKey.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sessionKey.toString();
    }

    // The API over OkHttp: BASE_URL_1 when true, BASE_URL when false
    public static API callAPI(boolean first) {
        return new Retrofit.Builder()
                .baseUrl(addressOf(first ? Constants.BASE_URL_1 : Constants.BASE_URL))
                .client(new OkHttpClient())
                .build()
                .create(API.class);
    }

    // Turns an address of Constants into the String the call takes
    public static String addressOf(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
