/*
 * Supplies the rows of a list widget showing the contents of one box, project, task context or
 * goal. Which container to show is fixed by the class name and uuid extras in the binding intent.
 * onDataSetChanged loads that container through DataManager and fills the list with the entries
 * QueryUtils finds for it. getViewAt turns each entry into a title row with a click fill-in
 * intent. The row also gets a completion checkbox whose visibility depends on the entity and on a
 * show-checkbox extra.
 */
package im.doit.ui.Widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.BaseEntityWithPos;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.LocalSettings;

import java.util.ArrayList;

/**
 * Service for widget box/project, ect
 */
public class WidgetListWidgetService extends RemoteViewsService {

    /**
     * Intent extra key choosing whether eligible rows show their completion checkbox; absent means
     * hidden.
     */
    public static final String WIDGET_SHOW_COMPLETE_BTN = "widget_show_complete_btn";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each binding intent yields a new factory, so container, checkbox choice and style are
        // fixed per factory.
        return new ListViewsFactory(this, intent);
    }

    class ListViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        private Context mContext;
        private int mAppWidgetId;
        /**
         * Holds a fully qualified class name that onDataSetChanged compares against Box, Project,
         * TaskContext and Goal.
         */
        private String dataType;
        private String dataUUID;
        private boolean isShowCompleteBtn;
        /**
         * Filled in place with addAll on each reload.
         */
        ArrayList<BaseEntityWithPos> datas = new ArrayList<>();
        float titleTextSize;
        int titleTextColor;
        int completedBtnCheckedSrc;
        int completedBtnUncheckedSrc;

        public ListViewsFactory(Context context, Intent intent) {
            this.mContext = context;
            this.mAppWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            // Absent extras read as null, which matches no branch in onDataSetChanged and leaves
            // the list empty.
            dataType = intent.getStringExtra("widget_data_type");
            dataUUID = intent.getStringExtra("widget_data_uuid");
            isShowCompleteBtn = intent.getBooleanExtra(WIDGET_SHOW_COMPLETE_BTN, false);

            float fontScale = LocalSettings.getWidgetFontScale();
            titleTextSize = ViewUtils.getDimens(R.dimen.widget_listview_title_text_size) * fontScale;
            // An exact match of the black background string picks white text and dark-background
            // checkbox icons; anything else takes the light branch.
            if("#000000".equals(LocalSettings.getWidgetBGColor())) {
                titleTextColor = Color.WHITE;
                completedBtnCheckedSrc = R.drawable.icon_widget_checkbox_checked;
                completedBtnUncheckedSrc = R.drawable.icon_widget_checkbox_unchecked;
            } else {
                titleTextColor = Color.BLACK;
                completedBtnCheckedSrc = R.drawable.icon_widget_checkbox_forwhitebg_checked;
                completedBtnUncheckedSrc = R.drawable.icon_widget_checkbox_forwhitebg_unchecked;
            }
        }

        @Override
        public int getCount() {
            // Returns 0 when CollectionUtils reports the list empty, otherwise its size.
            return CollectionUtils.isEmpty(datas) ? 0 : datas.size();
        }

        @Override
        public long getItemId(int position) {
            // With hasStableIds false, these ids are not used to match rows across reloads.
            return 0;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view.
            return null;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Every row uses one layout, matching the single view type reported by
            // getViewTypeCount.
            RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_listview_item);

            BaseEntityWithPos entity = datas.get(position);

            // set textview
            rv.setTextViewText(R.id.title, entity.getTitle());
            setTextSize(rv, R.id.title, titleTextSize);
            rv.setTextColor(R.id.title, titleTextColor);

            // set item click event
            Bundle extras = new Bundle();
            // Extras use the 3x3 provider's keys and reach that provider through the actions set
            // below.
            extras.putString(WidgetTaskList3x3Provider.EXTRA_DATA_ID, entity.getUniqUuid());
            extras.putString(WidgetTaskList3x3Provider.EXTRA_DATA_TYPE, entity.getClass().getName());

            Intent fillInIntent = new Intent();
            fillInIntent.setAction("im.doit.pro.widget.WidgetTaskList3x3Provider.click");
            fillInIntent.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.list_item, fillInIntent);

            // set button click event
            if((entity.isTask() || entity.isProject() || entity.isGoal()) && entity.isEditable()) {
                // Eligible rows always get the checkbox intent and image, but the show flag
                // decides whether the box is visible or GONE.
                rv.setViewVisibility(R.id.complete_btn, isShowCompleteBtn ? View.VISIBLE : View.GONE);
                Intent btnClickIntent = new Intent();
                btnClickIntent.setAction("im.doit.pro.widget.WidgetTaskList3x3Provider.complete_click");
                btnClickIntent.putExtras(extras);
                rv.setOnClickFillInIntent(R.id.complete_btn, btnClickIntent);
                rv.setImageViewResource(R.id.complete_btn, entity.isCompleted() ? completedBtnCheckedSrc : completedBtnUncheckedSrc);

            } else {
                // Rows that are not editable tasks, projects or goals never show the checkbox,
                // whatever the show flag says.
                rv.setViewVisibility(R.id.complete_btn, View.GONE);
            }

            return rv;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {
            // apply the data to the adapter
            if(datas == null) {
                datas = new ArrayList<>();
            } else {
                datas.clear();
            }

            // When logged out, the list stays empty after the clear above.
            if(App.isLogin()) {
                // The stored class name picks which loader to use; when the uuid finds no record,
                // the list stays empty.
                if(Box.class.getName().equals(dataType)) {
                    Box box = DataManager.getInstance().loadBox(dataUUID);
                    if(box != null) {
                        datas.addAll(QueryUtils.findDatasByBoxForWidget(box));
                    }

                } else if(Project.class.getName().equals(dataType)) {
                    Project project = DataManager.getInstance().loadProject(dataUUID);
                    if(project != null) {
                        datas.addAll(QueryUtils.findDatasByProjectForWidget(project));
                    }

                } else if(TaskContext.class.getName().equals(dataType)) {
                    TaskContext taskContext = DataManager.getInstance().loadTaskContext(dataUUID);
                    if(taskContext != null) {
                        datas.addAll(QueryUtils.findDatasByTaskContextForWidget(taskContext));
                    }

                } else if(Goal.class.getName().equals(dataType)) {
                    Goal goal = DataManager.getInstance().loadGoal(dataUUID);
                    if(goal != null) {
                        datas.addAll(QueryUtils.findDatasByGoalForWidget(goal));
                    }
                }
            }
        }

        @Override
        public void onDestroy() {
            datas.clear();
            // Dropping the list here is why onDataSetChanged checks for null.
            datas = null;
        }

        @SuppressLint("NewApi")
        protected void setTextSize(RemoteViews rv, int viewId, float fontSize) {
            // From API 16 the size is set in pixels. Older versions pass the value unchanged to
            // TextView.setTextSize(float) by reflection.
            if(android.os.Build.VERSION.SDK_INT >= 16) {
                rv.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_PX, fontSize);
            } else {
                rv.setFloat(viewId, "setTextSize", fontSize);
            }
        }
    }
}
