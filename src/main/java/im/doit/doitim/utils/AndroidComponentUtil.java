/*
 * Two static helpers over system services: isServiceRunning scans the running-service list, and
 * toggleComponent switches a manifest component on or off through the PackageManager.
 */
package im.doit.doitim.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class AndroidComponentUtil {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list, and the first entry whose class matches the
        // fully qualified name returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Enables or disables a component declared in the manifest, such as a receiver. The app is
     * not killed by the change.
     */
    public static void toggleComponent(Context context, Class<?> componentClass, boolean enable) {
        // The ComponentName is built from the context's own package, so only this app's components
        // are switched.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass),
                enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
