/*
 * EditText that switches between editable and read-only modes, uses a separate text size while
 * empty, and adds a custom state_contain_content drawable state. Each text change re-picks the
 * size and recomputes whether the field has content, then refreshes the drawable state so
 * selectors can react. The empty-field size comes from the DTextView styleable or from
 * setHintTextSize, and the normal size is captured the first time a switch is needed.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import im.doit.doitim.R;
import im.doit.doitim.utils.StringUtils;

public class DEditText extends EditText {
    Context mContext;

    /**
     * Read by onTextContextMenuItem to block cut and paste while read-only.
     */
    private boolean editable = true;
    private static final int[] CONTAIN_CONTENT = new int[]{R.attr.state_contain_content};
    /**
     * Whether the field holds non-empty text; drives the extra drawable state.
     */
    private boolean mContainContent = false;

    float mHintTextSize;
    /**
     * Normal text size in pixels, captured lazily from getTextSize; 0 means not yet captured.
     */
    float mTextSize;

    public DEditText(Context context) {
        super(context);
        mContext = context;
    }

    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
    }

    public DEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initAttrs(attrs);
    }

    /**
     * Takes effect at once: the size is re-chosen for the current text.
     */
    public void setHintTextSize(float textSize) {
        mHintTextSize = textSize;
        setTextSize();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            setLongClickable(true);
            setFocusable(true);
            setEnabled(true);
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType
                    .TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            // Read-only mode keeps the text selectable for copying but drops focus, the enabled
            // state and sentence capitalisation.
            setTextIsSelectable(true);
            setFocusable(false);
            setEnabled(false);
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            // While read-only, cut and paste are swallowed by returning true; while editable, both
            // fall through to the default handling, as do all other items.
            case android.R.id.cut:
                if (!editable) {
                    return true;
                }
            case android.R.id.paste:
                if (!editable) {
                    return true;
                }
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        setTextSize();
        mContainContent = (text != null && StringUtils.isNotEmpty(text.toString()));
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the content state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (mContainContent) {
            mergeDrawableStates(drawableState, CONTAIN_CONTENT);
        }

        return drawableState;
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DTextView, 0, 0);
            // Reads the attribute at index 1 of the DTextView styleable as a pixel dimension,
            // defaulting to 0.
            mHintTextSize = a.getDimension(1, 0);
            a.recycle();
        }
    }

    private void setTextSize() {
        // A hint size of 0 turns switching off and leaves the size alone.
        if (mHintTextSize != 0f) {
            if (mTextSize == 0f) {
                mTextSize = getTextSize();
            }

            final Editable text = getText();
            // Example: a 12px hint size and 16px text size give 12px while the field is empty and
            // 16px once the first character arrives; a negative hint size always yields mTextSize.
            if (mHintTextSize > 0f && (text == null || text.toString().length() == 0)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintTextSize);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

        }
    }
}
