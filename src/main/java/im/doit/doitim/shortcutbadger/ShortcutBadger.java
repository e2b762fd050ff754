package im.doit.doitim.shortcutbadger;

import android.content.Context;

/**
 * Shows a count on the app's launcher icon. No launcher has a badger of its own here, so the
 * DefaultBadger broadcast serves every launcher.
 */
public class ShortcutBadger {

    public static void applyCount(Context context, int badgeCount) {
        new DefaultBadger().executeBadge(context, context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent(), badgeCount);
    }
}
