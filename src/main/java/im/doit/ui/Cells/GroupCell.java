package im.doit.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * Section header of the drawer; the adapter fills it through setText.
 */
public class GroupCell extends TextView {

    public GroupCell(Context context) {
        super(context);
        setTextColor(0x8a000000);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        setSingleLine(true);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
    }
}
