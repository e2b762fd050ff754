/*
 * Shows projects grouped under header rows in a RecyclerView. call() keeps the raw list in oriList
 * and builds items with GroupByStatus.group. Each entry's isGroup flag picks its row type:
 * GroupViewHolder for headers, and ProjectViewHolder with a swipe delete button for projects. A
 * delete removes the project from both lists, stamps it trashed, redraws and posts a trash
 * ProjectEvent on the RxEventBus.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.DataEntity;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.event.ProjectEvent;
import im.doit.doitim.ui.helper.utils.group.GroupByStatus;
import im.doit.doitim.utils.RxEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProjectRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int GROUP = 1;
    private static final int PROJECT = 2;

    private List<Project> items = new ArrayList<Project>();
    /**
     * Holds the ungrouped list given to call(); items is derived from it.
     */
    private List<Project> oriList = new ArrayList<Project>();

    public ProjectRecyclerViewAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == GROUP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listview_group, parent, false);
            view.setBackgroundResource(android.R.color.transparent);
            holder = new GroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_item, parent, false);
            holder = new ProjectViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == PROJECT) {
            Project item = items.get(position);

            final ProjectViewHolder itemViewHolder = (ProjectViewHolder) holder;
            itemViewHolder.bindViews(item);

            final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) itemViewHolder.itemView;

            itemViewHolder.deleteBtn.setOnClickListener(v -> {
                itemView.smoothCloseMenu();
                // The position is read at click time because deletions shift rows. NO_POSITION
                // means the row has left the adapter.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Project trashedProject = items.get(adapterPosition);
                items.remove(trashedProject);
                // The project is also removed from oriList, so regrouping that same list does not
                // bring it back.
                oriList.remove(trashedProject);
                trashedProject.setTrashed(Calendar.getInstance());
                notifyDataSetChanged();
                RxEventBus.getInstance().post(new ProjectEvent("Swipe Delete", trashedProject, OpLog.OpType.trash));
            });
        } else {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // Header entries are read as DataEntity, because only a title is needed.
            DataEntity item = items.get(position);
            groupViewHolder.bindViews(item);

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isGroup() ? GROUP : PROJECT;
    }

    public void call(List<Project> objects) {
        // items is the old grouped list and is rebuilt below. oriList is cleared only when a
        // different list arrives, because clearing the incoming list would empty it before
        // grouping.
        items.clear();
        if (oriList != objects) {
            oriList.clear();
        }
        oriList = objects;
        items = GroupByStatus.group(oriList);
        notifyDataSetChanged();
    }


}
