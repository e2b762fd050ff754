package im.doit.doitim;
import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as static final int fields initialized with literals, so each is a
 * compile-time constant. That lets them appear where Java demands a constant, such as annotation
 * arguments or switch case labels. Because javac inlines such constants into every class that
 * reads them, a changed value takes effect in a caller only after that caller is recompiled.
 */
public final class R2 {
    /**
     * The nested class is lowercase so references read R2.drawable.name, the same shape as
     * R.drawable.name. Every value shares the top bytes 0x7f02, and only the low 16 bits differ
     * between entries. Each value has to equal the ID the build gives the drawable of the same
     * name, or a lookup returns a different image or finds none.
     */
    public static final class drawable {
        @DrawableRes
        public static final int icon_btmbar_scheduled20_sel=0x7f0201e2;
        @DrawableRes
        public static final int icon_btmbar_scheduled21_ori=0x7f0201e3;
        @DrawableRes
        public static final int icon_btmbar_scheduled21_sel=0x7f0201e4;
        @DrawableRes
        public static final int icon_btmbar_scheduled22_ori=0x7f0201e5;
        @DrawableRes
        public static final int icon_btmbar_scheduled22_sel=0x7f0201e6;
        @DrawableRes
        public static final int icon_btmbar_scheduled23_ori=0x7f0201e7;
        @DrawableRes
        public static final int icon_btmbar_scheduled23_sel=0x7f0201e8;
        @DrawableRes
        public static final int icon_btmbar_scheduled24_ori=0x7f0201e9;
        @DrawableRes
        public static final int icon_btmbar_scheduled24_sel=0x7f0201ea;
        @DrawableRes
        public static final int icon_btmbar_scheduled25_ori=0x7f0201eb;
        @DrawableRes
        public static final int icon_btmbar_scheduled25_sel=0x7f0201ec;
        @DrawableRes
        public static final int icon_btmbar_scheduled26_ori=0x7f0201ed;
        @DrawableRes
        public static final int icon_btmbar_scheduled26_sel=0x7f0201ee;
        @DrawableRes
        public static final int icon_btmbar_scheduled27_ori=0x7f0201ef;
        @DrawableRes
        public static final int icon_btmbar_scheduled27_sel=0x7f0201f0;
        @DrawableRes
        public static final int icon_btmbar_scheduled28_ori=0x7f0201f1;
        @DrawableRes
        public static final int icon_btmbar_scheduled28_sel=0x7f0201f2;
        @DrawableRes
        public static final int icon_btmbar_scheduled29_ori=0x7f0201f3;
        @DrawableRes
        public static final int icon_btmbar_scheduled29_sel=0x7f0201f4;
        /**
         * IDs rise in the lexical order of the names, not the numeric order of the day suffix.
         * Underscore sorts after every digit, so icon_btmbar_scheduled29_sel (0x7f0201f4) is
         * followed by icon_btmbar_scheduled2_ori (0x7f0201f5), then icon_btmbar_scheduled30_ori
         * (0x7f0201f7). Day N's icon therefore cannot be reached by adding an offset to a base ID.
         * Pick it by name instead.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled2_ori=0x7f0201f5;
        /**
         * Each _sel entry in this file is one above its _ori partner (0x7f0201f5, 0x7f0201f6) only
         * because the two names sort next to each other. Treat them as separate constants rather
         * than deriving one from the other with + 1.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled2_sel=0x7f0201f6;
        @DrawableRes
        public static final int icon_btmbar_scheduled30_ori=0x7f0201f7;
        @DrawableRes
        public static final int icon_btmbar_scheduled30_sel=0x7f0201f8;
        @DrawableRes
        public static final int icon_btmbar_scheduled31_ori=0x7f0201f9;
        @DrawableRes
        public static final int icon_btmbar_scheduled31_sel=0x7f0201fa;
        @DrawableRes
        public static final int icon_btmbar_scheduled3_ori=0x7f0201fb;
        @DrawableRes
        public static final int icon_btmbar_scheduled3_sel=0x7f0201fc;
        @DrawableRes
        public static final int icon_btmbar_scheduled4_ori=0x7f0201fd;
        @DrawableRes
        public static final int icon_btmbar_scheduled4_sel=0x7f0201fe;
        @DrawableRes
        public static final int icon_btmbar_scheduled5_ori=0x7f0201ff;
        @DrawableRes
        public static final int icon_btmbar_scheduled5_sel=0x7f020200;
        @DrawableRes
        public static final int icon_btmbar_scheduled6_ori=0x7f020201;
        @DrawableRes
        public static final int icon_btmbar_scheduled6_sel=0x7f020202;
        @DrawableRes
        public static final int icon_btmbar_scheduled7_ori=0x7f020203;
        @DrawableRes
        public static final int icon_btmbar_scheduled7_sel=0x7f020204;
        @DrawableRes
        public static final int icon_btmbar_scheduled8_ori=0x7f020205;
        @DrawableRes
        public static final int icon_btmbar_scheduled8_sel=0x7f020206;
        @DrawableRes
        public static final int icon_btmbar_scheduled9_ori=0x7f020207;
        @DrawableRes
        public static final int icon_btmbar_scheduled9_sel=0x7f020208;
        /**
         * The unnumbered pair comes after every numbered one because underscore sorts after every
         * digit. scheduled9_sel is 0x7f020208 and scheduled_ori is 0x7f020209.
         */
        @DrawableRes
        public static final int icon_btmbar_scheduled_ori=0x7f020209;
        @DrawableRes
        public static final int icon_btmbar_scheduled_sel=0x7f02020a;
        @DrawableRes
        public static final int icon_btmbar_someday_ori=0x7f02020b;
        @DrawableRes
        public static final int icon_btmbar_someday_sel=0x7f02020c;
        @DrawableRes
        public static final int icon_btmbar_today_ori=0x7f02020d;
        @DrawableRes
        public static final int icon_btmbar_today_sel=0x7f02020e;
        @DrawableRes
        public static final int icon_btmbar_trash_ori=0x7f02020f;
        @DrawableRes
        public static final int icon_btmbar_trash_sel=0x7f020210;
        @DrawableRes
        public static final int icon_btmbar_waiting_ori=0x7f020211;
        @DrawableRes
        public static final int icon_btmbar_waiting_sel=0x7f020212;
        @DrawableRes
        public static final int icon_btmpopmenu_completed=0x7f020213;
        @DrawableRes
        public static final int icon_btmpopmenu_contexts=0x7f020214;
        @DrawableRes
        public static final int icon_btmpopmenu_filters=0x7f020215;
        @DrawableRes
        public static final int icon_btmpopmenu_goals=0x7f020216;
        @DrawableRes
        public static final int icon_btmpopmenu_inbox=0x7f020217;
        @DrawableRes
        public static final int icon_btmpopmenu_next=0x7f020218;
        @DrawableRes
        public static final int icon_btmpopmenu_projects=0x7f020219;
        @DrawableRes
        public static final int icon_btmpopmenu_scheduled=0x7f02021a;
        @DrawableRes
        public static final int icon_btmpopmenu_someday=0x7f02021b;
        @DrawableRes
        public static final int icon_btmpopmenu_today=0x7f02021c;
        @DrawableRes
        public static final int icon_btmpopmenu_trash=0x7f02021d;
        @DrawableRes
        public static final int icon_btmpopmenu_waiting=0x7f02021e;
        @DrawableRes
        public static final int icon_datepicker_month_next=0x7f02021f;
        @DrawableRes
        public static final int icon_datepicker_month_next_disabled=0x7f020220;
        @DrawableRes
        public static final int icon_datepicker_month_pre=0x7f020221;
        @DrawableRes
        public static final int icon_datepicker_month_pre_disabled=0x7f020222;
        @DrawableRes
        public static final int icon_datepicker_time_next=0x7f020223;
        @DrawableRes
        public static final int icon_datepicker_time_next_disabled=0x7f020224;
        @DrawableRes
        public static final int icon_datepicker_time_pre=0x7f020225;
        @DrawableRes
        public static final int icon_datepicker_time_pre_disabled=0x7f020226;
        @DrawableRes
        public static final int icon_datepicker_year_next=0x7f020227;
        @DrawableRes
        public static final int icon_datepicker_year_next_disabled=0x7f020228;
        @DrawableRes
        public static final int icon_datepicker_year_pre=0x7f020229;
        @DrawableRes
        public static final int icon_datepicker_year_pre_disabled=0x7f02022a;
        @DrawableRes
        public static final int icon_detailpage_addsubtask=0x7f02022b;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_high=0x7f02022c;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_low=0x7f02022d;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_mid=0x7f02022e;
        @DrawableRes
        public static final int icon_detailpage_edit_priority_none=0x7f02022f;
        @DrawableRes
        public static final int icon_floating=0x7f020230;
        @DrawableRes
        public static final int icon_floating_pressed=0x7f020231;
        @DrawableRes
        public static final int icon_group_folded=0x7f020232;
        @DrawableRes
        public static final int icon_group_unfolded=0x7f020233;
        @DrawableRes
        public static final int icon_groupby_completedtime=0x7f020234;
        @DrawableRes
        public static final int icon_groupby_contact=0x7f020235;
        @DrawableRes
        public static final int icon_groupby_context=0x7f020236;
        @DrawableRes
        public static final int icon_groupby_deadline=0x7f020237;
        @DrawableRes
        public static final int icon_groupby_priority=0x7f020238;
        @DrawableRes
        public static final int icon_groupby_project=0x7f020239;
        @DrawableRes
        public static final int icon_groupby_starttime=0x7f02023a;
        @DrawableRes
        public static final int icon_inbox_memo=0x7f02023b;
        @DrawableRes
        public static final int icon_moveto_context=0x7f02023c;
        @DrawableRes
        public static final int icon_moveto_goal=0x7f02023d;
        @DrawableRes
        public static final int icon_moveto_inbox=0x7f02023e;
        @DrawableRes
        public static final int icon_moveto_next=0x7f02023f;
        @DrawableRes
        public static final int icon_moveto_nocontext=0x7f020240;
        @DrawableRes
        public static final int icon_moveto_nogoal=0x7f020241;
        @DrawableRes
        public static final int icon_moveto_noproject=0x7f020242;
        @DrawableRes
        public static final int icon_moveto_project=0x7f020243;
        @DrawableRes
        public static final int icon_moveto_scheduled=0x7f020244;
        /**
         * The same lexical ordering holds here. scheduled1 is 0x7f020245 and scheduled10 is
         * 0x7f020246, while scheduled2 only comes at 0x7f020250, after scheduled19. A table
         * indexed by day number must list each constant explicitly rather than computing
         * 0x7f020245 + (N - 1).
         */
        @DrawableRes
        public static final int icon_moveto_scheduled1=0x7f020245;
        @DrawableRes
        public static final int icon_moveto_scheduled10=0x7f020246;
        @DrawableRes
        public static final int icon_moveto_scheduled11=0x7f020247;
        @DrawableRes
        public static final int icon_moveto_scheduled12=0x7f020248;
        @DrawableRes
        public static final int icon_moveto_scheduled13=0x7f020249;
        @DrawableRes
        public static final int icon_moveto_scheduled14=0x7f02024a;
        @DrawableRes
        public static final int icon_moveto_scheduled15=0x7f02024b;
        @DrawableRes
        public static final int icon_moveto_scheduled16=0x7f02024c;
        @DrawableRes
        public static final int icon_moveto_scheduled17=0x7f02024d;
        @DrawableRes
        public static final int icon_moveto_scheduled18=0x7f02024e;
        @DrawableRes
        public static final int icon_moveto_scheduled19=0x7f02024f;
        @DrawableRes
        public static final int icon_moveto_scheduled2=0x7f020250;
        @DrawableRes
        public static final int icon_moveto_scheduled20=0x7f020251;
        @DrawableRes
        public static final int icon_moveto_scheduled21=0x7f020252;
        @DrawableRes
        public static final int icon_moveto_scheduled22=0x7f020253;
        @DrawableRes
        public static final int icon_moveto_scheduled23=0x7f020254;
        @DrawableRes
        public static final int icon_moveto_scheduled24=0x7f020255;
        @DrawableRes
        public static final int icon_moveto_scheduled25=0x7f020256;
        @DrawableRes
        public static final int icon_moveto_scheduled26=0x7f020257;
        @DrawableRes
        public static final int icon_moveto_scheduled27=0x7f020258;
        @DrawableRes
        public static final int icon_moveto_scheduled28=0x7f020259;
        @DrawableRes
        public static final int icon_moveto_scheduled29=0x7f02025a;
        @DrawableRes
        public static final int icon_moveto_scheduled3=0x7f02025b;
        @DrawableRes
        public static final int icon_moveto_scheduled30=0x7f02025c;
        @DrawableRes
        public static final int icon_moveto_scheduled31=0x7f02025d;
        @DrawableRes
        public static final int icon_moveto_scheduled4=0x7f02025e;
        @DrawableRes
        public static final int icon_moveto_scheduled5=0x7f02025f;
        @DrawableRes
        public static final int icon_moveto_scheduled6=0x7f020260;
        @DrawableRes
        public static final int icon_moveto_scheduled7=0x7f020261;
        @DrawableRes
        public static final int icon_moveto_scheduled8=0x7f020262;
        @DrawableRes
        public static final int icon_moveto_scheduled9=0x7f020263;
        @DrawableRes
        public static final int icon_moveto_someday=0x7f020264;
        @DrawableRes
        public static final int icon_moveto_today=0x7f020265;
        @DrawableRes
        public static final int icon_moveto_waiting=0x7f020266;
        @DrawableRes
        public static final int icon_movetotab_contexts_ori=0x7f020267;
        @DrawableRes
        public static final int icon_movetotab_contexts_sel=0x7f020268;
        @DrawableRes
        public static final int icon_movetotab_goals_ori=0x7f020269;
        @DrawableRes
        public static final int icon_movetotab_goals_sel=0x7f02026a;
        @DrawableRes
        public static final int icon_movetotab_projects_ori=0x7f02026b;
        @DrawableRes
        public static final int icon_movetotab_projects_sel=0x7f02026c;
        @DrawableRes
        public static final int icon_pop_check=0x7f02026d;
        @DrawableRes
        public static final int icon_pop_check_transparent=0x7f02026e;
        @DrawableRes
        public static final int icon_pop_context=0x7f02026f;
        @DrawableRes
        public static final int icon_pop_context_disabled=0x7f020270;
        @DrawableRes
        public static final int icon_pop_context_unset=0x7f020271;
        @DrawableRes
        public static final int icon_pop_goal=0x7f020272;
        @DrawableRes
        public static final int icon_pop_goal_disabled=0x7f020273;
        @DrawableRes
        public static final int icon_pop_goal_unset=0x7f020274;
        @DrawableRes
        public static final int icon_pop_priority_high=0x7f020275;
        @DrawableRes
        public static final int icon_pop_priority_low=0x7f020276;
        @DrawableRes
        public static final int icon_pop_priority_medium=0x7f020277;
        @DrawableRes
        public static final int icon_pop_priority_unset=0x7f020278;
        @DrawableRes
        public static final int icon_pop_project=0x7f020279;
        @DrawableRes
        public static final int icon_pop_project_disabled=0x7f02027a;
        @DrawableRes
        public static final int icon_pop_project_unset=0x7f02027b;
        @DrawableRes
        public static final int icon_pop_reminder=0x7f02027c;
        @DrawableRes
        public static final int icon_pop_reminder_add_ori=0x7f02027d;
        @DrawableRes
        public static final int icon_pop_reminder_add_sel=0x7f02027e;
        @DrawableRes
        public static final int icon_pop_tag=0x7f02027f;
        @DrawableRes
        public static final int icon_pop_tag_all=0x7f020280;
        @DrawableRes
        public static final int icon_pop_tag_unset=0x7f020281;
        @DrawableRes
        public static final int icon_pop_tag_untagged=0x7f020282;
        @DrawableRes
        public static final int icon_popup_warning=0x7f020283;
        @DrawableRes
        public static final int icon_reminder_add_btn=0x7f020284;
        @DrawableRes
        public static final int icon_repeat_untilarrow=0x7f020285;
        @DrawableRes
        public static final int icon_smartadd_context=0x7f020286;
        @DrawableRes
        public static final int icon_smartadd_priority=0x7f020287;
        @DrawableRes
        public static final int icon_smartadd_project=0x7f020288;
        @DrawableRes
        public static final int icon_smartadd_scheduled=0x7f020289;
        @DrawableRes
        public static final int icon_smartadd_tag=0x7f02028a;
        @DrawableRes
        public static final int icon_subtask_add=0x7f02028b;
        @DrawableRes
        public static final int icon_subtask_delete_clicking=0x7f02028c;
        @DrawableRes
        public static final int icon_subtask_delete_ori=0x7f02028d;
        @DrawableRes
        public static final int icon_tagfilter_all=0x7f02028e;
        @DrawableRes
        public static final int icon_tagfilter_notag=0x7f02028f;
        @DrawableRes
        public static final int icon_tagfilter_tag=0x7f020290;
        @DrawableRes
        public static final int icon_taskbar_description=0x7f020291;
        @DrawableRes
        public static final int icon_taskbar_edit_estimatetime=0x7f020292;
        @DrawableRes
        public static final int icon_taskbar_goal=0x7f020293;
        @DrawableRes
        public static final int icon_taskbar_repeat=0x7f020294;
        @DrawableRes
        public static final int icon_taskbar_subtask=0x7f020295;
        @DrawableRes
        public static final int icon_taskbar_view_esimatedtime=0x7f020296;
        @DrawableRes
        public static final int icon_taskdetailpage_evernote=0x7f020297;
        @DrawableRes
        public static final int icon_tasklist_delete=0x7f020298;
        @DrawableRes
        public static final int icon_tasklist_plus=0x7f020299;
        @DrawableRes
        public static final int icon_timepicker_triangle=0x7f02029a;
        @DrawableRes
        public static final int icon_topbar_addtask=0x7f02029b;
        @DrawableRes
        public static final int icon_topbar_more=0x7f02029c;
        @DrawableRes
        public static final int icon_topbar_search=0x7f02029d;
        @DrawableRes
        public static final int icon_upgrade_magicstick=0x7f02029e;
        @DrawableRes
        public static final int icon_widget_add=0x7f02029f;
        @DrawableRes
        public static final int icon_widget_add_forwhitebg=0x7f0202a0;
        @DrawableRes
        public static final int icon_widget_checkbox_checked=0x7f0202a1;
        @DrawableRes
        public static final int icon_widget_checkbox_forwhitebg_checked=0x7f0202a2;
        @DrawableRes
        public static final int icon_widget_checkbox_forwhitebg_unchecked=0x7f0202a3;
        @DrawableRes
        public static final int icon_widget_checkbox_unchecked=0x7f0202a4;
        @DrawableRes
        public static final int icon_widgetcalendar_next=0x7f0202a5;
        @DrawableRes
        public static final int icon_widgetcalendar_next_forwhitebg=0x7f0202a6;
        @DrawableRes
        public static final int icon_widgetcalendar_pre=0x7f0202a7;
        @DrawableRes
        public static final int icon_widgetcalendar_pre_forwhitebg=0x7f0202a8;
        @DrawableRes
        public static final int img_settings_reminderstyle_detailpop=0x7f0202a9;
        @DrawableRes
        public static final int img_settings_reminderstyle_titlepop=0x7f0202aa;
        @DrawableRes
        public static final int layer_shadow=0x7f0202ab;
        @DrawableRes
        public static final int list_backgroud=0x7f0202ac;
        @DrawableRes
        public static final int list_item_background=0x7f0202ad;
        @DrawableRes
        public static final int list_selector=0x7f0202ae;
        @DrawableRes
        public static final int listview_count_wrap_bg=0x7f0202af;
        @DrawableRes
        public static final int listview_item_bg=0x7f0202b0;
        @DrawableRes
        public static final int logo_notification=0x7f0202b1;
        @DrawableRes
        public static final int menu_shadow=0x7f0202b2;
        @DrawableRes
        public static final int nav_item_color_state=0x7f0202b3;
        @DrawableRes
        public static final int navigation_empty_icon=0x7f0202b4;
        @DrawableRes
        public static final int notification_action_background=0x7f0202b5;
        @DrawableRes
        public static final int notification_bg=0x7f0202b6;
        @DrawableRes
        public static final int notification_bg_low=0x7f0202b7;
        @DrawableRes
        public static final int notification_bg_low_normal=0x7f0202b8;
        @DrawableRes
        public static final int notification_bg_low_pressed=0x7f0202b9;
        @DrawableRes
        public static final int notification_bg_normal=0x7f0202ba;
        @DrawableRes
        public static final int notification_bg_normal_pressed=0x7f0202bb;
        @DrawableRes
        public static final int notification_icon_background=0x7f0202bc;
        /**
         * These two values, 0x7f0202eb and 0x7f0202ec, lie outside the run around them: the entry
         * before is 0x7f0202bc and the one after is 0x7f0202bd. Nothing in this class needs the
         * IDs to be contiguous or sorted. Only uniqueness and agreement with the IDs the build
         * assigns matter, so closing the gap by renumbering would point these names at other
         * drawables.
         */
        @DrawableRes
        public static final int notification_template_icon_bg=0x7f0202eb;
        @DrawableRes
        public static final int notification_template_icon_low_bg=0x7f0202ec;
        @DrawableRes
        public static final int notification_tile_bg=0x7f0202bd;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg=0x7f0202be;
        @DrawableRes
        public static final int popup_fixed =0x7f0202bf;
        @DrawableRes
        public static final int popup_item_check_bg=0x7f0202c0;
        @DrawableRes
        public static final int radio_text_color=0x7f0202c1;
        @DrawableRes
        public static final int rect_complete=0x7f0202c2;
        @DrawableRes
        public static final int rect_disable=0x7f0202c3;
        @DrawableRes
        public static final int rect_error=0x7f0202c4;
        @DrawableRes
        public static final int rect_list_item=0x7f0202c5;
        @DrawableRes
        public static final int rect_list_item_disable=0x7f0202c6;
        @DrawableRes
        public static final int rect_list_item_pressed=0x7f0202c7;
        @DrawableRes
        public static final int rect_normal=0x7f0202c8;
        @DrawableRes
        public static final int rect_pressed=0x7f0202c9;
        @DrawableRes
        public static final int rect_progress=0x7f0202ca;
        @DrawableRes
        public static final int rect_stroke=0x7f0202cb;
        @DrawableRes
        public static final int recycler_view_bg=0x7f0202cc;
        @DrawableRes
        public static final int reminder_popup_style_btn_bg=0x7f0202cd;
        @DrawableRes
        public static final int reminder_popup_style_btn_bg_selected=0x7f0202ce;
        @DrawableRes
        public static final int round_button=0x7f0202cf;
        @DrawableRes
        public static final int search_carret=0x7f0202d0;
        @DrawableRes
        public static final int search_dark=0x7f0202d1;
        @DrawableRes
        public static final int search_dark_activated=0x7f0202d2;
        @DrawableRes
        public static final int shape_list_divider=0x7f0202d3;
        @DrawableRes
        public static final int shapecount=0x7f0202d4;
        @DrawableRes
        public static final int subtask_list_item_white_bg_with_padding=0x7f0202d5;
        @DrawableRes
        public static final int subtask_list_normal_item=0x7f0202d6;
    }
}
