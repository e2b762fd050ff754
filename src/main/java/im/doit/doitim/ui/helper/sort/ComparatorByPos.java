/*
 * Sorts entities by position ascending, breaks ties by created date, and reduces the long result
 * to its sign for the Comparator contract.
 */
package im.doit.doitim.ui.helper.sort;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByPos implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos left, BaseEntityWithPos right) {
        long result = SortUtils.comparePosAsc(left.getPos(), right.getPos());
        if (result == 0) {
            result = SortUtils.compareDate(left.getCreated(), right.getCreated(), false);
        }

        return Long.signum(result);
    }
}
