package im.doit.doitim.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a count on the app's launcher icon through the Badger of the current home launcher.
 */
public class ShortcutBadger {

    /**
     * The device specific badgers to choose from. None is bundled, so applyCount always throws.
     */
    private static final List<Badger> BADGERS = new ArrayList<>();

    /**
     * Throws ShortcutBadgeException when no badger lists the home launcher's package.
     */
    public static void applyCount(Context context, int badgeCount) throws ShortcutBadgeException {
        PackageManager pm = context.getPackageManager();
        ResolveInfo home = pm.resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY);
        String launcher = home == null ? null : home.activityInfo.packageName;
        for (Badger badger : BADGERS) {
            if (badger.getSupportLaunchers().contains(launcher)) {
                ComponentName componentName = pm.getLaunchIntentForPackage(context.getPackageName()).getComponent();
                badger.executeBadge(context, componentName, badgeCount);
                return;
            }
        }
        throw new ShortcutBadgeException("No badger supports the launcher " + launcher);
    }
}
