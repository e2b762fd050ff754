package im.doit.ui.ActionBar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupMenu;

/**
 * An icon button of an ActionBarMenu. A tap reports its id, or opens its sub-items once it has
 * some; a tapped sub-item reports its own id.
 */
public class ActionBarMenuItem extends ImageView {
    private final ActionBar parentActionBar;
    private PopupMenu popupMenu;

    ActionBarMenuItem(Context context, ActionBar actionBar, int id) {
        super(context);
        parentActionBar = actionBar;
        setScaleType(ScaleType.CENTER);
        setOnClickListener(v -> {
            if (popupMenu != null) {
                popupMenu.show();
            } else {
                parentActionBar.onItemClick(id);
            }
        });
    }

    /**
     * The popup shows text only, so icon is not drawn (callers pass 0).
     */
    public void addSubItem(int id, String text, int icon) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getContext(), this);
            popupMenu.setOnMenuItemClickListener(item -> {
                parentActionBar.onItemClick(item.getItemId());
                return true;
            });
        }
        popupMenu.getMenu().add(0, id, 0, text);
    }

    /**
     * A disabled item is dimmed, so a tap that does nothing is expected.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
