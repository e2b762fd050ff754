package im.doit.ui.ActionBar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The activity's root view. It holds the ActionBarLayout and, above it, the drawer view, which
 * opens over the screens from the left. Opening and closing are instant.
 */
public class DrawerLayoutContainer extends FrameLayout {
    private View drawerLayout;
    private boolean allowOpenDrawer;

    public DrawerLayoutContainer(Context context) {
        super(context);
    }

    /**
     * Adds the drawer view with FrameLayout params; it stays hidden until openDrawer.
     */
    public void setDrawerLayout(View layout) {
        drawerLayout = layout;
        drawerLayout.setVisibility(GONE);
        addView(drawerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The drawer covers the layout without needing it, so nothing is kept.
     */
    public void setParentActionBarLayout(ActionBarLayout layout) {
    }

    /**
     * openDrawer does nothing while the drawer is not allowed.
     */
    public void setAllowOpenDrawer(boolean allow, boolean animated) {
        allowOpenDrawer = allow;
    }

    public void openDrawer(boolean fast) {
        if (allowOpenDrawer) {
            drawerLayout.setVisibility(VISIBLE);
        }
    }

    public void closeDrawer(boolean fast) {
        drawerLayout.setVisibility(GONE);
    }

    public boolean isDrawerOpened() {
        return drawerLayout.getVisibility() == VISIBLE;
    }

    /**
     * Dims the screens below the open drawer, so its edge shows.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == drawerLayout) {
            canvas.drawColor(0x66000000);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * A touch beside the open drawer closes it and does not reach the screen below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isDrawerOpened() && event.getX() > drawerLayout.getRight()) {
            closeDrawer(false);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
