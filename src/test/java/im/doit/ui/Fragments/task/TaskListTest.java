/*
 * Tests the Today list's overflow menu and row actions. setUp saves two all-day tasks starting
 * now: "Report", with priority 3 and tag "work", and untagged "Milk". It keeps Report's uuid for
 * the tests. overflow opens the action bar's popup menu and runs the entry whose title matches.
 * pick taps a row of the newest list dialog by its text. Row counts from Screens.count include the
 * group header, so both tasks under one header make 3.
 */
package im.doit.ui.Fragments.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.ui.helper.utils.BoxUtils;

/** The Today list with a high-priority task tagged "work" and an untagged one. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    private DataManager dm;
    private StartActivity activity;
    private String uuid;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        long now = System.currentTimeMillis();
        Fixtures.saveTasks("\"title\":\"Report\",\"attribute\":\"plan\",\"all_day\":true,\"priority\":3,\"tags\":[\"work\"],\"start_at\":" + now,
                "\"title\":\"Milk\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":" + now);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The load order is not relied on; the loop keeps only Report's uuid.
        for (Task task : dm.loadTasks(BoxType.today)) {
            uuid = "Report".equals(task.getTitle()) ? task.getUuid() : uuid;
        }
    }

    /** Opens the overflow menu of the list's action bar and taps the entry with the text. */
    private void overflow(int text) {
        Screens.done(activity);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Entries are matched by their shown title, then run through the menu by item id with
            // no flags.
            if (activity.getString(text).equals(menu.getItem(i).getTitle().toString())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
    }

    /** Taps the row of the list dialog shown last whose text is the given one. */
    private void pick(String text) {
        ListView view = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (int i = 0; i < view.getCount(); i++) {
            // Group-by rows hold GroupByType values shown through their string resource, so those
            // are compared by that string. Other rows, such as tags, are compared as they are.
            if (text.equals(view.getItemAtPosition(i) instanceof GroupByType
                    ? activity.getString(((GroupByType) view.getItemAtPosition(i)).getName()) : view.getItemAtPosition(i))) {
                // Passes a row view freshly built by the adapter, as a real tap would.
                view.performItemClick(view.getAdapter().getView(i, null, view), i, 0);
            }
        }
    }

    /** The text of the group header at the adapter position. */
    private String header(int position) {
        return ((TextView) Screens.row(activity, position).findViewById(R.id.group_name)).getText().toString();
    }

    @Test
    public void tagFilterNarrowsTheList() {
        // one group header and the two tasks
        assertEquals(3, Screens.count(activity));
        overflow(R.string.tag_filter);
        pick("work");
        // A tag choice takes effect only after OK. The Untagged and All picks below apply at once,
        // as their counts show.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // The header and Report.
        assertEquals(2, Screens.count(activity));
        overflow(R.string.tag_filter);
        pick(activity.getString(R.string.untagged));
        // The header and Milk.
        assertEquals(2, Screens.count(activity));
        overflow(R.string.tag_filter);
        pick(activity.getString(R.string.all));
        assertEquals(3, Screens.count(activity));
    }

    @Test
    public void groupByPriorityIsStoredAndRegroupsTheList() {
        overflow(R.string.group_by);
        pick(activity.getString(GroupByType.priority.getName()));
        // The grouping is stored on the box, and that logs a single box update.
        assertEquals(GroupByType.priority, dm.loadBox(App.currentBox().getUuid()).getGroupBy());
        assertEquals("[box update]", Fixtures.logs());
        // Positions 0 and 1 are the High header and Report; position 2 is the None header above
        // Milk.
        assertEquals(activity.getString(R.string.priority_high), header(0));
        assertEquals(activity.getString(R.string.priority_none), header(2));
        // The box's default grouping now reads back the stored choice.
        assertEquals(GroupByType.priority, BoxUtils.getDefaultGroupBy(App.currentBox()));
    }

    @Test
    public void rowOpensTheTaskOnATapNotADragAndDoneSavesTheEdit() {
        // A touch that moves 400 pixels counts as a drag and leaves the list showing; an offset of
        // 0 is a tap.
        Screens.touch(activity, 1, -400);
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        Screens.touch(activity, 1, 0);
        assertEquals("Report", ((TaskFragment) Screens.top(activity)).mTitleET.getText().toString());
        assertTrue(Screens.save(activity, "Weekly report"));
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        assertEquals("Weekly report", dm.loadTask(uuid, null).getTitle());
        assertEquals("[task update]", Fixtures.logs());
    }

    @Test
    public void rowCheckboxCompletesTheTask() {
        ViewGroup cell = Screens.row(activity, 1).findViewById(R.id.smContentView);
        // The content cell's second child is the row's completion checkbox.
        cell.getChildAt(1).performClick();
        assertTrue(dm.loadTask(uuid, null).isCompleted());
        assertEquals("[task complete]", Fixtures.logs());
        // Report leaves the list, leaving the header and Milk.
        assertEquals(2, Screens.count(activity));
    }

    @Test
    public void swipeMenuDeleteTrashesTheTask() {
        // The delete button of the swipe menu is clicked directly, without a swipe.
        Screens.row(activity, 1).findViewById(R.id.btDelete).performClick();
        assertTrue(dm.loadTask(uuid, null).isTrashed());
        assertEquals("[task trash]", Fixtures.logs());
        assertEquals(2, Screens.count(activity));
    }
}
