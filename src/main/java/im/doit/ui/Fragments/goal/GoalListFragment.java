/*
 * Goal list screen: a swipe-menu recycler view sits above a 58-high bottom navigation bar, with a
 * floating add button overlaid at the bottom right. onCreateView builds this layout, makes the
 * action bar's home icon open the drawer, and attaches a GoalListPresenter. bindView then connects
 * the recycler view to a linear layout manager, a GoalRecyclerViewAdapter, a divider decoration
 * and a scroll listener. The scroll listener receives the floating button, so bindView relies on
 * onCreateView having created it. Every resume posts a LoadMingleDataEvent tagged "GoalList".
 */
package im.doit.ui.Fragments.goal;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.R;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.ui.helper.adapter.GoalRecyclerViewAdapter;
import im.doit.doitim.ui.helper.widget.TaskDividerDecoration;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.MenuDrawable;
import im.doit.ui.Components.BottomNavigation;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.goal.GoalListPresenter;

public class GoalListFragment extends BaseListFragment<GoalListPresenter> {
    public SwipeMenuRecyclerView recyclerView;
    public GoalRecyclerViewAdapter adapter;
    protected LinearLayoutManager mLayoutManager;

    public GoalListFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        View wrapper = View.inflate(context, R.layout.view_minglelist, null);
        // consume touches so they don't pass through the list
        wrapper.setOnTouchListener((v, event) -> true);

        // The 58 bottom margin matches the height of the bottom navigation added next, so the list
        // never sits under it.
        frameLayout.addView(wrapper, LayoutHelper.createFrame(-1, -1f, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 58));

        BottomNavigation bottomNavigationView = addBottomNavigation(context);
        frameLayout.addView(bottomNavigationView, LayoutHelper.createFrame(-1, 58,
                                                                           Gravity.BOTTOM | Gravity.LEFT,
                                                                           0, 0, 0, 0));

        // floatingButton is an inherited field; bindView hands this same instance to the scroll
        // listener.
        floatingButton = new ImageView(context);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);
        // Only on API 21 and above: pressing raises translationZ from 2dp to 4dp over 200 ms and
        // releasing lowers it back. The outline is a 56dp oval, so the shadow is round.
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(
                    floatingButton, "translationZ", AndroidUtilities.dp(2), AndroidUtilities.dp(4))
                                                                                     .setDuration(
                                                                                             200));
            animator.addState(new int[] {},
                              ObjectAnimator.ofFloat(floatingButton, "translationZ",
                                                     AndroidUtilities.dp(4), AndroidUtilities.dp(2))
                                            .setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }
        // A bottom margin of 70 lifts the button 12 above the 58-high navigation bar, and the
        // right margin is 14.
        frameLayout.addView(floatingButton,
                            LayoutHelper.createFrame(-2, -2f,
                                                     Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 14, 70));

        floatingButton.setOnClickListener(
                view -> RxEventBus.getInstance().post(new CreateEvent("")));

        actionBar.setAllowOverlayTitle(true);
        actionBar.setBackButtonDrawable(new MenuDrawable());
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the home icon, which shows the MenuDrawable set above. The null check
                // skips opening the drawer when the fragment has no parent layout.
                if (id == -1) {
                    if (parentLayout != null) {
                        parentLayout.getDrawerLayoutContainer().openDrawer(false);
                    }
                }
            }
        });

        presenter = new GoalListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new GoalRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        TaskDividerDecoration dividerDecoration = new TaskDividerDecoration(getParentActivity());
        recyclerView.addItemDecoration(dividerDecoration);
        // The scroll listener gets both the layout manager and the floating button created in
        // onCreateView.
        recyclerView.setOnScrollListener(new ListOnScrollListener(mLayoutManager, floatingButton));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the list data is requested again whenever the screen returns
        // to the foreground.
        RxEventBus.getInstance().post(new LoadMingleDataEvent("GoalList"));
    }

    /**
     * Returns false unconditionally, whatever the list or drawer state.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
