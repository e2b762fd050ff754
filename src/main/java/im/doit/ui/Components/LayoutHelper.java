package im.doit.ui.Components;

import android.widget.FrameLayout;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * Builds layout params from dp values. A size of -1 or -2 passes through as MATCH_PARENT or
 * WRAP_CONTENT; every other size and all margins are converted from dp to px.
 */
public class LayoutHelper {

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
        params.setMargins(AndroidUtilities.dp(leftMargin), AndroidUtilities.dp(topMargin), AndroidUtilities.dp(rightMargin), AndroidUtilities.dp(bottomMargin));
        return params;
    }

    /**
     * For the single child of a ScrollView, which takes FrameLayout params.
     */
    public static FrameLayout.LayoutParams createScroll(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(getSize(width), getSize(height), gravity);
    }

    private static int getSize(float size) {
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }
}
