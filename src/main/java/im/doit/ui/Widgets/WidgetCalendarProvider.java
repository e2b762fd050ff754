/*
 * Draws a calendar widget that shows one week at a time, plus a list of tasks for the selected
 * day, separately for each widget id. onReceive sends each button broadcast to a handler. The
 * handler changes that widget's selected date, which is kept in SharedPreferences as a yyyy-MM-dd
 * string under a key made from a prefix and the widget id. It then rebuilds the widget through
 * refreshView. refreshView first runs initWidgetSettings so the colour-dependent drawables are
 * chosen, then builds the RemoteViews, tells the list to reload and pushes the new views. Row
 * clicks open the task in StartActivity, and the user is sent to log in when not logged in.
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

import im.doit.doitim.App;
import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;
import java.util.Random;

/**
 * Extends DoitBaseProvider, which supplies the shared colour, font-scale and add-button settings
 * and the login and add helpers used here.
 */
public class WidgetCalendarProvider extends DoitBaseProvider {

    /**
     * Extra keys that the handlers below read from broadcast intents. The data id and type keys
     * are read back from row clicks.
     */
    public static String EXTRA_DATA_ID = "im.doit.pro.widget.WidgetCalendarProvider.data_id";
    public static String EXTRA_DATA_TYPE = "im.doit.pro.widget.WidgetCalendarProvider.data_type";
    public static String EXTRA_APP_WIDGET_ID = "im.doit.pro.widget.WidgetCalendarProvider.app_widget_id";
    public static final String PREFS_NAME = "im.doit.pro.widget.WidgetCalendarProvider";
    /**
     * Key prefix for the per-widget selected date. The widget id is appended, so widget 12 uses
     * "selected_date_12".
     */
    public static String PREF_SELECTED_DATE = "selected_date_";

    public static final String ACTION_TODAY = "im.doit.pro.widget.WidgetCalendarProvider.today";
    public static final String ACTION_PRE_WEEK = "im.doit.pro.widget.WidgetCalendarProvider.pre_week";
    public static final String ACTION_NEXT_WEEK = "im.doit.pro.widget.WidgetCalendarProvider.next_week";
    public static final String ACTION_DAY_OF_MONTH_CLICK = "im.doit.pro.widget.WidgetCalendarProvider.day_of_month_click";
    public static final String ACTION_ITEM_CLICK = "im.doit.pro.widget.WidgetCalendarProvider.item_click";
    public static final String ACTION_COMPLETE_CLICK = "im.doit.pro.widget.WidgetCalendarProvider.complete_click";
    public static final String ACTION_UPDATE_SELECTED_DATE_TO_TODAY = "im.doit.pro.widget.WidgetCalendarProvider.update_selected_date_to_today";
    public static final String TASK = "task";
    /**
     * Drawable ids for the current background colour. They are valid only after initWidgetSettings
     * has run.
     */
    private int todaySrc;
    private int preBtnSrc;
    private int nextBtnSrc;
    private int withtaskSrc;
    private int weekSelectedSrc;

    /**
     * Compares the intent action with each known action and runs at most one handler. The list of
     * all widget ids is fetched up front because the item-click, complete-click and select-today
     * handlers act on every instance. super.onReceive runs after any handler, so the base class
     * still handles the action as well, for example standard update broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        if (ACTION_TODAY.equals(action)) {
            onTodayClick(context, appWidgetManager, intent);
        } else if (ACTION_PRE_WEEK.equals(action)) {
            onPreWeekClick(context, appWidgetManager, intent);
        } else if (ACTION_NEXT_WEEK.equals(action)) {
            onNextWeekClick(context, appWidgetManager, intent);
        } else if ("im.doit.pro.widget.DoitBaseProvider.add".equals(action)) {
            onSmartAddClick(context);
        } else if (ACTION_DAY_OF_MONTH_CLICK.equals(action)) {
            onDayOfMonthClick(context, appWidgetManager, intent);
        } else if (ACTION_ITEM_CLICK.equals(action)) {
            onItemClick(context, intent, appWidgetManager, appWidgetIds);
        } else if (ACTION_UPDATE_SELECTED_DATE_TO_TODAY.equals(action)) {
            updateCalendarSelectedDateToToday(context, appWidgetIds);
        } else if (ACTION_COMPLETE_CLICK.equals(action)) {
            onItemCompleteClick(context, intent, appWidgetManager, appWidgetIds);
        }

        super.onReceive(context, intent);
    }

    /**
     * Rebuilds every instance of this provider, not only the ids the caller was told about.
     */
    @Override
    protected void updateViews(Context context) {
        ComponentName thisWidget = new ComponentName(context, getClass());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        refreshView(context, appWidgetManager, allWidgetIds);
    }

