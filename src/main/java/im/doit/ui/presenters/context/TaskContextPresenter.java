/*
 * Backs the form that creates or edits one task context. With a uuid, a LoadTaskContextDetailEvent
 * loads mTaskContext before the view initialises; with a null uuid the field keeps whatever it
 * held. saveOrUpdateTaskContext validates the edited context, then either saves it under a new
 * random uuid or updates it, chosen by the view's isCreate flag.
 */
package im.doit.ui.presenters.context;

import im.doit.doitim.R;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.LoadTaskContextDetailEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.Fragments.context.TaskContextFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.UUID;

public class TaskContextPresenter extends BasePresenter<TaskContextFragment> {
    public TaskContext mTaskContext;
    private String uuid;

    public TaskContextPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(e -> {
            if (e instanceof LoadTaskContextDetailEvent) {
                if (uuid != null) mTaskContext = DataManager.getInstance().loadTaskContext(uuid);
                getView().init();
            } else if (e instanceof TaskFormEvent) {
                TaskFormEvent taskFormEvent = (TaskFormEvent) e;
                gotoTaskFormView(taskFormEvent.getUuid(),taskFormEvent.getRepeatNo(),null);
            }
        });
    }

    public boolean saveOrUpdateTaskContext () {
        // An unchanged context counts as saved, so nothing is written.
        if (!mTaskContext.isChanged()) {
            return true;
        }

        // An empty name blanks the title field, shows the required hint and refocuses the field,
        // then reports failure.
        if (StringUtils.isEmpty(mTaskContext.getName())) {
            getView().titleET.setText(null);
            getView().titleET.setHint(R.string.title_required);
            getView().focusOnTitle();
            return false;
        }

        if (ToastUtils.ContextExist(mTaskContext.getUuid(), mTaskContext.getName())) return false;

        if (getView().isCreate) {
            mTaskContext.setUuid(UUID.randomUUID().toString());
            DataManager.getInstance().saveTaskContext(mTaskContext);
        } else {
            DataManager.getInstance().updateTaskContext(mTaskContext, OpLog.OpType.update);
        }

        // Clearing both flags means a second save with no edits returns early. A later edit then
        // updates the stored context instead of saving another copy under a new uuid.
        mTaskContext.setChanged(false);
        getView().isCreate = false;
        return true;
    }
}
