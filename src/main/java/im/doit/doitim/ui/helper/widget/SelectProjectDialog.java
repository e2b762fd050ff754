/*
 * Shows a single-choice dialog listing projects from DataManager and reports the chosen project's
 * uuid through OnProjectFinishListener. The list is built once in the constructor: the sorted
 * projects get a null entry in front, drawn as the unset row, and a null entry at the end, which
 * the adapter draws as a text field for creating a project. Tapping a row and finishing a new name
 * both end in selectProjectDone, which notifies the listener and closes the dialog. Since
 * mProjects is filled only in the constructor, each showDialog lists the projects as they were
 * then.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.utils.group.GroupByStatus;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectProjectDialog {
    private Context mContext;
    private LayoutInflater mInflater;

    private Dialog mDialog;

    private List<Project> mProjects;
    /**
     * Uuid of the row drawn as selected; null selects the unset row.
     */
    private String mDefaultProject;

    private OnProjectFinishListener onProjectFinishListener;

    public void setOnProjectFinishListener(OnProjectFinishListener onProjectFinishListener) {
        this.onProjectFinishListener = onProjectFinishListener;
    }

    public SelectProjectDialog(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        // Loads the list once; every later showDialog reuses it.
        initProjects();
    }

    /**
     * 显示选择项目的对话框
     * 
     * @param defaultProject 默认选中的项目uuid
     */
    public void showDialog(String defaultProject) {
        // Set before the list is built so the adapter can mark the matching row.
        mDefaultProject = defaultProject;
        mDialog = new Dialog(mContext);
        View view = mInflater.inflate(R.layout.dialog_with_single_choice_linearlayout_for_listview, null,
                false);
        TextView title = (TextView) view.findViewById(R.id.title);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        initListView(view);
        title.setText(R.string.project);
        mDialog.setContentView(view);
        mDialog.show();
        cancelBtn.setOnClickListener(v->dismissDialog());
    }

    private void initListView(View view) {
        LinearLayoutForListView listView = (LinearLayoutForListView) view.findViewById(R.id.list_view);
        // 监听选中项目事件
        listView.setOnItemClickListener(v -> {
            // Each row view carries its position as a tag, set in getView, and it is parsed back
            // here.
            int position = Integer.parseInt(v.getTag().toString());
            // The add-project row is handled by its own text field, not as a selection.
            if (position == mProjects.size() - 1) {
                return;
            }
            // Index 0 holds the null placeholder, so picking it reports a null uuid.
            if (mProjects.get(position) == null) {
                mDefaultProject = null;
            } else {
                mDefaultProject = mProjects.get(position).getUuid();
            }
            v.setSelected(true);
            selectProjectDone(mDefaultProject);
        });

        ListAdapter mAdapter = new ListAdapter();
        listView.setAdapter(mAdapter);
    }

    /**
     * 选择项目完成处理回调及行为
     * 
     */
    private void selectProjectDone(String uuid) {
        if (onProjectFinishListener != null) {
            onProjectFinishListener.finish(uuid);
        }
        dismissDialog();
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        if (mDialog != null) {
            // The add row's text field may hold focus, so the soft keyboard is hidden before the
            // dialog goes away.
            View addView = mDialog.findViewById(R.id.add);
            if (addView != null && addView instanceof EditText) {
                ViewUtils.hideSoftKeyboard((EditText) addView);
            }
            mDialog.dismiss();
        }
    }

    /**
     * 初始化项目列表，包括“未设置”项和“设置新项目”项
     */
    private void initProjects() {
        List<Project> projects = DataManager.getInstance().findAllNotDeadProjects();
        List<Project> sortProjects = GroupByStatus.sort(projects);
        mProjects = new ArrayList<>();
        mProjects.addAll(sortProjects);
        // Index 0 becomes the unset row.
        mProjects.add(0, null);
        // Append the placeholder for the add row; three projects give a list of five: null, the
        // three sorted projects, null.
        mProjects.add(mProjects.size(), null);
    }

    /**
     * 选择项目列表的每一项
     */
    class ListAdapter extends BaseAdapter {

        private final int TYPE_ADD = 0;

        private final int TYPE_ITEM = 1;

        private ListAdapter() {
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position uses the add layout; this must agree with the last-position
            // check in the click listener.
            return position == getCount() - 1 ? TYPE_ADD : TYPE_ITEM;
        }

        @Override
        public int getCount() {
            // Because the two placeholders are always added, the count is the project count plus
            // two.
            return CollectionUtils.isEmpty(mProjects) ? 0 : mProjects.size();
        }

        @Override
        public Project getItem(int position) {
            return mProjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are not used; clicks find their row through the position tag.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);

            ViewHolder holder;

            // Each row view is itself the holder, so a supplied convertView is cast back instead
            // of building a new one.
            if (convertView == null) {
                if (type == TYPE_ADD) {
                    holder = new ListAdapter.AddProjectViewHolder(mContext);

                } else {
                    holder = new ListAdapter.ProjectViewHolder(mContext);
                }
            } else {
                holder = (ViewHolder) convertView;
            }

            // The tag is what the click listener parses to find the position.
            holder.setTag(position);
            holder.setViewContent(position);
            return holder;
        }

        /**
         * Row views double as holders: each is a RelativeLayout that fills itself from a position.
         */
        private abstract class ViewHolder extends RelativeLayout {

            public ViewHolder(Context context) {
                super(context);
            }

            public abstract void setViewContent(int position);

        }

        /**
         * 项目列表中的项目及“未设置”项
         *
         */
        private class ProjectViewHolder extends ViewHolder {
            public TextView nameTV;

            public ProjectViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_item, this);
                nameTV = (TextView) findViewById(R.id.name);

            }

            @Override
            public void setViewContent(int position) {
                Project item = getItem(position);
                boolean selected = false;

                int drawableId = R.drawable.icon_pop_project;
                // The null entry is the unset row; it is selected when no default uuid was given.
                if (item == null) {
                    if (mDefaultProject == null) {
                        selected = true;
                    }
                    nameTV.setText(R.string.unset);
                    drawableId = R.drawable.icon_pop_project_unset;
                } else {
                    // With a null mDefaultProject, equals returns false, so no project row is
                    // selected.
                    selected = item.getUuid().equals(mDefaultProject);
                    nameTV.setText(item.getName());
                }
                nameTV.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getDrawable(drawableId), null,
                        null, null);
                setSelected(selected);
            }

        }

        /**
         * 项目列表中的最后一项
         * 
         */
        class AddProjectViewHolder extends ViewHolder {
            public NoEnterEditText addView;

            public AddProjectViewHolder(Context context) {
                super(context);
                inflate(context, R.layout.dialog_with_listview_add_item, this);
                ImageView icon = (ImageView) findViewById(R.id.icon);
                icon.setImageResource(R.drawable.icon_pop_project_disabled);
                addView = (NoEnterEditText) findViewById(R.id.add);
                // Caps the typed name at the length held in the project_name_max_length resource.
                addView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        ViewUtils.getInteger(R.integer.project_name_max_length)) });  // name length
                addView.setHint(R.string.new_project);
                // Only a non-empty name for which ToastUtils.ProjectExist returns false creates a
                // project; otherwise nothing more runs and the typed text stays in the field.
                addView.setOnDoneListener(text -> {
                    String projectName = text.getText().toString();
                    if (StringUtils.isNotEmpty(projectName)) {
                        if (!ToastUtils.ProjectExist(null, projectName)) {
                            // The field is emptied and unfocused before the dialog closes.
                            text.setText(null);
                            text.clearFocus();
                            Project project = new Project();
                            // A random uuid identifies the new project; it is saved with status
                            // "active" and then reported as the selection, as if the user had
                            // tapped it.
                            project.setUuid(UUID.randomUUID().toString());
                            project.setName(projectName);
                            project.setStatus("active");
                            DataManager.getInstance().saveProject(project);
                            selectProjectDone(project.getUuid());
                        }
                    }
                });
            }

            @Override
            public void setViewContent(int position) {
            }

        }

    }

    // 回调
    public static interface OnProjectFinishListener {
        /**
         * projectUuid is null when the unset row is chosen.
         */
        void finish(String projectUuid);
    }

}
