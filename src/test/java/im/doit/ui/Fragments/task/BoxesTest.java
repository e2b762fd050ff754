/*
 * Checks that each box lists exactly the task stored for it. setUp signs in and saves nine tasks.
 * Each task's title is the name of the box it should land in, and its attribute and time fields
 * decide that box. It then starts StartActivity and drains the main looper. One test opens seven
 * boxes from the drawer; the other checks that the start screen is Today and that the bottom
 * navigation switches between Inbox and Today. Both compare the box's task titles, as read by
 * titles(), with a one-element list.
 */
package im.doit.ui.Fragments.task;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.ui.helper.adapter.TaskRecyclerViewAdapter;
import im.doit.doitim.utils.DateUtils;

/** Each box, opened from the drawer or the bottom navigation, lists the one task stored for it. */
@RunWith(RobolectricTestRunner.class)
public class BoxesTest {

    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        // Times are in milliseconds; day is 24 × 60 × 60 × 1000.
        long now = System.currentTimeMillis(), day = 86400000L;
        // The tomorrow task starts at midday tomorrow, away from either midnight. The scheduled
        // task starts five days after the start of today. Completed and trash are "next" tasks
        // with an extra field, yet Next must list only "next", so those fields move a task out of
        // Next.
        Fixtures.saveTasks(task("inbox", "inbox", ""), task("today", "plan", ",\"start_at\":" + now),
                task("next", "next", ""), task("someday", "noplan", ""), task("waiting", "waiting", ""),
                task("tomorrow", "plan", ",\"start_at\":" + (DateUtils.startOfTomorrowMills() + day / 2)),
                task("scheduled", "plan", ",\"start_at\":" + (DateUtils.startOfTodayMillis() + 5 * day)),
                task("completed", "next", ",\"completed\":" + now), task("trash", "next", ",\"trashed\":" + now));
        // setup() runs the activity through create, start and resume, and idling the looper runs
        // the posted loads, so the list is filled before any test reads it.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerOpensEachBox() {
        // Inbox and Today are left out here; the bottom-navigation test covers them.
        for (BoxType type : new BoxType[] {BoxType.next, BoxType.tomorrow, BoxType.scheduled, BoxType.someday,
                BoxType.waiting, BoxType.completed, BoxType.trash}) {
            Screens.drawer(activity, type);
            assertEquals(type, App.currentBox().getType());
            assertEquals(singletonList(type.name()), titles());
        }
    }

    @Test
    public void loggedInStartListsTodayAndBottomNavigationOpensInbox() {
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        assertEquals(singletonList("today"), titles());
        Screens.tab(activity, BoxSetting.ITEM_ID_INBOX);
        assertEquals(singletonList("inbox"), titles());
        Screens.tab(activity, BoxSetting.ITEM_ID_TODAY);
        assertEquals(singletonList("today"), titles());
    }

    private static String task(String title, String attribute, String more) {
        // Builds the inside of a task's JSON object without braces; more is empty or starts with a
        // comma. For example, task("inbox", "inbox", "") gives
        // "title":"inbox","attribute":"inbox","created":1.
        return "\"title\":\"" + title + "\",\"attribute\":\"" + attribute + "\",\"created\":1" + more;
    }

    /** Titles of the tasks the list's adapter holds, group rows left out. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's field named "items" by name, so renaming that field breaks this
        // helper.
        List<BaseEntityWithPos> items = Fixtures.get(((TaskListFragment) Screens.top(activity)).adapter,
                TaskRecyclerViewAdapter.class, "items");
        for (BaseEntityWithPos item : items) {
            // Group headers are entries of the same list, so they are skipped to leave only task
            // titles.
            if (item.isTask() && !item.isGroup()) {
                titles.add(((Task) item).getTitle());
            }
        }
        return titles;
    }
}
