/*
 * Groups Android resource ids into eight nested classes, integer, id, string, drawable, color,
 * dimen, bool and attr, each holding only annotated int fields and no methods. Nothing here reads
 * or resolves a resource: a value does its job only when handed to an Android API that takes an id
 * of the matching kind, such as a Resources getter or a view lookup. Each field carries a support
 * annotation naming its kind, which lets lint flag an id from one nested class passed where
 * another kind is expected. The classes share no state and need no call order, and values appear
 * in both decimal and hex with no difference to the compiler.
 */
package im.doit.doitim;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource ids as static final int fields, so each one is a compile-time constant. That lets
 * them appear where Java requires constants, such as annotation arguments and switch case labels.
 * It also means javac copies the number into every class that reads it, so a class compiled
 * against an older value keeps that value until it is recompiled.
 *
 * Holds view ids as compile-time constants. Every field is static final and set to an int literal,
 * so javac copies the value into each class that reads it. Changing a value here does not reach
 * callers already compiled; they must be rebuilt. The values must also match the ids the resource
 * table hands out at run time, or lookups by these ids find nothing.
 *
 * Holds resource ids as static final int constants with literal values. That makes them
 * compile-time constants, so they can be used in annotation arguments and switch case labels. It
 * also means javac copies each value into every class that reads it, so a changed value only takes
 * effect in callers that are recompiled.
 *
 * Holds drawable resource IDs as static final int fields initialized with literals, so each is a
 * compile-time constant. That lets them appear where Java demands a constant, such as annotation
 * arguments or switch case labels. Because javac inlines such constants into every class that
 * reads them, a changed value takes effect in a caller only after that caller is recompiled.
 *
 * Holds resource ids as static final int constants, grouped by resource type in the nested classes
 * color, dimen and drawable. Callers write R2.color.Divider and so on, so renaming a nested class
 * or a field breaks every reference to it. Each value is a compile-time constant. Java copies it
 * into each class that reads it when that class is compiled, so a changed value reaches a caller
 * only after the caller is recompiled. Because the values are constant expressions, they can be
 * used where Java demands one, such as annotation arguments and switch case labels.
 *
 * Every field is a static final int initialised with a literal, so it is a compile-time constant.
 * Java copies the value into each class that reads it, so a change here reaches already compiled
 * callers only after they are rebuilt. Being constant, these IDs may also appear in annotation
 * arguments and switch case labels, where a non-final field would not compile.
 */
public final class R2 {
    /**
     * Integer resource ids. Written in decimal, they run from 2131492864 to 2131492894, which is
     * 0x7f0c0000 to 0x7f0c001e: 31 values for 31 fields, with no gap and no repeat. A field is not
     * the integer itself. The number behind it comes from Resources.getInteger(id), so
     * ACCOUNT_TEXT_LENGTH is 2131492865 in code whatever the resource holds.
     */
    public static final class integer {
        /**
         * The three upper-case names take entries 1 to 3 (2131492865 to 2131492867), ahead of
         * every lower-case name. Values here rise in character-code order of the names, and
         * upper-case letters sort below both underscore and lower case. Entry 0 belongs to
         * design_snackbar_text_max_lines, declared much further down.
         */
        @IntegerRes
        public static final int ACCOUNT_TEXT_LENGTH = 2131492865;
        @IntegerRes
        public static final int EMAIL_TEXT_LENGTH = 2131492866;
        @IntegerRes
        public static final int MAX_TEXT_LENGTH = 2131492867;
        /**
         * 2131492868 is entry 4. Underscore sorts after upper case and before lower case, so this
         * name lands between MAX_TEXT_LENGTH (entry 3) and abc_config_activityDefaultDur (entry
         * 5).
         */
        @IntegerRes
        public static final int __leak_canary_max_stored_leaks = 2131492868;
        /**
         * activityDefaultDur (2131492869) and activityShortDur (2131492870) differ by one only
         * because their names sort next to each other. The ids say nothing about which duration is
         * longer; only the resolved integers show that.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492869;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492870;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131492871;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131492872;
        /**
         * Passing this constant straight to a method that expects the integer itself, without
         * resolving it first, still compiles because both are int, but it hands over 2131492873.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492873;
        /**
         * The contact_ limits take four consecutive entries in name order: email 2131492874, name
         * 2131492875, notes 2131492876, phone 2131492877. Their relative values follow spelling,
         * not the sizes of the limits or the order a form shows the fields.
         */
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
         * This is the one integer id out of name order. 2131492864 (0x7f0c0000, entry 0) is one
         * below ACCOUNT_TEXT_LENGTH, yet it is declared between context_name_max_length (entry 14)
         * and feedback_content_max_length (entry 15). Code that treated declaration order as value
         * order would go wrong at this field.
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
        /**
         * hide_password_duration 2131492883 and show_password_duration 2131492889 are six apart,
         * with the pro_ and project_ ids between them, so a fixed offset does not lead from one to
         * the other.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131492883;
        /**
         * The pro_ limits (2131492884 to 2131492886) are ids separate from goal_note_max_length
         * 2131492882, project_note_max_length 2131492888 and task_note_max_length 2131492894. Each
         * resolves to its own integer, so changing one resource leaves the others as they were.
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
        /**
         * Entry 26, at 2131492890. The string status_bar_notification_info_overflow shares its
         * prefix but is 2131230740, in a different type, so neither value can stand in for the
         * other.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492890;
        @IntegerRes
        public static final int subtask_max_length = 2131492891;
        @IntegerRes
        public static final int tag_name_max_length = 2131492892;
        @IntegerRes
        public static final int task_name_max_length = 2131492893;
        /**
         * 2131492894 is entry 30 and the highest integer id here. task_name_max_length sits just
         * below it at 2131492893 only because the names sort that way.
         */
        @IntegerRes
        public static final int task_note_max_length = 2131492894;
    }

