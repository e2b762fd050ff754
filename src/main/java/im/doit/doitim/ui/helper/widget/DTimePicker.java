/*
 * Layout showing one time of day that opens the platform TimePickerDialog when tapped and serves
 * as that dialog's OnTimeSetListener. The chosen hour and minute are written into mSelectedDate,
 * the label is redrawn and the listener is told. The 12- or 24-hour choice is read once from the
 * user settings at init and drives both the label format and the dialog's mode.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.UserUtils;

import java.util.Calendar;
import java.util.Locale;

public class DTimePicker extends LinearLayout implements TimePickerDialog.OnTimeSetListener {
    private Context mContext;
    private Calendar mSelectedDate;// 选中的时间
    private boolean is12Hour = false;
    private TextView timeTV;
    private OnSelectTimeListener mTimeListener;

    public DTimePicker(Context context, Calendar selectedDate) {
        super(context);
        init(context);
        // Must follow init, because setTimeViewContent needs timeTV and is12Hour.
        setCurrentDate(selectedDate);
    }

    public void setOnSelectTimeListener(OnSelectTimeListener l) {
        mTimeListener = l;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change; the date and seconds keep their earlier values.
        mSelectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mSelectedDate.set(Calendar.MINUTE, minute);
        setTimeViewContent();
        if (mTimeListener != null) {
            mTimeListener.selectTime(hourOfDay, minute);
        }
    }

    public void setCurrentDate(Calendar selectedDate) {
        // A null argument falls back to the current time; otherwise only the instant is copied, so
        // the caller's Calendar is not stored.
        mSelectedDate = Calendar.getInstance();
        if (selectedDate != null) {
            mSelectedDate.setTimeInMillis(selectedDate.getTimeInMillis());
        }
        setTimeViewContent();
    }

    private void init(Context context) {
        mContext = context;
        initData();
        initView();
    }

    private void initData() {
        is12Hour = UserUtils.is12Hour();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_timepicker, this);
        timeTV = (TextView) findViewById(R.id.time);
        setOnClickListener((view) -> {
            // The last argument asks for 24-hour mode, hence the negation of is12Hour.
            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, this, mSelectedDate.get(Calendar.HOUR_OF_DAY), mSelectedDate.get(Calendar.MINUTE), !is12Hour);
            timePickerDialog.show();
        });
    }

    private void setTimeViewContent() {
        String time;
        if (is12Hour) {
            // KK gives hours 0 to 11, so 12:05 shows "00:05" followed by two spaces and the pm
            // text.
            time = DateUtils.format(mSelectedDate, "KK:mm", Locale.ENGLISH);
            time += "  ";
            if (DateUtils.isAm(mSelectedDate)) {
                time += ViewUtils.getText(R.string.am);
            } else {
                time += ViewUtils.getText(R.string.pm);
            }
        } else {
            time = DateUtils.format(mSelectedDate, "HH:mm", Locale.ENGLISH);
        }
        timeTV.setText(time);
    }


    public interface OnSelectTimeListener {
        void selectTime(int hour, int minute);
    }
}
