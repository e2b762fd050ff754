/*
 * Covers the goals list, its form, completing and deleting a goal, and a goal's detail screen.
 * setUp seeds an open goal with an open project and task, and a completed goal. Completing or
 * deleting asks through a dialog whose buttons lead to different results for the goal's open
 * projects and tasks. Each test checks both DataManager and the rows on screen.
 */
package im.doit.ui.Fragments.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;

import java.util.Calendar;

/**
 * Goals, opened from the drawer: Health has the open project Run and the open task Stretch;
 * Old is completed.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        dm.saveGoal(goal("g1", "Health"));
        Goal old = goal("g2", "Old");
        // A completed timestamp is enough to make Old completed, which keeps it off the list.
        old.setCompleted(Calendar.getInstance());
        dm.saveGoal(old);
        Project run = new Project();
        run.setUuid("p1");
        run.setName("Run");
        run.setStatus("active");
        run.setGoal("g1");
        dm.saveProject(run);
        Fixtures.saveTasks("\"title\":\"Stretch\",\"attribute\":\"next\",\"goal\":\"g1\"");
        // The store is seeded before the activity is built, so the first render sees it.
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.drawer(activity, BoxType.goals);
    }

    /**
     * Fills only uuid and name; anything more is set by the caller.
     */
    private static Goal goal(String uuid, String name) {
        Goal goal = new Goal();
        goal.setUuid(uuid);
        goal.setName(name);
        return goal;
    }

    @Test
    public void listShowsLiveGoalsAndFormEditsAndCreatesButRefusesEmptyAndExistingNames() {
        // One row: Health, with Old filtered out as completed.
        assertEquals(1, Screens.count(activity));
        Screens.edit(activity, 0);
        assertEquals("Health", ((GoalFragment) Screens.top(activity)).titleET.getText().toString());
        assertTrue(Screens.save(activity, "Fitness"));
        assertEquals("Fitness", dm.loadGoal("g1").getName());
        Screens.back(activity);

        Screens.add(activity);
        assertFalse(Screens.save(activity, " "));
        // Fitness is now the renamed Health, so it counts as an existing name.
        assertFalse(Screens.save(activity, "Fitness"));
        assertTrue(Screens.save(activity, "Sleep"));
        assertNotNull(dm.findGoalByName("Sleep"));
        assertEquals(2, Screens.count(activity));
        // the new goal is known to the screens at once: its detail screen shows a task added there
        Screens.open(activity, 1);
        assertEquals("Sleep", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        assertTrue(Screens.save(activity, "Nap"));
        // On the detail screen row 1 exists once Nap is saved, so the new task is listed under
        // Sleep.
        assertNotNull(Screens.row(activity, 1));
    }

    @Test
    public void completeFromTheRowCompletesOpenProjectsAndTasksWhenAsked() {
        Screens.row(activity, 0).findViewById(R.id.complete_btn).performClick();
        // On the row, the positive answer completes the goal together with its open project and
        // task.
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadGoal("g1").isCompleted());
        assertTrue(dm.loadProject("p1").isCompleted());
        // Zero confirms that Stretch was closed too, not only Run.
        assertEquals(0, dm.countNotCompletedTasksAndProjectByGoal("g1"));
        // The completed goal leaves the list.
        assertEquals(0, Screens.count(activity));
    }

    @Test
    public void completeInTheFormTrashesOpenProjectsAndTasksAndReopens() {
        Screens.edit(activity, 0);
        View complete = Screens.view(activity, R.id.complete_btn);
        complete.performClick();
        // In the form the negative answer still completes the goal, but it trashes the open
        // project instead of completing it.
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dm.loadGoal("g1").isCompleted());
        assertTrue(dm.loadProject("p1").isTrashed());
        assertEquals(0, dm.countNotCompletedTasksAndProjectByGoal("g1"));
        // A second tap on the same button reopens the goal with no dialog.
        complete.performClick();
        assertFalse(dm.loadGoal("g1").isCompleted());
    }

    @Test
    public void swipeDeleteTrashesGoalWithItsProjectsAndTasksOnlyWhenConfirmed() {
        Screens.row(activity, 0).findViewById(R.id.btDelete).performClick();
        // The negative answer cancels: the goal stays untrashed and keeps its row.
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dm.loadGoal("g1").isTrashed());
        assertEquals(1, Screens.count(activity));
        Screens.row(activity, 0).findViewById(R.id.btDelete).performClick();
        // The positive answer trashes the goal and carries the trash to Run and Stretch.
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadGoal("g1").isTrashed());
        assertTrue(dm.loadProject("p1").isTrashed());
        assertEquals(0, dm.countNotCompletedTasksAndProjectByGoal("g1"));
        assertEquals(0, Screens.count(activity));
    }

    @Test
    public void detailListsProjectsAndTasksAndAddsOneToTheGoal() {
        Screens.open(activity, 0);
        // Stretch under "Next", Run under "Active projects"
        assertEquals(4, Screens.count(activity));
        assertEquals("Health", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        assertTrue(Screens.save(activity, "Walk"));
        // The task saved from the detail screen joins Stretch under g1.
        assertEquals(2, dm.findTasksByGoal("g1").size());
    }
}
