/*
 * Shows one task context: a header with its title, a swipe-menu list of its tasks, and a floating
 * add button. onFragmentCreate reads the context uuid from the arguments. onCreateView builds the
 * layout and creates the presenter with that uuid. bindView wires the list, adapter and header
 * after the layout exists. On resume the base class subscribes the presenter, and then a
 * LoadTasksEvent is posted on the event bus. setView fills the action bar and title from a task
 * count and context. Tapping the header opens the edit form for the same uuid.
 */
package im.doit.ui.Fragments.context;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.ui.helper.adapter.TaskRecyclerViewAdapter;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BackDrawable;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.context.TaskContextDetailPresenter;

public class TaskContextDetailFragment extends BaseListFragment<TaskContextDetailPresenter> {
    private static final String TASK_CONTEXT = "TaskContext";
    private String uuid;
    protected SwipeMenuRecyclerView recyclerView;
    public TaskRecyclerViewAdapter adapter;
    protected LinearLayoutManager mLayoutManager;
    protected TextView titleTextView;

    /**
     * The subtitle appears only for a positive count, e.g. 3 gives the n_items text formatted with
     * 3. A count of 0 clears the subtitle.
     */
    public void setView(int countTasksOfTaskContext, TaskContext taskContext) {
        actionBar.setTitle(getString(R.string.context));
        if (countTasksOfTaskContext > 0)
            actionBar.setSubtitle(String.format(ViewUtils.getText(R.string.n_items), countTasksOfTaskContext));
        else
            actionBar.setSubtitle(null);

        titleTextView.setText(taskContext.getTitle());
    }

    public TaskContextDetailFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Without arguments uuid stays null, and the presenter is then built with a null uuid.
        if (getArguments() != null) {
            this.uuid = getArguments().getString("uuid");
        }
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        View detailView = View.inflate(context, R.layout.view_taskcontext_detail, null);
        // swallow touches so they don't reach views underneath
        detailView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        frameLayout.addView(detailView, LayoutHelper.createFrame(-1, -1.0F, Gravity.LEFT | Gravity.TOP, 0.0F, 0.0F, 0.0F, 0.0F));

        floatingButton = new ImageView(context);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        // Elevation animation needs Lollipop or later. While pressed, translationZ goes from 2dp
        // to 4dp over 200 ms, and otherwise back from 4dp to 2dp. The 56dp oval outline gives the
        // button a round shadow. Older versions get only the background drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(2), AndroidUtilities.dp(4)).setDuration(200));
            animator.addState(new int[]{}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(4), AndroidUtilities.dp(2)).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }

        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);

        frameLayout.addView(floatingButton, LayoutHelper.createFrame(-2, -2.0F, Gravity.RIGHT | Gravity.BOTTOM, 0.0F, 0.0F, 14.0F, 14.0F));

        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button does not create anything itself; it posts a CreateEvent for whatever
                // listens on the bus.
                RxEventBus.getInstance().post(new CreateEvent(""));
            }
        });

        actionBar.setAllowOverlayTitle(true);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is handled as the back action and closes this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The presenter is created only after onFragmentCreate has read the uuid, and before
        // onResume subscribes it.
        presenter = new TaskContextDetailPresenter(uuid);
        presenter.attachView(this);
    }

    @Override
    protected void bindView(Context context) {
        // These lookups find views in the inflated detail layout added in onCreateView, so
        // bindView must run after it.
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TaskRecyclerViewAdapter(TaskRecyclerViewAdapter.FromType.project);
        recyclerView.setAdapter(adapter);
        // The scroll listener is given the floating button along with the layout manager, so
        // scrolling can act on the button.
        recyclerView.setOnScrollListener(new ListOnScrollListener(mLayoutManager, floatingButton));

        titleTextView = (TextView) findViewById(R.id.taskcontext_title);
        LinearLayout taskContextItem = (LinearLayout) findViewById(R.id.taskContextItem);
        taskContextItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The form receives the same uuid, so it edits this context rather than creating a
                // new one.
                args.putString("uuid", uuid);
                presentFragment(new TaskContextFragment(args));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted after super.onResume has subscribed the presenter, so a subscription
        // set up there can receive it.
        RxEventBus.getInstance().post(new LoadTasksEvent(TASK_CONTEXT));
    }
}
