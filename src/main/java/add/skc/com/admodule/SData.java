/*
 * Stores and reads typed values in one private SharedPreferences file named after the app's
 * package. Every accessor reopens that file through the context given to the constructor. The file
 * name lives in a static field, so the last instance constructed decides it for all instances.
 * Doubles are kept as text, and other types use the native preference types.
 */
package add.skc.com.admodule;

import android.content.Context;
import android.content.SharedPreferences;

public class SData {
    /**
     * Set in the constructor: dots become underscores and the whole name is lowercased, so "a.B.c"
     * gives "a_b_c".
     */
    public static String APP_KEY;

    private Context parentActivity = null;
    private SharedPreferences pref = null;

    public SData(Context activity) {
        parentActivity = activity;
        APP_KEY=parentActivity.getPackageName().replaceAll("\\.","_").toLowerCase();
    }

    public void setString(String KEY, String VALUE) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(KEY, VALUE);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later get in the same process already sees the new value.
        edit.apply();
    }

    public String getString(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(KEY, "");
    }

    public void setDouble(String KEY, double VALUE) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Stored as decimal text, so 2.5 becomes "2.5", which getDouble parses back.
        edit.putString(KEY, VALUE + "");
        edit.apply();
    }

    public Double getDouble(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        String VALUE = pref.getString(KEY, "");

        Double VALUE_RET = null;

        // A missing or empty entry gives null, not 0. Stored text that is not a number makes
        // parseDouble throw NumberFormatException.
        if (VALUE.length() > 0) {
            VALUE_RET = Double.parseDouble(pref.getString(KEY, ""));
        }

        return VALUE_RET;
    }

    public void setBoolean(String KEY, boolean VALUE) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(KEY, VALUE);
        edit.apply();
    }

    public boolean getBoolean(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(KEY, false);
    }

    public void setInt(String KEY, int VALUE) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(KEY, VALUE);
        edit.apply();
    }

    public int getInt(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(KEY, 0);
    }

    /**
     * True for any stored key, including one that holds an empty string.
     */
    public boolean is_exist(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(KEY);
    }

    public void clearData(Context context) {
        // Uses the static APP_KEY with the given context, so it empties the same file the
        // accessors use.
        context.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