    /**
     * View id constants. The class writes them in decimal up to decor_content_parent and in hex
     * from there on, but both halves share one range: 2131623936 is exactly 0x7f0e0000, so
     * deadline's 2131624284 is 0x7f0e015c. An id only names a view. findViewById returns null when
     * the inflated layout holds no view with that id.
     */
    public static final class id {
        /**
         * The seven __leak_canary_ ids fill 2131624023 to 2131624029 (entries 0x57 to 0x5d), but
         * not in the listed order. display_leak_list is lowest, followed by display_leak_failure,
         * action, row_text, row_time, row_connector and row_more. The declarations follow the
         * names; the values do not.
         */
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
        /**
         * action0 is 2131624228 (0x7f0e0124). action_container, action_image and action_text sit
         * just below it at 2131624225 to 2131624227, and cancel_action follows at 2131624229. The
         * digit suffix does not put it next to the action_bar or action_menu ids.
         */
        @IdRes
        public static final int action0 = 2131624228;
        @IdRes
        public static final int action_bar = 2131624065;
        /**
         * The lowest id in the class, 2131623936 = 0x7f0e0000. Entries 0x00 to 0x1b form one run
         * in name order, from this field through action_bar_spinner, app_bar_layout, card_view,
         * home, recycler_view and toolbar to view_offset_helper at 0x7f0e001b. In the listing
         * these ids are scattered among all the others.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131623936;
        @IdRes
        public static final int action_bar_container = 2131624064;
        /**
         * The action-bar ids follow an order of their own: action_bar_root 2131624060,
         * action_mode_bar_stub 2131624061, action_mode_bar 2131624062, action_bar_container
         * 2131624064, action_bar 2131624065, action_context_bar 2131624066. Neither alphabetical
         * order nor listing position predicts these values.
         */
        @IdRes
        public static final int action_bar_root = 2131624060;
        @IdRes
        public static final int action_bar_spinner = 2131623937;
        /**
         * action_bar_title 2131624030 (0x5e) is below action_bar_subtitle 2131624031 (0x5f),
         * though the listing puts subtitle first. action_mode_close_button 2131624032 and
         * activity_chooser_view_content 2131624033 continue the run up to expand_activities_button
         * at 0x7f0e0062.
         */
        @IdRes
        public static final int action_bar_subtitle = 2131624031;
        @IdRes
        public static final int action_bar_title = 2131624030;
        /**
         * action_box 2131624402, action_project 2131624403, action_me 2131624404 and
         * action_edit_mode 2131624405 are four consecutive ids, 0x7f0e01d2 to 0x7f0e01d5. They are
         * the highest in the class, just above masked at 0x7f0e01d1.
         */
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
        /**
         * add is 2131623979, entry 0x2b, far below add_btn 2131624120 (0xb8) and add_subtask
         * 2131624248 (0x138). A shared name prefix says nothing about how close the ids are.
         */
        @IdRes
        public static final int add = 2131623979;
        @IdRes
        public static final int add_btn = 2131624120;
        @IdRes
        public static final int add_subtask = 2131624248;
        @IdRes
        public static final int alertTitle = 2131624053;
        /**
         * all 2131624003 (0x43) and clickRemove 2131624004 (0x44) are adjacent, and so are always
         * 2131624014 (0x4e) and collapseActionView 2131624015 (0x4f). Neighbouring values here
         * pair ids whose names have nothing in common.
         */
        @IdRes
        public static final int all = 2131624003;
        @IdRes
        public static final int allday = 2131624326;
        @IdRes
        public static final int always = 2131624014;
        @IdRes
        public static final int app_bar_layout = 2131623940;
        /**
         * auto through top form a dense block above 0x7f0e0000: auto 0x32, bottom 0x33, center
         * 0x34, center_horizontal 0x35, center_vertical 0x36, end 0x37, fill_vertical 0x38, left
         * 0x39, right 0x3a, start 0x3b, top 0x3c. The early ones are written in decimal; bottom,
         * for example, is 2131623987.
         */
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
        /**
         * birthday 2131624259 (0x143) falls between block_1 2131624255 (0x13f) and block_2
         * 2131624260 (0x144), so the block_ ids are not consecutive. block_4 is 2131624308
         * (0x174).
         */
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
        /**
         * The five priority buttons rise None 2131624249, Low 2131624250, Medium 2131624251, High
         * 2131624252, then Delete 2131624253, the reverse of their alphabetical listing. Any
         * comparison or subtraction between these ids yields numbers tied to that value order and
         * to nothing else.
         */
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
        /**
         * btns_wrap 2131624110 (0xae) sits next to body 2131624109 (0xad). positive_btn
         * 0x7f0e00af, snooze_btn 0x7f0e00b0 and negative_btn 0x7f0e00b1 follow, so this stretch is
         * written half in decimal and half in hex.
         */
        @IdRes
        public static final int btns_wrap = 2131624110;
        /**
         * buttonPanel 2131624040 (0x68), contentPanel 2131624043 (0x6b), customPanel 2131624049
         * (0x71) and topPanel 0x7f0e0073 are distinct ids despite the shared Panel suffix.
         * parentPanel, at 0x7f0e006a, sits between buttonPanel and contentPanel.
         */
        @IdRes
        public static final int buttonPanel = 2131624040;
        /**
         * The button_ ids interleave with wrapper_ and label_ ids: button_attachment 0xd3,
         * button_send 0xd4, wrapper_messages 0xd5, label_last_updated 0xd6,
         * wrapper_messages_buttons 0xd7, button_add_response 0xd8, button_refresh 0xd9. In
         * decimal, button_add_response is 2131624152, which is 0x7f0e00d8.
         */
        @IdRes
        public static final int button_add_response = 2131624152;
        @IdRes
        public static final int button_attachment = 2131624147;
        /**
         * button_login 2131624157 (0xdd) sits between input_password 0x7f0e00dc and view_header
         * 0x7f0e00de. button_update 2131624161 (0xe1) sits between label_version 0x7f0e00e0 and
         * web_update_details 0x7f0e00e2. Each decimal value here has hex neighbours further down
         * the class.
         */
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
        /**
         * card_view 2131623941 is entry 5 of the low run that starts at 0x7f0e0000. It has no link
         * in value to card attributes such as cardElevation at 0x7f0100b2, which belong to a
         * different resource type.
         */
        @IdRes
        public static final int card_view = 2131623941;
        /**
         * The calendar grid ids follow a stride of five per index N. cell_N is 2131624363 + 5N
         * (0x7f0e01ab + 5N), and week_N, day_N, withtask_N and selected_N sit at +1, +2, +3 and
         * +4. For N = 3: cell_3 2131624378, week_3 0x7f0e01bb, day_3 2131624380, withtask_3
         * 0x7f0e01bd, selected_3 0x7f0e01be. The stride holds for N from 0 to 6 as written, but
         * nothing enforces it.
         */
        @IdRes
        public static final int cell_0 = 2131624363;
        /**
         * cell_1 2131624368 is 0x7f0e01b0, five above cell_0. Between them lie week_0 0x1ac, day_0
         * 0x1ad, withtask_0 0x1ae and selected_0 0x1af.
         */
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
        /**
         * cell_6 2131624393 (0x7f0e01c9) opens the last column. week_6 0x1ca, day_6 2131624395
         * (0x1cb), withtask_6 0x1cc and selected_6 0x1cd follow, and week_bottom_divider comes
         * next at 0x7f0e01ce.
         */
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
        /**
         * current_month 2131624173 is 0x7f0e00ed, inside a run of hex ids: pre_year_btn 0xeb,
         * pre_month_btn 0xec, current_month 0xed, next_month_btn 0xee, next_year_btn 0xef, then
         * week_bar 0xf0 and row_0 to row_5 at 0xf1 to 0xf6. today_btn 0xe8, tomorrow_btn 0xe9 and
         * next_week_btn 0xea come just before.
         */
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
        /**
         * date_cell 2131624184 is 0x7f0e00f8. bottom_divider 2131624183 (0xf7) lies between it and
         * row_5 (0xf6), and unset_wrap 0xf9 and unset_btn 0xfa follow.
         */
        @IdRes
        public static final int date_cell = 2131624184;
        /**
         * date_format 2131624339 (0x7f0e0193) sits just below time_format 0x194, week_starts_on
         * 0x195, working_hours 0x196 and formats 0x197. mmddyyyy 0x198, ddmmyyyy 2131624345
         * (0x199), yyyymmdd 0x19a, hour_time_24 0x19b and hour_time_12 0x19c continue the run.
         */
        @IdRes
        public static final int date_format = 2131624339;
        @IdRes
        public static final int datepicker_topbar_btns = 2131624167;
        /**
         * dayOfWeek 2131624358 (0x1a6) has no link to the day_N grid ids. It sits just below
         * yearAndMonth at 0x7f0e01a7.
         */
        @IdRes
        public static final int dayOfWeek = 2131624358;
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
        /**
         * deadline 2131624284 is 0x7f0e015c, one below project_context_wrap at 0x7f0e015d. The
         * decimal and hex literals meet in value order even though the listing splits them by
         * notation.
         */
        @IdRes
        public static final int deadline = 2131624284;
        /**
         * The first hex literal in the class. 0x7f0e007f is 2131624063, which fills the hole
         * between action_mode_bar (2131624062) and action_bar_container (2131624064). The two
         * notations interleave in value, so reading either half alone cannot rule out a clash.
         */
        @IdRes
        public static final int decor_content_parent = 0x7f0e007f;
        @IdRes
        public static final int default_activity_button = 0x7f0e0064;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0e009f;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0e00a6;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0e00a5;
        @IdRes
        public static final int design_menu_item_text = 0x7f0e00a4;
        @IdRes
        public static final int design_navigation_view = 0x7f0e00a3;
        /**
         * These ids form a run: listMode 0x1c, normal 0x1d, tabMode 0x1e, disableHome 0x1f,
         * homeAsUp 0x20, none 0x21, showCustom 0x22, showHome 0x23, showTitle 0x24, useLogo 0x25.
         * The first three break name order relative to the rest.
         */
        @IdRes
        public static final int disableHome = 0x7f0e001f;
        @IdRes
        public static final int divider_count = 0x7f0e00c6;
        @IdRes
        public static final int dl_left = 0x7f0e00c7;
        @IdRes
        public static final int down_btn = 0x7f0e0110;
        @IdRes
        public static final int down_date_btn = 0x7f0e00bd;
        @IdRes
        public static final int down_day_of_week_btn = 0x7f0e00c4;
        @IdRes
        public static final int down_week_btn = 0x7f0e00c0;
        @IdRes
        public static final int edit_more = 0x7f0e018c;
        /**
         * edit_query 0x83 starts the search run: search_bar 0x84, search_badge 0x85, search_button
         * 0x86, search_edit_frame 0x87, search_mag_icon 0x88, search_plate 0x89, search_src_text
         * 0x8a, search_close_btn 0x8b, submit_area 0x8c, search_go_btn 0x8d, search_voice_btn
         * 0x8e, select_dialog_listview 0x8f. search_close_btn sits above search_src_text even
         * though its name sorts earlier.
         */
        @IdRes
        public static final int edit_query = 0x7f0e0083;
        /**
         * email 0x7f0e0146 and email_til 0x7f0e0154 are 14 apart, while account_til 2131624311
         * (0x177) and account 2131624312 (0x178) are adjacent. Pairing a field with its _til id by
         * a fixed offset therefore fails for one pair or the other.
         */
        @IdRes
        public static final int email = 0x7f0e0146;
        @IdRes
        public static final int email_til = 0x7f0e0154;
        /**
         * end 0x7f0e0037 and start 0x7f0e003b are four apart, with fill_vertical, left and right
         * between them. end_btn_wrap 0x10b, end_padder 0x136 and end_time 0x11e share the prefix
         * but have no link to end.
         */
        @IdRes
        public static final int end = 0x7f0e0037;
        @IdRes
        public static final int end_btn_wrap = 0x7f0e010b;
        @IdRes
        public static final int end_padder = 0x7f0e0136;
        @IdRes
        public static final int end_time = 0x7f0e011e;
        /**
         * enterAlways 0x26, enterAlwaysCollapsed 0x27, exitUntilCollapsed 0x28, scroll 0x29 and
         * snap 0x2a are consecutive, and add follows at 2131623979 (0x2b).
         */
        @IdRes
        public static final int enterAlways = 0x7f0e0026;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0e0027;
        /**
         * errorView 0x15a follows login_btn 0x159, with international_cb 0x157 and
         * mainland_china_cb 0x158 just before. Camel case or underscores in a name make no
         * difference to where its value falls.
         */
        @IdRes
        public static final int errorView = 0x7f0e015a;
        @IdRes
        public static final int evernote_list = 0x7f0e0181;
        @IdRes
        public static final int evernote_wrap = 0x7f0e0180;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0e0028;
        @IdRes
        public static final int expand_activities_button = 0x7f0e0062;
        @IdRes
        public static final int expanded_menu = 0x7f0e0077;
        @IdRes
        public static final int fab = 0x7f0e0093;
        @IdRes
        public static final int feedback = 0x7f0e0176;
        @IdRes
        public static final int fill = 0x7f0e0041;
        @IdRes
        public static final int fill_horizontal = 0x7f0e0042;
        /**
         * fill_vertical 0x38 lies nine below fill at 0x41 and fill_horizontal at 0x42. left,
         * right, start, top, parallax, pin and the two clip ids separate them, so siblings sharing
         * a prefix are not neighbours here.
         */
        @IdRes
        public static final int fill_vertical = 0x7f0e0038;
        @IdRes
        public static final int fixed = 0x7f0e0053;
        @IdRes
        public static final int flat_button = 0x7f0e0049;
        @IdRes
        public static final int flingRemove = 0x7f0e0045;
        @IdRes
        public static final int formats = 0x7f0e0197;
        /**
         * The weekday ids run Monday first: monday 0x14a, tuesday 0x14b, wednesday 0x14c, thursday
         * 0x14d, friday 0x14e, saturday 0x14f, sunday 0x150. java.util.Calendar numbers SUNDAY as
         * 1 and MONDAY as 2, so monday + (day - Calendar.MONDAY) maps SUNDAY to 0x149, which is
         * remind_times. A day lookup must list each constant.
         */
        @IdRes
        public static final int friday = 0x7f0e014e;
        @IdRes
        public static final int gcal_sync = 0x7f0e016f;
        @IdRes
        public static final int gender = 0x7f0e0142;
        /**
         * goalItem 0x151 and goal_title 0x152 follow sunday 0x150 directly. projectItem is 0x15b
         * and taskContextItem 0x190, so the ids ending in Item are spread out.
         */
        @IdRes
        public static final int goalItem = 0x7f0e0151;
        @IdRes
        public static final int goal_title = 0x7f0e0152;
        @IdRes
        public static final int group_count = 0x7f0e0104;
        @IdRes
        public static final int group_name = 0x7f0e0103;
        @IdRes
        public static final int groups = 0x7f0e019d;
        /**
         * home is 0x7f0e0007 and homeAsUp 0x7f0e0020. R2.id.home is this package's own id and is
         * not equal to android.R.id.home, the id the platform reports for the action bar's home
         * button.
         */
        @IdRes
        public static final int home = 0x7f0e0007;
        @IdRes
        public static final int homeAsUp = 0x7f0e0020;
        /**
         * hour_time_12 0x19c is one above hour_time_24 0x19b. The listing puts hour_time_12 first,
         * but the values put hour_time_24 first.
         */
        @IdRes
        public static final int hour_time_12 = 0x7f0e019c;
        @IdRes
        public static final int hour_time_24 = 0x7f0e019b;
        @IdRes
        public static final int hpb_layer_bitmap = 0x7f0e0008;
        @IdRes
        public static final int icon = 0x7f0e0066;
        @IdRes
        public static final int icon_group = 0x7f0e0130;
        @IdRes
        public static final int icon_pop_reminder = 0x7f0e00aa;
        @IdRes
        public static final int icon_smartadd_input_wrap = 0x7f0e0096;
        @IdRes
        public static final int ifRoom = 0x7f0e0050;
        @IdRes
        public static final int image = 0x7f0e0063;
        /**
         * main_layout 0x90, navigator_container 0x91, bottom_navigation 2131624082 (0x92), fab
         * 0x93, pager 0x94, indicator 0x95, icon_smartadd_input_wrap 0x96 and smart_add_btn 0x97
         * are consecutive, mixing both notations.
         */
        @IdRes
        public static final int indicator = 0x7f0e0095;
        @IdRes
        public static final int info = 0x7f0e012d;
        /**
         * The input_ ids run name 0xce, email 0xcf, subject 0xd0, message 0xd1, after
         * label_message 0xcb, wrapper_feedback_scroll 0xcc and wrapper_feedback 0xcd.
         * input_password sits elsewhere, at 0xdc.
         */
        @IdRes
        public static final int input_email = 0x7f0e00cf;
        @IdRes
        public static final int input_message = 0x7f0e00d1;
        @IdRes
        public static final int input_name = 0x7f0e00ce;
        @IdRes
        public static final int input_password = 0x7f0e00dc;
        @IdRes
        public static final int input_subject = 0x7f0e00d0;
        @IdRes
        public static final int international_cb = 0x7f0e0157;
        @IdRes
        public static final int italic = 0x7f0e0056;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0e0009;
        @IdRes
        public static final int item_wrap = 0x7f0e01cf;
        @IdRes
        public static final int iv_main = 0x7f0e00c8;
        /**
         * label 0xfc sits between notes 0xfb and content 2131624189 (0xfd), with switch_btn at
         * 0xfe. content is also the name of an attribute, so that one needs its nested class
         * spelled out.
         */
        @IdRes
        public static final int label = 0x7f0e00fc;
        @IdRes
        public static final int label_author = 0x7f0e00e3;
        @IdRes
        public static final int label_date = 0x7f0e00e4;
        @IdRes
        public static final int label_last_updated = 0x7f0e00d6;
        @IdRes
        public static final int label_message = 0x7f0e00cb;
        @IdRes
        public static final int label_text = 0x7f0e00e5;
        @IdRes
        public static final int label_title = 0x7f0e00df;
        @IdRes
        public static final int label_version = 0x7f0e00e0;
        /**
         * largeLabel 0x9d is one above smallLabel 0x9c. section_header 0x9b and msg 0x9a lie
         * below, and touch_outside 0x9e, design_bottom_sheet 0x9f, snackbar_text 0xa0 and
         * snackbar_action 0xa1 lie above.
         */
        @IdRes
        public static final int largeLabel = 0x7f0e009d;
        @IdRes
        public static final int left = 0x7f0e0039;
        /**
         * line1 0x132, text2 0x133, line3 0x134 and text 0x135 are consecutive, so the numeric
         * order mixes the two name families. right_icon is 0x131 and icon_group 0x130, just below.
         */
        @IdRes
        public static final int line1 = 0x7f0e0132;
        @IdRes
        public static final int line3 = 0x7f0e0134;
        @IdRes
        public static final int listMode = 0x7f0e001c;
        /**
         * listView 0x166 and list_view 0xb3 are two distinct ids that differ only in spelling. A
         * view declared with one is not found by looking up the other, and findViewById returns
         * null.
         */
        @IdRes
        public static final int listView = 0x7f0e0166;
        @IdRes
        public static final int list_attachments = 0x7f0e00e6;
        @IdRes
        public static final int list_feedback_messages = 0x7f0e00da;
        @IdRes
        public static final int list_item = 0x7f0e0065;
        @IdRes
        public static final int list_view = 0x7f0e00b3;
        @IdRes
        public static final int login_btn = 0x7f0e0159;
        @IdRes
        public static final int logout = 0x7f0e0147;
        @IdRes
        public static final int lv_left_menu = 0x7f0e00c9;
        @IdRes
        public static final int main_layout = 0x7f0e0090;
        @IdRes
        public static final int mainland_china_cb = 0x7f0e0158;
        @IdRes
        public static final int masked = 0x7f0e01d1;
        @IdRes
        public static final int media_actions = 0x7f0e0127;
        @IdRes
        public static final int middle = 0x7f0e004d;
        @IdRes
        public static final int mini = 0x7f0e004b;
        @IdRes
        public static final int mmddyyyy = 0x7f0e0198;
        @IdRes
        public static final int monday = 0x7f0e014a;
        @IdRes
        public static final int monthly_date = 0x7f0e00bb;
        @IdRes
        public static final int monthly_date_wrap = 0x7f0e00ba;
        @IdRes
        public static final int monthly_day_of_week = 0x7f0e00c2;
        @IdRes
        public static final int monthly_mode = 0x7f0e00b9;
        @IdRes
        public static final int monthly_week = 0x7f0e00c1;
        @IdRes
        public static final int monthly_week_wrap = 0x7f0e00be;
        @IdRes
        public static final int msg = 0x7f0e009a;
        /**
         * multiply 0x2c, screen 0x2d, src_atop 0x2e, src_in 0x2f, src_over 0x30 and wrap_content
         * 0x31 are consecutive, ending just below auto at 2131623986 (0x32).
         */
        @IdRes
        public static final int multiply = 0x7f0e002c;
        @IdRes
        public static final int my_avatar = 0x7f0e0140;
        @IdRes
        public static final int name = 0x7f0e00b4;
        @IdRes
        public static final int navigation_header_container = 0x7f0e00a2;
        @IdRes
        public static final int navigator_container = 0x7f0e0091;
        @IdRes
        public static final int negative_btn = 0x7f0e00b1;
        @IdRes
        public static final int never = 0x7f0e0051;
        @IdRes
        public static final int next = 0x7f0e01a9;
        /**
         * next_btn 0x10d is one above pre_btn 0x10c. reminder_time 0x10e, up_btn 0x10f, down_btn
         * 0x110 and reminder_unit 0x111 follow, so this up_btn and down_btn are separate from the
         * up_date_btn family.
         */
        @IdRes
        public static final int next_btn = 0x7f0e010d;
        /**
         * The start_ and end_ ids sit together: start_btn_wrap 0x118, pre_start_btn 0x119,
         * next_start_btn 0x11a, time_wrap 0x11b, start_time 0x11c, end_time 0x11e, pre_end_btn
         * 0x11f, next_end_btn 0x120. The start buttons come before start_time but the end buttons
         * after end_time, so one offset does not serve both.
         */
        @IdRes
        public static final int next_end_btn = 0x7f0e0120;
        @IdRes
        public static final int next_month_btn = 0x7f0e00ee;
        @IdRes
        public static final int next_start_btn = 0x7f0e011a;
        @IdRes
        public static final int next_week_btn = 0x7f0e00ea;
        @IdRes
        public static final int next_year_btn = 0x7f0e00ef;
        @IdRes
        public static final int nickname = 0x7f0e0141;
        @IdRes
        public static final int none = 0x7f0e0021;
        @IdRes
        public static final int normal = 0x7f0e001d;
        @IdRes
        public static final int notes = 0x7f0e00fb;
        /**
         * The notification ids run from 0x124 to 0x135: action0, cancel_action,
         * status_bar_latest_event_content, media_actions, action_divider (2131624232, 0x128),
         * notification_main_column_container, notification_main_column, right_side, chronometer,
         * info, notification_background, actions (2131624239, 0x12f), icon_group, right_icon,
         * line1, text2, line3, text. Decimal and hex entries alternate within it.
         */
        @IdRes
        public static final int notification_background = 0x7f0e012e;
        @IdRes
        public static final int notification_main_column = 0x7f0e012a;
        @IdRes
        public static final int notification_main_column_container = 0x7f0e0129;
        @IdRes
        public static final int numbers_key = 0x7f0e000a;
        @IdRes
        public static final int ok_btn = 0x7f0e00b7;
        @IdRes
        public static final int onDown = 0x7f0e0046;
        @IdRes
        public static final int onLongPress = 0x7f0e0047;
        @IdRes
        public static final int onMove = 0x7f0e0048;
        @IdRes
        public static final int open_smartadd_switch = 0x7f0e0170;
        @IdRes
        public static final int options = 0x7f0e0099;
        @IdRes
        public static final int pad_button = 0x7f0e004a;
        @IdRes
        public static final int pager = 0x7f0e0094;
        @IdRes
        public static final int parallax = 0x7f0e003d;
        @IdRes
        public static final int parentPanel = 0x7f0e006a;
        @IdRes
        public static final int password = 0x7f0e0156;
        @IdRes
        public static final int password_til = 0x7f0e0155;
        @IdRes
        public static final int pin = 0x7f0e003e;
        /**
         * positive_btn 0xaf, snooze_btn 0xb0 and negative_btn 0xb1 are consecutive, so snooze_btn
         * lies between the other two. cancel_btn 2131624118 (0xb6) and ok_btn 0xb7 are a separate
         * pair.
         */
        @IdRes
        public static final int positive_btn = 0x7f0e00af;
        @IdRes
        public static final int pre = 0x7f0e01a8;
        @IdRes
        public static final int pre_btn = 0x7f0e010c;
        @IdRes
        public static final int pre_end_btn = 0x7f0e011f;
        @IdRes
        public static final int pre_month_btn = 0x7f0e00ec;
        @IdRes
        public static final int pre_start_btn = 0x7f0e0119;
        @IdRes
        public static final int pre_year_btn = 0x7f0e00eb;
        /**
         * priority_wrap 0x184 and priority 0x185 are adjacent with the wrap first, and so are
         * repeat_reminder_wrap 0x189 and repeat 0x18a. project 0x187 and tags 0x188 lie between
         * the two pairs.
         */
        @IdRes
        public static final int priority = 0x7f0e0185;
        @IdRes
        public static final int priority_wrap = 0x7f0e0184;
        @IdRes
        public static final int privacy_policy = 0x7f0e017c;
        @IdRes
        public static final int pro_expires_on = 0x7f0e016b;
        @IdRes
        public static final int progress_circular = 0x7f0e000b;
        @IdRes
        public static final int progress_horizontal = 0x7f0e000c;
        @IdRes
        public static final int project = 0x7f0e0187;
        @IdRes
        public static final int projectItem = 0x7f0e015b;
        @IdRes
        public static final int project_context_wrap = 0x7f0e015d;
        @IdRes
        public static final int radio = 0x7f0e007a;
        /**
         * recycler_view 0xd belongs to the low run and is a different id from list_view, listView,
         * scroll_view and scrollView.
         */
        @IdRes
        public static final int recycler_view = 0x7f0e000d;
        /**
         * refresh_layout 0x192 and swipe_refresh_layout 0x14 are separate ids. The second belongs
         * to the low run that begins at 0x7f0e0000.
         */
        @IdRes
        public static final int refresh_layout = 0x7f0e0192;
        @IdRes
        public static final int remind_me_on_weekends = 0x7f0e0164;
        /**
         * remind_switch 0x148 and remind_times 0x149 sit just before monday 0x14a.
         * reminder_settings 0x173, reminder_time 0x10e and reminder_unit 0x111 are spread
         * elsewhere.
         */
        @IdRes
        public static final int remind_switch = 0x7f0e0148;
        @IdRes
        public static final int remind_times = 0x7f0e0149;
        @IdRes
        public static final int reminder = 0x7f0e018b;
        /**
         * reminder_ringtone 0x15f, reminder_snooze_time 0x160 and reminder_is_show_in_notification
         * 0x161 are consecutive. remind_me_on_weekends comes at 0x164, followed by vibrate 0x165
         * and listView 0x166.
         */
        @IdRes
        public static final int reminder_is_show_in_notification = 0x7f0e0161;
        @IdRes
        public static final int reminder_ringtone = 0x7f0e015f;
        @IdRes
        public static final int reminder_settings = 0x7f0e0173;
        @IdRes
        public static final int reminder_snooze_time = 0x7f0e0160;
        @IdRes
        public static final int reminder_time = 0x7f0e010e;
        @IdRes
        public static final int reminder_unit = 0x7f0e0111;
        @IdRes
        public static final int renew_btn = 0x7f0e016c;
        @IdRes
        public static final int repeat = 0x7f0e018a;
        @IdRes
        public static final int repeat_reminder_wrap = 0x7f0e0189;
        @IdRes
        public static final int right = 0x7f0e003a;
        @IdRes
        public static final int right_icon = 0x7f0e0131;
        @IdRes
        public static final int right_side = 0x7f0e012b;
        @IdRes
        public static final int rlayout = 0x7f0e01a2;
        @IdRes
        public static final int round_border = 0x7f0e0117;
        /**
         * row_0 to row_5 are 0xf1 to 0xf6, one apart, so row_N = 0x7f0e00f1 + N holds for N from 0
         * to 5. The cell_N grid uses a stride of five instead.
         */
        @IdRes
        public static final int row_0 = 0x7f0e00f1;
        @IdRes
        public static final int row_1 = 0x7f0e00f2;
        @IdRes
        public static final int row_2 = 0x7f0e00f3;
        @IdRes
        public static final int row_3 = 0x7f0e00f4;
        @IdRes
        public static final int row_4 = 0x7f0e00f5;
        @IdRes
        public static final int row_5 = 0x7f0e00f6;
        @IdRes
        public static final int saturday = 0x7f0e014f;
        @IdRes
        public static final int save_btn = 0x7f0e0109;
        @IdRes
        public static final int screen = 0x7f0e002d;
        @IdRes
        public static final int scroll = 0x7f0e0029;
        /**
         * The ids run scrollIndicatorUp 0x6c, scrollView 0x6d, textSpacerNoTitle 0x6e,
         * textSpacerNoButtons 0x6f, scrollIndicatorDown 0x70. The two indicators straddle the
         * scroll view and spacers, so their values are not adjacent.
         */
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0e0070;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0e006c;
        @IdRes
        public static final int scrollView = 0x7f0e006d;
        /**
         * scroll_view 0xb5 and scrollView 0x6d are distinct ids, 72 apart, split the same way as
         * list_view and listView.
         */
        @IdRes
        public static final int scroll_view = 0x7f0e00b5;
        @IdRes
        public static final int scrollable = 0x7f0e0054;
        @IdRes
        public static final int search_badge = 0x7f0e0085;
        @IdRes
        public static final int search_bar = 0x7f0e0084;
        @IdRes
        public static final int search_button = 0x7f0e0086;
        @IdRes
        public static final int search_close_btn = 0x7f0e008b;
        @IdRes
        public static final int search_edit_frame = 0x7f0e0087;
        @IdRes
        public static final int search_go_btn = 0x7f0e008d;
        @IdRes
        public static final int search_mag_icon = 0x7f0e0088;
        @IdRes
        public static final int search_plate = 0x7f0e0089;
        @IdRes
        public static final int search_src_text = 0x7f0e008a;
        @IdRes
        public static final int search_voice_btn = 0x7f0e008e;
        @IdRes
        public static final int section_header = 0x7f0e009b;
        @IdRes
        public static final int select_dialog_listview = 0x7f0e008f;
        /**
         * selected_N = 0x7f0e01af + 5N, the last of each group of five. selected_0 (0x1af) is
         * followed by cell_1, 2131624368 (0x1b0), which starts the next column.
         */
        @IdRes
        public static final int selected_0 = 0x7f0e01af;
        @IdRes
        public static final int selected_1 = 0x7f0e01b4;
        @IdRes
        public static final int selected_2 = 0x7f0e01b9;
        @IdRes
        public static final int selected_3 = 0x7f0e01be;
        @IdRes
        public static final int selected_4 = 0x7f0e01c3;
        @IdRes
        public static final int selected_5 = 0x7f0e01c8;
        @IdRes
        public static final int selected_6 = 0x7f0e01cd;
        /**
         * sender_wrap 0x17d, sender_name 0x17e and sender_avatar 0x17f are consecutive in that
         * order, with privacy_policy 0x17c right before.
         */
        @IdRes
        public static final int sender_avatar = 0x7f0e017f;
        @IdRes
        public static final int sender_name = 0x7f0e017e;
        @IdRes
        public static final int sender_wrap = 0x7f0e017d;
        @IdRes
        public static final int server = 0x7f0e016d;
        @IdRes
        public static final int shortcut = 0x7f0e0079;
        @IdRes
        public static final int showCustom = 0x7f0e0022;
        @IdRes
        public static final int showHome = 0x7f0e0023;
        @IdRes
        public static final int showTitle = 0x7f0e0024;
        /**
         * sign_up_ll 0x179 comes before sign_up_btn 0x17a, and terms_of_service 0x17b and
         * privacy_policy 0x17c follow. account 2131624312 (0x178) sits just below.
         */
        @IdRes
        public static final int sign_up_btn = 0x7f0e017a;
        @IdRes
        public static final int sign_up_ll = 0x7f0e0179;
        /**
         * smContentView 0xe and the four smMenuView ids 0xf to 0x12 are consecutive in the low
         * run, with Bottom, Left, Right and Top in name order.
         */
        @IdRes
        public static final int smContentView = 0x7f0e000e;
        @IdRes
        public static final int smMenuViewBottom = 0x7f0e000f;
        @IdRes
        public static final int smMenuViewLeft = 0x7f0e0010;
        @IdRes
        public static final int smMenuViewRight = 0x7f0e0011;
        @IdRes
        public static final int smMenuViewTop = 0x7f0e0012;
        @IdRes
        public static final int smallLabel = 0x7f0e009c;
        @IdRes
        public static final int smart_add_btn = 0x7f0e0097;
        @IdRes
        public static final int sml = 0x7f0e00ca;
        @IdRes
        public static final int snackbar_action = 0x7f0e00a1;
        @IdRes
        public static final int snackbar_text = 0x7f0e00a0;
        @IdRes
        public static final int snap = 0x7f0e002a;
        @IdRes
        public static final int snooze_btn = 0x7f0e00b0;
        @IdRes
        public static final int spacer = 0x7f0e0069;
        @IdRes
        public static final int split_action_bar = 0x7f0e0013;
        @IdRes
        public static final int src_atop = 0x7f0e002e;
        @IdRes
        public static final int src_in = 0x7f0e002f;
        @IdRes
        public static final int src_over = 0x7f0e0030;
        @IdRes
        public static final int start = 0x7f0e003b;
        @IdRes
        public static final int start_btn_wrap = 0x7f0e0118;
        @IdRes
        public static final int start_time = 0x7f0e011c;
        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0e0126;
        @IdRes
        public static final int submenuarrow = 0x7f0e007b;
        @IdRes
        public static final int submit_area = 0x7f0e008c;
        @IdRes
        public static final int subtask_add_wrap = 0x7f0e0137;
        /**
         * subtask_item_wrap 0x105, subtask_complete_btn 0x106, subtask_delete_btn 0x107 and
         * subtask_edit_title 0x108 are consecutive, followed by save_btn 0x109, time 0x10a and
         * end_btn_wrap 0x10b. group_name 0x103 and group_count 0x104 come just before.
         */
        @IdRes
        public static final int subtask_complete_btn = 0x7f0e0106;
        @IdRes
        public static final int subtask_delete_btn = 0x7f0e0107;
        @IdRes
        public static final int subtask_edit_title = 0x7f0e0108;
        @IdRes
        public static final int subtask_item_wrap = 0x7f0e0105;
        @IdRes
        public static final int subtask_list = 0x7f0e0183;
        @IdRes
        public static final int subtask_wrap = 0x7f0e0182;
        /**
         * sunday 0x150 is the last of the weekday run. A string named sunday also exists at
         * 2131231301 (0x7f080245). Handing R2.id.sunday to getString, or R2.string.sunday to
         * findViewById, looks up a different kind of resource.
         */
        @IdRes
        public static final int sunday = 0x7f0e0150;
        @IdRes
        public static final int swipe_refresh_layout = 0x7f0e0014;
        @IdRes
        public static final int switch_btn = 0x7f0e00fe;
        @IdRes
        public static final int tabMode = 0x7f0e001e;
        /**
         * tags 0x188 and the string tags (2131231310) share a name but have different values. If
         * both are imported statically, the bare name tags is ambiguous and will not compile, so
         * it must be qualified.
         */
        @IdRes
        public static final int tags = 0x7f0e0188;
        @IdRes
        public static final int taskContextItem = 0x7f0e0190;
        /**
         * task_mailbox 0x16e sits between server 0x16d and gcal_sync 0x16f. The string of the same
         * name is 2131231314, a different value and a different type.
         */
        @IdRes
        public static final int task_mailbox = 0x7f0e016e;
        @IdRes
        public static final int task_title = 0x7f0e00ac;
        @IdRes
        public static final int taskcontext_title = 0x7f0e0191;
        @IdRes
        public static final int terms_of_service = 0x7f0e017b;
        @IdRes
        public static final int text = 0x7f0e0135;
        @IdRes
        public static final int text2 = 0x7f0e0133;
        @IdRes
        public static final int textSpacerNoButtons = 0x7f0e006f;
        @IdRes
        public static final int textSpacerNoTitle = 0x7f0e006e;
        @IdRes
        public static final int text_headline = 0x7f0e00db;
        @IdRes
        public static final int text_input_password_toggle = 0x7f0e00a7;
        /**
         * text_size 0x19e follows groups 0x19d and comes before widget_wrap 0x1a1, rlayout 0x1a2
         * and txtAddName 0x1a3. The string text_size (2131231322) is a different resource.
         */
        @IdRes
        public static final int text_size = 0x7f0e019e;
        @IdRes
        public static final int textinput_counter = 0x7f0e0015;
        @IdRes
        public static final int textinput_error = 0x7f0e0016;
        @IdRes
        public static final int thursday = 0x7f0e014d;
        @IdRes
        public static final int time = 0x7f0e010a;
        @IdRes
        public static final int time_format = 0x7f0e0194;
        @IdRes
        public static final int time_wrap = 0x7f0e011b;
        /**
         * The run here is expand_activities_button 0x62, image 0x63, default_activity_button 0x64,
         * list_item 0x65, icon 0x66, title 0x67. The string title is 2131231349, which is
         * 0x7f080275.
         */
        @IdRes
        public static final int title = 0x7f0e0067;
        @IdRes
        public static final int titleDividerNoCustom = 0x7f0e0076;
        @IdRes
        public static final int title_notes_wrap = 0x7f0e0153;
        @IdRes
        public static final int title_template = 0x7f0e0074;
        @IdRes
        public static final int title_wrap = 0x7f0e00a9;
        @IdRes
        public static final int today_btn = 0x7f0e00e8;
        @IdRes
        public static final int tomorrow_btn = 0x7f0e00e9;
        /**
         * toolbar 0x17 sits in the low run between textinput_error 0x16 and
         * transition_current_scene 0x18, nowhere near action_bar at 2131624065.
         */
        @IdRes
        public static final int toolbar = 0x7f0e0017;
        @IdRes
        public static final int top = 0x7f0e003c;
        @IdRes
        public static final int topPanel = 0x7f0e0073;
        @IdRes
        public static final int topbar_bottom_divider = 0x7f0e01aa;
        @IdRes
        public static final int touch_outside = 0x7f0e009e;
        @IdRes
        public static final int transition_current_scene = 0x7f0e0018;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0e0019;
        @IdRes
        public static final int tuesday = 0x7f0e014b;
        /**
         * txtAddName 0x1a3 and txtCount 0x1a5 are two apart. dayOfWeek 2131624358 (0x1a6) and
         * yearAndMonth 0x1a7 follow just after.
         */
        @IdRes
        public static final int txtAddName = 0x7f0e01a3;
        @IdRes
        public static final int txtCount = 0x7f0e01a5;
        @IdRes
        public static final int unit = 0x7f0e0113;
        @IdRes
        public static final int unset_btn = 0x7f0e00fa;
        @IdRes
        public static final int unset_wrap = 0x7f0e00f9;
        @IdRes
        public static final int until_btn = 0x7f0e0114;
        @IdRes
        public static final int up = 0x7f0e001a;
        @IdRes
        public static final int up_btn = 0x7f0e010f;
        @IdRes
        public static final int up_date_btn = 0x7f0e00bc;
        @IdRes
        public static final int up_day_of_week_btn = 0x7f0e00c3;
        @IdRes
        public static final int up_week_btn = 0x7f0e00bf;
        /**
         * upgrade_magicstick 0x167 and upgrade_to_pro 0x169 are view ids. The drawable
         * icon_upgrade_magicstick (0x7f02019e) and the string upgrade_to_pro (2131231383) are
         * other resources with other values.
         */
        @IdRes
        public static final int upgrade_magicstick = 0x7f0e0167;
        @IdRes
        public static final int upgrade_to_pro = 0x7f0e0169;
        @IdRes
        public static final int useLogo = 0x7f0e0025;
        @IdRes
        public static final int username = 0x7f0e0145;
        @IdRes
        public static final int vibrate = 0x7f0e0165;
        @IdRes
        public static final int view_header = 0x7f0e00de;
        @IdRes
        public static final int view_offset_helper = 0x7f0e001b;
        /**
         * visible 0x1d0 and masked 0x1d1 follow item_wrap 0x1cf, just above the calendar grid.
         * Only the four decimal action_ ids at 0x1d2 to 0x1d5 are higher.
         */
        @IdRes
        public static final int visible = 0x7f0e01d0;
        @IdRes
        public static final int web_update_details = 0x7f0e00e2;
        @IdRes
        public static final int wednesday = 0x7f0e014c;
        /**
         * week_N = 0x7f0e01ac + 5N, so week_0 (0x1ac) is one above cell_0 (0x1ab). It has no link
         * to week_bar 0xf0, week_starts_on 0x195 or the string ids week_first and week_second.
         */
        @IdRes
        public static final int week_0 = 0x7f0e01ac;
        @IdRes
        public static final int week_1 = 0x7f0e01b1;
        @IdRes
        public static final int week_2 = 0x7f0e01b6;
        @IdRes
        public static final int week_3 = 0x7f0e01bb;
        @IdRes
        public static final int week_4 = 0x7f0e01c0;
        @IdRes
        public static final int week_5 = 0x7f0e01c5;
        @IdRes
        public static final int week_6 = 0x7f0e01ca;
        @IdRes
        public static final int week_bar = 0x7f0e00f0;
        @IdRes
        public static final int week_bottom_divider = 0x7f0e01ce;
        /**
         * week_starts_on 0x195 is a view id. The string week_starts_on, 2131231405, is a separate
         * resource.
         */
        @IdRes
        public static final int week_starts_on = 0x7f0e0195;
        @IdRes
        public static final int weekly_day_of_week_wrap = 0x7f0e00c5;
        @IdRes
        public static final int widget_style = 0x7f0e0172;
        @IdRes
        public static final int widget_wrap = 0x7f0e01a1;
        @IdRes
        public static final int withText = 0x7f0e0052;
        /**
         * withtask_N = 0x7f0e01ae + 5N, so withtask_6 (0x1cc) is one below selected_6 (0x1cd). A
         * loop over N can rely on this only while each of the five id families keeps its slot from
         * +0 to +4.
         */
        @IdRes
        public static final int withtask_0 = 0x7f0e01ae;
        @IdRes
        public static final int withtask_1 = 0x7f0e01b3;
        @IdRes
        public static final int withtask_2 = 0x7f0e01b8;
        @IdRes
        public static final int withtask_3 = 0x7f0e01bd;
        @IdRes
        public static final int withtask_4 = 0x7f0e01c2;
        @IdRes
        public static final int withtask_5 = 0x7f0e01c7;
        @IdRes
        public static final int withtask_6 = 0x7f0e01cc;
        @IdRes
        public static final int working_hours = 0x7f0e0196;
        /**
         * wrap_content 0x31 is a view id like the others here. It is not
         * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, and the two are not interchangeable.
         */
        @IdRes
        public static final int wrap_content = 0x7f0e0031;
        /**
         * wrap_layout 0x7f0e00a8 begins a run with title_wrap 0xa9, icon_pop_reminder 0xaa and
         * task_title 0xac. text_input_password_toggle 0xa7 sits just below it.
         */
        @IdRes
        public static final int wrap_layout = 0x7f0e00a8;

