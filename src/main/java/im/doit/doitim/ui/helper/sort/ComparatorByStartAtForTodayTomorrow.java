/*
 * Sorts entities by start time, then by updated time. The updated comparison passes true where
 * every other comparison passes false, and only the sign of the long result is returned.
 */
package im.doit.doitim.ui.helper.sort;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByStartAtForTodayTomorrow implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos left, BaseEntityWithPos right) {
        long result = SortUtils.compareDate(left.getBaseStartAt(), right.getBaseStartAt(), false);
        if (result == 0) {
            result = SortUtils.compareDate(left.getUpdated(), right.getUpdated(), true);
        }

        return Long.signum(result);
    }
}
