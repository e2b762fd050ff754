/*
 * Hosts the whole app UI in one activity. It loads the stored user and builds a
 * DrawerLayoutContainer that holds an ActionBarLayout, which stacks BaseFragment screens, next to
 * a side ListView menu. Menu taps, launch intents, widget actions and event-bus events all become
 * pushes or replacements on that stack. The stack is the static mainFragmentsStack, which
 * ActionBarLayout.init adopts, so a new activity instance in the same process starts from the
 * fragments already there. onCreate must run first, because every other method uses the views and
 * adapter it builds, and onFinish releases the event-bus subscription once.
 */
package im.doit.doitim;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import im.doit.doitim.alerts.AlarmScheduler;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.cache.Cache;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.BoxSetting;
import im.doit.doitim.event.GotoLoginViewEvent;
import im.doit.doitim.event.LoadEvent;
import im.doit.doitim.event.UserInfoChangedEvent;
import im.doit.doitim.service.DoitService;
import im.doit.doitim.shortcutbadger.ShortcutBadger;
import im.doit.doitim.ui.Theme;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.doitim.utils.NetworkUtil;
import im.doit.doitim.utils.NotificationUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.RxUtil;
import im.doit.ui.ActionBar.ActionBarLayout;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.ActionBar.DrawerLayoutAdapter;
import im.doit.ui.ActionBar.DrawerLayoutContainer;
import im.doit.ui.Fragments.BaseListFragment;
import im.doit.ui.Fragments.context.TaskContextFragment;
import im.doit.ui.Fragments.context.TaskContextListFragment;
import im.doit.ui.Fragments.goal.GoalFragment;
import im.doit.ui.Fragments.goal.GoalListFragment;
import im.doit.ui.Fragments.project.ProjectFragment;
import im.doit.ui.Fragments.project.ProjectListFragment;
import im.doit.ui.Fragments.setting.SettingsFragment;
import im.doit.ui.Fragments.setting.WidgetBadgeConfigureFragment;
import im.doit.ui.Fragments.setting.WidgetSelectBox3x3ConfigureFragment;
import im.doit.ui.Fragments.task.TaskFragment;
import im.doit.ui.Fragments.task.TaskListFragment;
import im.doit.ui.Fragments.welcome.LoginFragment;
import im.doit.ui.Fragments.welcome.SignupFragment;
import im.doit.ui.Fragments.welcome.WelcomeFragment;
import im.doit.ui.Widgets.WidgetBadgeProvider;

import java.util.ArrayList;

import rx.Subscription;

import timber.log.Timber;

/**
 * Acts as the ActionBarLayout delegate. Every push and every add to the stack passes through
 * needPresentFragment or needAddFragmentToStack, which decide whether the drawer may open, and
 * closing the last fragment ends the activity.
 */
public class StartActivity extends Activity implements ActionBarLayout.ActionBarLayoutDelegate {

    public static final String INBOX = "inbox";
    public static final String TODAY = "today";

    private ActionBarLayout actionBarLayout;
    protected DrawerLayoutContainer drawerLayoutContainer;
    private DrawerLayoutAdapter drawerLayoutAdapter;
    private ListView listView;
    /**
     * Guards onFinish so the subscription is released once, although both onDestroy and
     * needCloseLastFragment call it.
     */
    private boolean finished;

    /**
     * Static, so it outlives this activity instance. onCreate checks whether it is already
     * non-empty before adding a first screen, and a GotoLoginViewEvent replaces it with a new
     * empty list.
     */
    private static ArrayList<BaseFragment> mainFragmentsStack = new ArrayList<>();

    /**
     * Stays null unless the display-size workaround in onCreate registered a listener; onDestroy
     * detaches it only in that case.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * The dialog most recently shown through showAlertDialog. A new dialog dismisses it first, and
     * onDestroy dismisses whatever is left.
     */
    private AlertDialog visibleDialog;
    /**
     * Bus subscription created in onCreate and released by onFinish.
     */
    protected Subscription subscription;


