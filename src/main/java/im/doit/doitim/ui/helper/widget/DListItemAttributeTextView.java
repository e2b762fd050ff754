/*
 * Text view that reads one boolean attribute, alignRight, from its XML attributes when it is built
 * and exposes it read-only through isAlignRight; the value defaults to false and cannot change
 * afterwards.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import im.doit.doitim.R;

public class DListItemAttributeTextView extends TextView {
    private boolean alignRight = false;

    public DListItemAttributeTextView(Context context) {
        this(context, null);
    }

    public DListItemAttributeTextView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as the default style, so the view is styled like a
        // plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DListItemAttributeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ListAttributeItem, 0, 0);
            // Index 0 is the first attribute of the ListAttributeItem styleable. The array is
            // recycled right after reading, as TypedArray requires.
            alignRight = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    public boolean isAlignRight() {
        return alignRight;
    }
}
