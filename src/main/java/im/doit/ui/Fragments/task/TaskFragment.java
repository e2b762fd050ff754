/*
 * Shows one task as an editable form, used both to create a new task and to view or edit an
 * existing one. onFragmentCreate reads the task uuid, repeat number and optional TaskFormModel
 * from the arguments, and a missing uuid selects create mode. onCreateView builds the form and
 * attaches a TaskPresenter, which holds the task (mTask), its subtasks and its comments; every
 * view reads from and writes to that shared presenter state. init fills each section from mTask
 * while mOnViewLoading is set, so listeners that write back to the task stay idle during the fill.
 * Each field's click listener opens a picker dialog, writes the choice into presenter.mTask and
 * redraws the rows that choice touches; the task is saved through presenter.saveTask from the done
 * button or on back, and subtask changes go to the presenter at once only when an existing task is
 * edited.
 */
package im.doit.ui.Fragments.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import im.doit.doitim.App;
import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Comment;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.Reminder;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.event.LoadTaskDetailEvent;
import im.doit.doitim.ui.helper.adapter.SubTaskListItem;
import im.doit.doitim.ui.helper.utils.AlertDialogUtils;
import im.doit.doitim.ui.helper.utils.TaskUiHelper;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.DEditText;
import im.doit.doitim.ui.helper.widget.DRoundedAvatarView;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.ui.helper.widget.LinearLayoutForListView;
import im.doit.doitim.ui.helper.widget.MoveToDialog;
import im.doit.doitim.ui.helper.widget.NoEnterEditText;
import im.doit.doitim.ui.helper.widget.SelectDateTimeDialog;
import im.doit.doitim.ui.helper.widget.SelectProjectDialog;
import im.doit.doitim.ui.helper.widget.SelectRemindersDialog;
import im.doit.doitim.ui.helper.widget.SelectRepeatDialog;
import im.doit.doitim.ui.helper.widget.SelectTagsDialog;
import im.doit.doitim.ui.helper.widget.SelectTaskContextDialog;
import im.doit.doitim.ui.helper.widget.SubTaskTitleView;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.doitim.utils.UserUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.ActionBarMenu;
import im.doit.ui.ActionBar.ActionBarMenuItem;
import im.doit.ui.Cells.CheckBoxCell;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Fragments.BaseFormFragment;
import im.doit.ui.Models.TaskFormModel;
import im.doit.ui.presenters.task.TaskPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Binding the base form to TaskPresenter makes the inherited presenter field a TaskPresenter,
 * which is why mTask, subTasks and comments can be read from it directly throughout.
 */
public class TaskFragment extends BaseFormFragment<TaskPresenter> {

    /**
     * Argument bundle keys read in onFragmentCreate: the task uuid, a prefilled form model and the
     * repeat number.
     */
    public static final String UUID = "uuid";
    public static final String MODEL = "model";
    public static final String REPEAT_NO = "repeatNo";

    /**
     * Null after onFragmentCreate whenever no uuid argument was given, and that null is what sets
     * isCreate.
     */
    public String uuid;
    public String repeatNo;
    public TaskFormModel taskFormModel;
    /**
     * True for a new task; it hides the complete checkbox and keeps subtask changes and the
     * all-day auto-save from reaching the presenter's persistence calls.
     */
    public boolean isCreate;

    /**
     * When true, rows with no value (deadline, project, context, tags, priority, repeat,
     * reminders) are hidden; init sets it for existing tasks only and the edit-more button clears
     * it.
     */
    protected boolean mIsHideEmptyView;
    /**
     * Set only for the duration of init so that the text watchers and the all-day switch listener
     * ignore the programmatic setText and setChecked calls made while filling the form.
     */
    private boolean mOnViewLoading;

    protected RelativeLayout mSenderWrap;
    protected TextView mSenderNameTV;
    protected DRoundedAvatarView mSenderAvatarView;
    protected CheckBoxCell mCompleteBtn;
    protected RelativeLayout mTitleNotesWrap;
    public NoEnterEditText mTitleET;
    public DEditText mNotesET;
    protected View mSubtaskWrap;
    protected LinearLayoutForListView mSubtaskListView;
    protected View mAddSubtaskWrap;
    protected SubTaskTitleView mAddSubtaskET;
    protected RelativeLayout mPriorityWrap;
    protected LabelTextView nPriorityView;
    protected LinearLayout mTimeBlockView;
    protected LabelSwitchButton mAlldaySwitchBtn;
    protected LabelTextView mStartAtView;
    protected LabelTextView mDeadlineView;
    protected RelativeLayout mProjectContextWrap;
    protected LabelTextView mProjectView;
    protected LabelTextView mContextView;
    protected LabelTextView mTagsView;
    protected RelativeLayout mRepeatReminderView;
    protected LabelTextView mRepeatView;
    protected LabelTextView mReminderView;
    protected View mCommentsWrap;
    protected TextView mCommentsCountTV;
    protected LinearLayoutForListView mCommentListView;
    protected Button mEditMoreBtn;
    protected SubTaskAdapter mSubtaskAdapter;

    /**
     * Menu item id of the done button; the back arrow arrives in the same click callback as id -1.
     */
    private static final int done_button = 1;
    private ActionBarMenuItem editDoneItem;

    public TaskFragment(Bundle args) {
        super(args);
    }

    /**
     * With no arguments uuid stays null and the fragment starts in create mode; returning true
     * lets creation proceed.
     */
    @Override
    public boolean onFragmentCreate() {
        if(getArguments() != null) {
            uuid = getArguments().getString(UUID);
            repeatNo = getArguments().getString(REPEAT_NO);
            taskFormModel = getArguments().getParcelable(MODEL);
        }
        isCreate = uuid == null;
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_task_form, null);

