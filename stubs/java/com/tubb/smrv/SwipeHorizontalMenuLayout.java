// Stand-in for the swipe-menu list library's SwipeHorizontalMenuLayout (com.tubb.smrv), which no
// reachable registry serves. A small replacement written from what the list adapters use.
package com.tubb.smrv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * List row whose content slides left on a horizontal swipe to show a menu on its right. The first
 * child is the content, the second the menu, which is kept just outside the right edge and slides
 * in with the content. Releasing past half the menu width opens it, otherwise it closes.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startOffset;
    private int offset;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void smoothCloseMenu() {
        smoothTo(0);
    }

    private int menuWidth() {
        return getChildAt(1).getWidth();
    }

    private void setOffset(int value) {
        offset = Math.max(0, Math.min(value, menuWidth()));
        getChildAt(0).setTranslationX(-offset);
        View menu = getChildAt(1);
        menu.setTranslationX(getWidth() - offset - menu.getLeft());
    }

    private void smoothTo(int target) {
        ValueAnimator animator = ValueAnimator.ofInt(offset, target);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    /**
     * Follows one gesture and returns true while it is a horizontal drag.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    setOffset(startOffset - (int) dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    smoothTo(offset > menuWidth() / 2 ? menuWidth() : 0);
                    dragging = false;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /**
     * Gets the gestures that no child took, and the rest of a drag once it is intercepted. A touch
     * that does not become a horizontal drag is a tap on the row, handled as by any view (its click
     * listener runs); once it becomes one, the row's press is cancelled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        if (!track(ev) && !wasDragging) {
            super.onTouchEvent(ev);
        } else if (!wasDragging) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }
}
