/*
 * Reserves a gap below each row and paints it in a fixed colour across the list's padded width;
 * onDraw runs before the rows are drawn, so the stripe sits under them.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the same one-pixel divider as the task rows below every row of a list.
 */
public class TaskDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public TaskDividerDecoration(Context context) {
        paint.setColor(0xffd9d9d9);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset of 1 opens the gap that onDraw fills; without it the line would be
        // drawn over the next row's top.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Visits only the children currently attached, so rows scrolled off screen get no line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
