/*
 * Static helpers that read and write single int and boolean values in the app's default
 * SharedPreferences, fetching the preferences again on every call.
 */
package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static void setIntPreference(Context c, String key, int value) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor e = p.edit();
        e.putInt(key, value);
        // commit writes to storage synchronously and blocks the caller until it finishes. Its
        // success result is ignored.
        e.commit();
    }

    public static void setBooleanPreference(Context c, String key, boolean value) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor e = p.edit();
        e.putBoolean(key, value);
        e.commit();
    }

    public static Boolean getBooleanPreference(Context c, String key, boolean value) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        // The third argument is returned when the key is absent. If the key holds a value of
        // another type, the call throws ClassCastException.
        return p.getBoolean(key, value);
    }

    public static Integer getIntPreference(Context c, String key, int value) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(c);
        return p.getInt(key, value);
    }

}
