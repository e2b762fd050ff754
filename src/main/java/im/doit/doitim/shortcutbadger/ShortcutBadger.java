package im.doit.doitim.shortcutbadger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

/**
 * Shows a count on the app's launcher icon through the Badger whose launchers include the current
 * home launcher; DefaultBadger serves a launcher that no badger names.
 */
public class ShortcutBadger {

    private static final List<Badger> BADGERS = Collections.singletonList(new DefaultBadger());

    public static void applyCount(Context context, int badgeCount) throws ShortcutBadgeException {
        PackageManager pm = context.getPackageManager();
        ResolveInfo home = pm.resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY);
        String launcher = home == null ? null : home.activityInfo.packageName;
        Badger chosen = BADGERS.get(0);
        for (Badger badger : BADGERS) {
            if (badger.getSupportLaunchers().contains(launcher)) {
                chosen = badger;
            }
        }
        chosen.executeBadge(context, pm.getLaunchIntentForPackage(context.getPackageName()).getComponent(), badgeCount);
    }
}
