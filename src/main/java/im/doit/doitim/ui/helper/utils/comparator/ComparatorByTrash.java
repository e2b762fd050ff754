package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByTrash implements Comparator<BaseEntityWithPos> {

    @Override
    public int compare(BaseEntityWithPos one, BaseEntityWithPos another) {
        // Trash time decides first and creation time breaks ties. A diff still zero after both
        // returns -1.
        long diff = SortUtils.compareDate(one.getTrashed(), another.getTrashed(), true);
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), false);
        }
        return diff <= 0 ? -1 : 1;
    }
}
