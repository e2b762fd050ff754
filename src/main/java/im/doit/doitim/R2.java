package im.doit.doitim;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource ids as static final int fields, so each one is a compile-time constant. That lets
 * them appear where Java requires constants, such as annotation arguments and switch case labels.
 * It also means javac copies the number into every class that reads it, so a class compiled
 * against an older value keeps that value until it is recompiled.
 */
public final class R2 {
    /**
     * Nested class names follow the Android resource type they index, so integer.foo refers to the
     * integer resource named foo. Each field holds the id of a resource, not the resource's value.
     */
    public static final class integer {
        @IntegerRes
        public static final int ACCOUNT_TEXT_LENGTH = 2131492865;
        @IntegerRes
        public static final int EMAIL_TEXT_LENGTH = 2131492866;
        @IntegerRes
        public static final int MAX_TEXT_LENGTH = 2131492867;
        @IntegerRes
        public static final int __leak_canary_max_stored_leaks = 2131492868;
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492869;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492870;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131492871;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131492872;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492873;
        @IntegerRes
        public static final int contact_email_max_length = 2131492874;
        @IntegerRes
        public static final int contact_name_max_length = 2131492875;
        @IntegerRes
        public static final int contact_notes_max_length = 2131492876;
        @IntegerRes
        public static final int contact_phone_max_length = 2131492877;
        @IntegerRes
        public static final int context_name_max_length = 2131492878;
        /**
         * This entry has the lowest id in the group, 2131492864, one below ACCOUNT_TEXT_LENGTH, so
         * fields are ordered by name rather than by value. In the usual Android layout it reads as
         * 0x7F0C0000: the top byte is the package, the next byte is the type, and the low 16 bits
         * are the entry index.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492864;
        @IntegerRes
        public static final int feedback_content_max_length = 2131492879;
        @IntegerRes
        public static final int feedback_title_max_length = 2131492880;
        @IntegerRes
        public static final int goal_name_max_length = 2131492881;
        @IntegerRes
        public static final int goal_note_max_length = 2131492882;
        @IntegerRes
        public static final int hide_password_duration = 2131492883;
        /**
         * The pro_ note limits are separate ids from goal_note_max_length, project_note_max_length
         * and task_note_max_length. Code that picks one limit over the other has to choose the id
         * before resolving it, and the two ids can resolve to different numbers.
         */
        @IntegerRes
        public static final int pro_goal_note_max_length = 2131492884;
        @IntegerRes
        public static final int pro_project_note_max_length = 2131492885;
        @IntegerRes
        public static final int pro_task_note_max_length = 2131492886;
        @IntegerRes
        public static final int project_name_max_length = 2131492887;
        @IntegerRes
        public static final int project_note_max_length = 2131492888;
        @IntegerRes
        public static final int show_password_duration = 2131492889;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492890;
        @IntegerRes
        public static final int subtask_max_length = 2131492891;
        @IntegerRes
        public static final int tag_name_max_length = 2131492892;
        @IntegerRes
        public static final int task_name_max_length = 2131492893;
        @IntegerRes
        public static final int task_note_max_length = 2131492894;
    }

