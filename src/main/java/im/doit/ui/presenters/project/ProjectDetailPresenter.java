/*
 * Shows one project, chosen by uuid, and reacts to events from the shared RxEventBus. A
 * LoadTasksEvent or LoadEvent rereads the project, its count of unfinished tasks and its task
 * list, and pushes them into the fragment. Completion and task-update events go to the service
 * helpers, and create or form events open a task form. The lambda calls getView() without a check,
 * so events must only arrive while the fragment is attached.
 */
package im.doit.ui.presenters.project;

import android.os.Bundle;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.ProjectServiceHelper;
import im.doit.doitim.ui.helper.service.TaskServiceHelper;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.project.ProjectDetailFragment;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Models.TaskFormModel;
import im.doit.ui.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailPresenter extends BasePresenter<ProjectDetailFragment> {
    /**
     * Fixed at construction and used for every data lookup this presenter makes.
     */
    private String uuid;
    /**
     * Replaced on every load event and null until the first one arrives.
     */
    public Project project;
    public ProjectDetailPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The subscription is kept in the inherited field, and the if/else chain runs only the
        // first branch whose type matches.
        this.subscription = RxEventBus.getInstance().subscribe(event -> {
            if (event instanceof LoadTasksEvent || event instanceof LoadEvent) {
                project = DataManager.getInstance().loadProject(uuid);
                int total = DataManager.getInstance().countNotCompletedByProject(uuid);
                getView().setProjectView(total, project);
                List<Task> tasks = DataManager.getInstance().findTasksByProject(project.getUuid());
                // Tasks are copied into a List<BaseEntityWithPos> because Java generics do not
                // treat List<Task> as that type, and the adapter is handed the wider element type.
                List<BaseEntityWithPos> data = new ArrayList<>();
                data.addAll(tasks);
                getView().adapter.call(data);
            } else if(event instanceof CompleteTaskEvent) {
                TaskServiceHelper.completeOrNotTaskFromEvent((CompleteTaskEvent) event);
            } else if(event instanceof  TaskEvent) {
                TaskServiceHelper.updateTask((TaskEvent) event);

            } else if(event instanceof CompleteProjectEvent) {
                ProjectServiceHelper.completeOrNotProject((CompleteProjectEvent) event, getView().getParentActivity());
            } else if(event instanceof CreateEvent) {
                createTaskView();
            } else if (event instanceof TaskFormEvent) {
                TaskFormEvent evt = (TaskFormEvent) event;
                gotoTaskFormView(evt.getUuid(), evt.getRepeatNo(), null);
            }
        });
    }

    /**
     * Builds a blank task form already tied to this project's uuid and passes it to TaskFragment
     * under the key "model".
     */
    private void createTaskView() {
        Bundle bundle = new Bundle();
        TaskFormModel model = new TaskFormModel();
        model.setProjectUUID(uuid);
        bundle.putParcelable("model", model);
        getView().presentFragment(new TaskFragment(bundle));
    }
}
