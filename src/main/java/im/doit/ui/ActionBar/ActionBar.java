/*
 * The constructor builds the hidden back button and a weighted title column, and createMenu later
 * appends the menu after them, so the menu sits at the right end. Taps on the back button and,
 * through the package-private onItemClick, on menu items all go to one listener. With no listener
 * set, those taps are dropped. The title and subtitle start hidden and appear only once they are
 * given non-empty text.
 */
package im.doit.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.utils.AndroidUtilities;

/**
 * A screen's top bar: the back (or menu) button, reported as id -1, then the title with an
 * optional subtitle, then the menu items.
 */
public class ActionBar extends LinearLayout {

    /**
     * Gets the taps on the back button (id -1), the menu items and their sub-items.
     */
    public interface ActionBarMenuOnItemClick {
        void onItemClick(int id);
    }

    private ImageView backButtonImageView;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private ActionBarMenu menu;
    private ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(0xff2196f3);
        backButtonImageView = new ImageView(context);
        backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
        // The back button stays hidden until setBackButtonImage or setBackButtonDrawable gives it
        // an icon and shows it.
        backButtonImageView.setVisibility(GONE);
        backButtonImageView.setOnClickListener(v -> onItemClick(-1));
        // The back button is 56 dp wide and fills the bar's full height.
        addView(backButtonImageView, new LayoutParams(AndroidUtilities.dp(56), LayoutParams.MATCH_PARENT));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding(AndroidUtilities.dp(16), 0, 0, 0);
        titleTextView = addTextView(titleLayout, 18);
        subtitleTextView = addTextView(titleLayout, 14);
        // Width 0 with weight 1 gives the title column whatever width the back button and the menu
        // leave. Long titles are then cut with an ellipsis instead of pushing the menu off the
        // bar.
        addView(titleLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Each text view starts GONE, single-line and cut at the end; setText makes it visible only
     * when there is text to show.
     */
    private static TextView addTextView(LinearLayout parent, int size) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setVisibility(GONE);
        parent.addView(textView);
        return textView;
    }

    private static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
        // Null or empty text hides the view, so setTitle(null) hides the title just as setSubtitle
        // does for the subtitle.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence title) {
        setText(titleTextView, title);
    }

    /**
     * Null or empty hides the subtitle.
     */
    public void setSubtitle(CharSequence subtitle) {
        setText(subtitleTextView, subtitle);
    }

    public void setBackButtonImage(int resId) {
        backButtonImageView.setImageResource(resId);
        backButtonImageView.setVisibility(VISIBLE);
    }

    public void setBackButtonDrawable(Drawable drawable) {
        backButtonImageView.setImageDrawable(drawable);
        backButtonImageView.setVisibility(VISIBLE);
    }

    /**
     * There is no action-mode bar here to lay a title over, so this changes nothing.
     */
    public void setAllowOverlayTitle(boolean value) {
    }

    /**
     * Returns the existing menu after the first call.
     */
    public ActionBarMenu createMenu() {
        // The menu is made and attached only on the first call, which stops a second menu row from
        // being added.
        if (menu == null) {
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return menu;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    /**
     * This is package-private so ActionBarMenuItem's tap and popup handlers can report their ids
     * through the same listener check.
     */
    void onItemClick(int id) {
        if (actionBarMenuOnItemClick != null) {
            actionBarMenuOnItemClick.onItemClick(id);
        }
    }
}
