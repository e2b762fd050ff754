package im.doit.doitim.utils;

import android.content.Context;

/**
 * The same check as NetworkUtils.isReady(), which reaches the service through App.get().
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isReady();
    }
}
