package im.doit.doitim.ui.helper.utils;

import android.app.AlertDialog;
import android.content.Context;

import im.doit.doitim.R;

/**
 * Dialogs on the framework AlertDialog. The context must be an activity.
 */
public class AlertDialogUtils {

    public static void showDialog(AlertDialog.Builder builder) {
        builder.show();
    }

    /**
     * Tells a free account that the feature needs Pro, with the settings page's free-account tip.
     */
    public static void showJustForProDialog(Context context) {
        showDialog(new AlertDialog.Builder(context)
                .setMessage(R.string.tip_for_free_account)
                .setPositiveButton(android.R.string.ok, null));
    }
}
