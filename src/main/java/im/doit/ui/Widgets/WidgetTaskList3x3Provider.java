/*
 * Runs a home-screen widget that lists the tasks of one configured box, project, context or goal,
 * and turns taps on the widget into app screens or list refreshes. Each widget's type, id and
 * minimum width are read from shared preferences under keys built from the widget id, and
 * buildLayout turns them into a title, a remote list adapter and click handlers. Every tap comes
 * back as a broadcast to onReceive, which dispatches on the intent action and then always hands
 * the broadcast to the superclass. When tapped data no longer loads, the widgets are redrawn
 * instead of opening a screen.
 */
package im.doit.ui.Widgets;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ViewUtils;

import java.util.Random;

public class WidgetTaskList3x3Provider extends DoitBaseProvider {

    /**
     * Actions that StartActivity receives, except ACTION_CLICK and ACTION_COMPLETE_CLICK, which
     * come back to this provider as broadcasts.
     */
    public static final String ACTION_CLICK = "im.doit.pro.widget.WidgetTaskList3x3Provider.click";
    protected static final String ACTION_COMPLETE_CLICK = "im.doit.pro.widget.WidgetTaskList3x3Provider.complete_click";
    public static final String ACTION_CLICK_TASK = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.task";
    public static final String ACTION_CLICK_PROJECT = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.project";
    public static final String ACTION_CLICK_TITLE_BOX = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.box";
    public static final String ACTION_CLICK_TITLE_PROJECT = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.project";
    public static final String ACTION_CLICK_TITLE_CONTEXT = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.context";
    public static final String ACTION_CLICK_TITLE_GOAL = "im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.goal";
    /**
     * Extra keys read from a row click: the class name of the clicked item and its id.
     */
    public static String EXTRA_DATA_TYPE = "im.doit.pro.widget.WidgetTaskList3x3Provider.data_type";
    public static String EXTRA_DATA_ID = "im.doit.pro.widget.WidgetTaskList3x3Provider.data_id";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The ids of every widget of this provider are gathered up front so any handler below can
        // redraw all of them, not only the tapped one.
        String action = intent.getAction();

        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if (ACTION_CLICK.equals(action)) {
            onItemClick(context, intent, appWidgetManager, appWidgetIds);
        }
        else if ("im.doit.pro.widget.DoitBaseProvider.add".equals(action)) {
            onSmartAddClick(context);
        }
        else if (ACTION_COMPLETE_CLICK.equals(action)) {
            onItemCompleteClick(context, intent, appWidgetManager, appWidgetIds);
        }
        // Reached for every action, including the three handled above, so actions such as the
        // title click and refresh are left to the superclass.
        super.onReceive(context, intent);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    protected String getDataType(Intent intent) {
        // The data type and id come from a list-row click, under this class's own extra keys
        // rather than the keys used for the title.
        return intent.getExtras().getString(EXTRA_DATA_TYPE);
    }

    @Override
    protected String getDataId(Intent intent) {
        return intent.getExtras().getString(EXTRA_DATA_ID);
    }

