/*
 * Supplies comparators and in-place sorts for dates, positions, integers, reminders and contacts.
 * The date comparisons place unset values (0 or null) last in both ascending and descending order.
 * sortContacts chains position, name, email and creation date as successive tie-breakers.
 */
package im.doit.doitim.utils;

import im.doit.doitim.alerts.ReminderMessage;
import im.doit.doitim.api.model.Contact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtils {
    /**
     * 对时间排序,如果是升序,isDesc=false, 如果是降序,isDesc=true
     */
    public static int compareDate(long o1, long o2, boolean isDesc) {
        // In ascending order, 0 becomes Long.MAX_VALUE so unset dates go last. In descending
        // order, 0 stays smallest and negation also puts it last. For example, ascending 0 vs 5
        // gives 1, while descending 0 vs 5 gives -1, negated to 1.
        if (o1 == 0 && !isDesc) {
            o1 = Long.MAX_VALUE;
        }
        if (o2 == 0 && !isDesc) {
            o2 = Long.MAX_VALUE;
        }
        int i;
        if (o1 < o2) {
            i = -1;
        } else if (o1 == o2) {
            i = 0;
        } else {
            i = 1;
        }
        if (isDesc) {
            i = -i;
        }
        return i;
    }

    /**
     * 对时间排序,如果是升序,isDesc=false, 如果是降序,isDesc=true
     */
    public static int compareDate(Calendar date1, Calendar date2, boolean isDesc) {
        // A null Calendar counts as 0, so it follows the same unset-last rule as the long
        // overload.
        long o1 = 0;
        long o2 = 0;
        if (date1 != null) {
            o1 = date1.getTimeInMillis();
        }
        if (date2 != null) {
            o2 = date2.getTimeInMillis();
        }
        if (o1 == 0 && !isDesc) {
            o1 = Long.MAX_VALUE;
        }
        if (o2 == 0 && !isDesc) {
            o2 = Long.MAX_VALUE;
        }
        int i;
        if (o1 < o2) {
            i = -1;
        } else if (o1 == o2) {
            i = 0;
        } else {
            i = 1;
        }
        if (isDesc) {
            i = -i;
        }
        return i;
    }

    /**
     * 按照 position 升序排列
     */
    public static int comparePosAsc(long o1, long o2) {
        int i;
        if (o1 < o2) {
            i = -1;
        } else if (o1 == o2) {
            i = 0;
        } else {
            i = 1;
        }
        return i;
    }

    /**
     * @param isDesc true: 降序   false：升序
     * @see Collections
     */
    public static void sortInt(List<Integer> list, final boolean isDesc) {
        // Sorts the list in place; a null element makes unboxing throw NullPointerException.
        Collections.sort(list, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                int i;
                if (o1 < o2) {
                    i = -1;
                } else if (o1.equals(o2)) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (isDesc) {
                    i = -i;
                }
                return i;
            }
        });

    }

    /**
     * 按照提醒时间升序排列
     */
    public static List<ReminderMessage> sortReminders(List<ReminderMessage> list) {
        // Sorts the list in place and returns that same list.
        Collections.sort(list, ((lhs, rhs) ->
                compareDate(lhs.getReminderTime(), rhs.getReminderTime(), false))
        );
        return list;
    }

    /**
     * 将 contacts 按 pos 升序排列,再按 name、email、创建时间排序
     */
    public static ArrayList<Contact> sortContacts(ArrayList<Contact> contacts) {
        Collections.sort(contacts, (Contact lhs, Contact rhs) -> {
            int i = comparePosAsc(lhs.getPos(), rhs.getPos());
            // Name and email are compared only when both sides are non-empty, so a contact lacking
            // one falls through to the next key. Creation date breaks the remaining ties, with
            // missing dates last.
            if (i == 0 && StringUtils.isNotEmpty(lhs.getName()) && StringUtils.isNotEmpty(rhs.getName())) {
                i = lhs.getName().compareToIgnoreCase(rhs.getName());
            }
            if (i == 0 && StringUtils.isNotEmpty(lhs.getEmail()) && StringUtils.isNotEmpty(rhs.getEmail())) {
                i = lhs.getEmail().compareToIgnoreCase(rhs.getEmail());
            }
            if (i == 0) {
                i = compareDate(lhs.getCreated(), rhs.getCreated(), false);
            }

            return i;
        });
        return contacts;
    }
}