        // Returning true marks every touch on the inflated form as handled, so it is not passed on
        // to whatever lies beneath the fragment.
        view.setOnTouchListener((v, event) -> true);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        // The presenter is built here, after onFragmentCreate has parsed the arguments, since it
        // needs the uuid, repeat number and form model.
        presenter = new TaskPresenter(uuid, repeatNo, taskFormModel);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        mSenderWrap = (RelativeLayout) findViewById(R.id.sender_wrap);
        mSenderNameTV = (TextView) findViewById(R.id.sender_name);
        mSenderAvatarView = (DRoundedAvatarView) findViewById(R.id.sender_avatar);
        mTitleNotesWrap = (RelativeLayout) findViewById(R.id.title_notes_wrap);
        mCompleteBtn = (CheckBoxCell) findViewById(R.id.complete_btn);
        mTitleET = (NoEnterEditText) findViewById(R.id.title);
        mNotesET = (DEditText) findViewById(R.id.notes);
        mSubtaskWrap = findViewById(R.id.subtask_wrap);
        mSubtaskListView = (LinearLayoutForListView) findViewById(R.id.subtask_list);
        mAddSubtaskWrap = findViewById(R.id.subtask_add_wrap);
        mAddSubtaskET = (SubTaskTitleView) findViewById(R.id.add_subtask);
        mPriorityWrap = (RelativeLayout) findViewById(R.id.priority_wrap);
        nPriorityView = (LabelTextView) findViewById(R.id.priority);
        mTimeBlockView = (LinearLayout) findViewById(R.id.time_wrap);
        mAlldaySwitchBtn = (LabelSwitchButton) findViewById(R.id.allday);
        mStartAtView = (LabelTextView) findViewById(R.id.start_time);
        mDeadlineView = (LabelTextView) findViewById(R.id.deadline);
        mProjectContextWrap = (RelativeLayout) findViewById(R.id.project_context_wrap);
        mProjectView = (LabelTextView) findViewById(R.id.project);
        mContextView = (LabelTextView) findViewById(R.id.context);
        mTagsView = (LabelTextView) findViewById(R.id.tags);
        mRepeatReminderView = (RelativeLayout) findViewById(R.id.repeat_reminder_wrap);
        mRepeatView = (LabelTextView) findViewById(R.id.repeat);
        mReminderView = (LabelTextView) findViewById(R.id.reminder);
        mCommentsWrap = findViewById(R.id.comment_wrap);
        mCommentsCountTV = (TextView) findViewById(R.id.comments_count);
        mCommentListView = (LinearLayoutForListView) findViewById(R.id.comment_list);
        mEditMoreBtn = (Button) findViewById(R.id.edit_more);

        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        ActionBarMenu menu = actionBar.createMenu();
        // The done item is given a fixed 56dp width, converted to pixels by AndroidUtilities.dp.
        editDoneItem = menu.addItemWithWidth(done_button, R.drawable.ic_done_white_24dp, AndroidUtilities.dp(56));

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Clearing the changed flag before backPressed means its isChanged check is false,
                // so the arrow closes the form without calling saveTask.
                if (id == -1) {
                    presenter.mTask.setChanged(false);
                    backPressed();
                } else if (id == done_button) {
                    // The done button saves; the form closes only if the save succeeds.
                    saveAndFinish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts a LoadTaskDetailEvent tagged "TaskFragment" on the app event bus for
        // any subscriber that reloads task details.
        RxEventBus.getInstance().post(new LoadTaskDetailEvent("TaskFragment"));
    }

    /**
     * The keyboard is hidden and the fragment closed only when saveTask returns true; on false the
     * form stays open with the user's input intact.
     */
    private void saveAndFinish(){
        if(presenter.saveTask()) {
            AndroidUtilities.hideKeyboard(getFragmentView());
            finishFragment();
        }
    }

    /**
     * Finishes unless there were changes and saveTask reported failure; it returns true in every
     * case, so the caller always treats the back press as handled.
     */
    private boolean backPressed(){
        AndroidUtilities.hideKeyboard(getFragmentView());
        boolean result = true;
        if(presenter.mTask.isChanged()){
            result = presenter.saveTask();
        }
        if(result) {
            finishFragment(true);
        }
        return true;
    }

    /**
     * Listeners are attached before the content is filled, so mOnViewLoading must be raised first
     * to stop them from writing the initial values back into the task or triggering a save.
     */
    public void init(){
        mOnViewLoading = true;
        // Existing tasks start in the compact view with empty rows hidden; new tasks show every
        // row.
        mIsHideEmptyView = !isCreate;
        initViewLengthLimit();
        initListener();
        if(isCreate) {
            // A new task opens with the keyboard up on the title.
            focusOnTitle();
        }

        initViewContent();

        mOnViewLoading = false;
    }

    /*
    * 1. 发件人视图
    * 2. 完成按钮视图
    * 3. 标题、备注视图
    * 4. 子任务视图
    * 5. 全天、时间、日期 视图
    * 6. 项目、情境 视图
    * 7. 标签视图
    * 8. 优先级视图
    * 9. 重复、提醒 视图
    * 10. 评论视图
    * 11. 编辑信息按钮视图
    * */
    private void initViewContent(){
        setSenderViewContent();
        setCompleteBtnViewContent();
        setTitleNotesViewContent();
        setSubtaskViewContent();
        setAlldayViewContent();
        setStartTimeViewContent();
        setDeadlineViewContent();
        setProjectViewContent();
        setContextViewContent();
        setTagsViewContent();
        setPriorityViewContent();
        setRepeatViewContent();
        setReminderViewContent();
        setCommentView();
        // Visibility is decided after all content setters have run and only governs the rows from
        // deadline down to the edit-more button.
        setAllViewVisible();
    }

