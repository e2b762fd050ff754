/*
 * Routes Timber log calls into FileLog: info, warn, debug and error go to the matching FileLog
 * method with tag and message, while verbose and assert are dropped. The Throwable is never
 * forwarded, and because super.log is not called, DebugTree writes nothing to logcat.
 */
package im.doit.doitim.utils;

import android.util.Log;

import timber.log.Timber;

public class FileLoggingTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        switch (priority) {
            case Log.VERBOSE:
                break;
            case Log.INFO:
                FileLog.i(tag, message);
                break;
            case Log.WARN:
                FileLog.w(tag, message);
                break;
            case Log.DEBUG:
                FileLog.d(tag, message);
                break;
            case Log.ERROR:
                FileLog.e(tag, message);
                break;
            case Log.ASSERT:
                break;
        }

    }
}
