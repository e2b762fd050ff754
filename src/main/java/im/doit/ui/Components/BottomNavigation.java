/*
 * builder() returns a fresh, empty ConfigurationBuilder. A caller adds items to it, may set a
 * starting position, and then calls build, which replaces every tab. The highlight is alpha only:
 * the selected tab at 1, every other tab at 0.5. The listener is read at tap time, so it may be
 * set before or after build.
 */
package im.doit.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon over a title. The builder adds the items; a tap
 * highlights the tab (the others are dimmed) and reports the item's id to the listener.
 */
public class BottomNavigation extends LinearLayout {

    private OnItemSelectedListener onItemSelectedListener;

    public BottomNavigation(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
    }

    public ConfigurationBuilder builder() {
        return new ConfigurationBuilder();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Clears the highlight of every tab.
     */
    public void changeSelectedState() {
        // -1 matches no child index, so every tab is dimmed to 0.5.
        select(-1);
    }

    /**
     * A tab's position is its child index. This holds because build adds exactly one child per
     * item, in item order.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }

    public class ConfigurationBuilder {
        private final List<BottomNavigationItem> items = new ArrayList<>();
        /**
         * With no call to startingPosition, build selects -1 and no tab starts highlighted.
         */
        private int startingPosition = -1;

        public void addMenu(BottomNavigationItem item) {
            items.add(item);
        }

        /**
         * -1 leaves every tab unselected.
         */
        public void startingPosition(int position) {
            startingPosition = position;
        }

        public void build() {
            // Tabs from an earlier build, and their click listeners, are dropped so that a rebuild
            // does not leave extra tabs.
            removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final BottomNavigationItem item = items.get(i);
                // The final copy lets the click lambda capture this tab's own index.
                final int position = i;
                LinearLayout tab = new LinearLayout(getContext());
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                ImageView iconView = new ImageView(getContext());
                iconView.setImageResource(item.icon);
                tab.addView(iconView);
                TextView titleView = new TextView(getContext());
                titleView.setText(item.text);
                titleView.setTextColor(0xde000000);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                titleView.setSingleLine(true);
                titleView.setGravity(Gravity.CENTER_HORIZONTAL);
                tab.addView(titleView);
                tab.setOnClickListener(v -> {
                    // The highlight changes before the listener runs. Tapping the tab that is
                    // already selected reports its id again.
                    select(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.itemSelected(item.id);
                    }
                });
                // Width 0 with weight 1 makes every tab equally wide; with four items, each gets a
                // quarter of the row.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // A position outside the range matches no child. For example, 5 with three items
            // leaves every tab dimmed, just as -1 does.
            select(startingPosition);
        }
    }

    public interface OnItemSelectedListener {
        void itemSelected(int menuId);
    }
}
