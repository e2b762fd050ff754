package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch used in the label and reminder rows.
 */
public class DSwitch extends Switch {

    public DSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
