/*
 * Backs the project edit form, for a new project or an existing one. On LoadProjectDetailEvent it
 * loads the project when a uuid was given, then initialises the view. The start, end and context
 * dialogs change mProject in place and refresh the matching views, but write nothing to storage.
 * saveOrUpdateProject later checks the name and uniqueness, then saves or updates. The click
 * handlers and save all dereference mProject, so it must be non-null before they run.
 */
package im.doit.ui.presenters.project;

import im.doit.doitim.R;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.LoadProjectDetailEvent;
import im.doit.doitim.event.TaskFormEvent;
import im.doit.doitim.ui.helper.service.ProjectServiceHelper;
import im.doit.doitim.ui.helper.utils.ProjectUtils;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.ui.helper.widget.MoveToDialog;
import im.doit.doitim.ui.helper.widget.SelectDateTimeDialog;
import im.doit.doitim.ui.helper.widget.SelectTaskContextDialog;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.Fragments.project.ProjectFragment;
import im.doit.ui.presenters.BasePresenter;

import java.util.Calendar;
import java.util.UUID;

public class ProjectPresenter extends BasePresenter<ProjectFragment> {
    /**
     * Null when the form is creating a project; in that case nothing is loaded into mProject here.
     */
    private String uuid;
    /**
     * Public so the fragment can read and fill the project being edited.
     */
    public Project mProject;

    public ProjectPresenter(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        this.subscription = RxEventBus.getInstance().subscribe(event -> {
            if (event instanceof LoadProjectDetailEvent) {
                if (this.uuid != null) {
                    mProject = DataManager.getInstance().loadProject(this.uuid);
                }
                getView().init();
            } else if (event instanceof CompleteProjectEvent) {
                ProjectServiceHelper.completeOrNotProject((CompleteProjectEvent) event, getView().getParentActivity());
            } else if (event instanceof TaskFormEvent) {
                TaskFormEvent evt = (TaskFormEvent) event;
                gotoTaskFormView(evt.getUuid(), evt.getRepeatNo(), null);
            }
        });
    }

    /**
     * Opens MoveToDialog on the current project. When the move finishes, ProjectUtils updates the
     * start, and both the start and deadline views are redrawn.
     */
    public void onClickStartAt() {
        MoveToDialog moveToDialog = new MoveToDialog(getView().getParentActivity(), true, false);
        moveToDialog.setOnMoveFinishListener((attr, calendar) -> {
            ProjectUtils.updateProjectStartAt(mProject, attr, calendar);
            getView().setStartTime();
            getView().setDeadline();
        });

        moveToDialog.showDialog(mProject, true);
    }

    public void onClickEndAt() {
        SelectDateTimeDialog selectDateTimeDialog = new SelectDateTimeDialog(getView().getParentActivity());
        // The dialog gets a new Calendar with the same millis, not the project's own end Calendar,
        // or null when no end is set.
        Calendar toSet = null;
        if (mProject.getEndAt() != null) {
            toSet = Calendar.getInstance();
            toSet.setTimeInMillis(mProject.getEndAt().getTimeInMillis());
        }
        selectDateTimeDialog.showDialog(toSet, true, true, true);
        // ret replaces the end date; when ret is null the end is cleared, and only the deadline
        // view is redrawn.
        selectDateTimeDialog.setOnSelectDateTimeListener(ret -> {
            mProject.setEndAt(ret);
            if (mProject.getEndAt() != null) {
                // The start is pulled to the end's day in two cases: there is no start and the end
                // falls before the start of tomorrow, or the end falls before the current start.
                // For example, with no start and an end of today at 15:00, the start becomes the
                // result of DateUtils.startOfDate on today.
                boolean setStart = (mProject.getStartAt() == null && DateUtils.before(ret, DateUtils
                        .startOfTomorrow(), true)) || DateUtils
                        .before(ret, mProject.getStartAt(), true);
                if (setStart) {
                    Calendar startAt = Calendar.getInstance();
                    startAt.setTimeInMillis(mProject.getEndAt().getTimeInMillis());
                    // The old start is captured before it is replaced, so updateAfterStartAtChange
                    // can compare against it; this step is skipped when there was no previous
                    // start.
                    Calendar oriStartAt = mProject.getStartAt();
                    DateUtils.startOfDate(startAt);
                    mProject.setStartAt(startAt);
                    if (oriStartAt != null) {
                        mProject.updateAfterStartAtChange(oriStartAt);
                    }
                    getView().setStartTime();
                }
            }

            getView().setDeadline();
        });
    }

    /**
     * Returns true without writing when nothing changed. Returns false when the name is empty (the
     * field is cleared, a hint is shown and the title gets focus) or when ToastUtils.ProjectExist
     * reports a clash. On success, changed is cleared and isCreate is set to false, so a second
     * save runs an update instead of creating another project.
     */
    public boolean saveOrUpdateProject() {
        boolean success = true;

        if (!mProject.isChanged()) {
            return true;
        }

        if (StringUtils.isEmpty(mProject.getName())) {
            getView().titleET.setText(null);
            getView().titleET.setHint(R.string.title_required);
            success = false;
            getView().focusOnTitle();
        } else {
            if (ToastUtils.ProjectExist(mProject.getUuid(), mProject.getName())) {
                // Returning here leaves the changed flag set, so a later save tries again.
                return false;
            }
            if (getView().isCreate) {
                // A random uuid is assigned only on the first save of a new project.
                mProject.setUuid(UUID.randomUUID().toString());
                DataManager.getInstance().saveProject(mProject);
            } else {
                DataManager.getInstance().updateProject(mProject, OpLog.OpType.update);
            }
            mProject.setChanged(false);
            getView().isCreate = false;
        }

        return success;
    }


    /**
     * The dialog opens with the project's current context selected; the chosen context is stored
     * on mProject and shown, but is only persisted by a later save.
     */
    public void onClickContext() {
        SelectTaskContextDialog selectTaskContextDialog = new SelectTaskContextDialog(getView().getParentActivity());

        selectTaskContextDialog.setOnTaskContextFinishListener(ctx -> {
            mProject.setContext(ctx);
            getView().setContext();
        });

        selectTaskContextDialog.showDialog(mProject.getContext());
    }
}
