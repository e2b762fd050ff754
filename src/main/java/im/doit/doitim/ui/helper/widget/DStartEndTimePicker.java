/*
 * Layout with two times, a start and an end, each shown as HH:mm and stepped by its own forward
 * and back buttons. The constructor copies the given calendars into fields that default to today's
 * start and end, then inflates the layout, fills both labels and attaches the click handlers.
 * Every step changes one calendar by mGap minutes, redraws its label and reports all four hour and
 * minute values to the listener. The two times are stepped independently, and no order between
 * them is enforced.
 */
package im.doit.doitim.ui.helper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * The lint check is suppressed because there is no constructor taking an AttributeSet, so the view
 * can only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class DStartEndTimePicker extends LinearLayout {
    private Context mContext;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private ImageButton preStartBtn;
    private ImageButton nextStartBtn;
    private TextView startTimeTV;
    private ImageButton preEndBtn;
    private ImageButton nextEndBtn;
    private TextView endTimeTV;
    // 时间单位分钟
    private int mGap = 30;
    private OnSelectStartEndTimeListener mTimeListener;

    public DStartEndTimePicker(Context context, Calendar start, Calendar end) {
        super(context);
        initData(start, end);
        init(context);
    }

    public void setOnSelectStartEndTimeListener(OnSelectStartEndTimeListener l) {
        mTimeListener = l;
    }

    public DStartEndTimePicker(Context context, Calendar start, Calendar end, int gap) {
        this(context, start, end);
        mGap = gap;
    }

    /**
     * The caller's Calendar objects are never stored, only their instants, so stepping never
     * alters them. Being public, a later call replaces both times without refreshing the labels.
     */
    public void initData(Calendar start, Calendar end) {
        mStartDate = DateUtils.startOfToday();
        mEndDate = DateUtils.endOfToday();
        // A null argument keeps the default: start of today for the start, end of today for the
        // end.
        if (start != null) {
            mStartDate.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null) {
            mEndDate.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void init(Context context) {
        mContext = context;
        initView();
        initViewContent();
        initListener();
    }

    private void initView() {
        // Inflating with this as the root attaches the children to this LinearLayout, so the
        // lookups below find them.
        inflate(mContext, R.layout.layout_start_end_timepicker, this);
        preStartBtn = (ImageButton) findViewById(R.id.pre_start_btn);
        nextStartBtn = (ImageButton) findViewById(R.id.next_start_btn);
        startTimeTV = (TextView) findViewById(R.id.start_time);
        preEndBtn = (ImageButton) findViewById(R.id.pre_end_btn);
        nextEndBtn = (ImageButton) findViewById(R.id.next_end_btn);
        endTimeTV = (TextView) findViewById(R.id.end_time);
    }

    private void initViewContent() {
        setStartDateViewContent();
        setEndDateViewContent();
    }

    private void initListener() {
        preStartBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // pre moves the start later and next moves it earlier, for example 09:00 with a
                // gap of 30 becomes 09:30 or 08:30.
                mStartDate.add(Calendar.MINUTE, mGap);
                setStartDateViewContent();
                selectTimeAndCallback();
            }
        });
        nextStartBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mStartDate.add(Calendar.MINUTE, -mGap);
                setStartDateViewContent();
                selectTimeAndCallback();
            }
        });
        preEndBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Crossing midnight changes the day, but only hour and minute are reported, so
                // 23:45 plus 30 is reported as 0 and 15.
                mEndDate.add(Calendar.MINUTE, mGap);
                setEndDateViewContent();
                selectTimeAndCallback();
            }
        });
        nextEndBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mEndDate.add(Calendar.MINUTE, -mGap);
                setEndDateViewContent();
                selectTimeAndCallback();
            }
        });
    }

    private void setStartDateViewContent() {
        formatTime(startTimeTV, mStartDate);
    }

    private void setEndDateViewContent() {
        formatTime(endTimeTV, mEndDate);
    }

    private void formatTime(TextView mTimeTV, Calendar date) {
        String timeStr = DateUtils.format(date, "HH:mm", Locale.ENGLISH);
        mTimeTV.setText(timeStr);
    }

    /**
     * Reports both times even though only one changed; hours are 0 to 23.
     */
    private void selectTimeAndCallback() {
        if (mTimeListener != null) {
            mTimeListener.selectTime(
                    mStartDate.get(Calendar.HOUR_OF_DAY)
                    , mStartDate.get(Calendar.MINUTE)
                    , mEndDate.get(Calendar.HOUR_OF_DAY)
                    , mEndDate.get(Calendar.MINUTE));
        }
    }

    public interface OnSelectStartEndTimeListener {
        void selectTime(int startHour, int startMinute, int endHour, int endMinute);
    }
}
