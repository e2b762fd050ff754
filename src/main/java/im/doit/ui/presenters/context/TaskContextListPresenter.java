/*
 * Drives the list of all task contexts. After subscribe, bus events are routed by type: a
 * LoadMingleDataEvent rebuilds the list and title, and a TaskContextEvent may delete a context. A
 * CreateEvent opens an empty TaskContextFragment, a MingleDetailEvent opens the detail screen, and
 * a TaskFormEvent opens the task form. Deleting a context posts a new LoadMingleDataEvent, the
 * event this subscription answers with listView, so the list is rebuilt by that same path.
 */
package im.doit.ui.presenters.context;

import android.os.Bundle;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.event.TaskContextEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.BaseUIHelper;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.context.TaskContextDetailFragment;
import im.doit.ui.Fragments.context.TaskContextFragment;
import im.doit.ui.Fragments.context.TaskContextListFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.Collections;
import java.util.List;

public class TaskContextListPresenter extends BasePresenter<TaskContextListFragment> {
    /**
     * Passed to LoadMingleDataEvent to mark a reload that follows a delete.
     */
    private static final String SOURCE_DELETE_TASK_CONTEXT = "Delete TaskContext";

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(e -> {
            if (e instanceof LoadMingleDataEvent) {
                listView();
            } else if (e instanceof TaskContextEvent) {
                handleTaskContext((TaskContextEvent) e);
            } else if (e instanceof CreateEvent) {
                createView();
            } else if (e instanceof MingleDetailEvent) {
                detailView((MingleDetailEvent) e);
            } else if (e instanceof TaskFormEvent) {
                TaskFormEvent taskFormEvent = (TaskFormEvent) e;
                gotoTaskFormView(taskFormEvent.getUuid(),taskFormEvent.getRepeatNo(),null);
            }
        });
    }

    private void createView () {
        // Null arguments mean no uuid is passed, unlike in detailView.
        getView().presentFragment(new TaskContextFragment(null));
    }

    private void detailView (MingleDetailEvent e) {
        e.getType();
        Bundle args = new Bundle();
        args.putString("uuid",e.getUuid());
        getView().presentFragment(new TaskContextDetailFragment(args));
    }

    private void handleTaskContext(TaskContextEvent taskContextEvent) {
        OpLog.OpType opType = taskContextEvent.getOpType();
        // Only delete is acted on; any other op type in a TaskContextEvent is ignored here.
        if (opType.equals(OpLog.OpType.delete)) {
            DataManager.getInstance().deleteTaskContext(taskContextEvent.getTaskContext());
            RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_DELETE_TASK_CONTEXT));
        }
    }

    private void listView() {
        BaseUIHelper.setTopPadding(AndroidUtilities.dp(10), getView().recyclerView);
        List<TaskContext> taskContexts = DataManager.getInstance().loadContexts();
        // Sorting happens before the list reaches the adapter, so the shown order follows
        // ComparatorByPos rather than load order.
        Collections.sort(taskContexts,new ComparatorByPos());
        getView().adapter.call(taskContexts);
        // The title count is the number of all loaded contexts.
        int count = taskContexts.size();
        getView().setTitle(count);
    }
}
