/*
 * Runs one test that walks two tables of expected views and reports every mismatch at once. Each
 * LAYOUTS row is inflated through inflate, and each id and class pair after the layout is handed
 * to check; NAMED rows build their ids at run time from a prefix and an index and go through the
 * same check. check and inflate never throw on a bad layout or a missing view: they append a line
 * to the shared failures list, and the final assertion compares that list, joined, against
 * nothing. setUp must run first, because inflate, name and the id lookup all read the themed
 * context it builds.
 */
package im.doit.doitim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.ui.helper.widget.CheckableRelativeLayout;
import im.doit.doitim.ui.helper.widget.DEditText;
import im.doit.doitim.ui.helper.widget.DRoundedAvatarView;
import im.doit.doitim.ui.helper.widget.DRoundedBitmapImageView;
import im.doit.doitim.ui.helper.widget.DRoundedImageView;
import im.doit.doitim.ui.helper.widget.DSwitch;
import im.doit.doitim.ui.helper.widget.LabelArrowButton;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.ui.helper.widget.LinearLayoutForListView;
import im.doit.doitim.ui.helper.widget.NoEnterEditText;
import im.doit.doitim.ui.helper.widget.SubTaskTitleView;
import im.doit.ui.Cells.CheckBoxCell;
import im.doit.ui.Cells.ProjectCell;
import im.doit.ui.Cells.TaskCell;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout the code inflates, under the app theme, and checks that each id the code
 * looks up is there and of the class the code casts it to. ROOT stands for the inflated root.
 * Widget layouts go through RemoteViews, which also refuses views a home screen cannot show.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Marks a pair that checks the inflated root itself rather than a child found by id. Zero can
     * stand for this because Android resource ids are never zero; getIdentifier also returns zero
     * for a name it cannot find.
     */
    private static final int ROOT = 0;
    /**
     * Short aliases keep the long LAYOUTS rows readable; each one is only ever used as the
     * expected class in a pair.
     */
    private static final Class<?> TV = TextView.class, IB = ImageButton.class, B = Button.class,
            LTV = LabelTextView.class, LAB = LabelArrowButton.class, LSB = LabelSwitchButton.class;

    /**
     * Each row holds a layout id, then pairs of (view id or ROOT, expected class), so the odd
     * indexes are ids and the even indexes after the first are classes. For example,
     * {layout_label_arrow, label, TV, content, TV} yields two checks. The check uses isInstance,
     * so a subclass passes: View.class accepts any view that exists, and AdapterView.class accepts
     * whichever list view a widget layout uses.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.view_goal_form, R.id.complete_btn, ImageView.class, R.id.title, NoEnterEditText.class, R.id.notes, DEditText.class},
        {R.layout.view_taskcontext_detail, R.id.recycler_view, SwipeMenuRecyclerView.class, R.id.taskcontext_title, TV, R.id.taskContextItem, LinearLayout.class},
        {R.layout.view_minglelist, R.id.recycler_view, SwipeMenuRecyclerView.class},
        {R.layout.view_tasklist, R.id.recycler_view, SwipeMenuRecyclerView.class, R.id.refresh_layout, SwipeRefreshLayout.class},
        {R.layout.view_task_form, R.id.sender_wrap, RelativeLayout.class, R.id.sender_name, TV, R.id.sender_avatar, DRoundedAvatarView.class, R.id.title_notes_wrap, RelativeLayout.class, R.id.complete_btn, CheckBoxCell.class, R.id.title, NoEnterEditText.class, R.id.notes, DEditText.class, R.id.subtask_wrap, View.class, R.id.subtask_list, LinearLayoutForListView.class, R.id.subtask_add_wrap, View.class, R.id.add_subtask, SubTaskTitleView.class, R.id.priority_wrap, RelativeLayout.class, R.id.priority, LTV, R.id.time_wrap, LinearLayout.class, R.id.allday, LSB, R.id.start_time, LTV, R.id.deadline, LTV, R.id.project_context_wrap, RelativeLayout.class, R.id.project, LTV, R.id.context, LTV, R.id.tags, LTV, R.id.repeat_reminder_wrap, RelativeLayout.class, R.id.repeat, LTV, R.id.reminder, LTV, R.id.comment_wrap, View.class, R.id.comments_count, TV, R.id.comment_list, LinearLayoutForListView.class, R.id.edit_more, B},
        {R.layout.layout_listview_comment_item, R.id.comment_avatar, DRoundedAvatarView.class, R.id.comment_auth, TV, R.id.comment_post_time, TV, R.id.comment_content, TV},
        {R.layout.widget_task_list_configure, R.id.list_view, ExpandableListView.class},
        {R.layout.widget_badge_configure, R.id.list_view, ExpandableListView.class},
        {R.layout.widget_config_listview_no_group_child_item, R.id.name, TV},
        {R.layout.widget_config_listview_child_item, R.id.name, TV},
        {R.layout.widget_config_listview_group_item, R.id.name, TV},
        {R.layout.view_user_widget_style_settings, R.id.text_size, LTV, R.id.background_color, LTV, R.id.background_alpha, SeekBar.class},
        {R.layout.view_daily_plan_settings, R.id.remind_switch, LSB, R.id.remind_times, RelativeLayout.class, R.id.monday, LAB, R.id.tuesday, LAB, R.id.wednesday, LAB, R.id.thursday, LAB, R.id.friday, LAB, R.id.saturday, LAB, R.id.sunday, LAB},
        {R.layout.view_settings, R.id.my_avatar, DRoundedAvatarView.class, R.id.upgrade_magicstick, ImageView.class, R.id.username, TV, R.id.account_type_message, TV, R.id.upgrade_to_pro, B, R.id.account_info, LAB, R.id.gcal_sync, LAB, R.id.task_mailbox, LTV, R.id.open_smartadd_switch, LSB, R.id.date_and_time_format, LAB, R.id.reminder_settings, LAB, R.id.check_for_update, LTV, R.id.pro_expires_on, LTV, R.id.renew_btn, LAB, R.id.server, LTV, R.id.widget_style, LAB},
        {R.layout.view_user_week_startson_format, R.id.groups, RadioGroup.class, R.id.saturday, RadioButton.class, R.id.sunday, RadioButton.class, R.id.monday, RadioButton.class},
        {R.layout.view_user_time_format, R.id.formats, RadioGroup.class, R.id.hour_time_24, RadioButton.class, R.id.hour_time_12, RadioButton.class},
        {R.layout.view_user_date_format, R.id.formats, RadioGroup.class, R.id.mmddyyyy, RadioButton.class, R.id.ddmmyyyy, RadioButton.class, R.id.yyyymmdd, RadioButton.class},
        {R.layout.view_user_date_and_time_format, R.id.block_1, RelativeLayout.class, R.id.block_2, RelativeLayout.class, R.id.date_format, LAB, R.id.time_format, LAB, R.id.week_starts_on, LAB, R.id.working_hours, LAB},
        {R.layout.view_reminder_settings, R.id.reminder_ringtone, LAB, R.id.reminder_snooze_time, LAB, R.id.reminder_is_show_in_notification, LSB, R.id.daily_plan, LAB, R.id.daily_review, LAB, R.id.remind_me_on_weekends, LSB, R.id.block_2, RelativeLayout.class},
        {R.layout.view_setting_reminder_ringtone, R.id.listView, ListView.class, R.id.vibrate, LSB},
        {R.layout.view_account_info, R.id.my_avatar, DRoundedAvatarView.class, R.id.nickname, LTV, R.id.gender, LTV, R.id.birthday, LTV, R.id.username, LTV, R.id.email, LTV, R.id.logout, TV},
        {R.layout.view_project_form, R.id.complete_btn, CheckBoxCell.class, R.id.title, NoEnterEditText.class, R.id.notes, DEditText.class, R.id.time_wrap, RelativeLayout.class, R.id.start_time, LTV, R.id.deadline, LTV, R.id.project_context_wrap, RelativeLayout.class, R.id.context, LTV},
        {R.layout.view_login, R.id.username, TextInputEditText.class, R.id.password, TextInputEditText.class, R.id.errorView, TV, R.id.email_til, TextInputLayout.class, R.id.password_til, TextInputLayout.class, R.id.international_cb, RadioButton.class, R.id.mainland_china_cb, RadioButton.class, R.id.login_btn, B},
        {R.layout.view_taskcontext_form, R.id.title, NoEnterEditText.class},
        {R.layout.task_item, ROOT, SwipeHorizontalMenuLayout.class, R.id.smContentView, TaskCell.class, R.id.btDelete, TV},
        {R.layout.project_item, ROOT, SwipeHorizontalMenuLayout.class, R.id.smContentView, ProjectCell.class, R.id.btDelete, TV},
        {R.layout.goal_item, ROOT, SwipeHorizontalMenuLayout.class, R.id.complete_btn, ImageView.class, R.id.title, TV, R.id.notes, ImageView.class, R.id.smContentView, CardView.class, R.id.btDelete, TV},
        {R.layout.task_context_item, ROOT, SwipeHorizontalMenuLayout.class, R.id.title, TV, R.id.btDelete, TV, R.id.smContentView, CardView.class},
        {R.layout.layout_listview_group, R.id.group_name, TV, R.id.group_count, TV},
        {R.layout.ringtone_with_listview_item, R.id.name, TV},
        {R.layout.layout_listview_subtask_item, R.id.subtask_complete_btn, ImageView.class, R.id.subtask_edit_title, SubTaskTitleView.class, R.id.subtask_delete_btn, ImageView.class},
        {R.layout.layout_rounded_avatar, R.id.avatar_wrap, View.class, R.id.avatar, DRoundedBitmapImageView.class, R.id.name, TV, R.id.round_border, DRoundedImageView.class},
        {R.layout.layout_start_end_timepicker, R.id.pre_start_btn, IB, R.id.next_start_btn, IB, R.id.start_time, TV, R.id.pre_end_btn, IB, R.id.next_end_btn, IB, R.id.end_time, TV},
        {R.layout.layout_label_arrow, R.id.label, TV, R.id.content, TV},
        {R.layout.layout_label_switch, R.id.label, TV, R.id.switch_btn, DSwitch.class},
        {R.layout.layout_label_textview, R.id.label, TV, R.id.content, TV},
        {R.layout.layout_timepicker, R.id.time, TV},
        {R.layout.layout_datepicker, R.id.datepicker_topbar_btns, View.class, R.id.today_btn, View.class, R.id.tomorrow_btn, View.class, R.id.next_week_btn, View.class, R.id.pre_year_btn, View.class, R.id.next_year_btn, View.class, R.id.pre_month_btn, View.class, R.id.next_month_btn, View.class, R.id.week_bar, LinearLayout.class, R.id.current_month, TV, R.id.bottom_divider, View.class},
        {R.layout.layout_datepicker_week_cell, ROOT, TV},
        {R.layout.layout_datepicker_date_cell, ROOT, CheckableRelativeLayout.class, R.id.date_cell, TV},
        {R.layout.layout_datetimepicker, R.id.content_wrap, LinearLayout.class, R.id.cancel_btn, B, R.id.unset_wrap, LinearLayout.class, R.id.unset_btn, B, R.id.ok_btn, B},
        {R.layout.layout_working_hour_picker, R.id.content_wrap, LinearLayout.class, R.id.close_btn, B},
        {R.layout.layout_plan_review_remind_time_picker, R.id.time, TV, R.id.pre_btn, IB, R.id.next_btn, IB, R.id.close_btn, B},
        {R.layout.dialog_with_single_choice_listview, R.id.title, TV, R.id.cancel_btn, B, R.id.list_view, ListView.class},
        {R.layout.dialog_with_multiple_choice_listview, R.id.title, TV, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.list_view, ListView.class},
        {R.layout.dialog_with_single_choice_linearlayout_for_listview, R.id.title, TV, R.id.cancel_btn, B, R.id.list_view, LinearLayoutForListView.class},
        {R.layout.dialog_with_multiple_choice_linearlayout_for_listview, R.id.title, TV, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.list_view, LinearLayoutForListView.class},
        {R.layout.dialog_with_listview_item, R.id.name, TV},
        {R.layout.dialog_with_listview_add_item, R.id.icon, ImageView.class, R.id.add, NoEnterEditText.class},
        {R.layout.dialog_with_reminders, R.id.title, TV, R.id.add_btn, IB, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.list_view, ListView.class},
        {R.layout.layout_reminder_on_time_item, R.id.reminder_time, TV, R.id.switch_btn, DSwitch.class},
        {R.layout.layout_reminder_relative_item, R.id.up_btn, IB, R.id.down_btn, IB, R.id.reminder_time, TV, R.id.reminder_unit, TV, R.id.switch_btn, DSwitch.class},
        {R.layout.layout_reminder_absolute_item, R.id.reminder_time, TV, R.id.switch_btn, DSwitch.class},
        {R.layout.dialog_with_repeater_daily, R.id.title, TV, R.id.cycle, TV, R.id.unit, TV, R.id.up_btn, IB, R.id.down_btn, IB, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.until_btn, B},
        {R.layout.dialog_with_repeater_weekly, R.id.title, TV, R.id.cycle, TV, R.id.unit, TV, R.id.up_btn, IB, R.id.down_btn, IB, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.until_btn, B, R.id.weekly_day_of_week_wrap, LinearLayout.class},
        {R.layout.dialog_with_repeater_monthly, R.id.title, TV, R.id.cycle, TV, R.id.unit, TV, R.id.up_btn, IB, R.id.down_btn, IB, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.until_btn, B, R.id.monthly_mode, TV, R.id.monthly_date_wrap, LinearLayout.class, R.id.monthly_date, TV, R.id.up_date_btn, IB, R.id.down_date_btn, IB, R.id.monthly_week_wrap, LinearLayout.class, R.id.monthly_week, TV, R.id.monthly_day_of_week, TV, R.id.up_week_btn, IB, R.id.down_week_btn, IB, R.id.up_day_of_week_btn, IB, R.id.down_day_of_week_btn, IB},
        {R.layout.dialog_with_repeater_yearly, R.id.title, TV, R.id.cycle, TV, R.id.unit, TV, R.id.up_btn, IB, R.id.down_btn, IB, R.id.cancel_btn, B, R.id.ok_btn, B, R.id.until_btn, B},
        {R.layout.dialog_for_reminder_item, R.id.title, TV, R.id.task_title, TV, R.id.body, TV, R.id.complete_btn, ImageView.class, R.id.positive_btn, B, R.id.snooze_btn, B, R.id.negative_btn, B},
        {R.layout.activity_smart_add, R.id.title, EditText.class, R.id.smart_add_btn, View.class},
        // RemoteViews layouts; classes follow the RemoteViews calls made on each id.
        {R.layout.widget_add, R.id.rlayout, View.class, R.id.widget_wrap, View.class, R.id.icon, ImageView.class},
        {R.layout.widget_badge, R.id.badge_widget_wrap, View.class, R.id.title, TV, R.id.txtCount, TV},
        {R.layout.widget_calendar, R.id.widget_wrap, View.class, R.id.topbar_bottom_divider, View.class, R.id.week_bottom_divider, View.class, R.id.today_btn, TV, R.id.dayOfWeek, TV, R.id.yearAndMonth, TV, R.id.pre, ImageView.class, R.id.next, ImageView.class, R.id.add, ImageView.class, R.id.list_view, AdapterView.class},
        {R.layout.widget_task_list, R.id.widget_wrap, View.class, R.id.topbar_bottom_divider, View.class, R.id.title, TV, R.id.add, ImageView.class, R.id.list_view, AdapterView.class},
        {R.layout.widget_listview_item, R.id.list_item, View.class, R.id.title, TV, R.id.complete_btn, ImageView.class},
        {R.layout.widget_listview_grouper, R.id.title, TV},
    };

    /** Ids the code builds from a name and an index (DDatePicker, WidgetCalendarProvider). */
    private static final Object[][] NAMED = {
        {R.layout.layout_datepicker, 6, "row_", LinearLayout.class},
        {R.layout.widget_calendar, 7, "cell_", View.class, "week_", TV, "day_", TV, "withtask_", ImageView.class, "selected_", ImageView.class},
    };

    /**
     * Built fresh in setUp and shared by inflation, RemoteViews.apply and every resource-name
     * lookup.
     */
    private Context context;
    /**
     * Collects one line per failed inflation or view, so a single run lists every broken layout
     * instead of stopping at the first. JUnit 4 makes a new instance for each test method, so the
     * list starts empty.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() {
        Fixtures.reset();
        // Wraps the application in the app's theme so that layouts whose attributes resolve
        // against the theme inflate as they would inside the app; without it those lookups could
        // fail and be recorded as inflation errors.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TMessages);
    }

    @Test
    public void everyInflatedLayoutHasTheViewsTheCodeLooksUp() {
        for (Object[] row : LAYOUTS) {
            // A null root means inflate has already recorded why the layout failed.
            View root = inflate((Integer) row[0]);
            // The loop starts at index 1 and steps by two over the (id, class) pairs. The root !=
            // null condition skips the whole row after a failed inflation, so one broken layout
            // adds one failure line, not one line per id.
            for (int i = 1; root != null && i < row.length; i += 2) {
                int id = (Integer) row[i];
                // ROOT is labelled "root" and never passed to name, because looking up the entry
                // name of id zero would throw instead of being recorded as a failure.
                check(row, id == ROOT ? root : root.findViewById(id), id == ROOT ? "root" : name(id), (Class<?>) row[i + 1]);
            }
        }
        // Each NAMED row holds a layout id and a count, then pairs of (name prefix, expected
        // class). Every prefix is combined with each index from 0 to count - 1.
        for (Object[] row : NAMED) {
            View root = inflate((Integer) row[0]);
            // For the datepicker row with count 6, n runs 0..5, giving row_0 through row_5. For
            // the calendar row with count 7, each of its five prefixes is tried for n = 0..6,
            // which is 35 checks.
            for (int n = 0; root != null && n < (Integer) row[1]; n++) {
                for (int i = 2; i < row.length; i += 2) {
                    String name = row[i] + String.valueOf(n);
                    // Resolves the built name to an id the same way code that builds ids from
                    // names does; a name with no matching id returns zero.
                    int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                    // A zero id becomes null rather than a findViewById(0) call, so check reports
                    // the name as "missing".
                    check(row, id == 0 ? null : root.findViewById(id), name, (Class<?>) row[i + 1]);
                }
            }
        }
        // Passes only when no failure was recorded. Otherwise the assertion message shows every
        // failure line, one per line, as the difference from the expected empty text.
        assertEquals("", String.join("\n", failures));
    }

    /**
     * Returns the view that the pairs are looked up in, or null after recording the failure.
     */
    private View inflate(int layout) {
        // A real FrameLayout parent lets the layout root's layout_ attributes be turned into
        // parameters during inflation; it also collects every top-level view of a layout whose
        // root is a merge tag.
        ViewGroup parent = new FrameLayout(context);
        try {
            // Home screen widget layouts are applied through RemoteViews. The widget configure
            // screens (their names contain "config") are ordinary activity layouts, so they fall
            // through to plain inflation.
            if (name(layout).startsWith("widget_") && !name(layout).contains("config")) {
                // Returns the view that apply builds. A view class that RemoteViews refuses raises
                // a RuntimeException, which is caught below and recorded against this layout.
                return new RemoteViews(context.getPackageName(), layout).apply(context, parent);
            }
            // With attachToRoot set to true, the inflated views are added to parent rather than
            // returned on their own.
            LayoutInflater.from(context).inflate(layout, parent, true);
            // One child is the layout's own root, which is what ROOT pairs check. Several
            // children, as a merge layout produces, leave parent as the root to search in.
            return parent.getChildCount() == 1 ? parent.getChildAt(0) : parent;
        } catch (RuntimeException e) {
            // Records the layout's entry name and the exception text, e.g. "widget_badge:
            // <exception>". The layout's ids are then skipped by the caller.
            failures.add(name(layout) + ": " + e);
            return null;
        }
    }

    /**
     * Records a failure unless view is an instance of type. isInstance is false for null, so a
     * missing view and a view of the wrong class both go through this one branch. An example line
     * is "view_login/login_btn: missing, code expects Button".
     */
    private void check(Object[] row, View view, String id, Class<?> type) {
        if (!type.isInstance(view)) {
            failures.add(name((Integer) row[0]) + "/" + id + ": " + (view == null ? "missing" : view.getClass().getName())
                    + ", code expects " + type.getSimpleName());
        }
    }

    /**
     * Turns a resource id into its entry name (e.g. "view_login") for branching and for failure
     * messages. An id with no resource makes getResourceEntryName throw, which is why ROOT and
     * zero ids are kept away from it.
     */
    private String name(int id) {
        return context.getResources().getResourceEntryName(id);
    }
}
