package im.doit.ui.Fragments;

import android.os.Bundle;

import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.presenters.BasePresenter;

/**
 * Base for form screens that own a presenter of type T. The presenter listens for events only
 * while the screen is resumed; subclasses must assign it before onResume.
 */
public abstract class BaseFormFragment<T extends BasePresenter> extends BaseFragment {
    protected T presenter;

    public BaseFormFragment(Bundle args) {
        super(args);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        presenter.unsubscribe();
        super.onPause();
    }
}
