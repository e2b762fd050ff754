package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.Contact;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

public class ComparatorContactByPos implements Comparator<Contact> {

    @Override
    public int compare(Contact one, Contact another) {
        // A lower pos sorts first, and an equal pos falls back to creation time.
        long diff = one.getPos() - another.getPos();
        if (diff == 0) {
            diff = SortUtils.compareDate(one.getCreated(), another.getCreated(), false);
        }
        return Long.signum(diff);
    }
}