    @Override
    protected void toHome(Context context, Intent intent) {
        // These extras are the ones setOnTitleClick puts on the title's pending intent.
        String dataType = intent.getStringExtra("widget_data_type");
        String dataId = intent.getStringExtra("widget_data_uuid");
        // Each branch loads the item; when it is gone it falls back to the superclass's toHome,
        // and a type matching none of the four branches, null included, starts nothing.
        if (Box.class.getName().equals(dataType)) {
            Box box = DataManager.getInstance().loadBox(dataId);
            if (box == null) {
                super.toHome(context, intent);
                return;
            }

            if (box.isDoitNow()) {
                // The box flagged by isDoitNow is swapped for the cached today box before its type
                // name is sent.
                box = Cache.getInstance().getToday();
            }

            Intent homeIntent = new Intent(context, StartActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.setAction(ACTION_CLICK_TITLE_BOX);
            homeIntent.putExtra("box", box.getType().name());
            context.startActivity(homeIntent);
        } else if (Project.class.getName().equals(dataType)) {
            Project project = DataManager.getInstance().loadProject(dataId);
            if (project == null) {
                super.toHome(context, intent);
                return;
            }

            Intent homeIntent = new Intent(context, StartActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.setAction(ACTION_CLICK_TITLE_PROJECT);
            homeIntent.putExtra("project", project.getUuid());
            context.startActivity(homeIntent);
        } else if (TaskContext.class.getName().equals(dataType)) {
            TaskContext taskContext = DataManager.getInstance().loadTaskContext(dataId);
            if (taskContext == null) {
                super.toHome(context, intent);
                return;
            }

            Intent homeIntent = new Intent(context, StartActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.setAction(ACTION_CLICK_TITLE_CONTEXT);
            homeIntent.putExtra("taskContext", taskContext.getUuid());
            context.startActivity(homeIntent);
        } else if (Goal.class.getName().equals(dataType)) {
            Goal goal = DataManager.getInstance().loadGoal(dataId);
            if (goal == null) {
                super.toHome(context, intent);
                return;
            }

            Intent homeIntent = new Intent(context, StartActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.setAction(ACTION_CLICK_TITLE_GOAL);
            homeIntent.putExtra("goal", goal.getUuid());
            context.startActivity(homeIntent);
        }
    }

    private void onItemClick(Context context, Intent intent, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A signed-out user gets a redraw, then the login screen, and the click's extras are
        // ignored.
        if (!App.isLogin()) {
            refreshView(context, appWidgetManager, appWidgetIds);
            toLogin(context);
        } else {
            String dataType = intent.getExtras().getString(EXTRA_DATA_TYPE);
            String dataId = intent.getExtras().getString(EXTRA_DATA_ID);
            // Only task and project rows open a screen; any other data type is dropped without a
            // redraw.
            if (Task.class.getName().equals(dataType)) {
                onViewTaskClick(context, appWidgetManager, appWidgetIds, dataId);
            } else if (Project.class.getName().equals(dataType)) {
                onViewProjectClick(context, appWidgetManager, appWidgetIds, dataId);
            }
        }
    }

    private void onViewTaskClick(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String dataId) {
        String uuid, repeatNo = null;
        // a repeating task's id carries its repeat number after '_'
        if (dataId.contains("_")) {
            String[] parts = dataId.split("_");
            uuid = parts[0];
            repeatNo = parts[1];
        } else {
            uuid = dataId;
        }
        Task task = DataManager.getInstance().loadTask(uuid, repeatNo);
        if (task != null) {
            Intent intent = new Intent(context, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(ACTION_CLICK_TASK);
            // The task's unique uuid, not the plain uuid split above, is what StartActivity gets.
            intent.putExtra("uuid", task.getUniqUuid());
            context.startActivity(intent);
        } else {
            // A task that no longer loads triggers a redraw so the stale row leaves the list.
            refreshView(context, appWidgetManager, appWidgetIds);
        }
    }

    private void onViewProjectClick(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String dataId) {
        Project project = DataManager.getInstance().loadProject(dataId);
        if (project != null) {
            Intent intent = new Intent(context, StartActivity.class);
            intent.setAction(ACTION_CLICK_PROJECT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("uuid", project.getUuid());
            context.startActivity(intent);
        } else {
            refreshView(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    protected void updateViews(Context context) {
        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        refreshView(context, appWidgetManager, appWidgetIds);
    }

    private void refreshView(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array does nothing; initWidgetSettings runs once per widget so each layout
        // is built with the current theme values.
        for (int i = 0; i < appWidgetIds.length; i++) {
            initWidgetSettings();// update theme.
            int widgetId = appWidgetIds[i];

            RemoteViews rv = buildLayout(context, widgetId);
            // The list is told its data changed before the new layout is pushed, so its rows
            // reload as well as the frame.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.list_view);
            appWidgetManager.updateAppWidget(widgetId, rv);
        }
    }

    private RemoteViews buildLayout(Context context, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_task_list);

        // dividerColor, textColor, fontScale and addBtnSrc are inherited and set by
        // initWidgetSettings.
        setWidgetBackgroundColor(rv);
        setDividerColor(rv);

        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        String dataType = getType(prefs, widgetId);
        String dataId = getId(prefs, widgetId);

        setWidgetTitle(rv, dataType, dataId);

        Intent svcIntent = new Intent(context, WidgetListWidgetService.class);
        // A fresh action makes this intent differ from earlier ones under Intent.filterEquals, so
        // the remote adapter is bound again with the new extras.
        svcIntent.setAction("" + System.currentTimeMillis());
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        svcIntent.putExtra("widget_data_type", dataType);
        svcIntent.putExtra("widget_data_uuid", dataId);
        boolean isShowCompleteBtn = false;
        // The stored width defaults to 0, so a widget whose options were never reported hides the
        // complete button; a width of 250 shows it and 110 hides it.
        if (getMinWidth(prefs, widgetId) >= 180) {
            isShowCompleteBtn = true;
        }
        svcIntent.putExtra("widget_show_complete_btn", isShowCompleteBtn);
        // The list service gets the widget id, type, uuid and button flag and builds the rows from
        // them.
        rv.setRemoteAdapter(R.id.list_view, svcIntent);

        setOnTitleClick(context, rv, dataType, dataId);
        setOnItemClickTemplate(context, widgetId, rv);
        setOnAddClick(context, rv);

        return rv;
    }

    private void setDividerColor(RemoteViews rv) {
        rv.setInt(R.id.topbar_bottom_divider, "setBackgroundColor", dividerColor);
    }

    private void setOnTitleClick(Context context, RemoteViews rv, String dataType, String dataId) {
        Intent intent = new Intent(context, WidgetTaskList3x3Provider.class);
        intent.setAction("im.doit.pro.widget.DoitBaseProvider.title_click");
        intent.putExtra("widget_data_type", dataType);
        intent.putExtra("widget_data_uuid", dataId);

        // A random request code keeps each widget's title PendingIntent apart, so
        // FLAG_UPDATE_CURRENT does not overwrite another widget's type and uuid extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.title, pendingIntent);
    }

    private void setOnItemClickTemplate(Context context, int widgetId, RemoteViews rv) {
        Intent templateIntent = new Intent(context, WidgetTaskList3x3Provider.class);
        // The template has no action or extras; each row's fill-in intent supplies them, and that
        // action picks the onReceive branch.
        PendingIntent clickPI = PendingIntent.getBroadcast(context, 0, templateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setPendingIntentTemplate(R.id.list_view, clickPI);
    }

    private void setWidgetTitle(RemoteViews rv, String dataType, String dataId) {
        String title = null;
        if (Box.class.getName().equals(dataType)) {
            Box box = DataManager.getInstance().loadBox(dataId);

            if (box != null) {
                // A box title comes from a string resource named after the box type; a project,
                // context or goal uses its own name.
                title = ViewUtils.getText(ViewUtils.getId(box.getType().toString(), "string"));
            }
        } else if (Project.class.getName().equals(dataType)) {
            Project project = DataManager.getInstance().loadProject(dataId);
            if (project != null) {
                title = project.getName();
            }
        } else if (TaskContext.class.getName().equals(dataType)) {
            TaskContext taskContext = DataManager.getInstance().loadTaskContext(dataId);
            if (taskContext != null) {
                title = taskContext.getName();
            }
        } else if (Goal.class.getName().equals(dataType)) {
            Goal goal = DataManager.getInstance().loadGoal(dataId);
            if (goal != null) {
                title = goal.getName();
            }
        }
        // The title stays null when the type is unknown or its item fails to load.
        rv.setTextViewText(R.id.title, title);
        // The base dimension is multiplied by the inherited font scale, so a scale of 1.5 makes
        // the title half again as large.
        setTextSize(rv, R.id.title, ViewUtils.getDimens(R.dimen.widget_topbar_title_text_size) * fontScale);
        rv.setTextColor(R.id.title, textColor);
    }


    private String getPrefsName() {
        // The preference file is shared with the configure screen, which writes the type and id
        // this provider reads.
        return "im.doit.pro.widget.WidgetSelectBox3x3ConfigureActivity";
    }

    private String getType(SharedPreferences prefs, int widgetId) {
        // For widget 7 the key is "prefix_key_type_7"; a widget with no stored value returns null.
        return prefs.getString("prefix_key_type_" + widgetId, null);
    }

    private String getId(SharedPreferences prefs, int widgetId) {
        // For widget 7 the key is "prefix_key_7".
        return prefs.getString("prefix_key_" + widgetId, null);
    }

    private int getMinWidth(SharedPreferences prefs, int widgetId) {
        // The key has no separator, so widget 7 uses "min_width7".
        return prefs.getInt("min_width" + widgetId, 0);
    }

    private void setOnAddClick(Context context, RemoteViews rv) {
        Intent intent = new Intent(context, this.getClass());
        intent.setAction("im.doit.pro.widget.DoitBaseProvider.add");
        // The add button's broadcast is handled by onSmartAddClick in onReceive; its icon comes
        // from the inherited addBtnSrc.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.add, pendingIntent);
        rv.setInt(R.id.add, "setImageResource", addBtnSrc);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A bundle without the min-width option yields 0, which hides the complete button.
        int minWidth = newOptions
                .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);

        SharedPreferences prefs = context.getSharedPreferences(
                getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("min_width" + appWidgetId, minWidth);
        // The width is stored first, because the refresh below rebuilds the layout from
        // preferences.
        editor.apply();

        // The refresh action is not handled in onReceive here, so it passes through to the
        // superclass.
        context.sendBroadcast(new Intent(context,
                WidgetTaskList3x3Provider.class).setAction("im.doit.pro.widget.DoitBaseProvider.refresh"));
    }
}
