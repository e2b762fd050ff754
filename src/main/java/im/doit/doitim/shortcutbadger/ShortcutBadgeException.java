package im.doit.doitim.shortcutbadger;

/**
 * Thrown when no badge can be shown, for example when no Badger supports the home launcher.
 */
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }
}
