package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorContextByPos implements Comparator<TaskContext> {

    @Override
    public int compare(TaskContext one, TaskContext another) {
        // A lower pos sorts first, and an equal pos falls back to creation time, with remaining
        // ties returning 0.
        long diff = one.getPos() - another.getPos();
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), false);
        }
        return Long.signum(diff);
    }
}
