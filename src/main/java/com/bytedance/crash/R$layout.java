package com.bytedance.crash;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x0d for layouts here, and a 16-bit entry index, so abc_tooltip is entry 0x002c. Values must
 * match the packaged resource table, or inflating by ID loads another layout or throws
 * Resources.NotFoundException.
 */
public final class R$layout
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
