package im.doit.doitim;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as static final int constants, grouped by resource type in the nested classes
 * color, dimen and drawable. Callers write R2.color.Divider and so on, so renaming a nested class
 * or a field breaks every reference to it. Each value is a compile-time constant. Java copies it
 * into each class that reads it when that class is compiled, so a changed value reaches a caller
 * only after the caller is recompiled. Because the values are constant expressions, they can be
 * used where Java demands one, such as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Color resource ids. Each field holds only an id, not a color. It has to be resolved through
     * the resources before it can be drawn with.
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
        /**
         * The ids are not contiguous: this one is 0x7f0d01c1, while the line above is 0x7f0d0005,
         * so 443 values in between belong to no field here. Never derive one id from another by
         * adding an offset, and never loop over a numeric range expecting to meet every color.
         */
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
    }

    /**
     * Dimension resource ids. Fields are listed by name, not by value, so the textual order here
     * says nothing about the numeric order of the ids.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000c;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f09000d;
        /**
         * This id is 0x7f090001, while its neighbours above are 0x7f09000c and 0x7f09000d.
         * Anything that sorts or binary-searches these fields must sort by value itself, not trust
         * the listing order.
         */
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
        /**
         * 0x7f090000 is the smallest dimen id in this class, yet it sits partway down the list.
         * This is another case where listing order and value order differ.
         */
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
        /**
         * Only the id is stored here; the dimension it refers to is defined elsewhere and is
         * looked up at runtime. Nothing in this field ties the number in its name to the size it
         * resolves to, so read the value from the resources rather than from the name.
         */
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
        /**
         * As with the dp_ fields, the name carries no value of its own. The constant is an id, and
         * its size comes from the resources at runtime.
         */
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

    /**
     * Drawable resource ids. Within this class they happen to run without gaps, from 0x7f0201d7 up
     * to 0x7f0201ea, which is 20 fields. That is not a rule, and code must not count on the next
     * field being one higher.
     */
    public static final class drawable {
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

}