        /**
         * wrapper_attachments 0xd2 follows input_message 0xd1 and comes before button_attachment
         * 2131624147 (0xd3).
         */
        @IdRes
        public static final int wrapper_attachments = 0x7f0e00d2;

        /**
         * wrapper_feedback_scroll 0xcc is one below wrapper_feedback 0xcd, so its value comes
         * first even though its name sorts later.
         */
        @IdRes
        public static final int wrapper_feedback = 0x7f0e00cd;

        @IdRes
        public static final int wrapper_feedback_scroll = 0x7f0e00cc;

        /**
         * wrapper_messages 0xd5 and wrapper_messages_buttons 0xd7 are separated by
         * label_last_updated 0xd6.
         */
        @IdRes
        public static final int wrapper_messages = 0x7f0e00d5;

        @IdRes
        public static final int wrapper_messages_buttons = 0x7f0e00d7;

        /**
         * yearAndMonth 0x1a7, pre 0x1a8, next 0x1a9 and topbar_bottom_divider 0x1aa come just
         * before the grid that starts at cell_0 (0x1ab). This pre and next are not the pre_btn and
         * next_btn pair at 0x10c and 0x10d.
         */
        @IdRes
        public static final int yearAndMonth = 0x7f0e01a7;

        /**
         * yyyymmdd 0x19a is the last of the three date-order ids, after mmddyyyy 0x198 and
         * ddmmyyyy 2131624345 (0x199).
         */
        @IdRes
        public static final int yyyymmdd = 0x7f0e019a;
    }