    /**
     * The sender row appears only for assigned or sent tasks. A sent task shows the sender ("from"
     * format) and any other shown task shows its first assignee ("to" format); when the contact
     * cache has that user, a non-empty contact name replaces the email and the contact's avatar is
     * used, otherwise the email is shown with a null avatar. The local uuid shadows the fragment's
     * uuid field.
     */
    private void setSenderViewContent(){
        if(!presenter.mTask.isAssignment() && !presenter.mTask.isSent()){
            mSenderWrap.setVisibility(View.GONE);
        }else{
            mSenderWrap.setVisibility(View.VISIBLE);
            String format;
            String name = null;
            String uuid = null;
            Bitmap avatar = null;
            if(presenter.mTask.isSent()){
                format = ViewUtils.getText(R.string.from_as_recv_formatter);
                name = presenter.mTask.getSenderEmail();
                uuid = presenter.mTask.getSender();
            }else{
                format = ViewUtils.getText(R.string.to_as_send_formatter);
                // Only the first assignment item is displayed, even when the assignment lists
                // several people.
                name = presenter.mTask.getAssignment().getItems().get(0).getEmail();
                uuid = presenter.mTask.getAssignment().getItems().get(0).getUserId();
            }

            if(StringUtils.isNotEmpty(uuid)) {
                Contact contact = Cache.getInstance().getContactMap().get(uuid);
                if (contact != null) {
                    if (StringUtils.isNotEmpty(contact.getName())) {
                        name = contact.getName();
                    }

                    if (contact.getAvatar() != null) {
                        avatar = contact.getAvatar();
                    }
                }
            }

            mSenderNameTV.setText(ViewUtils.format(format, new Object[]{name}));
            mSenderAvatarView.setAvatar(avatar, name);
        }
    }

    /**
     * In create mode the checkbox is hidden and title and notes get the task_detail_left_space
     * left padding; for an existing task the checkbox is drawn from the task state and their left
     * padding is zero.
     */
    private void setCompleteBtnViewContent(){
        if(isCreate) {
            mCompleteBtn.setVisibility(View.GONE);
            mTitleET.setPadding((int)ViewUtils.getDimens(R.dimen.task_detail_left_space), mTitleET.getPaddingTop(), mTitleET.getPaddingRight(), mTitleET.getPaddingBottom());
            mNotesET.setPadding((int)ViewUtils.getDimens(R.dimen.task_detail_left_space), mNotesET.getPaddingTop(), mNotesET.getPaddingRight(), mNotesET.getPaddingBottom());
        }else{
            ViewUtils.setCompleteViewContent(presenter.mTask, mCompleteBtn);
            mTitleET.setPadding(0, mTitleET.getPaddingTop(), mTitleET.getPaddingRight(), mTitleET.getPaddingBottom());
            mNotesET.setPadding(0, mNotesET.getPaddingTop(), mNotesET.getPaddingRight(), mNotesET.getPaddingBottom());
        }
        // The checkbox is enabled from isEditable in both modes, so it is also disabled while
        // hidden for a read-only task.
        mCompleteBtn.setEnabled(presenter.mTask.isEditable());
    }

    private void setTitleNotesViewContent(){
        mTitleET.setText(presenter.mTask.getTitle());
        mTitleET.setHint(R.string.title);
        mNotesET.setText(presenter.mTask.getNotes());
        // A read-only title and notes get the disabled background and both fields are locked; the
        // notes field is dropped entirely when there are no notes to show.
        if(isTitleNotesNotEditable()) {
            mTitleNotesWrap.setBackgroundResource(R.drawable.detailpage_diseditable_bg);
            mTitleET.setEditable(false);
            mNotesET.setEditable(false);
            if(StringUtils.isEmpty(presenter.mTask.getNotes())) {
                mNotesET.setVisibility(View.GONE);
            }
        }else{
            mTitleET.setEditable(true);
            mNotesET.setEditable(true);
        }
    }

    /**
     * Read-only when an existing task was assigned or sent, or when the task itself reports not
     * editable; in create mode only the task's own flag counts.
     */
    private boolean isTitleNotesNotEditable(){
        boolean isNotEditable = ((!isCreate && (presenter.mTask.isAssignment() || presenter.mTask.isSent())) ? true : false);
        return isNotEditable || presenter.mTask.isNotEditable();
    }

    private void setAlldayViewContent() {
        // Assigned tasks never show the all-day switch; for others it mirrors isAllDay and is
        // locked for non-editable tasks.
        if(presenter.mTask.isAssignment()){
            mAlldaySwitchBtn.setVisibility(View.GONE);
        }else{
            mAlldaySwitchBtn.setVisibility(View.VISIBLE);
            mAlldaySwitchBtn.setChecked(presenter.mTask.isAllDay());
            mAlldaySwitchBtn.setEnabled(presenter.mTask.isEditable());
        }
    }

    private void setStartTimeViewContent() {
        boolean enable = presenter.mTask.isEditable();
        // Start time is locked for any assigned task, including in create mode, while deadline and
        // priority lock only for assigned tasks that already exist.
        if(presenter.mTask.isAssignment()) {
            enable = false;
        }
        String startAt = TaskUiHelper.formatStartAt(presenter.mTask);
        mStartAtView.setText(startAt);
        mStartAtView.setEnabled(enable);
    }

    private void setDeadlineViewContent() {
        String deadline = TaskUiHelper.formatEndAt(presenter.mTask);
        boolean editable = presenter.mTask.isEditable();
        // For example, a new assigned task keeps its deadline editable while the same task, once
        // saved and reopened, shows it locked.
        if (!isCreate && presenter.mTask.isAssignment()) {
            editable = false;
        }
        mDeadlineView.setText(deadline);
        mDeadlineView.setEnabled(editable);
    }

    private void setProjectViewContent() {
        String name = presenter.mTask.getProjectName();
        mProjectView.setText(name);
        mProjectView.setEnabled(presenter.mTask.isEditable());
    }

    private void setContextViewContent() {
        String name = presenter.mTask.getContextName();
        mContextView.setText(name);
        mContextView.setEnabled(presenter.mTask.isEditable());
    }

    private void setTagsViewContent() {
        String tags = TaskUiHelper.formatTagsForDetail(presenter.mTask);
        mTagsView.setText(tags);
        mTagsView.setEnabled(presenter.mTask.isEditable());
    }

    private void setPriorityViewContent() {
        boolean editable = presenter.mTask.isEditable();
        if (!isCreate && presenter.mTask.isAssignment()) {
            editable = false;
        }
        // Text, colour and icon are all looked up from the same priority value through
        // TaskUiHelper, so they always describe the same level.
        nPriorityView.setText(ViewUtils.getText(TaskUiHelper.formatPriority(presenter.mTask.getPriority())));
        nPriorityView.setTextColorResource(TaskUiHelper.getPriorityColor(presenter.mTask.getPriority()));
        nPriorityView.setLeftDrawable(ViewUtils.getDrawable(TaskUiHelper.getPriorityIconForSelectDialog(presenter.mTask.getPriority())));
        nPriorityView.setEnabled(editable);
    }

