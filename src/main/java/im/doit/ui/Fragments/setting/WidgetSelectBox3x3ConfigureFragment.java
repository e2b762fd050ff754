/*
 * Lets the user pick what a 3x3 task-list widget shows: a single box, or one project, goal or
 * context. initData builds two parallel lists from DataManager, with box groups that have no
 * children followed by Projects, Goals and Contexts groups, and ListAdapter renders them in an
 * ExpandableListView. Tapping a childless group or any child goes to saveSelectedItem. That method
 * stores the id and class name in SharedPreferences under keys suffixed with the widget id,
 * returns RESULT_OK, broadcasts a refresh to WidgetTaskList3x3Provider and closes the activity.
 * The widget id must be read in onFragmentCreate before any selection is saved.
 */
package im.doit.ui.Fragments.setting;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;
import im.doit.ui.Widgets.WidgetTaskList3x3Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetSelectBox3x3ConfigureFragment extends BaseFragment {

    /**
     * Name of the SharedPreferences file that saveSelectedItem opens through getPrefsName.
     */
    public static final String PREFS_NAME = "im.doit.pro.widget.WidgetSelectBox3x3ConfigureActivity";
    /**
     * The widget id is appended to this prefix, so widget 42's selected uuid is stored under
     * "prefix_key_42".
     */
    public static final String PREF_PREFIX_KEY = "prefix_key_";
    /**
     * Same scheme as PREF_PREFIX_KEY but holds the selection's class name, such as Box's or
     * Project's fully qualified name, so a reader knows how to look up the id.
     */
    public static final String PREF_PREFIX_KEY_TYPE = "prefix_key_type_";

    public static final String PREF_MIN_WIDTH = "min_width";
    /**
     * Keeps AppWidgetManager.INVALID_APPWIDGET_ID when the fragment has no arguments or they lack
     * EXTRA_APPWIDGET_ID.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public WidgetSelectBox3x3ConfigureFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        if (null != getArguments()) {
            mAppWidgetId = getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.widget_task_list_configure, null);
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1.0F, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));
        // The adapter created in bindView reads groupDatas and childrenData, so they are filled
        // here along with the view.
        initData();
    }

    @Override
    protected void bindView(Context context) {
        mListView = (ExpandableListView) findViewById(R.id.list_view);
        mListAdapter = new ListAdapter();
        mListView.setAdapter(mListAdapter);

        // Expand and collapse listeners keep GroupData.isCollapse in step with the list, and
        // notifyDataSetChanged redraws the group so GroupViewHolder can swap its arrow icon.
        mListView.setOnGroupCollapseListener((groupPosition) -> {
            groupDatas.get(groupPosition).isCollapse = true;
            mListAdapter.notifyDataSetChanged();
        });
        mListView.setOnGroupExpandListener((groupPosition) -> {
            groupDatas.get(groupPosition).isCollapse = false;
            mListAdapter.notifyDataSetChanged();
        });
        mListView.setOnGroupClickListener((ExpandableListView parent, View v, int groupPosition, long id) -> {
            GroupData dataItem = mListAdapter.getGroup(groupPosition);
            boolean res = true; // true consumes the click so a group without children doesn't expand
            // Returning false lets ExpandableListView toggle the group. Childless box groups
            // instead commit their box as the selection straight away.
            if ((dataItem.groupType == GROUP_TYPE_WITH_CHILDREN)) {
                res = false;
            } else {
                saveSelectedItem(dataItem.id, dataItem.dataType);
            }
            return res;
        });
        mListView.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> {
            ChildData dataItem = mListAdapter.getChild(groupPosition, childPosition);
            // The child's type is the class name of Project, Goal or TaskContext, set in initData.
            saveSelectedItem(dataItem.id, dataItem.type);
            return false;
        });


        actionBar.setTitle(ViewUtils.getText(R.string.select_a_box));
    }


    /**
     * Writes both keys for the current widget id, then reports success to the host, refreshes the
     * widget and closes. apply updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    private void saveSelectedItem(String selectedId, String dataType) {
        // When an item is selected, store its id and type locally
        SharedPreferences prefs = App.get().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_PREFIX_KEY + mAppWidgetId, selectedId);
        editor.putString(PREF_PREFIX_KEY_TYPE + mAppWidgetId, dataType);
        editor.apply();

        // It is the responsibility of the configuration activity to update the app widget
        Intent resultValue = new Intent();
        // The widget host reads the widget id from this result. A configuration activity that does
        // not return RESULT_OK causes the new widget to be discarded.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        getParentActivity().setResult(Activity.RESULT_OK, resultValue);

        showWidget();
        // We have applied the widget and its settings; finish the Activity
        finishFragment();
        getParentActivity().finish();
    }

    /**
     * Sends an explicit broadcast, addressed by class, to WidgetTaskList3x3Provider carrying the
     * provider's refresh action string.
     */
    public void showWidget() {
        getParentActivity().sendBroadcast(new Intent(getParentActivity(),
                WidgetTaskList3x3Provider.class).setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));
    }


    /*------ Data LOGIC ----------------*/
    private ListAdapter mListAdapter;
    private ExpandableListView mListView;
    /**
     * These values also serve as the adapter's group view types, which is why getGroupTypeCount
     * returns 2 for the values 0 and 1.
     */
    private final int GROUP_TYPE_WITH_CHILDREN = 0;
    private final int GROUP_TYPE_WITHOUT_CHILDREN = 1;
    /**
     * The two lists are parallel: index i of childrenData holds the children of group i. Box
     * groups store null there to keep the indexes aligned.
     */
    private ArrayList<GroupData> groupDatas;
    private ArrayList<ArrayList<ChildData>> childrenData;

    private void initData() {
        groupDatas = new ArrayList<>();
        childrenData = new ArrayList<>();

        List<Box> boxes = DataManager.getInstance().findAllNotHiddenBoxes();
        // Sorts ascending by the box type's pos. The subtraction comparator gives a negative
        // result when box1's pos is smaller.
        Collections.sort(boxes, (box1, box2) ->
                box1.getType().getPos() - box2.getType().getPos());

        for (Box bx : boxes) {
            BoxType boxType = bx.getType();
            // These box types are left out. Every other visible box becomes one childless group.
            if (BoxType.goals.equals(boxType) ||
                    BoxType.projects.equals(boxType) ||
                    BoxType.contexts.equals(boxType) ||
                    BoxType.filters.equals(boxType) ||
                    BoxType.contacts.equals(boxType) ||
                    BoxType.nocontext.equals(boxType) ||
                    BoxType.noproject.equals(boxType) ||
                    BoxType.completed.equals(boxType) ||
                    BoxType.trash.equals(boxType)
            ) {
                continue;
            }
            // The label comes from the string resource whose name equals the box type's toString
            // value.
            String groupName = ViewUtils.getText(ViewUtils.getId(bx.getType().toString(), "string"));

            GroupData gg = new GroupData(groupName, GROUP_TYPE_WITHOUT_CHILDREN, bx.getUuid(), Box.class.getName());
            groupDatas.add(gg);
            // This null placeholder keeps childrenData aligned with groupDatas for this box group.
            childrenData.add(null);
        }
        //-----Projects---------
        groupDatas.add(new GroupData(ViewUtils.getText(R.string.projects)));
        ArrayList<ChildData> childDatas = new ArrayList<>();
        List<Project> prInfos = DataManager.getInstance().findAllNotDeadProjects();
        for (Project pri : prInfos) {
            ChildData cd = new ChildData();
            cd.id = pri.getUuid();
            cd.name = pri.getName();
            cd.type = Project.class.getName();
            childDatas.add(cd);
        }
        childrenData.add(childDatas);
        //-----Goals---------
        groupDatas.add(new GroupData(ViewUtils.getText(R.string.goals)));
        childDatas = new ArrayList<>();
        List<Goal> goalInfos = DataManager.getInstance().findAllNotDeadGoals();
        for (Goal goal : goalInfos) {
            ChildData cd = new ChildData();
            cd.id = goal.getUuid();
            cd.name = goal.getName();
            cd.type = Goal.class.getName();
            childDatas.add(cd);
        }
        childrenData.add(childDatas);
        //-----Contexts---------
        groupDatas.add(new GroupData(ViewUtils.getText(R.string.contexts)));
        List<TaskContext> taskContexts = DataManager.getInstance().findAllNotDeletedTaskContexts();
        childDatas = new ArrayList<>();
        for (TaskContext tc : taskContexts) {
            ChildData cd = new ChildData();
            cd.id = tc.getUuid();
            cd.name = tc.getName();
            cd.type = TaskContext.class.getName();
            childDatas.add(cd);
        }
        childrenData.add(childDatas);
    }

    /*------ Adapter Start ----------------*/
    private class ListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Reports 0 when groupDatas has not been built yet or is empty.
            return CollectionUtils.isEmpty(groupDatas) ? 0 : groupDatas.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // For box groups this entry is null, and the isEmpty check must cover that case.
            ArrayList<ChildData> child = childrenData.get(groupPosition);
            return CollectionUtils.isEmpty(child) ? 0 : child.size();
        }

        @Override
        public GroupData getGroup(int groupPosition) {
            return groupDatas.get(groupPosition);
        }

        @Override
        public ChildData getChild(int groupPosition, int childPosition) {
            return childrenData.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0, and hasStableIds returns false, so the list relies on positions
            // rather than ids.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int getGroupType(int groupPosition) {
            return getGroup(groupPosition).groupType;
        }

        @Override
        public int getGroupTypeCount() {
            return 2;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (null == convertView) {
                // The holder class follows the group type. Because getGroupType and
                // getGroupTypeCount are declared, a recycled convertView comes from a group of the
                // same type.
                if (getGroupType(groupPosition) == GROUP_TYPE_WITH_CHILDREN) {
                    viewHolder = new GroupViewHolder(getParentActivity());
                } else {
                    viewHolder = new NoGroupChildViewHolder(getParentActivity());
                }
            } else {
                // Both holder classes extend ViewHolder, so the cast holds for either group type.
                viewHolder = (ViewHolder) convertView;
            }
            viewHolder.setViewContent(groupPosition);
            return viewHolder;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder viewHolder = null;
            if (null == convertView) {
                viewHolder = new ChildViewHolder(getParentActivity());
            } else {
                viewHolder = (ChildViewHolder) convertView;
            }
            viewHolder.setViewContent(groupPosition, childPosition);
            return viewHolder;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Base class for the row views. The row itself is the holder, and each subclass overrides
         * setViewContent to fill its own TextView.
         */
        private class ViewHolder extends RelativeLayout {

            public ViewHolder(Context context) {
                super(context);
            }

            public void setViewContent(int position) {
            }
        }

        //不带孩子的组
        private class NoGroupChildViewHolder extends ViewHolder {
            public TextView nameTV;

            public NoGroupChildViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.widget_config_listview_no_group_child_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                GroupData item = getGroup(position);
                nameTV.setText(item.name);
            }
        }

        private class ChildViewHolder extends ViewHolder {
            public TextView nameTV;

            public ChildViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.widget_config_listview_child_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

            /**
             * Overload used by getChildView, which reads the name from childrenData rather than
             * groupDatas.
             */
            public void setViewContent(int groupPosition, int childPosition) {
                ChildData item = getChild(groupPosition, childPosition);
                nameTV.setText(item.name);
            }

            @Override
            public void setViewContent(int position) {
                GroupData item = getGroup(position);
                nameTV.setText(item.name);
            }
        }

        private class GroupViewHolder extends ViewHolder {
            public TextView nameTV;

            public GroupViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.widget_config_listview_group_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

            @Override
            public void setViewContent(int position) {
                GroupData item = getGroup(position);
                nameTV.setText(item.name);

                // The trailing drawable is chosen from isCollapse, which the expand and collapse
                // listeners update.
                if (item.isCollapse) {
                    nameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils.getDrawable(R.drawable.icon_group_unfolded), null);
                } else {
                    nameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils.getDrawable(R.drawable.icon_group_folded), null);
                }

            }
        }


    }

    /**
     * Box groups get id and dataType through the four-argument constructor. Header groups leave
     * both null and keep the defaults: with children and collapsed.
     */
    private class GroupData {
        public String name;
        /**
         * Starts as true to match the list's initial state, in which no group is expanded.
         */
        public boolean isCollapse = true;
        public int groupType = GROUP_TYPE_WITH_CHILDREN;
        public String id;
        public String dataType;

        public GroupData(String text) {
            name = text;
        }

        public GroupData(String text, int type, String uuid, String typeName) {
            name = text;
            groupType = type;
            id = uuid;
            dataType = typeName;
        }
    }


    /**
     * One selectable project, goal or context. Its type holds the model's class name, which
     * saveSelectedItem stores as the widget's data type.
     */
    private class ChildData {
        public String id;
        public String name;
        public String type;
    }

    /**
     * saveSelectedItem opens its preferences file through this method rather than by using
     * PREFS_NAME directly.
     */
    public String getPrefsName() {
        return PREFS_NAME;
    }

}
