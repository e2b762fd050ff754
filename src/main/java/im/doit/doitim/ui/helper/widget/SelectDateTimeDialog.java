/*
 * Builds and shows a dialog for picking a date, a time or both, and reports the result through
 * OnSelectDateTimeListener. showDialog copies the incoming date into selectedDate, inflates the
 * layout, and adds a DDatePicker and, unless all-day, a DTimePicker to the content area. Each
 * picker callback writes its fields into selectedDate and refreshes the OK button. OK is enabled
 * only while selectedDate is non-null, so the listener gets null only from the unset button.
 * setDefaultDate, setMinDate and setDisplayDatePickerTopbarBtns take effect only if called before
 * showDialog, because the pickers read those fields when they are built.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import im.doit.doitim.R;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class SelectDateTimeDialog {

    private Context mContext;
    private LayoutInflater mInflater;
    private Dialog mDialog;
    private LinearLayout mContentWrap;
    /**
     * Fallback instant that seeds the pickers and becomes the starting value of selectedDate when
     * the user edits a picker before any date is chosen.
     */
    private Calendar defaultDate;
    private Calendar mMinDate;
    /**
     * Working copy of the user's choice; null means nothing is chosen, which keeps the OK button
     * disabled.
     */
    private Calendar selectedDate;
    private Button cancelBtn;
    private Button unsetBtn;
    private LinearLayout unsetWrap;
    private Button okBtn;
    private DDatePicker datePicker;

    private boolean mAllday;
    private OnSelectDateTimeListener onSelectDateTimeListener;
    private boolean mDisplayDatePickerTopbarBtns = true;
    private boolean mShowDate = true;
    private boolean mShowUnset = false;


    public void setOnSelectDateTimeListener(
            OnSelectDateTimeListener onSelectDateTimeListener) {
        this.onSelectDateTimeListener = onSelectDateTimeListener;
    }

    public SelectDateTimeDialog(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Same as the four-argument form with the unset button hidden.
     */
    public void showDialog(Calendar date, boolean showDate, boolean allday) {
        showDialog(date, showDate, allday, false);
    }

    /**
     * Keeps its own Calendar with the same instant, so later changes to the caller's object do not
     * reach the dialog.
     */
    public void setDefaultDate(Calendar defaultDate) {
        if (defaultDate == null) {
            this.defaultDate = null;
        } else {
            this.defaultDate = Calendar.getInstance();
            this.defaultDate.setTimeInMillis(defaultDate.getTimeInMillis());
        }
    }

    /**
     * The copy is handed to the DDatePicker built by the next showDialog.
     */
    public void setMinDate(Calendar minDate) {
        this.mMinDate = DateUtils.copyDate(minDate);
    }

    public void setDisplayDatePickerTopbarBtns(boolean display){
         this.mDisplayDatePickerTopbarBtns = display;
    }

    /**
     * 显示日期时间选择器对话框
     *
     * @param date      初始选中的日期时间，为null时使用默认日期时间
     * @param showDate  是否显示日期选择器
     * @param allday    是否全天
     * @param showUnset 是否显示“未设置”按钮
     */
    public void showDialog(Calendar date, boolean showDate, boolean allday, boolean showUnset) {
        this.mShowDate = showDate;
        this.mAllday = allday;
        this.mShowUnset = showUnset;
        if (date == null) {
            this.selectedDate = null;
        } else {
            // Copy the instant so picker edits leave the caller's Calendar alone; a caller date at
            // 9:30 stays 9:30 even if the user moves the time to 14:00.
            this.selectedDate = Calendar.getInstance();
            this.selectedDate.setTimeInMillis(date.getTimeInMillis());
        }
        // A new Dialog and view are built on every call, so the button and picker fields always
        // refer to the latest dialog.
        this.mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.layout_datetimepicker, null, false);
        mContentWrap = (LinearLayout) view.findViewById(R.id.content_wrap);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        unsetWrap = (LinearLayout) view.findViewById(R.id.unset_wrap);
        unsetBtn = (Button) view.findViewById(R.id.unset_btn);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        mContentWrap.removeAllViewsInLayout();
        unsetWrap.setVisibility(this.mShowUnset ? View.VISIBLE: View.GONE);
        // Must run after okBtn is looked up; the starting state follows whether a date was passed
        // in.
        setOkBtnStatus();
        mDialog.setContentView(view);
        // The date picker is added before the time picker, which fixes their order in the content
        // area.
        addDatePicker();
        addTimePicker();
        mDialog.show();
        cancelBtn.setOnClickListener(v -> dismissDialog());
        unsetBtn.setOnClickListener(v -> {
            // Unset reports null to the listener, discarding any picker changes.
            selectedDate = null;
            setOkBtnStatus();
            if (onSelectDateTimeListener != null) {
                onSelectDateTimeListener.finish(selectedDate);
            }
            dismissDialog();
        });
        okBtn.setOnClickListener(v -> {
            if (onSelectDateTimeListener != null) {
                // For all-day picks the time fields are zeroed, so 14:37:05.120 on the chosen day
                // is reported as 00:00:00.000.
                if (mAllday) {
                    DateUtils.clearHourAndMinuteAndSecondAndMillisecond(selectedDate);
                }
                onSelectDateTimeListener.finish(selectedDate);
            }
            dismissDialog();
        });
    }

    private void addTimePicker() {
        // All-day mode has no time picker, so selectedDate keeps its existing time until OK zeroes
        // it.
        if (!mAllday) {
            DTimePicker timePickerView;
            if (selectedDate != null) {
                timePickerView = new DTimePicker(mContext, selectedDate);
            } else {
                timePickerView = new DTimePicker(mContext, defaultDate);
            }
            mContentWrap.addView(timePickerView);
            timePickerView.setOnSelectTimeListener((hour, minute) -> {
                // On the first edit with nothing chosen, start from a copy of defaultDate, or the
                // current moment if there is none, so the untouched fields hold usable values.
                if (selectedDate == null) {
                    if (defaultDate != null) {
                        selectedDate = DateUtils.copyDate(defaultDate);
                    } else {
                        selectedDate = Calendar.getInstance();
                    }
                }
                selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                selectedDate.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed so the result matches the minute shown;
                // picking 8:05 yields 08:05:00.000.
                selectedDate.set(Calendar.SECOND, 0);
                selectedDate.set(Calendar.MILLISECOND, 0);
                setOkBtnStatus();
            });
        }

    }

    private void addDatePicker() {
        if (mShowDate) {
            datePicker = new DDatePicker(mContext, selectedDate, defaultDate, mMinDate);
            datePicker.setDisplayTopBarButtons(mDisplayDatePickerTopbarBtns);
            datePicker.setOnSelectDateListener((year, month, day) -> {
                // Same seeding rule as the time picker.
                if (selectedDate == null) {
                    if (defaultDate != null) {
                        selectedDate = DateUtils.copyDate(defaultDate);
                    } else {
                        selectedDate = Calendar.getInstance();
                    }
                }
                // Only year, month and day change; the time of day already in selectedDate is
                // kept. month goes to Calendar.set as is, so it must use Calendar's zero-based
                // numbering.
                selectedDate.set(year ,month, day);
                setOkBtnStatus();
            });
            mContentWrap.addView(datePicker);
            // The divider under the date picker is hidden when no time picker follows it.
            if (mAllday) {
                datePicker.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
            } else {
                datePicker.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
            }
        }

    }


    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    private void setOkBtnStatus() {
        if (selectedDate == null) {
            okBtn.setEnabled(false);
        } else {
            okBtn.setEnabled(true);
        }
    }

    /**
     * 选择日期时间回调函数
     */
    public static interface OnSelectDateTimeListener {
        /**
         * @param date    用户选中的日期时间
         */
        void finish(Calendar date);
    }
}
