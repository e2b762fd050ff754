package im.doit.ui.presenters.welcome;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Register;
import im.doit.doitim.api.model.StandardResponse;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.ServerType;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.service.DoitService;
import im.doit.doitim.utils.PrefUtils;
import im.doit.ui.Fragments.welcome.LoginFragment;
import im.doit.ui.presenters.BasePresenter;

import java.io.IOException;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Signs in on the server chosen with changeServerClick, for LoginFragment and, after registering
 * the account, for SignupFragment. A successful login keeps the credentials, sets the user on App
 * and starts the first full download (a DoitService checkout) before the view opens the task list.
 */
public class LoginPresenter extends BasePresenter<LoginFragment> {

    public void changeServerClick(ServerType type) {
        ApiConfig.changeServerType(type);
        // A built client keeps its base URL, so the next call must build a new one.
        App.resetDoitApi();
    }

    /**
     * Registers the account, then signs in with it as login does.
     */
    public void signup(String username, String password) {
        getView().needShowProgress();
        App.doitApi().signup(new Register(username, password))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> login(username, password), this::fail);
    }

    public void login(String username, String password) {
        if (isViewAttached()) {
            getView().needShowProgress();
        }
        ApiConfig.setCredentials(username, password);
        App.resetDoitApi();
        DataManager.getInstance().login()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Kept even when the view is gone, because login has already stored the user.
                    PrefUtils.saveLoginInfo(username, password);
                    PrefUtils.saveBasicAuth(null);
                    App.get().setUser(user);
                    App.get().startService(DoitService.getStartIntentWithExtra(App.get(), DoitService.TYPE_CHECKOUT));
                    if (isViewAttached()) {
                        getView().needHideProgress();
                        getView().needFinish();
                    }
                }, this::fail);
    }

    /**
     * Shows the server's message, or the network error text when no answer came.
     */
    private void fail(Throwable e) {
        if (!isViewAttached()) {
            return;
        }
        String message = App.get().getString(R.string.error_message_network_error_try_later);
        if (e instanceof HttpException) {
            message = e.getMessage();
            try {
                StandardResponse response = App.json().deserialize(
                        ((HttpException) e).response().errorBody().string(), StandardResponse.class);
                if (response != null && response.getMessage() != null) {
                    message = response.getMessage();
                }
            } catch (IOException ignored) {
            }
        }
        getView().needHideProgress();
        getView().showError(message);
    }
}
