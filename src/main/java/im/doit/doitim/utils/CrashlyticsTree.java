package im.doit.doitim.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that copies INFO and higher messages to the crash log. A throwable passed with them
 * is also reported as a non-fatal exception. VERBOSE and DEBUG are dropped.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.INFO) {
            return;
        }
        Crashlytics.log(tag + ": " + message);
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
