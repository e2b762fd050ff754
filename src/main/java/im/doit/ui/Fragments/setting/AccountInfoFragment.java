/*
 * Shows the signed-in user's profile read from App.user(): avatar, nickname, gender, birthday,
 * email and account name, plus a logout entry and a back button that closes the screen.
 * onCreateView builds the layout and action bar, bindView looks up the labelled views and wires
 * logout, and onResume fills them through setInfo. The views must therefore be bound before the
 * first resume, and the values are re-read each time the screen comes back to the front.
 */
package im.doit.ui.Fragments.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import im.doit.doitim.App;
import im.doit.doitim.R;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.event.LogoutEvent;
import im.doit.doitim.ui.helper.widget.DRoundedAvatarView;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RxEventBus;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

class AccountInfoFragment extends BaseFragment {
    private DRoundedAvatarView avatarView;
    private LabelTextView nickNameView;
    private LabelTextView genderView;
    private LabelTextView birthdayView;
    private LabelTextView emailView;
    private LabelTextView userNameView;

    /**
     * App.user() must return a user here, since every field is read from it without a check.
     */
    private void setInfo() {
        User user = App.user();
        // The avatar URL is the API base URL, then avatars/, then the user's uuid; Picasso fetches
        // it asynchronously into the view returned by getSenderAvatarIV.
        Picasso.with(getParentActivity())
                .load(ApiConfig.getBaseUrl() + "avatars/" + user.getUuid())
                .into(avatarView.getSenderAvatarIV());
        nickNameView.setText(user.getNickname());
        genderView.setText(user.getGender());
        // Only the birthday goes through a formatter; the other fields are shown as stored on the
        // user.
        birthdayView.setText(DateUtils.formatDate(user.getBirthday()));
        emailView.setText(user.getEmail());
        userNameView.setText(user.getAccount());
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_account_info, null);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT, 0, 0, 0, 0));

        actionBar.setTitle(getString(R.string.account_info));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is the back button, which pops this fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        avatarView = (DRoundedAvatarView) findViewById(R.id.my_avatar);
        nickNameView = (LabelTextView) findViewById(R.id.nickname);
        genderView = (LabelTextView) findViewById(R.id.gender);
        birthdayView = (LabelTextView) findViewById(R.id.birthday);
        userNameView = (LabelTextView) findViewById(R.id.username);
        emailView = (LabelTextView) findViewById(R.id.email);

        TextView logoutView = (TextView) findViewById(R.id.logout);

        // Logout is only announced on the bus; this fragment neither closes itself nor clears the
        // user here.
        logoutView.setOnClickListener(view -> {
            RxEventBus.getInstance().post(new LogoutEvent(""));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setInfo();
    }
}
