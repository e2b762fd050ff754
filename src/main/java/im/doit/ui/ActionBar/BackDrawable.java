/*
 * draw takes the centre of the bounds and strokes three lines from a point 8 dp to its left: a
 * shaft to 8 dp right of centre, and two diagonals up and down to the centre column. setAlpha and
 * setColorFilter change the shared paint, which MenuDrawable also draws with.
 */
package im.doit.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * A white back arrow drawn with lines, centred in its bounds. Callers pass close false: no cross
 * is drawn.
 */
public class BackDrawable extends Drawable {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * close is never read. The paint is set up once: white, a 2 dp stroke and round caps.
     */
    public BackDrawable(boolean close) {
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        float x = getBounds().exactCenterX();
        float y = getBounds().exactCenterY();
        float s = AndroidUtilities.dp(8);
        canvas.drawLine(x - s, y, x + s, y, paint);
        canvas.drawLine(x - s, y, x, y - s, paint);
        canvas.drawLine(x - s, y, x, y + s, paint);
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
        // The result is translucent because the anti-aliased edges and any setAlpha value leave
        // pixels partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
