/*
 * Groups tasks by priority level. Do-it-now items come first through isOrNotAddDoitNow, then the
 * high, medium, low and no-priority groups in that order. Each non-empty group is sorted by
 * getComparator before it is built into the output list, and empty groups are left out.
 */
package im.doit.doitim.ui.helper.utils.group;

import im.doit.doitim.App;
import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByStartAt;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupByPriority extends GroupByBase {

    public static List<BaseEntityWithPos> group(List<BaseEntityWithPos> allList) {

        //按照优先级分组
        ArrayList<BaseEntityWithPos> doitNowList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> highList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> mediumList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> lowList = new ArrayList<>();
        ArrayList<BaseEntityWithPos> notPriorityList = new ArrayList<>();

        // The do-it-now check runs before the priority test, so a high-priority item shown as
        // do-it-now appears only in the do-it-now group.
        for (BaseEntityWithPos task : allList) {
            if (isShowDoitNow(App.currentBox(), task)) {
                doitNowList.add(task);
            } else {
                // 3 高，2 中，1 低
                int p = task.getBasePriority();
                if (Constants.PRI_HIGH == p) {
                    highList.add(task);
                } else if (Constants.PRI_MEDIUM == p) {
                    mediumList.add(task);
                } else if (Constants.PRI_LOW == p) {
                    lowList.add(task);
                } else {
                    // Any value other than the three priority constants, such as 0, goes to the
                    // no-priority group.
                    notPriorityList.add(task);
                }
            }
        }

        List<BaseEntityWithPos> entityWithPoses = new ArrayList<>();
        isOrNotAddDoitNow(doitNowList, entityWithPoses);

        //按照优先级构建顺序
        if (CollectionUtils.isNotEmpty(highList)) {
            Collections.sort(highList, getComparator());
            build(ViewUtils.getText(R.string.priority_high), highList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(mediumList)) {
            Collections.sort(mediumList, getComparator());
            build(ViewUtils.getText(R.string.priority_medium), mediumList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(lowList)) {
            Collections.sort(lowList, getComparator());
            build(ViewUtils.getText(R.string.priority_low), lowList, entityWithPoses);
        }
        if (CollectionUtils.isNotEmpty(notPriorityList)) {
            Collections.sort(notPriorityList, getComparator());
            build(ViewUtils.getText(R.string.priority_none), notPriorityList, entityWithPoses);
        }
        return entityWithPoses;
    }

    /**
     * Gives position order when the current box reports isNext, start time otherwise, including
     * when App.currentBox() returns null.
     */
    private static Comparator<BaseEntityWithPos> getComparator() {
        boolean isNext = App.currentBox() != null && App.currentBox().isNext();
        return isNext ? new ComparatorByPos() : new ComparatorByStartAt();
    }
}
