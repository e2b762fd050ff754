package im.doit.ui.Fragments.task;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Task;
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
        long now = System.currentTimeMillis(), day = 86400000L;
        Fixtures.saveTasks(task("inbox", "inbox", ""), task("today", "plan", ",\"start_at\":" + now),
                task("next", "next", ""), task("someday", "noplan", ""), task("waiting", "waiting", ""),
                task("tomorrow", "plan", ",\"start_at\":" + (DateUtils.startOfTomorrowMills() + day / 2)),
                task("scheduled", "plan", ",\"start_at\":" + (DateUtils.startOfTodayMillis() + 5 * day)),
                task("completed", "next", ",\"completed\":" + now), task("trash", "next", ",\"trashed\":" + now));
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerOpensEachBox() throws Exception {
        ListView drawer = (ListView) ((ViewGroup) Screens.layout(activity).getParent()).getChildAt(1);
        List<String> opened = new ArrayList<>();
        for (int i = 1; i < drawer.getCount(); i++) {
            String type = ((Box) drawer.getAdapter().getItem(i)).getType().name();
            if (drawer.getAdapter().isEnabled(i) && !type.matches("projects|goals|contexts")) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                assertEquals(type, App.currentBox().getType().name());
                assertEquals(singletonList(type), titles());
                opened.add(type);
            }
        }
        assertEquals("[next, tomorrow, scheduled, someday, waiting, completed, trash]", opened.toString());
    }

    @Test
    public void bottomNavigationOpensInboxAndToday() throws Exception {
        assertEquals(singletonList("today"), titles());
        ViewGroup tabs = list().getBottomNavigation();
        tabs.getChildAt(0).performClick();
        assertEquals(singletonList("inbox"), titles());
        tabs.getChildAt(1).performClick();
        assertEquals(singletonList("today"), titles());
    }

    private static String task(String title, String attribute, String more) {
        return "\"title\":\"" + title + "\",\"attribute\":\"" + attribute + "\",\"created\":1" + more;
    }

    private TaskListFragment list() {
        return (TaskListFragment) Screens.top(activity);
    }

    /** Titles of the tasks the list's adapter holds, group rows left out. */
    @SuppressWarnings("unchecked")
    private List<String> titles() throws Exception {
        Field field = TaskRecyclerViewAdapter.class.getDeclaredField("items");
        field.setAccessible(true);
        List<String> titles = new ArrayList<>();
        for (BaseEntityWithPos item : (List<BaseEntityWithPos>) field.get(list().adapter)) {
            if (item.isTask() && !item.isGroup()) {
                titles.add(((Task) item).getTitle());
            }
        }
        return titles;
    }
}
