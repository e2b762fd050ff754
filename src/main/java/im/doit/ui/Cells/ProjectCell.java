/*
 * A list row with a square checkbox inside a 53×58 dp frame on the left and a ProjectBaseView
 * filling the rest, starting at 54 dp. setProject passes the data down, syncs the checkbox and
 * wires completion. Tapping the left frame toggles the checkbox with animation, and the checkbox's
 * checked event posts a CompleteProjectEvent on RxEventBus that requests the opposite of the
 * project's current completion state. The row height is fixed at Theme.LIST_ITEM_HEIGHT, plus one
 * pixel when a divider is drawn.
 */
package im.doit.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.event.CompleteProjectEvent;
import im.doit.doitim.ui.Theme;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Components.CheckBoxSquare;
import im.doit.ui.Components.LayoutHelper;

public class ProjectCell extends FrameLayout {

    private CheckBoxSquare checkBox;
    private FrameLayout layout;
    private boolean needDivider;
    private ProjectBaseView baseView;

    public ProjectCell(Context context) {
        super(context);
        init(context);
    }

    public ProjectCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProjectCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The divider paint is static, so all cells share it and it is created only once.
        if (paint == null) {
            paint = new Paint();
            paint.setColor(0xFFD9D9D9);
            paint.setStrokeWidth(1);
        }

        layout = new FrameLayout(context);
        checkBox = new CheckBoxSquare(context);
        layout.addView(checkBox, LayoutHelper.createFrame(18, 18, Gravity.LEFT | Gravity.TOP, 17 ,20, 18, 0));
        addView(layout, LayoutHelper.createFrame(53, 58,  Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));
        baseView = new ProjectBaseView(context);
        addView(baseView, LayoutHelper.createFrame(-1, -1, Gravity.LEFT | Gravity.TOP, 54,0,0,0));
        setBackgroundResource(R.color.white);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the content and the height spec; the extra pixel holds the divider
        // line drawn at getHeight() - 1.
        setMeasuredDimension(width, Theme.LIST_ITEM_HEIGHT + (needDivider ? 1 : 0));
        width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        layout.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(53), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(58), MeasureSpec.EXACTLY));
        checkBox.measure(MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(18), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(18), MeasureSpec.EXACTLY));
        // The base view is limited to the row width minus the 53 dp checkbox column and gets
        // exactly the row's height.
        baseView.measure(MeasureSpec.makeMeasureSpec(width - AndroidUtilities.dp(53), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }


    public void setProject(Project project, int count, boolean divider) {
        // Edit mode is always passed as false from this cell.
        baseView.setProject(project, count, false);

        checkBox.setChecked(project.isCompleted(), false);
        needDivider = divider;
        // isCompleted() is read when the event fires, not when the listener is set, so the event
        // asks for the opposite of the state at that moment.
        checkBox.setOnCheckedEvent(() -> RxEventBus.getInstance().post(new CompleteProjectEvent("", project, !project.isCompleted())));

        layout.setOnClickListener(view -> {
            checkBox.setChecked(!project.isCompleted(), true);
        });
        // FrameLayout skips onDraw unless drawing is enabled, so onDraw runs only for rows that
        // need a divider.
        setWillNotDraw(!divider);


    }

    public void setChecked(boolean check, boolean animated) {
        checkBox.setChecked(check, animated);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    private static Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // A one-pixel line along the bottom row of pixels, inset by the horizontal padding.
            canvas.drawLine(getPaddingLeft(), getHeight() - 1, getWidth() - getPaddingRight(), getHeight() - 1, paint);
        }

    }
}
