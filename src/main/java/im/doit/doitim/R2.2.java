package im.doit.doitim;

import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants. Every field is static final and set to an int literal,
 * so javac copies the value into each class that reads it. Changing a value here does not reach
 * callers already compiled; they must be rebuilt. The values must also match the ids the resource
 * table hands out at run time, or lookups by these ids find nothing.
 */
public final class R2 {
    /**
     * View ids only, listed by name. The order of the fields has no effect on their values, so
     * they can be reordered or regrouped freely. A value is never derived from its neighbours.
     */
    public static final class id {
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
        @IdRes
        public static final int edit_query = 0x7f0e0083;
        @IdRes
        public static final int email = 0x7f0e0146;
        @IdRes
        public static final int email_til = 0x7f0e0154;
        /**
         * Like left, right, start and top below, this is a view id and not the Gravity flag of the
         * same name. Passing it to a gravity or layout setter gives an unrelated bit pattern with
         * no error from the compiler.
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
         * enterAlways, enterAlwaysCollapsed, exitUntilCollapsed, scroll and snap are ids, not the
         * scroll flag bits of the same names. Combining them with | gives a meaningless int.
         */
        @IdRes
        public static final int enterAlways = 0x7f0e0026;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0e0027;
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
        @IdRes
        public static final int friday = 0x7f0e014e;
        @IdRes
        public static final int gcal_sync = 0x7f0e016f;
        @IdRes
        public static final int gender = 0x7f0e0142;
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
         * This id is separate from the platform's android.R.id.home, which lives outside this
         * class's 0x7f0e.... range. A menu or toolbar check that compares against one will not
         * match the other.
         */
        @IdRes
        public static final int home = 0x7f0e0007;
        @IdRes
        public static final int homeAsUp = 0x7f0e0020;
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
        @IdRes
        public static final int indicator = 0x7f0e0095;
        @IdRes
        public static final int info = 0x7f0e012d;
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
        @IdRes
        public static final int largeLabel = 0x7f0e009d;
        @IdRes
        public static final int left = 0x7f0e0039;
        @IdRes
        public static final int line1 = 0x7f0e0132;
        @IdRes
        public static final int line3 = 0x7f0e0134;
        @IdRes
        public static final int listMode = 0x7f0e001c;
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
         * Like screen, src_atop, src_in and src_over, this is an id whose name matches a
         * PorterDuff mode. The int cannot be used where a PorterDuff.Mode is expected, and no
         * conversion exists between the two.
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
        @IdRes
        public static final int next_btn = 0x7f0e010d;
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
        @IdRes
        public static final int recycler_view = 0x7f0e000d;
        @IdRes
        public static final int refresh_layout = 0x7f0e0192;
        @IdRes
        public static final int remind_me_on_weekends = 0x7f0e0164;
        @IdRes
        public static final int remind_switch = 0x7f0e0148;
        @IdRes
        public static final int remind_times = 0x7f0e0149;
        @IdRes
        public static final int reminder = 0x7f0e018b;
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
         * row_0 to row_5 hold consecutive values, 0x7f0e00f1 to 0x7f0e00f6. That is true of the
         * current values only. Code that reaches row n as row_0 + n depends on it and breaks
         * silently if the ids are renumbered, so look the row up by name or from an array of these
         * fields.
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
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0e0070;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0e006c;
        @IdRes
        public static final int scrollView = 0x7f0e006d;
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
         * selected_0 to selected_6 are spaced 5 apart, for example 0x7f0e01b4 - 0x7f0e01af = 5.
         * The week_ and withtask_ series below follow the same spacing. None of this is
         * guaranteed, so index into these series through an array of the fields, never by base
         * plus step.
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
        @IdRes
        public static final int sign_up_btn = 0x7f0e017a;
        @IdRes
        public static final int sign_up_ll = 0x7f0e0179;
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
        @IdRes
        public static final int sunday = 0x7f0e0150;
        @IdRes
        public static final int swipe_refresh_layout = 0x7f0e0014;
        @IdRes
        public static final int switch_btn = 0x7f0e00fe;
        @IdRes
        public static final int tabMode = 0x7f0e001e;
        @IdRes
        public static final int tags = 0x7f0e0188;
        @IdRes
        public static final int taskContextItem = 0x7f0e0190;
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
        @IdRes
        public static final int visible = 0x7f0e01d0;
        @IdRes
        public static final int web_update_details = 0x7f0e00e2;
        @IdRes
        public static final int wednesday = 0x7f0e014c;
        /**
         * week_0 starts at 0x7f0e01ac and withtask_0 at 0x7f0e01ae, so the week_, withtask_ and
         * selected_ series interleave. A range check such as id >= week_0 && id <= week_6 also
         * matches withtask_ and selected_ ids, so test each id for equality instead.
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
         * withtask_6 is 0x7f0e01cc and sits between selected_5 (0x7f0e01c8) and selected_6
         * (0x7f0e01cd). Ordering by value does not follow ordering by name.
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
         * Every value in this class is a distinct int. If two fields shared a value, a switch
         * using both as case labels would fail to compile, and findViewById could return the wrong
         * view. Keep the values distinct when editing by hand.
         */
        @IdRes
        public static final int wrap_content = 0x7f0e0031;
    }
}
