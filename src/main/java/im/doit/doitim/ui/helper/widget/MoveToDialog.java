/*
 * Shows a "move to" list of boxes (inbox, today, next, tomorrow, scheduled, someday, waiting) for
 * a task, a project or no entity, and reports the chosen attribute and start date to an
 * OnMoveFinishListener. showDialog stores the entity. initData then seeds the working state
 * (mAttribute, mStartAt, mAllDay) from it and builds the rows, the view is inflated and shown, and
 * finally the click listeners are attached. A click rewrites the working state. Boxes that need a
 * date or time open SelectDateTimeDialog instead, and that dialog's callback then calls the
 * listener. In project mode the inbox and waiting rows are left out.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.ui.helper.utils.BoxUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Show the dialog on which user can set a task go to inbox, next, today...
 */
public class MoveToDialog {

    private TextView titleView;
    private Button cancelBtn;
    private ListView listView;
    private ListAdapter listAdapter;

    private Context mContext;
    private LayoutInflater mInflater;

    private Dialog mDialog;

    /**
     * When false, picking today or tomorrow for an entity that is not all-day always opens the
     * time picker (see isShowTimePicker).
     */
    private boolean mIsMove = false;
    /**
     * Controls whether the inbox and waiting rows are added; each showDialog call replaces it with
     * its own argument.
     */
    private boolean mIsProject = false;
    /**
     * The entity being moved; may be null, in which case no row starts checked, mStartAt starts
     * null and mAllDay false.
     */
    private BaseEntityWithPos mEntity;
    private ArrayList<ListItemData> data = new ArrayList<ListItemData>();
    /**
     * Working state: seeded from the entity by initData, rewritten by a row click or by the date
     * picker, and handed as-is to the listener.
     */
    private Attribute mAttribute;
    private OnMoveFinishListener onMoveFinishListener;
    private boolean mAllDay;
    private Calendar mStartAt;

    /**
     * Uses the full row set, including inbox and waiting, unless showDialog is later called with
     * isProject true.
     */
    public MoveToDialog(Context context, boolean isMove) {
        this(context, false, isMove);
    }

