/*
 * Scroll listener that slides a floating button off screen while a linearly laid out RecyclerView
 * scrolls down, and back when it scrolls up. Each onScrolled call compares the first visible
 * position and its top offset with the values saved on the previous call, then passes the
 * direction to hideFloatingButton. That method animates only when the hidden state actually flips.
 */
package im.doit.ui.Components;

import android.animation.ObjectAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import im.doit.doitim.utils.AndroidUtilities;

public class ListOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    private ImageView floatingButton;
    int prevPosition;
    int prevTop;
    boolean scrollUpdated;
    final AccelerateDecelerateInterpolator floatingInterpolator = new AccelerateDecelerateInterpolator();
    boolean floatingHidden;
    public ListOnScrollListener(LinearLayoutManager layoutManager, ImageView floatingButton) {
        this.layoutManager = layoutManager;
        this.floatingButton = floatingButton;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int firstViewTop = 0;
        View topChild = recyclerView.getChildAt(0);
        if (topChild != null) {
            firstViewTop = topChild.getTop();
        }
        boolean goingDown;
        boolean changed = true;
        // With the same first item, direction comes from its top offset, and a move of one pixel
        // or less counts as no change: prevTop 40 to 39 is ignored, while 40 to 30 means going
        // down.
        if (prevPosition == firstVisibleItem) {
            int topDelta = prevTop - firstViewTop;
            goingDown = firstViewTop < prevTop;
            changed = Math.abs(topDelta) > 1;
        } else {
            goingDown = firstVisibleItem > prevPosition;
        }
        // The first callback only records a baseline because scrollUpdated is still false, and
        // while position 0 is first visible the button keeps its state.
        if (changed && scrollUpdated && firstVisibleItem != 0) {
            hideFloatingButton(goingDown);
        }
        prevPosition = firstVisibleItem;
        prevTop = firstViewTop;
        scrollUpdated = true;
    }
    void hideFloatingButton(boolean hide) {
        // Ignores repeated requests, so hiding slides the button 158dp down and disables clicks
        // only once.
        if (floatingHidden != hide) {
            floatingHidden = hide;
            ObjectAnimator animator = ObjectAnimator.ofFloat(floatingButton, "translationY", floatingHidden ? AndroidUtilities.dp(158.0f) : 0).setDuration(300);
            animator.setInterpolator(floatingInterpolator);
            floatingButton.setClickable(!hide);
            animator.start();
        }
    }
}
