package im.doit.ui.presenters.task;

import im.doit.doitim.App;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.event.ShowProcessDialogEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.TaskServiceHelper;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.Widgets.QueryUtils;
import im.doit.ui.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tasks of App.currentBox(). The box can change between two loads, so every load reads
 * it again.
 */
public class TaskListPresenter extends BasePresenter<TaskListFragment> {

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(event -> {
            if (event instanceof LoadTasksEvent || event instanceof LoadEvent) {
                // A load also ends the progress shown for a checkout. Before a first download
                // stored the boxes there is no box to list.
                getView().needHideProgress();
                if (App.currentBox() != null) {
                    listTasks();
                }
            } else if (event instanceof ShowProcessDialogEvent) {
                getView().needShowProgress();
            } else if (event instanceof CompleteTaskEvent) {
                TaskServiceHelper.completeOrNotTaskFromEvent((CompleteTaskEvent) event);
            } else if (event instanceof TaskEvent) {
                TaskServiceHelper.updateTask((TaskEvent) event);
            } else if (event instanceof CreateEvent) {
                // No model: the new task takes its defaults from the current box.
                gotoTaskFormView(null, null, null);
            } else if (event instanceof TaskFormEvent) {
                TaskFormEvent evt = (TaskFormEvent) event;
                gotoTaskFormView(evt.getUuid(), evt.getRepeatNo(), null);
            }
        });
    }

    /**
     * Saves the current box after the fragment changed its groupBy.
     */
    public void updateBox() {
        DataManager.getInstance().updateBox(App.currentBox());
    }

    private void listTasks() {
        Box box = App.currentBox();
        // The widget query serves every box but completed and trash, which are read by type.
        List<BaseEntityWithPos> entities = box.isCompleted() || box.isTrash()
                ? new ArrayList<>(DataManager.getInstance().loadTasks(box.getType()))
                : QueryUtils.findDatasByBox(box);
        getView().changeMenu();
        getView().setTitle(entities.size());
        getView().adapter.call(entities);
    }
}
