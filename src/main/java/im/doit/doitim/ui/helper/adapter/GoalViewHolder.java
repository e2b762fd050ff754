/*
 * Binds one goal to its row and turns taps into bus events. bindViews sets the title, the notes
 * icon and the completion state, and stores the goal in the complete button's tag. The complete
 * listener is set once in the constructor and reads the goal from that tag, so it acts on
 * whichever goal was bound last.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;

class GoalViewHolder extends RecyclerView.ViewHolder {
    ImageView completeImageView;
    TextView titleTextView;
    ImageView notesImageView;
    CardView cardView;
    TextView deleteBtn;

    GoalViewHolder(View itemView) {
        super(itemView);
        completeImageView = (ImageView) itemView.findViewById(R.id.complete_btn);
        titleTextView = (TextView) itemView.findViewById(R.id.title);
        notesImageView = (ImageView) itemView.findViewById(R.id.notes);
        cardView = (CardView) itemView.findViewById(R.id.smContentView);
        deleteBtn = (TextView) itemView.findViewById(R.id.btDelete);

        completeImageView.setOnClickListener(v -> {

            Goal item = (Goal) v.getTag();
            // Sends the negation of the current selected state to ask for a toggle. This listener
            // does not change the selected state itself.
            RxEventBus.getInstance().post(new CompleteGoalEvent("Project List", item, !v.isSelected()));
        });
    }

    void bindViews(Goal goal) {
        titleTextView.setText(goal.getName());

        // The title's width budget is 325dp, cut by 5dp to 320dp when the notes icon is shown.
        int maxWidth;
        maxWidth = AndroidUtilities.dp(325);

        if (StringUtils.isNotEmpty(goal.getNotes())) {
            notesImageView.setVisibility(View.VISIBLE);
            maxWidth -= AndroidUtilities.dp(5);
        } else {
            notesImageView.setVisibility(View.GONE);
        }

        if (goal.isCompleted()) {
            completeImageView.setSelected(true);
        } else {
            completeImageView.setSelected(false);
        }
        completeImageView.setTag(goal);
        titleTextView.setMaxWidth(maxWidth);

        // The listener is replaced on each bind, so the click carries the uuid of the goal now
        // shown.
        cardView.setOnClickListener(v -> {
            RxEventBus.getInstance().post(new MingleDetailEvent("", goal.getUuid(), MingleDetailEvent.Type.goal));
        });
    }
}
