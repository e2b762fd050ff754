package im.doit.ui.Fragments.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import im.doit.ui.ActionBar.BaseFragment;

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
    public void welcomeOpensSignInAndSignUp() {
        button(0).performClick();
        assertEquals(LoginFragment.class, top().getClass());
        activity.onBackPressed();
        assertTrue(top() instanceof WelcomeFragment);
        button(1).performClick();
        assertEquals(SignupFragment.class, top().getClass());
        assertEquals(activity.getString(R.string.sign_up), ((TextView) view(R.id.login_btn)).getText().toString());
    }

    @Test
    public void shortUserNameOrPasswordIsRefused() {
        button(0).performClick();
        enter("abc", "secret1");
        assertEquals(activity.getString(R.string.invalid_username), error(R.id.email_til));
        enter("tester", "12345");
        assertEquals(activity.getString(R.string.invalid_password), error(R.id.password_til));
        activity.onBackPressed();

        button(1).performClick();
        enter("abc", "secret1");
        assertEquals(activity.getString(R.string.invalid_username), ((TextView) view(R.id.errorView)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.errorView).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private BaseFragment top() {
        return Screens.top(activity);
    }

    private View view(int id) {
        return top().findViewById(id);
    }

    private View button(int index) {
        return ((ViewGroup) top().getFragmentView()).getChildAt(index);
    }

    private void enter(String username, String password) {
        ((TextView) view(R.id.username)).setText(username);
        ((TextView) view(R.id.password)).setText(password);
        view(R.id.login_btn).performClick();
    }

    private String error(int layoutId) {
        return String.valueOf(((TextInputLayout) view(layoutId)).getError());
    }
}
