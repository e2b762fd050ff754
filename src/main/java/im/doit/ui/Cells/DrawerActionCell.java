/*
 * The constructor builds three single-line text views in one horizontal row. setTextAndIcon sets
 * every one of them on each call, so a reused cell keeps nothing from its previous row. createText
 * is package-visible, and DrawerProfileCell builds its texts with it.
 */
package im.doit.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * Drawer row for a box: icon and name on the left, the overdue count (red) and the task count on
 * the right. A count of 0 is not shown.
 */
public class DrawerActionCell extends LinearLayout {

    private TextView textView;
    private TextView overdueView;
    private TextView countView;

    public DrawerActionCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AndroidUtilities.dp(48));
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);

        textView = createText(context, 0xde000000, 15);
        // Leaves a 24 dp gap between the left icon and the box name.
        textView.setCompoundDrawablePadding(AndroidUtilities.dp(24));
        // Width 0 with weight 1 lets the name take the leftover width, which pushes both counts to
        // the right edge.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        overdueView = createText(context, 0xffd5731e, 13);
        // The 8 dp right padding keeps the overdue count apart from the task count beside it.
        overdueView.setPadding(0, 0, AndroidUtilities.dp(8), 0);
        addView(overdueView);
        countView = createText(context, 0x66000000, 13);
        addView(countView);
    }

    static TextView createText(Context context, int color, int size) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        view.setSingleLine(true);
        return view;
    }

    public void setTextAndIcon(String name, int iconRes, int count, int overdueCount) {
        textView.setText(name);
        // An iconRes of 0 leaves the left side without an icon, because this call treats 0 as no
        // drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        overdueView.setText(String.valueOf(overdueCount));
        // Only exactly 0 hides a count. For example, count 5 with overdueCount 0 shows just "5",
        // and any non-zero value, even a negative one, is shown.
        overdueView.setVisibility(overdueCount != 0 ? View.VISIBLE : View.GONE);
        countView.setText(String.valueOf(count));
        countView.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
    }
}
