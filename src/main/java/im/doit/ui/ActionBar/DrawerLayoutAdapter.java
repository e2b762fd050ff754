/*
 * Supplies the navigation drawer's list with a flat list of Box entries built by reload(): a
 * profile row, the inbox, and three groups (focus, organize, done), each under a header row. A
 * group's header is removed again when none of its boxes was added. getItemViewType maps each
 * entry to one of three row kinds: 0 profile, 1 header, 2 action. getView builds or reuses the
 * matching cell, filling action rows with task counts from DataManager. Nothing is shown unless
 * App.isLogin() is true.
 */
package im.doit.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import im.doit.doitim.App;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.ui.Cells.DrawerActionCell;
import im.doit.ui.Cells.DrawerProfileCell;
import im.doit.ui.Cells.GroupCell;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayoutAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Order here is display order, and list positions are indices into this list. It is rebuilt in
     * place by reload().
     */
    private List<Box> items = new ArrayList<>();

    public DrawerLayoutAdapter(Context context) {
        mContext = context;

        reload();

    }

    public void reload() { // 加载侧面菜单列表

        // Clearing first stops entries from piling up when reload() runs again. When logged out,
        // the list is left empty.
        items.clear(); // 先清空再重新加载

        if (App.isLogin()) {

            Box profileBox = new Box(BoxType.profile);
            items.add(profileBox);

            // The inbox passes the same checks as other boxes but has no header, so its result is
            // not needed.
            addBox(BoxType.inbox);

            // The header goes in before its boxes so it sits above them. If all six addBox calls
            // return false, for example because every focus box is hidden, the header is removed.
            Box focusSection = new Box(BoxType.focusSection);
            items.add(focusSection);

            boolean isAddToday = addBox(BoxType.today);
            boolean isAddNext = addBox(BoxType.next);
            boolean isAddTomorrow = addBox(BoxType.tomorrow);
            boolean isAddSchedule = addBox(BoxType.scheduled);
            boolean isAddSomeday = addBox(BoxType.someday);
            boolean isAddWaiting = addBox(BoxType.waiting);

            if(!isAddToday && !isAddNext && !isAddTomorrow && !isAddSchedule && !isAddSomeday && !isAddWaiting){
                items.remove(focusSection);
            }

            Box organize = new Box(BoxType.local_group_organize);
            items.add(organize);

            // These boxes are created fresh rather than taken from the cache map, so only a
            // BoxSetting for their type keeps them out.
            boolean isAddProjects = addBoxNoCheckBox(BoxType.projects);
            boolean isAddGoals = addBoxNoCheckBox(BoxType.goals);
            boolean isAddContexts = addBoxNoCheckBox(BoxType.contexts);

            if(!isAddProjects && !isAddGoals && !isAddContexts){
                items.remove(organize);
            }

            Box doneSection = new Box(BoxType.doneSection);
            items.add(doneSection);

            boolean isAddCompleted = addBox(BoxType.completed);
            boolean isAddTrash = addBox(BoxType.trash);

            if(!isAddCompleted && !isAddTrash){
                items.remove(doneSection);
            }
        }
    }

    private boolean addBoxNoCheckBox(BoxType boxType){

        boolean addSuccess = false;

        BoxSetting boxSetting = Cache.getInstance().findBoxSetting(boxType);
        if (boxSetting == null) {
            Box box = new Box(boxType);
            items.add(box);
            addSuccess = true;
        }

        return addSuccess;
    }

    /**
     * 添加盒子，返回是否添加成功；true 表示盒子不隐藏，已经添加成功；false表示盒子已经隐藏或不存在，没有添加成功
     * @return
     */
    private boolean addBox(BoxType boxType) {
        boolean addSuccess = false;

        // Any non-null BoxSetting for the type leaves the box out; the setting's contents are not
        // inspected.
        BoxSetting boxSetting = Cache.getInstance().findBoxSetting(boxType);
        if (boxSetting == null) {

            // The cached box is looked up by the enum's name. A missing box is reported through
            // sendErrorTo and skipped, not created.
            Box box = Cache.getInstance().getBoxMap().get(boxType.name());
            if (box != null) {
                if (box.isNotHidden()) {
                    items.add(box);
                    addSuccess = true;
                }
            } else {
                AndroidUtilities.sendErrorTo("BOX", boxType.name() + "IS NULL");
            }
        }
        return addSuccess;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        // Only header rows (type 1) are disabled and so not clickable. areAllItemsEnabled
        // returning false makes the list ask this method per row.
        return getItemViewType(i) == 2 || getItemViewType(i) == 0;
    }

    @Override
    public int getCount() {
        // While logged out the count is 0, even if items still holds entries from an earlier
        // reload().
        return App.isLogin() ? items.size() : 0;
    }

    @Override
    public Box getItem(int i) {// 获取items中的数据
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) { // 构造视图
        int type = getItemViewType(i);
        Box box = getItem(i);
        // The casts on reused views rely on the list handing back a view of the same type, which
        // getItemViewType and the count of 3 in getViewTypeCount keep consistent.
        if (type == 0) {

            DrawerProfileCell drawerProfileCell;
            if (view == null) {
                drawerProfileCell = new DrawerProfileCell(mContext);
                view = drawerProfileCell;
            } else {
                drawerProfileCell = (DrawerProfileCell) view;
            }

            drawerProfileCell.setUser(App.user());

        } else if (type == 1) {

            if (view == null) {
                view = new GroupCell(mContext);
            }

            GroupCell groupCell = (GroupCell) view;
            groupCell.setText(box.getName());

        } else if (type == 2) {

            if (view == null) {
                view = new DrawerActionCell(mContext);
            }

            DrawerActionCell actionCell = (DrawerActionCell) view;

            int resId = box.getResId(false);
            int count = 0;
            int overdueCount = 0;

            // Only inbox, today, tomorrow, next and waiting rows get counts; the rest show 0. Only
            // today also gets an overdue count.
            if (box.isInbox()) {

                count = DataManager.getInstance().countInboxTask();

            } else if (box.isToday()) {

                count = DataManager.getInstance().countTodayTask();
                overdueCount = DataManager.getInstance().countTodayOverdueTask();
            } else if (box.isTomorrow()) {
                count = DataManager.getInstance().countTomorrowTask();
            } else if (box.isNext()) {

                count = DataManager.getInstance().countNextTask();
            } else if (box.isWaiting()) {
                count = DataManager.getInstance().countWaitingTask();
            }

            actionCell.setTextAndIcon(box.getName(), resId, count, overdueCount);
        }


        return view;
    }

    @Override
    public int getItemViewType(int i) {
        Box box = getItem(i);
        // The values 0, 1 and 2 must match the branches in getView and stay below
        // getViewTypeCount.
        return BoxType.profile.equals(box.getType()) ? 0 : BoxType.focusSection.equals(box.getType())
                || BoxType.local_group_organize.equals(box.getType())
                || BoxType.doneSection.equals(box.getType())
                ? 1 : 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public boolean isEmpty() {
        return !App.isLogin();
    }
}
