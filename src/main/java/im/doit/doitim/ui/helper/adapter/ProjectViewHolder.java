/*
 * Fills a project row. It counts the project's tasks through DataManager, hands the project and
 * the count to ProjectCell, and makes a tap post a project MingleDetailEvent.
 */
package im.doit.doitim.ui.helper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.MingleDetailEvent;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Cells.ProjectCell;

class ProjectViewHolder extends RecyclerView.ViewHolder {
    ProjectCell projectCell;
    TextView deleteBtn;

    ProjectViewHolder(View itemView) {
        super(itemView);
        projectCell = (ProjectCell) itemView.findViewById(R.id.smContentView);
        deleteBtn = (TextView) itemView.findViewById(R.id.btDelete);
    }

    void bindViews(Project project) {
        int count = getCount(project);

        projectCell.setProject(project, count, true);

        // The listener is replaced on every bind, so the tap carries the uuid of the project now
        // shown.
        projectCell.setOnClickListener(v -> {
            RxEventBus.getInstance().post(new MingleDetailEvent("", project.getUuid(), MingleDetailEvent.Type.project));
        });
    }

    /**
     * The count follows the project's state. Completed is checked first, so a project that is both
     * completed and trashed gets the completed-task count, and any other project gets its
     * not-completed count.
     */
    private int getCount(Project project) {
        int count;
        if (project.isCompleted()) {
            count = DataManager.getInstance().countCompletedByProject(project.getUuid());
        } else if (project.isTrashed()) {
            count = DataManager.getInstance().countTrashedTasksByProject(project.getUuid());
        } else {
            count = DataManager.getInstance().countNotCompletedByProject(project.getUuid());
        }
        return count;
    }
}
