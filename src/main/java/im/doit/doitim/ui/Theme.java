package im.doit.doitim.ui;

import android.content.Context;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * Sizes shared by the list cells, set once the display size is known.
 */
public class Theme {
    /** Height of a task or project row in px. */
    public static int LIST_ITEM_HEIGHT;

    public static void loadRecources(Context context) {
        LIST_ITEM_HEIGHT = AndroidUtilities.dp(58);
    }
}
