/*
 * Holds the title, delete button and card of one task context row. bindViews shows the context's
 * name and makes a tap on the card post a context-type MingleDetailEvent with that context's uuid.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.utils.RxEventBus;

class TaskContextViewHolder extends RecyclerView.ViewHolder {
    TextView titleTextView;
    TextView deleteBtn;
    CardView cardView;

    TaskContextViewHolder(View v) {
        super(v);
        titleTextView = (TextView) v.findViewById(R.id.title);
        deleteBtn = (TextView) v.findViewById(R.id.btDelete);
        cardView = (CardView) v.findViewById(R.id.smContentView);
    }

    void bindViews(TaskContext taskContext) {
        titleTextView.setText(taskContext.getName());
        // The listener is replaced on every bind, so a recycled holder posts the uuid of the
        // context currently bound to it.
        cardView.setOnClickListener(v -> RxEventBus.getInstance().post(new MingleDetailEvent("", taskContext.getUuid(), MingleDetailEvent.Type.context)));
    }
}