    private void setRepeatViewContent(){
        // The enabled state from isRepeaterEditable is only a default; a task with a repeat number
        // is an instance of a repeating series and gets an explanatory message in hint colour with
        // the row disabled.
        mRepeatView.setEnabled(presenter.mTask.isRepeaterEditable());
        if(StringUtils.isNotEmpty(presenter.mTask.getRepeatNo())) {
            mRepeatView.setText(R.string.sub_repeater_task_cannot_set_repeater_msg);
            mRepeatView.setTextColorResource(R.color.textview_with_label_hint_color);
            mRepeatView.setEnabled(false);
        } else if(presenter.mTask.getRepeater() != null) {
            String repeatInfo = TaskUiHelper.formatRepeat(presenter.mTask);
            mRepeatView.setText(repeatInfo);
            mRepeatView.setTextColorResource(R.color.textview_with_label_content_color);
        }else{
            // With no repeater only the text is cleared; the text colour stays whatever an earlier
            // pass set.
            mRepeatView.setText(null);
        }
    }

    private void setReminderViewContent(){
        // Reminders can only be changed on an editable task that is not completed.
        mReminderView.setEnabled(presenter.mTask.isEditable() && !presenter.mTask.isCompleted());
        if(CollectionUtils.isEmpty(presenter.mTask.getReminders())){
            mReminderView.setText(null);
        }else{
            // The count is passed into the n_reminders formatter, e.g. a task with three reminders
            // formats the number 3.
            mReminderView.setText(ViewUtils.format(R.string.n_reminders_formatter, new Object[]{presenter.mTask.getReminders().size()}));
        }
    }

    /**
     * An empty or null comment list hides the whole section; otherwise the header reads the
     * comments label followed by " · " and the count, e.g. "Comments · 2".
     */
    private void setCommentView(){
        if(CollectionUtils.isEmpty(presenter.comments)) {
            mCommentsWrap.setVisibility(View.GONE);
        } else {
            mCommentsWrap.setVisibility(View.VISIBLE);
            mCommentsCountTV.setText(ViewUtils.getText(R.string.comments) + " · " +  presenter.comments.size());
            // Rows from an earlier pass are cleared before the new adapter is set.
            mCommentListView.removeAllViews();
            CommentAdapter commentAdapter = new CommentAdapter(presenter.comments);
            mCommentListView.setAdapter(commentAdapter);
        }
    }

    /**
     * These four helpers apply ViewUtils' detail-section background to each grouped block, run
     * after the rows inside have had their visibility set.
     */
    private void setPriorityWrap(){
        ViewUtils.setDetailChildBackground(mPriorityWrap);
    }

    private void setTimeWrap(){
        ViewUtils.setDetailChildBackground(mTimeBlockView);
    }

    private void setProjectContextWrap(){
        ViewUtils.setDetailChildBackground(mProjectContextWrap);
    }

    private void setRepeatReminderWrap(){
        ViewUtils.setDetailChildBackground(mRepeatReminderView);
    }

