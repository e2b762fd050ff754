/*
 * Reads and writes the app's private SharedPreferences file through the App instance; each write
 * uses apply(), which updates memory at once and writes to disk in the background.
 */
package im.doit.doitim.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import im.doit.doitim.App;

public class PreferencesHelper {

    private static final String PREF_FILE_NAME = "doitim_pref_file";

    public static SharedPreferences getSharedPreferences() {
        return App.get().getSharedPreferences(PREF_FILE_NAME,
                Context.MODE_PRIVATE);
    }

    public static void clear() {
        getSharedPreferences().edit().clear().apply();
    }

    public static void saveCheckoutFinish(boolean finish) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("is_checkout_data_finish", finish);
        editor.apply();
    }

    public static void saveMaxUSN(long usn) {
        // Only a value at least equal to App.getMaxUSN() is stored, so a smaller usn is ignored,
        // and neither the stored maximum nor the in-memory maximum moves backwards through this
        // method.
        if(App.getMaxUSN() <= usn) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putLong("max_usn", usn);
            editor.apply();
            App.updateMaxUSN(usn);
        }
    }
}
