/*
 * Holds a flat table of named int constants whose values all share the high half 0x7f08 and rise
 * strictly in declaration order, which here is also alphabetical order of the names. Nothing is
 * computed at run time. Each field is a compile-time constant, so code that names one gets the
 * literal value built in rather than reading this class. There is no shared mutable state and no
 * required call order. What callers rely on is that each name keeps its value and that no two
 * names share one, which the strictly rising values guarantee.
 */
package com.google.android.material;

/**
 * The class is final and declares only static fields, so it cannot be subclassed, and an instance
 * made through the implicit public constructor would carry no state. Every field is a static final
 * int set from a literal, so Java inlines it into any class that names it. Editing a value here
 * therefore leaves already-compiled callers holding the old number until they are rebuilt too.
 */
public final class e {
  /**
   * From here through abc_vector_test the low halves run without a gap from 0x009b to 0x00e9: 79
   * consecutive values, one per field. Adding a name inside this run while keeping the values
   * rising would force every later value in the run to shift.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08009b;
  public static final int abc_action_bar_item_background_material = 0x7f08009c;
  public static final int abc_btn_borderless_material = 0x7f08009d;
  public static final int abc_btn_check_material = 0x7f08009e;
  public static final int abc_btn_check_material_anim = 0x7f08009f;
  /**
   * The numeric suffixes belong to the names only and do not show up in the values, which still
   * step by one: 0x7f0800a0, then 0x7f0800a1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800a0;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800a1;
  public static final int abc_btn_colored_material = 0x7f0800a2;
  public static final int abc_btn_default_mtrl_shape = 0x7f0800a3;
  public static final int abc_btn_radio_material = 0x7f0800a4;
  public static final int abc_btn_radio_material_anim = 0x7f0800a5;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800a6;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800a7;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800a8;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800a9;
  public static final int abc_cab_background_internal_bg = 0x7f0800aa;
  public static final int abc_cab_background_top_material = 0x7f0800ab;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800ac;
  public static final int abc_control_background_material = 0x7f0800ad;
  public static final int abc_dialog_material_background = 0x7f0800ae;
  public static final int abc_edit_text_material = 0x7f0800af;
  public static final int abc_ic_ab_back_material = 0x7f0800b0;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800b1;
  public static final int abc_ic_clear_material = 0x7f0800b2;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800b3;
  public static final int abc_ic_go_search_api_material = 0x7f0800b4;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800b5;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800b6;
  public static final int abc_ic_menu_overflow_material = 0x7f0800b7;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800b8;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800b9;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800ba;
  public static final int abc_ic_search_api_material = 0x7f0800bb;
  public static final int abc_ic_voice_search_api_material = 0x7f0800bc;
  public static final int abc_item_background_holo_dark = 0x7f0800bd;
  public static final int abc_item_background_holo_light = 0x7f0800be;
  public static final int abc_list_divider_material = 0x7f0800bf;
  public static final int abc_list_divider_mtrl_alpha = 0x7f0800c0;
  public static final int abc_list_focused_holo = 0x7f0800c1;
  public static final int abc_list_longpressed_holo = 0x7f0800c2;
  public static final int abc_list_pressed_holo_dark = 0x7f0800c3;
  public static final int abc_list_pressed_holo_light = 0x7f0800c4;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800c5;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800c6;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800c7;
  public static final int abc_list_selector_disabled_holo_light = 0x7f0800c8;
  public static final int abc_list_selector_holo_dark = 0x7f0800c9;
  public static final int abc_list_selector_holo_light = 0x7f0800ca;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800cb;
  public static final int abc_popup_background_mtrl_mult = 0x7f0800cc;
  public static final int abc_ratingbar_indicator_material = 0x7f0800cd;
  public static final int abc_ratingbar_material = 0x7f0800ce;
  public static final int abc_ratingbar_small_material = 0x7f0800cf;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800d0;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d1;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d2;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800d3;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800d4;
  public static final int abc_seekbar_thumb_material = 0x7f0800d5;
  public static final int abc_seekbar_tick_mark_material = 0x7f0800d6;
  public static final int abc_seekbar_track_material = 0x7f0800d7;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800d8;
  public static final int abc_spinner_textfield_background_material = 0x7f0800d9;
  public static final int abc_star_black_48dp = 0x7f0800da;
  public static final int abc_star_half_black_48dp = 0x7f0800db;
  public static final int abc_switch_thumb_material = 0x7f0800dc;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800dd;
  public static final int abc_tab_indicator_material = 0x7f0800de;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800df;
  public static final int abc_text_cursor_material = 0x7f0800e0;
  public static final int abc_text_select_handle_left_mtrl = 0x7f0800e1;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800e2;
  public static final int abc_text_select_handle_right_mtrl = 0x7f0800e3;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800e4;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800e5;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e6;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800e7;
  public static final int abc_textfield_search_material = 0x7f0800e8;
  public static final int abc_vector_test = 0x7f0800e9;
  /**
   * A gap comes before this value: 0x7f080121 is 0x38 above 0x7f0800e9, so the 55 numbers between
   * them belong to no field of this class.
   */
  public static final int avd_hide_password = 0x7f080121;
  public static final int avd_show_password = 0x7f080122;
  /**
   * These eight fields fill 0x0160 through 0x0167 with no gap.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080160;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080161;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080162;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080163;
  public static final int btn_radio_off_mtrl = 0x7f080164;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080165;
  public static final int btn_radio_on_mtrl = 0x7f080166;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080167;
  /**
   * The values jump from 0x0167 to 0x0208, a step of 161. The five fields here are again
   * contiguous and end at 0x020c.
   */
  public static final int design_fab_background = 0x7f080208;
  public static final int design_ic_visibility = 0x7f080209;
  public static final int design_ic_visibility_off = 0x7f08020a;
  public static final int design_password_eye = 0x7f08020b;
  public static final int design_snackbar_background = 0x7f08020c;
  /**
   * From here the ic_ values are spaced unevenly, for example 0x02b3 and then 0x02c6, a step of
   * 19. Across them only the sorted order holds, not adjacency.
   */
  public static final int ic_arrow_back_black_24 = 0x7f0802b3;
  public static final int ic_call_answer = 0x7f0802c6;
  public static final int ic_call_answer_low = 0x7f0802c7;
  public static final int ic_call_answer_video = 0x7f0802c8;
  public static final int ic_call_answer_video_low = 0x7f0802c9;
  /**
   * ic_call_answer_video_low is 0x02c9 and this field is 0x02cc, so 0x02ca and 0x02cb fall between
   * two names that sit next to each other here.
   */
  public static final int ic_call_decline = 0x7f0802cc;
  public static final int ic_call_decline_low = 0x7f0802cd;
  public static final int ic_clear_black_24 = 0x7f0802d8;
  public static final int ic_clock_black_24dp = 0x7f0802db;
  public static final int ic_keyboard_black_24dp = 0x7f080321;
  public static final int ic_m3_chip_check = 0x7f08032a;
  public static final int ic_m3_chip_checked_circle = 0x7f08032b;
  public static final int ic_m3_chip_close = 0x7f08032c;
  public static final int ic_mtrl_checked_circle = 0x7f08034c;
  public static final int ic_mtrl_chip_checked_black = 0x7f08034d;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08034e;
  public static final int ic_mtrl_chip_close_circle = 0x7f08034f;
  public static final int ic_search_black_24 = 0x7f080376;
  /**
   * This is the widest jump in the table: 0x04a7 is 0x131 (305) above ic_search_black_24 at
   * 0x0376.
   */
  public static final int indeterminate_static = 0x7f0804a7;
  /**
   * The m3_ fields are 11 contiguous values, 0x0510 to 0x051a. After a short gap, the material_
   * fields follow as 10 contiguous values, 0x0530 to 0x0539.
   */
  public static final int m3_avd_hide_password = 0x7f080510;
  public static final int m3_avd_show_password = 0x7f080511;
  public static final int m3_bottom_sheet_drag_handle = 0x7f080512;
  public static final int m3_password_eye = 0x7f080513;
  public static final int m3_popupmenu_background_overlay = 0x7f080514;
  public static final int m3_radiobutton_ripple = 0x7f080515;
  public static final int m3_selection_control_ripple = 0x7f080516;
  public static final int m3_tabs_background = 0x7f080517;
  public static final int m3_tabs_line_indicator = 0x7f080518;
  public static final int m3_tabs_rounded_line_indicator = 0x7f080519;
  public static final int m3_tabs_transparent_background = 0x7f08051a;
  public static final int material_cursor_drawable = 0x7f080530;
  public static final int material_ic_calendar_black_24dp = 0x7f080531;
  public static final int material_ic_clear_black_24dp = 0x7f080532;
  public static final int material_ic_edit_black_24dp = 0x7f080533;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080534;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080535;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080536;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080537;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080538;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080539;
  /**
   * After the first run, this is the longest unbroken run: 37 values from 0x055c to 0x0580. So
   * mtrl_tabs_default_indicator is 0x7f08055c plus 36.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08055c;
  public static final int mtrl_checkbox_button = 0x7f08055d;
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08055e;
  public static final int mtrl_checkbox_button_icon = 0x7f08055f;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080560;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080561;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080562;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080563;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080564;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080565;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080566;
  public static final int mtrl_dialog_background = 0x7f080567;
  public static final int mtrl_dropdown_arrow = 0x7f080568;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080569;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08056a;
  public static final int mtrl_ic_cancel = 0x7f08056b;
  public static final int mtrl_ic_check_mark = 0x7f08056c;
  public static final int mtrl_ic_checkbox_checked = 0x7f08056d;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f08056e;
  public static final int mtrl_ic_error = 0x7f08056f;
  public static final int mtrl_ic_indeterminate = 0x7f080570;
  public static final int mtrl_navigation_bar_item_background = 0x7f080571;
  public static final int mtrl_popupmenu_background = 0x7f080572;
  public static final int mtrl_popupmenu_background_overlay = 0x7f080573;
  /**
   * The ten mtrl_switch_thumb variants fill 0x0574 to 0x057d in alphabetical order of their
   * suffixes. So checked_pressed comes before checked_unchecked, and pressed comes before
   * pressed_checked.
   */
  public static final int mtrl_switch_thumb = 0x7f080574;
  public static final int mtrl_switch_thumb_checked = 0x7f080575;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080576;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080577;
  public static final int mtrl_switch_thumb_pressed = 0x7f080578;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080579;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08057a;
  public static final int mtrl_switch_thumb_unchecked = 0x7f08057b;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08057c;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08057d;
  public static final int mtrl_switch_track = 0x7f08057e;
  public static final int mtrl_switch_track_decoration = 0x7f08057f;
  public static final int mtrl_tabs_default_indicator = 0x7f080580;
  /**
   * 0x0581 and 0x0582 are skipped between mtrl_tabs_default_indicator and this field.
   */
  public static final int navigation_empty_icon = 0x7f080583;
  /**
   * The notification_ values run from 0x0591 to 0x0597, then resume at 0x059a and again at 0x059f.
   * The skipped numbers fall between names that are adjacent here.
   */
  public static final int notification_action_background = 0x7f080591;
  public static final int notification_bg = 0x7f080592;
  public static final int notification_bg_low = 0x7f080593;
  public static final int notification_bg_low_normal = 0x7f080594;
  public static final int notification_bg_low_pressed = 0x7f080595;
  public static final int notification_bg_normal = 0x7f080596;
  public static final int notification_bg_normal_pressed = 0x7f080597;
  public static final int notification_icon_background = 0x7f08059a;
  public static final int notification_oversize_large_icon_bg = 0x7f08059f;
  public static final int notification_template_icon_bg = 0x7f0805a0;
  public static final int notification_template_icon_low_bg = 0x7f0805a1;
  public static final int notification_tile_bg = 0x7f0805a2;
  public static final int notify_panel_notification_icon_bg = 0x7f0805a3;
  /**
   * The last three fields sit well above the rest, starting 0x118 (280) past 0x7f0805a3.
   * tooltip_frame_light at 0x7f0806c4 is the largest value in the class. Like every other value it
   * stays below 0x80000000, so all of these constants are positive ints.
   */
  public static final int test_level_drawable = 0x7f0806bb;
  public static final int tooltip_frame_dark = 0x7f0806c3;
  public static final int tooltip_frame_light = 0x7f0806c4;
}
