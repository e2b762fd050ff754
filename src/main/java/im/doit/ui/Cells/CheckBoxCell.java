package im.doit.ui.Cells;

import android.content.Context;
import android.util.AttributeSet;

import im.doit.doitim.api.model.BaseTimestampsEntity;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Components.CheckBoxSquare;

/**
 * The complete checkbox of the task and project forms. ViewUtils.setCompleteViewContent shows the
 * state through setSelected; a tap flips it and posts the complete event set by setCheckBoxEvent.
 */
public class CheckBoxCell extends CheckBoxSquare {

    public CheckBoxCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckBoxEvent(Task task) {
        setOnCheckedEvent(() -> RxEventBus.getInstance().post(new CompleteTaskEvent("Task Form", task, !task.isCompleted())));
    }

    public void setCheckBoxEvent(Project project) {
        setOnCheckedEvent(() -> RxEventBus.getInstance().post(new CompleteProjectEvent("Project Form", project, !project.isCompleted())));
    }

    /**
     * Asks for the opposite of the entity's current completion state.
     */
    public void setChecked(BaseTimestampsEntity entity) {
        setChecked(!entity.isCompleted(), true);
    }
}
