/*
 * Builds a task list row from three children placed side by side: a thin priority color strip, a
 * tappable frame holding a square checkbox, and a TaskBaseView that draws the text. setTask binds
 * a task to all three and wires the checkbox so toggling it posts a CompleteTaskEvent on
 * RxEventBus. onMeasure gives the row a fixed height, one pixel taller when a divider is needed,
 * and onDraw draws that divider along the bottom.
 */
package im.doit.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.event.CompleteTaskEvent;
import im.doit.doitim.ui.Theme;
import im.doit.doitim.ui.helper.utils.TaskUiHelper;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Components.CheckBoxSquare;
import im.doit.ui.Components.LayoutHelper;

public class TaskCell extends FrameLayout {

    private View priorityView;
    private TaskBaseView baseView;
    private FrameLayout layout;
    private CheckBoxSquare checkBox;

    private boolean needDivider;

    /**
     * Divider paint shared by every cell and created once by the first init.
     */
    private static Paint paint;

    public TaskCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TaskCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TaskCell(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(0xffd9d9d9);
            paint.setStrokeWidth(1);
        }

        priorityView = new View(context);
        priorityView.setBackgroundResource(R.color.pri_n);
        addView(priorityView, LayoutHelper.createFrame(AndroidUtilities.dp(6), -1, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));

        layout = new FrameLayout(context);
        checkBox = new CheckBoxSquare(context);
        // The checkbox sits inside its own larger frame so the whole frame can take clicks for it.
        layout.addView(checkBox, LayoutHelper.createFrame(18, 18, Gravity.LEFT | Gravity.TOP, 17, 20, 18, 0));
        addView(layout, LayoutHelper.createFrame(53, 58, Gravity.LEFT | Gravity.TOP, 6, 0, 0, 0));

        baseView = new TaskBaseView(context);
        // onMeasure gives this view the row width less AndroidUtilities.dp(60), the space taken by
        // the strip and the checkbox frame.
        addView(baseView, LayoutHelper.createFrame(-1, -1, Gravity.LEFT | Gravity.TOP, 60, 0, 0, 0));

        this.setBackgroundResource(R.color.white);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The extra pixel, present when the last setTask asked for a divider, is the row the
        // divider line occupies.
        setMeasuredDimension(width, Theme.LIST_ITEM_HEIGHT + (needDivider ? 1 : 0));

        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        priorityView.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(6), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        layout.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(53), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(58), MeasureSpec.EXACTLY));
        checkBox.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(18), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(18), MeasureSpec.EXACTLY));
        // This width is what TaskBaseView.buildLayout later reads through getMeasuredWidth.
        baseView.measure(MeasureSpec.makeMeasureSpec(width - AndroidUtilities.dp(60), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * Each call replaces both listeners, so they always capture the task most recently bound to
     * this cell.
     */
    public void setTask(final Task task, boolean needDivider) {
        priorityView.setBackgroundResource(TaskUiHelper.getPriorityColor(task.getPriority()));
        baseView.setTask(task, false);
        checkBox.setChecked(task.isCompleted(), false);
        this.needDivider = needDivider;
        checkBox.setOnCheckedEvent(new CheckBoxSquare.OnCheckedEvent() {
            @Override
            public void sendEvent() {
                // Requests the opposite of the task's current completion state; the task object
                // itself is not changed here.
                RxEventBus.getInstance().post(new CompleteTaskEvent("Task List", task, !task.isCompleted()));
            }
        });
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the checkbox frame toggles the box with animation.
                checkBox.setChecked(!task.isCompleted(), true);
            }
        });
        // The cell's own onDraw is needed only for the divider.
        setWillNotDraw(!needDivider);
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked, animated);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // Drawn on the last pixel row, the extra row onMeasure added for the divider.
            canvas.drawLine(getPaddingLeft(), getHeight() - 1, getWidth() - getPaddingRight(), getHeight() - 1, paint);
        }
    }

}
