/*
 * A settings row showing a label and a content text, inflated from layout_label_textview into this
 * RelativeLayout, with setters for the content's text, colour and a single left or right icon. XML
 * attributes are stored by initAttrs and only shown once init has inflated the children, so
 * attribute reading must come before init. Taps reach the OnLayoutClickListener only while the row
 * is enabled.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.listener.OnLayoutClickListener;
import im.doit.doitim.ui.helper.utils.ViewUtils;

public class LabelTextView extends RelativeLayout {

    private TextView labelView;
    private TextView contentView;

    private Context mContext;
    private String mLabelText;
    private String mContentText;

    private OnLayoutClickListener mClickListener;


    public LabelTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Attributes are read before init so that setViewContent can show them; without attributes
     * both texts stay unset.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init(context);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init(context);
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setText(int text) {
        contentView.setText(text);
    }

    public void setTextColorResource(int colorId) {
        contentView.setTextColor(ViewUtils.getColor(colorId));
    }

    public void setTextColorsResource(int colorId) {
        contentView.setTextColor(ViewUtils.getColors(colorId));
    }

    public void setOnLayoutClickListener(OnLayoutClickListener l) {
        this.mClickListener = l;
    }


    /**
     * Each call replaces all four drawable slots, so setting the left icon clears any right icon
     * and vice versa.
     */
    public void setLeftDrawable(Drawable image) {
        contentView.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
    }

    public void setRightDrawable(Drawable image) {
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 holds the label and index 1 the content text; an absent value leaves its
            // field null.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewWithLabel, 0, 0);
            if (a.hasValue(0)) {
                mLabelText = a.getString(0);
            }
            if (a.hasValue(1)) {
                mContentText = a.getString(1);
            }
            a.recycle();
        }
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_label_textview, this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Matches the other label rows: full width, wrapped height, and a floor from the
        // task-detail row height dimension.
        this.setMinimumHeight(ViewUtils.getDimensionPixelSize(R.dimen.task_detail_text_with_label_height));
        this.setLayoutParams(layoutParams);
        // Keeps focus off the child views, so they do not take it from the row as a whole.
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        this.setBackgroundResource(R.drawable.task_detail_cell_bg_with_bottom_line);
        initView();
        setViewContent();
        registerListener();
    }

    private void initView() {
        labelView = (TextView) findViewById(R.id.label);
        contentView = (TextView) findViewById(R.id.content);
    }

    private void setViewContent() {
        labelView.setText(mLabelText);
        contentView.setText(mContentText);
    }

    private void registerListener() {
        this.setClickable(true);
        this.setFocusable(false);
        // Ignores taps while disabled; otherwise it passes the clicked view, which is this row, to
        // the listener.
        this.setOnClickListener(v -> {
            if (LabelTextView.this.isEnabled() && mClickListener != null) {
                mClickListener.click(v);
            }
        });
    }
}
