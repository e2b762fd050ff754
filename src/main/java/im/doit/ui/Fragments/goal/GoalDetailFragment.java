/*
 * Shows one goal and its items. onFragmentCreate reads the uuid argument; onCreateView builds a
 * FrameLayout with the inflated detail layout and a floating add button, and creates a
 * GoalDetailPresenter for that uuid; bindView wires the list to a goal-mode
 * TaskRecyclerViewAdapter and finds the title view. setGoalView writes into that title view, so it
 * only works after bindView. Every resume posts LoadTasksEvent("Goal"), and both the back button
 * and onBackPressed close the screen with finishFragment.
 */
package im.doit.ui.Fragments.goal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.ui.helper.adapter.TaskRecyclerViewAdapter;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.BackDrawable;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.goal.GoalDetailPresenter;

/**
 * Detail screen for one goal, identified by the "uuid" argument, with its tasks and projects.
 */
public class GoalDetailFragment extends BaseListFragment<GoalDetailPresenter> {
    /**
     * Null when there are no arguments or no "uuid" key; the presenter and the edit form then
     * receive null.
     */
    private String uuid;
    public TaskRecyclerViewAdapter adapter;
    private TextView titleTextView;

    public GoalDetailFragment(Bundle args) {
        super(args);
    }

    public void setGoalView(int count, Goal goal) {
        actionBar.setTitle(getString(R.string.goal));
        // A positive count fills the n_items text, e.g. 3 gives that string formatted with 3; zero
        // or less clears the subtitle.
        actionBar.setSubtitle(count > 0 ? String.format(ViewUtils.getText(R.string.n_items), count) : null);
        // titleTextView is only set in bindView, so calling this earlier throws a
        // NullPointerException.
        titleTextView.setText(goal.getTitle());
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        if (getArguments() != null) {
            uuid = getArguments().getString("uuid");
        }
        // Always true; missing arguments only leave uuid null.
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        // The same layout the project detail screen inflates; it fills the whole frame because
        // this screen has no bottom navigation.
        frameLayout.addView(View.inflate(context, R.layout.view_taskcontext_detail, null),
                LayoutHelper.createFrame(-1, -1, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(-2, -2, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 14, 14));
        // The presenter opens a new task form with this goal set.
        floatingButton.setOnClickListener(view -> RxEventBus.getInstance().post(new CreateEvent("")));

        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(id -> {
            if (id == -1) {
                finishFragment();
            }
        });

        // uuid comes from onFragmentCreate, which must run before this or the presenter is built
        // with null.
        presenter = new GoalDetailPresenter(uuid);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskRecyclerViewAdapter(TaskRecyclerViewAdapter.FromType.goal);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new ListOnScrollListener(layoutManager, floatingButton));

        titleTextView = (TextView) findViewById(R.id.taskcontext_title);
        // The header opens the edit form of the same goal.
        findViewById(R.id.taskContextItem).setOnClickListener(v -> {
            // A new Bundle on each click, carrying only the uuid.
            Bundle args = new Bundle();
            args.putString("uuid", uuid);
            presentFragment(new GoalFragment(args));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again whenever the screen returns, e.g. after the edit form
        // closes.
        RxEventBus.getInstance().post(new LoadTasksEvent("Goal"));
    }

    /**
     * The presenter calls this when a goal or project was completed or trashed, so the screen closes
     * itself; returning false keeps the layout from closing it a second time.
     */
    @Override
    public boolean onBackPressed() {
        finishFragment();
        return false;
    }
}
