package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle, so bitmaps and loaded drawables alike show round. The mask
 * darkens the picture.
 */
public class DRoundedBitmapImageView extends ImageView {
    private final Path path = new Path();
    private boolean mask;

    public DRoundedBitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(boolean mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        if (mask) {
            canvas.drawColor(0x33000000);
        }
    }
}
