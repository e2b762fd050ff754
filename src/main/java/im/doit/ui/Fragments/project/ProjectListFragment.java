/*
 * Builds the project list screen: a full-size container holding an inflated list, a bottom
 * navigation bar and a floating add button, with the action bar's back slot opening the drawer.
 * onCreateView creates these views and attaches a ProjectListPresenter to this fragment. bindView
 * then finds the SwipeMenuRecyclerView inside the inflated list and wires its layout manager,
 * adapter and a scroll listener that is given the floating button. Nothing is fetched directly
 * here: each resume and each tap on the add button post events on the shared RxEventBus for other
 * code to handle.
 */
package im.doit.ui.Fragments.project;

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
import im.doit.doitim.ui.helper.adapter.ProjectRecyclerViewAdapter;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.MenuDrawable;
import im.doit.ui.Components.BottomNavigation;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.project.ProjectListPresenter;

public class ProjectListFragment extends BaseListFragment<ProjectListPresenter> {

    public SwipeMenuRecyclerView recyclerView;
    public ProjectRecyclerViewAdapter adapter;
    protected LinearLayoutManager mLayoutManager;


    public ProjectListFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onCreateView(Context context) {
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        View list = View.inflate(context, R.layout.view_minglelist, null);
        // Consume touches so they don't fall through the list container
        list.setOnTouchListener((v, event) -> true);
        // The list's bottom margin equals the 58 used as the navigation bar's height below, so the
        // list stops where the bar begins instead of running under it.
        frameLayout.addView(list, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 58));
        
        BottomNavigation bottomNavigationView =  addBottomNavigation(context);
        frameLayout.addView(bottomNavigationView, LayoutHelper.createFrame(-1, 58, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 0));

        floatingButton = new ImageView(context);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);
        // StateListAnimator, translationZ and ViewOutlineProvider need API 21, so older devices
        // keep only the background drawable and icon.
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator animator = new StateListAnimator();
            // The pressed state raises translationZ from 2dp to 4dp over 200 ms. The empty state
            // set on the next line matches any state and lowers it back, so it has to be added
            // after the pressed entry, because the first matching entry wins.
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(2), AndroidUtilities.dp(4)).setDuration(200));
            animator.addState(new int[]{}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(4), AndroidUtilities.dp(2)).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    // A 56dp oval outline makes the shadow circular instead of following the
                    // rectangular view bounds.
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }
        // A bottom margin of 70 is the 58 bar height plus 12, so the button floats just above the
        // navigation bar, 14 in from the right edge.
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(-2, -2, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 14, 70));
        floatingButton.setOnClickListener(view -> RxEventBus.getInstance().post(new CreateEvent("")));

        actionBar.setAllowOverlayTitle(true);
        actionBar.setBackButtonDrawable(new MenuDrawable());
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the back-button slot, drawn here with MenuDrawable; the drawer opens
                // only once the fragment has a parent layout.
                if (id == -1 && ProjectListFragment.this.parentLayout != null) {
                    parentLayout.getDrawerLayoutContainer().openDrawer(false);
                }
            }
        });

        presenter = new ProjectListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ProjectRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // Relies on onCreateView having run first, because floatingButton and the inflated list
        // both come from there; the scroll listener is handed the button along with the layout
        // manager.
        recyclerView.setOnScrollListener(new ListOnScrollListener(mLayoutManager, floatingButton));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is posted on every resume, not only at creation, so returning to this screen asks
        // for the project list again.
        RxEventBus.getInstance().post(new LoadMingleDataEvent("ProjectList"));
    }

}
