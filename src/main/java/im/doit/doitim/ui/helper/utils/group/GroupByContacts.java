/*
 * Splits a list into waiting-on groups and flattens them into one list of grouped entries. An
 * assigned task is grouped by the email of the first item of its assignment, and items that are
 * not tasks are dropped. Known contacts come first, in the cached contacts' position order. Then
 * come emails with no matching contact, then unassigned tasks, then assigned tasks without an
 * email. Each group is sorted with ComparatorForWaiting before it is built into the output list.
 */
package im.doit.doitim.ui.helper.utils.group;

import android.util.ArrayMap;

import im.doit.doitim.R;
import im.doit.doitim.api.model.AssignmentItem;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Contact;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorContactByPos;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorForWaiting;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupByContacts extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> tasks) {

        //按照联系人分组， key是联系人
        List<BaseEntityWithPos> mineList = new ArrayList<>();
        List<BaseEntityWithPos> unknownList = new ArrayList<>();
        ArrayMap<String, List<BaseEntityWithPos>> contactTaskMap = new ArrayMap<>();

        for (BaseEntityWithPos item : tasks) {
            if (item.isTask()) {
                Task task = (Task) item;
                if (task.isAssignment()) {

                    // Only the first assignment item decides the group, so a task with several
                    // assignees appears once, under the first email.
                    String contact = ((AssignmentItem) task.getAssignment().getItems().get(0)).getEmail();

                    if (StringUtils.isNotEmpty(contact)) {
                        // The first task for an email creates its list, and later tasks with the
                        // same email append to it.
                        if (!contactTaskMap.keySet().contains(contact)) {
                            contactTaskMap.put(contact, new ArrayList<BaseEntityWithPos>());
                        }
                        contactTaskMap.get(contact).add(item);
                    } else {
                        // 添加到Task.Contact不存在的分组
                        unknownList.add(item);
                    }

                } else {
                    // Tasks with no assignment go to the fixed "mine" group near the end.
                    mineList.add(item);
                }
            }
        }

        List<BaseEntityWithPos> childList = new ArrayList<>();

        List<Contact> contacts = Cache.getInstance().getContacts();
        Collections.sort(contacts, new ComparatorContactByPos());

        //按顺序构建所有组
        for (Contact contact : contacts) {
            if (contactTaskMap.keySet().contains(contact.getEmail())) {
                // A contact with a name gets a header like Name(email), and an empty name falls
                // back to the bare email.
                String grouperName = StringUtils.isNotEmpty(contact.getName()) ? contact.getName() + "(" + contact.getEmail() + ")"
                        : contact.getEmail();

                List<BaseEntityWithPos> gt = contactTaskMap.get(contact.getEmail());
                Collections.sort(gt, new ComparatorForWaiting());

                build(grouperName, gt, childList);

                // Removing the email stops a second contact with the same email from building the
                // group again. It also leaves in the map only emails with no matching contact,
                // which the next loop builds under the raw email.
                contactTaskMap.remove(contact.getEmail());
            }
        }

        //未知的 联系人
        for (String email : contactTaskMap.keySet()) {
            List<BaseEntityWithPos> gt = contactTaskMap.get(email);
            Collections.sort(gt, new ComparatorForWaiting());
            build(email, gt, childList);
        }

        // 固定最后
        if (CollectionUtils.isNotEmpty(mineList)) {
            Collections.sort(mineList, new ComparatorForWaiting());
            build(ViewUtils.getText(R.string.groupby_waiting_mine), mineList, childList);
        }

        if (CollectionUtils.isNotEmpty(unknownList)) {
            Collections.sort(unknownList, new ComparatorForWaiting());
            build(ViewUtils.getText(R.string.unknown_contact), unknownList, childList);
        }

        return childList;
    }
}
