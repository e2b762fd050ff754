/*
 * Builds a vertical, centred LinearLayout with 16 dp padding in onCreateView; bindView then adds a
 * sign-in and a sign-up button to it, in that order from top to bottom.
 */
package im.doit.ui.Fragments.welcome;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import im.doit.doitim.R;
import im.doit.doitim.utils.AndroidUtilities;
import im.doit.ui.ActionBar.BaseFragment;

/**
 * First screen while logged out. Its two buttons open the sign-in and the sign-up screens.
 */
public class WelcomeFragment extends BaseFragment {

    @Override
    protected void onCreateView(Context context) {
        actionBar.setTitle(context.getString(R.string.app_name));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = AndroidUtilities.dp(16);
        layout.setPadding(padding, padding, padding, padding);
        fragmentView = layout;
    }

    @Override
    protected void bindView(Context context) {
        // Each click presents a new LoginFragment.
        addButton(context, R.string.sign_in, v -> presentFragment(new LoginFragment()));
        addButton(context, R.string.sign_up, v -> presentFragment(new SignupFragment()));
    }

    /**
     * Casts fragmentView to LinearLayout, so it needs onCreateView to have set it; -1 and -2 give
     * each button full width and its own height.
     */
    private void addButton(Context context, int textRes, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(textRes);
        button.setOnClickListener(listener);
        ((LinearLayout) fragmentView).addView(button, new LinearLayout.LayoutParams(-1, -2));
    }
}
