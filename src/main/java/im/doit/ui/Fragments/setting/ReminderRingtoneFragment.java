/*
 * Lets the user pick a reminder ringtone from a list and toggle vibration, playing a preview of
 * each picked ringtone. The pick is held in the adapter's urlRingtone field and the vibration
 * choice in isVibrate. Both are written to PrefUtils only when the back arrow is pressed. The
 * ringtone field holds the preview so stopPlay can halt it on a new pick, on back and on destroy.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.ui.helper.adapter.RingtoneViewAdapter;
import im.doit.doitim.ui.helper.widget.LabelSwitchButton;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PrefUtils;
import im.doit.doitim.utils.StringUtils;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

/**
 * 设置界面 -- 任务提醒界面.
 */
public class ReminderRingtoneFragment extends BaseFragment {

    protected ListView listView;
    private RingtoneViewAdapter listAdapter;
    /**
     * Working copy of the vibration setting, loaded from LocalSettings on resume and saved by the
     * back handler.
     */
    private boolean isVibrate;
    private LabelSwitchButton vibrateSwitchButton;
    private Ringtone ringtone;

    private void setRingtone(String ringtoneUrl) {
        // The adapter field is the single record of the pick; the back handler saves it from
        // there.
        listAdapter.urlRingtone = ringtoneUrl;
        stopPlay();
        // The old preview is stopped first, and an empty URL selects silence without playing
        // anything.
        if (!TextUtils.isEmpty(listAdapter.urlRingtone)) {
            if (listAdapter.urlRingtone != null) {
                ringtone = RingtoneManager.getRingtone(App.get(), Uri.parse(listAdapter.urlRingtone));
            }
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }


    private void stopPlay() {
        // The reference is dropped only when the ringtone is still playing; a finished preview
        // stays referenced until the next pick replaces it.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
            ringtone = null;
        }
    }

    @Override
    protected void onCreateView(final Context context) {
        View view = View.inflate(context, R.layout.view_setting_reminder_ringtone, null);
        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).addView(view, LayoutHelper.createFrame(-1, -1.0F, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        actionBar.setTitle(getString(R.string.reminder_ringtone));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(final int id) {
                if (id == -1) {
                    stopPlay();
                    PrefUtils.saveVibrate(isVibrate);
                    // An empty selection is saved as null.
                    if (StringUtils.isEmpty(listAdapter.urlRingtone)) {
                        listAdapter.urlRingtone = null;
                    }
                    PrefUtils.saveRingtone(listAdapter.urlRingtone);
                    ReminderRingtoneFragment.this.finishFragment();
                }
            }
        });

    }

    @Override
    protected void bindView(Context context) {
        listView = (ListView) findViewById(R.id.listView);
        vibrateSwitchButton = (LabelSwitchButton) findViewById(R.id.vibrate);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onFragmentDestroy() {
        // Stops a preview that is still playing when the screen is torn down without pressing
        // back.
        stopPlay();
        super.onFragmentDestroy();
    }

    private void initView() {

        isVibrate = LocalSettings.isVibrate();
        vibrateSwitchButton.setLabel(getString(R.string.vibrate));
        vibrateSwitchButton.setChecked(isVibrate);
        vibrateSwitchButton.setOnSwitchCheckedChangeListener((buttonView, isChecked) -> {
            isVibrate = isChecked;
        });
        // A new adapter and new listeners are set up on every resume.
        listAdapter = new RingtoneViewAdapter(getParentActivity(), listView);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Each row's tag holds the ringtone URI string. The list is redrawn after the
            // adapter's selection changes.
            setRingtone(view.getTag().toString());
            listAdapter.notifyDataSetChanged();
        });
    }

}
