/*
 * Builds the sign-in screen inside a ScrollView, creates a LoginPresenter, attaches itself to it,
 * and lets the user pick a server region and enter credentials. bindView relies on onCreateView
 * having already set presenter, because its click listeners and the default region choice both
 * call it. check() sets up debounced live validation of both fields, and onLoginClick runs
 * stricter local checks before handing the raw text to presenter.login. The public methods
 * showError, needShowProgress, needHideProgress and needFinish let outside code show a server
 * error, toggle a blocking progress dialog, or replace the whole screen stack with the task list.
 */
package im.doit.ui.Fragments.welcome;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.model.ServerType;
import im.doit.doitim.ui.helper.utils.DisplayUtility;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxUtil;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.presenters.welcome.LoginPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class LoginFragment extends BaseFragment{

    private TextInputEditText usernameAccountEditText;
    private TextInputEditText passwordAccountEditText;
    private TextView errorTextView;
    private ProgressDialog progressDialog;
    private Button loginButton;
    private TextInputLayout emailInputLayout;
    private TextInputLayout passwordInputLayout;
    private RadioButton internationalBtn;
    private RadioButton mainlandBtn;

    /**
     * Holds both text-change subscriptions created in check(), so onFragmentDestroy can end them
     * together.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private LoginPresenter presenter;

    @Override
    protected void onCreateView(Context context) {
        fragmentView = new ScrollView(context);
        ScrollView scrollView = ((ScrollView) fragmentView);
        // Stretches the inflated form to the full viewport height when it is shorter than the
        // screen.
        scrollView.setFillViewport(true);
        View contentView = View.inflate(context, R.layout.view_login, null);
        scrollView.addView(contentView, LayoutHelper.createScroll(-1, -2, Gravity.TOP | Gravity.LEFT));
        actionBar.setTitle(context.getString(R.string.sign_in));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only item id -1 is handled here, and it closes this fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        // Created here rather than in bindView, because bindView calls the presenter as soon as
        // the views are found.
        presenter=new LoginPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        usernameAccountEditText = (TextInputEditText) findViewById(R.id.username);
        passwordAccountEditText = (TextInputEditText) findViewById(R.id.password);
        errorTextView = (TextView) findViewById(R.id.errorView);
        emailInputLayout = (TextInputLayout) findViewById(R.id.email_til);
        passwordInputLayout = (TextInputLayout) findViewById(R.id.password_til);
        internationalBtn= (RadioButton) findViewById(R.id.international_cb);
        mainlandBtn  = (RadioButton) findViewById(R.id.mainland_china_cb);

        loginButton = (Button) findViewById(R.id.login_btn);

        internationalBtn.setOnClickListener(v -> {presenter.changeServerClick(ServerType.international);});
        mainlandBtn.setOnClickListener(v->{presenter.changeServerClick(ServerType.china);});
        loginButton.setOnClickListener(v -> {
            onLoginClick();
        });



        // setChecked does not fire the OnClickListener set above, so the presenter is told about
        // the default region directly. Otherwise it would not know the server until the user
        // tapped a button.
        if (AndroidUtilities.maybeChina()) {
            mainlandBtn.setChecked(true);
            presenter.changeServerClick(ServerType.china);
        } else {
            internationalBtn.setChecked(true);
            presenter.changeServerClick(ServerType.international);
        }

        // Runs only after the edit-text fields have been bound, since it subscribes to their text
        // changes.
        check();
    }

    private void check() {
        Observable<CharSequence> emailChangeObservable = RxTextView.textChanges(usernameAccountEditText);
        Observable<CharSequence> passwordChangeObservable = RxTextView.textChanges(passwordAccountEditText);

        // Each keystroke first hides the error right away, then debounce waits for 1000 ms without
        // typing. Example: typing "ab" and pausing produces one onNext with "ab". Empty text is
        // dropped, and observeOn moves delivery back to the main thread so views can be touched.
        Subscription emailSubscription = emailChangeObservable
                .doOnNext(charSequence -> hideEmailError())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter(charSequence -> !TextUtils.isEmpty(charSequence))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        boolean isEmailValid = validateEmail(charSequence.toString());
                        if (!isEmailValid) {
                            showEmailError();
                        } else {
                            hideEmailError();
                        }
                    }
                });

        compositeSubscription.add(emailSubscription);

        // Same pipeline for the password. Example: pausing after "abc12" (5 chars) shows
        // invalid_password, while "abc123" hides it.
        Subscription passwordSubscription =
                passwordChangeObservable
                .doOnNext(charSequence -> hidePasswordError())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter(charSequence -> !TextUtils.isEmpty(charSequence))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        boolean isPasswordValid = validatePassword(charSequence.toString());
                        if (!isPasswordValid) {
                            showPasswordError();
                        } else {
                            hidePasswordError();
                        }
                    }
                });
        compositeSubscription.add(passwordSubscription);

    }

    private boolean validateEmail(String email){
        // Only checks that the text is non-empty; the 4-character minimum is enforced in
        // onLoginClick instead.
        return !TextUtils.isEmpty(email);
    }

    private boolean validatePassword(String password) {
        // More than five characters, which matches the `length() < 6` rejection in onLoginClick.
        return password.length() > 5;
    }

    
    private void hideEmailError() {
        disableError(emailInputLayout);
        // Hides the error child first, then clears the error text.
        emailInputLayout.setError(null);
    }

    private void showPasswordError() {
        enableError(passwordInputLayout);
        passwordInputLayout.setError(getString(R.string.invalid_password));
    }

    private void hidePasswordError() {
        disableError(passwordInputLayout);
        passwordInputLayout.setError(null);
    }

    // The error view, when present, is the layout's second child.
    private void enableError(TextInputLayout layout) {
        // With any child count other than two, visibility is left alone and only the setError call
        // in the caller takes effect.
        if (layout.getChildCount() == 2)
            layout.getChildAt(1).setVisibility(View.VISIBLE);
    }

    private void disableError(TextInputLayout layout) {
        if (layout.getChildCount() == 2)
            layout.getChildAt(1).setVisibility(View.GONE);
    }

    private void showEmailError() {
        enableError(emailInputLayout);
        emailInputLayout.setError(getString(R.string.invalid_username));
    }

    public void showError(String error) {
        // Clearing first makes repeated errors restart the shake instead of leaving it halfway
        // through.
        fragmentView.clearAnimation();
        Animation shake = AnimationUtils.loadAnimation(getParentActivity(), R.anim.shake);
        fragmentView.startAnimation(shake);
        // Stays visible until the next onLoginClick hides it.
        errorTextView.setText(error);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentDestroy() {
        // Ends the debounced subscriptions so no late callback touches views after destruction. It
        // then detaches the presenter and closes any open progress dialog.
        compositeSubscription.unsubscribe();
        RxUtil.unsubscribe(compositeSubscription);
        presenter.detachView();
        needHideProgress();
        super.onFragmentDestroy();
    }

    public void needShowProgress() {
        // A no-op without a live activity or when a dialog already exists, so repeated calls show
        // at most one dialog.
        if (getParentActivity() == null || getParentActivity().isFinishing() || progressDialog != null) {
            return;
        }
        progressDialog = new ProgressDialog(getParentActivity());
        progressDialog.setMessage(getString(R.string.hint_during_login));
        progressDialog.setCanceledOnTouchOutside(false);
        // The user can close it neither by Back nor by an outside tap; only needHideProgress
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void needHideProgress() {
        if (progressDialog != null) {
            // Any exception from dismiss is logged and ignored. The reference is cleared either
            // way, so a later needShowProgress can create a fresh dialog.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                Timber.tag("DOITIM").e(e);
            }
            progressDialog = null;
        }
    }

    /**
     * Called after a successful login. It clears the saved state and then opens the task list with
     * "isLogin" set to true, in place of every screen on the stack.
     */
    public void needFinish() {


        // Wipes the "logininfo2" preferences before leaving this screen.
        clearCurrentState();
        // The task list is to be the only screen, so the screens under this one go first.
        while (parentLayout.fragmentsStack.get(0) != this) {
            // Removes the bottom entry until this fragment sits at index 0. Example: the stack [A,
            // B, Login] loses A, then B, leaving [Login].
            parentLayout.removeFragmentFromStack(parentLayout.fragmentsStack.get(0));
        }
        Bundle args = new Bundle();
        // Passed to TaskListFragment through its constructor arguments.
        args.putBoolean("isLogin", true);
        presentFragment(new TaskListFragment(args), true);
    }

    private void clearCurrentState() {
        SharedPreferences loginInfo = App.get().getSharedPreferences("logininfo2", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = loginInfo.edit();
        // clear() removes every key in this preference file, and commit() writes it synchronously.
        editor.clear();
        editor.commit();
    }


    private void  onLoginClick(){
        String username = usernameAccountEditText.getText().toString();
        String password = passwordAccountEditText.getText().toString();
        // Hides the previous server error before a new attempt.
        errorTextView.setVisibility(View.GONE);
        fragmentView.clearAnimation();

        // The username must have at least 4 characters and the password at least 6. Only the first
        // failing field is reported: a 3-character username with a bad password shakes only the
        // username field.
        if (TextUtils.isEmpty(username) || username.length() < 4) {
            emailInputLayout.clearAnimation();
            Animation shake = AnimationUtils.loadAnimation(getParentActivity(), R.anim.shake);
            emailInputLayout.startAnimation(shake);
            showEmailError();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            passwordInputLayout.clearAnimation();
            Animation shake = AnimationUtils.loadAnimation(getParentActivity(), R.anim.shake);
            passwordInputLayout.startAnimation(shake);
            showPasswordError();
        } else {
            // If the call on the username field returns false, the password field is tried
            // instead.
            if (!DisplayUtility.hideKeyboard(usernameAccountEditText)) {
                DisplayUtility.hideKeyboard(passwordAccountEditText);
            }
            // Reached only after both local checks pass; the presenter gets the text exactly as
            // typed.
            presenter.login(username, password);
        }
    }





}
