package im.doit.doitim.utils;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that copies every message to the crash log. A throwable passed with one is also
 * reported as a non-fatal exception.
 */
public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(tag + ": " + message);
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
