/*
 * Lets the user choose between 24-hour and 12-hour time display and stores the choice on the
 * current user. bindView finds the radio group and wires both buttons to one click handler. Each
 * onResume tags the buttons with the two time-format constants and checks the one matching the
 * stored value. A click copies the tapped button's tag into the user, hands the user to
 * DataManager.updateUser and closes the screen.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import im.doit.doitim.App;
import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

/**
 * 选择时间格式==小时
 */
public class UserTimeFormatFragment extends BaseFragment {

    private RadioGroup dateFormatRadioGroup;

    /**
     * Buttons are picked by position, not by id: child 0 is tagged 24-hour and child 1 is tagged
     * 12-hour, so the layout order must match. If the stored value equals neither constant, no
     * button is checked.
     */
    private void initViewContent() {
        User user = App.user();
        int timeFormat = user.getTimeFormat();
        RadioButton hourTime24Btn = (RadioButton)dateFormatRadioGroup.getChildAt(0);
        hourTime24Btn.setTag(Constants.HOUR_TIME_24);
        hourTime24Btn.setChecked(Constants.HOUR_TIME_24 == timeFormat);
        RadioButton hourTime12Btn = (RadioButton)dateFormatRadioGroup.getChildAt(1);
        hourTime12Btn.setTag(Constants.HOUR_TIME_12);
        hourTime12Btn.setChecked(Constants.HOUR_TIME_12 == timeFormat);
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_user_time_format, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout)fragmentView).addView(
                view, LayoutHelper.createFrame(-1, -1.0f, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));
        actionBar.setTitle(getString(R.string.time_format));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        dateFormatRadioGroup = (RadioGroup) findViewById(R.id.formats);
        RadioButton hour_time_24 = (RadioButton) findViewById(R.id.hour_time_24);
        RadioButton hour_time_12 = (RadioButton) findViewById(R.id.hour_time_12);

        hour_time_24.setOnClickListener(this::onClickFormatsView);
        hour_time_12.setOnClickListener(this::onClickFormatsView);
    }

    /**
     * 点击时间格式radioGroup
     */
    final void onClickFormatsView(View radioButton) {
        // The cast to Integer works because setTag boxed the int constant. The tag is set only in
        // initViewContent, which runs in onResume.
        App.user().setTimeFormat((Integer) radioButton.getTag());
        DataManager.getInstance().updateUser(App.user());
        finishFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewContent();
    }
}