    /**
     * String resource ids, all in decimal. Subtracting 2131230720, which is 0x7f080000, gives the
     * entry: sign_in_with_google_auth_failed 2131231270 is 0x7f080226 and your_email 2131231427 is
     * 0x7f0802c3. Every field but one fills that 158-value span exactly once, in name order. The
     * text comes from Resources.getString(id), or getString(id, args) when the text holds format
     * specifiers.
     */
    public static final class string {
        /**
         * sign_in_with_google_auth_failed 2131231270 and sign_in_with_google_dialog_title
         * 2131231271 are adjacent only because of name order.
         */
        @StringRes
        public static final int sign_in_with_google_auth_failed = 2131231270;
        @StringRes
        public static final int sign_in_with_google_dialog_title = 2131231271;
        /**
         * sign_up 2131231272 sorts before sign_up_free_declare 2131231273 because a name that is a
         * prefix of another comes first. The view id sign_up_btn (0x7f0e017a) is a separate
         * resource.
         */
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
        /**
         * The smartadd_ strings take 2131231275 to 2131231285: click_to_cancel_tip, three
         * smartadd_empty_ ids, msg_on_bar and six smartadd_success_ ids. The values follow
         * spelling, so the success variants run inactive_project, inbox, next, scheduled, today,
         * tomorrow, whatever way code chooses among them.
         */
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
        /**
         * snooze 2131231286, snooze_time 2131231287 and snooze_time_tips 2131231288 are adjacent.
         * task_snooze is far away, at 2131231315.
         */
        @StringRes
        public static final int snooze_time = 2131231287;
        @StringRes
        public static final int snooze_time_tips = 2131231288;
        @StringRes
        public static final int someday = 2131231289;
        @StringRes
        public static final int sort = 2131231290;
        /**
         * The _with_colon strings are separate resources from their plain counterparts. start_time
         * 2131231293 and start_time_with_colon 2131231294 are adjacent, and tags_with_colon
         * 2131231311 directly follows tags 2131231310.
         */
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
         * The one string id outside the contiguous run. 2131230740 is 0x7f080014, entry 20, while
         * its listing neighbours statistics 2131231295 and status_with_colon 2131231296 are
         * consecutive with each other. Counting fields between two names across this line gives
         * one more than the difference of their values.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131230740;
        @StringRes
        public static final int status_with_colon = 2131231296;
        @StringRes
        public static final int sub_repeater_task_cannot_set_repeater_msg = 2131231297;
        @StringRes
        public static final int succeeded = 2131231298;
        /**
         * sun 2131231299, sun_widget 2131231300 and sunday 2131231301 are consecutive; underscore
         * sorts before lower-case d, so sun_widget lands between the short and the full name. thu,
         * tue and wed follow the same three-step pattern from 2131231324, 2131231361 and
         * 2131231398.
         */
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
        /**
         * tag 2131231307, tag_exist 2131231308, tag_filter 2131231309 and tags 2131231310 are
         * consecutive. The plural comes after every tag_ name because underscore sorts before s.
         */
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
        /**
         * time_format 2131231329 is a string id, while the view id time_format is 0x7f0e0194. A
         * case label written as R2.string.time_format in a switch over view ids would never match.
         */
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
        /**
         * time_picker_00_label 2131231334 and time_picker_30_label 2131231335 are adjacent ids.
         * The digits are part of the names and play no role in the values.
         */
        @StringRes
        public static final int time_picker_00_label = 2131231334;
        @StringRes
        public static final int time_picker_30_label = 2131231335;
        @StringRes
        public static final int time_picker_ampm_label = 2131231336;
        /**
         * time_picker_time_seperator 2131231337 and time_separator 2131231339 are two different
         * strings, spelled differently, with time_placeholder 2131231338 between them. The
         * spelling used decides which resource is read.
         */
        @StringRes
        public static final int time_picker_time_seperator = 2131231337;
        @StringRes
        public static final int time_placeholder = 2131231338;
        @StringRes
        public static final int time_separator = 2131231339;
        @StringRes
        public static final int time_spent = 2131231340;
        /**
         * The time_ range names sort by next or this, then month, week, workweek. time_next_month
         * 2131231331, time_next_week 2131231332 and time_next_workweek 2131231333 are followed ten
         * entries later by time_this_month 2131231341, time_this_week 2131231342 and
         * time_this_workweek 2131231343. The gap of ten comes from the names sorted in between,
         * not from any rule.
         */
        @StringRes
        public static final int time_this_month = 2131231341;
        @StringRes
        public static final int time_this_week = 2131231342;
        @StringRes
        public static final int time_this_workweek = 2131231343;
        /**
         * time_today 2131231344 and time_tomorrow 2131231345 are separate from today 2131231355
         * and tomorrow 2131231356. Two separate strings can hold different text for what reads as
         * the same word.
         */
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
        /**
         * title 2131231349 is 0x7f080275, while the view id title is 0x7f0e0067.
         * title_length_limit 2131231350, title_popup 2131231351 and title_required 2131231352
         * follow.
         */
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
        /**
         * unit_day 2131231368, unit_month 2131231369, unit_week 2131231370 and unit_year
         * 2131231371 are in alphabetical order, so week comes after month. An array ordered by
         * unit length has to list them as day, week, month, year explicitly.
         */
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
        /**
         * unset 2131231377, untagged 2131231378, until 2131231379, until_formatter 2131231380 and
         * untrash 2131231381 are consecutive. The view ids unset_btn and until_btn (0x7f0e00fa,
         * 0x7f0e0114) are separate resources.
         */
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
        /**
         * username 2131231384, username_or_email 2131231385 and username_taken 2131231386 are
         * consecutive. The view id username (0x7f0e0145) has the same name but a different value
         * and type.
         */
        @StringRes
        public static final int username = 2131231384;
        @StringRes
        public static final int username_or_email = 2131231385;
        @StringRes
        public static final int username_taken = 2131231386;
        @StringRes
        public static final int version = 2131231387;
        /**
         * version_too_old_msg 2131231388 sorts before version_too_old_title 2131231389 because m
         * comes before t. Both follow version 2131231387.
         */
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
        /**
         * The ordinal week strings are in name order, not counting order: week_first 2131231401,
         * week_fouth 2131231402, week_last 2131231403, week_second 2131231404, week_starts_on
         * 2131231405, week_third 2131231406. week_second is three above week_first, not one, so
         * the ids cannot be indexed by ordinal.
         */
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
        /**
         * weekday 2131231407 and weekdays 2131231408 are separate strings, one apart.
         */
        @StringRes
        public static final int weekday = 2131231407;
        @StringRes
        public static final int weekdays = 2131231408;
        @StringRes
        public static final int weekly = 2131231409;
        /**
         * weekly 2131231409, weekly_formatter 2131231410 and weeklys_formatter 2131231411 are
         * three resources. The same shape repeats with yearly 2131231422, yearly_formatter
         * 2131231423 and yearlys_formatter 2131231424.
         */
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
        /**
         * widget_badge, widget_large, widget_medium and widget_small run from 2131231415 to
         * 2131231418 in name order, which puts large before medium before small. widget_style
         * follows at 2131231419.
         */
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
        /**
         * your_email 2131231427 (0x7f0802c3) is the highest string id here, 157 above
         * sign_in_with_google_auth_failed. With 158 fields in the run, that leaves no gap.
         */
        @StringRes
        public static final int your_email = 2131231427;
    }

    /**
     * Every drawable id here shares the high half 0x7f02, while every view id below shares 0x7f0e.
     * In Android's package/type/entry id layout, the high byte is the package and the next byte is
     * the resource type. Passing a value from this class where the other kind is expected still
     * compiles as an int, but the lookup finds nothing or the wrong resource.
     *
     * The nested class is lowercase so references read R2.drawable.name, the same shape as
     * R.drawable.name. Every value shares the top bytes 0x7f02, and only the low 16 bits differ
     * between entries. Each value has to equal the ID the build gives the drawable of the same
     * name, or a lookup returns a different image or finds none.
     *
     * Drawable resource ids. Within this class they happen to run without gaps, from 0x7f0201d7 up
     * to 0x7f0201ea, which is 20 fields. That is not a rule, and code must not count on the next
     * field being one higher.
     */
    public static final class drawable {
        /**
         * 0x7f020000 is entry 0 of the drawable type. Here two leading underscores sort before any
         * lower-case letter, so these three ids come ahead of the abc_ run that starts at
         * 0x7f020003. In the integer class the upper-case names came before
         * __leak_canary_max_stored_leaks instead.
         */
        @DrawableRes
        public static final int __leak_canary_icon = 0x7f020000;

        @DrawableRes
        public static final int __leak_canary_notification = 0x7f020001;

        @DrawableRes
        public static final int __leak_canary_toast_background = 0x7f020002;

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020003;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f020004;

        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f020005;

        @DrawableRes
        public static final int abc_btn_check_material = 0x7f020006;

        /**
         * The zero-padded suffixes 000 and 015 sort correctly as text, so
         * abc_btn_check_to_on_mtrl_000 (0x7f020007) comes before _015 (0x7f020008). The unpadded
         * scheduled numbers further down do not sort that way.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020007;

        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020008;

        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f020009;

        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f02000a;

        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f02000b;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000c;

        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000d;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000e;

        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000f;

        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f020010;

        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f020011;

        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f020012;

        @DrawableRes
        public static final int abc_control_background_material = 0x7f020013;

        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f020014;

        @DrawableRes
        public static final int abc_edit_text_material = 0x7f020015;

        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f020016;

        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020017;

        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f020018;

        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020019;

        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f02001a;

        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001b;

        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001c;

        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f02001d;

        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001e;

        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001f;

        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020020;

        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f020021;

        /**
         * The size suffixes sort as text: 16dp 0x22, 36dp 0x23, 48dp 0x24. The half variants
         * follow at 0x25 to 0x27 because black_ sorts before half_.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f020022;

        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f020023;

        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f020024;

        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f020025;

        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f020026;

        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f020027;

        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f020028;

        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f020029;

        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f02002a;

        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f02002b;

        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f02002c;

        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f02002d;

        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f02002e;

        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f02002f;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020030;

        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f020031;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020032;

        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f020033;

        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f020034;

        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f020035;

        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020036;

        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f020037;

        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f020038;

        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f020039;

        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f02003a;

        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003b;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003c;

        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003d;

        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003e;

        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003f;

        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f020040;

        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f020041;

        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f020042;

        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f020043;

        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f020044;

        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f020045;

        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f020046;

        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f020047;

        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020048;

        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f020049;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f02004a;

        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f02004b;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004c;

        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004d;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004e;

        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004f;

        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f020050;

        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f020051;

        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020052;

        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020053;

        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f020054;

        @DrawableRes
        public static final int abc_vector_test = 0x7f020055;

        /**
         * account_edittext_bg 0x56 is followed by _error 0x57, _focused 0x58 and _normal 0x59. The
         * state variants come after the base name in alphabetical order, not in any order of
         * states.
         */
        @DrawableRes
        public static final int account_edittext_bg = 0x7f020056;

        @DrawableRes
        public static final int account_edittext_bg_error = 0x7f020057;

        @DrawableRes
        public static final int account_edittext_bg_focused = 0x7f020058;

        @DrawableRes
        public static final int account_edittext_bg_normal = 0x7f020059;

        @DrawableRes
        public static final int actionbar_selectable_item_bg = 0x7f02005a;

        /**
         * avd_hide_password 0x7f02005b and avd_show_password 0x7f02005c are adjacent in the main
         * run. Their _1 to _3 companions sit far above it, at 0x7f0201ed to 0x7f0201ef and
         * 0x7f0201f0 to 0x7f0201f2, past widget_listview_scrollbar 0x7f0201ea.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f02005b;

        /**
         * 0x7f0201ed is 402 above avd_hide_password. Together with notification_template_icon_bg
         * (0x7f0201eb) and notification_template_icon_low_bg (0x7f0201ec), eight values lie above
         * the alphabetical run, so the largest drawable id is not on the last field listed.
         */
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0201ed;

        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0201ee;

        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0201ef;

        @DrawableRes
        public static final int avd_show_password = 0x7f02005c;

        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0201f0;

        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0201f1;

        /**
         * 0x7f0201f2 is the highest drawable id in the class. A range check that used
         * widget_listview_scrollbar as its upper bound would exclude this id and the seven other
         * values above the run.
         */
        @DrawableRes
        public static final int avd_show_password_3 = 0x7f0201f2;

        @DrawableRes
        public static final int background_hd = 0x7f02005d;

        @DrawableRes
        public static final int bar_selector_style = 0x7f02005e;

        @DrawableRes
        public static final int bg_detailpage_trill = 0x7f02005f;

        @DrawableRes
        public static final int bg_disabled_button = 0x7f020060;

        @DrawableRes
        public static final int bg_primary_color_button = 0x7f020061;

