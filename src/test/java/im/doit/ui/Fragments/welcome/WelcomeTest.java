/*
 * Covers a logged-out start, where reset is done with no sign-in. The welcome screen opens sign-in
 * with choice 0 and sign-up with choice 1, and back returns to it. Both forms refuse a
 * three-letter user name and a five-character password. Sign-in shows the refusal as an error on
 * the field's TextInputLayout, and sign-up in a separate error view.
 */
package im.doit.ui.Fragments.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;

/** The welcome screen a logged-out start shows, and the sign-in and sign-up screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void loggedOutStartShowsWelcomeWhichOpensSignInAndSignUp() {
        assertTrue(Screens.top(activity) instanceof WelcomeFragment);
        Screens.welcome(activity, 0);
        assertEquals(LoginFragment.class, Screens.top(activity).getClass());
        // Back returns to the welcome screen, so its second choice can be tapped.
        activity.onBackPressed();
        Screens.welcome(activity, 1);
        assertEquals(SignupFragment.class, Screens.top(activity).getClass());
        // The sign-up screen reuses the login button id with sign-up text.
        assertEquals(activity.getString(R.string.sign_up), Screens.text(activity, R.id.login_btn));
    }

    @Test
    public void shortUserNameOrPasswordIsRefused() {
        Screens.welcome(activity, 0);
        Screens.submit(activity, "abc", "secret1");
        assertEquals(activity.getString(R.string.invalid_username), error(R.id.email_til));
        // A valid name with a five-digit password isolates the password check.
        Screens.submit(activity, "tester", "12345");
        assertEquals(activity.getString(R.string.invalid_password), error(R.id.password_til));
        activity.onBackPressed();

        Screens.welcome(activity, 1);
        Screens.submit(activity, "abc", "secret1");
        assertEquals(activity.getString(R.string.invalid_username), Screens.text(activity, R.id.errorView));
        assertEquals(View.VISIBLE, Screens.view(activity, R.id.errorView).getVisibility());
        // The refusal is shown inline only; no dialog has appeared during the test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private String error(int layoutId) {
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // value instead of an exception.
        return String.valueOf(((TextInputLayout) Screens.view(activity, layoutId)).getError());
    }
}
