package im.doit.doitim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import im.doit.doitim.api.model.Register;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.utils.PrefUtils;
import im.doit.ui.Cells.TaskBaseView;
import stubserver.StubServer;

/**
 * Starts the program as a user would, not a test (surefire skips it unless named):
 *   mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.user=stored|server]
 * Robolectric makes App from the manifest and StartActivity from the launcher's intent; the run
 * prints the texts on the screen and draws it into target/screen.png. Without a stored user it
 * shows the welcome screen; launch.user=stored first stores a user with a few tasks;
 * launch.user=server starts a StubServer on a free port (or takes the one -Dserver names), points
 * the property "server" at it, signs up a user there, logs in and downloads through DataManager,
 * then starts against it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server");
        Fixtures.reset();
        if ("stored".equals(System.getProperty("launch.user"))) {
            Fixtures.signIn();
            long now = System.currentTimeMillis();
            Fixtures.saveTasks("\"title\":\"Buy milk\",\"attribute\":\"plan\",\"start_at\":" + now + ",\"created\":" + now,
                    "\"title\":\"Call the plumber\",\"attribute\":\"plan\",\"start_at\":" + now + ",\"created\":" + now,
                    "\"title\":\"Read the manual\",\"attribute\":\"inbox\",\"created\":" + now);
        } else if ("server".equals(System.getProperty("launch.user"))) {
            System.setProperty("server", server != null ? server : new StubServer().start(0).baseUrl());
            App.doitApi().signup(new Register("tester@example.com", "secret1")).toBlocking().single();
            ApiConfig.setCredentials("tester@example.com", "secret1");
            PrefUtils.saveBasicAuth(null);
            App.resetDoitApi();
            DataManager.getInstance().login().toBlocking().single();
            DataManager.getInstance().checkout().toBlocking().single();
            System.out.println("[server: " + System.getProperty("server") + ", tester@example.com / secret1]");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[picture: target/screen.png, " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    /** Prints the text of each view on screen, top to bottom; task rows draw their title themselves. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof TaskBaseView) {
            System.out.println("[ ] " + Fixtures.<Layout>get(view, TaskBaseView.class, "titleLayout").getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
