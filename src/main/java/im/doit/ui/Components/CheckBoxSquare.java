package im.doit.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * An 18 dp square checkbox drawn centred in the view; when checked it is filled and shows a tick.
 * The checked state is the view's selected state.
 */
public class CheckBoxSquare extends View {

    private static Paint boxPaint;
    private static Paint checkPaint;
    private final Path checkPath = new Path();

    private OnCheckedEvent onCheckedEvent;

    public CheckBoxSquare(Context context) {
        super(context);
        init();
    }

    public CheckBoxSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Shared by every checkbox, created by the first one.
        if (boxPaint == null) {
            boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxPaint.setColor(0xff9e9e9e);
            boxPaint.setStrokeWidth(AndroidUtilities.dp(2));
            checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            checkPaint.setColor(0xffffffff);
            checkPaint.setStyle(Paint.Style.STROKE);
            checkPaint.setStrokeWidth(AndroidUtilities.dp(2));
        }
    }

    public void setOnCheckedEvent(OnCheckedEvent onCheckedEvent) {
        this.onCheckedEvent = onCheckedEvent;
    }

    /**
     * Only an animated change comes from the user, so only that one sends the event; binding a
     * row passes false and sends nothing.
     */
    public void setChecked(boolean checked, boolean animated) {
        setSelected(checked);
        invalidate();
        if (animated && onCheckedEvent != null) {
            onCheckedEvent.sendEvent();
        }
    }

    public boolean isChecked() {
        return isSelected();
    }

    /**
     * Wraps to the 18 dp square unless the layout gives a size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = AndroidUtilities.dp(18);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(AndroidUtilities.dp(18), Math.min(getWidth(), getHeight()));
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float half = boxPaint.getStrokeWidth() / 2;
        boxPaint.setStyle(isChecked() ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawRect(left + half, top + half, left + size - half, top + size - half, boxPaint);
        if (isChecked()) {
            checkPath.reset();
            checkPath.moveTo(left + size * 0.22f, top + size * 0.5f);
            checkPath.lineTo(left + size * 0.42f, top + size * 0.7f);
            checkPath.lineTo(left + size * 0.78f, top + size * 0.3f);
            canvas.drawPath(checkPath, checkPaint);
        }
    }

    public interface OnCheckedEvent {
        void sendEvent();
    }
}