        @DrawableRes
        public static final int bg_primary_color_button_normal = 0x7f020062;

        @DrawableRes
        public static final int bg_reminderpop = 0x7f020063;

        @DrawableRes
        public static final int bg_selectable_item = 0x7f020064;

        @DrawableRes
        public static final int bg_spinner_default = 0x7f020065;

        @DrawableRes
        public static final int bg_timepicker_datesel = 0x7f020066;

        @DrawableRes
        public static final int bg_toolbar_spinner = 0x7f020067;

        @DrawableRes
        public static final int bnv_background = 0x7f020068;

        @DrawableRes
        public static final int bottom_shadow = 0x7f020069;

        /**
         * The btmbar_ ids, 0x6a to 0x72, are drawables separate from the icon_btmbar_ ori and sel
         * pairs. btmbar_inbox 0x7f02006f and icon_btmbar_inbox_ori 0x7f0200c1, for example, share
         * a word but not a value.
         */
        @DrawableRes
        public static final int btmbar_calendar = 0x7f02006a;

        @DrawableRes
        public static final int btmbar_context = 0x7f02006b;

        @DrawableRes
        public static final int btmbar_contexts = 0x7f02006c;

        @DrawableRes
        public static final int btmbar_filters = 0x7f02006d;

        @DrawableRes
        public static final int btmbar_goals = 0x7f02006e;

        @DrawableRes
        public static final int btmbar_inbox = 0x7f02006f;

        @DrawableRes
        public static final int btmbar_me = 0x7f020070;

        @DrawableRes
        public static final int btmbar_projects = 0x7f020071;

        @DrawableRes
        public static final int btmbar_today = 0x7f020072;

        @DrawableRes
        public static final int btn_settings_widgetstyle_handle = 0x7f020073;

        /**
         * btn_taskbar_checkbox_checked 0x74 comes before btn_taskbar_checkbox_ori 0x75, while the
         * choice pair runs ori 0x76 then sel 0x77. checked sorts before ori, and ori before sel.
         */
        @DrawableRes
        public static final int btn_taskbar_checkbox_checked = 0x7f020074;

        @DrawableRes
        public static final int btn_taskbar_checkbox_ori = 0x7f020075;

        @DrawableRes
        public static final int btn_taskbar_choice_ori = 0x7f020076;

        @DrawableRes
        public static final int btn_taskbar_choice_sel = 0x7f020077;

        /**
         * btn_toggle_handle 0x78 and btn_toggle_handle_disabled 0x79 are followed by
         * btn_toggle_track 0x7a with _off 0x7b, _off_disabled 0x7c, _on 0x7d and _on_disabled
         * 0x7e. off comes before on by spelling.
         */
        @DrawableRes
        public static final int btn_toggle_handle = 0x7f020078;

        @DrawableRes
        public static final int btn_toggle_handle_disabled = 0x7f020079;

        @DrawableRes
        public static final int btn_toggle_track = 0x7f02007a;

        @DrawableRes
        public static final int btn_toggle_track_off = 0x7f02007b;

        @DrawableRes
        public static final int btn_toggle_track_off_disabled = 0x7f02007c;

        @DrawableRes
        public static final int btn_toggle_track_on = 0x7f02007d;

        @DrawableRes
        public static final int btn_toggle_track_on_disabled = 0x7f02007e;

        @DrawableRes
        public static final int circle_badge = 0x7f02007f;

        @DrawableRes
        public static final int clickable_normal_bg = 0x7f020080;

        @DrawableRes
        public static final int complete_checkbox = 0x7f020081;

        @DrawableRes
        public static final int custom_button_background = 0x7f020082;

        /**
         * datepicker_next_month_btn 0x84, next_year 0x85, pre_month 0x86 and pre_year 0x87 put
         * next_ before pre_ by name. The matching view ids put pre_year_btn (0x7f0e00eb) before
         * next_month_btn (0x7f0e00ee).
         */
        @DrawableRes
        public static final int datepicker_date_cell_bg = 0x7f020083;

        @DrawableRes
        public static final int datepicker_next_month_btn = 0x7f020084;

        @DrawableRes
        public static final int datepicker_next_year_btn = 0x7f020085;

        @DrawableRes
        public static final int datepicker_pre_month_btn = 0x7f020086;

        @DrawableRes
        public static final int datepicker_pre_year_btn = 0x7f020087;

        /**
         * Each cell background has a base, a _normal and a _sel variant: with_right_line_bg at
         * 0x88 to 0x8a and without_right_line_bg at 0x8b to 0x8d. with_ sorts before without
         * because underscore comes before o.
         */
        @DrawableRes
        public static final int day_of_week_cell_with_right_line_bg = 0x7f020088;

        @DrawableRes
        public static final int day_of_week_cell_with_right_line_bg_normal = 0x7f020089;

        @DrawableRes
        public static final int day_of_week_cell_with_right_line_bg_sel = 0x7f02008a;

        @DrawableRes
        public static final int day_of_week_cell_without_right_line_bg = 0x7f02008b;

        @DrawableRes
        public static final int day_of_week_cell_without_right_line_bg_normal = 0x7f02008c;

        @DrawableRes
        public static final int day_of_week_cell_without_right_line_bg_sel = 0x7f02008d;

        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f02008e;

        @DrawableRes
        public static final int design_fab_background = 0x7f02008f;

        @DrawableRes
        public static final int design_ic_visibility = 0x7f020090;

        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f020091;

        @DrawableRes
        public static final int design_password_eye = 0x7f020092;

        @DrawableRes
        public static final int design_snackbar_background = 0x7f020093;

        @DrawableRes
        public static final int detail_item_bottom_line_with_padding_left = 0x7f020094;

        @DrawableRes
        public static final int detailpage_diseditable_bg = 0x7f020095;

        @DrawableRes
        public static final int dialog_bg = 0x7f020096;

        @DrawableRes
        public static final int dialog_btns_wrap_bg = 0x7f020097;

        /**
         * The drawable divider_count (0x7f020098) and the view id divider_count (0x7f0e00c6) share
         * only a name. setBackgroundResource takes the drawable one and findViewById the view one;
         * swapping them still compiles but finds the wrong thing.
         */
        @DrawableRes
        public static final int divider_count = 0x7f020098;

        @DrawableRes
        public static final int dotted = 0x7f020099;

        @DrawableRes
        public static final int edit_text = 0x7f02009a;

        @DrawableRes
        public static final int floating_pencil = 0x7f02009b;

        @DrawableRes
        public static final int floating_states = 0x7f02009c;

        @DrawableRes
        public static final int header_shadow = 0x7f02009d;

        @DrawableRes
        public static final int hockeyapp_btn_background = 0x7f02009e;

        @DrawableRes
        public static final int ic_add_white_24dp = 0x7f02009f;

        @DrawableRes
        public static final int ic_alarm_holo_dark = 0x7f0200a0;

        @DrawableRes
        public static final int ic_arrow = 0x7f0200a1;

        @DrawableRes
        public static final int ic_arrow_back_white_24dp = 0x7f0200a2;

        @DrawableRes
        public static final int ic_arrow_down_white = 0x7f0200a3;

        @DrawableRes
        public static final int ic_arrow_to_right = 0x7f0200a4;

        @DrawableRes
        public static final int ic_chevron_left_white_36dp = 0x7f0200a5;

        @DrawableRes
        public static final int ic_clear_24dp = 0x7f0200a6;

        @DrawableRes
        public static final int ic_close_white = 0x7f0200a7;

        @DrawableRes
        public static final int ic_create_white_24dp = 0x7f0200a8;

        @DrawableRes
        public static final int ic_done_white_24dp = 0x7f0200a9;

        @DrawableRes
        public static final int ic_maillist_mailbox_inbox = 0x7f0200aa;

        @DrawableRes
        public static final int ic_more_horiz_white_24dp = 0x7f0200ab;

        @DrawableRes
        public static final int ic_more_vert_white_24dp = 0x7f0200ac;

        /**
         * The icon_attributesetting_ ids run 0xad to 0xb3, each base name followed by its suffixed
         * variants: reminder, reminder_noreminder, repeat, repeat_blank, repeat_never, tags_notag,
         * tags_tag.
         */
        @DrawableRes
        public static final int icon_attributesetting_reminder = 0x7f0200ad;

        @DrawableRes
        public static final int icon_attributesetting_reminder_noreminder = 0x7f0200ae;

        @DrawableRes
        public static final int icon_attributesetting_repeat = 0x7f0200af;

        @DrawableRes
        public static final int icon_attributesetting_repeat_blank = 0x7f0200b0;

        @DrawableRes
        public static final int icon_attributesetting_repeat_never = 0x7f0200b1;

        @DrawableRes
        public static final int icon_attributesetting_tags_notag = 0x7f0200b2;

        @DrawableRes
        public static final int icon_attributesetting_tags_tag = 0x7f0200b3;

        /**
         * icon_btmbar_arrows 0xb4 opens the icon_btmbar_ run. Most names come as ori and sel
         * pairs, but the singles converttoproject 0xbb, doitnow 0xbc, moveto 0xc5 and notnow 0xc8
         * shift the parity: icon_btmbar_inbox_ori is odd (0xc1) while icon_btmbar_next_ori is even
         * (0xc6).
         */
        @DrawableRes
        public static final int icon_btmbar_arrows = 0x7f0200b4;

        @DrawableRes
        public static final int icon_btmbar_calendar_ori = 0x7f0200b5;

        @DrawableRes
        public static final int icon_btmbar_calendar_sel = 0x7f0200b6;

        @DrawableRes
        public static final int icon_btmbar_completed_ori = 0x7f0200b7;

        @DrawableRes
        public static final int icon_btmbar_completed_sel = 0x7f0200b8;

        @DrawableRes
        public static final int icon_btmbar_contexts_ori = 0x7f0200b9;

        @DrawableRes
        public static final int icon_btmbar_contexts_sel = 0x7f0200ba;

        @DrawableRes
        public static final int icon_btmbar_converttoproject = 0x7f0200bb;

        @DrawableRes
        public static final int icon_btmbar_doitnow = 0x7f0200bc;

        @DrawableRes
        public static final int icon_btmbar_filters_ori = 0x7f0200bd;

        @DrawableRes
        public static final int icon_btmbar_filters_sel = 0x7f0200be;

        @DrawableRes
        public static final int icon_btmbar_goals_ori = 0x7f0200bf;

        @DrawableRes
        public static final int icon_btmbar_goals_sel = 0x7f0200c0;

        @DrawableRes
        public static final int icon_btmbar_inbox_ori = 0x7f0200c1;

        @DrawableRes
        public static final int icon_btmbar_inbox_sel = 0x7f0200c2;

        @DrawableRes
        public static final int icon_btmbar_me_ori = 0x7f0200c3;

        @DrawableRes
        public static final int icon_btmbar_me_sel = 0x7f0200c4;

        @DrawableRes
        public static final int icon_btmbar_moveto = 0x7f0200c5;

        @DrawableRes
        public static final int icon_btmbar_next_ori = 0x7f0200c6;

        @DrawableRes
        public static final int icon_btmbar_next_sel = 0x7f0200c7;

        @DrawableRes
        public static final int icon_btmbar_notnow = 0x7f0200c8;

        @DrawableRes
        public static final int icon_btmbar_projects_ori = 0x7f0200c9;

        @DrawableRes
        public static final int icon_btmbar_projects_sel = 0x7f0200ca;

