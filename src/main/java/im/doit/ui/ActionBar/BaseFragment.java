package im.doit.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import im.doit.doitim.App;

/**
 * One screen on an ActionBarLayout's stack. The layout calls onFragmentCreate when the screen
 * joins the stack; onCreateView and bindView the first time it is shown; onResume and onPause as
 * it is shown and hidden; and onFragmentDestroy when it leaves the stack.
 */
public abstract class BaseFragment {
    protected View fragmentView;
    /** Already created when onCreateView runs. */
    protected ActionBar actionBar;
    /** Null until the fragment joins a layout's stack. */
    protected ActionBarLayout parentLayout;
    protected Bundle arguments;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Null while the fragment has no parentLayout.
     */
    public Activity getParentActivity() {
        return parentLayout == null ? null : (Activity) parentLayout.getContext();
    }

    public View getFragmentView() {
        return fragmentView;
    }

    /**
     * Searches inside fragmentView, so it works from bindView on.
     */
    public View findViewById(int id) {
        return fragmentView.findViewById(id);
    }

    public String getString(int resId) {
        return App.get().getString(resId);
    }

    /**
     * Builds fragmentView.
     */
    protected abstract void onCreateView(Context context);

    /**
     * Finds and wires the views that onCreateView built.
     */
    protected abstract void bindView(Context context);

    /**
     * Returning false keeps the fragment off the stack.
     */
    public boolean onFragmentCreate() {
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onFragmentDestroy() {
    }

    /**
     * Returning true lets the layout close this fragment.
     */
    public boolean onBackPressed() {
        return true;
    }

    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Saves nothing: the activity's static stack keeps the fragments themselves.
     */
    public void saveSelfArgs(Bundle outState) {
    }

    public void presentFragment(BaseFragment fragment) {
        presentFragment(fragment, false, false);
    }

    /**
     * With removeLast set, the new fragment replaces the top one.
     */
    public void presentFragment(BaseFragment fragment, boolean removeLast) {
        presentFragment(fragment, removeLast, false);
    }

    public void presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        if (parentLayout != null) {
            parentLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true);
        }
    }

    public void finishFragment() {
        finishFragment(true);
    }

    public void finishFragment(boolean animated) {
        if (parentLayout != null) {
            parentLayout.closeFragment(this);
        }
    }
}
