package im.doit.doitim;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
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
        try {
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
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        save(App.json().deserialize(json.toString(), SyncResponse.class));
        User user = DataManager.getInstance().loadUser();
        App.get().setUser(user);
        DataManager.getInstance().loadAllData();
        return user;
    }

    /** Stores tasks as a pull would; each is a task's JSON fields without uuid, e.g. "\"title\":\"a\"". */
    public static void saveTasks(String... tasks) {
        StringBuilder json = new StringBuilder("{\"usn\":20,\"max_usn\":20,\"tasks\":[");
        for (int i = 0; i < tasks.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"uuid\":\"").append(UUID.randomUUID()).append("\",")
                    .append(tasks[i]).append('}');
        }
        save(App.json().deserialize(json.append("]}").toString(), SyncResponse.class));
    }

    /** Stores a pull response as DoitService would after a download. */
    public static void save(SyncResponse response) {
        helper().saveSync(response).toBlocking().subscribe();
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
        try {
            Field field = DataManager.class.getDeclaredField("mDatabaseHelper");
            field.setAccessible(true);
            return (DatabaseHelper) field.get(DataManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
