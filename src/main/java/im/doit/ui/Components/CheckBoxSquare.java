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

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();

    private OnCheckedEvent onCheckedEvent;

    public CheckBoxSquare(Context context) {
        this(context, null);
    }

    public CheckBoxSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(0xff9e9e9e);
        boxPaint.setStrokeWidth(AndroidUtilities.dp(2));
        checkPaint.setColor(0xffffffff);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(AndroidUtilities.dp(2));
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

    @Override
    protected void onDraw(Canvas canvas) {
        int size = AndroidUtilities.dp(18);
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
