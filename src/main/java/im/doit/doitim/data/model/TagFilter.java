package im.doit.doitim.data.model;

import im.doit.doitim.api.model.BaseEntityWithPos;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The tag filter of a task list, local and never synced. Untagged keeps tasks without tags;
 * otherwise a task must carry every tag in tags (TaskUtils.filterTasksByTags).
 */
public class TagFilter extends BaseEntityWithPos {

    private ArrayList<String> tags;

    private boolean untagged;

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public boolean isUntagged() {
        return untagged;
    }

    public void setUntagged(boolean untagged) {
        this.untagged = untagged;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Calendar getTrashed() {
        return null;
    }

    @Override
    public Calendar getCompleted() {
        return null;
    }
}
