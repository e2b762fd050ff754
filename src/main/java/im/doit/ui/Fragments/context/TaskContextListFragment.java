/*
 * Builds the context list screen. onCreateView lays out a FrameLayout with the inflated list
 * layout, a 58 dp bottom navigation and a floating add button, sets a menu icon that opens the
 * drawer, and creates the TaskContextListPresenter with this fragment attached. bindView then
 * finds the SwipeMenuRecyclerView in that layout and gives it a fresh adapter and scroll listener.
 * Nothing is loaded directly here: the add button and each resume post events on RxEventBus
 * instead.
 */
package im.doit.ui.Fragments.context;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.R;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.ui.helper.adapter.TaskContextRecyclerViewAdapter;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.MenuDrawable;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.context.TaskContextListPresenter;

/**
 * Context list screen, laid out like the project list: list, bottom navigation and add button.
 */
public class TaskContextListFragment extends BaseListFragment<TaskContextListPresenter> {
    public SwipeMenuRecyclerView recyclerView;
    public TaskContextRecyclerViewAdapter adapter;

    public TaskContextListFragment(Bundle args) {
        super(args);
    }

    @Override
    protected void onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        // The list ends above the 58 dp bottom navigation.
        frameLayout.addView(View.inflate(context, R.layout.view_minglelist, null),
                LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 58));
        // Matches the list's 58 dp bottom margin, so the list and the navigation split the frame
        // without overlapping.
        frameLayout.addView(addBottomNavigation(context), LayoutHelper.createFrame(-1, 58, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 0));

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);
        // The 70 dp bottom margin lifts the button 12 dp above the 58 dp navigation (70 − 58); the
        // detail screens, which have no navigation, use 14.
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(-2, -2, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 14, 70));
        // The fragment opens nothing itself; whatever subscribes to the bus handles this
        // CreateEvent with its empty argument.
        floatingButton.setOnClickListener(view -> RxEventBus.getInstance().post(new CreateEvent("")));

        actionBar.setBackButtonDrawable(new MenuDrawable());
        // Id -1 is the back button, which opens the drawer on this screen.
        actionBar.setActionBarMenuOnItemClick(id -> {
            if (id == -1) {
                parentLayout.getDrawerLayoutContainer().openDrawer(false);
            }
        });

        // The presenter stays null until this runs.
        presenter = new TaskContextListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskContextRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // Reads floatingButton, so it relies on onCreateView having run before bindView.
        recyclerView.setOnScrollListener(new ListOnScrollListener(layoutManager, floatingButton));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, after the base resume, so the list is requested again each time
        // the screen returns to view.
        RxEventBus.getInstance().post(new LoadMingleDataEvent("TaskContextList"));
    }
}
