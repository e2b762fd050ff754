/*
 * Runs the app's sign-up, login, upload, pull, conflict-retry, logout and calendar jobs against
 * StubServer over real HTTP. await() drives the work: it checks a condition up to 200 times, 50 ms
 * apart, and runs the queued DoitService starts between checks. It destroys the service when the
 * app stopped it and idles the main looper so that UI callbacks run. call() acts as a second
 * client of the same account, both to seed data before login and to read the server's state
 * through "GET checkout". logIn() and newTask() give the tests a signed-in app and today tasks
 * built the way the task form builds them.
 */
package im.doit.doitim.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.OpLog;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.event.PullEvent;
import im.doit.doitim.event.SyncEvent;
import im.doit.doitim.service.DoitService;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.Fragments.welcome.LoginFragment;
import im.doit.ui.Fragments.welcome.WelcomeFragment;
import stubserver.StubServer;

/**
 * The sync jobs against the stub server on a free loopback port, which the system property
 * "server" points the app at. The test runs each DoitService start the app makes, as the system
 * would, and changes data "from another client" with plain HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    private static final String NAME = "tester@example.com";
    private static final String PASSWORD = "secret1";
    /**
     * Body of "POST users", which creates the account on the stub; the same name and password are
     * used on the screens and in call()'s Authorization header.
     */
    private static final String ACCOUNT = "{\"email\":\"" + NAME + "\",\"password\":\"" + PASSWORD + "\"}";

    private StubServer server;
    /**
     * The running DoitService, kept between await() rounds so that later starts reach the same
     * instance; null while none is running.
     */
    private ServiceController<DoitService> service;
    /**
     * Raised for each start handed to the service, so each startCommand gets a new id.
     */
    private int startId;

    @Before
    public void setUp() throws IOException {
        Fixtures.reset();
        // Port 0 lets the stub choose a free port, and baseUrl carries it.
        server = new StubServer().start(0);
        // Set before any screen is built, so every request the app makes goes to this stub.
        System.setProperty("server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpLogsInAndDownloads() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Index 1 leads to sign-up here, while the other tests pass 0 to reach login.
        Screens.welcome(activity, 1);
        Screens.submit(activity, NAME, PASSWORD);
        await(() -> Screens.top(activity) instanceof TaskListFragment && App.currentBox() != null);
        assertEquals(NAME, App.user().getEmail());
        // The exact sequence: the account is created, then the app logs in, then comes the first
        // full download.
        assertEquals(Arrays.asList("POST users", "GET users/login", "GET checkout"), server.calls());
        // the task list is the only screen: back leaves the app
        assertEquals(1, Screens.layout(activity).fragmentsStack.size());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logInRefusesWrongPasswordThenDownloadFillsLists() {
        call("POST", "users", ACCOUNT);
        call("POST", "tasks", "{\"uuid\":\"t1\",\"title\":\"From web\",\"attribute\":\"plan\",\"all_day\":true,"
                + "\"start_at\":" + DateUtils.startOfToday().getTimeInMillis() + "}");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.welcome(activity, 0);
        Screens.submit(activity, NAME, "wrong1");
        // The view is fetched once, and that same object is watched until it becomes visible.
        View error = Screens.view(activity, R.id.errorView);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(Screens.top(activity) instanceof LoginFragment);
        assertFalse(App.isLogin());
        Screens.submit(activity, NAME, PASSWORD);
        await(() -> Screens.top(activity) instanceof TaskListFragment && App.currentBox() != null
                && Screens.count(activity) > 0);
        assertTrue(App.currentBox().isToday());
        assertEquals("From web", DataManager.getInstance().loadTask("t1", null).getTitle());
    }

    /** A server that can't be reached: the sign-in screen shows the network error, nobody is logged in. */
    @Test
    public void logInWithoutServerShowsNetworkError() {
        server.stop();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.welcome(activity, 0);
        Screens.submit(activity, NAME, PASSWORD);
        await(() -> Screens.view(activity, R.id.errorView).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_message_network_error_try_later), Screens.text(activity, R.id.errorView));
        assertTrue(Screens.top(activity) instanceof LoginFragment);
        assertFalse(App.isLogin());
    }

    @Test
    public void changesInTheAppReachTheServerOnNextSync() {
        // Posted before login, so the first download brings p1 and t1.
        logIn("projects", "{\"uuid\":\"p1\",\"name\":\"Move\",\"status\":\"active\"}",
                "tasks", "{\"uuid\":\"t1\",\"title\":\"Call\",\"attribute\":\"inbox\"}");
        TaskContext context = new TaskContext();
        context.setUuid("c1");
        context.setName("Office");
        DataManager.getInstance().saveTaskContext(context);
        Goal goal = new Goal();
        goal.setUuid("g1");
        goal.setName("Health");
        DataManager.getInstance().saveGoal(goal);
        Tag tag = new Tag();
        tag.setUuid("tag1");
        tag.setName("home");
        DataManager.getInstance().saveTag(tag);
        Task task = newTask("Pack");
        SubTask subTask = new SubTask(task.getUuid(), task.getRepeatNo());
        subTask.setUuid("s1");
        subTask.setTitle("Boxes");
        subTask.initPos();
        // The subtask is saved together with its task and is keyed by the task's uuid and repeat
        // number.
        DataManager.getInstance().saveTask(task, Collections.singletonList(subTask));
        Project project = DataManager.getInstance().loadProject("p1");
        project.setName("Move out");
        DataManager.getInstance().updateProject(project, OpLog.OpType.update);
        DataManager.getInstance().completeTask("t1", null);
        // call(...)::contains evaluates call once each time the condition runs, so every round
        // makes one checkout request that is then checked against all six strings.
        await(() -> server.calls().contains("PUT tasks/complete") && Arrays.asList("\"c1\"", "\"g1\"", "\"tag1\"", "\"s1\"",
                "\"" + task.getUuid() + "\"", "\"Move out\"").stream().allMatch(call("GET", "checkout", null)::contains));
    }

    @Test
    public void changeByAnotherClientArrivesOnNextPull() {
        logIn();
        call("POST", "projects", "{\"uuid\":\"p2\",\"name\":\"From web\",\"status\":\"active\"}");
        RxEventBus.getInstance().post(new SyncEvent("test"));
        // Posting a SyncEvent makes the app sync; the project from the other client shows in the
        // cache after the pull.
        await(() -> Cache.getInstance().getProjects().stream().anyMatch(p -> "p2".equals(p.getUuid())));
    }

    @Test
    public void conflictIsRetriedWithServerUsn() {
        logIn();
        Task task = newTask("Mine");
        DataManager.getInstance().saveTask(task, null);
        // A usn above 0 shows that the create reached the server.
        await(() -> DataManager.getInstance().loadTask(task.getUuid(), null).getUsn() > 0);
        String answer = call("PUT", "tasks/update", "{\"uuid\":\"" + task.getUuid() + "\",\"title\":\"Theirs\"}");
        // The regex keeps only the digits after "usn": in the answer, which is the server's new
        // usn for the task.
        long serverUsn = Long.parseLong(answer.replaceAll(".*\"usn\":(\\d+).*", "$1"));
        Task pulled = DataManager.getInstance().loadTask(task.getUuid(), null);
        pulled.setTitle("Mine again");
        DataManager.getInstance().updateTask(pulled, OpLog.OpType.update);
        // The local row reaches the server's usn once the app's update has met the conflict, which
        // happens before the retry is checked.
        await(() -> DataManager.getInstance().loadTask(task.getUuid(), null).getUsn() == serverUsn);
        RxEventBus.getInstance().post(new SyncEvent("test"));
        await(() -> call("GET", "checkout", null).contains("\"Mine again\""));
    }

    /** A 409 on the last upload of a sync sends the change again by itself, with the server's usn. */
    @Test
    public void conflictOnTheLastUploadIsRetriedWithoutAnotherSync() {
        logIn();
        Task task = newTask("Mine");
        DataManager.getInstance().saveTask(task, null);
        await(() -> DataManager.getInstance().loadTask(task.getUuid(), null).getUsn() > 0);
        // Unlike the test above, no SyncEvent follows, so the resend must happen on its own.
        call("PUT", "tasks/update", "{\"uuid\":\"" + task.getUuid() + "\",\"title\":\"Theirs\"}");
        Task pulled = DataManager.getInstance().loadTask(task.getUuid(), null);
        pulled.setTitle("Mine again");
        DataManager.getInstance().updateTask(pulled, OpLog.OpType.update);
        await(() -> call("GET", "checkout", null).contains("\"Mine again\""));
    }

    /**
     * While a server that does not know the account stands on the port (401 to everything), an
     * upload and a pull fail; the op log is kept, and the next sync after the real server is back
     * delivers the change.
     */
    @Test
    public void refusedSyncKeepsLocalStateForTheNextOne() throws IOException {
        logIn();
        // The port is kept so that the second stub, and later the real server, can bind it again.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        // A fresh stub on the same port that has none of the first stub's accounts.
        StubServer stranger = new StubServer().start(port);
        DataManager.getInstance().saveTask(newTask("Offline"), null);
        // The FIRST pull event sends the pending create and then pulls; both calls reach the
        // second stub.
        RxEventBus.getInstance().post(new PullEvent(PullEvent.State.FIRST, "test"));
        await(() -> stranger.calls().containsAll(Arrays.asList("POST tasks", "GET pull")));
        // The stub answers one call at a time, so this answer comes after the app's two.
        call("GET", "pull", null);
        stranger.stop();
        // The real server comes back on the same port with the account it had.
        server.start(port);
        RxEventBus.getInstance().post(new SyncEvent("test"));
        // The op log empties only once the upload succeeds, and the checkout shows the task
        // arrived.
        await(() -> Fixtures.opLogs().isEmpty() && call("GET", "checkout", null).contains("\"Offline\""));
    }

    /**
     * A first download that fails after the login takes its progress off the list; the next sync
     * after the server is back fills the list.
     */
    @Test
    public void failedFirstDownloadLeavesTheListUsable() throws IOException {
        call("POST", "users", ACCOUNT);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.welcome(activity, 0);
        Screens.submit(activity, NAME, PASSWORD);
        // Logged in; the DoitService start of the download is still waiting when the server goes.
        await(App::isLogin);
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        // This await runs the queued download start, whose requests now fail against the stopped
        // server.
        await(() -> service != null);
        // The latest dialog is the progress shown for the download.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        assertTrue(Screens.top(activity) instanceof TaskListFragment);
        server.start(port);
        RxEventBus.getInstance().post(new SyncEvent("test"));
        // A non-null box shows the list got its data from the new sync.
        await(() -> App.currentBox() != null);
    }

    @Test
    public void calendarSyncTriggerReachesItsEndpoint() {
        StartActivity activity = logIn();
        // The calendar sync control is reached through the profile entry of the drawer.
        Screens.drawer(activity, BoxType.profile);
        Screens.view(activity, R.id.gcal_sync).performClick();
        await(() -> server.calls().contains("GET calendar/pull"));
    }

    /** Log out clears the data, local settings included; logging in again brings it back. */
    @Test
    public void logOutAndInBringsTheSameDataBack() {
        StartActivity activity = logIn();
        Task task = newTask("Kept");
        DataManager.getInstance().saveTask(task, null);
        // 20 differs from the 5 expected after logout, so the reset can be seen.
        LocalSettings.saveReminderSnoozeTime(20);
        // The task must be on the server before logout, or logging in again could not bring it
        // back.
        await(() -> DataManager.getInstance().loadTask(task.getUuid(), null).getUsn() > 0);
        Screens.drawer(activity, BoxType.profile);
        Screens.view(activity, R.id.account_info).performClick();
        Screens.view(activity, R.id.logout).performClick();
        await(() -> Screens.top(activity) instanceof WelcomeFragment && !App.isLogin());
        // After logout the welcome screen is the only fragment on the stack.
        assertEquals(1, Screens.layout(activity).fragmentsStack.size());
        assertNull(DataManager.getInstance().loadUser());
        assertNull(DataManager.getInstance().loadTask(task.getUuid(), null));
        assertEquals(5, LocalSettings.getReminderSnoozeTime());
        Screens.welcome(activity, 0);
        Screens.submit(activity, NAME, PASSWORD);
        // The task comes back from the server's copy, since logout removed it locally.
        await(() -> DataManager.getInstance().loadTask(task.getUuid(), null) != null);
        assertEquals("Kept", DataManager.getInstance().loadTask(task.getUuid(), null).getTitle());
    }

    /**
     * Signs up on the server and posts there the items given as pairs of path and JSON, then logs
     * in through the welcome and sign-in screens.
     */
    private StartActivity logIn(String... items) {
        call("POST", "users", ACCOUNT);
        // items are read two at a time; an odd count throws ArrayIndexOutOfBoundsException at
        // items[i + 1].
        for (int i = 0; i < items.length; i += 2) {
            call("POST", items[i], items[i + 1]);
        }
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.welcome(activity, 0);
        Screens.submit(activity, NAME, PASSWORD);
        await(() -> Screens.top(activity) instanceof TaskListFragment && App.currentBox() != null);
        return activity;
    }

    /** A task of the today box, made as the task form makes it. */
    private static Task newTask(String title) {
        Task task = TaskUtils.createTask(Cache.getInstance().getToday(), null, null, null);
        task.setTitle(title);
        // initPos gives the new task a position after the last one handed out.
        task.initPos();
        // The creation time is set to now, as a new task from the form gets it.
        task.setCreated(Calendar.getInstance());
        return task;
    }

    /** Waits for the app's background work, running the services it starts, until done holds. */
    private void await(BooleanSupplier done) {
        // 200 rounds with 50 ms sleeps give about ten seconds before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowApplication app = shadowOf(App.get());
            // A recorded stop destroys the service, so the next start builds a fresh one, as the
            // system would.
            if (app.getNextStoppedService() != null && service != null) {
                service.destroy();
                service = null;
            }
            // Drains every queued start in order; the first one creates the service if none is
            // running.
            for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(DoitService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, ++startId);
            }
            // Runs the main-thread work that the service or the screens posted.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On failure, the message lists every call the server received.
        assertTrue(server.calls().toString(), done.getAsBoolean());
    }

    /** Calls the server as another client of the account and returns its answer. */
    private String call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            // Basic auth: name and password joined by a colon, UTF-8 encoded, then Base64.
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString((NAME + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)));
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and above are read from the error stream, so an error answer comes back
            // as text instead of throwing.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                // The "\\A" delimiter makes next() return the whole body as one token; an empty
                // body throws NoSuchElementException.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
