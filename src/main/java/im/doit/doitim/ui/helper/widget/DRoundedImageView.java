package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * The round border laid over an avatar. The border colour is an ARGB value; the mask also fills
 * the circle with a light shade.
 */
public class DRoundedImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mask;

    public DRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(AndroidUtilities.dp(1));
    }

    public void setMask(boolean mask) {
        this.mask = mask;
        invalidate();
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        if (mask) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x33000000);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
            paint.setColor(color);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - paint.getStrokeWidth() / 2, paint);
    }
}
