/*
 * Orders entries for a waiting group: two tasks compare by priority, end date, sent date and
 * update time in turn, with higher priority first.
 */
package im.doit.doitim.ui.helper.utils.comparator;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.utils.SortUtils;

import java.util.Comparator;

/**
 * 等待分组排序
 */
public class ComparatorForWaiting implements Comparator<BaseEntityWithPos> {


    @Override
    public int compare(BaseEntityWithPos one, BaseEntityWithPos another) {
        // Only a pair of tasks is compared by its fields. Non-tasks are ordered before tasks,
        // and two non-tasks compare as equal.
        if (one.isTask() && another.isTask()) {
            // The casts rely on isTask having returned true for both entities.
            Task task1 = (Task) one;
            Task task2 = (Task) another;
            // 先比较优先级，高的优先级更先展示
            long diff = task2.getPriority() - task1.getPriority();
            if (diff == 0) {
                diff = SortUtils.compareDate(task1.getEndAt(), task2.getEndAt(), false);
            }
            if (diff == 0) {
                diff = SortUtils.compareDate(task1.getSentAt(), task2.getSentAt(), false);
            }
            if (diff == 0) {
                diff = SortUtils.compareDate(one.getUpdated(), another.getUpdated(), false);
            }
            return Long.signum(diff);
        } else {
            // Boolean.compare(false, true) is -1, so a non-task against a task gives -1 and a task
            // against a non-task gives 1.
            return Boolean.compare(one.isTask(), another.isTask());
        }
    }
}
