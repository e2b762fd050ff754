/*
 * Exercises DataManager's write rules on Robolectric's SQLite. Each check reads results back in
 * two ways: as stored rows, and as the pending op log that Fixtures.logs() prints as entries such
 * as "task create". The helper task() builds a task without saving it, and gives it a start day
 * and the plan attribute only when a start is passed. The helper context() saves a named context
 * with a random uuid. The repeat tests compare instance keys with DateUtils.formatRepeatNo for the
 * day that was asked for.
 */
package im.doit.doitim.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.UUID;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.api.model.OpLog.OpType;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.DateUtils;

/** The rules of DataManager and DatabaseHelper that the jobs rest on, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private DataManager dm;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        dm = DataManager.getInstance();
    }

    /** Completing a task, project or goal that is not stored writes nothing. */
    @Test
    public void completingMissingItemsWritesNothing() {
        // Every call names something that is not stored: the "missing" uuids and a null goal uuid.
        // loadProject and loadGoal results are passed on as they are, so the complete methods
        // receive whatever a failed load returns.
        dm.completeTask("missing", null);
        dm.completeProject(dm.loadProject("missing"));
        dm.completeGoal(dm.loadGoal(null));
        assertEquals("[]", Fixtures.logs());
    }

    /** Edits waiting for upload share one update log. */
    @Test
    public void editingTaskTwiceKeepsOneUpdateLog() {
        Task task = task("Draft", null);
        dm.saveTask(task, null);
        // Reloaded so that both edits act on the stored copy.
        task = dm.loadTask(task.getUuid(), null);
        task.setTitle("Final");
        dm.updateTask(task, OpType.update);
        task.setNotes("twice");
        dm.updateTask(task, OpType.update);
        // The later edit still reaches the row, while the log count below stays at a single update
        // entry.
        assertEquals("twice", dm.loadTask(task.getUuid(), null).getNotes());
        assertEquals("[task create, task update]", Fixtures.logs());
    }

    /** New items go one gap after the last position handed out, so they sort after it. */
    @Test
    public void newItemsGoAfterTheLastPosition() {
        Task first = task("1", null), second = task("2", null);
        first.initPos();
        dm.saveTask(first, null);
        // second gets its position only after first is saved, so it is placed after first's.
        second.initPos();
        assertTrue(second.getPos() > first.getPos());
        TaskContext a = context("a"), b = context("b");
        // Contexts are given positions when they are saved, so a, saved first, sorts before b.
        assertTrue(dm.loadTaskContext(b.getUuid()).getPos() > dm.loadTaskContext(a.getUuid()).getPos());
    }

    /** An instance is built once, on a day the rule gives; none on a day it skips, a past day or for an unknown task. */
    @Test
    public void repeatingTaskBuildsEachInstanceOnceOnItsDaysOnly() {
        Task master = task("Run", DateUtils.startOfToday());
        // A daily rule with cycle 2 starting today makes the task due today and on the day after
        // tomorrow, while tomorrow is skipped.
        master.setRepeater(App.json().deserialize("{\"mode\":\"daily\",\"daily\":{\"cycle\":2}}", Repeater.class));
        dm.saveTask(master, null);
        Calendar yesterday = DateUtils.startOfToday(), dayAfter = DateUtils.startOfTomorrow();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        // Three null results: tomorrow is an off day of the cycle, yesterday is in the past, and
        // "missing" is no task.
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), DateUtils.startOfTomorrowMills()));
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), yesterday.getTimeInMillis()));
        assertNull(dm.buildAndSaveRepeatInstances("missing", System.currentTimeMillis()));

        String no = DateUtils.formatRepeatNo(dayAfter);
        // The instance's repeat number is the formatted day; loadTask uses it below together with
        // the master's uuid as the key.
        assertEquals(no, dm.buildAndSaveRepeatInstances(master.getUuid(), dayAfter.getTimeInMillis()).getRepeatNo());
        Task stored = dm.loadTask(master.getUuid(), no);
        assertEquals("Run", stored.getTitle());
        assertEquals(0, DateUtils.diffDay(dayAfter, stored.getStartAt()));
        assertEquals("[task create, task create]", Fixtures.logs());
        // The second create entry belongs to the instance, and its extra id is the repeat number.
        assertEquals(no, Fixtures.opLogs().get(1).getExtraId());
        // Asking for the same day again returns null, because that instance already exists.
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), dayAfter.getTimeInMillis()));
    }

    /** Every second week counts calendar weeks: six days on, in the next week, is skipped; thirteen days on is due. */
    @Test
    public void everySecondWeekSkipsTheNextCalendarWeek() {
        Calendar start = DateUtils.getDoitStartOfThisWeek(Calendar.getInstance());
        start.add(Calendar.DAY_OF_MONTH, 2);
        Calendar nextWeek = DateUtils.copyDate(start), weekAfter = DateUtils.copyDate(start);
        // start + 6 is the second day of the next calendar week (week start + 8); start + 13 is
        // that weekday of the week after (week start + 15).
        nextWeek.add(Calendar.DAY_OF_MONTH, 6);
        weekAfter.add(Calendar.DAY_OF_MONTH, 13);
        Task master = task("Swim", start);
        master.setRepeater(App.json().deserialize("{\"mode\":\"weekly\",\"weekly\":{\"cycle\":2,\"days\":["
                + (nextWeek.get(Calendar.DAY_OF_WEEK) - 1) + "]}}", Repeater.class));
        dm.saveTask(master, null);
        assertNull(dm.buildAndSaveRepeatInstances(master.getUuid(), nextWeek.getTimeInMillis()));
        assertEquals(DateUtils.formatRepeatNo(weekAfter),
                dm.buildAndSaveRepeatInstances(master.getUuid(), weekAfter.getTimeInMillis()).getRepeatNo());
    }

    private static Task task(String title, Calendar start) {
        Task task = TaskUtils.createTask(null, null, null, null);
        task.setTitle(title);
        if (start != null) {
            task.setAttribute(Attribute.plan);
            task.setStartAt(start);
        }
        return task;
    }

    private TaskContext context(String name) {
        TaskContext context = new TaskContext();
        context.setUuid(UUID.randomUUID().toString());
        context.setName(name);
        dm.saveTaskContext(context);
        return context;
    }
}
