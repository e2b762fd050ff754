/*
 * Writes to Android's log under the fixed tag DOITIM; debug output depends on ENABLE_LOG, errors
 * always print, and "" + logMe turns null into "null".
 */
package im.doit.doitim.utils;

import android.util.Log;

/**
 * Log wrapper.
 */
public class Logger {

    private static final String LOG_TAG = "DOITIM";
    private static boolean ENABLE_LOG = true;

    public static void d(Object logMe) {
        if (ENABLE_LOG) {
            Log.d(LOG_TAG, "" + logMe);
        }
    }

    public static void e(Object logMe) {
        Log.e(LOG_TAG, "" + logMe);
    }
}
