/*
 * Shows the user's date format, time format, week start and working hours, and opens an editor for
 * each one. bindView finds the four rows and links three of them to their own format fragments and
 * the fourth to a working-hours dialog. onResume calls initViewContent, which fills every row from
 * App.user() through UserUIHelper. The dialog's done listener refreshes only the working-hours
 * row, reading App.user() again.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.model.User;
import im.doit.doitim.ui.helper.utils.UserUIHelper;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.LabelArrowButton;
import im.doit.doitim.ui.helper.widget.SelectWorkingHoursDialog;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

/**
 * Date And Time Format Settings Fragment
 */
public class UserDateAndTimeFormatFragment extends BaseFragment
{
    private LabelArrowButton dateFormatView;
    private LabelArrowButton timeFormatView;
    private LabelArrowButton weekStartsOnView;
    private LabelArrowButton workingHoursView;

    /**
     * Needs bindView to have assigned the four row fields. It also styles the children of block_1
     * and block_2 with ViewUtils.setChildBackground on every call.
     */
    private void initViewContent()
    {
        User user = App.user();
        dateFormatView.setText(UserUIHelper.getDateFormatForView(user.getDateFormat()));

        timeFormatView.setText(UserUIHelper.getTimeFormatForView(user.getTimeFormat()));

        weekStartsOnView.setText(UserUIHelper.getWeekStartsOnForView(user.getWeekStart()));

        setWorkingHoursViewContent(user);

        // config background
        RelativeLayout block1 = (RelativeLayout) findViewById(R.id.block_1);
        ViewUtils.setChildBackground(block1);

        RelativeLayout block2 = (RelativeLayout) findViewById(R.id.block_2);
        ViewUtils.setChildBackground(block2);
    }

    private void setWorkingHoursViewContent(User user)
    {
        // The range is written only when a start time exists. For example, start "09:00" and end
        // "18:00" give "09:00 - 18:00". With an empty start, the row keeps its current text, and
        // an empty end still yields "09:00 - ".
        if(StringUtils.isNotEmpty(user.getWorkingStartTime()))
            workingHoursView.setText(user.getWorkingStartTime() + " - " + user.getWorkingEndTime());
    }

    @Override
    protected void onCreateView(Context context) {
        View dateAndTimeView = View.inflate(context, R.layout.view_user_date_and_time_format, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(dateAndTimeView, LayoutHelper.createFrame(-1, -1.0F, Gravity.TOP | Gravity.LEFT, 0.0F, 0.0F, 0.0F, 0.0F));

        actionBar.setTitle(getString(R.string.date_and_time));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);

        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 finishes the fragment; other menu ids do nothing.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(final Context context) {
        dateFormatView = (LabelArrowButton)findViewById(R.id.date_format);
        timeFormatView = (LabelArrowButton)findViewById(R.id.time_format);
        weekStartsOnView = (LabelArrowButton)findViewById(R.id.week_starts_on);
        workingHoursView = (LabelArrowButton)findViewById(R.id.working_hours);

        dateFormatView.setOnClickListener(view -> presentFragment(new UserDateFormatFragment()));

        timeFormatView.setOnClickListener(view -> presentFragment(new UserTimeFormatFragment()));

        weekStartsOnView.setOnClickListener(view -> presentFragment(new UserWeekStartsOnFragment()));

        workingHoursView.setOnClickListener(view -> {
            SelectWorkingHoursDialog dialog = new SelectWorkingHoursDialog(getParentActivity());
            // App.user() is read again when the dialog finishes, so the row shows the hours just
            // saved without waiting for onResume.
            dialog.setOnSelectWorkingHoursDoneListener(() -> setWorkingHoursViewContent(App.user()));
            dialog.showDialog();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds all rows on each resume, so values changed in the format sub-fragments appear
        // once this fragment resumes.
        initViewContent();
    }
}
