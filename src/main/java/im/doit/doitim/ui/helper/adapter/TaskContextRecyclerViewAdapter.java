/*
 * Lists task contexts, inflating each row from task_context_item and binding it through
 * TaskContextViewHolder. call replaces the whole list and refreshes. Each row's delete button
 * closes the swipe menu, removes the item locally and stamps its deletion time. It then posts a
 * delete TaskContextEvent on RxEventBus so subscribers learn of the removal.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.event.TaskContextEvent;
import im.doit.doitim.utils.RxEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TaskContextRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TaskContext> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_context_item, parent, false);
        return new TaskContextViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskContext item = items.get(position);
        TaskContextViewHolder itemViewHolder = (TaskContextViewHolder) holder;
        itemViewHolder.bindViews(item);
        // This cast requires the row layout's root view to be a SwipeHorizontalMenuLayout.
        SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) itemViewHolder.itemView;
        itemViewHolder.deleteBtn.setOnClickListener(v -> {
            itemView.smoothCloseMenu();
            // The position is read at click time, not taken from the bound position, because
            // earlier removals shift indices. NO_POSITION means the holder is no longer tied to an
            // item.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            TaskContext deletedTaskContext = items.get(adapterPosition);
            items.remove(deletedTaskContext);
            deletedTaskContext.setDeleted(Calendar.getInstance());
            notifyDataSetChanged();
            // The item is already out of the list and carries its deletion time when the event is
            // posted.
            RxEventBus.getInstance().post(new TaskContextEvent("Swipe Delete", deletedTaskContext, OpLog.OpType.delete));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void call(List<TaskContext> objects) {
        items.clear();
        // Keeps the caller's list by reference instead of copying it, so later changes to that
        // list show after the next notify.
        items = objects;
        notifyDataSetChanged();
    }
}
