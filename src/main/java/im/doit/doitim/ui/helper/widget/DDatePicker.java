/*
 * Shows a month grid of 42 day cells with shortcut and navigation buttons, and reports a picked
 * day to an OnSelectDateListener as year, zero-based month and day. Two dates drive it:
 * mSelectedDate is the picked day or null, and mDate decides which month the grid shows. Changes
 * go through setCurrentDate, which copies the selection, re-anchors the month and redraws the grid
 * through initDateCells. The first redraw inflates and attaches the cells and later ones reuse
 * them, so init must run before setCurrentDate. Days before an optional minimum date are disabled.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.UserUtils;

import java.util.Calendar;

import timber.log.Timber;

public class DDatePicker extends LinearLayout {
    public interface OnSelectDateListener {
        void selectDate(int year, int month, int date);
    }

    /**
     * Anchor for the shown month; taken from the selection, else a default date, else now.
     */
    private Calendar mDate;
    private OnSelectDateListener mDateListener;
    /**
     * Picked day, or null when nothing is picked; the listener is only notified while it is set.
     */
    private Calendar mSelectedDate;
    private Calendar mMinDate;
    private Context mContext;
    /**
     * True until the first grid fill, which inflates and attaches the cells; later fills reuse
     * them in place.
     */
    private boolean isInit = false;
    /**
     * Cell currently highlighted, so a tap can clear it before highlighting the new one.
     */
    private View selectedCell;

    private View topbarBtnsWrap;

    private LayoutInflater layoutInflater;

    /**
     * date may be null to start with no selection; defaultDate only chooses the shown month in
     * that case, and days before minDate are disabled.
     */
    public DDatePicker(Context context, Calendar date, Calendar defaultDate, Calendar minDate) {
        super(context);
        init(context);

        mMinDate = DateUtils.copyDate(minDate);
        setCurrentDate(date, defaultDate);
    }

    public void setOnSelectDateListener(OnSelectDateListener l) {
        this.mDateListener = l;
    }

    public DDatePicker(Context context, Calendar date) {
        this(context, date, null, null);
    }

    public void setCurrentDate(Calendar date) {
        setCurrentDate(date, null);
    }

    public void setCurrentDate(Calendar date, Calendar defaultDate) {
        if (date != null) {
            // Copied so later year and month shifts on mSelectedDate leave the caller's Calendar
            // untouched.
            mSelectedDate = Calendar.getInstance();
            mSelectedDate.setTimeInMillis(date.getTimeInMillis());
        } else {
            mSelectedDate = null;
        }

        initDefaultDate(date, defaultDate);
        setViewDate();
    }

    private void initDefaultDate(Calendar date, Calendar defaultDate) {
        if (date != null) {
            mDate = DateUtils.copyDate(date);
        } else if (defaultDate != null) {
            mDate = DateUtils.copyDate(defaultDate);
        } else {
            mDate = Calendar.getInstance();
        }
    }

    public void setDisplayTopBarButtons(boolean display) {
        if (display) {
            topbarBtnsWrap.setVisibility(VISIBLE);
        } else {
            topbarBtnsWrap.setVisibility(GONE);
        }
    }

    private void setViewDate() {
        initDateCells();
    }

    private void init(Context context) {
        isInit = true;
        mContext = context;
        layoutInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        View.inflate(mContext, R.layout.layout_datepicker, this);

        topbarBtnsWrap = findViewById(R.id.datepicker_topbar_btns);

        // Set default selected date to today.
        findViewById(R.id.today_btn).setOnClickListener(v -> {
            setCurrentDate(Calendar.getInstance());
            callback();
        });

        // Set default selected date to tomorrow.
        findViewById(R.id.tomorrow_btn).setOnClickListener(v -> {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, 1);
            setCurrentDate(date);
            callback();
        });

        // Set default selected date to next week.
        findViewById(R.id.next_week_btn).setOnClickListener(v -> {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, 7);
            setCurrentDate(date);
            callback();
        });

        // Set date to last year.
        findViewById(R.id.pre_year_btn).setOnClickListener(v -> {
            // With a selection, the selection itself moves and the listener is told; without one,
            // only the shown month moves and nothing is reported. The next-year and month buttons
            // below follow the same pattern.
            if (mSelectedDate != null) {
                mSelectedDate.add(Calendar.YEAR, -1);
                setCurrentDate(mSelectedDate);
                callback();
            } else {
                mDate.add(Calendar.YEAR, -1);
                setViewDate();
            }
        });

        // Set date to next year.
        findViewById(R.id.next_year_btn).setOnClickListener(v -> {
            if (mSelectedDate != null) {
                mSelectedDate.add(Calendar.YEAR, 1);
                setCurrentDate(mSelectedDate);
                callback();
            } else {
                mDate.add(Calendar.YEAR, 1);
                setViewDate();
            }
        });

        // Set date to last month.
        findViewById(R.id.pre_month_btn).setOnClickListener(v -> {
            if (mSelectedDate != null) {
                mSelectedDate.add(Calendar.MONTH, -1);
                setCurrentDate(mSelectedDate);
                callback();
            } else {
                mDate.add(Calendar.MONTH, -1);
                setViewDate();
            }
        });

        // Set date to next month.
        findViewById(R.id.next_month_btn).setOnClickListener(v -> {
            if (mSelectedDate != null) {
                mSelectedDate.add(Calendar.MONTH, 1);
                setCurrentDate(mSelectedDate);
                callback();
            } else {
                mDate.add(Calendar.MONTH, 1);
                setViewDate();
            }
        });

        initWeekBar();
    }

    private void initWeekBar() {
        LinearLayout weekBar = (LinearLayout) findViewById(R.id.week_bar);
        int dayOfWeekStart = UserUtils.getDayOfWeekStart();
        TextView weekView;

        // Clears any existing header cells before the seven labels are added.
        weekBar.removeAllViewsInLayout();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                .WRAP_CONTENT, 1);
        for (int i = 0; i < 7; i++) {
            weekView = (TextView) layoutInflater.inflate(R.layout
                    .layout_datepicker_week_cell, null);
            weekView.setLayoutParams(params);
            // The modulo rotates the label table so the row starts at the user's first weekday and
            // wraps: with a start value of 2, cells 0 to 5 read entries 1 to 6 and cell 6 wraps to
            // entry 0.
            weekView.setText(ViewUtils.getText(Constants.DAY_OF_WEEK_SHORT_FOR_WIDGET[(dayOfWeekStart
                    + i - 1) % 7]));
            weekBar.addView(weekView);
        }
    }

    private void initDateCells() {
        String month = DateUtils.format(mDate, "yyyy MM");
        ((TextView) findViewById(R.id.current_month)).setText(month);

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(mDate.getTimeInMillis());
        // Moves to the first of the month to read its weekday and its number of days.
        date.set(Calendar.DAY_OF_MONTH, date.getActualMinimum(Calendar.DAY_OF_MONTH));
        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        int maxDate = date.getActualMaximum(Calendar.DAY_OF_MONTH);

        int start, end;
        // start counts leading cells from the previous month, wrapped into 0..6. Example: a first
        // day of DAY_OF_WEEK 4 with week start 2 gives start 2; a 31-day month then gives end 33,
        // so cells 2 to 32 belong to the month and cells 33 to 41 to the next.
        start = dayOfWeek - UserUtils.getDayOfWeekStart();
        if (start < 0) {
            start += 7;
        }
        end = maxDate + start;

        // Rewinds to the date shown in cell 0.
        date.add(Calendar.DAY_OF_MONTH, -start);

        LinearLayout rowView;
        CheckableRelativeLayout dateCellView;

        LinearLayout.LayoutParams dateCellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                .MATCH_PARENT, 1);

        // Six rows of seven cover any month; rows are looked up by the resource names row_0 to
        // row_5.
        for (int i = 0; i < 42; i++) {
            int rowId = ViewUtils.getId("row_" + (i / 7), "id");
            rowView = (LinearLayout) findViewById(rowId);
            dateCellView = getDateCellView(dateCellParams, i, rowView);

            setDateCellViewContent(dateCellView, date);
            setDateTextViewContent(dateCellView, date, start, end, i);

            // Cells are attached only on the first fill; later fills update those already in each
            // row.
            if (isInit) {
                rowView.addView(dateCellView);
            }
            date.add(Calendar.DAY_OF_MONTH, 1);
        }

        isInit = false;
    }

    private void setCellBackground(Calendar date, CheckableRelativeLayout dateCell) {
        // Also records the matching cell as selectedCell so a later tap can unhighlight it.
        if (mSelectedDate != null && DateUtils.diffDay(date, mSelectedDate) == 0) {
            selectedCell = dateCell;
            dateCell.setSelected(true);
        } else {
            dateCell.setSelected(false);
        }
    }

    private CheckableRelativeLayout getDateCellView(LinearLayout.LayoutParams dateCellParams, int i, LinearLayout rowView) {
        CheckableRelativeLayout dateCell;
        if (isInit) {
            dateCell = (CheckableRelativeLayout) layoutInflater.inflate(R.layout
                    .layout_datepicker_date_cell, null);
            dateCell.setLayoutParams(dateCellParams);
        } else {
            // Reuse path: column i % 7 of the row is the cell for position i.
            dateCell = (CheckableRelativeLayout) rowView.getChildAt(i % 7);
        }
        return dateCell;
    }

    private void setDateCellViewContent(CheckableRelativeLayout dateCell, Calendar date) {
        /**
         * Set tag to save the date info, as the form 'yyyy/mm/dd'
         */
        dateCell.setTag(DateUtils.format(date, "yyyy/MM/dd"));
        setCellBackground(date, dateCell);
        // Cells before the minimum date are disabled and lose their listener; a later redraw that
        // moves a cell past that date enables it again.
        setCellClickListener(dateCell, mMinDate != null && DateUtils.before(date, mMinDate, true));
    }

    private void setCellClickListener(CheckableRelativeLayout dateCell, boolean isBeforeMinDate) {
        if (isBeforeMinDate) {
            dateCell.setEnabled(false);
            dateCell.setOnClickListener(null);
        } else {
            dateCell.setEnabled(true);
            dateCell.setOnClickListener(v -> onDateCellSelected(v));
        }
    }

    private void onDateCellSelected(View v) {
        if (selectedCell != null) {
            selectedCell.setSelected(false);
        }
        selectedCell = v;
        selectedCell.setSelected(true);
        // The tag written in setDateCellViewContent is the only link from a cell back to its date.
        Calendar date = DateUtils.parse(v.getTag().toString(), "yyyy/MM/dd");
        int diffMonth = 0;
        if (mDate != null) {
            // A non-zero month difference means a leading or trailing cell from a neighbouring
            // month was tapped.
            diffMonth = DateUtils.diffMonth(date, mDate);
        }
        mSelectedDate = date;

        callback();
        // The listener is told first, then the grid is redrawn so the tapped day appears inside
        // its own month.
        if (diffMonth != 0) {
            setCurrentDate(mSelectedDate);
        }
    }

    private void setDateTextViewContent(View dateCell, Calendar date, int start, int end, int i) {
        TextView dateTextView = (TextView) dateCell.findViewById(R.id.date_cell);
        dateTextView.setText(date.get(Calendar.DAY_OF_MONTH) + "");
        setCellTextColor(dateTextView, date, start, end, i);
    }

    private void setCellTextColor(TextView dateTextView, Calendar date, int start, int end, int i) {
        // Colour order: days before the minimum date (today keeps its today colour, others look
        // disabled), then cells outside the month, then within the month the selected day ahead of
        // today.
        boolean isBeforeMinDate = mMinDate != null && DateUtils.before(date, mMinDate, true);

        if (isBeforeMinDate) {
            if (DateUtils.isToday(date)) {
                Timber.d( "Today is " + date.getTime().toString());
                dateTextView.setTextColor(ViewUtils.getColors(R.color.datepicker_today_cell_text));
            } else {
                dateTextView.setTextColor(ViewUtils.getColor(R.color.datepicker_cell_text_disable));
            }
        } else if (i < start || i >= end) {
            dateTextView.setTextColor(ViewUtils.getColor(R.color.datepicker_other_month_text_color));
        } else {
            if (mSelectedDate != null && DateUtils.diffDay(date, mSelectedDate) == 0) {
                dateTextView.setTextColor(ViewUtils.getColors(R.color.datepicker_cell_text));
            } else if (DateUtils.isToday(date)) {
                dateTextView.setTextColor(ViewUtils.getColors(R.color.datepicker_today_cell_text));
            } else {
                dateTextView.setTextColor(ViewUtils.getColors(R.color.datepicker_cell_text));
            }
        }
    }

    private void callback() {
        if (mDateListener != null) {
            // Each caller runs this only after mSelectedDate is set; the month passed is
            // Calendar.MONTH, which counts from zero.
            mDateListener.selectDate(mSelectedDate.get(Calendar.YEAR), mSelectedDate.get
                            (Calendar.MONTH),
                    mSelectedDate.get(Calendar.DAY_OF_MONTH));
        }
    }
}
