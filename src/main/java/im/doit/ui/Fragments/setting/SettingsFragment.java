/*
 * Shows the signed-in user's settings screen and routes taps on its rows to sub-screens, intents
 * or events. onCreateView builds the frame and action bar, bindView looks up the row widgets and
 * attaches click handlers, and onResume calls setViewInfo to fill them from App.user() and local
 * preferences. Because setViewInfo uses the fields assigned in bindView, bindView must have run
 * before onResume. The data is reloaded on each resume, so changes made on other screens appear
 * when this one resumes.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.event.GCalSyncEvent;
import im.doit.doitim.ui.helper.utils.ToastUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.DRoundedAvatarView;
import im.doit.doitim.ui.helper.widget.LabelArrowButton;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.NotificationUtils;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.doitim.utils.UserUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

import java.util.Calendar;

public class SettingsFragment extends BaseFragment
{
    protected DRoundedAvatarView avatarView;
    protected ImageView proMagicStick;
    protected Button upgradeToProBtn;
    protected LabelArrowButton accountInfo;
    protected LabelArrowButton gcalSyncBtn;
    protected LabelArrowButton reminderSettings;
    protected LabelArrowButton dateAndTimeFormat;
    protected LabelTextView checkForUpdate;
    protected LabelTextView taskMailBox;
    protected LabelTextView proExpiresOnView;
    protected LabelTextView serverView;
    protected TextView usernameTV;
    protected LabelSwitchButton smartAddSwitchBtn;
    protected LabelArrowButton renewBtn;
    protected TextView accountTypeMessageTV;

    /**
     * Refreshes every displayed value from the current user. It switches the pro and free variants
     * as a pair: the magic-stick icon and the upgrade button are never visible together.
     */
    private void setViewInfo()
    {
        User user = App.user();
        usernameTV.setText(user.getAccount());
        if(UserUtils.isValidPro())
        {
            proMagicStick.setVisibility(View.VISIBLE);
            accountTypeMessageTV.setText(R.string.tip_for_pro_account);
            upgradeToProBtn.setVisibility(View.GONE);
        }else{
            proMagicStick.setVisibility(View.GONE);
            accountTypeMessageTV.setText(R.string.tip_for_free_account);
            upgradeToProBtn.setVisibility(View.VISIBLE);
        }
        // String.format joins the base URL, "avatars/" and the user's UUID with no separator of
        // its own, so any slash before "avatars/" has to come from the base URL.
        Picasso.with(getParentActivity())
                .load(String.format("%s%s%s", ApiConfig.getBaseUrl(), "avatars/", user.getUuid()))
                .into(avatarView.getSenderAvatarIV());

        setProContent(user);
        setServerViewContent();

        taskMailBox.setText(user.getEmailToTaskAddress());
        checkForUpdate.setText(App.getVersionName());
        smartAddSwitchBtn.setChecked(LocalSettings.isShowSmartaddOnNotification());
        // The listener is registered again on every resume. It stores the new switch state before
        // calling NotificationUtils.showSmartAddOnBar.
        smartAddSwitchBtn.setOnSwitchCheckedChangeListener((view, isChecked) -> {
            LocalSettings.saveShowSmartaddOnNotification(isChecked);
            NotificationUtils.showSmartAddOnBar();
        });

    }

    /**
     * Only the two known server constants change the label. Any other stored value, including
     * null, leaves the text the layout or an earlier call set, because equals is called on the
     * constant.
     */
    private void setServerViewContent()
    {
        String server = PrefUtils.getServer();
        if(ApiConfig.JAPAN_SERVER.equals(server))
            serverView.setText(ViewUtils.getText(R.string.international));
        else if(ApiConfig.CHINA_SERVER.equals(server))
            serverView.setText(ViewUtils.getText(R.string.mainland_china));
    }

    /**
     * A null pay end date is treated as "no expiry to show": the expiry row is hidden and the
     * renew button shown. Any non-null date shows its formatted value and hides renew.
     */
    private void setProContent(User user)
    {
        Calendar endDate = user.getPayEndAt();
        if (endDate != null) {
            proExpiresOnView.setVisibility(View.VISIBLE);
            proExpiresOnView.setText(DateUtils.formatDate(endDate));
            renewBtn.setVisibility(View.GONE);
        } else {
            proExpiresOnView.setVisibility(View.GONE);
            renewBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the inflated settings layout in a FrameLayout that becomes fragmentView and sets up
     * the action bar title and icon.
     */
    @Override
    protected void onCreateView(Context context) {
        View settingsView = View.inflate(context, R.layout.view_settings, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(settingsView, LayoutHelper.createFrame(-1, -1.0F, Gravity.TOP | Gravity.LEFT, 0.0F, 0.0F, 0.0F, 0.0F));

        actionBar.setTitle(getString(R.string.settings));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);

        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only menu id -1 closes the fragment; every other id is ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(final Context context) {
        // The casts assume each id in R.layout.view_settings has the stated widget type; a
        // mismatch throws ClassCastException here.
        avatarView = (DRoundedAvatarView)findViewById(R.id.my_avatar);
        proMagicStick = (ImageView)findViewById(R.id.upgrade_magicstick);
        usernameTV = (TextView)findViewById(R.id.username);
        accountTypeMessageTV = (TextView)findViewById(R.id.account_type_message);
        upgradeToProBtn = (Button)findViewById(R.id.upgrade_to_pro);
        accountInfo = (LabelArrowButton)findViewById(R.id.account_info);
        gcalSyncBtn = (LabelArrowButton)findViewById(R.id.gcal_sync);
        taskMailBox = (LabelTextView)findViewById(R.id.task_mailbox);
        smartAddSwitchBtn = (LabelSwitchButton)findViewById(R.id.open_smartadd_switch);
        dateAndTimeFormat = (LabelArrowButton)findViewById(R.id.date_and_time_format);
        reminderSettings = (LabelArrowButton)findViewById(R.id.reminder_settings);
        checkForUpdate = (LabelTextView)findViewById(R.id.check_for_update);
        proExpiresOnView = (LabelTextView)findViewById(R.id.pro_expires_on);
        renewBtn = (LabelArrowButton)findViewById(R.id.renew_btn);
        serverView = (LabelTextView)findViewById(R.id.server);
        // widgetStyle is only used to attach its click handler, so it stays a local variable
        // instead of a field.
        LabelArrowButton widgetStyle = (LabelArrowButton)findViewById(R.id.widget_style);

        accountInfo.setOnClickListener(view -> presentFragment(new AccountInfoFragment()));

        taskMailBox.setOnClickListener(view -> {
            // Opens the system contacts insert screen, prefilled with the user's email-to-task
            // address and the app name as the contact name.
            Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, App.user().getEmailToTaskAddress());
            intent.putExtra(ContactsContract.Intents.Insert.NAME, getString(R.string.app_name));
            getParentActivity().startActivity(intent);
        });

        gcalSyncBtn.setOnClickListener(view -> {
            // The sync is only requested through the event bus with an empty argument. The toast
            // is shown at once and does not wait for any result.
            RxEventBus.getInstance().post(new GCalSyncEvent(""));
            ToastUtils.show(R.string.gcal_syncing);
        });

        dateAndTimeFormat.setOnClickListener(view -> presentFragment(new UserDateAndTimeFormatFragment()));

        widgetStyle.setOnClickListener(view -> presentFragment(new WidgetStyleSettingsFragment()));
        reminderSettings.setOnClickListener(view -> presentFragment(new ReminderSettingsFragment()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the views are filled each time the fragment becomes visible
        // again.
        setViewInfo();
    }

}
