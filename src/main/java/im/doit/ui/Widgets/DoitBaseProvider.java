/*
 * Base for the app's home-screen widget providers: it handles the refresh and title-click
 * broadcasts, routes taps to the login, start or quick-add screens depending on App.isLogin, and
 * toggles completion of the task, project or goal a list row names. Subclasses supply updateViews,
 * which the refresh action and every completion path end with, and may override getDataType and
 * getDataId to read the row's type and id from the click intent. initWidgetSettings fills the
 * shared color and scale fields from LocalSettings and has to run before a subclass reads
 * textColor, dividerColor, fontScale or addBtnSrc.
 */
package im.doit.ui.Widgets;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.widget.RemoteViews;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.SmartAddActivity;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PrefUtils;

public abstract class DoitBaseProvider extends AppWidgetProvider {

    /**
     * WidgetAddProvider declares its own private ACTION_ADD with a different string, which hides
     * this field inside that class.
     */
    public static final String ACTION_ADD = "im.doit.pro.widget.DoitBaseProvider.add";
    public static final String ACTION_REFRESH = "im.doit.pro.widget.DoitBaseProvider.refresh";
    public static final String ACTION_TITLE_CLICK = "im.doit.pro.widget.DoitBaseProvider.title_click";

    protected int textColor;
    protected int dividerColor;
    protected float fontScale;
    protected int addBtnSrc;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Custom actions are handled first; the call to super afterwards keeps the standard
        // AppWidgetProvider dispatch (onUpdate and the rest) working for system broadcasts.
        if (ACTION_REFRESH.equals(action)) {
            updateViews(context);
        } else if (ACTION_TITLE_CLICK.equals(action)) {
            toApp(context, intent);
        }

