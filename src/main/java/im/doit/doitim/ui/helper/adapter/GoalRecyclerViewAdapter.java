/*
 * Shows goals in a RecyclerView, one swipeable row per goal. GoalViewHolder fills each row, and
 * onBindViewHolder wires the row's delete button. call() swaps in a new backing list and redraws.
 * A delete removes the goal from that list, stamps it trashed with the current time and posts a
 * trash GoalEvent on the RxEventBus.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.event.GoalEvent;
import im.doit.doitim.utils.RxEventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * call() replaces this by reference, so after the first call it is the caller's own list, not
     * a copy.
     */
    private List<Goal> items = new ArrayList<Goal>();

    public GoalRecyclerViewAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_item, parent, false);
        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        Goal item = items.get(position);

        final GoalViewHolder itemViewHolder = (GoalViewHolder) holder;
        itemViewHolder.bindViews(item);

        final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) itemViewHolder.itemView;

        itemViewHolder.deleteBtn.setOnClickListener(v -> {
            itemView.smoothCloseMenu();
            // The position is read at click time because earlier deletions shift rows. NO_POSITION
            // means the row is no longer in the adapter.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Goal trashedGoal = items.get(adapterPosition);
            items.remove(trashedGoal);
            trashedGoal.setTrashed(Calendar.getInstance());
            notifyDataSetChanged();
            RxEventBus.getInstance().post(new GoalEvent("Swipe Delete", trashedGoal, OpLog.OpType.trash));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void call(List<Goal> objects) {
        if (items != objects) {
            items.clear();
        }
        items = objects;
        notifyDataSetChanged();
    }


}
