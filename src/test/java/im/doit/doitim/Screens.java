package im.doit.doitim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import im.doit.ui.ActionBar.ActionBarLayout;
import im.doit.ui.ActionBar.BaseFragment;

/** Test helper: reaches the screens that StartActivity shows. */
public final class Screens {

    public static ActionBarLayout layout(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    public static BaseFragment top(Activity activity) {
        ActionBarLayout layout = layout(activity);
        return layout.fragmentsStack.get(layout.fragmentsStack.size() - 1);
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
