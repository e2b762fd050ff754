/*
 * Two single-line texts are stacked at the bottom of a light panel at least 96 dp tall. They stay
 * empty until setUser fills them, and each call replaces both texts.
 */
package im.doit.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.data.model.User;
import im.doit.doitim.utils.AndroidUtilities;

/**
 * First drawer row: the user's nickname over the account name.
 */
public class DrawerProfileCell extends LinearLayout {

    private TextView nameView;
    private TextView accountView;

    public DrawerProfileCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Gravity BOTTOM together with the minimum height places both lines at the lower edge,
        // above the 12 dp bottom padding.
        setGravity(Gravity.BOTTOM);
        setMinimumHeight(AndroidUtilities.dp(96));
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        setBackgroundColor(0xfff5f5f5);

        nameView = DrawerActionCell.createText(context, 0xde000000, 16);
        addView(nameView);
        accountView = DrawerActionCell.createText(context, 0x8a000000, 13);
        addView(accountView);
    }

    /**
     * user is dereferenced at once, so it must not be null.
     */
    public void setUser(User user) {
        nameView.setText(user.getNickname());
        accountView.setText(user.getAccount());
    }
}