    public static final class id {
        @IdRes
        public static final int __leak_canary_action = 2131624025;
        @IdRes
        public static final int __leak_canary_display_leak_failure = 2131624024;
        @IdRes
        public static final int __leak_canary_display_leak_list = 2131624023;
        @IdRes
        public static final int __leak_canary_row_connector = 2131624028;
        @IdRes
        public static final int __leak_canary_row_more = 2131624029;
        @IdRes
        public static final int __leak_canary_row_text = 2131624026;
        @IdRes
        public static final int __leak_canary_row_time = 2131624027;
        @IdRes
        public static final int account = 2131624312;
        @IdRes
        public static final int account_info = 2131624298;
        @IdRes
        public static final int account_til = 2131624311;
        @IdRes
        public static final int account_type_message = 2131624296;
        @IdRes
        public static final int action0 = 2131624228;
        @IdRes
        public static final int action_bar = 2131624065;
        /**
         * At 2131623936 this is the lowest value in the group, 0x7F0E0000 in hex. Its type byte
         * 0x0E differs from the 0x0C of the integer ids and the 0x08 of the string ids, so no id
         * here equals one in those classes.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131623936;
        @IdRes
        public static final int action_bar_container = 2131624064;
        @IdRes
        public static final int action_bar_root = 2131624060;
        @IdRes
        public static final int action_bar_spinner = 2131623937;
        @IdRes
        public static final int action_bar_subtitle = 2131624031;
        @IdRes
        public static final int action_bar_title = 2131624030;
        @IdRes
        public static final int action_box = 2131624402;
        @IdRes
        public static final int action_container = 2131624225;
        @IdRes
        public static final int action_context_bar = 2131624066;
        @IdRes
        public static final int action_divider = 2131624232;
        @IdRes
        public static final int action_edit_mode = 2131624405;
        @IdRes
        public static final int action_image = 2131624226;
        @IdRes
        public static final int action_me = 2131624404;
        @IdRes
        public static final int action_menu_divider = 2131623938;
        @IdRes
        public static final int action_menu_presenter = 2131623939;
        @IdRes
        public static final int action_mode_bar = 2131624062;
        @IdRes
        public static final int action_mode_bar_stub = 2131624061;
        @IdRes
        public static final int action_mode_close_button = 2131624032;
        @IdRes
        public static final int action_project = 2131624403;
        @IdRes
        public static final int action_text = 2131624227;
        @IdRes
        public static final int actions = 2131624239;
        @IdRes
        public static final int activity_chooser_view_content = 2131624033;
        @IdRes
        public static final int add = 2131623979;
        @IdRes
        public static final int add_btn = 2131624120;
        @IdRes
        public static final int add_subtask = 2131624248;
        @IdRes
        public static final int alertTitle = 2131624053;
        @IdRes
        public static final int all = 2131624003;
        @IdRes
        public static final int allday = 2131624326;
        @IdRes
        public static final int always = 2131624014;
        @IdRes
        public static final int app_bar_layout = 2131623940;
        @IdRes
        public static final int auto = 2131623986;
        @IdRes
        public static final int avatar = 2131624214;
        @IdRes
        public static final int avatar_wrap = 2131624213;
        @IdRes
        public static final int background_alpha = 2131624352;
        @IdRes
        public static final int background_color = 2131624351;
        @IdRes
        public static final int badge_widget_wrap = 2131624356;
        @IdRes
        public static final int beginning = 2131624012;
        @IdRes
        public static final int birthday = 2131624259;
        @IdRes
        public static final int block_1 = 2131624255;
        @IdRes
        public static final int block_2 = 2131624260;
        @IdRes
        public static final int block_4 = 2131624308;
        @IdRes
        public static final int body = 2131624109;
        @IdRes
        public static final int bold = 2131624021;
        @IdRes
        public static final int bottom = 2131623987;
        @IdRes
        public static final int bottom_divider = 2131624183;
        @IdRes
        public static final int bottom_navigation = 2131624082;
        @IdRes
        public static final int box_spinner = 2131624254;
        @IdRes
        public static final int btDelete = 2131624253;
        @IdRes
        public static final int btPriorityHigh = 2131624252;
        @IdRes
        public static final int btPriorityLow = 2131624250;
        @IdRes
        public static final int btPriorityMedium = 2131624251;
        @IdRes
        public static final int btPriorityNone = 2131624249;
        @IdRes
        public static final int btns_wrap = 2131624110;
        @IdRes
        public static final int buttonPanel = 2131624040;
        @IdRes
        public static final int button_add_response = 2131624152;
        @IdRes
        public static final int button_attachment = 2131624147;
        @IdRes
        public static final int button_login = 2131624157;
        @IdRes
        public static final int button_refresh = 2131624153;
        @IdRes
        public static final int button_send = 2131624148;
        @IdRes
        public static final int button_update = 2131624161;
        @IdRes
        public static final int cancel_action = 2131624229;
        @IdRes
        public static final int cancel_btn = 2131624118;
        @IdRes
        public static final int card_view = 2131623941;
        /**
         * cell_0 through cell_6 step by 5 (2131624363, 2131624368, ..., 2131624393), not by 1, so
         * cell_0 + n does not give cell_n. Reach each cell through its named field, for instance
         * by listing the seven fields in an array.
         */
        @IdRes
        public static final int cell_0 = 2131624363;
        @IdRes
        public static final int cell_1 = 2131624368;
        @IdRes
        public static final int cell_2 = 2131624373;
        @IdRes
        public static final int cell_3 = 2131624378;
        @IdRes
        public static final int cell_4 = 2131624383;
        @IdRes
        public static final int cell_5 = 2131624388;
        @IdRes
        public static final int cell_6 = 2131624393;
        @IdRes
        public static final int center = 2131623988;
        @IdRes
        public static final int center_horizontal = 2131623989;
        @IdRes
        public static final int center_vertical = 2131623990;
        @IdRes
        public static final int check_for_update = 2131624309;
        @IdRes
        public static final int checkbox = 2131624056;
        @IdRes
        public static final int chronometer = 2131624236;
        @IdRes
        public static final int clickRemove = 2131624004;
        @IdRes
        public static final int clip_horizontal = 2131623999;
        @IdRes
        public static final int clip_vertical = 2131624000;
        @IdRes
        public static final int close_btn = 2131624114;
        @IdRes
        public static final int collapseActionView = 2131624015;
        @IdRes
        public static final int colon_divider = 2131624221;
        @IdRes
        public static final int comment_auth = 2131624192;
        @IdRes
        public static final int comment_avatar = 2131624191;
        @IdRes
        public static final int comment_content = 2131624194;
        @IdRes
        public static final int comment_list = 2131624335;
        @IdRes
        public static final int comment_post_time = 2131624193;
        @IdRes
        public static final int comment_wrap = 2131624333;
        @IdRes
        public static final int comments_count = 2131624334;
        @IdRes
        public static final int complete_btn = 2131624107;
        @IdRes
        public static final int contact_doitim = 2131623942;
        @IdRes
        public static final int content = 2131624189;
        @IdRes
        public static final int contentPanel = 2131624043;
        @IdRes
        public static final int content_wrap = 2131624088;
        @IdRes
        public static final int context = 2131624286;
        @IdRes
        public static final int current_month = 2131624173;
        @IdRes
        public static final int custom = 2131624050;
        @IdRes
        public static final int customPanel = 2131624049;
        @IdRes
        public static final int cycle = 2131624210;
        @IdRes
        public static final int daily_plan = 2131624290;
        @IdRes
        public static final int daily_review = 2131624291;
        @IdRes
        public static final int date_and_time_format = 2131624305;
        @IdRes
        public static final int date_cell = 2131624184;
        @IdRes
        public static final int date_format = 2131624339;
        @IdRes
        public static final int datepicker_topbar_btns = 2131624167;
        @IdRes
        public static final int dayOfWeek = 2131624358;
        /**
         * day_0 through day_6 also step by 5, starting at 2131624365, two above cell_0. As a
         * result, day_n equals cell_n + 2 for every n from 0 to 6. That spacing rests only on
         * these values and stops holding if the ids are reassigned.
         */
        @IdRes
        public static final int day_0 = 2131624365;
        @IdRes
        public static final int day_1 = 2131624370;
        @IdRes
        public static final int day_2 = 2131624375;
        @IdRes
        public static final int day_3 = 2131624380;
        @IdRes
        public static final int day_4 = 2131624385;
        @IdRes
        public static final int day_5 = 2131624390;
        @IdRes
        public static final int day_6 = 2131624395;
        @IdRes
        public static final int ddmmyyyy = 2131624345;
        @IdRes
        public static final int deadline = 2131624284;
    }

