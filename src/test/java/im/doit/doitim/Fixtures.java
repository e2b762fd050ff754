package im.doit.doitim;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.SyncResponse;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.local.DatabaseHelper;
import im.doit.doitim.data.model.User;

/**
 * Test helper. Robolectric makes a new App for each test but keeps static fields, so reset()
 * drops the singletons that hold the previous test's database, bus and screens.
 * signIn() stores a user and the boxes a new account has, as the first download would.
 */
public final class Fixtures {

    private static final String[] BOXES = {"inbox", "doitnow", "today", "next", "tomorrow",
            "scheduled", "someday", "waiting", "projects", "goals", "contexts", "filters",
            "completed", "trash", "contacts", "nocontext", "noproject"};

    public static void reset() {
        set(DataManager.class, "Instance", null);
        set(im.doit.doitim.cache.Store.class, "Instance", null);
        set(im.doit.doitim.cache.Cache.class, "Instance", null);
        set(NotificationsController.class, "Instance", null);
        set(im.doit.doitim.utils.RxEventBus.class, "INSTANCE", null);
        set(im.doit.doitim.data.remote.ApiConfig.class, "BaseUrl", null);
        set(im.doit.doitim.data.remote.ApiConfig.class, "BasicAuth", null);
        set(App.class, "doitApi", null);
        set(App.class, "_maxUSN", 0L);
        set(App.class, "applicationInited", false);
        set(StartActivity.class, "mainFragmentsStack", new ArrayList<>());
        // No run reaches the fixed servers: nothing listens here; a test's own server replaces it.
        System.setProperty("server", "http://127.0.0.1:1/api/4/");
    }

    /** Stores a user and the default boxes through DatabaseHelper.saveSync; returns the user. */
    public static User signIn() {
        StringBuilder json = new StringBuilder("{\"usn\":20,\"max_usn\":20,\"boxes\":[");
        for (int i = 0; i < BOXES.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"uuid\":\"").append(UUID.randomUUID())
                    .append("\",\"usn\":").append(i + 1).append(",\"type\":\"").append(BOXES[i]).append("\"}");
        }
        json.append("],\"user\":{\"uuid\":\"").append(UUID.randomUUID())
                .append("\",\"usn\":19,\"account\":\"tester\",\"email\":\"tester@example.com\",")
                .append("\"nickname\":\"Tester\",\"time_format\":24,\"week_start\":\"Monday\",")
                .append("\"date_format\":\"yyyy-mm-dd\",\"timezone\":\"\"}}");
        save(json.toString());
        User user = DataManager.getInstance().loadUser();
        App.get().setUser(user);
        DataManager.getInstance().loadAllData();
        return user;
    }

    /** Makes the signed-in user paid, as only a test may: the pay period runs from yesterday for a year. */
    public static void pay() {
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -1);
        end.add(Calendar.YEAR, 1);
        App.user().setPayStartAt(start);
        App.user().setPayEndAt(end);
    }

    /** Stores tasks as a pull would; each is a task's JSON fields without uuid, e.g. "\"title\":\"a\"". */
    public static void saveTasks(String... tasks) {
        StringBuilder json = new StringBuilder("{\"usn\":20,\"max_usn\":20,\"tasks\":[");
        for (int i = 0; i < tasks.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"uuid\":\"").append(UUID.randomUUID()).append("\",")
                    .append(tasks[i]).append('}');
        }
        save(json.append("]}").toString());
    }

    /** Stores a pull response, given as JSON, as DoitService would after a download. */
    private static void save(String json) {
        helper().saveSync(App.json().deserialize(json, SyncResponse.class)).toBlocking().subscribe();
    }

    /** The op logs waiting for upload, oldest first. */
    public static List<OpLog> opLogs() {
        return helper().loadAllOpLogs();
    }

    /** The op logs waiting for upload as "type op" entries, oldest first, e.g. "[task create]". */
    public static String logs() {
        List<String> logs = new ArrayList<>();
        for (OpLog log : opLogs()) {
            logs.add(log.getItemType() + " " + log.getOpType());
        }
        return logs.toString();
    }

    private static DatabaseHelper helper() {
        return get(DataManager.getInstance(), DataManager.class, "mDatabaseHelper");
    }

    /** Reads the field, private or not, that type declares, of owner. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a static field, private or not. */
    public static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
