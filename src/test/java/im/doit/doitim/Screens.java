package im.doit.doitim;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.cache.Cache;
import im.doit.ui.ActionBar.ActionBarLayout;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Fragments.BaseListFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: reaches the screens that StartActivity shows. */
public final class Screens {

    public static ActionBarLayout layout(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    public static BaseFragment top(Activity activity) {
        ActionBarLayout layout = layout(activity);
        return layout.fragmentsStack.get(layout.fragmentsStack.size() - 1);
    }

    public static View view(Activity activity, int id) {
        return top(activity).findViewById(id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Taps the welcome screen's button: 0 opens the sign-in screen, 1 the sign-up screen. */
    public static void welcome(Activity activity, int button) {
        ((ViewGroup) top(activity).getFragmentView()).getChildAt(button).performClick();
    }

    /** Fills in the sign-in or sign-up form on top and presses its button. */
    public static void submit(Activity activity, String name, String password) {
        ((TextView) view(activity, R.id.username)).setText(name);
        ((TextView) view(activity, R.id.password)).setText(password);
        view(activity, R.id.login_btn).performClick();
    }

    /** Taps the bottom navigation tab with the menu id (BoxSetting.ITEM_ID_...) on the top list. */
    public static void tab(Activity activity, int menuId) {
        for (int i = 0; i < Cache.getInstance().getBoxSettings().size(); i++) {
            if (Cache.getInstance().getBoxSettings().get(i).getMenuId() == menuId) {
                ((BaseListFragment) top(activity)).getBottomNavigation().getChildAt(i).performClick();
            }
        }
    }

    /** Taps the drawer row of the box type; the profile row opens the settings. */
    public static void drawer(Activity activity, BoxType type) {
        ListView list = (ListView) ((ViewGroup) layout(activity).getParent()).getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            if (type.equals(((Box) list.getItemAtPosition(i)).getType())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + type);
    }

    /** Taps the back (or menu) button of the top screen's action bar. */
    public static void back(Activity activity) {
        ((ViewGroup) layout(activity).getChildAt(0)).getChildAt(0).performClick();
    }

    /** Taps the first item of the top screen's action bar menu: the done button of the forms. */
    public static void done(Activity activity) {
        ((ViewGroup) ((ViewGroup) layout(activity).getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
    }

    /** The content text of the labelled row with the id on the top screen. */
    public static String content(Activity activity, int id) {
        return ((TextView) view(activity, id).findViewById(R.id.content)).getText().toString();
    }

    /** Types the title into the form on top and taps done; returns whether the form closed. */
    public static boolean save(Activity activity, String title) {
        BaseFragment form = top(activity);
        ((TextView) form.findViewById(R.id.title)).setText(title);
        done(activity);
        return top(activity) != form;
    }

    /** Taps the floating add button of the top list screen, the last view it adds. */
    public static void add(Activity activity) {
        ViewGroup view = (ViewGroup) top(activity).getFragmentView();
        view.getChildAt(view.getChildCount() - 1).performClick();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog shown last. */
    public static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The number of items in the top screen's list. */
    public static int count(Activity activity) {
        return ((RecyclerView) view(activity, R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Lays the top screen's list out and returns the view of the adapter position. */
    public static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) view(activity, R.id.recycler_view);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Touches the list row at the position with a finger that moves dx pixels across before it
     * lifts: 0 is a tap.
     */
    public static void touch(Activity activity, int position, float dx) {
        View row = row(activity, position);
        ViewGroup list = (ViewGroup) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the content of the list row at the position, which opens its item's detail screen. */
    public static void open(Activity activity, int position) {
        row(activity, position).findViewById(R.id.smContentView).performClick();
    }

    /** Opens the item of the list row at the position, then its form from the detail screen's header. */
    public static void edit(Activity activity, int position) {
        open(activity, position);
        view(activity, R.id.taskContextItem).performClick();
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static ActionBarLayout find(View view) {
        if (view instanceof ActionBarLayout) {
            return (ActionBarLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionBarLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