    public MoveToDialog(Context context, boolean isProject, boolean isMove) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mIsProject = isProject;
        this.mIsMove = isMove;
    }

    public void setOnMoveFinishListener(OnMoveFinishListener l) {
        onMoveFinishListener = l;
    }

    /**
     * A non-null entity that is neither a task nor a project makes this return without showing
     * anything. mEntity must be assigned before initData, because each ListItemData reads it in
     * its constructor to decide whether its row starts checked.
     */
    public void showDialog(BaseEntityWithPos entity, boolean isProject) {
        if(entity != null && !entity.isTask() && !entity.isProject()) {
            return;
        }
        this.mEntity = entity;
        this.mIsProject = isProject;
        initData();
        initViewAndViewContent();
        initListener();
    }

    private void initData() {
        if(mEntity != null) {
            if(mEntity.isTask()) {
                Task task = (Task) mEntity;
                mAttribute = task.getAttribute();
                mStartAt = DateUtils.copyDate(task.getStartAt());
                mAllDay = task.isAllDay();
            } else if(mEntity.isProject()) {
                Project project = (Project)mEntity;
                mStartAt = project.getStartAt();
                mAllDay = true; // Project startAt is always allDay
            }
        }
        if (!mIsProject) {
            data.add(new ListItemData(R.drawable.icon_moveto_inbox, R.string.inbox, BoxType.inbox));
        }
        data.add(new ListItemData(R.drawable.icon_moveto_today, R.string.today, BoxType.today));
        data.add(new ListItemData(R.drawable.icon_moveto_next, R.string.next, BoxType.next));

        // The tomorrow and scheduled icons are looked up by day of month. If today is the 31st of
        // a 31-day month, Calendar.add rolls over to the 1st and then the 2nd, giving the drawable
        // names icon_moveto_scheduled1 and icon_moveto_scheduled2.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        data.add(new ListItemData(ViewUtils.getId("icon_moveto_scheduled" + tomorrow.get(Calendar.DATE), "drawable"),
                R.string.tomorrow, BoxType.
                tomorrow));

        // Advances the same Calendar by a second day, so the scheduled row shows the date of the
        // day after tomorrow.
        tomorrow.add(Calendar.DATE, 1);
        data.add(new ListItemData(ViewUtils.getId("icon_moveto_scheduled" + tomorrow.get(Calendar.DATE), "drawable"),
                R.string.scheduled, BoxType.scheduled));

        data.add(new ListItemData(R.drawable.icon_moveto_someday, R.string.someday, BoxType.someday));
        if (!mIsProject) {
            data.add(new ListItemData(R.drawable.icon_moveto_waiting, R.string.waiting, BoxType.waiting));
        }
    }

    private void initViewAndViewContent() {
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_single_choice_listview, null, false);
        titleView = (TextView) view.findViewById(R.id.title);
        cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        listView = (ListView) view.findViewById(R.id.list_view);
        listView.setItemsCanFocus(true);

        titleView.setText(R.string.move_to);
        listAdapter = new ListAdapter();
        listView.setAdapter(listAdapter);

        mDialog.setContentView(view);
        mDialog.show();
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setItemChecked(position, true);
                ListItemData item = listAdapter.getItem(position);
                boolean isFinish = true;
                BoxType type = item.type;
                if (BoxType.inbox.equals(type)) {
                    mAttribute = Attribute.inbox;
                    mStartAt = null;
                } else if (BoxType.today.equals(type)) {
                    mAttribute = Attribute.plan;
                    // Today starts from the current date with the default time set by
                    // ViewUtils.initDefaultStartAt. An existing timed start keeps its clock time,
                    // so a task at 14:30 three days ago moves to today at 14:30.
                    Calendar today = Calendar.getInstance();
                    ViewUtils.initDefaultStartAt(mAllDay, today);
                    if(mStartAt != null && !mAllDay) {
                        // If startAt is set and not all day, use today with startAt's time
                        today.set(Calendar.HOUR_OF_DAY, mStartAt.get(Calendar.HOUR_OF_DAY));
                        today.set(Calendar.MINUTE, mStartAt.get(Calendar.MINUTE));
                    }
                    // isShowTimePicker replaces mStartAt with today before the picker decision is
                    // acted on, so the picker opens on that value.
                    boolean isShowTimePicker = isShowTimePicker(today);
                    if (isShowTimePicker) {
                        showDateTimePicker(false);
                        isFinish = false;
                    }
                } else if (BoxType.next.equals(type)) {
                    mAttribute = Attribute.next;
                    mStartAt = null;
                } else if (BoxType.tomorrow.equals(type)) {
                    mAttribute = Attribute.plan;
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DATE, 1);
                    ViewUtils.initDefaultStartAt(mAllDay, tomorrow);
                    // An existing start that already falls on tomorrow is kept whole, time
                    // included. Any other start is replaced by tomorrow with the default time.
                    if(mStartAt != null) {
                        // If startAt is not null, check if they in the same day
                        if((DateUtils.diffDay(mStartAt, tomorrow) == 0)) {
                            tomorrow = DateUtils.copyDate(mStartAt);
                        }
                    }
                    boolean isShowTimePicker = isShowTimePicker(tomorrow);
                    if (isShowTimePicker) {
                        showDateTimePicker(false);
                        isFinish = false;
                    }
                } else if (BoxType.scheduled.equals(type)) {
                    mAttribute = Attribute.plan;
                    // Without a start date, the picker starts on tomorrow, or on the day after
                    // when BoxUtils.isTomorrowShow() is true. The isShowTimePicker call here only
                    // assigns mStartAt, and its result is ignored. An existing start date is kept
                    // as it is, and the picker always opens with the date keyboard.
                    if (mStartAt == null) {
                        Calendar tomorrow = Calendar.getInstance();
                        tomorrow.add(Calendar.DATE, 1);
                        if (BoxUtils.isTomorrowShow()) {
                            tomorrow.add(Calendar.DATE, 1);
                        }
                        ViewUtils.initDefaultStartAt(mAllDay, tomorrow);
                        isShowTimePicker(tomorrow);
                    }
                    showDateTimePicker(true);
                    isFinish = false;
                } else if (BoxType.someday.equals(type)) {
                    mAttribute = Attribute.noplan;
                    mStartAt = null;
                } else if (BoxType.waiting.equals(type)) {
                    mAttribute = Attribute.waiting;
                    mStartAt = null;
                }
                if (isFinish && onMoveFinishListener != null) {
                    onMoveFinishListener.finish(mAttribute, mStartAt);
                }
                // The move dialog closes on every click, including when a picker was opened; the
                // picker then runs in its own dialog and calls the listener itself.
                dismissDialog();
            }

            // Sets startAt to the given date; tells whether the time picker should be shown
            // (the old startAt is not after now, or when not moving). Never for all-day.
            private boolean isShowTimePicker(Calendar calendar) {
                // The old start is tested before it is overwritten below. A start at or before
                // now, compared by DateUtils.beforeOrEq using the all-day flag, asks for the
                // picker; a later start does not.
                boolean isShowTimePicker = false;
                if(mStartAt != null && DateUtils.beforeOrEq(mStartAt,  Calendar.getInstance(),mAllDay)) {
                    isShowTimePicker = true;
                }
                mStartAt = calendar;
                if(mAllDay) {
                    isShowTimePicker = false;
                } else {
                    // When not moving, always show the picker
                    if(!mIsMove) {
                        return true;
                    }
                }
                return isShowTimePicker;
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void showDateTimePicker(boolean isDateKeyboardShow) {
        // The picker opens on the current mStartAt. Its callback sets the plan attribute, replaces
        // mStartAt with the selected date and calls the move listener, which the row click skipped
        // when it opened this picker.
        SelectDateTimeDialog selectDateDialog = new SelectDateTimeDialog(mContext);
        selectDateDialog.showDialog(mStartAt, isDateKeyboardShow, mAllDay);
        selectDateDialog.setOnSelectDateTimeListener(new SelectDateTimeDialog.OnSelectDateTimeListener() {

            @Override
            public void finish(Calendar selectedDate) {
                mAttribute = Attribute.plan;
                mStartAt = selectedDate;
                if (onMoveFinishListener != null) {
                    onMoveFinishListener.finish(mAttribute, mStartAt);
                }
            }
        });
    }

    /**
     * One row: icon and name are resource ids, and type is the box the row moves to. selected
     * tells whether the entity is already in that box; it is computed once, in the constructor,
     * from mEntity.
     */
    private class ListItemData {
        public int icon;
        public int name;
        public BoxType type;
        public boolean selected;

        public ListItemData(int icon, int name, BoxType type) {
            this.icon = icon;
            this.name = name;
            this.type = type;
            if(mEntity != null) {
                if(mEntity.isTask()) {
                    Task task = (Task) mEntity;
                    if (BoxType.inbox.equals(type) && task.isInbox()) {
                        this.selected = true;
                    } else if (BoxType.today.equals(type) && task.isToday()) {
                        this.selected = true;
                    } else if (BoxType.next.equals(type) && task.isNext()) {
                        this.selected = true;
                    } else if (BoxType.tomorrow.equals(type) && task.isTomorrow()) {
                        this.selected = true;
                    } else if (BoxType.scheduled.equals(type) && task.isScheduled()) {
                        this.selected = true;
                    } else if (BoxType.someday.equals(type) && task.isSomeday()) {
                        this.selected = true;
                    } else if (BoxType.waiting.equals(type) && task.isWaiting()) {
                        this.selected = true;
                    }
                } else if(mEntity.isProject()) {
                    Project project = (Project) mEntity;
                    if (BoxType.today.equals(type) && project.isToday()) {
                        this.selected = true;
                    } else if (BoxType.next.equals(type) && project.isNext()) {
                        this.selected = true;
                    } else if (BoxType.tomorrow.equals(type) && project.isTomorrow()) {
                        this.selected = true;
                    } else if (BoxType.scheduled.equals(type) && project.isSchedule()) {
                        this.selected = true;
                    } else if (BoxType.someday.equals(type) && project.isSomeday()) {
                        this.selected = true;
                    }
                }
            }
        }
    }


    /**
     * Receives the chosen attribute and start date. startAt is null for inbox, next, someday and
     * waiting.
     */
    public interface OnMoveFinishListener {
        public void finish(Attribute attribute, Calendar startAt);
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(data) ? 0 : data.size();
        }

        @Override
        public ListItemData getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row is cast back to ViewHolder, which works because every view this
            // adapter returns is a BoxViewHolder.
            if (convertView == null) {
                holder = new BoxViewHolder(mContext);
            } else {
                holder = (ViewHolder) convertView;
            }
            holder.setViewContent(position);
            return holder;
        }

        /**
         * Row view and holder in one: the RelativeLayout itself is what the list shows as the row.
         */
        private abstract class ViewHolder extends RelativeLayout {
            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position);
        }

        private class BoxViewHolder extends ViewHolder {
            public TextView nameTV;

            public BoxViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                setBackgroundResource(R.drawable.clickable_normal_bg);

                nameTV = (TextView) findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                ListItemData item = getItem(position);
                nameTV.setText(item.name);
                // If loading the icon fails, the error is logged and the row keeps its text with
                // no icon.
                try {
                    nameTV.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getDrawable(item.icon), null, null, null);
                } catch (Exception e) {
                    Timber.e(e);
                }
                // Each bind restores the row's checked state from selected, so the entity's
                // current box stays checked as rows are scrolled and reused.
                listView.setItemChecked(position, item.selected);
            }
        }
    }
}
