/*
 * An edit-text row for a sub-task title that adds a custom completed drawable state and switches
 * between editable and read-only by swapping its input type. It sizes its text at 14sp while empty
 * and 16sp once it holds text. setComplete triggers a drawable-state refresh, which merges the
 * completed state and then reapplies the shadow color for the new state.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import im.doit.doitim.R;

public class SubTaskTitleView extends NoEnterEditText {
    private final int[] COMPLETED = {R.attr.completed};

    private boolean mIsComplete = false;
    private int mInputType;
    private int mHintTextSize = 14;
    private int mRealTextSize = 16;

    /**
     * The color used for the shadow.
     */
    private ColorStateList mShadowColors;

    private float mShadowDx;
    private float mShadowDy;
    private float mShadowRadius;

    public SubTaskTitleView(Context context) {
        super(context);
        setTextSize();
    }

    public SubTaskTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize();
    }

    public SubTaskTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextSize();
    }

    /**
     * Does nothing until mShadowColors is set; otherwise it picks the color for the current
     * drawable state, falling back to 0 when no state matches, and redraws.
     */
    private void updateShadowColor() {
        if (mShadowColors != null) {
            final int color = mShadowColors.getColorForState(getDrawableState(), 0);
            setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, color);
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateShadowColor();

    }

    public void setComplete(boolean complete) {
        mIsComplete = complete;
        refreshDrawableState();
    }

    public boolean isComplete() {
        return mIsComplete;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append the completed
        // attribute when mIsComplete is true.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mIsComplete) {
            mergeDrawableStates(drawableState, COMPLETED);
        }
        return drawableState;
    }

    @Override
    public void setEditable(boolean editable) {
        // The first call records the view's current input type, so later calls with editable true
        // can restore it after TYPE_NULL has been applied.
        if(mInputType == 0){
            mInputType = getInputType();
        }
        if (editable) {
            setInputType(mInputType);
        } else {
            setInputType(InputType.TYPE_NULL);
        }
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Resizing before the superclass handles the change keeps the size in step with empty
        // versus non-empty text, e.g. deleting the last character drops it from 16sp to 14sp.
        setTextSize();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    private void setTextSize() {
        Editable edit = getText();
        if (edit == null || edit.toString().length() == 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mHintTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, mRealTextSize);
        }
    }

}
