package im.doit.doitim;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Fragments.welcome.WelcomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutStartShowsWelcome() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        BaseFragment top = Screens.top(activity);
        assertTrue(top instanceof WelcomeFragment);
    }
}
