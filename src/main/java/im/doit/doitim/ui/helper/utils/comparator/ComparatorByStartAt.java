/*
 * Orders entities by start time, priority, end time and update time, consulting each key only when
 * all the keys before it tie.
 */
package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByStartAt implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos one, BaseEntityWithPos another) {
        long diff = SortUtils.compareDate(one.getBaseStartAt(), another.getBaseStartAt(), false);
        if (diff == 0) {
            // The reversed subtraction puts higher priority first: priorities 3 for one and 1 for
            // another give 1 - 3 = -2, so one sorts first.
            diff = another.getBasePriority() - one.getBasePriority();
        }
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getBaseEndAt(), another.getBaseEndAt(), false);
        }
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getUpdated(), another.getUpdated(), false);
        }
        return Long.signum(diff);
    }
}
