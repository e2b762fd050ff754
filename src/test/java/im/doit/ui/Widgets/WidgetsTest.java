package im.doit.ui.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.SmartAddActivity;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.service.PullSubscriber;
import im.doit.doitim.utils.DateUtils;

/** The home-screen widgets, added and configured as a home screen does, with a task due today. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;
    private String today;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        Fixtures.saveTasks("\"title\":\"Call Bob\",\"attribute\":\"plan\",\"all_day\":true,\"start_at\":"
                + System.currentTimeMillis());
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A home screen hosts each update in an AppWidgetHostView; the shadow does so only for new views.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        today = app.getString(R.string.today);
    }

    /** Creates the widget; with a row text, configures it in StartActivity by tapping that row. */
    private int add(Class<? extends AppWidgetProvider> provider, int layout, String row) {
        int id = widgets.createWidget(provider, layout);
        if (row != null) {
            Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            StartActivity activity = Robolectric.buildActivity(StartActivity.class, configure).setup().get();
            ShadowLooper.idleMainLooper();
            ExpandableListView list = activity.findViewById(R.id.list_view);
            for (int i = 0; i < list.getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (row.equals(text(item, R.id.name))) {
                    list.performItemClick(item, i, 0);
                }
            }
            assertTrue(activity.isFinishing());
            ShadowLooper.idleMainLooper();
        }
        return id;
    }

    /** The widget as the home screen shows it, laid out so its list has rows. */
    private View view(int id) {
        View view = widgets.getViewFor(id);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list row showing the text. */
    private View row(View widget, String title) {
        ViewGroup list = widget.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.title).endsWith(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps a view of the widget and lets the provider receive the click. */
    private Intent tap(View view, int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private Task task() {
        return DataManager.getInstance().loadTasks(BoxType.today).get(0);
    }

    @Test
    public void taskListWidgetShowsItsBoxAndItsButtonsWork() {
        View widget = view(add(WidgetTaskList3x3Provider.class, R.layout.widget_task_list, today));
        assertEquals(today, text(widget, R.id.title));
        String uuid = task().getUuid();
        Intent open = tap(row(widget, "Call Bob"), R.id.list_item);
        assertEquals(WidgetTaskList3x3Provider.ACTION_CLICK_TASK, open.getAction());
        assertEquals(uuid, open.getStringExtra("uuid"));
        assertEquals(SmartAddActivity.class.getName(), tap(widget, R.id.add).getComponent().getClassName());
        tap(row(widget, "Call Bob"), R.id.complete_btn);
        assertTrue(DataManager.getInstance().loadTask(uuid, null).isCompleted());
    }
}
