/*
 * Lets the user choose which weekday the week starts on, offering Saturday, Sunday and Monday
 * buttons, and stores the choice on the current user. bindView finds the radio group and wires the
 * three buttons to one click handler. Each onResume labels and tags the buttons from UserUIHelper
 * and checks the one matching the stored week start. A click stores that tag, hands the user to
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
import im.doit.doitim.R;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.User;
import im.doit.doitim.ui.helper.utils.UserUIHelper;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

/**
 * 每周从周几开始
 */
public class UserWeekStartsOnFragment extends BaseFragment {

    private RadioGroup groupsView;

    /**
     * Child i gets WeekStartsOn[i] as its tag and WeekStartsOnForView[i] as its text. Both arrays
     * must therefore hold at least as many entries as the group has children and follow the layout
     * order. A null or unmatched stored value leaves every button unchecked.
     */
    private void initViewContent() {
        User user = App.user();
        String weekStart = user.getWeekStart();
        //为RadioGroup的子view设置标签、文字和选中状态
        int count = groupsView.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton btn = (RadioButton)groupsView.getChildAt(i);
            btn.setTag(UserUIHelper.WeekStartsOn[i]);
            btn.setText(UserUIHelper.WeekStartsOnForView[i]);
            btn.setChecked(UserUIHelper.WeekStartsOn[i].equals(weekStart));
        }
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_user_week_startson_format, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(view, LayoutHelper.createFrame(-1, -1.0f, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));
        actionBar.setTitle(getString(R.string.week_starts_on));
        //设置返回键图标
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
        groupsView = (RadioGroup) findViewById(R.id.groups);
        RadioButton saturday = (RadioButton) findViewById(R.id.saturday);
        RadioButton sunday = (RadioButton) findViewById(R.id.sunday);
        RadioButton monday = (RadioButton) findViewById(R.id.monday);
        //给子条目添加点击处理

        saturday.setOnClickListener(this::onClickGroupsView);
        sunday.setOnClickListener(this::onClickGroupsView);
        monday.setOnClickListener(this::onClickGroupsView);
    }

    /**
     * 点击每周起始日radioGroup
     */
    final void onClickGroupsView(View radioButton) {
        // The String cast requires each WeekStartsOn entry to be a String. The tag read here is
        // the one initViewContent set.
        App.user().setWeekStart((String) radioButton.getTag());
        DataManager.getInstance().updateUser(App.user());
        finishFragment(); //退出
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewContent();
    }
}
