/*
 * Lets the user pick a date format on a settings screen and stores the choice on the current user.
 * onCreateView wraps the inflated layout in a FrameLayout and sets up the action bar, and bindView
 * finds the radio group and wires the three buttons to one click handler. Each onResume refills
 * the buttons from the user's stored format. A click writes the tapped button's tag back, passes
 * the user to DataManager.updateUser and closes the screen.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.doitim.ui.helper.utils.UserUIHelper;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

/**
 * 选择时间格式==日期
 */
public class UserDateFormatFragment extends BaseFragment {

    private RadioGroup dateFormatRadioGroup;

    /**
     * Matches each child by position to the UserUIHelper arrays, so child 0 takes DateFormat[0]
     * and DateFormatForView[0]. Both arrays need at least as many entries as the group has
     * children, and every child must be a RadioButton. A button is checked only when its tag
     * equals the stored format, so a null or unknown format leaves none checked.
     */
    private void initViewContent () {
        User user = App.user();
        String dateFormat = user.getDateFormat();
        //为RadioGroup的子view设置标签、文字和选中状态
        int count = dateFormatRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton btn = (RadioButton)dateFormatRadioGroup.getChildAt(i);
            btn.setTag(UserUIHelper.DateFormat[i]);
            btn.setText(UserUIHelper.DateFormatForView[i]);
            btn.setChecked(UserUIHelper.DateFormat[i].equals(dateFormat));
        }
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_user_date_format, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(view, LayoutHelper.createFrame(-1, -1.0f, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));
        actionBar.setTitle(getString(R.string.date_format));
        //设置返回键图标
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 closes the fragment; other ids are ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        dateFormatRadioGroup = (RadioGroup) findViewById(R.id.formats);
        RadioButton mmddyyyy = (RadioButton) findViewById(R.id.mmddyyyy);
        RadioButton ddmmyyyy = (RadioButton) findViewById(R.id.ddmmyyyy);
        RadioButton yyyymmdd = (RadioButton) findViewById(R.id.yyyymmdd);
        //给子条目添加点击处理

        mmddyyyy.setOnClickListener(this::onClickFormatsView);
        ddmmyyyy.setOnClickListener(this::onClickFormatsView);
        yyyymmdd.setOnClickListener(this::onClickFormatsView);
    }

    /**
     * 点击日期格式radioGroup
     * @param radioButton 被点击的radioButton，该radioButton的父为radioGroup
     */
    final void onClickFormatsView(View radioButton) {
        // The tag read here is the format string that initViewContent assigned during onResume.
        App.user().setDateFormat(radioButton.getTag().toString());
        DataManager.getInstance().updateUser(App.user());
        finishFragment(); //退出
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewContent();
    }
}
