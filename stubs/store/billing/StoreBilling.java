package store.billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which isn't rebuilt here: a purchase answers
 * unpaid. Only a test's own call to setPaidForTest changes that.
 */
public class StoreBilling {

    private static boolean paid;

    public static boolean purchase(Activity activity, String productId) {
        return paid;
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