        /**
         * The numbered scheduled pairs fill 0x7f0200cb to 0x7f020108, 62 values for days 1 to 31,
         * and they start with scheduled10, not scheduled1. The unnumbered pair then takes
         * 0x7f020109 and 0x7f02010a, so all 64 scheduled entries form one unbroken block.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled10_ori = 0x7f0200cb;

        @DrawableRes
        public static final int icon_btmbar_scheduled10_sel = 0x7f0200cc;

        @DrawableRes
        public static final int icon_btmbar_scheduled11_ori = 0x7f0200cd;

        @DrawableRes
        public static final int icon_btmbar_scheduled11_sel = 0x7f0200ce;

        @DrawableRes
        public static final int icon_btmbar_scheduled12_ori = 0x7f0200cf;

        @DrawableRes
        public static final int icon_btmbar_scheduled12_sel = 0x7f0200d0;

        @DrawableRes
        public static final int icon_btmbar_scheduled13_ori = 0x7f0200d1;

        @DrawableRes
        public static final int icon_btmbar_scheduled13_sel = 0x7f0200d2;

        @DrawableRes
        public static final int icon_btmbar_scheduled14_ori = 0x7f0200d3;

        @DrawableRes
        public static final int icon_btmbar_scheduled14_sel = 0x7f0200d4;

        @DrawableRes
        public static final int icon_btmbar_scheduled15_ori = 0x7f0200d5;

        @DrawableRes
        public static final int icon_btmbar_scheduled15_sel = 0x7f0200d6;

        @DrawableRes
        public static final int icon_btmbar_scheduled16_ori = 0x7f0200d7;

        @DrawableRes
        public static final int icon_btmbar_scheduled16_sel = 0x7f0200d8;

        @DrawableRes
        public static final int icon_btmbar_scheduled17_ori = 0x7f0200d9;

        @DrawableRes
        public static final int icon_btmbar_scheduled17_sel = 0x7f0200da;

        @DrawableRes
        public static final int icon_btmbar_scheduled18_ori = 0x7f0200db;

        @DrawableRes
        public static final int icon_btmbar_scheduled18_sel = 0x7f0200dc;

        @DrawableRes
        public static final int icon_btmbar_scheduled19_ori = 0x7f0200dd;

        @DrawableRes
        public static final int icon_btmbar_scheduled19_sel = 0x7f0200de;

        @DrawableRes
        public static final int icon_btmbar_scheduled1_ori = 0x7f0200df;

        @DrawableRes
        public static final int icon_btmbar_scheduled1_sel = 0x7f0200e0;

        @DrawableRes
        public static final int icon_btmbar_scheduled20_ori = 0x7f0200e1;
        @DrawableRes
        public static final int icon_btmbar_scheduled20_sel=0x7f0200e2;
        @DrawableRes
        public static final int icon_btmbar_scheduled21_ori=0x7f0200e3;
        @DrawableRes
        public static final int icon_btmbar_scheduled21_sel=0x7f0200e4;
        @DrawableRes
        public static final int icon_btmbar_scheduled22_ori=0x7f0200e5;
        @DrawableRes
        public static final int icon_btmbar_scheduled22_sel=0x7f0200e6;
        @DrawableRes
        public static final int icon_btmbar_scheduled23_ori=0x7f0200e7;
        @DrawableRes
        public static final int icon_btmbar_scheduled23_sel=0x7f0200e8;
        @DrawableRes
        public static final int icon_btmbar_scheduled24_ori=0x7f0200e9;
        @DrawableRes
        public static final int icon_btmbar_scheduled24_sel=0x7f0200ea;
        @DrawableRes
        public static final int icon_btmbar_scheduled25_ori=0x7f0200eb;
        @DrawableRes
        public static final int icon_btmbar_scheduled25_sel=0x7f0200ec;
        @DrawableRes
        public static final int icon_btmbar_scheduled26_ori=0x7f0200ed;
        @DrawableRes
        public static final int icon_btmbar_scheduled26_sel=0x7f0200ee;
        @DrawableRes
        public static final int icon_btmbar_scheduled27_ori=0x7f0200ef;
        @DrawableRes
        public static final int icon_btmbar_scheduled27_sel=0x7f0200f0;
        @DrawableRes
        public static final int icon_btmbar_scheduled28_ori=0x7f0200f1;
        @DrawableRes
        public static final int icon_btmbar_scheduled28_sel=0x7f0200f2;
        @DrawableRes
        public static final int icon_btmbar_scheduled29_ori=0x7f0200f3;
        @DrawableRes
        public static final int icon_btmbar_scheduled29_sel=0x7f0200f4;
        /**
         * IDs rise in the lexical order of the names, not the numeric order of the day suffix.
         * Underscore sorts after every digit, so icon_btmbar_scheduled29_sel (0x7f0200f4) is
         * followed by icon_btmbar_scheduled2_ori (0x7f0200f5), then icon_btmbar_scheduled30_ori
         * (0x7f0200f7). Day N's icon therefore cannot be reached by adding an offset to a base ID.
         * Pick it by name instead.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled2_ori=0x7f0200f5;
        /**
         * Each _sel entry in this file is one above its _ori partner (0x7f0200f5, 0x7f0200f6) only
         * because the two names sort next to each other. Treat them as separate constants rather
         * than deriving one from the other with + 1.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled2_sel=0x7f0200f6;
        @DrawableRes
        public static final int icon_btmbar_scheduled30_ori=0x7f0200f7;
        @DrawableRes
        public static final int icon_btmbar_scheduled30_sel=0x7f0200f8;
        @DrawableRes
        public static final int icon_btmbar_scheduled31_ori=0x7f0200f9;
        @DrawableRes
        public static final int icon_btmbar_scheduled31_sel=0x7f0200fa;
        @DrawableRes
        public static final int icon_btmbar_scheduled3_ori=0x7f0200fb;
        @DrawableRes
        public static final int icon_btmbar_scheduled3_sel=0x7f0200fc;
        @DrawableRes
        public static final int icon_btmbar_scheduled4_ori=0x7f0200fd;
        @DrawableRes
        public static final int icon_btmbar_scheduled4_sel=0x7f0200fe;
        @DrawableRes
        public static final int icon_btmbar_scheduled5_ori=0x7f0200ff;
        @DrawableRes
        public static final int icon_btmbar_scheduled5_sel=0x7f020100;
        @DrawableRes
        public static final int icon_btmbar_scheduled6_ori=0x7f020101;
        @DrawableRes
        public static final int icon_btmbar_scheduled6_sel=0x7f020102;
        @DrawableRes
        public static final int icon_btmbar_scheduled7_ori=0x7f020103;
        @DrawableRes
        public static final int icon_btmbar_scheduled7_sel=0x7f020104;
        @DrawableRes
        public static final int icon_btmbar_scheduled8_ori=0x7f020105;
        @DrawableRes
        public static final int icon_btmbar_scheduled8_sel=0x7f020106;
        @DrawableRes
        public static final int icon_btmbar_scheduled9_ori=0x7f020107;
        @DrawableRes
        public static final int icon_btmbar_scheduled9_sel=0x7f020108;
        /**
         * The unnumbered pair comes after every numbered one because underscore sorts after every
         * digit. scheduled9_sel is 0x7f020108 and scheduled_ori is 0x7f020109.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled_ori=0x7f020109;
        @DrawableRes
        public static final int icon_btmbar_scheduled_sel=0x7f02010a;
        @DrawableRes
        public static final int icon_btmbar_someday_ori=0x7f02010b;
        @DrawableRes
        public static final int icon_btmbar_someday_sel=0x7f02010c;
        @DrawableRes
        public static final int icon_btmbar_today_ori=0x7f02010d;
        @DrawableRes
        public static final int icon_btmbar_today_sel=0x7f02010e;
        @DrawableRes
        public static final int icon_btmbar_trash_ori=0x7f02010f;
        @DrawableRes
        public static final int icon_btmbar_trash_sel=0x7f020110;
        @DrawableRes
        public static final int icon_btmbar_waiting_ori=0x7f020111;
        @DrawableRes
        public static final int icon_btmbar_waiting_sel=0x7f020112;
        @DrawableRes
        public static final int icon_btmpopmenu_completed=0x7f020113;
        @DrawableRes
        public static final int icon_btmpopmenu_contexts=0x7f020114;
        @DrawableRes
        public static final int icon_btmpopmenu_filters=0x7f020115;
        @DrawableRes
        public static final int icon_btmpopmenu_goals=0x7f020116;
        @DrawableRes
        public static final int icon_btmpopmenu_inbox=0x7f020117;
        @DrawableRes
        public static final int icon_btmpopmenu_next=0x7f020118;
        @DrawableRes
        public static final int icon_btmpopmenu_projects=0x7f020119;
        @DrawableRes
        public static final int icon_btmpopmenu_scheduled=0x7f02011a;
        @DrawableRes
        public static final int icon_btmpopmenu_someday=0x7f02011b;
        @DrawableRes
        public static final int icon_btmpopmenu_today=0x7f02011c;
        @DrawableRes
        public static final int icon_btmpopmenu_trash=0x7f02011d;
        @DrawableRes
        public static final int icon_btmpopmenu_waiting=0x7f02011e;
        @DrawableRes
        public static final int icon_datepicker_month_next=0x7f02011f;
        @DrawableRes
        public static final int icon_datepicker_month_next_disabled=0x7f020120;
        @DrawableRes
        public static final int icon_datepicker_month_pre=0x7f020121;
        @DrawableRes
        public static final int icon_datepicker_month_pre_disabled=0x7f020122;
        @DrawableRes
        public static final int icon_datepicker_time_next=0x7f020123;
        @DrawableRes
        public static final int icon_datepicker_time_next_disabled=0x7f020124;
        @DrawableRes
        public static final int icon_datepicker_time_pre=0x7f020125;
        @DrawableRes
        public static final int icon_datepicker_time_pre_disabled=0x7f020126;
        @DrawableRes
        public static final int icon_datepicker_year_next=0x7f020127;
        @DrawableRes
        public static final int icon_datepicker_year_next_disabled=0x7f020128;
        @DrawableRes
        public static final int icon_datepicker_year_pre=0x7f020129;
        @DrawableRes
        public static final int icon_datepicker_year_pre_disabled=0x7f02012a;
        @DrawableRes
        public static final int icon_detailpage_addsubtask=0x7f02012b;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_high=0x7f02012c;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_low=0x7f02012d;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_mid=0x7f02012e;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_none=0x7f02012f;
        @DrawableRes
        public static final int icon_floating=0x7f020130;
        @DrawableRes
        public static final int icon_floating_pressed=0x7f020131;
        @DrawableRes
        public static final int icon_group_folded=0x7f020132;
        @DrawableRes
        public static final int icon_group_unfolded=0x7f020133;
        @DrawableRes
        public static final int icon_groupby_completedtime=0x7f020134;
        @DrawableRes
        public static final int icon_groupby_contact=0x7f020135;
        @DrawableRes
        public static final int icon_groupby_context=0x7f020136;
        @DrawableRes
        public static final int icon_groupby_deadline=0x7f020137;
        @DrawableRes
        public static final int icon_groupby_priority=0x7f020138;
        @DrawableRes
        public static final int icon_groupby_project=0x7f020139;
        @DrawableRes
        public static final int icon_groupby_starttime=0x7f02013a;
        @DrawableRes
        public static final int icon_inbox_memo=0x7f02013b;
        @DrawableRes
        public static final int icon_moveto_context=0x7f02013c;
        @DrawableRes
        public static final int icon_moveto_goal=0x7f02013d;
        @DrawableRes
        public static final int icon_moveto_inbox=0x7f02013e;
        @DrawableRes
        public static final int icon_moveto_next=0x7f02013f;
        @DrawableRes
        public static final int icon_moveto_nocontext=0x7f020140;
        @DrawableRes
        public static final int icon_moveto_nogoal=0x7f020141;
        @DrawableRes
        public static final int icon_moveto_noproject=0x7f020142;
        @DrawableRes
        public static final int icon_moveto_project=0x7f020143;
        @DrawableRes
        public static final int icon_moveto_scheduled=0x7f020144;
        /**
         * The same lexical ordering holds here. scheduled1 is 0x7f020145 and scheduled10 is
         * 0x7f020146, while scheduled2 only comes at 0x7f020150, after scheduled19. A table
         * indexed by day number must list each constant explicitly rather than computing
         * 0x7f020145 + (N - 1).
         */
        @DrawableRes
        public static final int icon_moveto_scheduled1=0x7f020145;
        @DrawableRes
        public static final int icon_moveto_scheduled10=0x7f020146;
        @DrawableRes
        public static final int icon_moveto_scheduled11=0x7f020147;
        @DrawableRes
        public static final int icon_moveto_scheduled12=0x7f020148;
        @DrawableRes
        public static final int icon_moveto_scheduled13=0x7f020149;
        @DrawableRes
        public static final int icon_moveto_scheduled14=0x7f02014a;
        @DrawableRes
        public static final int icon_moveto_scheduled15=0x7f02014b;
        @DrawableRes
        public static final int icon_moveto_scheduled16=0x7f02014c;
        @DrawableRes
        public static final int icon_moveto_scheduled17=0x7f02014d;
        @DrawableRes
        public static final int icon_moveto_scheduled18=0x7f02014e;
        @DrawableRes
        public static final int icon_moveto_scheduled19=0x7f02014f;
        @DrawableRes
        public static final int icon_moveto_scheduled2=0x7f020150;
        @DrawableRes
        public static final int icon_moveto_scheduled20=0x7f020151;
        @DrawableRes
        public static final int icon_moveto_scheduled21=0x7f020152;
        @DrawableRes
        public static final int icon_moveto_scheduled22=0x7f020153;
        @DrawableRes
        public static final int icon_moveto_scheduled23=0x7f020154;
        @DrawableRes
        public static final int icon_moveto_scheduled24=0x7f020155;
        @DrawableRes
        public static final int icon_moveto_scheduled25=0x7f020156;
        @DrawableRes
        public static final int icon_moveto_scheduled26=0x7f020157;
        @DrawableRes
        public static final int icon_moveto_scheduled27=0x7f020158;
        @DrawableRes
        public static final int icon_moveto_scheduled28=0x7f020159;
        @DrawableRes
        public static final int icon_moveto_scheduled29=0x7f02015a;
        @DrawableRes
        public static final int icon_moveto_scheduled3=0x7f02015b;
        @DrawableRes
        public static final int icon_moveto_scheduled30=0x7f02015c;
        @DrawableRes
        public static final int icon_moveto_scheduled31=0x7f02015d;
        @DrawableRes
        public static final int icon_moveto_scheduled4=0x7f02015e;
        @DrawableRes
        public static final int icon_moveto_scheduled5=0x7f02015f;
        @DrawableRes
        public static final int icon_moveto_scheduled6=0x7f020160;
        @DrawableRes
        public static final int icon_moveto_scheduled7=0x7f020161;
        @DrawableRes
        public static final int icon_moveto_scheduled8=0x7f020162;
        @DrawableRes
        public static final int icon_moveto_scheduled9=0x7f020163;
        @DrawableRes
        public static final int icon_moveto_someday=0x7f020164;
        @DrawableRes
        public static final int icon_moveto_today=0x7f020165;
        @DrawableRes
        public static final int icon_moveto_waiting=0x7f020166;
        @DrawableRes
        public static final int icon_movetotab_contexts_ori=0x7f020167;
        @DrawableRes
        public static final int icon_movetotab_contexts_sel=0x7f020168;
        @DrawableRes
        public static final int icon_movetotab_goals_ori=0x7f020169;
        @DrawableRes
        public static final int icon_movetotab_goals_sel=0x7f02016a;
        @DrawableRes
        public static final int icon_movetotab_projects_ori=0x7f02016b;
        @DrawableRes
        public static final int icon_movetotab_projects_sel=0x7f02016c;
        @DrawableRes
        public static final int icon_pop_check=0x7f02016d;
        @DrawableRes
        public static final int icon_pop_check_transparent=0x7f02016e;
        @DrawableRes
        public static final int icon_pop_context=0x7f02016f;
        @DrawableRes
        public static final int icon_pop_context_disabled=0x7f020170;
        @DrawableRes
        public static final int icon_pop_context_unset=0x7f020171;
        @DrawableRes
        public static final int icon_pop_goal=0x7f020172;
        @DrawableRes
        public static final int icon_pop_goal_disabled=0x7f020173;
        @DrawableRes
        public static final int icon_pop_goal_unset=0x7f020174;
        @DrawableRes
        public static final int icon_pop_priority_high=0x7f020175;
        @DrawableRes
        public static final int icon_pop_priority_low=0x7f020176;
        @DrawableRes
        public static final int icon_pop_priority_medium=0x7f020177;
        @DrawableRes
        public static final int icon_pop_priority_unset=0x7f020178;
        @DrawableRes
        public static final int icon_pop_project=0x7f020179;
        @DrawableRes
        public static final int icon_pop_project_disabled=0x7f02017a;
        @DrawableRes
        public static final int icon_pop_project_unset=0x7f02017b;
        @DrawableRes
        public static final int icon_pop_reminder=0x7f02017c;
        @DrawableRes
        public static final int icon_pop_reminder_add_ori=0x7f02017d;
        @DrawableRes
        public static final int icon_pop_reminder_add_sel=0x7f02017e;
        @DrawableRes
        public static final int icon_pop_tag=0x7f02017f;
        @DrawableRes
        public static final int icon_pop_tag_all=0x7f020180;
        @DrawableRes
        public static final int icon_pop_tag_unset=0x7f020181;
        @DrawableRes
        public static final int icon_pop_tag_untagged=0x7f020182;
        @DrawableRes
        public static final int icon_popup_warning=0x7f020183;
        @DrawableRes
        public static final int icon_reminder_add_btn=0x7f020184;
        @DrawableRes
        public static final int icon_repeat_untilarrow=0x7f020185;
        @DrawableRes
        public static final int icon_smartadd_context=0x7f020186;
        @DrawableRes
        public static final int icon_smartadd_priority=0x7f020187;
        @DrawableRes
        public static final int icon_smartadd_project=0x7f020188;
        @DrawableRes
        public static final int icon_smartadd_scheduled=0x7f020189;
        @DrawableRes
        public static final int icon_smartadd_tag=0x7f02018a;
        @DrawableRes
        public static final int icon_subtask_add=0x7f02018b;
        @DrawableRes
        public static final int icon_subtask_delete_clicking=0x7f02018c;
        @DrawableRes
        public static final int icon_subtask_delete_ori=0x7f02018d;
        @DrawableRes
        public static final int icon_tagfilter_all=0x7f02018e;
        @DrawableRes
        public static final int icon_tagfilter_notag=0x7f02018f;
        @DrawableRes
        public static final int icon_tagfilter_tag=0x7f020190;
        @DrawableRes
        public static final int icon_taskbar_description=0x7f020191;
        @DrawableRes
        public static final int icon_taskbar_edit_estimatetime=0x7f020192;
        @DrawableRes
        public static final int icon_taskbar_goal=0x7f020193;
        @DrawableRes
        public static final int icon_taskbar_repeat=0x7f020194;
        @DrawableRes
        public static final int icon_taskbar_subtask=0x7f020195;
        @DrawableRes
        public static final int icon_taskbar_view_esimatedtime=0x7f020196;
        @DrawableRes
        public static final int icon_taskdetailpage_evernote=0x7f020197;
        @DrawableRes
        public static final int icon_tasklist_delete=0x7f020198;
        @DrawableRes
        public static final int icon_tasklist_plus=0x7f020199;
        @DrawableRes
        public static final int icon_timepicker_triangle=0x7f02019a;
        @DrawableRes
        public static final int icon_topbar_addtask=0x7f02019b;
        @DrawableRes
        public static final int icon_topbar_more=0x7f02019c;
        @DrawableRes
        public static final int icon_topbar_search=0x7f02019d;
        @DrawableRes
        public static final int icon_upgrade_magicstick=0x7f02019e;
        @DrawableRes
        public static final int icon_widget_add=0x7f02019f;
        @DrawableRes
        public static final int icon_widget_add_forwhitebg=0x7f0201a0;
        @DrawableRes
        public static final int icon_widget_checkbox_checked=0x7f0201a1;
        @DrawableRes
        public static final int icon_widget_checkbox_forwhitebg_checked=0x7f0201a2;
        @DrawableRes
        public static final int icon_widget_checkbox_forwhitebg_unchecked=0x7f0201a3;
        @DrawableRes
        public static final int icon_widget_checkbox_unchecked=0x7f0201a4;
        @DrawableRes
        public static final int icon_widgetcalendar_next=0x7f0201a5;
        @DrawableRes
        public static final int icon_widgetcalendar_next_forwhitebg=0x7f0201a6;
        @DrawableRes
        public static final int icon_widgetcalendar_pre=0x7f0201a7;
        @DrawableRes
        public static final int icon_widgetcalendar_pre_forwhitebg=0x7f0201a8;
        @DrawableRes
        public static final int img_settings_reminderstyle_detailpop=0x7f0201a9;
        @DrawableRes
        public static final int img_settings_reminderstyle_titlepop=0x7f0201aa;
        @DrawableRes
        public static final int layer_shadow=0x7f0201ab;
        @DrawableRes
        public static final int list_backgroud=0x7f0201ac;
        @DrawableRes
        public static final int list_item_background=0x7f0201ad;
        @DrawableRes
        public static final int list_selector=0x7f0201ae;
        @DrawableRes
        public static final int listview_count_wrap_bg=0x7f0201af;
        @DrawableRes
        public static final int listview_item_bg=0x7f0201b0;
        @DrawableRes
        public static final int logo_notification=0x7f0201b1;
        @DrawableRes
        public static final int menu_shadow=0x7f0201b2;
        @DrawableRes
        public static final int nav_item_color_state=0x7f0201b3;
        @DrawableRes
        public static final int navigation_empty_icon=0x7f0201b4;
        @DrawableRes
        public static final int notification_action_background=0x7f0201b5;
        @DrawableRes
        public static final int notification_bg=0x7f0201b6;
        @DrawableRes
        public static final int notification_bg_low=0x7f0201b7;
        @DrawableRes
        public static final int notification_bg_low_normal=0x7f0201b8;
        @DrawableRes
        public static final int notification_bg_low_pressed=0x7f0201b9;
        @DrawableRes
        public static final int notification_bg_normal=0x7f0201ba;
        @DrawableRes
        public static final int notification_bg_normal_pressed=0x7f0201bb;
        @DrawableRes
        public static final int notification_icon_background=0x7f0201bc;
        /**
         * These two values, 0x7f0201eb and 0x7f0201ec, lie outside the run around them: the entry
         * before is 0x7f0201bc and the one after is 0x7f0201bd. Nothing in this class needs the
         * IDs to be contiguous or sorted. Only uniqueness and agreement with the IDs the build
         * assigns matter, so closing the gap by renumbering would point these names at other
         * drawables.
         */
        @DrawableRes
        public static final int notification_template_icon_bg=0x7f0201eb;
        @DrawableRes
        public static final int notification_template_icon_low_bg=0x7f0201ec;
        @DrawableRes
        public static final int notification_tile_bg=0x7f0201bd;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg=0x7f0201be;
        @DrawableRes
        public static final int popup_fixed =0x7f0201bf;
        @DrawableRes
        public static final int popup_item_check_bg=0x7f0201c0;
        @DrawableRes
        public static final int radio_text_color=0x7f0201c1;
        @DrawableRes
        public static final int rect_complete=0x7f0201c2;
        @DrawableRes
        public static final int rect_disable=0x7f0201c3;
        @DrawableRes
        public static final int rect_error=0x7f0201c4;
        @DrawableRes
        public static final int rect_list_item=0x7f0201c5;
        @DrawableRes
        public static final int rect_list_item_disable=0x7f0201c6;
        @DrawableRes
        public static final int rect_list_item_pressed=0x7f0201c7;
        @DrawableRes
        public static final int rect_normal=0x7f0201c8;
        @DrawableRes
        public static final int rect_pressed=0x7f0201c9;
        @DrawableRes
        public static final int rect_progress=0x7f0201ca;
        @DrawableRes
        public static final int rect_stroke=0x7f0201cb;
        @DrawableRes
        public static final int recycler_view_bg=0x7f0201cc;
        @DrawableRes
        public static final int reminder_popup_style_btn_bg=0x7f0201cd;
        @DrawableRes
        public static final int reminder_popup_style_btn_bg_selected=0x7f0201ce;
        @DrawableRes
        public static final int round_button=0x7f0201cf;
        @DrawableRes
        public static final int search_carret=0x7f0201d0;
        @DrawableRes
        public static final int search_dark=0x7f0201d1;
        @DrawableRes
        public static final int search_dark_activated=0x7f0201d2;
        @DrawableRes
        public static final int shape_list_divider=0x7f0201d3;
        @DrawableRes
        public static final int shapecount=0x7f0201d4;
        @DrawableRes
        public static final int subtask_list_item_white_bg_with_padding=0x7f0201d5;
        @DrawableRes
        public static final int subtask_list_normal_item=0x7f0201d6;
        @DrawableRes
        public static final int subtask_sort_btn_bg = 0x7f0201d7;
        @DrawableRes
        public static final int task_detail_block_wrap_bg = 0x7f0201d8;
        @DrawableRes
        public static final int task_detail_cell_bg_with_bottom_line = 0x7f0201d9;
        @DrawableRes
        public static final int task_detail_cell_bg_with_bottom_line_disable = 0x7f0201da;
        @DrawableRes
        public static final int task_detail_comment_list_wrap_bg = 0x7f0201db;
        @DrawableRes
        public static final int task_detail_subtask_wrap_bg = 0x7f0201dc;
        @DrawableRes
        public static final int task_detail_title_block_wrap_bg = 0x7f0201dd;
        @DrawableRes
        public static final int timepicker_next_btn = 0x7f0201de;
        @DrawableRes
        public static final int timepicker_pre_btn = 0x7f0201df;
        @DrawableRes
        public static final int transparent = 0x7f0201e0;
        @DrawableRes
        public static final int upgrade_to_pro_bg = 0x7f0201e1;
        @DrawableRes
        public static final int white_with_bottom_line_bg = 0x7f0201e2;
        @DrawableRes
        public static final int widget_background_alpha_bg = 0x7f0201e3;
        @DrawableRes
        public static final int widget_cal_today_black_bg = 0x7f0201e4;
        @DrawableRes
        public static final int widget_cal_today_white_bg = 0x7f0201e5;
        @DrawableRes
        public static final int widget_calendar_selected_black_bg = 0x7f0201e6;
        @DrawableRes
        public static final int widget_calendar_selected_white_bg = 0x7f0201e7;
        @DrawableRes
        public static final int widget_calendar_with_task_for_black_bg = 0x7f0201e8;
        @DrawableRes
        public static final int widget_calendar_with_task_for_white_bg = 0x7f0201e9;
        @DrawableRes
        public static final int widget_listview_scrollbar = 0x7f0201ea;
    }

