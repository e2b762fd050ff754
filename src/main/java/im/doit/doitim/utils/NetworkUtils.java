/*
 * Reports whether the active network is available; a missing ConnectivityManager or no active
 * network yields false, and isNotReady simply negates isReady.
 */
package im.doit.doitim.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import im.doit.doitim.App;

public class NetworkUtils {

    public static boolean isReady() {
        ConnectivityManager cm = (ConnectivityManager) App.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo().isAvailable() : false;
    }

    public static boolean isNotReady() {
        return !isReady();
    }

}
