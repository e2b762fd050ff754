/*
 * Lets the user choose which box, project, goal or context an app-widget badge should show, then
 * stores that choice and ends widget configuration. onFragmentCreate reads the widget id,
 * onCreateView builds the view and calls initData, which fills two index-aligned lists: groupDatas
 * for group rows and childrenData for their children. The inner ListAdapter reads both lists to
 * drive an ExpandableListView. Clicking a childless group or a child calls saveSelectedItem, which
 * writes the choice to preferences under keys built from the widget id, reports RESULT_OK, asks
 * WidgetBadgeProvider to refresh, and closes the screen.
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
import im.doit.ui.Widgets.WidgetBadgeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetBadgeConfigureFragment extends BaseFragment {
    public WidgetBadgeConfigureFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // The widget id comes from the "appWidgetId" argument; without arguments or that key it
        // stays INVALID_APPWIDGET_ID, and bindView then closes the fragment.
        if (getArguments() != null) {
            mAppWidgetId = getArguments().getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        return true;
    }

    @Override
    protected void onCreateView(Context context) {
        View rootView = View.inflate(context, R.layout.widget_badge_configure, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) (fragmentView)).addView(rootView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP, 0, 0, 0, 0));
        // The lists are built here, so they already hold data when the adapter and the click
        // listeners read them.
        initData();
    }

    @Override
    protected void bindView(Context context) {
        // Without a valid widget id, no choice could be stored under a widget key, so the fragment
        // is closed.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finishFragment();
        }
        mListView = (ExpandableListView) findViewById(R.id.list_view);
        mListAdapter = new ListAdapter();
        mListView.setAdapter(mListAdapter);


        // Keeping isCollapse in step with the list's state and calling notifyDataSetChanged makes
        // GroupViewHolder redraw the group's arrow icon.
        mListView.setOnGroupCollapseListener(groupPosition -> {
            groupDatas.get(groupPosition).isCollapse = true;
            mListAdapter.notifyDataSetChanged();
        });
        mListView.setOnGroupExpandListener(groupPosition -> {
            groupDatas.get(groupPosition).isCollapse = false;
            mListAdapter.notifyDataSetChanged();
        });
        mListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            GroupData dataItem = mListAdapter.getGroup(groupPosition);
            boolean disableGroup = false;
            // groups without children are selectable items themselves
            if (dataItem.groupType != GROUP_TYPE_WITH_CHILDREN) {
                saveSelectedItem(dataItem.id, dataItem.dataType);
                disableGroup = true;
            }
            // Returning true consumes the click, so the list does not try to expand a box group;
            // for groups with children it returns false and the default expand/collapse runs.
            return disableGroup;
        });

        mListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ChildData dataItem = mListAdapter.getChild(groupPosition, childPosition);
            saveSelectedItem(dataItem.id, dataItem.type);
            return false;
        });

        actionBar.setTitle(ViewUtils.getText(R.string.show_badge_for));
    }

    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private ExpandableListView mListView;
    private ListAdapter mListAdapter;
    private List<GroupData> groupDatas;
    private List<List<ChildData>> childrenData;

    /**
     * These values are the two view types getGroupType reports; getGroupTypeCount returns 2, so
     * each must stay in the range 0 to 1.
     */
    private final int GROUP_TYPE_WITH_CHILDREN = 0;
    private final int GROUP_TYPE_WITHOUT_CHILDREN = 1;

    private class ListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return (CollectionUtils.isEmpty(groupDatas)) ? 0 : groupDatas.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Box groups hold a null entry in childrenData, so the list is checked before size()
            // is called.
            List<ChildData> child = childrenData.get(groupPosition);
            return (CollectionUtils.isEmpty(child)) ? 0 : child.size();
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
            // Ids are all 0 and hasStableIds is false, so the list cannot tell rows apart by id.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int getGroupType(int groupPosition) {
            // Reporting the group's type means the list only hands getGroupView a recycled view
            // built for the same type, which the cast to ViewHolder and the row layout depend on.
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
            ViewHolder holder;
            // A new row is inflated only when nothing can be recycled; a reused row only gets new
            // text (and, for groups, a new icon).
            if (convertView == null) {
                if (getGroupType(groupPosition) == GROUP_TYPE_WITH_CHILDREN) {
                    convertView = new GroupViewHolder(getParentActivity());
                } else {
                    convertView = new NoGroupChildViewHolder(getParentActivity());
                }
            }
            holder = (ViewHolder) convertView;
            // setViewContent is overridden, so the same call fills either a box row or an
            // expandable group row.
            holder.setViewContent(groupPosition);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = new ChildViewHolder(getParentActivity());
            }
            holder = (ChildViewHolder) convertView;
            holder.setViewContent(groupPosition, childPosition);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        private class ViewHolder extends RelativeLayout {
            public ViewHolder(Context context) {
                super(context);

            }

            /**
             * Empty base; each subclass fills its own name view from the group at this position.
             */
            public void setViewContent(int position) {
            }
        }

        private class NoGroupChildViewHolder extends ViewHolder {
            public TextView nameTV;

            public NoGroupChildViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.widget_config_listview_no_group_child_item, this);
                nameTV = (TextView) findViewById(R.id.name);
            }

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
             * Fills the row from childrenData at both indices; the one-argument overload below
             * instead reads the group at the given position.
             */
            public void setViewContent(int groupPosition, int childPosition) {
                ChildData item = getChild(groupPosition, childPosition);
                nameTV.setText(item.name);
            }

            public void setViewContent(int groupPosition) {
                GroupData item = getGroup(groupPosition);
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

            public void setViewContent(int position) {
                GroupData item = getGroup(position);
                nameTV.setText(item.name);
                // The icon depends on isCollapse, which the expand and collapse listeners keep up
                // to date, and is placed on the right of the text.
                if (item.isCollapse) {
                    nameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils.getDrawable(R.drawable.icon_group_unfolded), null);
                } else {
                    nameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, ViewUtils.getDrawable(R.drawable.icon_group_folded), null);
                }
            }
        }
    }

    private class GroupData {
        public String name;
        public String id;
        public String dataType;
        /**
         * GROUP_TYPE_WITH_CHILDREN is 0 and GROUP_TYPE_WITHOUT_CHILDREN is 1.
         */
        public int groupType = 0; // 0 有下级，1没有
        /**
         * Starts true to match the list, which shows groups collapsed at first.
         */
        public boolean isCollapse = true;

        /**
         * Used for the Projects, Goals and Contexts headers: groupType stays 0 (with children),
         * and id and dataType stay null because these headers cannot be selected.
         */
        public GroupData(String name) {
            this.name = name;
        }

        /**
         * Used for box rows, which are selectable themselves and so carry the box uuid and the
         * class name Box.
         */
        public GroupData(String name, int groupType, String id, String dataType) {
            this.name = name;
            this.groupType = groupType;
            this.id = id;
            this.dataType = dataType;
        }
    }

    private class ChildData {
        public String name;
        /**
         * Holds the fully qualified class name of the chosen item (Project, Goal or TaskContext),
         * stored next to its id.
         */
        public String type;
        public String id;
    }

    /**
     * For widget id 42 the id is stored under "prefix_key_42" and the type under
     * "prefix_key_type_42", so each widget keeps its own choice.
     */
    private void saveSelectedItem(String id, String type) {
        SharedPreferences.Editor prefs = App.get().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit();
        prefs.putString(PREF_PREFIX_KEY + mAppWidgetId, id);
        prefs.putString(PREF_PREFIX_KEY_TYPE + mAppWidgetId, type);
        // apply writes in the background, so the commit does not block the click handler.
        prefs.apply();

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The result carries the same widget id extra the widget host expects, and RESULT_OK
        // confirms the configuration.
        getParentActivity().setResult(Activity.RESULT_OK, resultValue);
        showWidget();
        finishFragment();
        // The fragment and its host activity are both finished, because configuration ends once a
        // choice is saved.
        getParentActivity().finish();
    }

    public void showWidget() {
        // The broadcast is explicit, aimed at WidgetBadgeProvider, and carries the refresh action,
        // so the badge can redraw with the new choice.
        getParentActivity().sendBroadcast(new Intent(getParentActivity(), WidgetBadgeProvider.class).setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));
    }

    public String getPrefsName() {
        return PREFS_NAME;
    }

    public static final String PREF_PREFIX_KEY = "prefix_key_";
    public static final String PREF_PREFIX_KEY_TYPE = "prefix_key_type_";
    /**
     * The same name is used by getPrefsName when saving, so readers of the choice must open this
     * preferences file.
     */
    public static final String PREFS_NAME = "im.doit.pro.widget.WidgetBadgeConfigureActivity";
    public static final String TODAY = "today";
    public static final String INBOX = "inbox";

    private void initData() {
        groupDatas = new ArrayList<>();
        childrenData = new ArrayList<>();
        List<Box> boxes = DataManager.getInstance().findAllNotHiddenBoxes();
        // Boxes are ordered by ascending position of their type, so box rows follow that order at
        // the top of the list.
        Collections.sort(boxes, (box1, box2) -> box1.getType().getPos() - box2.getType().getPos());

        for (Box item : boxes) {
            BoxType type = item.getType();
            // Goals, projects and contexts get their own expandable groups below; the other listed
            // box types are left out as choices.
            if (BoxType.goals.equals(type) || BoxType.projects.equals(type) || BoxType.contexts.equals(type) || BoxType.filters.equals(type) || BoxType.contacts.equals(type) || BoxType.nocontext.equals(type) || BoxType.noproject.equals(type) || BoxType.completed.equals(type) || BoxType.trash.equals(type)) {
                continue;
            }

            // The display name is looked up as a string resource whose name is the box type's
            // toString value.
            String name = ViewUtils.getText(ViewUtils.getId(item.getType().toString(), "string"));

            GroupData group = new GroupData(name, GROUP_TYPE_WITHOUT_CHILDREN, item.getUuid(), Box.class.getName());
            groupDatas.add(group);
            // boxes have no children
            childrenData.add(null);

        }

        // After the boxes come three fixed groups in this order: Projects, Goals, Contexts. Each
        // gets its child list right after its header is added, which keeps the two lists aligned.
        GroupData group = new GroupData(ViewUtils.getText(R.string.projects));
        groupDatas.add(group);
        List<ChildData> children = new ArrayList();
        List<Project> projects = DataManager.getInstance().findAllNotDeadProjects();
        // If no projects are found, the group still appears with an empty child list, so expanding
        // it shows nothing.
        for (Project item : projects) {
            ChildData child = new ChildData();
            child.id = item.getUuid();
            child.name = item.getName();
            child.type = Project.class.getName();
            children.add(child);
        }

        childrenData.add(children);

        group = new GroupData(ViewUtils.getText(R.string.goals));
        groupDatas.add(group);
        children = new ArrayList();
        // Goals are filled the same way as projects, each child storing its uuid, its name and the
        // Goal class name.
        List<Goal> goals = DataManager.getInstance().findAllNotDeadGoals();
        for (Goal item : goals) {
            ChildData child = new ChildData();
            child.id = item.getUuid();
            child.name = item.getName();
            child.type = Goal.class.getName();
            children.add(child);
        }
        childrenData.add(children);

        group = new GroupData(ViewUtils.getText(R.string.contexts));
        groupDatas.add(group);
        children = new ArrayList();
        // Contexts are filled the same way as projects and goals, with TaskContext as the stored
        // type.
        List<TaskContext> taskContexts = DataManager.getInstance().findAllNotDeletedTaskContexts();
        for (TaskContext item : taskContexts) {
            ChildData child = new ChildData();
            child.id = item.getUuid();
            child.name = item.getName();
            child.type = TaskContext.class.getName();
            children.add(child);
        }
        childrenData.add(children);
    }
}
