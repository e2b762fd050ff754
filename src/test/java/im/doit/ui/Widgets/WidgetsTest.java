/*
 * Tests the four home-screen widgets against a signed-in user whose one task, "Call Bob", is due
 * today. add creates a widget through the shadow widget manager. When given a row text, it also
 * configures the widget by starting StartActivity with the configure intent and tapping that box's
 * row. list acts as the host for collection widgets. It binds the list's service, builds every
 * row, and swaps in an adapter of the finished row views. open and tap click a row or a view and
 * return the next intent started on the application. Widget views are recreated on each update, so
 * tests fetch them again after every refresh.
 */
package im.doit.ui.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.SmartAddActivity;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.service.PullSubscriber;
import im.doit.doitim.utils.DateUtils;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Fragments.task.TaskListFragment;

/** The home-screen widgets, added and configured as a home screen does, with a task due today. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;
    private String today;
    private String uuid;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        Fixtures.saveTasks("\"title\":\"Call Bob\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":"
                + System.currentTimeMillis());
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A home screen hosts each update in an AppWidgetHostView; the shadow does so only for new views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Both the box row picked while configuring and the title the widget is expected to show.
        today = app.getString(R.string.today);
        // The uuid that clicks on "Call Bob" should carry.
        uuid = DataManager.getInstance().loadTasks(BoxType.today).get(0).getUuid();
    }

    /** Creates the widget; with a row text, configures it in StartActivity by tapping that row. */
    private int add(Class<? extends AppWidgetProvider> provider, int layout, String row) {
        // Creates the widget, inflates the given layout and runs the provider's update.
        int id = widgets.createWidget(provider, layout);
        if (row != null) {
            // The home screen binds it with its provider's info, which names StartActivity to configure it.
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(app, provider);
            // Registers the info so the configure step can find the widget's provider.
            widgets.putWidgetInfo(id, info);
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            StartActivity activity = Robolectric.buildActivity(StartActivity.class, configure).setup().get();
            // Lets the box list load before its rows are read.
            ShadowLooper.idleMainLooper();
            ExpandableListView list = activity.findViewById(R.id.list_view);
            for (int i = 0; i < list.getCount(); i++) {
                // Each row view is built from the adapter just to read its name; every row with
                // that name is clicked.
                View item = list.getAdapter().getView(i, null, list);
                if (row.equals(text(item, R.id.name))) {
                    list.performItemClick(item, i, 0);
                }
            }
            // Picking a box finishes the configure activity.
            assertTrue(activity.isFinishing());
            // Lets the resulting widget update reach the provider.
            ShadowLooper.idleMainLooper();
        }
        return id;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Fills the widget's list as a home screen does: binds the list's service, loads its data
     * and lays out its rows, which keep their fill-in clicks.
     */
    private ListView list(View widget, Class<? extends RemoteViewsService> service) {
        ListView list = widget.findViewById(R.id.list_view);
        // The service intent the widget set on its remote list.
        Intent intent = ((RemoteViewsAdapter) list.getAdapter()).getRemoteViewsServiceIntent();
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service).onGetViewFactory(intent);
        // onCreate and then onDataSetChanged, as a host calls them, so the factory has data before
        // getCount.
        factory.onCreate();
        factory.onDataSetChanged();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            RemoteViews row = factory.getViewAt(i);
            // The flag must be set before apply so the built row handles its clicks as a
            // collection child.
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            rows.add(row.apply(app, list));
        }
        // The adapter hands back the prebuilt views, so resource id 0 is never inflated.
        list.setAdapter(new ArrayAdapter<View>(app, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItem(position);
            }
        });
        // Laying out creates the child views that getChildAt reads.
        Screens.layOut(list);
        return list;
    }

    /** The list row showing the text. */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // endsWith accepts extra text shown before the task title.
            if (text(list.getChildAt(i), R.id.title).endsWith(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the list row showing the text; returns the screen it opens. */
    private Intent open(ListView list, String title) {
        View row = row(list, title);
        // The item click lets the list combine the row's fill-in intent with the widget's pending
        // intent.
        list.performItemClick(row, list.getPositionForView(row), 0);
        ShadowLooper.idleMainLooper();
        // Takes the next started intent off the application's queue, or null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps a view of the widget and lets the provider receive the click; returns the screen it opens. */
    private Intent tap(View view, int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void taskListWidgetShowsItsBoxAndItsButtonsWork() {
        int id = add(WidgetTaskList3x3Provider.class, R.layout.widget_task_list, today);
        // The home screen reports the widget's width, wide enough for the complete buttons.
        Bundle options = new Bundle();
        // A reported minimum width of 250 makes the row's complete button visible.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, WidgetTaskList3x3Provider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
        ShadowLooper.idleMainLooper();
        // Fetched after the options update, because each update recreates the view.
        View widget = widgets.getViewFor(id);
        assertEquals(today, text(widget, R.id.title));
        ListView list = list(widget, WidgetListWidgetService.class);
        Intent task = open(list, "Call Bob");
        assertEquals(WidgetTaskList3x3Provider.ACTION_CLICK_TASK, task.getAction());
        assertEquals(uuid, task.getStringExtra("uuid"));
        // The task intent, sent back to StartActivity, opens the task form.
        assertTrue(Screens.top(Robolectric.buildActivity(StartActivity.class, task).setup().get()) instanceof TaskFragment);
        assertEquals(SmartAddActivity.class.getName(), tap(widget, R.id.add).getComponent().getClassName());
        assertEquals(View.VISIBLE, row(list, "Call Bob").findViewById(R.id.complete_btn).getVisibility());
        // The complete button's click goes through the provider and stores the task as completed.
        tap(row(list, "Call Bob"), R.id.complete_btn);
        assertTrue(DataManager.getInstance().loadTask(uuid, null).isCompleted());
    }

    /** The widget lists its box in the box's groups: a task left from before today comes first. */
    @Test
    public void taskListWidgetKeepsTheGroupOrder() {
        // An all-day task starting at the start of yesterday is left over from before today.
        Fixtures.saveTasks("\"title\":\"Pay rent\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":"
                + (DateUtils.startOfTodayMillis() - 86400000L));
        View widget = widgets.getViewFor(add(WidgetTaskList3x3Provider.class, R.layout.widget_task_list, today));
        ListView list = list(widget, WidgetListWidgetService.class);
        assertTrue(text(list.getChildAt(0), R.id.title).endsWith("Pay rent"));
        assertTrue(text(list.getChildAt(1), R.id.title).endsWith("Call Bob"));
    }

    @Test
    public void calendarWidgetShowsTheWeekAndItsButtonsWork() {
        // The calendar widget needs no configure step.
        int id = add(WidgetCalendarProvider.class, R.layout.widget_calendar, null);
        View widget = widgets.getViewFor(id);
        Calendar monday = DateUtils.getDoitStartOfThisWeek(Calendar.getInstance());
        // The first day cell shows the day of month of the week start.
        assertEquals(String.valueOf(monday.get(Calendar.DAY_OF_MONTH)), text(widget, R.id.day_0));
        ListView list = list(widget, WidgetCalendarService.class);
        assertEquals(uuid, open(list, "Call Bob").getStringExtra("uuid"));
        tap(row(list, "Call Bob"), R.id.complete_btn);
        assertTrue(DataManager.getInstance().loadTask(uuid, null).isCompleted());
        assertEquals(SmartAddActivity.class.getName(), tap(widget, R.id.add).getComponent().getClassName());

        tap(widget, R.id.next);
        // Next moves the widget a week ahead; the expected week start moves 7 days too.
        monday.add(Calendar.DATE, 7);
        assertEquals(String.valueOf(monday.get(Calendar.DAY_OF_MONTH)), text(widgets.getViewFor(id), R.id.day_0));
        // The view is fetched again for each tap, because each tap's update replaces it.
        tap(widgets.getViewFor(id), R.id.pre);
        tap(widgets.getViewFor(id), R.id.pre);
        // Two steps back from next week end one week before the current one, 14 days before that.
        monday.add(Calendar.DATE, -14);
        assertEquals(String.valueOf(monday.get(Calendar.DAY_OF_MONTH)), text(widgets.getViewFor(id), R.id.day_0));
    }

    @Test
    public void badgeWidgetConfiguredForTodayShowsTodaysCountAndOpensToday() {
        View widget = widgets.getViewFor(add(WidgetBadgeProvider.class, R.layout.widget_badge, today));
        assertEquals(today, text(widget, R.id.title));
        // Today holds one task.
        assertEquals("1", text(widget, R.id.txtCount));
        Intent open = tap(widget, R.id.badge_widget_wrap);
        assertEquals(BoxType.today.name(), open.getStringExtra(WidgetBadgeProvider.BOX));
        // the app is not running: no screens or box are left from the configure step
        Fixtures.set(StartActivity.class, "mainFragmentsStack", new ArrayList<>());
        App.setCurrentBox(null);
        // The badge's intent opens the task list set to the Today box.
        assertTrue(Screens.top(Robolectric.buildActivity(StartActivity.class, open).setup().get()) instanceof TaskListFragment);
        assertTrue(App.currentBox().isToday());
    }

    @Test
    public void addWidgetOpensSmartAdd() {
        View widget = widgets.getViewFor(add(WidgetAddProvider.class, R.layout.widget_add, null));
        assertEquals(SmartAddActivity.class.getName(), tap(widget, R.id.widget_wrap).getComponent().getClassName());
    }

    @Test
    public void pullRefreshesEveryWidget() {
        // Four widgets; the list and the badge are configured for Today.
        int[] ids = {add(WidgetTaskList3x3Provider.class, R.layout.widget_task_list, today),
                add(WidgetCalendarProvider.class, R.layout.widget_calendar, null),
                add(WidgetBadgeProvider.class, R.layout.widget_badge, today),
                add(WidgetAddProvider.class, R.layout.widget_add, null)};
        View[] shown = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = widgets.getViewFor(ids[i]);
        }
        Fixtures.saveTasks("\"title\":\"Buy milk\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":"
                + System.currentTimeMillis());
        // A pull that reports no more changes refreshes the widgets. Each view must then differ
        // from the one recorded before the pull.
        new PullSubscriber().onNext(DoitApi.SyncState.NO_MORE);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < ids.length; i++) {
            assertNotSame(shown[i], widgets.getViewFor(ids[i]));
        }
        // Index 2 is the badge, and Today now holds two tasks.
        assertEquals("2", text(widgets.getViewFor(ids[2]), R.id.txtCount));
    }
}
