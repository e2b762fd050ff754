package im.doit.doitim;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.Fragments.welcome.WelcomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Fixtures.reset();
    }

    @Test
    public void loggedOutStartShowsWelcome() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(Screens.top(activity) instanceof WelcomeFragment);
    }

    @Test
    public void loggedInStartShowsTaskList() {
        Fixtures.signIn();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
    }
}
