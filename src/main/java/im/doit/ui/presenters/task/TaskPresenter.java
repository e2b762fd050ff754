package im.doit.ui.presenters.task;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Comment;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.LoadTaskDetailEvent;
import im.doit.doitim.ui.helper.service.TaskServiceHelper;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Models.TaskFormModel;
import im.doit.ui.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter for the task form. A null uuid means a new task, built from the current box and the
 * goal, project and context the model names.
 */
public class TaskPresenter extends BasePresenter<TaskFragment> {
    public Task mTask;
    /**
     * The same list the fragment's SubTaskAdapter shows and edits.
     */
    public List<SubTask> subTasks;
    public List<Comment> comments;
    private String uuid;
    private String repeatNo;
    private TaskFormModel model;

    public TaskPresenter(String uuid, String repeatNo, TaskFormModel model) {
        this.uuid = uuid;
        this.repeatNo = repeatNo;
        this.model = model;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(event -> {
            if (event instanceof LoadTaskDetailEvent) {
                if (uuid != null) {
                    mTask = DataManager.getInstance().loadTask(uuid, repeatNo);
                    subTasks = DataManager.getInstance().loadSubTasks(uuid, repeatNo);
                    comments = DataManager.getInstance().loadComments(uuid, repeatNo);
                } else if (mTask == null) {
                    // Built once; a later resume keeps the new task and its edits.
                    DataManager dm = DataManager.getInstance();
                    TaskFormModel m = model != null ? model : new TaskFormModel();
                    mTask = TaskUtils.createTask(App.currentBox(), dm.loadGoal(m.getGoalUUID()),
                            dm.loadProject(m.getProjectUUID()), dm.loadTaskContext(m.getContextUUID()));
                    subTasks = new ArrayList<>();
                }
                getView().init();
            } else if (event instanceof CompleteTaskEvent) {
                TaskServiceHelper.completeOrNotTaskFromEvent((CompleteTaskEvent) event);
            }
        });
    }

    /**
     * Returns true when there is nothing to save or the save succeeded, false for an empty title.
     * A new task is stored with its subtasks; later calls update it.
     */
    public boolean saveTask() {
        if (!mTask.isChanged()) {
            return true;
        }
        if (StringUtils.isEmpty(mTask.getTitle())) {
            getView().mTitleET.setText(null);
            getView().mTitleET.setHint(R.string.title_required);
            getView().focusOnTitle();
            return false;
        }
        if (getView().isCreate) {
            mTask.initPos();
            mTask.setCreated(Calendar.getInstance());
            DataManager.getInstance().saveTask(mTask, subTasks);
            getView().isCreate = false;
        } else {
            DataManager.getInstance().updateTask(mTask, OpLog.OpType.update);
        }
        mTask.setChanged(false);
        return true;
    }

    public void saveSubTask(SubTask subTask) {
        DataManager.getInstance().saveSubTask(subTask);
    }

    /**
     * The subtasks of a task not yet saved are stored with it by saveTask, so only the list changes.
     */
    public void updateSubTask(SubTask subTask) {
        if (!getView().isCreate) {
            DataManager.getInstance().updateSubTask(subTask);
        }
    }

    public void completeSubTask(SubTask subTask) {
        DataManager.getInstance().completeSubTask(subTask);
    }

    public void uncompleteSubTask(SubTask subTask) {
        DataManager.getInstance().uncompleteSubTask(subTask);
    }

    public void deleteSubTask(String uuid) {
        DataManager.getInstance().deleteSubTask(uuid);
    }
}
