package im.doit.ui.ActionBar;

import android.content.Context;
import android.view.ActionMode;
import android.widget.LinearLayout;

import im.doit.doitim.R;
import im.doit.doitim.utils.AndroidUtilities;

import java.util.ArrayList;

/**
 * Keeps the fragment stack and shows its top fragment: the fragment's action bar above its
 * fragmentView. Switches are instant. The delegate may refuse presenting, adding and closing.
 */
public class ActionBarLayout extends LinearLayout {

    public interface ActionBarLayoutDelegate {
        boolean onPreIme();

        boolean needPresentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation, ActionBarLayout layout);

        boolean needAddFragmentToStack(BaseFragment fragment, ActionBarLayout layout);

        /**
         * Returning false keeps the fragment on the stack.
         */
        boolean needCloseLastFragment(ActionBarLayout layout);

        void onRebuildAllFragments(ActionBarLayout layout);
    }

    public ArrayList<BaseFragment> fragmentsStack;
    private ActionBarLayoutDelegate delegate;
    private DrawerLayoutContainer drawerLayoutContainer;
    /** The fragment whose views are attached; it is resumed unless the layout is paused. */
    private BaseFragment shownFragment;
    private boolean paused;

    public ActionBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // StartActivity makes its window transparent, so the screens get their background here.
        setBackgroundResource(R.drawable.background_hd);
    }

    /**
     * Adopts the list as the stack. Its fragments may come from a destroyed activity, so their
     * views are dropped and built again with this layout's context when shown.
     */
    public void init(ArrayList<BaseFragment> stack) {
        fragmentsStack = stack;
        for (BaseFragment fragment : stack) {
            fragment.parentLayout = this;
            fragment.fragmentView = null;
        }
    }

    public void setDelegate(ActionBarLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDrawerLayoutContainer(DrawerLayoutContainer layout) {
        drawerLayoutContainer = layout;
    }

    public DrawerLayoutContainer getDrawerLayoutContainer() {
        return drawerLayoutContainer;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false, false, true);
    }

    /**
     * Pushes the fragment and shows it; with removeLast set it replaces the top fragment. With
     * check set the delegate is asked first. False means the delegate or the fragment refused.
     */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation, boolean check) {
        if (check && delegate != null && !delegate.needPresentFragment(fragment, removeLast, forceWithoutAnimation, this)) {
            return false;
        }
        BaseFragment last = getLastFragment();
        if (!addToStack(fragment)) {
            return false;
        }
        showLastFragment();
        if (removeLast && last != null) {
            removeFragmentFromStack(last);
        }
        return true;
    }

    /**
     * Adds the fragment on top without showing it. Its views are built at once, so the code that
     * runs before it is shown (an intent's handling) finds them.
     */
    public boolean addFragmentToStack(BaseFragment fragment) {
        if ((delegate != null && !delegate.needAddFragmentToStack(fragment, this)) || !addToStack(fragment)) {
            return false;
        }
        createView(fragment);
        return true;
    }

    private boolean addToStack(BaseFragment fragment) {
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        fragmentsStack.add(fragment);
        return true;
    }

    private BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    /**
     * Shows the top fragment in place of the shown one, building its views the first time.
     */
    public void showLastFragment() {
        BaseFragment fragment = getLastFragment();
        if (fragment == null) {
            return;
        }
        createView(fragment);
        // bindView may have closed the fragment already.
        if (fragment != getLastFragment()) {
            return;
        }
        hideShownFragment();
        addView(fragment.actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(56)));
        addView(fragment.fragmentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        shownFragment = fragment;
        if (!paused) {
            fragment.onResume();
        }
    }

    private void createView(BaseFragment fragment) {
        if (fragment.fragmentView == null) {
            fragment.actionBar = new ActionBar(getContext());
            fragment.onCreateView(getContext());
            fragment.bindView(getContext());
        }
    }

    private void hideShownFragment() {
        if (shownFragment != null && !paused) {
            shownFragment.onPause();
        }
        shownFragment = null;
        removeAllViews();
    }

    /**
     * A fragment that never built its views gets no onFragmentDestroy. If the fragment was
     * shown, the new top one is shown.
     */
    public void removeFragmentFromStack(BaseFragment fragment) {
        boolean shown = fragment == shownFragment;
        fragmentsStack.remove(fragment);
        if (shown) {
            hideShownFragment();
        }
        if (fragment.fragmentView != null) {
            fragment.onFragmentDestroy();
        }
        if (shown) {
            showLastFragment();
        }
    }

    /**
     * Removes the fragment unless the delegate keeps it, as it does with the last one.
     */
    void closeFragment(BaseFragment fragment) {
        if (fragmentsStack.contains(fragment) && (delegate == null || delegate.needCloseLastFragment(this))) {
            removeFragmentFromStack(fragment);
        }
    }

    /**
     * The top fragment closes when its onBackPressed returns true.
     */
    public void onBackPressed() {
        BaseFragment fragment = getLastFragment();
        if (fragment != null && fragment.onBackPressed()) {
            closeFragment(fragment);
        }
    }

    public void onResume() {
        if (paused) {
            paused = false;
            if (shownFragment != null) {
                shownFragment.onResume();
            }
        }
    }

    public void onPause() {
        if (!paused) {
            paused = true;
            if (shownFragment != null) {
                shownFragment.onPause();
            }
        }
    }

    /**
     * Nothing is cached here, so there is nothing to free.
     */
    public void onLowMemory() {
    }

    /**
     * The action bars have no action-mode state, so the mode is left to the system.
     */
    public void onActionModeStarted(ActionMode mode) {
    }

    public void onActionModeFinished(ActionMode mode) {
    }
}
