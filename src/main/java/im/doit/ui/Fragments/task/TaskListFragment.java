/*
 * Shows the task list for the current box, with a bottom navigation bar, a floating add button,
 * and an action bar whose overflow menu offers grouping and tag filtering. onFragmentCreate makes
 * sure a current box exists, onCreateView builds the views and attaches a TaskListPresenter, and
 * bindView sets up the recycler view and its adapter. Create, sync and load requests are posted as
 * RxEventBus events and not handled here. Filter and grouping choices go straight to the adapter,
 * and a grouping choice is also saved on the box through the presenter. Other code can show or
 * hide a blocking progress dialog, which is dismissed when the fragment is destroyed.
 */
package im.doit.ui.Fragments.task;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tubb.smrv.SwipeMenuRecyclerView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.TagFilter;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.SyncEvent;
import im.doit.doitim.ui.helper.adapter.TaskRecyclerViewAdapter;
import im.doit.doitim.ui.helper.utils.BoxUtils;
import im.doit.doitim.ui.helper.widget.DialogByGroup;
import im.doit.doitim.ui.helper.widget.TagFilterDialog;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.ActionBarMenu;
import im.doit.ui.ActionBar.ActionBarMenuItem;
import im.doit.ui.ActionBar.MenuDrawable;
import im.doit.ui.Components.BottomNavigation;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Components.ListOnScrollListener;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.presenters.task.TaskListPresenter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TaskListFragment extends BaseListFragment<TaskListPresenter> {

    private static final int MENU_GROUP_ID = 1;

    public static final String IS_LOGIN = "isLogin";

    public SwipeMenuRecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public TaskRecyclerViewAdapter adapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Sub-item ids that changeMenu adds to the overflow menu and the action bar handler matches.
     */
    private static final int GROUP_BY_ID = 12;

    private static final int TAG_FILTER_ID = 13;

    /**
     * Current tag filter; null means no filtering.
     */
    protected TagFilter mTagFilter;

    private static final int SEARCH_ID = 14;

    private ProgressDialog progressDialog;

    /**
     * False when no arguments are given, and then onResume posts a LoadEvent on every resume.
     */
    private boolean isFromLogin;

    public TaskListFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        if (getArguments() != null) {
            isFromLogin = arguments.getBoolean(IS_LOGIN);
        }

        // No current box yet: load the data and fall back to Today
        if (App.currentBox() == null) {
            DataManager.getInstance().loadAllData();
            App.setCurrentBox(Cache.getInstance().getToday());
        }

        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        View view = View.inflate(context, R.layout.view_tasklist, null);
        // Returning true consumes touches that reach the root and that no child takes, so they do
        // not fall through to views behind this fragment.
        view.setOnTouchListener((v, event) -> true);

        // The 58 bottom margin leaves room for the 58-high navigation bar added next.
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 58));

        BottomNavigation bottomNavigationView = addBottomNavigation(context);
        frameLayout.addView(bottomNavigationView, LayoutHelper.createFrame(-1, 58, Gravity.LEFT | Gravity.BOTTOM, 0, 0, 0, 0));

        floatingButton = new ImageView(context);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);
        floatingButton.setBackgroundResource(R.drawable.floating_states);
        floatingButton.setImageResource(R.drawable.ic_add_white_24dp);
        // The pressed-state elevation animation and the circular outline need API 21; older
        // versions get only the background drawable.
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator animator = new StateListAnimator();
            // Pressing raises translationZ from 2dp to 4dp over 200 ms; the empty state set
            // matches every other state and lowers it back to 2dp.
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(2), AndroidUtilities.dp(4)).setDuration(200));
            animator.addState(new int[]{}, ObjectAnimator.ofFloat(floatingButton, "translationZ", AndroidUtilities.dp(4), AndroidUtilities.dp(2)).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    // A 56dp oval outline makes the shadow follow a round button instead of its
                    // rectangular bounds.
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }
        // A bottom margin of 70 places the button above the 58-high navigation bar with 12 to
        // spare, and 14 from the right edge.
        frameLayout.addView(floatingButton, LayoutHelper.createFrame(-2, -2, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 14, 70));
        floatingButton.setOnClickListener(v -> {
            RxEventBus.getInstance().post(new CreateEvent(""));
        });

        actionBar.setAllowOverlayTitle(true);
        actionBar.setBackButtonDrawable(new MenuDrawable());
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The back slot shows a MenuDrawable, so -1 opens the drawer instead of leaving
                // the fragment.
                if (id == -1) {
                    if (parentLayout != null) {
                        parentLayout.getDrawerLayoutContainer().openDrawer(false);
                    }
                } else if (id == R.id.action_edit_mode) {

                } else if (id == TAG_FILTER_ID) {
                    showTagFilterDialog();
                } else if (id == GROUP_BY_ID) {
                    showDialogByGroup();
                }
            }
        });

        presenter = new TaskListPresenter();
        presenter.attachView(this);
    }

    private void showTagFilterDialog() {
        // adapter is created in bindView, so this needs bindView to have run; the dialog offers
        // the tags the adapter reports.
        List<String> tags = adapter.getTags();

        TagFilterDialog tagFilterDialog = new TagFilterDialog(getParentActivity());

        tagFilterDialog.showDialog(mTagFilter, tags);
        tagFilterDialog.setOnTagFilterFinishListener(new TagFilterDialog.OnTagFilterFinishListener() {
            @Override
            public void selectTagsComplete(ArrayList<String> tags) {
                onTagFilter(tags, false, false);
            }

            @Override
            public void selectAllTags() {
                onTagFilter(null, true, false);
            }

            @Override
            public void selectUntagged() {
                onTagFilter(null, false, true);
            }

            private void onTagFilter(ArrayList<String> tags, boolean isAll, boolean isUntagged) {
                TagFilter tagFilter = null;

                // Untagged takes priority, and specific tags are used only for a non-empty list
                // when "all" is not chosen; otherwise the filter stays null and is cleared.
                // selectAllTags gives null, true, false, which clears the filter, and an empty
                // selection also clears it.
                if (isUntagged) {
                    tagFilter = new TagFilter();
                    tagFilter.setUntagged(true);
                } else if ((CollectionUtils.isEmpty(tags) ? false : !isAll)) {
                    tagFilter = new TagFilter();
                    tagFilter.setTags(tags);
                }

                setTagFilter(tagFilter);
            }
        });
    }

    private void setTagFilter(TagFilter tagFilter) {
        mTagFilter = tagFilter;
        // Stores the filter first so a later tag dialog opens with it preselected, then the
        // adapter re-filters.
        adapter.refreshByGroupAndFilter(tagFilter);
    }

    private void showDialogByGroup() {
        DialogByGroup dialog = new DialogByGroup(getParentActivity());
        Box box = App.currentBox();
        // The current grouping and the allowed choices both come from BoxUtils for the current
        // box.
        GroupByType selectedGroupBy = BoxUtils.getDefaultGroupBy(box);
        List<GroupByType> groupBys = BoxUtils.getGroupBys(box);
        dialog.showDialog(selectedGroupBy, groupBys);
        dialog.setOnGroupByFinishListener(groupByType -> {
            // The choice is set on the box and saved through the presenter before the adapter
            // regroups its rows.
            box.setGroupBy(groupByType);
            presenter.updateBox();

            adapter.setGroupByType(groupByType);
            adapter.group();
        });
    }

    @Override
    protected void bindView(Context context) {
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_layout);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            RxEventBus.getInstance().post(new SyncEvent("Swipe Refresh"));
            // The spinner is stopped right after the event is posted, so it never stays visible
            // while the sync runs.
            swipeRefreshLayout.setRefreshing(false);
        });

        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new TaskRecyclerViewAdapter(TaskRecyclerViewAdapter.FromType.task);
        recyclerView.setAdapter(adapter);
        // floatingButton is assigned in onCreateView, which must run before this line for the
        // scroll listener to receive the button.
        recyclerView.setOnScrollListener(new ListOnScrollListener(mLayoutManager, floatingButton));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isFromLogin) {
            RxEventBus.getInstance().post(new LoadEvent("IS_NOT_LOGIN"));
        }
    }


    public void changeMenu() {
        // The existing menu is cleared and rebuilt, so repeated calls do not stack items. Inbox
        // gets no overflow menu, Scheduled and Trash get only the tag filter, and every other box
        // gets grouping and tag filter.
        ActionBarMenu menu = actionBar.createMenu();
        menu.clearItems();

        // App.currentBox() must be non-null here; onFragmentCreate sets Today when it is missing.
        if (!App.currentBox().isInbox()) {
            if (App.currentBox().isScheduled() || App.currentBox().isTrash()) {
                ActionBarMenuItem item = menu.addItem(0, R.drawable.ic_more_vert_white_24dp);
                item.addSubItem(TAG_FILTER_ID, getString(R.string.tag_filter), 0);
            } else {
                ActionBarMenuItem item = menu.addItem(0, R.drawable.ic_more_vert_white_24dp);
                item.addSubItem(GROUP_BY_ID, getString(R.string.group_by), 0);
                item.addSubItem(TAG_FILTER_ID, getString(R.string.tag_filter), 0);
            }
        }
    }

    @Override
    public void onFragmentDestroy() {
        // The dialog is dismissed before the base teardown so it is not left showing after the
        // fragment is destroyed.
        needHideProgress();
        super.onFragmentDestroy();
    }

    public void needShowProgress() {
        // Does nothing without a live activity or when a dialog already exists, so repeated calls
        // still show one dialog.
        if (getParentActivity() == null || getParentActivity().isFinishing() || progressDialog != null) {
            return;
        }

        progressDialog = new ProgressDialog(getParentActivity());
        progressDialog.setMessage(getString(R.string.hint_during_login));
        progressDialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss it; only needHideProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void needHideProgress() {
        if (progressDialog == null) {
            return;
        }

        // If dismiss throws, the error is logged and the field is still cleared, so a later
        // needShowProgress can create a new dialog.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        progressDialog = null;
    }
}
