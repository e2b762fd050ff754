/*
 * Covers the contexts list, its edit form, swipe delete and a context's detail screen. setUp seeds
 * a store where the context Home is linked by uuid to one project and one task. Each test drives a
 * real StartActivity through Screens helpers and then checks both the rows shown and what
 * DataManager holds. The delete test also checks the queued change log.
 */
package im.doit.ui.Fragments.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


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
import im.doit.doitim.data.model.BoxSetting;

/** Contexts, opened from the bottom navigation: Home holds the task Clean and the project Move. */
@RunWith(RobolectricTestRunner.class)
public class ContextsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        // The store is filled before the activity is built, so the first render of the list
        // already sees Home.
        dm = DataManager.getInstance();
        TaskContext home = new TaskContext();
        home.setUuid("c1");
        home.setName("Home");
        dm.saveTaskContext(home);
        Project move = new Project();
        move.setUuid("p1");
        move.setName("Move");
        // The link is by uuid c1, not by the name Home.
        move.setContext("c1");
        dm.saveProject(move);
        // saveTasks takes the inner fields of a task's JSON; here the task is linked to c1.
        Fixtures.saveTasks("\"title\":\"Clean\",\"attribute\":\"next\",\"context\":\"c1\"");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tab(activity, BoxSetting.ITEM_ID_CONTEXTS);
    }

    @Test
    public void listShowsContextsAndFormEditsAndCreatesButRefusesEmptyAndExistingNames() {
        assertEquals(1, Screens.count(activity));
        Screens.edit(activity, 0);
        assertEquals("Home", ((TaskContextFragment) Screens.top(activity)).titleET.getText().toString());
        // Saving renames the existing record: the uuid c1 now carries Office.
        assertTrue(Screens.save(activity, "Office"));
        assertEquals("Office", dm.loadTaskContext("c1").getName());
        Screens.back(activity);

        Screens.add(activity);
        assertFalse(Screens.save(activity, " "));
        // After the rename Office is taken, so it is refused just as a blank name is.
        assertFalse(Screens.save(activity, "Office"));
        assertTrue(Screens.save(activity, "Errands"));
        assertNotNull(dm.findContextByName("Errands"));
        assertEquals(2, Screens.count(activity));
        // the new context is known to the screens at once: a task added on its detail screen shows it
        Screens.open(activity, 1);
        // Row 0 is Office, so row 1 is the new Errands.
        assertEquals("Errands", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        // The new-task form opened on this detail screen starts with Errands filled in.
        assertEquals("Errands", Screens.content(activity, R.id.context));
    }

    /** Its tasks and projects lose a deleted context, and each change is queued for upload. */
    @Test
    public void swipeDeleteUnlinksItsTasksAndProjects() {
        Screens.row(activity, 0).findViewById(R.id.btDelete).performClick();
        // Delete only marks the record: it still loads, with a deleted value set.
        assertNotNull(dm.loadTaskContext("c1").getDeleted());
        assertEquals(0, dm.findTasksByTaskContext("c1").size());
        assertNull(dm.loadProject("p1").getContext());
        // Deleted contexts drop out of the list.
        assertEquals(0, Screens.count(activity));
        // setUp's task save adds no entry. Deleting queues the task and project updates before the
        // context delete.
        assertEquals("[context create, project create, task update, project update, context delete]", Fixtures.logs());
    }

    @Test
    public void detailListsTasksAndAddsOneToTheContext() {
        Screens.open(activity, 0);
        assertEquals(2, Screens.count(activity));
        assertEquals("Home", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        assertTrue(Screens.save(activity, "Cook"));
        // The task saved from the detail screen is stored under c1 next to Clean.
        assertEquals(2, dm.findTasksByTaskContext("c1").size());
    }
}
