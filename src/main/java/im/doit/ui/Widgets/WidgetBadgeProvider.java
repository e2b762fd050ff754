/*
 * Renders a home-screen badge widget showing the title and pending-item count of one box, project,
 * context or goal, and opens the app on that item when tapped. For each widget id, updateViews
 * reads the chosen source from preferences, resolves the special codes inbox and today to their
 * box uuids, then fills the layout and attaches a click broadcast carrying the source type and
 * uuid. That broadcast returns to onReceive, which hands it to onClick; toHome later reloads the
 * item from DataManager and starts StartActivity with it.
 */
package im.doit.ui.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import im.doit.doitim.R;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ViewUtils;

import java.util.Random;

/**
 * Implementation of App Widget functionality.
 */
public class WidgetBadgeProvider extends DoitBaseProvider {
    /**
     * Extra keys under which toHome passes the selected item or box type to StartActivity.
     */
    public static final String BOX = "box";
    public static final String FILTER = "filter";
    public static final String GOAL = "goal";
    public static final String PROJECT = "project";
    public static final String TASK_CONTEXT = "taskContext";
    /**
     * Extra keys carried by the click broadcast; the type value is a model class name such as
     * Box.class.getName(), the uuid value is the item's uuid.
     */
    public final static String WIDGET_DATA_TYPE = "widget_data_type";
    public final static String WIDGET_DATA_UUID = "widget_data_uuid";
    public static final String WIDGET_TYPE_BOX = "BOX";
    public final static String FROM_WIDGET = "FROM_WIDGET";
    public final static String TYPE = "TYPE";

