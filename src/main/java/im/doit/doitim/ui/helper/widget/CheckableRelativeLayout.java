package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of a date picker cell. The picked day is shown through the selected state, which the
 * layout passes on to its children.
 */
public class CheckableRelativeLayout extends RelativeLayout {

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
