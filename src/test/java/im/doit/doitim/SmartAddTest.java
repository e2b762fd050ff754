/*
 * Drives SmartAddActivity end to end: each test builds the activity, types one line into its title
 * field and taps the add button, then checks the result through DataManager. The first test opens
 * the activity through the intent inside the ongoing notification that StartActivity posts. It
 * expects the line to be split into a title, a start day and a context. The second test expects a
 * blank line to leave the activity open and the inbox empty.
 */
package im.doit.doitim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.utils.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class SmartAddTest {

    /**
     * Each test starts from reset fixtures and a signed-in user, so the lookups and counts see
     * only what the test itself saves.
     */
    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
    }

    private SmartAddActivity add(Intent intent, String line) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the title field is looked up.
        SmartAddActivity activity = Robolectric.buildActivity(SmartAddActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(android.R.id.content).findViewById(R.id.title)).setText(line);
        activity.findViewById(R.id.smart_add_btn).performClick();
        return activity;
    }

    @Test
    public void lineWithDateAndContextFromOngoingNotificationSavesTask() {
        TaskContext office = new TaskContext();
        office.setUuid(UUID.randomUUID().toString());
        office.setName("office");
        DataManager.getInstance().saveTaskContext(office);
        // Starting StartActivity is what posts the notification read just below; without it there
        // is nothing to look up.
        Robolectric.buildActivity(StartActivity.class).setup();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSavedIntent unwraps the notification's PendingIntent, so SmartAddActivity is opened
        // with whatever extras that notification carries.
        Intent intent = shadowOf(shadowOf(manager).getNotification(0x15).contentIntent).getSavedIntent();

        assertTrue(add(intent, "Call Bob tomorrow @office").isFinishing());
        // get(0) needs the saved task to be filed under the stored context; an empty list means
        // "@office" was not matched to it.
        Task task = DataManager.getInstance().findTasksByTaskContext(office.getUuid()).get(0);
        assertEquals("Call Bob", task.getTitle());
        assertEquals(0, DateUtils.diffDay(task.getStartAt(), DateUtils.startOfTomorrow()));
    }

    @Test
    public void emptyLineSavesNothing() {
        assertFalse(add(null, " ").isFinishing());
        assertEquals(0, DataManager.getInstance().countInboxTask());
    }
}
