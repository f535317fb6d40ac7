/*
 * Holds a flat table of named int constants for dimension values, with nothing but static fields
 * and no methods. Every field but one gets its value in its own declaration; the field for the
 * face-detection stroke width is declared blank and assigned in the static block at the end.
 * Reading the values needs no instance and no call order, because all fields are ready once the
 * class is initialized. Across the table the values rise strictly in field order and the names are
 * alphabetical, so no two fields share a number.
 */
package co.quarofen.livenesscheck;

/**
 * Being final, the class cannot be subclassed, so no other type can add or shadow fields under
 * this name; all its state is static and is read directly, e.g. DimenIds.abc_switch_padding.
 */
public final class DimenIds {
    /**
     * These first 48 values run with no gaps, from 2131165957 up to 2131166004, so each field's
     * number is its predecessor's plus one.
     */
    public static final int abc_action_bar_content_inset_material = 2131165957;
    public static final int abc_action_bar_content_inset_with_nav = 2131165958;
    public static final int abc_action_bar_default_height_material = 2131165959;
    public static final int abc_action_bar_default_padding_end_material = 2131165960;
    public static final int abc_action_bar_default_padding_start_material = 2131165961;
    public static final int abc_action_bar_elevation_material = 2131165962;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165963;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165964;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165965;
    public static final int abc_action_bar_stacked_max_height = 2131165966;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165967;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165968;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165969;
    public static final int abc_action_button_min_height_material = 2131165970;
    public static final int abc_action_button_min_width_material = 2131165971;
    public static final int abc_action_button_min_width_overflow_material = 2131165972;
    /**
     * Button and control fields keep the same one-step run; for example
     * abc_button_inset_horizontal_material is 2131165975, one above abc_alert_dialog_button_dimen.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165973;
    public static final int abc_alert_dialog_button_dimen = 2131165974;
    public static final int abc_button_inset_horizontal_material = 2131165975;
    public static final int abc_button_inset_vertical_material = 2131165976;
    public static final int abc_button_padding_horizontal_material = 2131165977;
    public static final int abc_button_padding_vertical_material = 2131165978;
    public static final int abc_cascading_menus_min_smallest_width = 2131165979;
    public static final int abc_config_prefDialogWidth = 2131165980;
    public static final int abc_control_corner_material = 2131165981;
    public static final int abc_control_inset_material = 2131165982;
    public static final int abc_control_padding_material = 2131165983;
    public static final int abc_dialog_corner_radius_material = 2131165984;
    public static final int abc_dialog_fixed_height_major = 2131165985;
    public static final int abc_dialog_fixed_height_minor = 2131165986;
    public static final int abc_dialog_fixed_width_major = 2131165987;
    public static final int abc_dialog_fixed_width_minor = 2131165988;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165989;
    public static final int abc_dialog_list_padding_top_no_title = 2131165990;
    public static final int abc_dialog_min_width_major = 2131165991;
    public static final int abc_dialog_min_width_minor = 2131165992;
    public static final int abc_dialog_padding_material = 2131165993;
    public static final int abc_dialog_padding_top_material = 2131165994;
    public static final int abc_dialog_title_divider_material = 2131165995;
    /**
     * Alpha fields are stored as plain int ids like the rest; nothing in this class sets or checks
     * a range for them.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165996;
    public static final int abc_disabled_alpha_material_light = 2131165997;
    public static final int abc_dropdownitem_icon_width = 2131165998;
    public static final int abc_dropdownitem_text_padding_left = 2131165999;
    public static final int abc_dropdownitem_text_padding_right = 2131166000;
    public static final int abc_edit_text_inset_bottom_material = 2131166001;
    public static final int abc_edit_text_inset_horizontal_material = 2131166002;
    public static final int abc_edit_text_inset_top_material = 2131166003;
    public static final int abc_floating_window_z = 2131166004;
    /**
     * The sequence skips here: abc_floating_window_z is 2131166004 and this field is 2131166008,
     * so the three values between are not assigned to any field in this class.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131166008;
    public static final int abc_panel_menu_list_width = 2131166009;
    public static final int abc_progress_bar_height_material = 2131166010;
    public static final int abc_search_view_preferred_height = 2131166011;
    public static final int abc_search_view_preferred_width = 2131166012;
    public static final int abc_seekbar_track_background_height_material = 2131166013;
    public static final int abc_seekbar_track_progress_height_material = 2131166014;
    public static final int abc_select_dialog_padding_start_material = 2131166015;
    /**
     * Another skip of three: abc_select_dialog_padding_start_material is 2131166015 and this one
     * is 2131166019, after which the text-size fields again go up by one each through 2131166037.
     */
    public static final int abc_switch_padding = 2131166019;
    public static final int abc_text_size_body_1_material = 2131166020;
    public static final int abc_text_size_body_2_material = 2131166021;
    public static final int abc_text_size_button_material = 2131166022;
    public static final int abc_text_size_caption_material = 2131166023;
    public static final int abc_text_size_display_1_material = 2131166024;
    public static final int abc_text_size_display_2_material = 2131166025;
    public static final int abc_text_size_display_3_material = 2131166026;
    public static final int abc_text_size_display_4_material = 2131166027;
    public static final int abc_text_size_headline_material = 2131166028;
    public static final int abc_text_size_large_material = 2131166029;
    public static final int abc_text_size_medium_material = 2131166030;
    public static final int abc_text_size_menu_header_material = 2131166031;
    public static final int abc_text_size_menu_material = 2131166032;
    public static final int abc_text_size_small_material = 2131166033;
    public static final int abc_text_size_subhead_material = 2131166034;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166035;
    public static final int abc_text_size_title_material = 2131166036;
    public static final int abc_text_size_title_material_toolbar = 2131166037;
    /**
     * The three card fields sit at 2131166054 to 2131166056, sixteen values past the last
     * text-size field.
     */
    public static final int cardview_compat_inset_shadow = 2131166054;
    public static final int cardview_default_elevation = 2131166055;
    public static final int cardview_default_radius = 2131166056;
    /**
     * Seven consecutive values, 2131166070 to 2131166076, cover the button, corner and
     * notification icon fields with this prefix.
     */
    public static final int compat_button_inset_horizontal_material = 2131166070;
    public static final int compat_button_inset_vertical_material = 2131166071;
    public static final int compat_button_padding_horizontal_material = 2131166072;
    public static final int compat_button_padding_vertical_material = 2131166073;
    public static final int compat_control_corner_material = 2131166074;
    public static final int compat_notification_large_icon_max_height = 2131166075;
    public static final int compat_notification_large_icon_max_width = 2131166076;
    /**
     * Fields with this prefix start at 2131166085; within the group, single gaps appear at
     * 2131166094, 2131166098, 2131166113 and 2131166118, where no field is declared.
     */
    public static final int design_appbar_elevation = 2131166085;
    public static final int design_bottom_navigation_active_item_max_width = 2131166086;
    public static final int design_bottom_navigation_active_item_min_width = 2131166087;
    public static final int design_bottom_navigation_active_text_size = 2131166088;
    public static final int design_bottom_navigation_elevation = 2131166089;
    public static final int design_bottom_navigation_height = 2131166090;
    public static final int design_bottom_navigation_icon_size = 2131166091;
    public static final int design_bottom_navigation_item_max_width = 2131166092;
    public static final int design_bottom_navigation_item_min_width = 2131166093;
    /**
     * Here the run breaks by one: design_bottom_navigation_item_min_width is 2131166093 and the
     * margin field is 2131166095.
     */
    public static final int design_bottom_navigation_margin = 2131166095;
    public static final int design_bottom_navigation_shadow_height = 2131166096;
    public static final int design_bottom_navigation_text_size = 2131166097;
    public static final int design_bottom_sheet_modal_elevation = 2131166099;
    public static final int design_bottom_sheet_peek_height_min = 2131166100;
    public static final int design_fab_border_width = 2131166101;
    public static final int design_fab_elevation = 2131166102;
    public static final int design_fab_image_size = 2131166103;
    public static final int design_fab_size_mini = 2131166104;
    public static final int design_fab_size_normal = 2131166105;
    public static final int design_fab_translation_z_hovered_focused = 2131166106;
    public static final int design_fab_translation_z_pressed = 2131166107;
    public static final int design_navigation_elevation = 2131166108;
    public static final int design_navigation_icon_padding = 2131166109;
    public static final int design_navigation_icon_size = 2131166110;
    public static final int design_navigation_item_horizontal_padding = 2131166111;
    public static final int design_navigation_item_icon_padding = 2131166112;
    public static final int design_navigation_max_width = 2131166114;
    public static final int design_navigation_padding_bottom = 2131166115;
    public static final int design_navigation_separator_vertical_padding = 2131166116;
    public static final int design_snackbar_action_inline_max_width = 2131166117;
    public static final int design_snackbar_background_corner_radius = 2131166119;
    public static final int design_snackbar_elevation = 2131166120;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166121;
    public static final int design_snackbar_max_width = 2131166122;
    public static final int design_snackbar_min_width = 2131166123;
    public static final int design_snackbar_padding_horizontal = 2131166124;
    public static final int design_snackbar_padding_vertical = 2131166125;
    public static final int design_snackbar_padding_vertical_2lines = 2131166126;
    public static final int design_snackbar_text_size = 2131166127;
    public static final int design_tab_max_width = 2131166128;
    public static final int design_tab_scrollable_min_width = 2131166129;
    public static final int design_tab_text_size = 2131166130;
    public static final int design_tab_text_size_2line = 2131166131;
    public static final int design_textinput_caption_translate_y = 2131166132;
    /**
     * These two fields, 2131166134 and 2131166135, come directly after the last field with the
     * design prefix, 2131166133 (wait: that one is design_textinput_caption_translate_y at
     * 2131166132, so one value is skipped).
     */
    public static final int disabled_alpha_material_dark = 2131166134;
    public static final int disabled_alpha_material_light = 2131166135;
    public static final int fab_margin = 2131166141;
    /**
     * The three scroll fields are consecutive, 2131166146 to 2131166148, five values after
     * fab_margin at 2131166141.
     */
    public static final int fastscroll_default_thickness = 2131166146;
    public static final int fastscroll_margin = 2131166147;
    public static final int fastscroll_minimum_range = 2131166148;
    /**
     * The highlight and hint alpha fields form one unbroken run of seven, 2131166233 to
     * 2131166239, after a jump of 85 from the previous field.
     */
    public static final int highlight_alpha_material_colored = 2131166233;
    public static final int highlight_alpha_material_dark = 2131166234;
    public static final int highlight_alpha_material_light = 2131166235;
    public static final int hint_alpha_material_dark = 2131166236;
    public static final int hint_alpha_material_light = 2131166237;
    public static final int hint_pressed_alpha_material_dark = 2131166238;
    public static final int hint_pressed_alpha_material_light = 2131166239;
    /**
     * The four fields with this prefix are consecutive, 2131166244 to 2131166247, counting the
     * stroke-width field whose value is set in the static block rather than here.
     */
    public static final int invoid_bottom_sheet_corner_radius = 2131166244;
    public static final int invoid_bottom_sheet_peek_height = 2131166245;
    public static final int invoid_card_box_corner_radius = 2131166246;
    /**
     * Declared without an initializer, so unlike every other field it is not a compile-time
     * constant: code in other classes reads it at run time after this class is initialized instead
     * of having the number copied in, and it cannot serve as a switch case label or an annotation
     * value.
     */
    public static final int invoid_face_detected_stroke_width;
    /**
     * Resumes the one-step sequence at 2131166248, right after the 2131166247 given to the
     * stroke-width field in the static block, so the ordering by name and by value holds across
     * that field too.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166248;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166249;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166250;
    /**
     * The values jump by 447 here, from 2131166250 to 2131166697; within this prefix single values
     * are skipped at 2131166698, 2131166714 and 2131166720.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166697;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166699;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166700;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166701;
    public static final int mtrl_bottomappbar_height = 2131166702;
    public static final int mtrl_btn_corner_radius = 2131166703;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166704;
    public static final int mtrl_btn_disabled_elevation = 2131166705;
    public static final int mtrl_btn_disabled_z = 2131166706;
    public static final int mtrl_btn_elevation = 2131166707;
    public static final int mtrl_btn_focused_z = 2131166708;
    public static final int mtrl_btn_hovered_z = 2131166709;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166710;
    public static final int mtrl_btn_icon_padding = 2131166711;
    public static final int mtrl_btn_inset = 2131166712;
    /**
     * Letter spacing is held as an int id like every other field; the class stores no unit or
     * scale for any value.
     */
    public static final int mtrl_btn_letter_spacing = 2131166713;
    public static final int mtrl_btn_padding_bottom = 2131166715;
    public static final int mtrl_btn_padding_left = 2131166716;
    public static final int mtrl_btn_padding_right = 2131166717;
    public static final int mtrl_btn_padding_top = 2131166718;
    public static final int mtrl_btn_pressed_z = 2131166719;
    public static final int mtrl_btn_stroke_size = 2131166721;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166722;
    public static final int mtrl_btn_text_btn_padding_left = 2131166723;
    public static final int mtrl_btn_text_btn_padding_right = 2131166724;
    public static final int mtrl_btn_text_size = 2131166725;
    public static final int mtrl_btn_z = 2131166726;
    /**
     * The card and chip fields run consecutively from 2131166773 to 2131166776, forty-seven values
     * after mtrl_btn_z at 2131166726.
     */
    public static final int mtrl_card_elevation = 2131166773;
    public static final int mtrl_card_spacing = 2131166774;
    public static final int mtrl_chip_pressed_translation_z = 2131166775;
    public static final int mtrl_chip_text_size = 2131166776;
    public static final int mtrl_fab_elevation = 2131166796;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166798;
    public static final int mtrl_fab_translation_z_pressed = 2131166799;
    /**
     * The three navigation fields are consecutive at 2131166811 to 2131166813; the snackbar and
     * text-input fields after them leave single gaps at 2131166856, 2131166871, 2131166872 and
     * 2131166874.
     */
    public static final int mtrl_navigation_elevation = 2131166811;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166812;
    public static final int mtrl_navigation_item_icon_padding = 2131166813;
    public static final int mtrl_snackbar_background_corner_radius = 2131166855;
    public static final int mtrl_snackbar_margin = 2131166857;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166866;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166867;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166868;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166869;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166870;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166873;
    public static final int mtrl_toolbar_default_height = 2131166875;
    /**
     * The fifteen notification fields run without a gap from 2131166883 to 2131166897.
     */
    public static final int notification_action_icon_size = 2131166883;
    public static final int notification_action_text_size = 2131166884;
    public static final int notification_big_circle_margin = 2131166885;
    public static final int notification_content_margin_start = 2131166886;
    public static final int notification_large_icon_height = 2131166887;
    public static final int notification_large_icon_width = 2131166888;
    public static final int notification_main_column_padding_top = 2131166889;
    public static final int notification_media_narrow_margin = 2131166890;
    public static final int notification_right_icon_size = 2131166891;
    public static final int notification_right_side_padding_top = 2131166892;
    public static final int notification_small_icon_background_padding = 2131166893;
    public static final int notification_small_icon_size_as_large = 2131166894;
    public static final int notification_subtext_size = 2131166895;
    public static final int notification_top_pad = 2131166896;
    public static final int notification_top_pad_large_text = 2131166897;
    /**
     * The eight tooltip fields close the table with a final unbroken run, 2131166964 to
     * 2131166971, the largest values in the class.
     */
    public static final int tooltip_corner_radius = 2131166964;
    public static final int tooltip_horizontal_padding = 2131166965;
    public static final int tooltip_margin = 2131166966;
    public static final int tooltip_precise_anchor_extra_offset = 2131166967;
    public static final int tooltip_precise_anchor_threshold = 2131166968;
    public static final int tooltip_vertical_padding = 2131166969;
    public static final int tooltip_y_offset_non_touch = 2131166970;
    public static final int tooltip_y_offset_touch = 2131166971;

    static {
        // Runs once when the class is initialized, before any field can be read from outside. Java
        // requires this blank final to be assigned exactly once, so removing the line fails
        // compilation and adding a second assignment does too. The value 2131166247 fits between
        // 2131166246 and 2131166248, keeping the whole table strictly increasing.
        invoid_face_detected_stroke_width = 2131166247;
    }
}
