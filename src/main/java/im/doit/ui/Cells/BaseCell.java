package im.doit.ui.Cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * Base of the views that draw a 58 dp list row themselves. The offsets are in px.
 */
public class BaseCell extends View {
    /** Title top when the row has one line. */
    protected final int SINGLE_TOP = AndroidUtilities.dp(19);
    /** Line tops when the row has two lines. */
    protected final int DOUBLE_FIRST_TOP = AndroidUtilities.dp(10);
    protected final int DOUBLE_SECOND_TOP = AndroidUtilities.dp(33);
    protected final int ITEM_SPACING = AndroidUtilities.dp(8);
    protected final int PADDING_RIGHT = AndroidUtilities.dp(16);
    /** Gap between an icon and its text. */
    protected final int INNER_SPACE = AndroidUtilities.dp(4);

    public BaseCell(Context context) {
        super(context);
    }

    /**
     * Places the drawable at x, y with its intrinsic size.
     */
    protected void setDrawableBounds(Drawable drawable, int x, int y) {
        setDrawableBounds(drawable, x, y, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    protected void setDrawableBounds(Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x, y, x + width, y + height);
    }
}