    //Widget
    public static final String PREFS_NAME = "im.doit.pro.widget.WidgetBadgeConfigureActivity";
    public static final String PREF_MIN_WIDTH = "min_width";
    public static final String PREF_PREFIX_KEY = "prefix_key_";
    public static final String PREF_PREFIX_KEY_TYPE = "prefix_key_type_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the content is built, so the AndroidUtilities display fields that later
        // steps here read, such as displaySize in the layout listener, are filled first.
        AndroidUtilities.checkDisplaySize(this, getResources().getConfiguration());
        // Window features must be requested before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.Theme_TMessages);

        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        super.onCreate(savedInstanceState);

        // The user is set on App before App.isLogin is tested, so both the data load here and the
        // choice of first screen below see the stored login.
        App.get().setUser(DataManager.getInstance().loadUser());
        if (App.isLogin()) {
            DataManager.getInstance().loadAllData();
            // For a logged-in user, a pull is requested from DoitService by passing a type extra
            // in the start intent.
            startService(DoitService.getStartIntentWithExtra(StartActivity.this, "im.doit.type.pull"));
            NotificationUtils.showSmartAddOnBar();
            // Alarms are scheduled from here only when no network is connected at launch.
            if (!NetworkUtil.isNetworkConnected(StartActivity.this)) {
                AlarmScheduler.scheduleAlarm();
            }
        }

        Theme.loadRecources(this);

        // Adapter refreshes are posted to the UI thread. On GotoLoginViewEvent the fragment stack
        // is also replaced by a fresh list and the Welcome screen is presented with removeLast set
        // to true.
        subscription = RxEventBus.getInstance().subscribe(event -> {
            if (event instanceof UserInfoChangedEvent) {
                AndroidUtilities.runOnUIThread(() -> {
                    drawerLayoutAdapter.reload();
                    drawerLayoutAdapter.notifyDataSetChanged();
                });
            } else if (event instanceof GotoLoginViewEvent) {
                AndroidUtilities.runOnUIThread(() -> {
                    drawerLayoutAdapter.reload();
                    drawerLayoutAdapter.notifyDataSetChanged();
                });
                // A new list is assigned rather than clearing the old one. init then makes
                // actionBarLayout adopt it, so the static field and the layout share the same list
                // again.
                mainFragmentsStack = new ArrayList<>();
                actionBarLayout.init(mainFragmentsStack);
                presentFragment(new WelcomeFragment(), true, false);
            }
        });

        // Looks up the system status bar dimension. An identifier of 0 means it was not found, and
        // statusBarHeight then keeps its previous value.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            AndroidUtilities.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // The layout is created before the container so it can be added as the container's
        // full-size child right after setContentView.
        actionBarLayout = new ActionBarLayout(this);

