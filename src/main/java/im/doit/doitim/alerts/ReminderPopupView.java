/*
 * Shows one reminder in a fragment and passes the user's button choice to the hosting activity.
 * newInstance packs a ReminderMessage into the fragment's arguments. onCreateView rebuilds the
 * message from those arguments, inflates the layout, binds four buttons and fills in the texts.
 * Each button only forwards to its ReminderPopupViewButtonsListener method. That listener is the
 * host activity, captured in onAttach, so a host that does not implement the interface makes
 * attachment fail.
 */
package im.doit.doitim.alerts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.TaskUiHelper;

public class ReminderPopupView extends Fragment {

    private ReminderPopupViewButtonsListener mButtonsListener;
    private TextView titleTv;
    private TextView taskTitleTV;
    private TextView dateTv;

    private ReminderMessage message;

    public static ReminderPopupView newInstance(ReminderMessage newMessage) {
        ReminderPopupView newFragment = new ReminderPopupView();
        // Supply reminder message input as an argument.
        Bundle args = newMessage.toBundle();
        // Keeping the message in the arguments, not in a field, lets the framework restore it when
        // it recreates the fragment through the no-argument constructor.
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The message is rebuilt from the arguments bundle each time the view is created, with the
        // current activity as context.
        message = new ReminderMessage(getActivity(), args);

        View v = inflater.inflate(R.layout.dialog_for_reminder_item, container, false);

        titleTv = (TextView) v.findViewById(R.id.title);
        taskTitleTV = (TextView) v.findViewById(R.id.task_title);
        dateTv = (TextView) v.findViewById(R.id.body);

        ImageView completeBtn = (ImageView) v.findViewById(R.id.complete_btn);
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonsListener.onCompleteClick();
            }
        });
        // This button is found under the positive_btn id and wired to onCancelClick; the view
        // button below likewise uses negative_btn.
        Button cancelBtn = (Button) v.findViewById(R.id.positive_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mButtonsListener.onCancelClick();
            }
        });

        Button snoozeBtn = (Button) v.findViewById(R.id.snooze_btn);
        snoozeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonsListener.onSnoozeClick();
            }
        });

        Button viewBtn = (Button) v.findViewById(R.id.negative_btn);
        viewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonsListener.onViewClick();
            }
        });

        setViewContent();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onAttach runs before onCreateView, so the listener is already set by the time any
            // button can be clicked. A host that does not implement the interface gets a
            // ClassCastException naming that host.
            mButtonsListener = (ReminderPopupViewButtonsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ReminderPopupViewButtonsListener");
        }
    }

    private void setViewContent() {
        titleTv.setText(R.string.reminder);
        taskTitleTV.setText(message.getTitle());
        String timeMessage = TaskUiHelper.formatReminderForNotice(message.getStartAt(), message.getEndAt(),
                message.isAllDay());
        // A null result from formatReminderForNotice removes the date line from the layout instead
        // of leaving an empty row.
        if (timeMessage == null) {
            dateTv.setVisibility(View.GONE);
        } else {
            dateTv.setText(timeMessage);
        }
    }

    public interface ReminderPopupViewButtonsListener {

        public void onCompleteClick();

        public void onSnoozeClick();

        public void onCancelClick();

        public void onViewClick();
    }

}
