package im.doit.doitim;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Every field is a static final int initialised with a literal, so it is a compile-time constant.
 * Java copies the value into each class that reads it, so a change here reaches already compiled
 * callers only after they are rebuilt. Being constant, these IDs may also appear in annotation
 * arguments and switch case labels, where a non-final field would not compile.
 */
public final class R2 {

    /**
     * These are colour resource IDs. Every value shares the prefix 0x7f0d. In the Android layout
     * 0xPPTTEEEE that means package 0x7f and type 0x0d. A value taken from another nested class
     * here (type 0x0b or 0x01) would name a different kind of resource.
     */
    public static final class color {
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
        /**
         * IDs do not follow name order. This entry is 0x01dd while its neighbours sit near 0x0129
         * to 0x012b. Code must not assume that alphabetical neighbours have adjacent or increasing
         * IDs, and must not loop over a numeric range to visit a colour group.
         */
        @ColorRes
        public static final int nav_item_color_state = 0x7f0d01dd;
        /**
         * The entry part of this ID is 0x0000, the lowest in the colour type, but the whole value
         * is nonzero. A test against 0 for "no resource" therefore still treats it as present.
         */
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
        /**
         * This entry is also out of sequence, at 0x01de between 0x0175 and 0x0176. Together with
         * nav_item_color_state, subtask_title_text_color, switch_thumb_material_dark,
         * switch_thumb_material_light and task_detail_topbar_text_color it fills 0x01dd to 0x01e2.
         */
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

    /**
     * These are boolean resource IDs, type 0x0b. The five entries run from 0x0000 to 0x0004
     * without gaps. Passing an ID from another nested class to Resources.getBoolean in place of
     * one of these does not yield a boolean value.
     */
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

    /**
     * These are attribute IDs, type 0x01. They name theme or style attributes, not values. Resolve
     * them against a theme, e.g. with Theme.resolveAttribute or obtainStyledAttributes, rather
     * than passing them to getColor or getBoolean.
     */
    public static final class attr {

        @AttrRes
        public static final int actionBarDivider = 0x7f010048;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f010049;
        /**
         * As with colours, attribute IDs are not in name order. actionBarPopupTheme is 0x7f010042
         * while actionBarDivider above it is 0x7f010048, so sorting these fields by value does not
         * reproduce name order.
         */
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
        /**
         * This int shares its simple name with the nested class R2.color. Inside R2.attr an
         * unqualified color used as an expression names this field, so color.white written here
         * would not compile; use R2.color.white.
         */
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
