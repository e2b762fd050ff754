package im.doit.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * A white 24dp back-button icon drawn with lines: an arrow, or a cross when close is set.
 */
public class BackDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean close;

    public BackDrawable(boolean close) {
        this.close = close;
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        float x = getBounds().exactCenterX();
        float y = getBounds().exactCenterY();
        float s = AndroidUtilities.dp(8);
        if (close) {
            canvas.drawLine(x - s, y - s, x + s, y + s, paint);
            canvas.drawLine(x - s, y + s, x + s, y - s, paint);
        } else {
            canvas.drawLine(x - s, y, x + s, y, paint);
            canvas.drawLine(x - s, y, x, y - s, paint);
            canvas.drawLine(x - s, y, x, y + s, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }
}
