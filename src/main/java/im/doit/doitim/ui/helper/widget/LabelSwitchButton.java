/*
 * A settings row pairing a label with a DSwitch toggle, inflated from layout_label_switch into
 * this RelativeLayout. A label set through XML attributes is held in mLabelText until init
 * inflates the children, so initAttrs must run before init. Switch changes go to the
 * OnSwitchCheckedChangeListener if one is set. setEnabled keeps the switch's enabled state and the
 * label colour in step with the row.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;

public class LabelSwitchButton extends RelativeLayout {

    private TextView labelView;
    private DSwitch switchBtn;

    private Context mContext;
    private String mLabelText;

    /**
     * Null until set; while it is null, switch changes are not reported to anyone.
     */
    private OnSwitchCheckedChangeListener mSwitchCheckedChangeListener;

    public LabelSwitchButton(Context context) {
        super(context);
        init(context);
    }

    public LabelSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init(context);
    }

    public LabelSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init(context);
    }

    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener l) {
        this.mSwitchCheckedChangeListener = l;
    }

    /**
     * Delegates to the switch, which init must already have looked up.
     */
    public void setChecked(boolean checked) {
        switchBtn.setChecked(checked);
    }

    public void setLabel(String text) {
        mLabelText = text;
        labelView.setText(mLabelText);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Only index 0, the label, is read here; the switch state never comes from attributes.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewWithLabel, 0, 0);
            if (a.hasValue(0)) {
                mLabelText = a.getString(0);
            }
            a.recycle();
        }
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_label_switch, this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setMinimumHeight(ViewUtils.getDimensionPixelSize(R.dimen.task_detail_text_with_label_height));
        this.setLayoutParams(layoutParams);
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        this.setBackgroundResource(R.drawable.task_detail_cell_bg_with_bottom_line);
        // The views must be found before setViewContent and registerListener, since both use them.
        initView();
        setViewContent();
        registerListener();
    }

    private void initView() {
        labelView = (TextView) findViewById(R.id.label);
        switchBtn = (DSwitch) findViewById(R.id.switch_btn);
    }

    private void setViewContent() {
        labelView.setText(mLabelText);
    }

    private void registerListener() {
        // The listener field is read when a change happens, so one set after construction still
        // receives events.
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSwitchCheckedChangeListener != null) {
                mSwitchCheckedChangeListener.onChange(buttonView, isChecked);
            }
        });
    }

    public boolean isChecked() {
        return switchBtn.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling the row alone would leave the switch usable, so the switch is disabled too and
        // the label takes the disabled colour.
        super.setEnabled(enabled);
        switchBtn.setEnabled(enabled);
        if (enabled) {
            labelView.setTextColor(ViewUtils.getColor(R.color.textview_with_label_label_color));
        } else {
            labelView.setTextColor(ViewUtils.getColor(R.color.textview_with_label_label_disabled_color));
        }
    }

    public interface OnSwitchCheckedChangeListener {
        void onChange(CompoundButton buttonView, boolean isChecked);
    }
}
