package com.bytedance.crash;

public final class R {
    /**
     * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x0d for layouts here, and a 16-bit entry index, so abc_tooltip is entry 0x002c. Values must
     * match the packaged resource table, or inflating by ID loads another layout or throws
     * Resources.NotFoundException.
     */
    public static final class layout
    {
        /**
         * Being static final int, these are compile-time constants copied into every referencing
         * class, so a changed value only takes effect once those classes are recompiled.
         */
        public static final int abc_action_bar_title_item = 0x7f0d0011;
        public static final int abc_action_bar_up_container = 0x7f0d0012;
        public static final int abc_action_menu_item_layout = 0x7f0d0013;
        public static final int abc_action_menu_layout = 0x7f0d0014;
        public static final int abc_action_mode_bar = 0x7f0d0015;
        public static final int abc_action_mode_close_item_material = 0x7f0d0016;
        public static final int abc_activity_chooser_view = 0x7f0d0017;
        public static final int abc_activity_chooser_view_list_item = 0x7f0d0018;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0d0019;
        public static final int abc_alert_dialog_material = 0x7f0d001a;
        public static final int abc_alert_dialog_title_material = 0x7f0d001b;
        public static final int abc_cascading_menu_item_layout = 0x7f0d001c;
        public static final int abc_dialog_title_material = 0x7f0d001d;
        public static final int abc_expanded_menu_layout = 0x7f0d001e;
        public static final int abc_list_menu_item_checkbox = 0x7f0d001f;
        public static final int abc_list_menu_item_icon = 0x7f0d0020;
        public static final int abc_list_menu_item_layout = 0x7f0d0021;
        public static final int abc_list_menu_item_radio = 0x7f0d0022;
        public static final int abc_popup_menu_header_item_layout = 0x7f0d0023;
        public static final int abc_popup_menu_item_layout = 0x7f0d0024;
        public static final int abc_screen_content_include = 0x7f0d0025;
        public static final int abc_screen_simple = 0x7f0d0026;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0027;
        public static final int abc_screen_toolbar = 0x7f0d0028;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0029;
        public static final int abc_search_view = 0x7f0d002a;
        public static final int abc_select_dialog_material = 0x7f0d002b;
        public static final int abc_tooltip = 0x7f0d002c;

        public static final int activity_simulate = 0x7f0d0030;


        public static final int notification_action = 0x7f0d024b;
        public static final int notification_action_tombstone = 0x7f0d024c;
        public static final int notification_media_action = 0x7f0d024d;
        public static final int notification_media_cancel_action = 0x7f0d024e;
        public static final int notification_template_big_media = 0x7f0d024f;
        public static final int notification_template_big_media_custom = 0x7f0d0250;
        public static final int notification_template_big_media_narrow = 0x7f0d0251;
        public static final int notification_template_big_media_narrow_custom = 0x7f0d0252;
        public static final int notification_template_custom_big = 0x7f0d0253;
        public static final int notification_template_icon_group = 0x7f0d0254;
        public static final int notification_template_lines_media = 0x7f0d0255;
        public static final int notification_template_media = 0x7f0d0256;
        public static final int notification_template_media_custom = 0x7f0d0257;
        public static final int notification_template_part_chronometer = 0x7f0d0258;
        public static final int notification_template_part_time = 0x7f0d0259;
        /**
         * Entry indices need not be contiguous within a type, e.g. 0x0259 is followed by 0x025e; only
         * uniqueness per type matters.
         */
        public static final int select_dialog_item_material = 0x7f0d025e;
        public static final int select_dialog_multichoice_material = 0x7f0d025f;
        public static final int select_dialog_singlechoice_material = 0x7f0d0260;
        public static final int support_simple_spinner_dropdown_item = 0x7f0d0264;
    }

    /**
     * String IDs share the package byte 0x7f but use type byte 0x11, so they never collide with layout
     * IDs even where entry indices match, e.g. 0x7f110011 versus 0x7f0d0011.
     */
    public static final class string
    {
        /**
         * Pass these to getString or getText; a value absent from the resource table makes the lookup
         * throw Resources.NotFoundException.
         */
        public static final int abc_action_bar_home_description = 0x7f110000;
        public static final int abc_action_bar_up_description = 0x7f110001;
        public static final int abc_action_menu_overflow_description = 0x7f110002;
        public static final int abc_action_mode_done = 0x7f110003;
        public static final int abc_activity_chooser_view_see_all = 0x7f110004;
        public static final int abc_activitychooserview_choose_application = 0x7f110005;
        public static final int abc_capital_off = 0x7f110006;
        public static final int abc_capital_on = 0x7f110007;
        public static final int abc_menu_alt_shortcut_label = 0x7f110008;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
        public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
        public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
        public static final int abc_menu_function_shortcut_label = 0x7f11000c;
        public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
        public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
        public static final int abc_menu_space_shortcut_label = 0x7f11000f;
        public static final int abc_menu_sym_shortcut_label = 0x7f110010;
        public static final int abc_prepend_shortcut_label = 0x7f110011;
        public static final int abc_search_hint = 0x7f110012;
        public static final int abc_searchview_description_clear = 0x7f110013;
        public static final int abc_searchview_description_query = 0x7f110014;
        public static final int abc_searchview_description_search = 0x7f110015;
        public static final int abc_searchview_description_submit = 0x7f110016;
        public static final int abc_searchview_description_voice = 0x7f110017;
        public static final int abc_shareactionprovider_share_with = 0x7f110018;
        public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
        public static final int abc_toolbar_collapse_description = 0x7f11001a;

        public static final int app_name = 0x7f110091;


        public static final int search_menu_title = 0x7f110242;

        public static final int status_bar_notification_info_overflow = 0x7f110256;
    }
}