        super.onReceive(context, intent);
    }


    protected void initWidgetSettings() {
        // Only the exact string "#000000" selects light text and the dark-background icon; any
        // other stored color gets black text and the white-background icon.
        if ("#000000".equals(LocalSettings.getWidgetBGColor())) {//黑色背景
            textColor = Color.WHITE;
            addBtnSrc = R.drawable.icon_widget_add;
            dividerColor = ViewUtils.getColor(R.color.widget_divider_color_for_black_bg);
        } else {
            textColor = Color.BLACK;
            addBtnSrc = R.drawable.icon_widget_add_forwhitebg;
            dividerColor = ViewUtils.getColor(R.color.widget_divider_color_for_white_bg);
        }
        fontScale = LocalSettings.getWidgetFontScale();
    }

    protected void setWidgetBackgroundColor(RemoteViews remoteViews) {
        remoteViews.setInt(R.id.widget_wrap, "setBackgroundColor", getWidgetBgColor());
    }

    /**
     * Combines the stored alpha with the RGB of the stored hex color; for example, alpha 128 with
     * "#FF0000" gives 0x80FF0000. Color.parseColor throws IllegalArgumentException if the stored
     * string cannot be parsed.
     */
    protected int getWidgetBgColor() {
        int alpha = LocalSettings.getWidgetBGAlpha();
        int color = Color.parseColor(LocalSettings.getWidgetBGColor());
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha,r,g,b);
    }


    /**
     * Default hook: with a null type, none of the class-name comparisons in onItemCompleteClick
     * match, so a subclass that does not override this gets no completion toggling.
     */
    protected String getDataType(Intent intent) {
        return null;
    }

    protected String getDataId(Intent intent) {
        return null;
    }


    protected void onSmartAddClick(Context context) {
        if (App.isLogin()) {
            toSmartAdd(context);
        } else {
            toLogin(context);
        }
    }

    protected void toApp(Context context, Intent data) {
        if (App.isLogin()) {
            toHome(context, data);
        } else {
            toLogin(context);
        }
    }

    /**
     * Both branches open StartActivity with CLEAR_TOP and NEW_TASK; the login-again preference
     * only decides which method issues the call.
     */
    protected void toLogin(Context context) {
        if (PrefUtils.getLoginAgain()) {
            toLoginAgain(context);
        } else {
            Intent i = new Intent(context, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required because the context here belongs to a broadcast receiver rather
            // than an activity, and starting an activity from such a context without the flag
            // throws.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    protected void toLoginAgain(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The data intent is not used; StartActivity is opened with NEW_TASK only, without CLEAR_TOP.
     */
    protected void toHome(Context context, Intent data) {
        Intent i = new Intent(context, StartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }



    @SuppressLint("NewApi")
    protected void setTextSize(RemoteViews remoteViews, int textID, float scale){
        // On API 16 and up the value is applied as an absolute pixel size; below that it goes to
        // TextView.setTextSize(float), which reads it in scaled pixels.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            remoteViews.setTextViewTextSize(textID, TypedValue.COMPLEX_UNIT_PX, scale);
        }else {
            remoteViews.setFloat(textID, "setTextSize", scale);
        }
    }

    private void toSmartAdd(Context context) {
        Intent intent = new Intent(context, SmartAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Dispatches on the fully qualified class name carried as a string. When logged out, the
     * widget is redrawn before the login screen opens.
     */
    protected void onItemCompleteClick(Context context,Intent intent,AppWidgetManager appWidgetManager,int[] appWidgetIds){
        if (App.isLogin()) {
            String dataType = getDataType(intent);
            String dataId = getDataId(intent);
            if(Task.class.getName().equals(dataType)){
                onCompleteTaskClick(context,appWidgetManager,appWidgetIds,dataId);
            }else if(Project.class.getName().equals(dataType)){
                onCompleteProjectClick(context,appWidgetManager,appWidgetIds,dataId);
            }else if(Goal.class.getName().equals(dataType)){
                onCompleteGoalClick(context,appWidgetManager,appWidgetIds,dataId);
            }
        }else{
            updateViews(context);
            toLogin(context);
        }
    }

    private void onCompleteTaskClick(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds,String dataId){
        String uuid = null;
        String repeatNo = null;
        // Repeat instances arrive as "uuid_repeatNo": "abc_3" gives uuid "abc" and repeatNo "3",
        // while "abc" gives repeatNo null. With "a_b_c" only the first two pieces are used, giving
        // "a" and "b". A null dataId throws at contains.
        if (dataId.contains("_")) {
            String[] arr = dataId.split("_");
            uuid = arr[0];
            repeatNo = arr[1];
        } else {
            uuid = dataId;
        }
        Task t = DataManager.getInstance().loadTask(uuid,repeatNo);
        // Tapping toggles the current state; when the task cannot be loaded, nothing changes but
        // the widget is still redrawn.
        if (t != null) {
            if (t.isCompleted()) {
                DataManager.getInstance().uncompleteTask(t);
            } else {
                DataManager.getInstance().completeTask(t);
            }
        }
        updateViews(context);
    }

    /**
     * Same toggle-then-redraw pattern as for tasks, keyed by the plain project UUID with no repeat
     * suffix.
     */
    private void onCompleteProjectClick(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds,String dataId) {
        Project project = DataManager.getInstance().loadProject(dataId);
        if (project != null) {
            if (project.isCompleted()) {
                DataManager.getInstance().uncompleteProject(project);
            } else {
                DataManager.getInstance().completeProject(project);
            }
        }
        updateViews(context);
    }

    private void onCompleteGoalClick(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, String dataId) {
        Goal goal = DataManager.getInstance().loadGoal(dataId);
        if (goal != null) {
            if (goal.isCompleted()) {
                DataManager.getInstance().uncompleteGoal(goal);
            } else {
                DataManager.getInstance().completeGoal(goal);
            }
        }
        updateViews(context);
    }


    /**
     * Redraws every placed instance of the concrete provider; called after each state change in
     * this class.
     */
    protected abstract void updateViews(Context context);

}
