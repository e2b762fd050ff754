/*
 * Immutable value holder that pairs a numeric id with a drawable resource icon and a label, all
 * fixed at construction.
 */
package im.doit.ui.Components;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class BottomNavigationItem {
    public final int id;

    public final String text;

    @DrawableRes
    public final int icon;

    public BottomNavigationItem(int id, @DrawableRes @NonNull int icon, @NonNull String text) {
        this.id = id;
        this.icon = icon;
        this.text = text;
    }
}
