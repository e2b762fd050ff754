package im.doit.doitim.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * The badger for launchers that take the common badge broadcast: the app's package name and the
 * count, under the keys every badger shares.
 */
public class DefaultBadger implements Badger {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) {
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(PACKAGENAME, componentName.getPackageName());
        intent.putExtra(COUNT, badgeCount);
        context.sendBroadcast(intent);
    }

    /**
     * Lists no launcher of its own: ShortcutBadger uses it when no other badger names the home
     * launcher.
     */
    @Override
    public List<String> getSupportLaunchers() {
        return Collections.emptyList();
    }
}
