/*
 * Shared steps for the group builders. Each group becomes a header Task followed by its members,
 * appended to a flat result list, and tasks flagged now in a today box can be gathered into their
 * own group.
 */
package im.doit.doitim.ui.helper.utils.group;

import android.support.annotation.StringRes;

import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.ui.helper.sort.ComparatorByPos;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * 分组抽象类
 */
public abstract class GroupByBase {

    /**
     * Adds nothing when the list is empty; otherwise it sorts doitNowList in place by pos and
     * appends the header and members to data.
     */
    static void isOrNotAddDoitNow(List<BaseEntityWithPos> doitNowList, List<BaseEntityWithPos> data) {
        if (CollectionUtils.isNotEmpty(doitNowList)) {
            Collections.sort(doitNowList, new ComparatorByPos());
            buildDoitNow(doitNowList, data);
        }
    }

    /**
     * 构建“立即执行”分组
     */
    private static void buildDoitNow(List<BaseEntityWithPos> doitNowList, List<BaseEntityWithPos> data) {
        build(ViewUtils.getText(R.string.doit_now), doitNowList, data);
    }

    /**
     * 构建分组
     */
    protected static void build(String name, List<BaseEntityWithPos> inList, List<BaseEntityWithPos> result) {
        // The header is a plain Task marked as a group, carrying the title and member count, so it
        // fits in the same list as the entities.
        Task group = new Task();
        group.setTitle(name);
        group.setGroup(true);
        group.setSizeInGroup(inList.size());
        result.add(group);
        result.addAll(inList);
    }

    protected static void build(@StringRes int resId, List<BaseEntityWithPos> inList, List<BaseEntityWithPos> result) {
        build(ViewUtils.getText(resId), inList, result);
    }


    /**
     * 是否放入“立即执行”组
     */
    static boolean isShowDoitNow(Box box, BaseEntityWithPos entity) {
        // The ternary binds looser than &&, so the cast to Task happens only for a task in a
        // non-null today box; every other case yields false.
        return entity.isTask() && box != null && box.isToday() ? ((Task) entity).getNow() : false;
    }
}