    private void setEditButton(){
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's other flags and underlines the button
        // text.
        mEditMoreBtn.getPaint().setFlags(mEditMoreBtn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The button appears only while empty rows are hidden on an editable task; once clicked it
        // clears mIsHideEmptyView, so the next visibility pass removes it.
        if(mIsHideEmptyView && presenter.mTask.isEditable()){
            mEditMoreBtn.setVisibility(View.VISIBLE);
        } else{
            mEditMoreBtn.setVisibility(View.GONE);
        }
    }

    private void setAllViewVisible(){
        // Deadline, project, context and tags are tested with the same formatted strings the
        // content setters display, so a row is hidden exactly when its text would be empty.
        setDeadlineViewVisible(TaskUiHelper.formatEndAt(presenter.mTask));
        setProjectViewVisible(presenter.mTask.getProjectName());
        setTaskContextViewVisible(presenter.mTask.getContextName());
        setTagsViewVisible(TaskUiHelper.formatTagsForDetail(presenter.mTask));
        setPriorityViewVisible();
        setRepeatViewVisible();
        setRemindersViewVisible();
        setPriorityWrap();
        setTimeWrap();
        setProjectContextWrap();
        setRepeatReminderWrap();
        setEditButton();
    }

    /**
     * Assigned tasks never show the context row, even after edit-more is pressed.
     */
    private void setTaskContextViewVisible(String contextName){
        if(presenter.mTask.isAssignment()){
            mContextView.setVisibility(View.GONE);
        }else {
            if(mIsHideEmptyView && StringUtils.isEmpty(contextName)){
                mContextView.setVisibility(View.GONE);
            }else{
                mContextView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setProjectViewVisible(String projectName){
        if(mIsHideEmptyView && StringUtils.isEmpty(projectName)){
            mProjectView.setVisibility(View.GONE);
        }else{
            mProjectView.setVisibility(View.VISIBLE);
        }
    }

    private void setDeadlineViewVisible(String deadline){
        if(mIsHideEmptyView && StringUtils.isEmpty(deadline)){
            mDeadlineView.setVisibility(View.GONE);
        }else{
            mDeadlineView.setVisibility(View.VISIBLE);
        }
    }

    private void setTagsViewVisible(String tags){
        if(mIsHideEmptyView && StringUtils.isEmpty(tags)){
            mTagsView.setVisibility(View.GONE);
        }else{
            mTagsView.setVisibility(View.VISIBLE);
        }
    }

    private void setPriorityViewVisible(){
        // A task with priority PRI_NONE counts as empty here.
        if(mIsHideEmptyView && presenter.mTask.getPriority() == Constants.PRI_NONE) {
            nPriorityView.setVisibility(View.GONE);
        } else {
            nPriorityView.setVisibility(View.VISIBLE);
        }
    }

    private void setRepeatViewVisible(){
        // Like context, the repeat row is always hidden for assigned tasks.
        if(presenter.mTask.isAssignment()){
            mRepeatView.setVisibility(View.GONE);
        }else {
            if(mIsHideEmptyView && presenter.mTask.getRepeater() == null){
                mRepeatView.setVisibility(View.GONE);
            }else{
                mRepeatView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setRemindersViewVisible() {
        if(mIsHideEmptyView && CollectionUtils.isEmpty(presenter.mTask.getReminders())) {
            mReminderView.setVisibility(View.GONE);
        } else {
            mReminderView.setVisibility(View.VISIBLE);
        }
    }

    private void initListener(){
        initTitleListener();
        initNoteListener();

        mAlldaySwitchBtn.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            // Skipped during init, when setChecked fires this listener with the stored value.
            if(!mOnViewLoading) {
                // The previous start time is captured before the switch changes any dates so
                // updateAfterStartAtChange can compare against it.
                Calendar oriStartAt = presenter.mTask.getStartAt();
                presenter.mTask.setAllDay(isChecked);
                if(presenter.mTask.isAllDay()){
                    setTimeAfterAllDayOn();
                }else{
                    setTimeAfterAllDayOff();
                }
                presenter.mTask.updateAfterStartAtChange(oriStartAt);
                // Unlike the other field changes, toggling all-day saves at once for an existing
                // task; in create mode updateTask does nothing.
                updateTask();
                setStartTimeViewContent();
                setDeadlineViewContent();
                setRepeatViewContent();
                setReminderViewContent();
            }
        });

        mStartAtView.setOnLayoutClickListener(v -> {

            // MoveToDialog reports both a new attribute and a start time, which are applied
            // together in setViewContentAfterStartAtChange.
            MoveToDialog moveToDialog = new MoveToDialog(getParentActivity(), false);

            moveToDialog.setOnMoveFinishListener((attribute, startAt) -> {

                setViewContentAfterStartAtChange(attribute, startAt);

            });

            moveToDialog.showDialog(presenter.mTask, false);

        });


        mDeadlineView.setOnLayoutClickListener(v -> {
            SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(getParentActivity());
            Calendar endAt = DateUtils.copyDate(presenter.mTask.getEndAt());
            // With no deadline yet, the dialog opens on the default end time from TaskUtils
            // instead of an empty value.
            if(endAt == null){
                endAt = TaskUtils.getDefaultEndAt(presenter.mTask);
            }
            // When a start time exists it is passed as the dialog's minimum date.
            if(presenter.mTask.getStartAt() != null){
                selectDateTimeDialog.setMinDate(DateUtils.copyDate(presenter.mTask.getStartAt()));
            }
            selectDateTimeDialog.showDialog(endAt, true, presenter.mTask.isAllDay(), true);
            selectDateTimeDialog.setOnSelectDateTimeListener(date -> {
                // After updateEndAt the start, repeat and reminder rows are redrawn along with the
                // deadline, since they are formatted from the same task state.
                presenter.mTask.updateEndAt(date);
                setStartTimeViewContent();
                setRepeatViewContent();
                setReminderViewContent();
                setDeadlineViewContent();
            });
        });

        mContextView.setOnLayoutClickListener(v -> {
            SelectTaskContextDialog selectTaskContextDialog = new SelectTaskContextDialog(getParentActivity());
            selectTaskContextDialog.setOnTaskContextFinishListener(taskContext -> {
                // The chosen context replaces the old one and only its row is redrawn.
                presenter.mTask.setContext(taskContext);
                setContextViewContent();
            });
            selectTaskContextDialog.showDialog(presenter.mTask.getContext());
        });

        mProjectView.setOnLayoutClickListener(v -> {
            SelectProjectDialog selectProjectDialog = new SelectProjectDialog(getParentActivity());
            selectProjectDialog.setOnProjectFinishListener(project -> {
                // Choosing a project also redraws the start-time row along with the project row.
                presenter.mTask.setProject(project);
                setStartTimeViewContent();
                setProjectViewContent();
            });
            selectProjectDialog.showDialog(presenter.mTask.getProject());
        });


        mTagsView.setOnLayoutClickListener(v -> {
            SelectTagsDialog selectTagsDialog = new SelectTagsDialog(getParentActivity());
            selectTagsDialog.setOnSelectTagFinishListener(tags -> {
                presenter.mTask.setTags(tags);
                setTagsViewContent();
            });
            selectTagsDialog.showDialog(presenter.mTask.getTags());
        });


        // cycles the priority, wrapping back to none after the highest
        nPriorityView.setOnLayoutClickListener(v -> {
            // The >= test also resets any stored value above PRI_HIGH to PRI_NONE rather than
            // letting it grow.
            if(presenter.mTask.getPriority() >= Constants.PRI_HIGH){
                presenter.mTask.setPriority(Constants.PRI_NONE);
            }else{
                presenter.mTask.setPriority(presenter.mTask.getPriority() + 1);
            }
            setPriorityViewContent();
        });


        mRepeatView.setOnLayoutClickListener(v -> {
            SelectRepeatDialog selectRepeatDialog = new SelectRepeatDialog(getParentActivity());
            selectRepeatDialog.setOnSelectFinishListener(repeater -> {
                // A repeater needs a start date, so a task without one is first given today's
                // date: start of day for all-day tasks, otherwise the current time adjusted by
                // DateUtils.addCurrentDateHour with 1. The attribute becomes plan, and
                // updateAfterStartAtChange gets null because there was no previous start.
                if(presenter.mTask.getStartAt() == null) {
                    Calendar startAt = Calendar.getInstance();
                    if(presenter.mTask.isAllDay()){
                        DateUtils.startOfDate(startAt);
                    }else {
                        DateUtils.addCurrentDateHour(startAt, 1, true);
                    }
                    Attribute attribute = Attribute.plan;
                    presenter.mTask.setAttribute(attribute);
                    presenter.mTask.setStartAt(startAt);

                    presenter.mTask.updateAfterStartAtChange(null);

                    setStartTimeViewContent();
                    setDeadlineViewContent();
                    setProjectViewContent();
                    setContextViewContent();
                    setRepeatViewContent();
                    setReminderViewContent();
                }
                presenter.mTask.setRepeater(repeater);
                // Setting a repeater keeps only relative reminders; e.g. one absolute and two
                // relative reminders become the two relative ones. Clearing the repeater leaves
                // reminders untouched.
                if (presenter.mTask.getRepeater() != null && CollectionUtils.isNotEmpty(presenter.mTask.getReminders())) {
                    List<Reminder> reminders = new ArrayList<>();
                    for (Reminder reminder : presenter.mTask.getReminders()) {
                        if (reminder.isRelative()) {
                            reminders.add(reminder);
                        }
                    }
                    presenter.mTask.setReminders(reminders);
                    setReminderViewContent();
                }
                setRepeatViewContent();
            });
            // The dialog gets the current repeater and start time, which may still be null before
            // the user picks.
            selectRepeatDialog.showDialog(presenter.mTask.getRepeater(),presenter.mTask.getStartAt());
        });


        mReminderView.setOnLayoutClickListener(v -> {
            SelectRemindersDialog selectRemindersDialog = new SelectRemindersDialog(getParentActivity());
            selectRemindersDialog.setOnSelectRemindersFinishListener(reminders -> {
                presenter.mTask.setReminders(reminders);
                setReminderViewContent();
            });
            // The reminders dialog gets the start time, all-day flag and repeat state alongside
            // the current reminders.
            selectRemindersDialog.showDialog(presenter.mTask.getReminders(), presenter.mTask.getStartAt(), presenter.mTask.isAllDay(), presenter.mTask.isRepeat());
        });

        mEditMoreBtn.setOnClickListener(v -> {
            // Turning off hiding and rerunning the visibility pass reveals every row, including
            // the empty ones.
            mIsHideEmptyView = false;
            setAllViewVisible();
        });

        initAddSubtaskListener();
        // The complete checkbox is bound to the task and, when clicked, sets its checked state
        // from the task.
        mCompleteBtn.setCheckBoxEvent(presenter.mTask);
        mCompleteBtn.setOnClickListener(v -> mCompleteBtn.setChecked(presenter.mTask));
    }

    private void initAddSubtaskListener() {
        // For non-Pro users the add-subtask field cannot take focus, so a tap reaches
        // OnAddSubTaskClickListener, which shows the Pro dialog instead.
        if (UserUtils.isNotPro()) {
            mAddSubtaskET.setFocusable(false);
            mAddSubtaskET.setFocusableInTouchMode(false);
        }
        mAddSubtaskET.setOnDoneListener(new OnAddSubTaskDoneListener());
        mAddSubtaskET.setOnFocusChangeListener(new OnAddSubTaskFocusListener());
        mAddSubtaskET.setOnClickListener(new OnAddSubTaskClickListener());
    }

    /**
     * Blank or whitespace-only input is ignored and left in the field; otherwise a subtask is
     * created from the trimmed text and the field is cleared. Reached both from the done key and
     * from the field losing focus.
     */
    private void onSaveSubTaskClick(EditText v) {
        String title = v.getText().toString().trim();
        if(!StringUtils.isEmpty(title)) {
            createSubtask(title);
            v.setText(null);
        }
    }

    /**
     * Each new subtask gets a random UUID, the parent task's uuid and repeat number, and an
     * initial position from initPos before it is appended to the presenter's list. The presenter
     * persists it only for an existing task; in create mode it stays in presenter.subTasks. The
     * list is redrawn either way.
     */
    private void createSubtask(String title) {
        SubTask subTask = new SubTask(presenter.mTask.getUuid(), presenter.mTask.getRepeatNo());
        subTask.setUuid(java.util.UUID.randomUUID().toString());
        subTask.setTitle(title.trim());
        subTask.initPos();
        presenter.subTasks.add(subTask);
        if (!isCreate) {
            presenter.saveSubTask(subTask);
        }
        setSubtaskViewContent();
    }

    /**
     * Same ordering as the all-day listener: the old start is read before the new attribute and
     * start are set, so updateAfterStartAtChange can compare, and then every row that depends on
     * the start time is redrawn.
     */
    private void setViewContentAfterStartAtChange(Attribute attribute, Calendar startAt) {
        Calendar oriStartAt = presenter.mTask.getStartAt();
        presenter.mTask.setAttribute(attribute);
        presenter.mTask.setStartAt(startAt);
        presenter.mTask.updateAfterStartAtChange(oriStartAt);
        setStartTimeViewContent();
        setDeadlineViewContent();
        setProjectViewContent();
        setContextViewContent();
        setRepeatViewContent();
        setReminderViewContent();
    }

    /**
     * New Calendar objects are filled from the stored millis and cut back to the start of their
     * day, so the task's existing Calendar objects are not changed in place; a null start or end
     * stays null.
     */
    private void setTimeAfterAllDayOn(){
        if(presenter.mTask.getStartAt() != null){
            Calendar startAt = Calendar.getInstance();
            startAt.setTimeInMillis(presenter.mTask.getStartAt().getTimeInMillis());
            DateUtils.startOfDate(startAt);
            presenter.mTask.setStartAt(startAt);
        }
        if(presenter.mTask.getEndAt() != null){
            Calendar endAt = Calendar.getInstance();
            endAt.setTimeInMillis(presenter.mTask.getEndAt().getTimeInMillis());
            DateUtils.startOfDate(endAt);
            presenter.mTask.setEndAt(endAt);
        }
    }

    /**
     * Both dates keep their own day but take the current hour and minute before
     * DateUtils.addCurrentDateHour is applied, with 1 for the start and 2 for the end; e.g. at
     * 14:20 both are first set to 14:20 on their own day. Null dates are left null.
     */
    private void setTimeAfterAllDayOff(){
        Calendar current = Calendar.getInstance();
        int hour = current.get(Calendar.HOUR_OF_DAY);
        int minute = current.get(Calendar.MINUTE);
        if(presenter.mTask.getStartAt() != null){
            Calendar startAt = Calendar.getInstance();
            startAt.setTimeInMillis(presenter.mTask.getStartAt().getTimeInMillis());
            startAt.set(Calendar.HOUR_OF_DAY, hour);
            startAt.set(Calendar.MINUTE, minute);
            DateUtils.addCurrentDateHour(startAt, 1, true);
            presenter.mTask.setStartAt(startAt);
        }
        if(presenter.mTask.getEndAt() != null){
            Calendar endAt = Calendar.getInstance();
            endAt.setTimeInMillis(presenter.mTask.getEndAt().getTimeInMillis());
            endAt.set(Calendar.HOUR_OF_DAY, hour);
            endAt.set(Calendar.MINUTE, minute);
            DateUtils.addCurrentDateHour(endAt, 2, true);
            presenter.mTask.setEndAt(endAt);
        }
    }

    private void initTitleListener() {
        // Pressing done in the title moves focus to the notes and puts the caret after the last
        // character of the existing notes.
        mTitleET.setOnDoneListener(v -> {
            mNotesET.requestFocus();
            Editable etext = mNotesET.getText();
            if (etext != null) {
                int position = etext.toString().length();
                Selection.setSelection(mNotesET.getText(), position);
            }
        });

        mTitleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the trimmed title into the task on every edit, except while init fills
                // the field.
                if (!mOnViewLoading) {
                    presenter.mTask.setTitle(s.toString().trim());
                }
            }
        });
    }

    private void initNoteListener() {
        mNotesET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the title: notes are trimmed and written to the task on each edit
                // outside of init.
                if (!mOnViewLoading) {
                    String notes = s.toString().trim();
                    presenter.mTask.setNotes(notes);
                }
            }
        });
    }

    public void focusOnTitle(){
        // The keyboard request is posted to run 100 ms later on the title view rather than called
        // directly.
        mTitleET.postDelayed(() -> ViewUtils.showSoftKeyboard(mTitleET), 100L);
    }

    private void initViewLengthLimit(){
        setNoteEditViewLengthLimit();
    }

    private void setNoteEditViewLengthLimit(){
        // Notes get a LengthFilter whose maximum comes from a Pro or non-Pro integer resource
        // depending on the user's Pro status; setFilters replaces any filters the field had
        // before.
        if(UserUtils.isValidPro()){
            mNotesET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ViewUtils.getInteger(R.integer.pro_task_note_max_length))});
        }else{
            mNotesET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ViewUtils.getInteger(R.integer.task_note_max_length))});
        }
    }

    /**
     * Rebuilds the subtask list from the presenter each time; an adapter is set only when there
     * are subtasks. Editable tasks always show the section and the add row. Read-only tasks lose
     * the add row and hide the section when empty, and otherwise leave the section's visibility as
     * it was.
     */
    private void setSubtaskViewContent(){
        mSubtaskListView.removeAllViews();
        List<SubTask> subTasks = presenter.subTasks;
        if(CollectionUtils.isNotEmpty(subTasks)){
            mSubtaskAdapter = new SubTaskAdapter(subTasks);
            mSubtaskListView.setAdapter(mSubtaskAdapter);
        }
        if (presenter.mTask.isEditable()) {
            mSubtaskWrap.setVisibility(View.VISIBLE);
            mAddSubtaskWrap.setVisibility(View.VISIBLE);
        } else {
            mAddSubtaskWrap.setVisibility(View.GONE);
            if (CollectionUtils.isEmpty(subTasks)) {
                mSubtaskWrap.setVisibility(View.GONE);
            }
        }
    }

    /*
    * clear edit text sub task focus
    * */
    private void clearSubTaskFocus() {
        // Hides the keyboard when the focused view is an EditText, clears focus, then blocks the
        // calling thread for 100 ms. Clearing focus from the add-subtask field also fires
        // OnAddSubTaskFocusListener, which commits whatever text it held.
        View focusView = getFragmentView().findFocus();
        if (focusView != null) {
            if (focusView instanceof EditText) {
                ViewUtils.hideSoftKeyboard((EditText) focusView);
            }
            focusView.clearFocus();
            SystemClock.sleep(100);
        }
    }

    private boolean updateTask(){
        // Saves only for an existing task outside of init; in create mode or during loading it
        // returns false without saving.
        return !isCreate && !mOnViewLoading ? presenter.saveTask() : false;
    }

    /**
     * Holds the presenter's subtask list itself rather than a snapshot, so positions used by the
     * listeners below index straight into presenter.subTasks.
     */
    class SubTaskAdapter extends BaseAdapter {

        private List<SubTask> mSubTasks;

        public SubTaskAdapter(List<SubTask> subTasks) {
            this.mSubTasks = subTasks;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubTaskListItem viewHolder;
            // A new SubTaskListItem is built for every call; convertView is never reused.
            viewHolder = new SubTaskListItem(getParentActivity(), presenter.mTask, getItem(position), position);
            viewHolder.setOnSubTaskCompleteListener(onSubtaskCompleteListener());
            viewHolder.setOnSubTaskDeleteListener(onSubtaskDeleteListener());
            viewHolder.setOnSubTaskSaveListener(onSubtaskSaveListener());
            return viewHolder;
        }


        private SubTaskListItem.onSubTaskCompleteListener onSubtaskCompleteListener() {
            return (view, isComplete) -> {
                // The row position is read back from the view's tag as a string; a null tag is
                // ignored.
                if (view.getTag() != null) {
                    int position = Integer.parseInt(view.getTag().toString());
                    completeSubTask(position, isComplete);
                }
            };
        }

        private SubTaskListItem.onSubTaskDeleteListener onSubtaskDeleteListener() {
            return v -> {
                // This listener parses the tag without a null check, unlike the complete listener.
                int position = Integer.parseInt(v.getTag().toString());
                deleteSubTask(position);
            };
        }

        private SubTaskListItem.onSubTaskSaveListener onSubtaskSaveListener() {
            return v -> clearFocusAndUpdate(v);
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mSubTasks) ? 0 : mSubTasks.size();
        }

        @Override
        public SubTask getItem(int i) {
            return mSubTasks.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows are disabled on a task that reports not editable; otherwise BaseAdapter's
            // default applies.
            return presenter.mTask.isNotEditable() ? false : super.isEnabled(position);
        }

        /**
         * Focus is cleared first, then an empty edited title just redraws the list, restoring the
         * stored title; a non-empty title updates the subtask at the position in the view's tag.
         */
        private void clearFocusAndUpdate(EditText v) {
            clearSubTaskFocus();
            String title = null;
            if(v.getText() != null) {
                title = v.getText().toString().trim();
            }
            if(StringUtils.isEmpty(title)){
                setSubtaskViewContent();
            }else{
                int position = Integer.parseInt(v.getTag().toString());
                updateSubtask(position, title);
            }
        }

        private void updateSubtask(int position, String title){
            if(StringUtils.isEmpty(title)){
                setSubtaskViewContent();
            }else{
                // The subtask's uuid is kept, the trimmed title and the current time as updated
                // are set, and presenter.updateSubTask is called in both modes; the list is not
                // redrawn here.
                SubTask subTask = presenter.subTasks.get(position);
                subTask.setUuid(subTask.getUuid());
                subTask.setTitle(title.trim());
                subTask.setUpdated(Calendar.getInstance());
                presenter.updateSubTask(subTask);
            }
        }

        /**
         * Completing stamps the current time and unchecking sets completed to null; the
         * presenter's complete or uncomplete call runs only for an existing task, then the list is
         * redrawn.
         */
        private void completeSubTask(int position, boolean isComplete) {
            clearSubTaskFocus();
            SubTask subTask = presenter.subTasks.get(position);
            if (isComplete) {
                subTask.setCompleted(Calendar.getInstance());
                if(!isCreate){
                    presenter.completeSubTask(subTask);
                }
            } else {
                subTask.setCompleted(null);
                if(!isCreate){
                    presenter.uncompleteSubTask(subTask);
                }
            }
            setSubtaskViewContent();
        }

        /**
         * The subtask is marked deleted and removed by index, which shifts every later subtask
         * down one place; the redraw builds new rows from the new indices. The presenter deletes
         * it by uuid only for an existing task.
         */
        private void deleteSubTask(int position) {
            clearSubTaskFocus();
            SubTask subTask = presenter.subTasks.get(position);
            subTask.setDeleted(Calendar.getInstance());
            presenter.subTasks.remove(position);
            if(!isCreate){
                presenter.deleteSubTask(subTask.getUuid());
            }
            setSubtaskViewContent();
        }
    }

    /**
     * Unlike the subtask adapter, comment rows reuse the recycled view when one is passed in.
     */
    public class CommentAdapter extends BaseAdapter {

        private List<Comment> mTaskComments;

        public CommentAdapter(List<Comment> taskComments){
            mTaskComments = taskComments;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            CommentViewHolder holder;
            if (view == null) {
                holder = new CommentViewHolder(getParentActivity());
            } else {
                holder = (CommentViewHolder) view;
            }
            holder.setViewContent(getItem(position));
            return holder;
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(mTaskComments) ? 0 : mTaskComments.size();
        }

        @Override
        public Comment getItem(int position) {
            return mTaskComments.get(position);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        private class CommentViewHolder extends RelativeLayout {

            private DRoundedAvatarView avatarView;
            private TextView authTV;
            private TextView postTV;
            private TextView contentTV;

            public CommentViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.layout_listview_comment_item, this);
                avatarView = (DRoundedAvatarView) findViewById(R.id.comment_avatar);
                authTV = (TextView) findViewById(R.id.comment_auth);
                postTV = (TextView) findViewById(R.id.comment_post_time);
                contentTV = (TextView) findViewById(R.id.comment_content);
            }

            /**
             * The author is shown as the "me" label for the current user; otherwise as the cached
             * contact's name, or that contact's email when the name is empty; with no cached
             * contact the comment's author email is used and userId stays null.
             */
            public void setViewContent(Comment taskComment){
                String userId = null;
                String auth = taskComment.getAuthor();
                if(auth.equals(App.user().getUuid())){
                    userId = App.user().getUuid();
                    auth = ViewUtils.getText(R.string.me);
                }else{
                    Contact contact = Cache.getInstance().getContactMap().get(auth);
                    if(contact != null) {
                        userId = contact.getUserId();
                        if (StringUtils.isNotEmpty(contact.getName())) {
                            auth = contact.getName();
                        } else {
                            auth = contact.getEmail();
                        }
                    }else{
                        auth = taskComment.getAuthorEmail();
                    }
                }
                // The avatar URL is the API base URL, then "avatars/", then the resolved userId,
                // loaded with Picasso into the avatar view's image.
                Picasso.with(getContext()).load(String.format("%s%s%s", ApiConfig.getBaseUrl(), "avatars/",userId)).into(avatarView.getSenderAvatarIV());
                authTV.setText(auth);
                postTV.setText(taskComment.formatPostTime());
                contentTV.setText(taskComment.getContent());

            }
        }
    }

    /*
* add subtask
* */
    private class OnAddSubTaskDoneListener implements NoEnterEditText.OnDoneListener {

        /**
         * The done key on the add-subtask field commits its text as a new subtask.
         */
        @Override
        public void done(EditText v) {
            onSaveSubTaskClick(v);
        }
    }

    private class OnAddSubTaskFocusListener implements View.OnFocusChangeListener {

        public OnAddSubTaskFocusListener() {
            super();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus commits the field's text too, so the user does not have to press done.
            if (!hasFocus) {
                onSaveSubTaskClick((EditText) v);
            }
        }
    }

    private class OnAddSubTaskClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // For non-Pro users a tap clears focus and shows the Pro-only dialog instead of
            // letting them add a subtask.
            if (UserUtils.isNotPro()) {
                v.clearFocus();
                AlertDialogUtils.showJustForProDialog(getParentActivity());
            }
        }
    }

    @Override
    public void onFragmentDestroy() {
        // The presenter is detached before the base class tears the fragment down.
        presenter.detachView();
        super.onFragmentDestroy();
    }
}
