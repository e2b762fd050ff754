/*
 * Turns a flat list of widget entries into display order, choosing a grouping helper from a
 * GroupByType taken either from a Box or from the caller. Both public group methods store their
 * inputs in fields and then call groupList, which reads those fields. The Box-less overload leaves
 * mBox as an earlier call on the same instance set it, so a reused instance can still apply that
 * box's inbox sort. Because state lives in fields, calls on one instance must not overlap.
 */
package im.doit.ui.Widgets;

import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.model.enums.GroupByType;
import im.doit.doitim.ui.helper.utils.comparator.ComparatorByCreatedDesc;
import im.doit.doitim.ui.helper.utils.group.GroupByBox;
import im.doit.doitim.ui.helper.utils.group.GroupByBoxInGoal;
import im.doit.doitim.ui.helper.utils.group.GroupByCompleted;
import im.doit.doitim.ui.helper.utils.group.GroupByContacts;
import im.doit.doitim.ui.helper.utils.group.GroupByContext;
import im.doit.doitim.ui.helper.utils.group.GroupByDeadline;
import im.doit.doitim.ui.helper.utils.group.GroupByPriority;
import im.doit.doitim.ui.helper.utils.group.GroupByProject;
import im.doit.doitim.ui.helper.utils.group.GroupByStartAtInScheduled;
import im.doit.doitim.ui.helper.utils.group.GroupByStartAtInToday;
import im.doit.doitim.ui.helper.utils.group.GroupByStatus;
import im.doit.doitim.ui.helper.utils.group.GroupByTrash;
import im.doit.doitim.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoitListViewGrouper{

    private List<BaseEntityWithPos> mList;
    private GroupByType mGroupBy;
    private Box mBox;


    /**
     * A start_at grouping becomes start_at_today for the today and tomorrow boxes. Other boxes
     * keep start_at, which selects the scheduled grouping helper.
     */
    public  List<BaseEntityWithPos> group(Box box,List<BaseEntityWithPos> list){
        mBox = box;
        mGroupBy = box.getGroupBy();
        if (GroupByType.start_at.equals(mGroupBy) && (mBox.isToday() || mBox.isTomorrow())) {
            mGroupBy = GroupByType.start_at_today;
        }
        mList = list;
        return groupList();
    }

    /**
     * Does not reset mBox; see the class overview for the effect of reuse.
     */
    public List<BaseEntityWithPos> group(GroupByType groupby, List<BaseEntityWithPos> list){
        mGroupBy = groupby;
        mList = list;
        return groupList();
    }

    /**
     * The inbox is sorted in the caller's list; a grouping returns the helper's grouped list, header
     * rows included. Null or empty input returns an empty list. A grouping type not listed here
     * throws RuntimeException.
     */
    private List<BaseEntityWithPos> groupList(){
        List<BaseEntityWithPos> result = new ArrayList<>();
        if(!CollectionUtils.isEmpty(mList)){
            if(mGroupBy == null ){
                // Sorting happens in place, so the caller's list is reordered too; boxes other
                // than the inbox keep their incoming order.
                if(mBox !=null && mBox.isInbox()){
                    //收集箱：按创建时间倒序排序
                    Collections.sort(mList, new ComparatorByCreatedDesc());
                }

                result.addAll(mList);
            }else{
                // Each branch replaces mList with the helper's returned list. The status branch is
                // the exception, since it rewrites mList in place.
                if(GroupByType.start_at_today.equals(mGroupBy)){
                    mList = GroupByStartAtInToday.group(mList);
                }else if(GroupByType.start_at.equals(mGroupBy)){
                    mList = GroupByStartAtInScheduled.group(mList);
                }else if(GroupByType.project.equals(mGroupBy)){
                    mList = GroupByProject.group(mList);
                }else if(GroupByType.context.equals(mGroupBy)){
                    mList = GroupByContext.group(mList);
                }else if(GroupByType.priority.equals(mGroupBy)){
                    mList = GroupByPriority.group(mList);
                }else if(GroupByType.end_at.equals(mGroupBy)){
                    mList = GroupByDeadline.group(mList);
                }else if(GroupByType.contacts.equals(mGroupBy)){
                    mList = GroupByContacts.group(mList);
                } else if (GroupByType.completed_at.equals(mGroupBy)) {
                    mList = GroupByCompleted.group(mList);
                }else if(GroupByType.status.equals(mGroupBy)){
                    // Status grouping gets a separate list holding only the Project entries. The
                    // sorted projects go back into the project slots of mList, and non-project
                    // entries keep their places.
                    List<Project> projects = new ArrayList<Project>();
                    for (BaseEntityWithPos entityWithPos : mList) {
                        if(entityWithPos instanceof Project){
                            projects.add((Project) entityWithPos);
                        }
                    }
                    projects = GroupByStatus.sort(projects);
                    // Refills only the project slots. For example, [P1, T, P2] with sorted
                    // projects [P2, P1] becomes [P2, T, P1]. This relies on GroupByStatus.sort
                    // returning as many projects as it was given, and it writes into the caller's
                    // list.
                    int projectIndex = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) instanceof Project) {
                            mList.set(i, projects.get(projectIndex++));
                        }
                    }
                }else if(GroupByType.box.equals(mGroupBy)){
                    mList = GroupByBox.group(mList);
                }else if(GroupByType.box_in_goal.equals(mGroupBy)){
                    mList = GroupByBoxInGoal.group(mList);
                }else if (GroupByType.trash.equals(mGroupBy)) {
                    mList = GroupByTrash.group(mList);
                }else{
                    throw new RuntimeException(mGroupBy+" not defined");
                }
                result.addAll(mList);
            }
        }

        return result;
    }


}
