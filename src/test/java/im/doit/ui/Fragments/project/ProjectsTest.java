/*
 * Covers the projects list, its form, completing and deleting a project, and a project's detail
 * screen. setUp seeds an active project with one open task, an inactive one and a completed one.
 * The list groups projects under headers, so row indexes count headers: Garden is row 1.
 * Completing and deleting ask through dialogs whose buttons decide what happens to the open task.
 * Each test checks both the stored data and the rows.
 */
package im.doit.ui.Fragments.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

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
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.BoxSetting;

import java.util.Calendar;

/**
 * Projects, opened from the bottom navigation: Garden is active with one open task, Attic
 * inactive, Shed completed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private DataManager dm;
    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
        dm.saveProject(project("p1", "Garden", "active"));
        dm.saveProject(project("p2", "Attic", "inactive"));
        Project shed = project("p3", "Shed", "active");
        // A completed timestamp hides Shed from the list even though its status is active.
        shed.setCompleted(Calendar.getInstance());
        dm.saveProject(shed);
        // Dig is the only task, open and linked to Garden.
        Fixtures.saveTasks("\"title\":\"Dig\",\"attribute\":\"next\",\"project\":\"p1\"");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.tab(activity, BoxSetting.ITEM_ID_PROJECTS);
    }

    /**
     * Fills uuid, name and status, the status choosing the list group.
     */
    private static Project project(String uuid, String name, String status) {
        Project project = new Project();
        project.setUuid(uuid);
        project.setName(name);
        project.setStatus(status);
        return project;
    }

    @Test
    public void listShowsLiveProjectsAndFormEditsAndCreatesButRefusesEmptyAndExistingNames() {
        // the active group with Garden, the inactive group with Attic; Shed is completed
        assertEquals(4, Screens.count(activity));
        // Row 0 is the active group header, so row 1 is Garden.
        Screens.edit(activity, 1);
        assertEquals("Garden", ((ProjectFragment) Screens.top(activity)).titleET.getText().toString());
        assertTrue(Screens.save(activity, "Backyard"));
        assertEquals("Backyard", dm.loadProject("p1").getName());
        Screens.back(activity);

        Screens.add(activity);
        assertFalse(Screens.save(activity, " "));
        // Backyard is now Garden's name, so it is refused like the blank one.
        assertFalse(Screens.save(activity, "Backyard"));
        assertTrue(Screens.save(activity, "House"));
        assertNotNull(dm.findProjectByName("House"));
        // Five rows: House adds a row and no new header.
        assertEquals(5, Screens.count(activity));
        // the new project is known to the screens at once: a task added on its detail screen shows it
        Screens.open(activity, 2);
        assertEquals("House", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        // The new-task form opened on House's detail screen starts with House filled in.
        assertEquals("House", Screens.content(activity, R.id.project));
    }

    @Test
    public void completeFromTheRowTrashesOpenTasksWhenAsked() {
        ((ViewGroup) Screens.row(activity, 1).findViewById(R.id.smContentView)).getChildAt(0).performClick();
        // On the row the negative answer completes the project but trashes Dig instead of
        // completing it.
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dm.loadProject("p1").isCompleted());
        assertEquals(1, dm.countTrashedTasksByProject("p1"));
        // Two rows left: the inactive header and Attic.
        assertEquals(2, Screens.count(activity));
    }

    @Test
    public void completeInTheFormCompletesOpenTasksAndReopens() {
        Screens.edit(activity, 1);
        View complete = Screens.view(activity, R.id.complete_btn);
        complete.performClick();
        // In the form the positive answer completes Dig along with the project.
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadProject("p1").isCompleted());
        assertEquals(1, dm.countCompletedByProject("p1"));
        // A second tap on the same button reopens the project with no dialog.
        complete.performClick();
        assertFalse(dm.loadProject("p1").isCompleted());
    }

    @Test
    public void swipeDeleteTrashesProjectAndItsOpenTasksOnlyWhenConfirmed() {
        Screens.row(activity, 1).findViewById(R.id.btDelete).performClick();
        // The negative answer cancels the delete, so all four rows remain.
        Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dm.loadProject("p1").isTrashed());
        assertEquals(4, Screens.count(activity));
        Screens.row(activity, 1).findViewById(R.id.btDelete).performClick();
        // The positive answer trashes the project and Dig with it.
        Screens.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dm.loadProject("p1").isTrashed());
        assertEquals(1, dm.countTrashedTasksByProject("p1"));
        assertEquals(2, Screens.count(activity));
    }

    @Test
    public void detailListsTasksAndAddsOneToTheProject() {
        // Opens Garden, row 1 of the list.
        Screens.open(activity, 1);
        // a group header and the task
        assertEquals(2, Screens.count(activity));
        assertEquals("Garden", Screens.text(activity, R.id.taskcontext_title));
        Screens.add(activity);
        assertTrue(Screens.save(activity, "Plant"));
        // The task saved here is stored under p1 next to Dig.
        assertEquals(2, dm.findTasksByProject("p1").size());
    }
}
