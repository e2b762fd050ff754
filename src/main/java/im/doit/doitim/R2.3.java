package im.doit.doitim;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource ids as static final int constants with literal values. That makes them
 * compile-time constants, so they can be used in annotation arguments and switch case labels. It
 * also means javac copies each value into every class that reads it, so a changed value only takes
 * effect in callers that are recompiled.
 */
public final class R2 {

    /**
     * Every drawable id here shares the high half 0x7f02, while every view id below shares 0x7f0e.
     * In Android's package/type/entry id layout, the high byte is the package and the next byte is
     * the resource type. Passing a value from this class where the other kind is expected still
     * compiles as an int, but the lookup finds nothing or the wrong resource.
     */
    public static final class drawable {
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
         * The numeric suffixes here are part of the names as they stand. Sorting puts _000 right
         * before _015, so these two sit next to each other (0x7f020007, 0x7f020008), and nothing
         * else in this class links them.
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
         * The four account_edittext_bg* entries happen to be consecutive (0x7f020056 to
         * 0x7f020059), but only because their names sort together. Code should refer to each one
         * by name, not take the base value and add an offset.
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
         * The suffixed variants of this name are not next to it. avd_hide_password is 0x7f02005b,
         * but avd_hide_password_1 is 0x7f0201ed, far past the last entry in this file. Any lookup
         * that assumes a name and its _1.._3 siblings share a contiguous range will point at
         * unrelated drawables.
         */
        @DrawableRes
        public static final int avd_hide_password = 0x7f02005b;

        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0201ed;

        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0201ee;

        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0201ef;

        /**
         * Same split as the hide variants. avd_show_password is 0x7f02005c, while _1.._3 run
         * 0x7f0201f0 to 0x7f0201f2. Those three follow straight after the hide ones (0x7f0201ef +
         * 1 = 0x7f0201f0), not after this field.
         */
        @DrawableRes
        public static final int avd_show_password = 0x7f02005c;

        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0201f0;

        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0201f1;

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

        @DrawableRes
        public static final int btn_taskbar_checkbox_checked = 0x7f020074;

        @DrawableRes
        public static final int btn_taskbar_checkbox_ori = 0x7f020075;

        @DrawableRes
        public static final int btn_taskbar_choice_ori = 0x7f020076;

        @DrawableRes
        public static final int btn_taskbar_choice_sel = 0x7f020077;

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

        /**
         * Each _ori/_sel pair here differs by 1 (0x7f0200c6 / 0x7f0200c7). That follows from the
         * sort order of the names alone. If a name is added between them, the gap changes, so
         * toggle states should name both fields rather than compute one from the other.
         */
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
         * The scheduledN entries sort as strings, not numbers: 10..19 come first, then 1, then 20.
         * So scheduled19_sel is 0x7f0200de, scheduled1_ori is 0x7f0200df, and scheduled20_ori is
         * 0x7f0200e1. An index-to-id formula such as base + 2 * (n - 1) gives wrong icons for
         * every n. A table keyed by n that lists each field by name keeps working if entries move.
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

        /**
         * The single-digit day sorts after scheduled19 and before scheduled20. So scheduled1_ori
         * (0x7f0200df) is directly after scheduled19_sel (0x7f0200de), not at the start of the run
         * at 0x7f0200cb.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled1_ori = 0x7f0200df;

        @DrawableRes
        public static final int icon_btmbar_scheduled1_sel = 0x7f0200e0;

        /**
         * The run ends at scheduled20_ori with no matching _sel field in this class. Code that
         * pairs every _ori with a _sel by name must not assume one exists here.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled20_ori = 0x7f0200e1;
    }

    public static final class id {
        /**
         * wrap_layout is 0x7f0e00a8, lower than every wrapper_* value that follows. Fields are
         * listed by name, not by value, so the ordering of constants here says nothing about
         * layout order or nesting.
         */
        @IdRes
        public static final int wrap_layout = 0x7f0e00a8;

        @IdRes
        public static final int wrapper_attachments = 0x7f0e00d2;

        /**
         * wrapper_feedback (0x7f0e00cd) is one above wrapper_feedback_scroll (0x7f0e00cc), though
         * it is listed first. Use each field by name when finding the scroll container and its
         * content view.
         */
        @IdRes
        public static final int wrapper_feedback = 0x7f0e00cd;

        @IdRes
        public static final int wrapper_feedback_scroll = 0x7f0e00cc;

        /**
         * wrapper_messages (0x7f0e00d5) and wrapper_messages_buttons (0x7f0e00d7) are two apart,
         * not one. The value between them belongs to no field shown here, so stepping from one to
         * the other by +1 lands on a different view.
         */
        @IdRes
        public static final int wrapper_messages = 0x7f0e00d5;

        @IdRes
        public static final int wrapper_messages_buttons = 0x7f0e00d7;

        /**
         * yearAndMonth (0x7f0e01a7) is greater than yyyymmdd (0x7f0e019a) by 0x0d, the reverse of
         * their listed order. Both are distinct, so a switch on view id can use them as separate
         * case labels.
         */
        @IdRes
        public static final int yearAndMonth = 0x7f0e01a7;

        /**
         * Every value in each nested class is distinct, which keeps them legal as case labels in
         * one switch. A repeated value would be a compile error there, and elsewhere would make
         * two names resolve to the same resource.
         */
        @IdRes
        public static final int yyyymmdd = 0x7f0e019a;
    }
}
