/*
 * Drives the goal detail screen. It subscribes to the shared event bus and handles each event in
 * one of three ways: it reloads the goal and its items, hands completion and update events to the
 * service helpers, or navigates. The goal uuid given at construction is the only key. The goal
 * field is refreshed on each load event and passed to the view together with its items. The bus
 * subscription is kept in the inherited subscription field.
 */
package im.doit.ui.presenters.goal;

import android.os.Bundle;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.Event;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.event.LoadTasksEvent;
import im.doit.doitim.event.TaskEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.GoalServiceHelper;
import im.doit.doitim.ui.helper.service.ProjectServiceHelper;
import im.doit.doitim.ui.helper.service.TaskServiceHelper;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.goal.GoalDetailFragment;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Models.TaskFormModel;
import im.doit.ui.presenters.BasePresenter;

import java.util.List;

import rx.functions.Action1;

/**
 * Presenter for the goal detail view
 */
public class GoalDetailPresenter extends BasePresenter<GoalDetailFragment> {

    /**
     * Key of the goal shown here. It is fixed at construction and used both to reload the goal and
     * to tag new tasks created from this screen.
     */
    private String uuid;
    /**
     * Reloaded from storage on every LoadTasksEvent or LoadEvent, and null until the first such
     * event arrives.
     */
    public Goal goal;


    public GoalDetailPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();

        subscription = RxEventBus.getInstance()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        // The cast assumes the bus carries only Event instances; any other posted
                        // object would throw a ClassCastException here.
                        Event event = (Event) obj;
                        if (event instanceof LoadTasksEvent || event instanceof LoadEvent) {
                            // The goal is reloaded first because findByGoal takes the fresh
                            // object. The size of the resulting list is the count passed to
                            // setGoalView, and the same list feeds the adapter.
                            goal = DataManager.getInstance().loadGoal(uuid);
                            List<BaseEntityWithPos> taskList = DataManager.getInstance().findByGoal(goal);
                            int count = taskList.size();
                            getView().setGoalView(count, goal);
                            getView().adapter.call(taskList);
                        } else if (event instanceof CompleteTaskEvent) {
                            TaskServiceHelper.completeOrNotTaskFromEvent((CompleteTaskEvent) event);
                        } else if (event instanceof TaskEvent) {
                            TaskServiceHelper.updateTask((TaskEvent) event);
                        } else if (event instanceof CompleteProjectEvent) {
                            ProjectServiceHelper.completeOrNotProject((CompleteProjectEvent) event, getView().getParentActivity());
                        } else if (event instanceof CompleteGoalEvent) {
                            GoalServiceHelper.completeOrNotGoal((CompleteGoalEvent) event, getView().getParentActivity());
                        } else if (event instanceof LoadMingleDataEvent) {
                            getView().onBackPressed();
                        } else if (event instanceof CreateEvent) {
                            // Opens a new task form whose model already holds this goal's uuid,
                            // passed under the key "model".
                            Bundle bundle = new Bundle();
                            TaskFormModel model = new TaskFormModel();
                            model.setGoalUUID(uuid);
                            bundle.putParcelable("model", model);
                            getView().presentFragment(new TaskFragment(bundle));
                        } else if (event instanceof TaskFormEvent) {
                            TaskFormEvent taskFormEvent = (TaskFormEvent) event;
                            gotoTaskFormView(taskFormEvent.getUuid(), taskFormEvent.getRepeatNo(), null);
                        }
                    }
                });
    }
}
