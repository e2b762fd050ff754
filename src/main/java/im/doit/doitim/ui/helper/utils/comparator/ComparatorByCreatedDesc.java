/*
 * Compares entities by creation date alone, passing true as SortUtils.compareDate's flag.
 */
package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntity;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByCreatedDesc implements Comparator<BaseEntity> {

    @Override
    public int compare(BaseEntity one, BaseEntity another) {
        // Orders by creation time only.
        int diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), true);
        // Integer.signum reduces any magnitude to -1, 0 or 1.
        return Integer.signum(diff);
    }
}
