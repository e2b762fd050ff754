package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntity;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorByCreatedDesc implements Comparator<BaseEntity> {

    @Override
    public int compare(BaseEntity one, BaseEntity another) {
        // Orders by creation time only, and a zero diff returns -1 just like a negative one.
        int diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), true);
        return diff <= 0 ? -1 : 1;
    }
}
