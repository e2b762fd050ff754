/*
 * Opens settings from the drawer's profile row, then goes through the main page and each page it
 * opens: date and time, reminders, ringtone, daily plan and review, and widget style. Each test
 * taps rows and dialog items through the small helpers at the end and checks where the value was
 * saved, either the stored user or LocalSettings. It then leaves and reopens the page to check
 * that the saved value is shown again. Changes to the user are also checked as a single queued
 * update in the change log.
 */
package im.doit.ui.Fragments.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import im.doit.doitim.Fixtures;
import im.doit.doitim.R;
import im.doit.doitim.Screens;
import im.doit.doitim.StartActivity;
import im.doit.doitim.api.model.BoxType;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.ServerType;
import im.doit.doitim.data.model.User;
import im.doit.doitim.data.remote.ApiConfig;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.PrefUtils;

/** The settings screen opened from the drawer's profile row, and each page it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StartActivity activity;

    @Before
    public void setUp() {
        Fixtures.reset();
        Fixtures.signIn();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.drawer(activity, BoxType.profile);
    }

    @Test
    public void settingsShowVersionAndServerSavesSmartAddSwitchAndAddsMailboxContact() {
        assertTrue(Screens.top(activity) instanceof SettingsFragment);
        assertEquals("tester", Screens.text(activity, R.id.username));
        // The check-for-update row shows the app's version name.
        assertEquals("1.0", content(R.id.check_for_update));
        toggle(R.id.open_smartadd_switch);
        assertFalse(LocalSettings.isShowSmartaddOnNotification());
        // The server type is changed outside the screen; reopening settings shows it, so the page
        // reads it each time it is built.
        ApiConfig.changeServerType(ServerType.international);
        Screens.back(activity);
        Screens.drawer(activity, BoxType.profile);
        // The switch starts off when settings are reopened, matching the value saved in
        // LocalSettings.
        assertFalse(checked(R.id.open_smartadd_switch));
        assertEquals(activity.getString(R.string.international), content(R.id.server));

        click(R.id.task_mailbox);
        // Tapping the mailbox row starts an activity. The test reads that intent back and expects
        // a contact insert named after the app.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.app_name), intent.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void dateAndTimePagesSaveTheUserAndShowItAgain() {
        click(R.id.date_and_time_format);
        click(R.id.date_format);
        click(R.id.ddmmyyyy);
        click(R.id.time_format);
        click(R.id.hour_time_12);
        click(R.id.week_starts_on);
        click(R.id.sunday);
        click(R.id.working_hours);
        // One tap on this dialog button leaves the working start at 00:30, which the page shows
        // with the end 00:00.
        ShadowDialog.getLatestDialog().findViewById(R.id.pre_start_btn).performClick();

        User user = DataManager.getInstance().loadUser();
        assertEquals("dd/mm/yyyy", user.getDateFormat());
        assertEquals(12, user.getTimeFormat());
        assertEquals("Sunday", user.getWeekStart());
        assertEquals("00:30", user.getWorkingStartTime());
        // All four changes are sent as one user update.
        assertEquals("[user update]", Fixtures.logs());
        assertEquals("dd/mm/yyyy", content(R.id.date_format));
        assertEquals(activity.getString(R.string.hour_time_12), content(R.id.time_format));
        assertEquals(activity.getString(R.string.sunday), content(R.id.week_starts_on));
        assertEquals("00:30 - 00:00", content(R.id.working_hours));
        click(R.id.date_format);
        assertTrue(checked(R.id.ddmmyyyy));
    }

    @Test
    public void reminderPageSavesSnoozeAndNotificationSwitch() {
        click(R.id.reminder_settings);
        click(R.id.reminder_snooze_time);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Clicking position 2 picks the third entry, which is saved as 15 minutes.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        toggle(R.id.reminder_is_show_in_notification);

        assertEquals(15, LocalSettings.getReminderSnoozeTime());
        assertFalse(LocalSettings.isReminderShowInNotification());
        Screens.back(activity);
        click(R.id.reminder_settings);
        // The snooze row shows the saved value through the n_min_formatter string, here with 15.
        assertEquals(activity.getString(R.string.n_min_formatter, 15), content(R.id.reminder_snooze_time));
        assertFalse(checked(R.id.reminder_is_show_in_notification));
    }

    @Test
    public void ringtonePageSavesVibrateAndMuteOnBack() {
        // A stored ringtone gives the mute choice something to clear.
        PrefUtils.saveRingtone("content://media/internal/audio/media/1");
        click(R.id.reminder_settings);
        click(R.id.reminder_ringtone);
        toggle(R.id.vibrate);
        ListView list = (ListView) view(R.id.listView);
        // Row 0 of the ringtone list is mute, so afterwards no ringtone URL is stored.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Screens.back(activity);

        assertFalse(LocalSettings.isVibrate());
        assertNull(LocalSettings.getUrlRingtone());
        // The row shows mute because the stored URL is null.
        assertEquals(activity.getString(R.string.mute), content(R.id.reminder_ringtone));
        click(R.id.reminder_ringtone);
        assertFalse(checked(R.id.vibrate));
    }

    @Test
    public void dailyPlanAndReviewSaveOnBackAndWeekendSwitchIsProOnly() {
        click(R.id.reminder_settings);
        // Both pages are handled the same way: switch the reminder on, step Monday's time, then go
        // back.
        for (int page : new int[] {R.id.daily_plan, R.id.daily_review}) {
            click(page);
            // an account without times shows the default ones
            assertEquals(page == R.id.daily_plan ? "09:00" : "21:00", content(R.id.monday));
            toggle(R.id.remind_switch);
            click(R.id.monday);
            // One tap on next_btn in the time dialog moves Monday half an hour earlier: 09:00 to
            // 08:30 and 21:00 to 20:30.
            ShadowDialog.getLatestDialog().findViewById(R.id.next_btn).performClick();
            Screens.back(activity);
        }
        User user = DataManager.getInstance().loadUser();
        assertTrue(user.isRemindDailyPlan() && user.isRemindDailyReview());
        assertEquals("08:30", user.getDailyPlanningTimes().get(0));
        assertEquals("20:30", user.getDailyReviewTimes().get(0));
        // Both pages together still queue a single user update.
        assertEquals("[user update]", Fixtures.logs());

        toggle(R.id.remind_me_on_weekends);
        // Running the tasks posted to the main looper lets the screen reset the switch before it
        // is read.
        ShadowLooper.idleMainLooper();
        // Before Fixtures.pay the weekend switch falls back off and nothing is saved.
        assertFalse(checked(R.id.remind_me_on_weekends));
        assertFalse(DataManager.getInstance().loadUser().isPlanReviewRemindOnWeekends());
        Fixtures.pay();
        toggle(R.id.remind_me_on_weekends);
        ShadowLooper.idleMainLooper();
        assertTrue(DataManager.getInstance().loadUser().isPlanReviewRemindOnWeekends());

        click(R.id.daily_plan);
        assertTrue(checked(R.id.remind_switch));
        assertEquals("08:30", content(R.id.monday));
        // With weekend reminders on, the Sunday row is visible on the daily plan page.
        assertEquals(View.VISIBLE, view(R.id.sunday).getVisibility());
    }

    @Test
    public void widgetStylePageSavesToLocalSettings() {
        click(R.id.widget_style);
        click(R.id.text_size);
        // clickOnItem(0) picks the first choice, which is saved as a font scale of 1.125 and shown
        // as widget_large.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(R.id.background_color);
        // The first colour choice is saved as #ffffff and shown as white.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((SeekBar) view(R.id.background_alpha)).setProgress(40);

        // Delta 0 makes the float comparison exact.
        assertEquals(1.125f, LocalSettings.getWidgetFontScale(), 0f);
        assertEquals("#ffffff", LocalSettings.getWidgetBGColor());
        assertEquals(40, LocalSettings.getWidgetBGAlpha());
        Screens.back(activity);
        click(R.id.widget_style);
        assertEquals(activity.getString(R.string.widget_large), content(R.id.text_size));
        assertEquals(activity.getString(R.string.white), content(R.id.background_color));
        assertEquals(40, ((SeekBar) view(R.id.background_alpha)).getProgress());
    }

    /**
     * Looks up the id through Screens.view, on the page now on top.
     */
    private View view(int id) {
        return Screens.view(activity, id);
    }

    /** Taps a row of the page on top, which opens its page or dialog. */
    private void click(int id) {
        view(id).performClick();
    }

    private void toggle(int id) {
        // Settings rows hold their switch as a child with id switch_btn, so the tap goes to that
        // child.
        view(id).findViewById(R.id.switch_btn).performClick();
    }

    private boolean checked(int id) {
        View view = view(id);
        // Some rows are Checkable themselves, as the date format choices are, while others hold a
        // switch_btn.
        return ((Checkable) (view instanceof Checkable ? view : view.findViewById(R.id.switch_btn))).isChecked();
    }

    private String content(int id) {
        // Reads the value text a row shows, as Screens.content finds it.
        return Screens.content(activity, id);
    }
}
