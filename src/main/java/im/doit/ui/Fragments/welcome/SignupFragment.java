/*
 * Reuses the whole LoginFragment form and then adjusts it. onCreateView retitles the action bar
 * and attaches its own LoginPresenter. bindView relabels the shared button and points it at
 * onSignupClick. onFragmentDestroy detaches that presenter before the base teardown.
 */
package im.doit.ui.Fragments.welcome;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.ui.presenters.welcome.LoginPresenter;

/**
 * Sign-up screen: the sign-in form with its server choice, whose button registers the account
 * before signing in with it.
 */
public class SignupFragment extends LoginFragment {

    private LoginPresenter presenter;

    @Override
    protected void onCreateView(Context context) {
        super.onCreateView(context);
        actionBar.setTitle(context.getString(R.string.sign_up));
        presenter = new LoginPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        super.bindView(context);
        Button signupButton = (Button) findViewById(R.id.login_btn);
        signupButton.setText(R.string.sign_up);
        // Runs after super.bindView, so this listener replaces the sign-in one on the same button,
        // since a View holds a single click listener.
        signupButton.setOnClickListener(v -> onSignupClick());
    }

    /**
     * The same length rules as the sign-in button.
     */
    private void onSignupClick() {
        String username = ((TextView) findViewById(R.id.username)).getText().toString();
        String password = ((TextView) findViewById(R.id.password)).getText().toString();
        // The username is checked first, so with "abc" and "12345" only the username error shows.
        if (username.length() < 4) {
            showError(getString(R.string.invalid_username));
        } else if (password.length() < 6) {
            showError(getString(R.string.invalid_password));
        } else {
            presenter.signup(username, password);
        }
    }

    @Override
    public void onFragmentDestroy() {
        presenter.detachView();
        super.onFragmentDestroy();
    }
}
