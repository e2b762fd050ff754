/*
 * Feeds DataManager.sync a single parsed pull page. It does this by replacing App's doitApi field
 * with a proxy whose every method returns that page. It then checks the stored rows, the in-memory
 * max usn and the max usn kept in preferences. The SyncState values that sync emits are gathered
 * into a list and compared whole.
 */
package im.doit.doitim.data;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import im.doit.doitim.App;
import im.doit.doitim.Fixtures;
import im.doit.doitim.api.model.SyncResponse;
import im.doit.doitim.data.remote.DoitApi;
import im.doit.doitim.data.remote.DoitApi.SyncState;
import im.doit.doitim.utils.PrefUtils;

import rx.Observable;

/** A pull page as DataManager.sync hands it to DatabaseHelper.saveSync. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private DataManager dm;
    private String userUuid;

    @Before
    public void setUp() {
        Fixtures.reset();
        userUuid = Fixtures.signIn().getUuid();
        dm = DataManager.getInstance();
    }

    @Test
    public void pullResponseLandsInItsTablesAndMovesMaxUsn() {
        // Each item carries its own usn below the page's 30; the user block reuses the signed-in
        // user's uuid, which is the user loadUser reads below.
        List<SyncState> states = pull("{\"usn\":30,\"max_usn\":30"
                + ",\"user\":{\"uuid\":\"" + userUuid + "\",\"usn\":30,\"nickname\":\"Renamed\",\"date_format\":\"yyyy-mm-dd\"}"
                + ",\"tasks\":[{\"uuid\":\"t1\",\"usn\":21,\"title\":\"From server\",\"attribute\":\"next\"}]"
                + ",\"projects\":[{\"uuid\":\"p1\",\"usn\":22,\"name\":\"Move\",\"status\":\"active\"}]"
                + ",\"goals\":[{\"uuid\":\"g1\",\"usn\":23,\"name\":\"Health\"}]"
                + ",\"contexts\":[{\"uuid\":\"c1\",\"usn\":24,\"name\":\"home\"}]"
                + ",\"tags\":[{\"uuid\":\"x1\",\"usn\":25,\"name\":\"urgent\"}]}");
        assertEquals(Collections.singletonList(SyncState.NO_MORE), states);
        assertEquals("Renamed", dm.loadUser().getNickname());
        assertEquals("From server", dm.loadTask("t1", null).getTitle());
        // The "next" attribute puts the pulled task in the next count, which comes to one.
        assertEquals(1, dm.countNextTask());
        assertEquals("Move", dm.loadProject("p1").getName());
        assertEquals("Health", dm.loadGoal("g1").getName());
        assertEquals("home", dm.loadTaskContext("c1").getName());
        assertEquals("x1", dm.findTagByName("urgent").getUuid());
        // Both the in-memory value and the stored preference reach the page's usn.
        assertEquals(30, App.getMaxUSN());
        assertEquals(30, PrefUtils.getMaxUSN());
    }

    /** A page short of max_usn asks for the next one; an older page never moves max_usn back. */
    @Test
    public void pagesMoveMaxUsnForwardOnly() {
        // usn 25 is below max_usn 40, so another page is wanted, and max usn moves to 25.
        assertEquals(Collections.singletonList(SyncState.HAS_MORE), pull("{\"usn\":25,\"max_usn\":40}"));
        assertEquals(25, App.getMaxUSN());
        // usn 10 equals max_usn 10, so the pull ends, but 10 < 25 leaves max usn at 25.
        assertEquals(Collections.singletonList(SyncState.NO_MORE), pull("{\"usn\":10,\"max_usn\":10}"));
        assertEquals(25, App.getMaxUSN());
    }

    /** Serves json as the server's pull answer and runs DataManager.sync. */
    private List<SyncState> pull(String json) {
        SyncResponse response = App.json().deserialize(json, SyncResponse.class);
        // Every proxy method answers Observable.just(response), so whichever endpoint sync calls
        // gets the same page.
        Fixtures.set(App.class, "doitApi", Proxy.newProxyInstance(DoitApi.class.getClassLoader(),
                new Class<?>[]{DoitApi.class}, (proxy, method, args) -> Observable.just(response)));
        // toBlocking().single() waits for sync to complete and returns the one collected list.
        return dm.sync(App.getMaxUSN()).toList().toBlocking().single();
    }
}
