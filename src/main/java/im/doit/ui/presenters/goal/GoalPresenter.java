/*
 * Backs the goal form. On a LoadGoalDetailEvent from the shared bus it loads the goal for the
 * constructor's uuid, if one was given, and initialises the view; it also forwards goal completion
 * and task form events. saveOrUpdateGoal validates the edited goal and either saves it as new or
 * updates it.
 */
package im.doit.ui.presenters.goal;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.Event;
import im.doit.doitim.event.LoadGoalDetailEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.GoalServiceHelper;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.Fragments.goal.GoalFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.UUID;

import rx.functions.Action1;

/**
 * Presenter for GoalView
 */


public class GoalPresenter extends BasePresenter<GoalFragment> {

    /**
     * The goal being edited. It is loaded only when a uuid was given, and it must be non-null
     * before saveOrUpdateGoal, which dereferences it at once.
     */
    public Goal mGoal;
    private String uuid;

    public GoalPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(new Action1<Object>() {

            @Override
            public void call(Object obj) {
                Event event = (Event) obj;
                if (event instanceof LoadGoalDetailEvent) {
                    // A null uuid skips loading and leaves mGoal as it is, yet the view is still
                    // initialised.
                    if (uuid != null) {
                        mGoal = DataManager.getInstance().loadGoal(uuid);
                    }
                    getView().init();
                }else if (event instanceof CompleteGoalEvent) {
                    GoalServiceHelper.completeOrNotGoal((CompleteGoalEvent)event,getView().getParentActivity());
                }else if (event instanceof TaskFormEvent) {
                    TaskFormEvent taskFormEvent = (TaskFormEvent) event;
                    gotoTaskFormView(taskFormEvent.getUuid(), taskFormEvent.getRepeatNo(), null);
                }
            }
        });
    }

    public boolean saveOrUpdateGoal() {

        // An unchanged goal counts as saved, so true is returned without any write.
        if (!this.mGoal.isChanged()) {
            return true;

        }

        if (StringUtils.isEmpty(mGoal.getName())) {
            // Clearing the text lets the required-title hint show, and focus then moves to the
            // field.
            getView().titleET.setText(null);
            getView().titleET.setHint(R.string.title_required);
            getView().focusOnTitle();
            return false;
        }

        if(ToastUtils.GoalExist(this.mGoal.getUuid(),mGoal.getName())){
            return false;
        }
        // A new goal gets a random uuid just before its first save. Afterwards the changed flag
        // and isCreate are cleared, so a later save with new edits updates this record instead of
        // creating another.
        if (getView().isCreate) {
            mGoal.setUuid(UUID.randomUUID().toString());
            DataManager.getInstance().saveGoal(this.mGoal);
        } else {
            DataManager.getInstance().updateGoal(this.mGoal,OpLog.OpType.update);
        }
        this.mGoal.setChanged(false);
        getView().isCreate = false;
        return true;
    }
}
