package im.doit.doitim.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Defines the interface for device specific Badgers
 */
public interface Badger {
    /**
     * Constants every badger inherits, so all implementations share the same spelling for the
     * package name and count keys.
     */
    public static final String PACKAGENAME = "packagename";
    public static final String COUNT = "count";

    /**
     * This method must implement the vendor specific code to apply it's badge to the given count
     *
     * @param context            The current {@link Context}
     * @param componentName      The component name of the current application
     * @param badgeCount         The count that must be shown in the badge
     * @throws ShortcutBadgeException
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    /**
     * @return The launcher class names that are supported by this badger
     */
    List<String> getSupportLaunchers();
}
