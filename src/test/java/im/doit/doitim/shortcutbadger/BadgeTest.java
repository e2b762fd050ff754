/*
 * Checks that starting StartActivity broadcasts a launcher badge count for this package. It saves
 * one all-day task planned for now and one inbox task, and expects the count to be 1.
 */
package im.doit.doitim.shortcutbadger;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.stream.Collectors;

import im.doit.doitim.Fixtures;
import im.doit.doitim.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
    }

    @Test
    public void resumeShowsTodaysCountOnTheIcon() {
        long now = System.currentTimeMillis();
        // Each string holds a task's JSON fields without braces, in the form Fixtures.saveTasks
        // takes them.
        Fixtures.saveTasks("\"title\":\"Today\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":" + now,
                "\"title\":\"Inbox\",\"attribute\":\"inbox\"");
        Robolectric.buildActivity(StartActivity.class).setup();
        List<Intent> badges = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> DefaultBadger.ACTION_BADGE_COUNT_UPDATE.equals(i.getAction())).collect(Collectors.toList());
        // Of all the badge broadcasts sent during setup, the last one is the one checked.
        Intent badge = badges.get(badges.size() - 1);
        assertEquals("im.doit.doitim", badge.getStringExtra(Badger.PACKAGENAME));
        assertEquals(1, badge.getIntExtra(Badger.COUNT, -1));
    }
}
