/*
 * Orders entities by completion date, passing true as SortUtils.compareDate's flag, and breaks
 * ties by creation date with the flag false, returning only the sign of the result.
 */
package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

/**
 * 比较通过Completed
 */
public class ComparatorByCompleted implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos one, BaseEntityWithPos another) {
        long diff = SortUtils.compareDate(one.getCompleted(), another.getCompleted(), true);
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), false);
        }
        return Long.signum(diff);
    }
}
