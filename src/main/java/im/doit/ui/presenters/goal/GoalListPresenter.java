/*
 * Runs the goal list screen. It listens on the shared event bus to list goals, to route completion
 * events to the service helpers and to open the create, detail and task form screens. Trash
 * requests for projects and goals are checked for unfinished children. When there are some, a
 * dialog asks for confirmation before anything is trashed. Each trash ends by posting a
 * LoadMingleDataEvent, and this same subscriber receives it and relists the goals, so the reload
 * is driven through the bus rather than called directly.
 */
package im.doit.ui.presenters.goal;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteGoalEvent;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.Event;
import im.doit.doitim.event.GoalEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.event.ProjectEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.GoalServiceHelper;
import im.doit.doitim.ui.helper.service.ProjectServiceHelper;
import im.doit.doitim.ui.helper.utils.BaseUIHelper;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.goal.GoalDetailFragment;
import im.doit.ui.Fragments.goal.GoalFragment;
import im.doit.ui.Fragments.goal.GoalListFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * Presenter for GoalList view
 */

public class GoalListPresenter extends BasePresenter<GoalListFragment> {

    /**
     * Source tags attached to the reload event posted after a trash, recording which kind of item
     * triggered it.
     */
    private static final String SOURCE_TRASH_GOAL = "Trash Goal";
    private static final String SOURCE_TRASH_PROJECT = "Trash Project";

    public GoalListPresenter() {

    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscription = RxEventBus.getInstance().subscribe(new Action1<Object>() {

            @Override
            public void call(Object obj) {
                Event event = (Event) obj;
                // This presenter posts this event itself after each trash, so every trash comes
                // back here to refresh the list. The top padding of dp(10) is reapplied before the
                // goals are loaded.
                if (event instanceof LoadMingleDataEvent) {
                    BaseUIHelper.setTopPadding(AndroidUtilities.dp(10), getView().recyclerView);
                    listGoals();
                } else if (event instanceof CompleteProjectEvent) {
                    ProjectServiceHelper.completeOrNotProject((CompleteProjectEvent)event,getView().getParentActivity());
                }else if (event instanceof CompleteGoalEvent) {
                    GoalServiceHelper.completeOrNotGoal((CompleteGoalEvent)event,getView().getParentActivity());
                }else if (event instanceof ProjectEvent) {
                    handleProject((ProjectEvent)event);
                } else if (event instanceof GoalEvent) {
                    handleGoal((GoalEvent)event);
                } else if (event instanceof CreateEvent) {
                    createView();
                } else if (event instanceof MingleDetailEvent) {
                    detailView((MingleDetailEvent)event);
                } else if (event instanceof TaskFormEvent) {
                    TaskFormEvent taskFormEvent = (TaskFormEvent) event;
                    gotoTaskFormView(taskFormEvent.getUuid(), taskFormEvent.getRepeatNo(), null);
                }
            }
        });
    }


    /**
     * Pushes the freshly loaded goals to the adapter and sets the title from their count, so three
     * goals give setTitle(3). It is also the cancel path of both trash dialogs.
     */
    public void listGoals() {
        List<Goal> l = DataManager.getInstance().loadGoals();
        getView().adapter.call(l);
        getView().setTitle(l.size());
    }

    /**
     * If the project has no incomplete tasks, it is trashed at once. Otherwise the user must
     * confirm. Confirm trashes the tasks and then the project. Cancel changes nothing and reloads
     * the list, whose row the adapter has already dropped.
     */
    private void handleProject(ProjectEvent evt) {
        final Project project = evt.getProject();
        // Only trash operations are handled; any other op type on a ProjectEvent does nothing
        // here.
        if (evt.getOpType().equals(OpLog.OpType.trash)) {
            int i = DataManager.getInstance().countNotCompletedByProject(project.getUuid());
            if(i > 0){
                AlertDialog.Builder builder = new  AlertDialog.Builder(getView().getParentActivity());
                builder.setMessage(R.string.trash_project_have_not_dead_tasks);
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Child tasks are trashed first, then the project itself, whose trash also
                    // triggers the list reload.
                    DataManager.getInstance().trashTasksByProject(project.getUuid());
                    trashProject(project);
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> listGoals());
                builder.show();
            }else{
                trashProject(project);
            }
        }
    }

    /**
     * Stamps the trash time with the current moment, persists the project as a trash operation,
     * and only then posts the reload, so the reload reads the updated record.
     */
    private void trashProject(Project project){
        project.setTrashed(Calendar.getInstance());
        DataManager.getInstance().updateProject(project, OpLog.OpType.trash);
        RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_TRASH_PROJECT));
    }

    private void createView() {
        getView().presentFragment(new GoalFragment(null));
    }

    /**
     * Opens the detail screen for the chosen item, passing its uuid under the key "uuid" in the
     * fragment arguments.
     */
    private void detailView(MingleDetailEvent evt) {
        String type = "" + evt.getType();
        Bundle args = new Bundle();
        args.putString("uuid",evt.getUuid());
        getView().presentFragment(new GoalDetailFragment(args));
    }

    /**
     * Works like handleProject one level up. A goal with any not-completed task or project,
     * meaning a count above zero, needs confirmation. Confirm trashes those children and then the
     * goal, and cancel only relists. Other op types are ignored.
     */
    private void handleGoal(GoalEvent evt) {
        final Goal goal = evt.getGoal();
        if (evt.getOpType().equals(OpLog.OpType.trash)) {
            int i = DataManager.getInstance().countNotCompletedTasksAndProjectByGoal(goal.getUuid());
            if(i > 0){
                AlertDialog.Builder builder = new  AlertDialog.Builder(getView().getParentActivity());
                builder.setMessage(R.string.trash_goal_have_not_dead_projects_or_tasks_msg);
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    DataManager.getInstance().trashTasksAndProjectsByGoal(goal.getUuid());
                    trashGoal(goal);
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> listGoals());
                builder.show();
            }else{
                trashGoal(goal);
            }
        }
    }
    /**
     * Follows the same order as trashProject: set the timestamp, persist, then post the reload
     * tagged as a goal trash.
     */
    private void trashGoal(Goal goal){
        goal.setTrashed(Calendar.getInstance());
        DataManager.getInstance().updateGoal(goal, OpLog.OpType.trash);
        RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_TRASH_GOAL));
    }
}