        drawerLayoutContainer = new DrawerLayoutContainer(this);
        setContentView(drawerLayoutContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerLayoutContainer.addView(actionBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Returning false lets the framework skip an offscreen buffer when the drawer list is
        // drawn with alpha during slides.
        listView = new ListView(this) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        
        listView.setBackgroundColor(Color.WHITE);
        // The adapter is kept in a field because event handlers and onRebuildAllFragments reload
        // and refresh it later.
        listView.setAdapter(drawerLayoutAdapter = new DrawerLayoutAdapter(this));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        drawerLayoutContainer.setDrawerLayout(listView);
        // Read after setDrawerLayout, because the list only has layout params once it is inside
        // the container, and the cast relies on them being FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        // The drawer is a fixed 260 dp wide and always full height.
        layoutParams.width = AndroidUtilities.dp(260);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams);
        // Position 0 opens settings, and any other position is a Box. For example, tapping the
        // projects entry sets the cached projects box as current and replaces the top screen with
        // a ProjectListFragment without animation.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                presentFragment(new SettingsFragment());
            } else {
                Box newBox = (Box) parent.getItemAtPosition(position);
                // The top screen is read before any navigation. If it is a list screen, its bottom
                // navigation gets changeSelectedState and the current menu id is reset to -1 for a
                // drawer choice.
                BaseFragment fragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
                if (fragment instanceof BaseListFragment) {
                    BaseListFragment listFragment = (BaseListFragment) fragment;
                    listFragment.getBottomNavigation().changeSelectedState();
                    App.setCurrentMenuId(-1);
                }

                if (newBox.isProjects()) {
                    gotoFragment(Cache.getInstance().getProjectsBox(), new ProjectListFragment(null));
                } else if (newBox.isContexts()) {
                    gotoFragment(Cache.getInstance().getTaskContextsBox(), new TaskContextListFragment(null));
                } else if (newBox.isGoals()) {
                    gotoFragment(Cache.getInstance().getGoalsBox(), new GoalListFragment(null));
                } else if (newBox.isFilters()) {
                } else {
                    // An ordinary box reuses a TaskListFragment already on top instead of stacking
                    // another. The LoadEvent is posted in both cases, after the new current box is
                    // set.
                    App.setCurrentBox(newBox);
                    if (!(fragment instanceof TaskListFragment)) {
                        presentFragment(new TaskListFragment(null), true, true);
                    }
                    RxEventBus.getInstance().post(new LoadEvent(""));
                }
            }
            // Runs for every tap, settings included, so the drawer never stays open after a
            // choice.
            drawerLayoutContainer.closeDrawer(false);
        });

        drawerLayoutContainer.setParentActionBarLayout(actionBarLayout);

        actionBarLayout.setDrawerLayoutContainer(drawerLayoutContainer);
        // init adopts the static list, which may already hold fragments from an earlier instance.
        // The setup below therefore looks at its contents before adding anything.
        actionBarLayout.init(mainFragmentsStack);
        actionBarLayout.setDelegate(this);

        App.loadWallpaper();

        // With an empty stack, a logged-out user gets Welcome with the drawer locked, and a
        // logged-in user gets a task list with the drawer allowed. With a restored stack, the
        // drawer is locked only when Welcome is the one screen.
        if (actionBarLayout.fragmentsStack.isEmpty()) {
            if (!App.isLogin()) {
                actionBarLayout.addFragmentToStack(new WelcomeFragment());
                drawerLayoutContainer.setAllowOpenDrawer(false, false);
            } else {
                actionBarLayout.addFragmentToStack(new TaskListFragment(null));
                drawerLayoutContainer.setAllowOpenDrawer(true, false);
            }
        } else {
            boolean allowDrawer = true;
            if (actionBarLayout.fragmentsStack.size() == 1 && (actionBarLayout.fragmentsStack.get(0) instanceof WelcomeFragment)) {
                allowDrawer = false;
            }
            drawerLayoutContainer.setAllowOpenDrawer(allowDrawer, false);
        }

        // isNew is false, so handleIntent also ensures a first screen and shows the last fragment.
        // restore is true when the system supplied saved state.
        handleIntent(getIntent(), false, savedInstanceState != null, false);

        // Build.DISPLAY and Build.USER are lowercased, with null treated as empty, and searched
        // for the marker string. The whole block is inside a try, so a failure is logged and
        // onCreate still completes.
        try {
            String manufacturer = Build.DISPLAY;
            String deviceModel = Build.USER;
            if (manufacturer == null) {
                manufacturer = "";
            } else {
                manufacturer = manufacturer.toLowerCase();
            }
            if (deviceModel == null) {
                deviceModel = "";
            } else {
                deviceModel = deviceModel.toLowerCase();
            }
            if (manufacturer.contains("flyme") || deviceModel.contains("flyme")) {
                AndroidUtilities.incorrectDisplaySizeFix = true;
                final View mainView = getWindow().getDecorView().getRootView();
                // Takes the root view's measured height, minus the status bar on API 21 and above,
                // and accepts it only if it is above 100 dp, below the current displaySize.y and
                // within 100 dp of it. At density 3, with y = 1920 and a height of 1800: 1800 >
                // 300, 1800 < 1920 and 2100 > 1920, so y becomes 1800. A height of 1500 fails
                // because 1800 is not above 1920.
                onGlobalLayoutListener = () -> {
                    int height = mainView.getMeasuredHeight();
                    if (Build.VERSION.SDK_INT >= 21) {
                        height -= AndroidUtilities.statusBarHeight;
                    }
                    if (height > AndroidUtilities.dp(100) && height < AndroidUtilities.displaySize.y && height + AndroidUtilities.dp(100) > AndroidUtilities.displaySize.y) {
                        AndroidUtilities.displaySize.y = height;
                        Timber.tag("DOITIM").e("fix display size y to " + AndroidUtilities.displaySize.y);
                    }
                };
                mainView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
    }

    /**
     * Sets the current box before presenting, so the new list fragment already finds that box. The
     * top screen is replaced without animation.
     */
    private void gotoFragment(Box box, BaseFragment f) {
        App.setCurrentBox(box);
        presentFragment(f, true, true);
    }

    /**
     * Uses ActionBarLayout's default presentation, which pushes on top of the current screen.
     */
    public void presentFragment(BaseFragment fragment) {
        actionBarLayout.presentFragment(fragment);
    }

    /**
     * removeLast drops the current top screen. The fourth argument is always passed as true from
     * here.
     */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the top fragment; with an empty stack they are dropped.
        if (actionBarLayout.fragmentsStack.size() != 0) {
            BaseFragment fragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
            fragment.onActivityResultFragment(requestCode, resultCode, data);
        }

    }

    @Override
    public void  onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3, 4 and 5 stop here when granted and are not forwarded. Codes 19 and 20 go on to
        // the top fragment when granted. Any denial of these five shows an alert and returns. For
        // example, code 4 denied shows the storage message, and code 19 granted reaches the
        // fragment. All other codes are forwarded unchanged.
        if (requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 19 || requestCode == 20) {
            boolean showAlert = true;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 4 || requestCode == 5 || requestCode == 3) {
                    return;
                }
                showAlert = false;
            }
            if (showAlert) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                if (requestCode == 3) {
                    builder.setMessage(getString(R.string.PermissionNoAudio));
                } else if (requestCode == 4) {
                    builder.setMessage(getString(R.string.PermissionStorage));
                } else if (requestCode == 5) {
                    builder.setMessage(getString(R.string.PermissionContacts));
                } else {
                    builder.setMessage(getString(R.string.PermissionNoCamera));
                }
                // Opens this package's system app-details screen so the user can grant the
                // permission; a failure to start it is only logged.
                builder.setNegativeButton(getString(R.string.PermissionOpenSettings), new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + App.get().getPackageName()));
                            startActivity(intent);
                        } catch (Exception e) {
                            Timber.tag("DOITIM").e(e);
                        }
                    }
                });
                builder.setPositiveButton(getString(R.string.OK), null);
                builder.show();
                return;
            }
        }
        if (actionBarLayout.fragmentsStack.size() != 0) {
            BaseFragment fragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
            fragment.onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is true between onPause and onResume, which clears it again.
        App.mainInterfacePaused = true;
        actionBarLayout.onPause();
        AndroidUtilities.unregisterUpdates();
    }

    @Override
    protected void onDestroy() {
        try {
            // Dismissal is wrapped in a try so an error is logged and the listener cleanup below
            // still runs.
            if (visibleDialog != null) {
                visibleDialog.dismiss();
                visibleDialog = null;
            }
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        try {
            // Only a listener that onCreate actually registered is removed, from the same root
            // view's observer.
            if (onGlobalLayoutListener != null) {
                final View mainView = getWindow().getDecorView().getRootView();
                mainView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        super.onDestroy();
        // onFinish runs after super, and its guard makes a second call from needCloseLastFragment
        // harmless.
        onFinish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // isNew is true here, so routing runs but no default screen is added and showLastFragment
        // is not called.
        handleIntent(intent, true, false, false);
    }

    /**
     * Routing by action runs only for a logged-in user with a non-null action. Each branch fills
     * params with the keys its fragment reads. Whatever the action, the action is then cleared and
     * true is returned.
     */
    private boolean handleIntent(Intent intent, boolean isNew, boolean restore, boolean fromPassword) {
        intent.getFlags();
        String action = intent.getAction();
        if (App.isLogin() && action != null) {
            Bundle extras = intent.getExtras();
            Bundle params = new Bundle();
            // The task screen is pushed even without extras; it then gets an empty params bundle.
            if (action.equals("REMINDER_ALERT")) {
                if (extras != null) {
                    params.putString("uuid", extras.getString("uuid"));
                    params.putString("repeatNo", extras.getString("repeatNo"));
                }
                presentFragment(new TaskFragment(params));
            } else if (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(action)) {
                if (extras != null) {
                    // Bundle.getInt yields 0 when the extra is missing, and params.getInt also
                    // yields 0 when extras is null. The lookup then uses id 0, and any unknown
                    // provider falls back to the 3x3 configure screen.
                    params.putInt("appWidgetId", extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID));
                }
                // The badge widget names this activity as its configure screen too.
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(params.getInt("appWidgetId"));
                presentFragment(info != null && WidgetBadgeProvider.class.getName().equals(info.provider.getClassName())
                        ? new WidgetBadgeConfigureFragment(params) : new WidgetSelectBox3x3ConfigureFragment(params));
            } else if ("FROM_WIDGET".equals(action)) {
                if (extras != null) {
                    String type = extras.getString("TYPE");
                    // Read before the box switch, so the check further down for an existing
                    // TaskListFragment looks at the screen that was showing.
                    BaseFragment fragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
                    if (fragment instanceof BaseListFragment) {
                        BaseListFragment listFragment = (BaseListFragment) fragment;
                        listFragment.getBottomNavigation().changeSelectedState();
                        App.setCurrentMenuId(-1);
                    }
                    if ("BOX".equals(type)) {
                        String box = extras.getString("box");
                        // Only inbox and today (or doitnow) also set a menu id. The other listed
                        // boxes set only the current box, and an unmatched name leaves the current
                        // box unchanged. For example, "doitnow" selects the cached today box with
                        // ITEM_ID_TODAY.
                        BoxType boxType = BoxType.getValue(box);
                        if (BoxType.inbox.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.inbox));
                            App.setCurrentMenuId(BoxSetting.ITEM_ID_INBOX);
                        } else if (BoxType.today.equals(boxType) || BoxType.doitnow.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.today));
                            App.setCurrentMenuId(BoxSetting.ITEM_ID_TODAY);
                        } else if (BoxType.tomorrow.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.tomorrow));
                        } else if (BoxType.next.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.next));
                        } else if (BoxType.next.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.next));
                        } else if (BoxType.scheduled.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.scheduled));
                        } else if (BoxType.waiting.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.waiting));
                        } else if (BoxType.someday.equals(boxType)) {
                            App.setCurrentBox(Cache.getInstance().getBox(BoxType.someday));
                        }
                        if (!(fragment instanceof TaskListFragment)) {
                            presentFragment(new TaskListFragment(null), true, true);
                        }
                        RxEventBus.getInstance().post(new LoadEvent(""));
                    }
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.task".equals(action)) {
                if (extras != null) {
                    // Drops every screen above the root so the task opens directly over it.
                    clearOldFragment();
                    // An id like "abc_2" splits into uuid "abc" and repeatNo "2". Without an
                    // underscore, repeatNo stays null. With "a_b_c", only the first two pieces are
                    // used.
                    String uuidAndRepeatNo = extras.getString("uuid");
                    String uuid = uuidAndRepeatNo, repeatNo = null;
                    if (uuidAndRepeatNo.contains("_")) {
                        String[] arr = uuidAndRepeatNo.split("_");
                        uuid = arr[0];
                        repeatNo = arr[1];
                    }
                    params.putString("uuid", uuid);
                    params.putString("repeatNo", repeatNo);
                    presentFragment(new TaskFragment(params));
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.project".equals(action)) {
                if (extras != null) {
                    clearOldFragment();
                    String uuid = extras.getString("uuid");
                    params.putString("uuid", uuid);
                    presentFragment(new ProjectFragment(params));
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.box".equals(action)) {
                if (extras != null) {
                    clearOldFragment();
                    // The named box becomes current. The menu id is inbox for inbox, today for
                    // today or doitnow, and -1 for every other box.
                    String box = extras.getString("box");
                    BoxType boxType = BoxType.getValue(box);
                    App.setCurrentBox(Cache.getInstance().getBox(boxType));
                    int menuId = -1;
                    if (boxType.equals(BoxType.inbox)) {
                        menuId = BoxSetting.ITEM_ID_INBOX;
                    } else if (boxType.equals(BoxType.today) || boxType.equals(BoxType.doitnow)) {
                        menuId = BoxSetting.ITEM_ID_TODAY;
                    }
                    App.setCurrentMenuId(menuId);
                    // Read after clearOldFragment, so this is the root screen, which is reused if
                    // it is already a task list.
                    BaseFragment fragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
                    if (!(fragment instanceof TaskListFragment)) {
                        presentFragment(new TaskListFragment(null), true, true);
                    }
                    RxEventBus.getInstance().post(new LoadEvent(""));
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.project".equals(action)) {
                if (extras != null) {
                    clearOldFragment();
                    // The project, context and goal title actions each read their own extra key
                    // but pass the value on under "uuid".
                    String uuid = extras.getString("project");
                    params.putString("uuid", uuid);
                    presentFragment(new ProjectFragment(params));
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.context".equals(action)) {
                if (extras != null) {
                    clearOldFragment();
                    String uuid = extras.getString("taskContext");
                    params.putString("uuid", uuid);
                    presentFragment(new TaskContextFragment(params));
                }
            } else if ("im.doit.pro.widget.WidgetTaskList3x3Provider.click.title.goal".equals(action)) {
                if (extras != null) {
                    clearOldFragment();
                    String uuid = extras.getString("goal");
                    params.putString("uuid", uuid);
                    presentFragment(new GoalFragment(params));
                }
            }
        }
        // Only the first delivery, from onCreate, ensures a default screen and shows the top
        // fragment.
        if (!isNew) {
            if (actionBarLayout.fragmentsStack.isEmpty()) {
                if (!App.isLogin()) {
                    actionBarLayout.addFragmentToStack(new WelcomeFragment());
                    drawerLayoutContainer.setAllowOpenDrawer(false, false);
                } else {
                    actionBarLayout.addFragmentToStack(new TaskListFragment(null));
                    drawerLayoutContainer.setAllowOpenDrawer(true, false);
                }
            }
            actionBarLayout.showLastFragment();
        }
        // Clearing the action means this same Intent object routes nothing if it is handled again.
        intent.setAction(null);
        return true;
    }

    /**
     * Removes screens from the top down to index 1 and keeps the root. Walking downward keeps the
     * remaining indices valid as entries disappear: with three screens it removes index 2, then
     * index 1. A stack of one or zero is left alone.
     */
    private void clearOldFragment() {
        if (actionBarLayout.fragmentsStack.size() > 1) {
            for (int i = actionBarLayout.fragmentsStack.size() - 1; i > 0; i--) {
                actionBarLayout.removeFragmentFromStack(actionBarLayout.fragmentsStack.get(i));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.mainInterfacePaused = false;
        if (App.isLogin()) {
            // The launcher badge is refreshed on every resume, but only for a logged-in user.
            setBadge();
        }
        actionBarLayout.onResume();
        AndroidUtilities.checkForCrashes(this);
        AndroidUtilities.checkForUpdates(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Display metrics are refreshed before super, so anything that handles the change sees the
        // new size.
        AndroidUtilities.checkDisplaySize(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The finished flag makes this idempotent, so the subscription is released only on the first
     * call.
     */
    private void onFinish() {
        if (finished) {
            return;
        }
        finished = true;
        RxUtil.unsubscribe(subscription);
    }

    /**
     * Keeps at most one dialog: the previous one is dismissed before the new one is shown. Returns
     * null when showing throws, after logging the error.
     */
    public AlertDialog showAlertDialog(AlertDialog.Builder builder) {
        try {
            if (visibleDialog != null) {
                visibleDialog.dismiss();
                visibleDialog = null;
            }
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        try {
            visibleDialog = builder.show();
            visibleDialog.setCanceledOnTouchOutside(true);
            // Clears the field once this dialog is dismissed by any means, including a touch
            // outside it.
            visibleDialog.setOnDismissListener(dialog -> visibleDialog = null);
            return visibleDialog;
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Only the top fragment writes its arguments into the saved state. Any exception is
            // logged instead of breaking the save.
            super.onSaveInstanceState(outState);
            BaseFragment lastFragment = null;
            if (!actionBarLayout.fragmentsStack.isEmpty()) {
                lastFragment = actionBarLayout.fragmentsStack.get(actionBarLayout.fragmentsStack.size() - 1);
            }
            if (lastFragment != null) {
                lastFragment.getArguments();
                lastFragment.saveSelfArgs(outState);
            }
        } catch (Exception e) {
            Timber.tag("DOITIM").e(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and reaches the fragment stack only when the drawer is
        // already closed.
        if (drawerLayoutContainer.isDrawerOpened()) {
            drawerLayoutContainer.closeDrawer(false);
        } else {
            actionBarLayout.onBackPressed();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        actionBarLayout.onLowMemory();
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        // Floating action modes exist only from API 23, which the version check guards. Those are
        // left to the framework, and every other mode goes to the layout.
        if (Build.VERSION.SDK_INT < 23 || mode.getType() != ActionMode.TYPE_FLOATING) {
            actionBarLayout.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        if (Build.VERSION.SDK_INT < 23 || mode.getType() != ActionMode.TYPE_FLOATING) {
            actionBarLayout.onActionModeFinished(mode);
        }
    }

    @Override
    public boolean onPreIme() {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // With a single screen, the menu key toggles the drawer, hiding the keyboard first. With
        // deeper stacks the key goes to actionBarLayout. super's result is always returned.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (actionBarLayout.fragmentsStack.size() == 1) {
                if (!drawerLayoutContainer.isDrawerOpened()) {
                    if (getCurrentFocus() != null) {
                        AndroidUtilities.hideKeyboard(getCurrentFocus());
                    }
                    drawerLayoutContainer.openDrawer(false);
                } else {
                    drawerLayoutContainer.closeDrawer(false);
                }
            } else {
                actionBarLayout.onKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean needPresentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation, ActionBarLayout layout) {
        // The drawer is locked on the welcome, login and signup screens and allowed on any other
        // incoming screen. This method always returns true.
        drawerLayoutContainer.setAllowOpenDrawer(!(fragment instanceof WelcomeFragment) && !(fragment instanceof LoginFragment) && !(fragment instanceof SignupFragment), false);
        return true;
    }

    @Override
    public boolean needAddFragmentToStack(BaseFragment fragment, ActionBarLayout layout) {
        // Applies the same drawer rule as needPresentFragment when a screen is added without being
        // presented.
        drawerLayoutContainer.setAllowOpenDrawer(!(fragment instanceof WelcomeFragment) && !(fragment instanceof LoginFragment) && !(fragment instanceof SignupFragment), false);
        return true;
    }

    @Override
    public boolean needCloseLastFragment(ActionBarLayout layout) {
        // Closing the only remaining screen finishes the activity. false is returned so the layout
        // does not pop it itself.
        if (layout.fragmentsStack.size() <= 1) {
            onFinish();
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onRebuildAllFragments(ActionBarLayout layout) {
        // Refreshes the drawer list whenever the layout rebuilds its fragments.
        drawerLayoutAdapter.notifyDataSetChanged();
    }

    private void setBadge() {

        // The badge number is the count of today's tasks. ShortcutBadger failures are logged under
        // the setBadge tag and do not interrupt onResume.
        int counterTask = DataManager.getInstance().countTodayTask();

        try {
            ShortcutBadger.applyCount(getApplicationContext(), counterTask);
        } catch (Exception e) {
            Timber.tag("setBadge").e(e);
        }
    }
}
