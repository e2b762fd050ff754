package im.doit.doitim;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

    /** Taps the bottom navigation tab with the menu id (1000, 1001, 2002, 2003) on the top list. */
    public static void tab(Activity activity, int menuId) {
        for (int i = 0; i < Cache.getInstance().getBoxSettings().size(); i++) {
            if (Cache.getInstance().getBoxSettings().get(i).getMenuId() == menuId) {
                ((BaseListFragment) top(activity)).getBottomNavigation().getChildAt(i).performClick();
            }
        }
    }

    /** Taps the drawer entry of the box type. */
    public static void drawer(Activity activity, BoxType type) {
        ViewGroup container = (ViewGroup) layout(activity).getParent();
        ListView list = (ListView) container.getChildAt(1);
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

    /** Lays the list out and returns the view of the adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
