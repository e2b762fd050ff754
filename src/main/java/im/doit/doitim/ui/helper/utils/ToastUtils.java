/*
 * Shows toasts through the application context from App.get(), by default with Toast.LENGTH_LONG,
 * and checks names for projects, goals, contexts and tags. Each check looks up a record by name in
 * DataManager and reports a clash only when the record found has a different uuid. A true result
 * means a message has already been shown.
 */
package im.doit.doitim.ui.helper.utils;

import android.widget.Toast;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.utils.NetworkUtils;

public class ToastUtils {
    /**
     * True after showing the network error message; false, with no toast, when NetworkUtils says
     * the network is ready.
     */
    public static boolean showNetworkNotReady() {
        if (NetworkUtils.isNotReady()) {
            show(R.string.error_message_network_error_try_later);
            return true;
        }
        return false;
    }

    public static void show(int textRes) {
        showMessage(textRes, Toast.LENGTH_LONG);
    }

    public static void show(String textRes) {
        showMessage(textRes, Toast.LENGTH_LONG);
    }

    public static void show(int textRes, int time) {
        showMessage(textRes, time);
    }

    public static void showToast(int textRes, int time, int gravity) {
        showMessage(textRes, time, gravity);
    }

    /**
     * A match with the same uuid is the entity being edited, so keeping its own name is no clash.
     * With a null uuid, as for an unsaved entity, any stored match counts as a clash.
     */
    public static boolean ProjectExist(String uuid, String name) {
        Project dbProject = DataManager.getInstance().findProjectByName(name);
        if (dbProject != null && !dbProject.getUuid().equals(uuid)) {
            show(R.string.project_exist);
            return true;
        }
        return false;
    }

    /**
     * Same rule as ProjectExist, applied to goals.
     */
    public static boolean GoalExist(String uuid, String name) {
        Goal dbGoal = DataManager.getInstance().findGoalByName(name);
        if (dbGoal != null && !dbGoal.getUuid().equals(uuid)) {
            show(R.string.goal_exist);
            return true;
        }
        return false;
    }

    /**
     * Same rule as ProjectExist, applied to task contexts.
     */
    public static boolean ContextExist(String uuid, String name) {
        TaskContext dbContext = DataManager.getInstance().findContextByName(name);
        if (dbContext != null && !dbContext.getUuid().equals(uuid)) {
            show(R.string.context_exist);
            return true;
        }
        return false;
    }

    /**
     * Same rule as ProjectExist, applied to tags.
     */
    public static boolean tagExist(String uuid, String name) {
        Tag dbTag = DataManager.getInstance().findTagByName(name);
        if (dbTag != null && !dbTag.getUuid().equals(uuid)) {
            show(R.string.tag_exist);
            return true;
        }
        return false;
    }

    private static void showMessage(int text, int time) {
        // The application context lets this run from any screen, since no Activity is needed.
        Toast toast = Toast.makeText(App.get(), text, time);
        toast.show();
    }

    private static void showMessage(String text, int time) {
        Toast toast = Toast.makeText(App.get(), text, time);
        toast.show();
    }

    private static void showMessage(int text, int time, int gravity) {
        Toast toast = Toast.makeText(App.get(), text, time);
        // Zero x and y offsets put the toast exactly at the gravity edge.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
