package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle, so bitmaps and loaded drawables alike show round.
 */
public class DRoundedBitmapImageView extends ImageView {
    private final Path path = new Path();

    public DRoundedBitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws no mask: DRoundedAvatarView.setMask, the only caller, is never called.
     */
    public void setMask(boolean mask) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
