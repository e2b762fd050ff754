/*
 * Shows a dialog where the user picks up to five reminders for an item with an optional start
 * time, mixing reminders set some minutes before that start with reminders at picked absolute
 * dates. showDialog first builds mListData from the incoming reminders, all selected, plus
 * unselected suggestions. It then inflates the layout, binds ListAdapter and wires the listeners;
 * this order matters because the view setup reads mAddBtnEnabled and the list that initData built.
 * Each row is a ViewHolder whose switch and up/down buttons carry the row position as a tag, and
 * the shared listeners use that tag to edit the matching ListData in place and refresh the
 * adapter. OK hands the selected, de-duplicated reminders to OnSelectRemindersFinishListener and
 * closes the dialog.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Reminder;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class SelectRemindersDialog {

    /**
     * Cap on selected rows, checked through isMaxLimit before adding an absolute row, switching a
     * row on, auto-selecting a row from the up/down buttons, or auto-adding a spare relative row.
     */
    private final static int MAX_SELECTED = 5;
    /**
     * Ladder of lead times in minutes, from 5 minutes up to two days (2880). It must stay
     * ascending, because the up and down handlers step through it by order and wrap around at its
     * ends.
     */
    private final static List<Integer> RELATIVE_TIMES = Arrays.asList(5, 10, 15, 30, 60, 120, 24 * 60, 2 * 24 * 60);

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Rows backing the list, in display order. View tags hold positions in this list, so inserting
     * at index 0 shifts every row, and the tags only match again after the adapter rebinds.
     */
    private ArrayList<ListData> mListData = new ArrayList<>();
    private Dialog mDialog;
    private ListAdapter mListAdapter;
    private ListView mListView;
    private ImageButton addBtn;
    private Button cancelBtn;
    private Button okBtn;
    private boolean mAllday;
    /**
     * Private copy of the start time, moved to the start of the day for all-day items; it is null
     * when no start was given, and then initData builds no suggestion rows.
     */
    private Calendar mStartAt;
    private OnSelectRemindersFinishListener onSelectRemindersFinishListener;
    /**
     * Set in initData to the inverse of isRepeat and read when the views are set up, so repeating
     * items get no button for adding absolute reminders.
     */
    private boolean mAddBtnEnabled;

    /**
     * Times in millis of the reminders passed to showDialog, split by kind. They are filled only
     * in initData and are used to skip suggestions, or picked dates, that equal one of those
     * incoming reminders.
     */
    ArrayList<Long> mSelectedRelativeTimes = new ArrayList<>();
    ArrayList<Long> mSelectedAbsoluteTimes = new ArrayList<>();

    public SelectRemindersDialog(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnSelectRemindersFinishListener(OnSelectRemindersFinishListener onSelectRemindersFinishListener) {
        this.onSelectRemindersFinishListener = onSelectRemindersFinishListener;
    }

    /**
     * Each call rebuilds all data and creates a fresh Dialog. startAt may be null. isRepeat both
     * hides the add button and decides whether a start that has already passed still gets an
     * on-time suggestion.
     */
    public void showDialog(List<Reminder> selectedReminders, Calendar startAt, boolean allday, boolean isRepeat) {
        initData(selectedReminders, startAt, allday, isRepeat);
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_reminders, null, false);
        mDialog.setContentView(view);
        initViewAndContent(view);
        initListener();
        mDialog.show();
    }

    private void initViewAndContent(View view) {
        TextView titleTV = (TextView) view.findViewById( R.id.title);
        titleTV.setText(R.string.reminder);

        addBtn = (ImageButton) view.findViewById(R.id.add_btn);
        addBtn.setVisibility(mAddBtnEnabled ? View.VISIBLE : View.GONE);

        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        okBtn = (Button) view.findViewById(R.id.ok_btn);

        mListView = (ListView) view.findViewById(R.id.list_view);

        mListAdapter = new ListAdapter();
        mListView.setAdapter(mListAdapter);
    }

    private void initListener() {
        mListView.setOnItemClickListener(onUpdateAbsoluteClick);
        addBtn.setOnClickListener(onAddClick);
        cancelBtn.setOnClickListener(onCancelClick);
        okBtn.setOnClickListener(onOKClick);
    }

    /**
     * Clears every per-dialog list before refilling, so one instance can be shown repeatedly
     * without rows from an earlier call.
     */
    private void initData(List<Reminder> selectedReminders, Calendar startAt, boolean allday, boolean isRepeat) {
        this.mAllday = allday;
        mStartAt = null;
        if (startAt != null) {
            this.mStartAt = DateUtils.copyDate(startAt);
            if (mAllday)
                DateUtils.startOfDate(mStartAt);
        }

        mSelectedRelativeTimes.clear();
        mSelectedAbsoluteTimes.clear();
        mListData.clear();

        // Incoming reminders are deep-cloned and listed as selected, and their times are recorded
        // by kind so that matching suggestions are not added twice.
        if (CollectionUtils.isNotEmpty(selectedReminders)) {
            for (Reminder item : selectedReminders) {
                Reminder reminder = item.deepClone(0);
                mListData.add(new ListData(reminder, true));
                if (reminder.isRelative())
                    mSelectedRelativeTimes.add(reminder.getTime().getTimeInMillis());
                else
                    mSelectedAbsoluteTimes.add(reminder.getTime().getTimeInMillis());
            }
        }

        // Suggestions depend on diffMinute(mStartAt, now). If it is 5 or more, an on-time row and
        // a 5-minute-ahead row are added. If it is between 0 and 4, only the on-time row is added.
        // If it is negative, the on-time row is added only for repeating items. Any suggestion
        // whose time equals an incoming relative reminder is skipped.
        Reminder reminder;
        Calendar now = Calendar.getInstance();
        if (mStartAt != null) {
            int diffMinute = DateUtils.diffMinute(mStartAt, now);

            if (diffMinute >= 5) {
                reminder = buildOnTimeReminder();
                if (!mSelectedRelativeTimes.contains(reminder.getTime().getTimeInMillis()))
                    mListData.add(new ListData(reminder, false));
                reminder = buildRelativeReminder(RELATIVE_TIMES.get(0));
                if (!mSelectedRelativeTimes.contains(reminder.getTime().getTimeInMillis()))
                    mListData.add(new ListData(reminder, false));
            } else if (diffMinute >= 0) {
                reminder = buildOnTimeReminder();
                if (!mSelectedRelativeTimes.contains(reminder.getTime().getTimeInMillis()))
                    mListData.add(new ListData(reminder, false));
            } else {
                if (isRepeat) {
                    reminder = buildOnTimeReminder();
                    if (!mSelectedRelativeTimes.contains(reminder.getTime().getTimeInMillis()))
                        mListData.add(new ListData(reminder, false));
                }
            }
        }
        mAddBtnEnabled = !isRepeat;
    }

    private Reminder buildOnTimeReminder() {
        return buildRelativeReminder(0);
    }

    /**
     * Builds a relative popup reminder at mStartAt minus the given minutes; for example, a start
     * of 10:00 and minute 5 give 9:55. It reads mStartAt, and minute 0 yields the on-time
     * reminder.
     */
    private Reminder buildRelativeReminder(int minute) {
        Reminder reminder = new Reminder();
        reminder.setUuid(UUID.randomUUID().toString());
        reminder.setMode("popup");
        reminder.setView("relative");
        Calendar time = DateUtils.copyDate(mStartAt);
        time.add(Calendar.MINUTE, -minute);
        reminder.setTime(time);
        return reminder;
    }

    /**
     * Tapping an absolute row reopens the date-time picker on that row's time; relative rows
     * return early because they are changed through their up/down buttons instead.
     */
    private AdapterView.OnItemClickListener onUpdateAbsoluteClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ListData listData = mListData.get(position);
            if (listData.reminder.isRelative())
                return;

            SelectDateTimeDialog updateDialog = new SelectDateTimeDialog(mContext);
            updateDialog.setOnSelectDateTimeListener(new SelectDateTimeDialog.OnSelectDateTimeListener() {
                @Override
                public void finish(Calendar date) {
                    // A cancelled pick (null) is ignored, as is a date equal to one of the
                    // absolute reminders passed in. Clashes with absolutes added during this
                    // dialog are left to the de-duplication done on OK.
                    if (date == null || mSelectedAbsoluteTimes.contains(date.getTimeInMillis()))
                        return;
                    // The same Reminder object is updated in place, so the row keeps its uuid and
                    // selection state.
                    Reminder reminder = listData.reminder;
                    reminder.setTime(date);
                    listData.reminder = reminder;
                    mListAdapter.notifyDataSetChanged();
                }
            });
            updateDialog.showDialog(listData.reminder.getTime(), true, false);
        }
    };

    private View.OnClickListener onAddClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The limit is checked before the picker opens, counting only rows that are selected
            // at that moment.
            if (isMaxLimit())
                return;

            SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(mContext);
            selectDateTimeDialog.setOnSelectDateTimeListener(new SelectDateTimeDialog.OnSelectDateTimeListener() {
                @Override
                public void finish(Calendar date) {
                    if (date == null || mSelectedAbsoluteTimes.contains(date.getTimeInMillis()))
                        return;
                    Reminder reminder = new Reminder();
                    reminder.setUuid(UUID.randomUUID().toString());
                    reminder.setMode("popup");
                    reminder.setView("absolute");
                    reminder.setTime(date);
                    // New absolute reminders go to the top and start selected; the rebind that
                    // follows gives every row its new position tag.
                    mListData.add(0, new ListData(reminder, true));
                    mListAdapter.notifyDataSetChanged();
                }
            });
            selectDateTimeDialog.showDialog(null, true, false);
        }
    };

    private View.OnClickListener onCancelClick = view -> dismissDialog();

    private View.OnClickListener onOKClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, OK only closes the dialog; with an empty list, the listener is
            // not called at all.
            if (onSelectRemindersFinishListener != null) {
                if (CollectionUtils.isEmpty(mListData)) {
                    dismissDialog();
                    return;
                }
                onSelectRemindersFinishListener.finish(getValidSelectedReminders());
            }
            dismissDialog();
        }

        // Walks the rows in list order and keeps only selected ones, dropping a later row with the
        // same kind and time in millis. For example, two selected absolute rows both at 9:00 yield
        // one reminder. When nothing is selected it returns null rather than an empty list.
        private ArrayList<Reminder> getValidSelectedReminders() {
            ArrayList<Reminder> selectedReminders = new ArrayList<>();
            ArrayList<Long> selectedRelativeTimes = new ArrayList<>();
            ArrayList<Long> selectedAbsoluteTimes = new ArrayList<>();

            for (ListData item : mListData) {
                if (!item.isSelected)
                    continue;
                Reminder reminder = item.reminder;
                long timeMillis = reminder.getTime().getTimeInMillis();
                if (reminder.isRelative()) {
                    if (selectedRelativeTimes.contains(timeMillis))
                        continue;
                    selectedRelativeTimes.add(timeMillis);
                } else {
                    if (selectedAbsoluteTimes.contains(timeMillis))
                        continue;
                    selectedAbsoluteTimes.add(timeMillis);
                }
                selectedReminders.add(reminder);
            }
            if (CollectionUtils.isEmpty(selectedReminders))
                selectedReminders = null;
            return selectedReminders;
        }
    };

    private void dismissDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Counts selected rows and stops at the fifth, so the result is true once five are selected
     * and false while fewer are.
     */
    private boolean isMaxLimit() {
        int selectecCount = 0;
        for (ListData item : mListData) {
            if (item.isSelected) {
                ++selectecCount;
                if (selectecCount >= MAX_SELECTED)
                    return true;
            }
        }
        return false;
    }

    /**
     * After a relative row becomes selected, appends an unselected 5-minute-ahead row so that a
     * spare relative row stays available. Selecting the only unselected 5-minute suggestion
     * therefore adds a fresh one. Nothing is added if another unselected relative row off the
     * start time already exists, or if five rows are selected.
     */
    private void autoAddRelivateReminder(ListData listData) {
        boolean isSelected = listData.isSelected;
        Reminder reminder = listData.reminder;

        if (isSelected && reminder.isRelative() && isAddableRelivate()) {
            if (isMaxLimit())
                return;
            Reminder newReminder = buildRelativeReminder(RELATIVE_TIMES.get(0));
            mListData.add(new ListData(newReminder, false));
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false as soon as any unselected relative row lies away from the start time; selected
     * rows, absolute rows and unselected on-time rows do not block adding.
     */
    private boolean isAddableRelivate() {
        for (ListData item : mListData) {
            Reminder reminder = item.reminder;
            if (!reminder.isRelative())
                continue;
            if (!item.isSelected && DateUtils.diffMinute(reminder.getTime(), mStartAt) != 0)
                return false;
        }
        return true;
    }

    private CompoundButton.OnCheckedChangeListener onSwitchCheckedChangeLintener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When a sixth row is switched on, its isSelected stays false, and the rebind sets the
            // switch back from the model, turning it off again. The setChecked(true) call changes
            // nothing, since the switch is already checked.
            if (isChecked && isMaxLimit()) {
                buttonView.setChecked(true);
                mListAdapter.notifyDataSetChanged();
            } else {
                // Setting the tag before setChecked in setViewContent matters, because a rebind
                // that changes the switch state also runs this listener with the model's own
                // value, and the listener must find the right row by its tag.
                int position = Integer.parseInt(buttonView.getTag().toString());
                mListData.get(position).isSelected = isChecked;
                autoAddRelivateReminder(mListData.get(position));
            }
        }
    };

    /**
     * Moves a relative row to the next longer lead time in RELATIVE_TIMES. For example, 0 becomes
     * 5, 20 becomes 30, 1440 becomes 2880, and 2880 wraps back to 5. An unselected row is also
     * selected, and may trigger the spare-row add, unless five rows are already selected.
     */
    private View.OnClickListener onUpBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            ListData listData = mListData.get(position);
            Reminder reminder = listData.reminder;

            int min = DateUtils.diffMinute(mStartAt, reminder.getTime());
            int time;
            Calendar calendar = DateUtils.copyDate(mStartAt);
            // Because min is below the last ladder value here, the loop always finds a larger
            // value, so the starting time of 0 is never used.
            if (min < RELATIVE_TIMES.get(RELATIVE_TIMES.size() - 1)) {
                time = 0;
                for (int value : RELATIVE_TIMES)
                    if (min < value) {
                        time = value;
                        break;
                    }
                calendar.add(Calendar.MINUTE, -time);
            } else {
                calendar.add(Calendar.MINUTE, -RELATIVE_TIMES.get(0));
            }
            reminder.setTime(calendar);

            if (!listData.isSelected && !isMaxLimit()) {
                listData.isSelected = true;
                autoAddRelivateReminder(listData);
            }
            mListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Moves a relative row to the next shorter lead time. For example, 30 becomes 15, 7 becomes 5,
     * and 5000 becomes 2880, while 5 or less wraps to 2880. Selection is handled the same way as
     * for the up button.
     */
    private View.OnClickListener onDownBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            ListData listData = mListData.get(position);
            Reminder reminder = listData.reminder;
            int min = DateUtils.diffMinute(mStartAt, reminder.getTime());
            int time;
            Calendar calendar = DateUtils.copyDate(mStartAt);
            // The loop keeps the last value below min: for min 30 it passes 5, 10 and 15, then
            // stops at 30, leaving 15. If min is above every value, it ends on 2880.
            if (min > RELATIVE_TIMES.get(0)) {
                time = RELATIVE_TIMES.get(RELATIVE_TIMES.size() - 1);
                for (int value : RELATIVE_TIMES)
                    if (min <= value) {
                        break;
                    } else {
                        time = value;
                    }
                calendar.add(Calendar.MINUTE, -time);
            } else {
                calendar.add(Calendar.MINUTE, -RELATIVE_TIMES.get(RELATIVE_TIMES.size() - 1));
            }
            reminder.setTime(calendar);

            if (!listData.isSelected && !isMaxLimit()) {
                listData.isSelected = true;
                autoAddRelivateReminder(listData);
            }
            mListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Feeds mListData to the ListView with three row layouts: absolute, relative with up/down
     * buttons, and on-time with only a switch.
     */
    private class ListAdapter extends BaseAdapter {
        private static final int TYPE_ABSOLUTE = 0;
        private static final int TYPE_RELATIVE = 1;
        private static final int TYPE_ON_TIME = 2;

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * A relative row whose time equals the start uses the on-time layout, so moving its time
         * with up/down changes its type and layout on the next bind.
         */
        @Override
        public int getItemViewType(int position) {
            Reminder reminder = getItem(position).reminder;
            return reminder.isRelative() ?
                    (DateUtils.diffMinute(reminder.getTime(),
                            mStartAt) == 0 ?
                            TYPE_ON_TIME :
                            TYPE_RELATIVE)
                    : TYPE_ABSOLUTE;
        }

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public ListData getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The rows are the ViewHolders themselves; because the type count and item types are
         * reported, the ListView hands back a convertView of the same type, which makes the cast
         * hold.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                if (TYPE_ON_TIME == type) {
                    viewHolder = new OnTimeViewHolder(mContext);
                } else if (TYPE_RELATIVE == type) {
                    viewHolder = new RelativeViewHolder(mContext);
                } else if (type == TYPE_ABSOLUTE) {
                    viewHolder = new AbsoluteViewHolder(mContext);
                }
            } else {
                viewHolder = (ViewHolder) convertView;
            }
            ListData listData = getItem(position);
            assert viewHolder != null;
            viewHolder.setViewContent(position, listData);
            return viewHolder;
        }

        /**
         * Base row view: each subclass inflates its own layout into itself and attaches the shared
         * switch listener once, in its constructor.
         */
        private abstract class ViewHolder extends RelativeLayout {
            public TextView reminderTimeTV;
            public DSwitch switchBtn;

            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position, ListData listData);
        }


        private class OnTimeViewHolder extends ViewHolder {

            public OnTimeViewHolder(Context context) {
                super(context);
                mInflater.inflate(R.layout.layout_reminder_on_time_item, this);
                reminderTimeTV = (TextView) findViewById(R.id.reminder_time);
                switchBtn = (DSwitch) findViewById(R.id.switch_btn);
                switchBtn.setOnCheckedChangeListener(onSwitchCheckedChangeLintener);
            }

            @Override
            public void setViewContent(int position, ListData listData) {
                // The on-time row shows fixed text; only the tag and switch state vary, and the
                // tag is set before the switch.
                reminderTimeTV.setText(R.string.at_start_time);
                switchBtn.setTag(position);
                switchBtn.setChecked(listData.isSelected);
            }
        }

        private class RelativeViewHolder extends ViewHolder {
            public TextView unitTV;
            public ImageButton upBtn;
            public ImageButton downBtn;

            public RelativeViewHolder(Context context) {
                super(context);
                mInflater.inflate(R.layout.layout_reminder_relative_item, this);
                upBtn = (ImageButton) findViewById(R.id.up_btn);
                downBtn = (ImageButton) findViewById(R.id.down_btn);
                reminderTimeTV = (TextView) findViewById(R.id.reminder_time);
                unitTV = (TextView) findViewById(R.id.reminder_unit);
                switchBtn = (DSwitch) findViewById(R.id.switch_btn);
                switchBtn.setOnCheckedChangeListener(onSwitchCheckedChangeLintener);
                upBtn.setOnClickListener(onUpBtnClick);
                downBtn.setOnClickListener(onDownBtnClick);
            }

            /**
             * Picks the largest whole unit for the lead time. For example, 45 gives 45 minutes, 90
             * gives 90 minutes, 120 gives 2 hours, 1500 gives 25 hours, and 2880 gives 2 days.
             */
            @Override
            public void setViewContent(int position, ListData listData) {
                int time;
                int unit;
                int total = DateUtils.diffMinute(mStartAt, listData.reminder.getTime());
                if (total < 60) {
                    time = total;
                    unit = R.string.minutes_ahead;
                } else if (total % 60 == 0) {
                    total = total / 60;
                    if (total < 24) {
                        time = total;
                        unit = R.string.hours_ahead;
                    } else if (total % 24 == 0) {
                        time = total / 24;
                        unit = R.string.days_ahead;
                    } else {
                        time = total;
                        unit = R.string.hours_ahead;
                    }
                } else {
                    time = total;
                    unit = R.string.minutes_ahead;
                }
                reminderTimeTV.setText("" + time);
                unitTV.setText(unit);
                // Tags are set before setChecked so that a listener fired by this rebind reads the
                // current position.
                switchBtn.setTag(position);
                switchBtn.setChecked(listData.isSelected);
                upBtn.setTag(position);
                downBtn.setTag(position);
            }
        }

        private class AbsoluteViewHolder extends ViewHolder {

            public AbsoluteViewHolder(Context context) {
                super(context);
                mInflater.inflate(R.layout.layout_reminder_absolute_item, this);
                reminderTimeTV = (TextView) findViewById(R.id.reminder_time);
                switchBtn = (DSwitch) findViewById(R.id.switch_btn);
                switchBtn.setOnCheckedChangeListener(onSwitchCheckedChangeLintener);
            }

            @Override
            public void setViewContent(int position, ListData listData) {
                switchBtn.setTag(position);
                switchBtn.setChecked(listData.isSelected);
                // Absolute rows show the picked date formatted by DateUtils rather than a lead
                // time.
                reminderTimeTV.setText(DateUtils.formatDateHourMinute(listData.reminder.getTime()));
            }
        }
    }

    /**
     * Mutable row state: the handlers flip isSelected and change the reminder in place, and
     * getView reads both on every bind.
     */
    private class ListData {
        public ListData(Reminder reminder, boolean isSelected) {
            this.reminder = reminder;
            this.isSelected = isSelected;
        }

        public Reminder reminder;
        public boolean isSelected;
    }

    /**
     * Receives the selected reminders, or null when OK is pressed with rows present but none
     * selected.
     */
    public interface OnSelectRemindersFinishListener {
        void finish(ArrayList<Reminder> reminders);
    }
}
