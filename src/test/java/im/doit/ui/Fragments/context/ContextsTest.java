package im.doit.ui.Fragments.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.ui.Fragments.task.TaskFragment;

/** Contexts, opened from the bottom navigation (2003): Home holds the task Clean and the project Move. */
@RunWith(RobolectricTestRunner.class)
public class ContextsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        TaskContext home = new TaskContext();
        home.setUuid("c1");
        home.setName("Home");
        dm.saveTaskContext(home);
        Project move = new Project();
        move.setUuid("p1");
        move.setName("Move");
        move.setContext("c1");
        dm.saveProject(move);
        Fixtures.saveTasks("\"title\":\"Clean\",\"attribute\":\"next\",\"context\":\"c1\"");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tab(activity, 2003);
    }

    private TaskContextListFragment list() {
        return (TaskContextListFragment) Screens.top(activity);
    }

    private View row() {
        return Screens.row(list().recyclerView, 0);
    }

    @Test
    public void listShowsContexts() {
        assertEquals(1, list().adapter.getItemCount());
    }

    @Test
    public void createRefusesEmptyAndExistingNamesAndEditRenames() {
        row().findViewById(R.id.smContentView).performClick();
        Screens.top(activity).findViewById(R.id.taskContextItem).performClick();
        TaskContextFragment form = (TaskContextFragment) Screens.top(activity);
        assertEquals("Home", form.titleET.getText().toString());
        form.titleET.setText("Office");
        Screens.done(activity);
        assertEquals("Office", dm.loadTaskContext("c1").getName());
        Screens.back(activity);

        Screens.add(activity);
        form = (TaskContextFragment) Screens.top(activity);
        form.titleET.setText("x");
        form.titleET.setText(" ");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("Office");
        Screens.done(activity);
        assertSame(form, Screens.top(activity));
        form.titleET.setText("Errands");
        Screens.done(activity);
        assertNotNull(dm.findContextByName("Errands"));
        assertEquals(2, list().adapter.getItemCount());
    }

    @Test
    public void swipeDeleteUnlinksItsTasksAndProjects() {
        row().findViewById(R.id.btDelete).performClick();
        assertNotNull(dm.loadTaskContext("c1").getDeleted());
        assertEquals(0, dm.findTasksByTaskContext("c1").size());
        assertNull(dm.loadProject("p1").getContext());
        assertEquals(0, list().adapter.getItemCount());
    }

    @Test
    public void detailListsTasksAndAddsOneToTheContext() {
        row().findViewById(R.id.smContentView).performClick();
        assertEquals(2, ((TaskContextDetailFragment) Screens.top(activity)).adapter.getItemCount());
        assertEquals("Home", ((TextView) Screens.top(activity).findViewById(R.id.taskcontext_title)).getText().toString());
        Screens.add(activity);
        ((TaskFragment) Screens.top(activity)).mTitleET.setText("Cook");
        Screens.done(activity);
        assertEquals(2, dm.findTasksByTaskContext("c1").size());
    }
}
