/*
 * Lists all projects and reacts to bus events for the project list. A LoadMingleDataEvent reloads
 * the list and its title count. A ProjectEvent with the trash op trashes the project, asking first
 * when it still has unfinished tasks. Trashing posts a new LoadMingleDataEvent, which this same
 * subscription receives, so the list refreshes through the bus rather than directly. Create,
 * detail and task-form events push new fragments, and completion goes to ProjectServiceHelper.
 */
package im.doit.ui.presenters.project;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import im.doit.doitim.R;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.CreateEvent;
import im.doit.doitim.event.LoadMingleDataEvent;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.event.ProjectEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.ProjectServiceHelper;
import im.doit.doitim.ui.helper.utils.BaseUIHelper;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.project.ProjectDetailFragment;
import im.doit.ui.Fragments.project.ProjectFragment;
import im.doit.ui.Fragments.project.ProjectListFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.Calendar;
import java.util.List;

public class ProjectListPresenter extends BasePresenter<ProjectListFragment> {
    /**
     * Source tag carried by the LoadMingleDataEvent that is posted after a project is trashed.
     */
    public final static String SOURCE_TRASH_PROJECT = "Trash Project";

    @Override
    public void subscribe() {
        super.subscribe();

        this.subscription = RxEventBus.getInstance().subscribe(event -> {

            if(event instanceof LoadMingleDataEvent) {
                // Resets the recycler view's top padding to 0 before the list is filled.
                BaseUIHelper.setTopPadding(0, getView().recyclerView);
                listProjects();
            } else if(event instanceof CompleteProjectEvent) {
                ProjectServiceHelper.completeOrNotProject((CompleteProjectEvent) event, getView().getParentActivity());
            } else if(event instanceof ProjectEvent) {
                handleProject((ProjectEvent) event);
            } else if (event instanceof CreateEvent) {
                createView();
            } else if (event instanceof MingleDetailEvent) {
                detailView((MingleDetailEvent) event);
            } else if (event instanceof TaskFormEvent) {
                TaskFormEvent evt = (TaskFormEvent) event;
                gotoTaskFormView(evt.getUuid(), evt.getRepeatNo(), null);
            }
        });
    }

    private void createView() {
        getView().presentFragment(new ProjectFragment(null));
    }

    private void detailView(MingleDetailEvent event) {
        event.getType();
        Bundle bundle = new Bundle();
        // The detail fragment reads the project id from the bundle key "uuid".
        bundle.putString("uuid", event.getUuid());
        getView().presentFragment(new ProjectDetailFragment(bundle));
    }

    private void handleProject(ProjectEvent evt) {
        Project project = evt.getProject();

        if (evt.getOpType().equals(OpLog.OpType.trash)) {
            // c is the project's count of tasks that are not completed, and it decides whether the
            // dialog is shown.
            int c = DataManager.getInstance().countNotCompletedByProject(project.getUuid());
            // Unfinished tasks need confirmation first. Confirm trashes the project's tasks before
            // the project itself. Cancel leaves both untouched and reloads the list, whose row the
            // adapter has already dropped.
            if (c > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getView().getParentActivity());
                builder.setMessage(R.string.trash_project_have_not_dead_tasks);
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    DataManager.getInstance().trashTasksByProject(project.getUuid());
                    trashProject(project);
                });
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> listProjects());
                builder.show();
            } else {
                trashProject(project);
            }
        }
    }

    /**
     * Stamps the trashed time with the current moment and stores the change with the trash op. It
     * then posts a LoadMingleDataEvent, whose handler above calls listProjects, so the trashed row
     * leaves the list and the title count drops.
     */
    private void trashProject(Project project) {
        // 回收项目
        project.setTrashed(Calendar.getInstance());
        DataManager.getInstance().updateProject(project, OpLog.OpType.trash);

        // 发送回收事件
        RxEventBus.getInstance().post(new LoadMingleDataEvent(SOURCE_TRASH_PROJECT));
    }

    /**
     * Reloads every project from DataManager into the adapter and sets the title to the size of
     * that list; for example, 3 projects give setTitle(3), and an empty list gives 0.
     */
    private void listProjects() {
        List<Project> projects = DataManager.getInstance().loadProjects();
        getView().adapter.call(projects);
        int count = projects.size();
        getView().setTitle(count);
    }
}