    @Override
    protected String getDataType(Intent intent) {
        // Expects the intent to carry extras, because getExtras is dereferenced directly.
        return intent.getExtras().getString(EXTRA_DATA_TYPE);
    }

    @Override
    protected String getDataId(Intent intent) {
        return intent.getExtras().getString(EXTRA_DATA_ID);
    }

    /**
     * Resets the selected date of every given widget to today's start. It only writes preferences
     * and does not redraw; an empty id array does nothing. apply writes in the background, so a
     * read straight afterwards in this process still sees the new value.
     */
    private void updateCalendarSelectedDateToToday(Context context, int[] appWidgetIds) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Calendar selectedDate = DateUtils.startOfToday();
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_SELECTED_DATE + appWidgetId, DateUtils.format(selectedDate, "yyyy-MM-dd"));
            editor.apply();
        }
    }

    /**
     * Chooses the drawable set. An exact match on "#000000" takes the set made for a black
     * background. Any other colour string, including an unknown one, takes the other set.
     * refreshView calls this before buildLayout so the fields are filled in.
     */
    @Override
    protected void initWidgetSettings() {
        super.initWidgetSettings();
        if("#000000".equals(LocalSettings.getWidgetBGColor())){
            todaySrc = R.drawable.widget_cal_today_white_bg;
            preBtnSrc = R.drawable.icon_widgetcalendar_pre;
            nextBtnSrc = R.drawable.icon_widgetcalendar_next;
            weekSelectedSrc = R.drawable.widget_calendar_selected_white_bg;
            withtaskSrc = R.drawable.widget_calendar_with_task_for_black_bg;
        }else{
            todaySrc = R.drawable.widget_cal_today_black_bg;
            preBtnSrc = R.drawable.icon_widgetcalendar_pre_forwhitebg;
            nextBtnSrc = R.drawable.icon_widgetcalendar_next_forwhitebg;
            weekSelectedSrc = R.drawable.widget_calendar_selected_black_bg;
            withtaskSrc = R.drawable.widget_calendar_with_task_for_white_bg;
        }
    }

    /**
     * Assembles one widget's full view. The today button always uses the real current day. The
     * title, the week strip and the task list all follow the stored selected date, so they can
     * show a different week from the today button.
     */
    private RemoteViews buildLayout(Context context, int appWidgetId) {
        Calendar today = DateUtils.startOfToday();

        // Find the views
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);

        // Configure the views
        setWidgetBackgroundColor(views);
        setDividerColor(views);
        setTodayViewContent(context, appWidgetId, views, today);

        SharedPreferences prefs = getPrefs(context);
        Calendar selectedDate = getSelectedDate(prefs, appWidgetId);
        setWidgetTitle(views, selectedDate);
        setOnPreWeek(context, views, appWidgetId);
        setOnNextWeek(context, views, appWidgetId);
        setOnAddClick(context,views);


        setWeekViewContent(context, appWidgetId, views, selectedDate);


        // Set up the collection
        Intent intent = new Intent(context,
                WidgetCalendarService.class);
        // The action is set to the current milliseconds so that each rebuilt adapter intent
        // differs under Intent.filterEquals. Without this, the system could reuse the adapter
        // bound to the earlier intent and its old widget_date.
        intent.setAction("" + System.currentTimeMillis());
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Passes the selected day to the list service as epoch milliseconds under widget_date.
        intent.putExtra("widget_date", selectedDate.getTimeInMillis());
        views.setRemoteAdapter(R.id.list_view, intent);

        setOnItemClickTemplate(context, appWidgetId, views);

        return views;
    }

    private void setDividerColor(RemoteViews views) {
        views.setInt(R.id.topbar_bottom_divider, "setBackgroundColor", dividerColor);
        views.setInt(R.id.week_bottom_divider, "setBackgroundColor", dividerColor);
    }

    /**
     * Fills seven cells, starting at the week start that DateUtils gives for the selected date.
     * Each cell's view ids are looked up by name, so the layout must define cell_0 through cell_6
     * and the matching week_, day_, withtask_ and selected_ ids. Each cell gets its own click
     * intent carrying that day's milliseconds.
     */
    private void setWeekViewContent(Context context, int appWidgetId, RemoteViews views, Calendar selectedDate) {
        Calendar date = DateUtils.getDoitStartOfThisWeek(selectedDate);
        // Set up the cell
        for (int i = 0; i < 7; i++) {
            int cell = ViewUtils.getId("cell_" + i, "id");
            setOnDayOfMonthClick(context, views, appWidgetId, cell, date.getTimeInMillis());

            int week = ViewUtils.getId("week_" + i, "id");
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 indexes
            // the short-name array from 0, so Sunday reads index 0.
            views.setTextViewText(week, ViewUtils.getText(Constants.DAY_OF_WEEK_SHORT[date.get(Calendar.DAY_OF_WEEK) - 1]));
            setTextSize(views, week, ViewUtils.getDimens(R.dimen.widget_calendar_week_text_size) * fontScale);
            views.setTextColor(week, textColor);

            int day = ViewUtils.getId("day_" + i, "id");
            views.setTextViewText(day, String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            setTextSize(views, day, ViewUtils.getDimens(R.dimen.widget_calendar_day_text_size) * fontScale);
            views.setTextColor(day, textColor);

            int withtask = ViewUtils.getId("withtask_" + i, "id");
            // Shows the task marker only when the data manager counts at least one live task
            // starting on that day.
            if (DataManager.getInstance().countOfLiveByStartAt(date) > 0){
                views.setViewVisibility(withtask, View.VISIBLE);
                views.setInt(withtask, "setImageResource", withtaskSrc);
            }
            else{
                // 防止界面错位，使用 View.INVISIBLE 会重复占位
                views.setViewVisibility(withtask, View.INVISIBLE);
            }


            int selected = ViewUtils.getId("selected_" + i, "id");
            // Marks the one cell whose day difference from the selected date is zero.
            if (DateUtils.diffDay(date, selectedDate) == 0){
                views.setViewVisibility(selected, View.VISIBLE);
                views.setInt(selected, "setImageResource", weekSelectedSrc);
            }
            else{
                // 防止界面错位，使用 View.INVISIBLE 会重复占位
                views.setViewVisibility(selected, View.INVISIBLE);
            }

            // Adding to Calendar.DATE carries over month and year ends, so the last day of a month
            // is followed by day 1 of the next.
            date.add(Calendar.DATE, 1);
        }
    }

    /**
     * Shows today's day-of-month number on the today button. A tap sends ACTION_TODAY for this
     * widget id.
     */
    private void setTodayViewContent(Context context, int appWidgetId, RemoteViews views,
                                     Calendar today) {
        views.setTextViewText(R.id.today_btn, "" + today.get(Calendar.DAY_OF_MONTH));
        setTextSize(views, R.id.today_btn, ViewUtils.getDimens(R.dimen.widget_calendar_today_text_size) * fontScale);
        views.setTextColor(R.id.today_btn, textColor);
        views.setInt(R.id.today_btn, "setBackgroundResource", todaySrc);

        Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_TODAY);
        intent.putExtra(EXTRA_APP_WIDGET_ID, appWidgetId);
        // A random request code gives each button's PendingIntent its own identity. Extras do not
        // count toward PendingIntent identity, so two widgets sharing one action and code would
        // otherwise overwrite each other's widget id through FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.today_btn, pendingIntent);
    }

    /**
     * The title label follows a fixed order: Today, Tomorrow or Yesterday if one applies,
     * otherwise the weekday name from the Calendar constant. The label stays empty only if the day
     * of week matches none of the seven cases.
     */
    private void setWidgetTitle(RemoteViews views, Calendar selectedDate) {
        String dayOfWeek = "";
        if (DateUtils.isToday(selectedDate)) {
            dayOfWeek = ViewUtils.getText(R.string.date_today);
        } else if (DateUtils.isTomorrow(selectedDate)) {
            dayOfWeek = ViewUtils.getText(R.string.date_tomorrow);
        } else if (DateUtils.isYesterday(selectedDate)) {
            dayOfWeek = ViewUtils.getText(R.string.yesterday);
        } else {
            int dateOfWeek = selectedDate.get(Calendar.DAY_OF_WEEK);
            switch (dateOfWeek) {
                case Calendar.SUNDAY:
                    dayOfWeek = ViewUtils.getText(R.string.sunday);
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = ViewUtils.getText(R.string.monday);
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = ViewUtils.getText(R.string.tuesday);
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = ViewUtils.getText(R.string.wednesday);
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = ViewUtils.getText(R.string.thursday);
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = ViewUtils.getText(R.string.friday);
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = ViewUtils.getText(R.string.saturday);
                    break;
            }
        }

        float dayOfWeekTextSize = ViewUtils.getDimens(R.dimen.widget_calendar_day_of_week_text_size) * fontScale;
        float yearMonthTextSize = ViewUtils.getDimens(R.dimen.widget_calendar_day_of_week_text_size) * fontScale;
        String yearAndMonth = DateUtils.formatDate(selectedDate);
        views.setTextViewText(R.id.dayOfWeek, dayOfWeek);
        setTextSize(views, R.id.dayOfWeek, dayOfWeekTextSize);
        views.setTextColor(R.id.dayOfWeek, textColor);
        // Drops the last three characters of the formatted date. A 10-character result keeps its
        // first 7.
        views.setTextViewText(R.id.yearAndMonth, yearAndMonth.substring(0, yearAndMonth.length() - 3));
        setTextSize(views, R.id.yearAndMonth, yearMonthTextSize);
        views.setTextColor(R.id.yearAndMonth, textColor);
    }

    /**
     * Wires the previous-week arrow to ACTION_PRE_WEEK for this widget and sets its icon for the
     * current background.
     */
    private void setOnPreWeek(Context context, RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_PRE_WEEK);
        intent.putExtra(EXTRA_APP_WIDGET_ID, appWidgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.pre, pendingIntent);
        views.setInt(R.id.pre, "setImageResource", preBtnSrc);
    }

    /**
     * Same as the previous-week arrow, but for ACTION_NEXT_WEEK and the next arrow.
     */
    private void setOnNextWeek(Context context, RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_NEXT_WEEK);
        intent.putExtra(EXTRA_APP_WIDGET_ID, appWidgetId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.next, pendingIntent);
        views.setInt(R.id.next, "setImageResource", nextBtnSrc);
    }

    /**
     * Carries no widget id because onReceive handles the add action the same way for every widget.
     */
    private void setOnAddClick(Context context, RemoteViews views) {
        Intent intent = new Intent(context, getClass());
        intent.setAction("im.doit.pro.widget.DoitBaseProvider.add");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.add, pendingIntent);
        views.setInt(R.id.add, "setImageResource", addBtnSrc);
    }

    /**
     * Stores the cell's day as milliseconds under widget_date. onDayOfMonthClick reads this back
     * and ignores a value of 0.
     */
    private void setOnDayOfMonthClick(Context context, RemoteViews views, int appWidgetId, int cell, long date) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(ACTION_DAY_OF_MONTH_CLICK);
        intent.putExtra(EXTRA_APP_WIDGET_ID, appWidgetId);
        intent.putExtra("widget_date", date);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, new Random().nextInt(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(cell, pendingIntent);
    }

    /**
     * Sets one broadcast template, with request code 0, for the whole list. The list rows supply
     * their own extras through fill-in intents, which the system merges into this template before
     * the broadcast is sent.
     */
    private void setOnItemClickTemplate(Context context, int appWidgetId, RemoteViews rv) {
        Intent intent = new Intent(context, WidgetCalendarProvider.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.list_view, pendingIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The given ids are not used; every instance is rebuilt.
        updateViews(context);
    }

    /**
     * Returns the stored day parsed from yyyy-MM-dd. If nothing is stored or the value is empty,
     * it returns the current moment, with the time of day kept, instead of the start of the day.
     */
    private Calendar getSelectedDate(SharedPreferences prefs, int appWidgetId) {
        Calendar date;
        String dateFormat = prefs.getString(PREF_SELECTED_DATE + appWidgetId, null);
        if (StringUtils.isEmpty(dateFormat)) {
            date = Calendar.getInstance();
        } else {
            date = DateUtils.parse(dateFormat, "yyyy-MM-dd");
        }
        return date;
    }

    /**
     * A null date is ignored. Only year, month and day are kept, so any time of day is dropped.
     */
    private void saveSelectedDate(SharedPreferences prefs, int appWidgetId, Calendar selectedDate) {
        if (selectedDate != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(PREF_SELECTED_DATE + appWidgetId, DateUtils.format(selectedDate, "yyyy-MM-dd"));
            editor.apply();
        }
    }


    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void onTodayClick(Context context, AppWidgetManager appWidgetManager, Intent intent) {
        // Falls back to -1 when the intent has no widget id. The date is then saved and redrawn
        // under that id.
        int appWidgetId = intent.getExtras().getInt(EXTRA_APP_WIDGET_ID, -1);
        SharedPreferences prefs = getPrefs(context);
        // Saves the current moment, which saveSelectedDate cuts down to today's date.
        Calendar date = Calendar.getInstance();
        saveSelectedDate(prefs, appWidgetId, date);

        refreshView(context, appWidgetManager, appWidgetId);
    }

    /**
     * Moves the selected date back exactly seven days. For example, a selected Wednesday becomes
     * the Wednesday before it, so the strip shows the previous week with the same weekday marked.
     */
    private void onPreWeekClick(Context context, AppWidgetManager appWidgetManager, Intent intent) {
        int appWidgetId = intent.getExtras().getInt(EXTRA_APP_WIDGET_ID, -1);
        SharedPreferences prefs = getPrefs(context);
        Calendar date = getSelectedDate(prefs, appWidgetId);
        date.add(Calendar.WEEK_OF_YEAR, -1);
        saveSelectedDate(prefs, appWidgetId, date);

        refreshView(context, appWidgetManager, appWidgetId);
    }

    /**
     * Mirrors onPreWeekClick but adds one week.
     */
    private void onNextWeekClick(Context context, AppWidgetManager appWidgetManager, Intent intent) {
        int appWidgetId = intent.getExtras().getInt(EXTRA_APP_WIDGET_ID, -1);
        SharedPreferences prefs = getPrefs(context);
        Calendar date = getSelectedDate(prefs, appWidgetId);
        date.add(Calendar.WEEK_OF_YEAR, 1);
        saveSelectedDate(prefs, appWidgetId, date);

        refreshView(context, appWidgetManager, appWidgetId);
    }

    private void onDayOfMonthClick(Context context, AppWidgetManager appWidgetManager, Intent intent) {
        int appWidgetId = intent.getExtras().getInt(EXTRA_APP_WIDGET_ID, -1);
        SharedPreferences prefs = getPrefs(context);
        long millis = intent.getExtras().getLong("widget_date", 0);
        // Acts only on a positive timestamp, so an intent without widget_date changes nothing.
        if (millis > 0) {
            Calendar date = DateUtils.convertToDate(millis);
            saveSelectedDate(prefs, appWidgetId, date);

            refreshView(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * When not logged in, every widget is redrawn and the login screen is opened. When logged in,
     * only rows whose data type is the Task class name are handled; other types are ignored.
     */
    private void onItemClick(Context context, Intent intent, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (!App.isLogin()) {
            refreshView(context, appWidgetManager, appWidgetIds);
            toLogin(context);
        } else {
            String dataType = intent.getExtras().getString(EXTRA_DATA_TYPE);
            String dataId = intent.getExtras().getString(EXTRA_DATA_ID);
            if (Task.class.getName().equals(dataType)) {
                onViewTaskClick(context, appWidgetManager, appWidgetIds, dataId);
            }
        }
    }

    /**
     * Finds the clicked task and opens it. If the task cannot be found, every widget is redrawn
     * instead. For a repeat instance, the part after the underscore is a yyyyMMdd check date.
     */
    private void onViewTaskClick(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String dataId) {
        Task task;
        String uuid;
        String repeatNo = null;
        if (dataId.contains("_")) { // 重复实例的info带下划线，第一段为task uuid，第二段为check日期
            String[] arr = dataId.split("_");
            uuid = arr[0];
            repeatNo = arr[1];
        } else {
            uuid = dataId;
        }
        task = DataManager.getInstance().loadTask(uuid, repeatNo);
        // If no stored copy exists for that date, the instance is built from the master task
        // loaded without a repeat number, at the parsed check date.
        if (task == null && StringUtils.isNotEmpty(repeatNo)) { // 重复实例
            Task repeaterTask = DataManager.getInstance().loadTask(uuid, null);
            Calendar checkDate = DateUtils.parse(repeatNo, "yyyyMMdd");
            if (repeaterTask != null) {
                task = TaskUtils.buildRepeaterInstance(repeaterTask, checkDate);
            }
        }
        if(task!=null) {
            Intent taskIntent = new Intent(context, StartActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver
            // context rather than from an Activity.
            taskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            taskIntent.setAction("im.doit.pro.widget.WidgetTaskList3x3Provider.click.task");
            // Passes the unique uuid, so a repeat instance is told apart from its master task.
            taskIntent.putExtra("uuid", task.getUniqUuid());
            context.startActivity(taskIntent);
        }else{
            // Redrawing after a failed lookup makes the list reload its rows.
            refreshView(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * Rebuilds each given id one by one; an empty array does nothing.
     */
    private void refreshView(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            refreshView(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Order matters. The settings must be read before building the layout. The data-changed call
     * then makes the list fetch rows again before the new views replace the old ones.
     */
    private void refreshView(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        initWidgetSettings();
        RemoteViews views = buildLayout(context, appWidgetId);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
