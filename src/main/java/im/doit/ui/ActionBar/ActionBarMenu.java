/*
 * Each item is built with the parent ActionBar and its id, so a tap on it reaches the bar's one
 * listener. Items are laid out left to right in the order they are added.
 */
package im.doit.ui.ActionBar;

import android.content.Context;
import android.widget.LinearLayout;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * The row of items at the right end of an ActionBar; ActionBar.createMenu() makes it.
 */
public class ActionBarMenu extends LinearLayout {
    private final ActionBar parentActionBar;

    ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        parentActionBar = actionBar;
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        // The default width of 48 dp is converted to px by dp before it reaches addItemWithWidth.
        return addItemWithWidth(id, icon, AndroidUtilities.dp(48));
    }

    /**
     * width is in px.
     */
    public ActionBarMenuItem addItemWithWidth(int id, int icon, int width) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), parentActionBar, id);
        item.setImageResource(icon);
        // Each item fills the menu's height, which is the bar's height.
        addView(item, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return item;
    }

    public void clearItems() {
        removeAllViews();
    }
}