    public static final class string {
        @StringRes
        public static final int sign_in_with_google_auth_failed = 2131231270;
        @StringRes
        public static final int sign_in_with_google_dialog_title = 2131231271;
        @StringRes
        public static final int sign_up = 2131231272;
        @StringRes
        public static final int sign_up_free_declare = 2131231273;
        @StringRes
        public static final int sina_weibo = 2131231274;
        @StringRes
        public static final int smartadd_click_to_cancel_tip = 2131231275;
        @StringRes
        public static final int smartadd_empty_context = 2131231276;
        @StringRes
        public static final int smartadd_empty_project = 2131231277;
        @StringRes
        public static final int smartadd_empty_tag = 2131231278;
        @StringRes
        public static final int smartadd_msg_on_bar = 2131231279;
        @StringRes
        public static final int smartadd_success_inactive_project = 2131231280;
        @StringRes
        public static final int smartadd_success_inbox = 2131231281;
        @StringRes
        public static final int smartadd_success_next = 2131231282;
        @StringRes
        public static final int smartadd_success_scheduled = 2131231283;
        @StringRes
        public static final int smartadd_success_today = 2131231284;
        @StringRes
        public static final int smartadd_success_tomorrow = 2131231285;
        @StringRes
        public static final int snooze = 2131231286;
        @StringRes
        public static final int snooze_time = 2131231287;
        @StringRes
        public static final int snooze_time_tips = 2131231288;
        @StringRes
        public static final int someday = 2131231289;
        @StringRes
        public static final int sort = 2131231290;
        @StringRes
        public static final int sortby_with_colon = 2131231291;
        @StringRes
        public static final int spent = 2131231292;
        @StringRes
        public static final int start_time = 2131231293;
        @StringRes
        public static final int start_time_with_colon = 2131231294;
        @StringRes
        public static final int statistics = 2131231295;
        /**
         * This entry sits far below its neighbours at 2131230740, or 0x7F080014, while they start
         * at 2131231270. String ids are therefore not contiguous in name order either, and an
         * offset from a neighbouring id does not reach it.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131230740;
        @StringRes
        public static final int status_with_colon = 2131231296;
        @StringRes
        public static final int sub_repeater_task_cannot_set_repeater_msg = 2131231297;
        @StringRes
        public static final int succeeded = 2131231298;
        @StringRes
        public static final int sun = 2131231299;
        @StringRes
        public static final int sun_widget = 2131231300;
        @StringRes
        public static final int sunday = 2131231301;
        @StringRes
        public static final int support = 2131231302;
        @StringRes
        public static final int swipe_completed = 2131231303;
        @StringRes
        public static final int sync_failed = 2131231304;
        @StringRes
        public static final int sync_failed_connection_error = 2131231305;
        @StringRes
        public static final int sync_log = 2131231306;
        @StringRes
        public static final int tag = 2131231307;
        @StringRes
        public static final int tag_exist = 2131231308;
        @StringRes
        public static final int tag_filter = 2131231309;
        @StringRes
        public static final int tags = 2131231310;
        @StringRes
        public static final int tags_with_colon = 2131231311;
        @StringRes
        public static final int take_photo = 2131231312;
        @StringRes
        public static final int task_list = 2131231313;
        @StringRes
        public static final int task_mailbox = 2131231314;
        @StringRes
        public static final int task_snooze = 2131231315;
        @StringRes
        public static final int task_start_today_show_active_project_msg = 2131231316;
        @StringRes
        public static final int terms_of_service = 2131231317;
        @StringRes
        public static final int text_calendar = 2131231318;
        @StringRes
        public static final int text_inbox = 2131231319;
        @StringRes
        public static final int text_me = 2131231320;
        @StringRes
        public static final int text_project = 2131231321;
        @StringRes
        public static final int text_size = 2131231322;
        @StringRes
        public static final int third_formatter = 2131231323;
        @StringRes
        public static final int thu = 2131231324;
        @StringRes
        public static final int thu_widget = 2131231325;
        @StringRes
        public static final int thursday = 2131231326;
        @StringRes
        public static final int time_after_today = 2131231327;
        @StringRes
        public static final int time_estimated = 2131231328;
        @StringRes
        public static final int time_format = 2131231329;
        @StringRes
        public static final int time_minute_format = 2131231330;
        @StringRes
        public static final int time_next_month = 2131231331;
        @StringRes
        public static final int time_next_week = 2131231332;
        @StringRes
        public static final int time_next_workweek = 2131231333;
        @StringRes
        public static final int time_picker_00_label = 2131231334;
        @StringRes
        public static final int time_picker_30_label = 2131231335;
        @StringRes
        public static final int time_picker_ampm_label = 2131231336;
        @StringRes
        public static final int time_picker_time_seperator = 2131231337;
        @StringRes
        public static final int time_placeholder = 2131231338;
        @StringRes
        public static final int time_separator = 2131231339;
        @StringRes
        public static final int time_spent = 2131231340;
        @StringRes
        public static final int time_this_month = 2131231341;
        @StringRes
        public static final int time_this_week = 2131231342;
        @StringRes
        public static final int time_this_workweek = 2131231343;
        @StringRes
        public static final int time_today = 2131231344;
        @StringRes
        public static final int time_tomorrow = 2131231345;
        @StringRes
        public static final int timezone_inconsistent = 2131231346;
        @StringRes
        public static final int tip_for_free_account = 2131231347;
        @StringRes
        public static final int tip_for_pro_account = 2131231348;
        @StringRes
        public static final int title = 2131231349;
        @StringRes
        public static final int title_length_limit = 2131231350;
        @StringRes
        public static final int title_popup = 2131231351;
        @StringRes
        public static final int title_required = 2131231352;
        @StringRes
        public static final int to_as_send_formatter = 2131231353;
        @StringRes
        public static final int to_as_send_with_colon = 2131231354;
        @StringRes
        public static final int today = 2131231355;
        @StringRes
        public static final int tomorrow = 2131231356;
        @StringRes
        public static final int total = 2131231357;
        @StringRes
        public static final int trash = 2131231358;
        @StringRes
        public static final int trash_goal_have_not_dead_projects_or_tasks_msg = 2131231359;
        @StringRes
        public static final int trash_project_have_not_dead_tasks = 2131231360;
        @StringRes
        public static final int tue = 2131231361;
        @StringRes
        public static final int tue_widget = 2131231362;
        @StringRes
        public static final int tuesday = 2131231363;
        @StringRes
        public static final int twitter = 2131231364;
        @StringRes
        public static final int unable_to_add_yourself_as_a_contact = 2131231365;
        @StringRes
        public static final int uncompleted = 2131231366;
        @StringRes
        public static final int undo = 2131231367;
        @StringRes
        public static final int unit_day = 2131231368;
        @StringRes
        public static final int unit_month = 2131231369;
        @StringRes
        public static final int unit_week = 2131231370;
        @StringRes
        public static final int unit_year = 2131231371;
        @StringRes
        public static final int unknown_contact = 2131231372;
        @StringRes
        public static final int unlink = 2131231373;
        @StringRes
        public static final int unlink_evernote_account = 2131231374;
        @StringRes
        public static final int unlink_evernote_alert = 2131231375;
        @StringRes
        public static final int unlink_evernote_failed_msg = 2131231376;
        @StringRes
        public static final int unset = 2131231377;
        @StringRes
        public static final int untagged = 2131231378;
        @StringRes
        public static final int until = 2131231379;
        @StringRes
        public static final int until_formatter = 2131231380;
        @StringRes
        public static final int untrash = 2131231381;
        @StringRes
        public static final int update_now = 2131231382;
        @StringRes
        public static final int upgrade_to_pro = 2131231383;
        @StringRes
        public static final int username = 2131231384;
        @StringRes
        public static final int username_or_email = 2131231385;
        @StringRes
        public static final int username_taken = 2131231386;
        @StringRes
        public static final int version = 2131231387;
        @StringRes
        public static final int version_too_old_msg = 2131231388;
        @StringRes
        public static final int version_too_old_title = 2131231389;
        @StringRes
        public static final int vibrate = 2131231390;
        @StringRes
        public static final int view = 2131231391;
        @StringRes
        public static final int view_comments = 2131231392;
        @StringRes
        public static final int view_details = 2131231393;
        @StringRes
        public static final int view_task = 2131231394;
        @StringRes
        public static final int view_tasks = 2131231395;
        @StringRes
        public static final int waiting = 2131231396;
        @StringRes
        public static final int waiting_format = 2131231397;
        @StringRes
        public static final int wed = 2131231398;
        @StringRes
        public static final int wed_widget = 2131231399;
        @StringRes
        public static final int wednesday = 2131231400;
        @StringRes
        public static final int week_first = 2131231401;
        @StringRes
        public static final int week_fouth = 2131231402;
        @StringRes
        public static final int week_last = 2131231403;
        @StringRes
        public static final int week_second = 2131231404;
        @StringRes
        public static final int week_starts_on = 2131231405;
        @StringRes
        public static final int week_third = 2131231406;
        @StringRes
        public static final int weekday = 2131231407;
        @StringRes
        public static final int weekdays = 2131231408;
        @StringRes
        public static final int weekly = 2131231409;
        @StringRes
        public static final int weekly_formatter = 2131231410;
        @StringRes
        public static final int weeklys_formatter = 2131231411;
        @StringRes
        public static final int welcome_to = 2131231412;
        @StringRes
        public static final int white = 2131231413;
        @StringRes
        public static final int whole_week = 2131231414;
        @StringRes
        public static final int widget_badge = 2131231415;
        @StringRes
        public static final int widget_large = 2131231416;
        @StringRes
        public static final int widget_medium = 2131231417;
        @StringRes
        public static final int widget_small = 2131231418;
        @StringRes
        public static final int widget_style = 2131231419;
        @StringRes
        public static final int working_hours = 2131231420;
        @StringRes
        public static final int write_a_review_in_google_play = 2131231421;
        @StringRes
        public static final int yearly = 2131231422;
        @StringRes
        public static final int yearly_formatter = 2131231423;
        @StringRes
        public static final int yearlys_formatter = 2131231424;
        @StringRes
        public static final int yesterday = 2131231425;
        @StringRes
        public static final int yinxiangbiji = 2131231426;
        @StringRes
        public static final int your_email = 2131231427;
    }
}
