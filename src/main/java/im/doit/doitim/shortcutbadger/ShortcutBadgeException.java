package im.doit.doitim.shortcutbadger;

/**
 * Thrown by a Badger that cannot show the badge on its launcher.
 */
public class ShortcutBadgeException extends Exception {
}
