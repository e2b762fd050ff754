/*
 * Holds the fragment a presenter drives and the one bus subscription each subclass keeps, and
 * offers shared navigation to the task form. attachView must come before getView is used, and
 * after detachView clears it checkViewAttached throws ViewNotAttachedException.
 */
package im.doit.ui.presenters;

import android.os.Bundle;

import im.doit.doitim.utils.RxUtil;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Models.TaskFormModel;

import rx.Subscription;

public abstract class BasePresenter<T extends BaseFragment> implements Presenter<T> {
    private T mView;
    protected Subscription subscription;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void subscribe() {
        // Drops any earlier subscription, so a subclass can call this first and then install a
        // fresh one without stacking handlers.
        RxUtil.unsubscribe(subscription);
    }

    @Override
    public void unsubscribe() {
        RxUtil.unsubscribe(subscription);
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public T getView() {
        return mView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new ViewNotAttachedException();
    }

    /**
     * Needs an attached view, because getView is used here without a check.
     */
    public void gotoTaskFormView (String uuid,String repeatNo,TaskFormModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid",uuid);
        bundle.putString("repeatNo",repeatNo);
        bundle.putParcelable("model",model);
        getView().presentFragment(new TaskFragment(bundle));
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Presenter.attachView(View) before" +
                    " requesting data to the Presenter");
        }
    }
}
