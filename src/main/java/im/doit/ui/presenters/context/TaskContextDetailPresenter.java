/*
 * Drives the screen for one task context, named by the uuid given at construction. Once subscribe
 * runs, bus events are dispatched by type. Load events reload the context and its tasks into the
 * view, and task events go to TaskServiceHelper. Create or form events open a TaskFragment. The
 * view must stay attached while the subscription is live, since each branch calls getView without
 * a check.
 */
package im.doit.ui.presenters.context;

import android.os.Bundle;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.TaskServiceHelper;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.context.TaskContextDetailFragment;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Models.TaskFormModel;
import im.doit.ui.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TaskContextDetailPresenter extends BasePresenter<TaskContextDetailFragment> {
    public TaskContext taskContext;
    private String uuid;

    public TaskContextDetailPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(e -> {
            // Branches are tested in order, and only the first matching type is handled.
            if (e instanceof LoadTasksEvent || e instanceof LoadEvent) {
                taskContext = DataManager.getInstance().loadTaskContext(uuid);
                List<Task> tasks = DataManager.getInstance().findTasksByTaskContext(taskContext.getUuid());
                int countTasksOfTaskContext = tasks.size();
                getView().setView(countTasksOfTaskContext,taskContext);
                // The copy gives a List<BaseEntityWithPos>, which a List<Task> cannot be assigned
                // to under Java generics.
                List<BaseEntityWithPos> list = new ArrayList<>();
                list.addAll(tasks);
                getView().adapter.call(list);
            } else if (e instanceof CompleteTaskEvent) {
                TaskServiceHelper.completeOrNotTaskFromEvent((CompleteTaskEvent) e);
            } else if (e instanceof  TaskEvent) {
                TaskServiceHelper.updateTask((TaskEvent) e);
            } else if (e instanceof CreateEvent) {
                createTaskView();
            } else if (e instanceof TaskFormEvent) {
                TaskFormEvent taskFormEvent = (TaskFormEvent) e;
                gotoTaskFormView(taskFormEvent.getUuid(),taskFormEvent.getRepeatNo(),null);
            }
        });
    }

    /**
     * Unlike gotoTaskFormView, the bundle carries only a fresh model preset with this context's
     * uuid, with no task uuid or repeatNo.
     */
    private void createTaskView() {
        Bundle bundle = new Bundle();
        TaskFormModel model = new TaskFormModel();
        model.setContextUUID(uuid);
        bundle.putParcelable("model",model);
        getView().presentFragment(new TaskFragment(bundle));
    }
}
