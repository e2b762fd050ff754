/*
 * Holds one navigation item: its type, the id of what it points to, its position and whether it is
 * a default entry, with created and updated times. The menu id, title and icon are not stored;
 * build fills them on the first getter call from itemType and itemId. Titles are read through
 * App.get(), so those getters need the application running. Only inbox and today boxes and the
 * projects and contexts groups resolve; any other setting keeps -1 or null and rebuilds on every
 * call.
 */
package im.doit.doitim.data.model;

import android.support.annotation.DrawableRes;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BoxType;

import java.io.Serializable;
import java.util.Calendar;

public class BoxSetting implements Serializable{
    /** Default properties */

    public static final int ITEM_ID_INBOX    = 1000;
    public static final int ITEM_ID_TODAY    = 1001;
    public static final int ITEM_ID_PROJECTS = 2002;
    public static final int ITEM_ID_CONTEXTS = 2003;

    /**
     * Values for itemType; build maps only TYPE_BOX, TYPE_PROJECTS and TYPE_CONTEXTS to a menu
     * entry.
     */
    public static final int TYPE_BOX      = 1;
    public static final int TYPE_PROJECTS = 2;
    public static final int TYPE_PROJECT  = 3;
    public static final int TYPE_CONTEXTS = 4;
    public static final int TYPE_CONTEXT  = 5;
    public static final int TYPE_GOALS    = 6;
    public static final int TYPE_GOAL     = 7;
    public static final int TYPE_FILTERS  = 8;
    public static final int TYPE_FILTER   = 9;
    public static final int TYPE_CALENDAR = 10;

    private long id;
    private Calendar created;
    private Calendar updated;
    private int itemType;
    private String itemId;
    private int pos;
    private boolean isDefault;
    /**
     * menuId -1, title null and iconId -1 mean "not yet resolved" and make the matching getter
     * call build.
     */
    private int menuId = -1;
    private String title = null;
    @DrawableRes
    private int iconId = -1;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Both constructors stamp created and updated with the current time.
     */
    public BoxSetting() {
        this.created = Calendar.getInstance();
        this.updated = Calendar.getInstance();
    }

    public BoxSetting(int itemType, String itemId, int pos, boolean isDefault) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.pos = pos;
        this.isDefault = isDefault;
        this.created = Calendar.getInstance();
        this.updated = Calendar.getInstance();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getCreated() {
        return created;
    }

    public void setCreated(Calendar created) {
        this.created = created;
    }

    public Calendar getUpdated() {
        return updated;
    }

    public void setUpdated(Calendar updated) {
        this.updated = updated;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Changing itemType or itemId after a getter has run does not reset the cached menu values, so
     * the old title and icon remain.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * For TYPE_BOX, itemId must equal a BoxType constant name: "today" gives menuId 1001 with the
     * today title and icon, while any other box id leaves all three unset.
     */
    private void build() {
        if (itemType == TYPE_BOX) {
            if (BoxType.inbox.name().equals(itemId)) {
                menuId = BoxSetting.ITEM_ID_INBOX;
                title = App.get().getString(R.string.inbox);
                iconId = R.drawable.btmbar_inbox;
            } else if (BoxType.today.name().equals(itemId)) {
                menuId = BoxSetting.ITEM_ID_TODAY;
                title = App.get().getString(R.string.today);
                iconId = R.drawable.btmbar_today;
            }
        } else if (itemType == TYPE_PROJECTS) {
            menuId = ITEM_ID_PROJECTS;
            title = App.get().getString(R.string.projects);
            iconId = R.drawable.btmbar_projects;
        } else if (itemType == TYPE_CONTEXTS) {
            menuId = ITEM_ID_CONTEXTS;
            title = App.get().getString(R.string.contexts);
            iconId = R.drawable.btmbar_context;
        }
    }

    public int getMenuId() {
        // Each getter tests only its own sentinel, but build sets all three together once a match
        // is found.
        if (menuId == -1) build();
        return menuId;
    }

    public String getTitle() {
        if (title == null) build();
        return title;
    }

    @DrawableRes
    public int getIconId() {
        if (iconId == -1) build();
        return iconId;
    }
}
