/*
 * Orders entities by when they were trashed, passing true as SortUtils.compareDate's flag, with
 * creation time as the tie-break.
 */
package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByTrash implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos one, BaseEntityWithPos another) {
        // Trash time decides first and creation time breaks ties.
        long diff = SortUtils.compareDate(one.getTrashed(), another.getTrashed(), true);
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), false);
        }
        // The long difference is reduced to -1, 0 or 1, since compare must return an int.
        return Long.signum(diff);
    }
}
