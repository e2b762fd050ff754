/*
 * Runs the start activity under Robolectric to check how ActionBarLayout keeps its fragment stack
 * and which views it holds. Each test presents fragments, goes back or finishes them, then checks
 * the stack size. It then uses assertShown to check that the layout holds only the top fragment's
 * action bar and content, with the expected title on screen. The shows helper searches the view
 * tree depth first for a visible TextView carrying a given text.
 */
package im.doit.ui.ActionBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.ui.Fragments.setting.SettingsFragment;
import im.doit.ui.Fragments.welcome.LoginFragment;
import im.doit.ui.Fragments.welcome.WelcomeFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarLayoutTest {

    @Before
    public void setUp() {
        Fixtures.reset();
    }

    @Test
    public void presentingWithRemoveLastReplacesTheScreenAndWithoutItPushesOne() {
        Fixtures.signIn();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ActionBarLayout layout = Screens.layout(activity);
        BaseFragment taskList = Screens.top(activity);
        SettingsFragment settings = new SettingsFragment();
        // Presenting settings this way replaces the task list: the stack holds settings alone and
        // the old list's view is no longer shown.
        assertTrue(activity.presentFragment(settings, true, false));
        assertEquals(Collections.singletonList(settings), layout.fragmentsStack);
        assertShown(layout, activity.getString(R.string.settings));
        // Child 1 is the content view, so the name is found inside the settings page itself, not
        // in its bar.
        assertTrue(shows(layout.getChildAt(1), "tester"));
        assertFalse(taskList.fragmentView.isShown());

        // The one-argument form pushes instead: the stack grows to two and settings stays on it
        // while its view is hidden.
        layout.presentFragment(new LoginFragment());
        assertEquals(2, layout.fragmentsStack.size());
        assertShown(layout, activity.getString(R.string.sign_in));
        assertFalse(settings.fragmentView.isShown());
    }

    @Test
    public void backAndFinishFragmentReturnToTheScreenBeneath() {
        // There is no signIn here, so the screen under the pushed login page is the welcome
        // screen, whose bar shows the app name.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ActionBarLayout layout = Screens.layout(activity);
        layout.presentFragment(new LoginFragment());
        activity.onBackPressed();
        assertShown(layout, activity.getString(R.string.app_name));
        assertTrue(Screens.top(activity) instanceof WelcomeFragment);

        layout.presentFragment(new LoginFragment());
        // The back arrow of the action bar calls finishFragment.
        Screens.back(activity);
        assertEquals(1, layout.fragmentsStack.size());
        assertShown(layout, activity.getString(R.string.app_name));

        // Back on the last screen finishes the activity and keeps the screen.
        activity.onBackPressed();
        // Finishing leaves the last fragment on the stack; only the activity goes away.
        assertTrue(activity.isFinishing());
        assertEquals(1, layout.fragmentsStack.size());
    }

    /** The layout holds the top screen's action bar, showing the title, above its content. */
    private static void assertShown(ActionBarLayout layout, String title) {
        BaseFragment top = layout.fragmentsStack.get(layout.fragmentsStack.size() - 1);
        // Only two children even with two fragments stacked, so fragments beneath do not keep
        // their views in the layout.
        assertEquals(2, layout.getChildCount());
        assertSame(top.actionBar, layout.getChildAt(0));
        assertSame(top.fragmentView, layout.getChildAt(1));
        // The title doubles as the failure message, so a failing run names the missing title.
        assertTrue(title, shows(top.actionBar, title));
        assertTrue(top.fragmentView.isShown());
    }

    private static boolean shows(View view, String text) {
        // isShown is false when the view or any ancestor is hidden or detached, so this prunes
        // hidden subtrees and every match is on screen.
        if (!view.isShown()) {
            return false;
        }
        // contentEquals compares with any CharSequence, so styled text matches without converting
        // it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The loop condition repeats the instanceof check, so a plain view skips the loop and
        // returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