    /**
     * Color resource ids. Each field holds only an id, not a color. It has to be resolved through
     * the resources before it can be drawn with.
     *
     * These are colour resource IDs. Every value shares the prefix 0x7f0d. In the Android layout
     * 0xPPTTEEEE that means package 0x7f and type 0x0d. A value taken from another nested class
     * here (type 0x0b or 0x01) would name a different kind of resource.
     */
    public static final class color {
        @ColorRes
        public static final int Divider = 0x7f0d0001;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f0d0002;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f0d0003;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f0d0004;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f0d0005;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d01c1;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f0d01c2;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f0d01c3;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f0d01c4;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f0d01c5;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f0d01c6;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f0d01c7;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f0d01c8;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f0d01c9;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f0d01ca;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f0d01cb;
        @ColorRes
        public static final int abc_search_url_text = 0x7f0d01cc;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f0d01cd;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f0d01ce;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f0d01cf;
        @ColorRes
        public static final int abc_tint_default = 0x7f0d01d0;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f0d01d1;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f0d01d2;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0d0120;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0d0121;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0d0122;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0d0123;
        @ColorRes
        public static final int material_grey_100 = 0x7f0d0124;
        @ColorRes
        public static final int material_grey_300 = 0x7f0d0125;
        @ColorRes
        public static final int material_grey_50 = 0x7f0d0126;
        @ColorRes
        public static final int material_grey_600 = 0x7f0d0127;
        @ColorRes
        public static final int material_grey_800 = 0x7f0d0128;
        @ColorRes
        public static final int material_grey_850 = 0x7f0d0129;
        @ColorRes
        public static final int material_grey_900 = 0x7f0d012a;
        @ColorRes
        public static final int nav_item_color_state = 0x7f0d01dd;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f0d0000;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0d012b;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0d012c;
        @ColorRes
        public static final int orange_100 = 0x7f0d012d;
        @ColorRes
        public static final int orange_200 = 0x7f0d012e;
        @ColorRes
        public static final int orange_300 = 0x7f0d012f;
        @ColorRes
        public static final int orange_400 = 0x7f0d0130;
        @ColorRes
        public static final int orange_50 = 0x7f0d0131;
        @ColorRes
        public static final int orange_500 = 0x7f0d0132;
        @ColorRes
        public static final int orange_600 = 0x7f0d0133;
        @ColorRes
        public static final int orange_700 = 0x7f0d0134;
        @ColorRes
        public static final int orange_800 = 0x7f0d0135;
        @ColorRes
        public static final int orange_900 = 0x7f0d0136;
        @ColorRes
        public static final int orange_A100 = 0x7f0d0137;
        @ColorRes
        public static final int orange_A200 = 0x7f0d0138;
        @ColorRes
        public static final int orange_A400 = 0x7f0d0139;
        @ColorRes
        public static final int orange_A700 = 0x7f0d013a;
        @ColorRes
        public static final int pink_100 = 0x7f0d013b;
        @ColorRes
        public static final int pink_200 = 0x7f0d013c;
        @ColorRes
        public static final int pink_300 = 0x7f0d013d;
        @ColorRes
        public static final int pink_400 = 0x7f0d013e;
        @ColorRes
        public static final int pink_50 = 0x7f0d013f;
        @ColorRes
        public static final int pink_500 = 0x7f0d0140;
        @ColorRes
        public static final int pink_600 = 0x7f0d0141;
        @ColorRes
        public static final int pink_700 = 0x7f0d0142;
        @ColorRes
        public static final int pink_800 = 0x7f0d0143;
        @ColorRes
        public static final int pink_900 = 0x7f0d0144;
        @ColorRes
        public static final int pink_A100 = 0x7f0d0145;
        @ColorRes
        public static final int pink_A200 = 0x7f0d0146;
        @ColorRes
        public static final int pink_A400 = 0x7f0d0147;
        @ColorRes
        public static final int pink_A700 = 0x7f0d0148;
        @ColorRes
        public static final int pri_h = 0x7f0d0149;
        @ColorRes
        public static final int pri_l = 0x7f0d014a;
        @ColorRes
        public static final int pri_m = 0x7f0d014b;
        @ColorRes
        public static final int pri_n = 0x7f0d014c;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0d014d;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f0d014e;
        @ColorRes
        public static final int primary_material_dark = 0x7f0d014f;
        @ColorRes
        public static final int primary_material_light = 0x7f0d0150;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0d0151;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0d0152;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0d0153;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0d0154;
        @ColorRes
        public static final int purple_100 = 0x7f0d0155;
        @ColorRes
        public static final int purple_200 = 0x7f0d0156;
        @ColorRes
        public static final int purple_300 = 0x7f0d0157;
        @ColorRes
        public static final int purple_400 = 0x7f0d0158;
        @ColorRes
        public static final int purple_50 = 0x7f0d0159;
        @ColorRes
        public static final int purple_500 = 0x7f0d015a;
        @ColorRes
        public static final int purple_600 = 0x7f0d015b;
        @ColorRes
        public static final int purple_700 = 0x7f0d015c;
        @ColorRes
        public static final int purple_800 = 0x7f0d015d;
        @ColorRes
        public static final int purple_900 = 0x7f0d015e;
        @ColorRes
        public static final int purple_A100 = 0x7f0d015f;
        @ColorRes
        public static final int purple_A200 = 0x7f0d0160;
        @ColorRes
        public static final int purple_A400 = 0x7f0d0161;
        @ColorRes
        public static final int purple_A700 = 0x7f0d0162;
        @ColorRes
        public static final int purple_progress = 0x7f0d0163;
        @ColorRes
        public static final int red = 0x7f0d0164;
        @ColorRes
        public static final int redPrimary = 0x7f0d0165;
        @ColorRes
        public static final int red_100 = 0x7f0d0166;
        @ColorRes
        public static final int red_200 = 0x7f0d0167;
        @ColorRes
        public static final int red_300 = 0x7f0d0168;
        @ColorRes
        public static final int red_400 = 0x7f0d0169;
        @ColorRes
        public static final int red_50 = 0x7f0d016a;
        @ColorRes
        public static final int red_500 = 0x7f0d016b;
        @ColorRes
        public static final int red_600 = 0x7f0d016c;
        @ColorRes
        public static final int red_700 = 0x7f0d016d;
        @ColorRes
        public static final int red_800 = 0x7f0d016e;
        @ColorRes
        public static final int red_900 = 0x7f0d016f;
        @ColorRes
        public static final int red_A100 = 0x7f0d0170;
        @ColorRes
        public static final int red_A200 = 0x7f0d0171;
        @ColorRes
        public static final int red_A400 = 0x7f0d0172;
        @ColorRes
        public static final int red_A700 = 0x7f0d0173;
        @ColorRes
        public static final int red_error = 0x7f0d0174;
        @ColorRes
        public static final int reminder_popup_style_btn_text_color_normal = 0x7f0d0175;
        @ColorRes
        public static final int reminder_popup_style_text_color = 0x7f0d01de;
        @ColorRes
        public static final int ripple_material_dark = 0x7f0d0176;
        @ColorRes
        public static final int ripple_material_light = 0x7f0d0177;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f0d0178;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f0d0179;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f0d017a;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f0d017b;
        @ColorRes
        public static final int section_bg = 0x7f0d017c;
        @ColorRes
        public static final int section_text = 0x7f0d017d;
        @ColorRes
        public static final int subtask_sort_btn_border_color = 0x7f0d017e;
        @ColorRes
        public static final int subtask_title_text_color = 0x7f0d01df;
        @ColorRes
        public static final int subtask_title_text_color_completed = 0x7f0d017f;
        @ColorRes
        public static final int subtask_title_text_color_ori = 0x7f0d0180;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0d0181;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0d0182;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0d01e0;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0d01e1;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0d0183;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0d0184;
        @ColorRes
        public static final int task_detail_block_top_bottom_line_color = 0x7f0d0185;
        @ColorRes
        public static final int task_detail_comment_list_bg = 0x7f0d0186;
        @ColorRes
        public static final int task_detail_hint_color = 0x7f0d0187;
        @ColorRes
        public static final int task_detail_topbar_text_color = 0x7f0d01e2;
        @ColorRes
        public static final int task_detail_topbar_text_disable = 0x7f0d0188;
        @ColorRes
        public static final int task_detail_topbar_text_normal = 0x7f0d0189;
        @ColorRes
        public static final int task_list_background = 0x7f0d018a;
        @ColorRes
        public static final int task_list_border = 0x7f0d018b;
        @ColorRes
        public static final int task_list_item_attribute_normal_color = 0x7f0d018c;
        @ColorRes
        public static final int task_list_item_background = 0x7f0d018d;
        @ColorRes
        public static final int task_list_item_border = 0x7f0d018e;
        @ColorRes
        public static final int teal_100 = 0x7f0d018f;
        @ColorRes
        public static final int teal_200 = 0x7f0d0190;
        @ColorRes
        public static final int teal_300 = 0x7f0d0191;
        @ColorRes
        public static final int teal_400 = 0x7f0d0192;
        @ColorRes
        public static final int teal_50 = 0x7f0d0193;
        @ColorRes
        public static final int teal_500 = 0x7f0d0194;
        @ColorRes
        public static final int teal_600 = 0x7f0d0195;
        @ColorRes
        public static final int teal_700 = 0x7f0d0196;
        @ColorRes
        public static final int teal_800 = 0x7f0d0197;
        @ColorRes
        public static final int teal_900 = 0x7f0d0198;
        @ColorRes
        public static final int teal_A100 = 0x7f0d0199;
        @ColorRes
        public static final int teal_A200 = 0x7f0d019a;
        @ColorRes
        public static final int teal_A400 = 0x7f0d019b;
        @ColorRes
        public static final int teal_A700 = 0x7f0d019c;
        @ColorRes
        public static final int textPrimary = 0x7f0d019d;
        @ColorRes
        public static final int textPrimaryHint = 0x7f0d019e;
        @ColorRes
        public static final int textRadio = 0x7f0d019f;
        @ColorRes
        public static final int textRadioChecked = 0x7f0d01a0;
        @ColorRes
        public static final int textSecondary = 0x7f0d01a1;
        @ColorRes
        public static final int textview_with_label_content_color = 0x7f0d01a2;
        @ColorRes
        public static final int textview_with_label_hint_color = 0x7f0d01a3;
        @ColorRes
        public static final int textview_with_label_label_color = 0x7f0d01a4;
        @ColorRes
        public static final int textview_with_label_label_disabled_color = 0x7f0d01a5;
        @ColorRes
        public static final int timepicker_time_text = 0x7f0d01a6;
        @ColorRes
        public static final int transparent_70_white = 0x7f0d01a7;
        @ColorRes
        public static final int upgrade_to_pro_color = 0x7f0d01a8;
        @ColorRes
        public static final int welcomeBackground = 0x7f0d01a9;
        @ColorRes
        public static final int white = 0x7f0d01aa;
        @ColorRes
        public static final int widget_bg_color = 0x7f0d01ab;
        @ColorRes
        public static final int widget_calendar_with_task_color_for_black_bg = 0x7f0d01ac;
        @ColorRes
        public static final int widget_calendar_with_task_color_for_white_bg = 0x7f0d01ad;
        @ColorRes
        public static final int widget_divider_color_for_black_bg = 0x7f0d01ae;
        @ColorRes
        public static final int widget_divider_color_for_white_bg = 0x7f0d01af;
        @ColorRes
        public static final int widget_listview_group_text_color_for_black_bg = 0x7f0d01b0;
        @ColorRes
        public static final int widget_listview_group_text_color_for_white_bg = 0x7f0d01b1;
        @ColorRes
        public static final int widget_listview_scroll_color = 0x7f0d01b2;
        @ColorRes
        public static final int yellow_100 = 0x7f0d01b3;
        @ColorRes
        public static final int yellow_200 = 0x7f0d01b4;
        @ColorRes
        public static final int yellow_300 = 0x7f0d01b5;
        @ColorRes
        public static final int yellow_400 = 0x7f0d01b6;
        @ColorRes
        public static final int yellow_50 = 0x7f0d01b7;
        @ColorRes
        public static final int yellow_500 = 0x7f0d01b8;
        @ColorRes
        public static final int yellow_600 = 0x7f0d01b9;
        @ColorRes
        public static final int yellow_700 = 0x7f0d01ba;
        @ColorRes
        public static final int yellow_800 = 0x7f0d01bb;
        @ColorRes
        public static final int yellow_900 = 0x7f0d01bc;
        @ColorRes
        public static final int yellow_A100 = 0x7f0d01bd;
        @ColorRes
        public static final int yellow_A200 = 0x7f0d01be;
        @ColorRes
        public static final int yellow_A400 = 0x7f0d01bf;
        @ColorRes
        public static final int yellow_A700 = 0x7f0d01c0;
    }

    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000c;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f09000d;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f09001d;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001e;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001f;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f090020;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f090021;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f090022;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090023;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090024;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f090025;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f090026;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f090027;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f090028;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f090029;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f09002a;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f09002b;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f09002c;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090005;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f09002d;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002e;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002f;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f090006;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f090007;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f090008;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f090009;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f090030;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f090031;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f09000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f09000b;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f090032;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f090033;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f090034;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f090035;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090036;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090037;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090038;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090039;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f09003a;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f09003b;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f09003c;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f09003d;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f09003e;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f09003f;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f090040;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f090041;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f090042;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f090043;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f090044;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f090045;
        @DimenRes
        public static final int abc_switch_padding = 0x7f090019;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090046;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090047;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090048;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090049;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f09004a;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f09004b;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f09004c;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f09004d;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f09004e;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f09004f;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f090050;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f090051;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f090052;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f090053;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f090054;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f090055;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        @DimenRes
        public static final int badger_add_size = 0x7f090056;
        @DimenRes
        public static final int badger_text_size = 0x7f090057;
        @DimenRes
        public static final int border_width = 0x7f090058;
        @DimenRes
        public static final int bottom_bar_height = 0x7f090059;
        @DimenRes
        public static final int btns_wrap_height = 0x7f09005a;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f09005b;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f09005c;
        @DimenRes
        public static final int cardview_default_radius = 0x7f09005d;
        @DimenRes
        public static final int corner_radius = 0x7f09005e;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f09005f;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f090060;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f090061;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f090062;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f090063;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f090064;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f090065;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f090066;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f090067;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f090068;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f090069;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f09006a;
        @DimenRes
        public static final int design_fab_border_width = 0x7f09006b;
        @DimenRes
        public static final int design_fab_elevation = 0x7f09006c;
        @DimenRes
        public static final int design_fab_image_size = 0x7f09006d;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f09006e;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f09006f;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f090070;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f090071;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f090072;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f090073;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f090010;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f090074;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f090075;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090011;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f090012;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f090076;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f090013;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f090014;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f090015;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f090077;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f090078;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f090016;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f090079;
        @DimenRes
        public static final int design_tab_max_width = 0x7f09007a;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f090017;
        @DimenRes
        public static final int design_tab_text_size = 0x7f09007b;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f09007c;
        @DimenRes
        public static final int dialog_listview_item_height = 0x7f09007d;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f09007e;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f09007f;
        @DimenRes
        public static final int divider_default_height = 0x7f090080;
        @DimenRes
        public static final int dp_15 = 0x7f090081;
        @DimenRes
        public static final int dp_18 = 0x7f090082;
        @DimenRes
        public static final int dp_20 = 0x7f090083;
        @DimenRes
        public static final int dp_200 = 0x7f090084;
        @DimenRes
        public static final int dp_225 = 0x7f090085;
        @DimenRes
        public static final int dp_25 = 0x7f090086;
        @DimenRes
        public static final int dp_26 = 0x7f090087;
        @DimenRes
        public static final int dp_30 = 0x7f090088;
        @DimenRes
        public static final int dp_36 = 0x7f090089;
        @DimenRes
        public static final int dp_40 = 0x7f09008a;
        @DimenRes
        public static final int dp_45 = 0x7f09008b;
        @DimenRes
        public static final int dp_48 = 0x7f09008c;
        @DimenRes
        public static final int dp_8 = 0x7f09008d;
        @DimenRes
        public static final int dp_80 = 0x7f09008e;
        @DimenRes
        public static final int dp_85 = 0x7f09008f;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f090090;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f090091;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f090092;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f090093;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f090094;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f090095;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f090096;
        @DimenRes
        public static final int ic_clear_margin = 0x7f090097;
        @DimenRes
        public static final int icon_size_def = 0x7f090098;
        @DimenRes
        public static final int icon_size_text_padding_xl = 0x7f090099;
        @DimenRes
        public static final int icon_translation_y = 0x7f09009a;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f09009b;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f09009c;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f09009d;
        @DimenRes
        public static final int layer_padding = 0x7f09009e;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f09009f;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0900a0;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0900a1;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f09001a;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0900a2;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0900a3;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f09001b;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f09001c;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0900a4;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f090018;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0900a5;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0900a6;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0900a7;
        @DimenRes
        public static final int notification_top_pad = 0x7f0900a8;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0900a9;
        @DimenRes
        public static final int popup_pager_height = 0x7f0900aa;
        @DimenRes
        public static final int popup_pager_margin = 0x7f0900ab;
        @DimenRes
        public static final int popup_pager_width = 0x7f0900ac;
        @DimenRes
        public static final int row_textview_content_text_size = 0x7f0900ad;
        @DimenRes
        public static final int row_textview_label_text_size = 0x7f0900ae;
        @DimenRes
        public static final int signup_text_vertical_space = 0x7f0900af;
        @DimenRes
        public static final int sp_12 = 0x7f0900b0;
        @DimenRes
        public static final int sp_14 = 0x7f0900b1;
        @DimenRes
        public static final int sp_16 = 0x7f0900b2;
        @DimenRes
        public static final int sp_18 = 0x7f0900b3;
        @DimenRes
        public static final int sp_32 = 0x7f0900b4;
        @DimenRes
        public static final int subtask_text_size = 0x7f0900b5;
        @DimenRes
        public static final int task_detail_block_margin_bottom = 0x7f0900b6;
        @DimenRes
        public static final int task_detail_left_space = 0x7f0900b7;
        @DimenRes
        public static final int task_detail_notes_text_size = 0x7f0900b8;
        @DimenRes
        public static final int task_detail_right_space = 0x7f0900b9;
        @DimenRes
        public static final int task_detail_text_with_label_height = 0x7f0900ba;
        @DimenRes
        public static final int task_detail_title_text_size = 0x7f0900bb;
        @DimenRes
        public static final int task_list_group_height = 0x7f0900bc;
        @DimenRes
        public static final int task_list_item_attribute_space = 0x7f0900bd;
        @DimenRes
        public static final int task_list_item_height = 0x7f0900be;
        @DimenRes
        public static final int task_list_item_priority_width = 0x7f0900bf;
        @DimenRes
        public static final int task_list_item_right_space = 0x7f0900c0;
        @DimenRes
        public static final int task_list_item_sender_text_size = 0x7f0900c1;
        @DimenRes
        public static final int task_list_item_sender_width_and_height = 0x7f0900c2;
        @DimenRes
        public static final int task_list_padding = 0x7f0900c3;
        @DimenRes
        public static final int text_translation_y = 0x7f0900c4;
        @DimenRes
        public static final int toolbar_spinner_padding_left = 0x7f0900c5;
        @DimenRes
        public static final int translation_x = 0x7f0900c6;
        @DimenRes
        public static final int widget_2_height = 0x7f0900c7;
        @DimenRes
        public static final int widget_2_width = 0x7f0900c8;
        @DimenRes
        public static final int widget_3_height = 0x7f0900c9;
        @DimenRes
        public static final int widget_3_width = 0x7f0900ca;
        @DimenRes
        public static final int widget_4_width = 0x7f0900cb;
        @DimenRes
        public static final int widget_calendar_day_of_week_text_size = 0x7f0900cc;
        @DimenRes
        public static final int widget_calendar_day_text_size = 0x7f0900cd;
        @DimenRes
        public static final int widget_calendar_today_text_size = 0x7f0900ce;
        @DimenRes
        public static final int widget_calendar_week_text_size = 0x7f0900cf;
        @DimenRes
        public static final int widget_calendar_year_month_text_size = 0x7f0900d0;
        @DimenRes
        public static final int widget_listview_group_text_size = 0x7f0900d1;
        @DimenRes
        public static final int widget_listview_title_text_size = 0x7f0900d2;
        @DimenRes
        public static final int widget_topbar_title_text_size = 0x7f0900d3;
    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f0b0001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0b0003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0004;
    }

    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f010048;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f010049;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f010042;
        @AttrRes
        public static final int actionBarSize = 0x7f010047;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f010044;
        @AttrRes
        public static final int actionBarStyle = 0x7f010043;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f01003e;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f01003d;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f01003f;
        @AttrRes
        public static final int actionBarTheme = 0x7f010045;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f010046;
        @AttrRes
        public static final int actionButtonStyle = 0x7f010063;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f01005f;
        @AttrRes
        public static final int actionLayout = 0x7f010119;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f01004a;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f01004b;
        @AttrRes
        public static final int actionModeBackground = 0x7f01004e;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f01004d;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f010050;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f010052;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f010051;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f010056;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f010053;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f010058;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f010054;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f010055;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f01004f;
        @AttrRes
        public static final int actionModeStyle = 0x7f01004c;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f010057;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f010040;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f010041;
        @AttrRes
        public static final int actionProviderClass = 0x7f01011b;
        @AttrRes
        public static final int actionViewClass = 0x7f01011a;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f01006b;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f01008f;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f010090;
        @AttrRes
        public static final int alertDialogStyle = 0x7f01008e;
        @AttrRes
        public static final int alertDialogTheme = 0x7f010091;
        @AttrRes
        public static final int align_right = 0x7f010117;
        @AttrRes
        public static final int allowStacking = 0x7f0100af;
        @AttrRes
        public static final int alpha = 0x7f0100cc;
        @AttrRes
        public static final int arrowHeadLength = 0x7f010102;
        @AttrRes
        public static final int arrowShaftLength = 0x7f010103;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f010096;
        @AttrRes
        public static final int avatar_border_color = 0x7f0100d8;
        @AttrRes
        public static final int avatar_name_color = 0x7f0100d9;
        @AttrRes
        public static final int avatar_text_size = 0x7f0100d7;
        @AttrRes
        public static final int background = 0x7f01000e;
        @AttrRes
        public static final int backgroundSplit = 0x7f010010;
        @AttrRes
        public static final int backgroundStacked = 0x7f01000f;
        @AttrRes
        public static final int backgroundTint = 0x7f01018a;
        @AttrRes
        public static final int backgroundTintMode = 0x7f01018b;
        @AttrRes
        public static final int barLength = 0x7f010104;
        @AttrRes
        public static final int behavior_autoHide = 0x7f010112;
        @AttrRes
        public static final int behavior_hideable = 0x7f0100ad;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f010133;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f0100ac;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f0100ae;
        @AttrRes
        public static final int borderWidth = 0x7f010110;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f010068;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f0100e8;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f0100e9;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f010065;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f010094;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f010095;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f010093;
        @AttrRes
        public static final int buttonBarStyle = 0x7f010064;
        @AttrRes
        public static final int buttonGravity = 0x7f01017f;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f010023;
        @AttrRes
        public static final int buttonStyle = 0x7f010097;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f010098;
        @AttrRes
        public static final int buttonTint = 0x7f0100cd;
        @AttrRes
        public static final int buttonTintMode = 0x7f0100ce;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f0100b0;
        @AttrRes
        public static final int cardCornerRadius = 0x7f0100b1;
        @AttrRes
        public static final int cardElevation = 0x7f0100b2;
        @AttrRes
        public static final int cardMaxElevation = 0x7f0100b3;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f0100b5;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f0100b4;
        @AttrRes
        public static final int checkboxStyle = 0x7f010099;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f01009a;
        @AttrRes
        public static final int circlePageIndicatorStyle = 0x7f010191;
        @AttrRes
        public static final int click_remove_id = 0x7f0100fc;
        @AttrRes
        public static final int closeIcon = 0x7f010138;
        @AttrRes
        public static final int closeItemLayout = 0x7f010020;
        @AttrRes
        public static final int collapseContentDescription = 0x7f010181;
        @AttrRes
        public static final int collapseIcon = 0x7f010180;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f0100c7;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f0100c1;
        @AttrRes
        public static final int collapsed_height = 0x7f0100eb;
        @AttrRes
        public static final int color = 0x7f0100fe;
        @AttrRes
        public static final int colorAccent = 0x7f010086;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f01008d;
        @AttrRes
        public static final int colorButtonNormal = 0x7f01008a;
        @AttrRes
        public static final int colorControlActivated = 0x7f010088;
        @AttrRes
        public static final int colorControlHighlight = 0x7f010089;
        @AttrRes
        public static final int colorControlNormal = 0x7f010087;
        @AttrRes
        public static final int colorPrimary = 0x7f010084;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f010085;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f01008b;
        @AttrRes
        public static final int commitIcon = 0x7f01013d;
        @AttrRes
        public static final int complete_animation_duration = 0x7f0100f4;
        @AttrRes
        public static final int completed = 0x7f010193;
        @AttrRes
        public static final int content = 0x7f010175;
        @AttrRes
        public static final int contentInsetEnd = 0x7f010019;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f01001d;
        @AttrRes
        public static final int contentInsetLeft = 0x7f01001a;
        @AttrRes
        public static final int contentInsetRight = 0x7f01001b;
        @AttrRes
        public static final int contentInsetStart = 0x7f010018;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f01001c;
        @AttrRes
        public static final int contentPadding = 0x7f0100b6;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f0100ba;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f0100b7;
    }
}
