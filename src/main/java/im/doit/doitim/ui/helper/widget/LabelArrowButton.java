/*
 * A clickable settings row that shows a label and a content text, inflated from layout_label_arrow
 * into this RelativeLayout. Attribute values read by initAttrs are held in fields until init
 * inflates the children and copies them in, so initAttrs must run before init. After construction
 * the setters change the child TextViews directly, and taps reach the OnLayoutClickListener only
 * while the row is enabled.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.listener.OnLayoutClickListener;
import im.doit.doitim.ui.helper.utils.ViewUtils;

public class LabelArrowButton extends RelativeLayout {

    private TextView labelView;
    private TextView contentView;

    private Context mContext;
    private String mLabelText;
    private String mContentText;

    private OnLayoutClickListener mClickListener;

    public LabelArrowButton(Context context) {
        super(context);
        init(context);
    }

    /**
     * The XML constructors read attributes first so that setViewContent inside init sees them; the
     * one-argument constructor leaves both texts unset.
     */
    public LabelArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init(context);
    }

    public LabelArrowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init(context);
    }

    /**
     * Like every setter here, this needs init to have run so that the child views are already
     * found.
     */
    public void setLabel(String text) {
        labelView.setText(text);
    }

    public void setLabel(int text) {
        labelView.setText(text);
    }

    public void setText(String text) {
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

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the TextViewWithLabel styleable holds the label and index 1 the content
            // text; the array is recycled once both are read.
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
        LayoutInflater.from(mContext).inflate(R.layout.layout_label_arrow, this);
        // Fills the parent's width and wraps its height, with a floor from the task-detail row
        // height dimension.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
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
        this.setFocusable(false);
        this.setClickable(true);
        this.setOnClickListener(v -> {
            // Disabled rows ignore the tap; when enabled, the listener receives this row itself.
            if (LabelArrowButton.this.isEnabled() && mClickListener != null) {
                mClickListener.click(LabelArrowButton.this);
            }
        });
    }
}