    /**
     * Custom action that lets onReceive tell this widget's own click broadcasts apart from the
     * system's widget broadcasts.
     */
    private final String ACTION_CLICK = "im.doit.pro.widget.WidgetBadgeProvider.click";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateViews(context);
    }

    /**
     * Each call builds a fresh broadcast intent aimed back at this provider, so a tap is delivered
     * to onReceive rather than directly to an activity.
     */
    private void setOnClick(Context context, RemoteViews views, String type, String data){
        Intent intentW = new Intent(context, getClass());
        intentW.setAction(ACTION_CLICK);
        intentW.putExtra(WIDGET_DATA_TYPE, type);
        intentW.putExtra(WIDGET_DATA_UUID, data);
        // A random request code keeps each widget's PendingIntent distinct; since extras are not
        // part of intent matching, a shared request code would let FLAG_UPDATE_CURRENT overwrite
        // one widget's type and uuid with another's.
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(), intentW, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.badge_widget_wrap, actionPendingIntent);
    }

    private void onClick(Context context, Intent intent){
        toApp(context, intent);
    }

    /**
     * 启动app
     * @param context
     * @param intent
     */
    @Override
    protected void toHome(Context context, Intent intent) {
        // Type and uuid are the extras written by setOnClick; a type matching none of the four
        // classes starts nothing, and a uuid that no longer loads falls back to the base class's
        // toHome.
        String type = intent.getStringExtra(WIDGET_DATA_TYPE);
        String uuid = intent.getStringExtra(WIDGET_DATA_UUID);

        if (Box.class.getName().equals(type)) {
            Box box = DataManager.getInstance().loadBox(uuid);
            if(box == null){
                super.toHome(context, intent);
                return;
            }
            // A box flagged as doit-now is swapped for today's box from Cache, so it opens as
            // today.
            if(box.isDoitNow()){
                box = Cache.getInstance().getToday();
            }
            Intent iapp = new Intent(context, StartActivity.class);
            iapp.setAction(FROM_WIDGET);
            iapp.putExtra(TYPE, WIDGET_TYPE_BOX);
            // Only the box type's enum name is sent, not the box itself, unlike the other three
            // branches, which put the loaded object in the intent.
            iapp.putExtra(BOX, box.getType().name());
            iapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iapp);
        }else if (Project.class.getName().equals(type)){
            Project project = DataManager.getInstance().loadProject(uuid);
            if(project == null){
                super.toHome(context, intent);
                return;
            }
            Intent iapp = new Intent(context, StartActivity.class);
            iapp.putExtra(PROJECT, project);
            iapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iapp);
        }else if (TaskContext.class.getName().equals(type)){
            TaskContext taskContext = DataManager.getInstance().loadTaskContext(uuid);
            if(taskContext == null){
                super.toHome(context, intent);
                return;
            }
            Intent iapp = new Intent(context, StartActivity.class);
            iapp.putExtra(TASK_CONTEXT, taskContext);
            iapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iapp);
        }else if (Goal.class.getName().equals(type)){
            Goal goal= DataManager.getInstance().loadGoal(uuid);
            if(goal == null){
                super.toHome(context, intent);
                return;
            }
            Intent iapp = new Intent(context, StartActivity.class);
            iapp.putExtra(GOAL, goal);
            iapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iapp);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Clicks are handled first, but super.onReceive still runs for every action, click
        // included.
        if (ACTION_CLICK.equals(action)){
            //按钮点击事件
            onClick(context, intent);
        }
        super.onReceive(context, intent);
    }

    @Override
    protected void updateViews(Context context){
        // Every instance of this widget class is refreshed at once, whichever ids the system asked
        // to update.
        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for(int i = 0; i < appWidgetIds.length; i++){
            int appWidgetId = appWidgetIds[i];

            // A new RemoteViews is built for each widget so that title, count visibility and click
            // target never carry over between ids.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_badge);
            SharedPreferences prefs = getPrefs(context);
            String data_type = getType(prefs, appWidgetId);
            String data = getId(prefs, appWidgetId);
            // getCode and getId read the same preference key, so code equals data; for example if
            // prefix_key_7 holds inbox, widget 7 gets type Box and the inbox box's uuid instead of
            // the literal string.
            String code = getCode(appWidgetId, prefs);
            if("inbox".equals(code) || "today".equals(code)){
                data_type = Box.class.getName();
                if("inbox".equals(code)){
                    Box inbox = Cache.getInstance().getBox(BoxType.inbox);
                    data = inbox.getUuid();
                }else{
                    Box today = Cache.getInstance().getBox(BoxType.today);
                    data = today.getUuid();
                }
            }

            // Content is set before the click target, and both use the resolved type and uuid, so
            // the tap opens what the badge shows.
            setWidgetContent(views, data_type, data);
            setOnClick(context, views, data_type, data);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Both text and totalCount keep their defaults of null and 0 when the type is unknown, the
     * item cannot be loaded, or it is hidden or deleted.
     */
    private void setWidgetContent(RemoteViews views, String type, String data) {
        String text = null;
        int totalCount = 0;
        if(Box.class.getName().equals(type)){
            Box box = DataManager.getInstance().loadBox(data);
            if(box != null && box.getHidden() == null){
                // A box title comes from the string resource whose name is the box type, not from
                // a stored name.
                text = ViewUtils.getText(ViewUtils.getId(box.getType().toString(), "string"));
                totalCount = QueryUtils.getTotalCount(box);
            }
        }else if(Project.class.getName().equals(type)){
            Project project = DataManager.getInstance().loadProject(data);
            if(project != null && project.getDeleted() == null){
                text = project.getName();
                totalCount = QueryUtils.getTotalCount(project);
            }
        }else if(TaskContext.class.getName().equals(type)){
            TaskContext taskContext = DataManager.getInstance().loadTaskContext(data);
            if(taskContext != null && taskContext.getDeleted() == null){
                text = taskContext.getName();
                totalCount = QueryUtils.getTotalCount(taskContext);
            }
        }else if(Goal.class.getName().equals(type)){
            Goal goal = DataManager.getInstance().loadGoal(data);
            if(goal != null && goal.getDeleted() == null){
                text = goal.getName();
                totalCount = QueryUtils.getTotalCount(goal);
            }
        }

        views.setTextViewText(R.id.title, text);
        // A count of zero hides the badge number entirely, rather than showing 0.
        if(totalCount > 0){
            views.setViewVisibility(R.id.txtCount, View.VISIBLE);
            views.setTextViewText(R.id.txtCount, Integer.toString(totalCount));
        }else {
            views.setViewVisibility(R.id.txtCount, View.GONE);
        }
    }

    /**
     * Preference file holding each widget's chosen source, keyed by widget id.
     */
    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("im.doit.pro.widget.WidgetBadgeConfigureActivity", Context.MODE_PRIVATE);
    }

    /**
     * Returns either a box code such as inbox or today, or a uuid, for the given widget; null when
     * nothing is stored.
     */
    private String getCode(int appWidgetId, SharedPreferences prefs) {
        return prefs.getString("prefix_key_" + appWidgetId, null);
    }

    /**
     * Stored model class name for the widget, used unchanged unless the code is inbox or today.
     */
    private String getType(SharedPreferences prefs, int appWidgetId) {
        return prefs.getString("prefix_key_type_" + appWidgetId, null);
    }
    private String getId(SharedPreferences prefs, int appWidgetId) {
        return prefs.getString("prefix_key_" + appWidgetId, null);
    }
}
