package im.doit.ui.ActionBar;

import android.graphics.Canvas;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * The back button's icon on screens where it opens the drawer: three bars.
 */
public class MenuDrawable extends BackDrawable {

    public MenuDrawable() {
        super(false);
    }

    @Override
    public void draw(Canvas canvas) {
        float x = getBounds().exactCenterX();
        float y = getBounds().exactCenterY();
        float s = AndroidUtilities.dp(8);
        for (int i = -1; i <= 1; i++) {
            float barY = y + i * AndroidUtilities.dp(6);
            canvas.drawLine(x - s, barY, x + s, barY, paint);
        }
    }
}
