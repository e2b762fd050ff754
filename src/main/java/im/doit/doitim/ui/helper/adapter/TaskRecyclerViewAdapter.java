/*
 * Feeds a RecyclerView with tasks, projects and group header rows built from a list that arrives
 * through call. Incoming entities go into mOriList, and in some boxes tasks of inactive projects
 * are dropped first. refreshByGroupAndFilter then narrows that list by a TagFilter, and group()
 * turns the result into the displayed items, with header rows chosen by mGroupByType. Swipe-delete
 * on a task or project removes it from both lists, marks it trashed, regroups and posts an event
 * on RxEventBus. The grouping type depends on FromType and on the current box from App.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.model.TagFilter;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.event.ProjectEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.utils.BoxUtils;
import im.doit.doitim.ui.helper.utils.ListUiHelper;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByCreatedDesc;
import im.doit.doitim.ui.helper.utils.group.GroupByBox;
import im.doit.doitim.ui.helper.utils.group.GroupByBoxInGoal;
import im.doit.doitim.ui.helper.utils.group.GroupByCompleted;
import im.doit.doitim.ui.helper.utils.group.GroupByContacts;
import im.doit.doitim.ui.helper.utils.group.GroupByContext;
import im.doit.doitim.ui.helper.utils.group.GroupByDeadline;
import im.doit.doitim.ui.helper.utils.group.GroupByPriority;
import im.doit.doitim.ui.helper.utils.group.GroupByProject;
import im.doit.doitim.ui.helper.utils.group.GroupByStartAtInScheduled;
import im.doit.doitim.ui.helper.utils.group.GroupByStartAtInToday;
import im.doit.doitim.ui.helper.utils.group.GroupByTrash;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Cells.TaskCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TaskRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Action1<List<BaseEntityWithPos>> {
    public static final int GROUP = 1;
    public static final int TASK = 2;
    public static final int PROJECT = 3;

    /**
     * Rows actually displayed, group headers included; each regroup replaces this reference rather
     * than editing the list in place.
     */
    private List<BaseEntityWithPos> items = new ArrayList<>();

    /**
     * Source entities before tag filtering and grouping; swipe-delete removes from here too, so
     * the row stays gone after the next regroup.
     */
    private List<BaseEntityWithPos> mOriList = new ArrayList<>();
    /**
     * Tag-filtered subset of mOriList and the only input to group().
     */
    private List<BaseEntityWithPos> mTasksByTagFilter;

    /**
     * Null shows the filtered list flat, without header rows.
     */
    private GroupByType mGroupByType = null;
    private TagFilter mTagFilter;

    /**
     * Decides in call which grouping type overrides the box default.
     */
    private FromType mFromType;

    public enum FromType {
        task, project, goal, context
    }

    public TaskRecyclerViewAdapter(FromType fromType) {
        mFromType = fromType;
    }

    /**
     * GROUP gets a transparent header row and TASK gets the task layout; any other view type falls
     * through to the project layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == GROUP) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listview_group, parent, false);
            v.setBackgroundResource(android.R.color.transparent);
            holder = new GroupViewHolder(v);
        } else if (viewType == TASK) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_item, parent, false);
            holder = new ProjectViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        BaseEntityWithPos item = items.get(position);
        // The delete listener is attached on every bind so a recycled holder acts on its current
        // row, and the row is read again from getAdapterPosition at click time because the bound
        // position may be stale after a regroup.
        if (type == TASK) {
            Task task = (Task) item;
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.bindViews(task);
            // The task_item root must be a SwipeHorizontalMenuLayout; the delete click closes its
            // open menu before the row is removed.
            final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) itemViewHolder.itemView;

            itemViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.smoothCloseMenu();

                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a row, for example while
                    // it is being removed or awaiting layout, so nothing is deleted.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Task task = (Task) items.get(position);
                    items.remove(task);
                    mOriList.remove(task);
                    // The trash time is the moment of the click, and the TaskEvent posted after
                    // regrouping carries the trashed task to other listeners.
                    task.setTrashed(Calendar.getInstance());
                    refreshByGroupAndFilter(mTagFilter);
                    RxEventBus.getInstance().post(new TaskEvent("Swipe Delete", task, OpLog.OpType.trash));
                }
            });
        } else if (type == PROJECT) {
            Project project = (Project) item;
            final ProjectViewHolder itemViewHolder = (ProjectViewHolder) holder;
            itemViewHolder.bindViews(project);
            final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) itemViewHolder.itemView;

            itemViewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.smoothCloseMenu();

                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Project project = (Project) items.get(position);
                    items.remove(project);
                    mOriList.remove(project);
                    project.setTrashed(Calendar.getInstance());
                    // Regrouping rebuilds items from mOriList, so group rows around the removed
                    // project are recomputed.
                    refreshByGroupAndFilter(mTagFilter);
                    RxEventBus.getInstance().post(new ProjectEvent("Swipe Delete", project, OpLog.OpType.trash));
                }
            });
        } else {
            // Any row that is neither TASK nor PROJECT is bound as a group header.
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.bindViews(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties only the displayed list; mOriList is kept, so a later group() or
     * refreshByGroupAndFilter brings the rows back.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    static final int NOTES_SPACE = 10;
    static final int NOTES_WIDTH = 15;
    static final int TITLE_MAX_NO_NOTES_AND_NO_AVATAR = 325;

    @Override
    public int getItemViewType(int position) {
        BaseEntityWithPos entityWithPos = items.get(position);
        // The group flag wins over task or project, and an entity that is none of these is still
        // shown as GROUP.
        int viewType = GROUP;
        if (!entityWithPos.isGroup()) {
            if (entityWithPos.isTask()) {
                viewType = TASK;
            } else if (entityWithPos.isProject()) {
                viewType = PROJECT;
            }
        }
        return viewType;
    }

    /**
     * Action1 callback; each emitted list replaces the adapter's contents and resets the tag
     * filter.
     */
    @Override
    public void call(List<BaseEntityWithPos> tasks) {
        mOriList.clear();

        mGroupByType = BoxUtils.getDefaultGroupBy(App.currentBox());

        if (mFromType.equals(FromType.task)) {
            if (App.currentBox().isInbox()) {
                // Inbox keeps the passed list itself, sorted newest-created first, with no
                // project-activity check.
                mOriList = tasks;
                Collections.sort(mOriList, new ComparatorByCreatedDesc());
                this.items = mOriList;
            } else {
                if ((App.currentBox().isToday() || App.currentBox().isTomorrow())
                        && GroupByType.start_at.equals(mGroupByType)) {
                    mGroupByType = GroupByType.start_at_today;
                }

                filterInactiveProjectTasks(tasks);
            }
        } else if (mFromType.equals(FromType.project)) {
            mGroupByType = GroupByType.box;
            mOriList.addAll(tasks);
        } else if (mFromType.equals(FromType.goal)) {
            mGroupByType = GroupByType.box_in_goal;
            mOriList.addAll(tasks);
        }

        // Tags are collected from the full incoming list, before any filtering, and the filter
        // starts as a new empty TagFilter each time.
        tagsInList = ListUiHelper.getTags(tasks);
        mTagFilter = new TagFilter();

        refreshByGroupAndFilter(mTagFilter);
        notifyDataSetChanged();
    }

    /**
     * For Today, Scheduled, Next, Someday and Waiting, keeps only task entries whose project is
     * null or present in the cache's active project map, and non-task entries are dropped. For
     * example, a task whose project is missing from the map is hidden in Next, while in any other
     * box the whole list is copied unchanged.
     */
    private void filterInactiveProjectTasks(List<BaseEntityWithPos> tasks) {
        Box box = App.currentBox();

        if (box.isToday() || box.isScheduled() || box.isNext() ||
                box.isSomeday() || box.isWaiting()) {

            for (BaseEntityWithPos item : tasks) {

                if (item.isTask()) {
                    Task task = (Task) item;
                    if (task.getProject() == null || isActiveProject(task.getProject())) {
                        mOriList.add(task);
                    }
                }
            }
        } else {
            mOriList.addAll(tasks);
        }
    }

    private boolean isActiveProject(String uuid) {
        // A project counts as active only if its uuid maps to a non-null entry.
        return Cache.getInstance().getActiveProjectMap().get(uuid) != null;
    }

    /**
     * Filtering always starts again from mOriList, so a new TagFilter can widen the list as well
     * as narrow it.
     */
    public void refreshByGroupAndFilter(TagFilter tagFilter) {
        mTasksByTagFilter = TaskUtils.filterTasksByTags(tagFilter, mOriList);
        group();
    }

    /**
     * Only stores the type; call group() or refreshByGroupAndFilter afterwards to rebuild the
     * rows.
     */
    public void setGroupByType(GroupByType groupByType) {
        this.mGroupByType = groupByType;
    }

    public void group() {
        // A non-null type with no branch below leaves items as they were, though the view is still
        // notified.
        if (mGroupByType == null) {
            items = mTasksByTagFilter;
        } else if (GroupByType.start_at_today.equals(mGroupByType)) {
            items = GroupByStartAtInToday.group(mTasksByTagFilter);
        } else if (GroupByType.start_at.equals(mGroupByType)) {
            items = GroupByStartAtInScheduled.group(mTasksByTagFilter);
        } else if (GroupByType.project.equals(mGroupByType)) {
            items = GroupByProject.group(mTasksByTagFilter);
        } else if (GroupByType.context.equals(mGroupByType)) {
            items = GroupByContext.group(mTasksByTagFilter);
        } else if (GroupByType.priority.equals(mGroupByType)) {
            items = GroupByPriority.group(mTasksByTagFilter);
        } else if (GroupByType.end_at.equals(mGroupByType)) {
            items = GroupByDeadline.group(mTasksByTagFilter);
        } else if (GroupByType.contacts.equals(mGroupByType)) {
            items = GroupByContacts.group(mTasksByTagFilter);
        } else if (GroupByType.completed_at.equals(mGroupByType)) {
            items = GroupByCompleted.group(mTasksByTagFilter);
        } else if (GroupByType.trash.equals(mGroupByType)) {
            items = GroupByTrash.group(mTasksByTagFilter);
        } else if (GroupByType.box.equals(mGroupByType)) {
            items = GroupByBox.group(mTasksByTagFilter);
        } else if (GroupByType.box_in_goal.equals(mGroupByType)) {
            items = GroupByBoxInGoal.group(mTasksByTagFilter);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until the first call.
     */
    private List<String> tagsInList;

    public List<String> getTags() {
        return tagsInList;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TaskCell taskCell;
        TextView deleteBtn;

        /**
         * The click listener is replaced on each bind, so a tap opens the form for the task
         * currently bound, identified by its uuid and repeat number.
         */
        void bindViews(final Task task) {
            taskCell.setTask(task, true);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxEventBus.getInstance().post(new TaskFormEvent("", task.getUuid(), task.getRepeatNo()));
                }
            });
        }

        ItemViewHolder(View itemView) {
            super(itemView);
            // Both views come from the inflated task_item layout, which must hold a TaskCell as
            // smContentView and a TextView as btDelete.
            this.taskCell = (TaskCell) itemView.findViewById(R.id.smContentView);
            this.deleteBtn = (TextView) itemView.findViewById(R.id.btDelete);
        }
    }
}
