/*
 * Holds the integer IDs of the app's drawable resources as static int fields, so code can pass a
 * symbolic name to Android calls that take a drawable ID instead of a raw number. Every field but
 * two is a compile-time constant; icon_common_back_black and icon_common_back_white are blank
 * finals that the static initializer fills in when the class is initialised. The class holds no
 * state beyond these values, cannot be subclassed, and its private constructor stops it from being
 * instantiated.
 */
package com.telravik.tool;

/**
 * Every value shares the upper half 0x7f08 and differs only in the low 16 bits, and the fields are
 * listed in name order with values rising alongside, from 0x7f080006 up to 0x7f080382.
 */
public final class R$drawable {
  /**
   * Because this field, like every other one initialised inline, is a constant expression, javac
   * copies its value into each class that reads it; after a value here changes, classes compiled
   * against the old one keep the old number until they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  public static final int abc_btn_check_material_anim = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_material_anim = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;

  public static final int abc_cab_background_internal_bg = 0x7f080015;

  public static final int abc_cab_background_top_material = 0x7f080016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;

  public static final int abc_control_background_material = 0x7f080018;

  public static final int abc_dialog_material_background = 0x7f080019;

  public static final int abc_edit_text_material = 0x7f08001a;

  public static final int abc_ic_ab_back_material = 0x7f08001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;

  public static final int abc_ic_clear_material = 0x7f08001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;

  public static final int abc_ic_go_search_api_material = 0x7f08001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_menu_overflow_material = 0x7f080022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_search_api_material = 0x7f080026;

  public static final int abc_ic_voice_search_api_material = 0x7f080027;

  public static final int abc_item_background_holo_dark = 0x7f080028;

  public static final int abc_item_background_holo_light = 0x7f080029;

  public static final int abc_list_divider_material = 0x7f08002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002b;

  public static final int abc_list_focused_holo = 0x7f08002c;

  public static final int abc_list_longpressed_holo = 0x7f08002d;

  public static final int abc_list_pressed_holo_dark = 0x7f08002e;

  public static final int abc_list_pressed_holo_light = 0x7f08002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080033;

  public static final int abc_list_selector_holo_dark = 0x7f080034;

  public static final int abc_list_selector_holo_light = 0x7f080035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080036;

  public static final int abc_popup_background_mtrl_mult = 0x7f080037;

  public static final int abc_ratingbar_indicator_material = 0x7f080038;

  public static final int abc_ratingbar_material = 0x7f080039;

  public static final int abc_ratingbar_small_material = 0x7f08003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003f;

  public static final int abc_seekbar_thumb_material = 0x7f080040;

  public static final int abc_seekbar_tick_mark_material = 0x7f080041;

  public static final int abc_seekbar_track_material = 0x7f080042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080043;

  public static final int abc_spinner_textfield_background_material = 0x7f080044;

  /**
   * IDs are not contiguous: the previous field is 0x7f080044 and this one is 0x7f080047, so
   * 0x7f080045 and 0x7f080046 have no field here; look a drawable up by its own field rather than
   * by adding an offset to a neighbour.
   */
  public static final int abc_switch_thumb_material = 0x7f080047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080048;

  public static final int abc_tab_indicator_material = 0x7f080049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004a;

  public static final int abc_text_cursor_material = 0x7f08004b;

  /**
   * Another step over unnamed values: going from 0x7f08004b to 0x7f08004f leaves the three low
   * values 0x4c, 0x4d and 0x4e without a field.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_material = 0x7f080053;

  public static final int abc_vector_test = 0x7f080054;

  /**
   * The jump from 0x7f080054 to 0x7f080076 skips 33 values, 0x55 through 0x75 in the low half,
   * none of which is named in this class.
   */
  public static final int avd_hide_password = 0x7f080076;

  public static final int avd_show_password = 0x7f080077;

  /**
   * Each background gets its own ID; 0x7f080093 is followed by 0x7f080095, so 0x7f080094 has no
   * field.
   */
  public static final int bg_copy_item_button = 0x7f080092;

  public static final int bg_copy_item_content = 0x7f080093;

  public static final int bg_dialog_edit_item_content = 0x7f080095;

  public static final int bg_dialog_item = 0x7f080096;

  public static final int bg_dialog_save_button = 0x7f080097;

  /**
   * The two backgrounds are adjacent IDs, 0x7f08009c and 0x7f08009d, but they are unrelated ints
   * as far as Java is concerned; nothing ties one to the other except their names.
   */
  public static final int bg_item_server_select = 0x7f08009c;

  public static final int bg_item_server_unselect = 0x7f08009d;

  /**
   * The checked, unchecked and transition drawables are separate IDs, four per control here:
   * 0x7f0800aa to 0x7f0800ad for the checkbox, 0x7f0800ae to 0x7f0800b1 for the radio button.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800aa;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ab;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ac;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ad;

  public static final int btn_radio_off_mtrl = 0x7f0800ae;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800af;

  public static final int btn_radio_on_mtrl = 0x7f0800b0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b1;

  public static final int default_android_icon = 0x7f0800c1;

  public static final int design_bottom_navigation_item_background = 0x7f0800c2;

  public static final int design_fab_background = 0x7f0800c3;

  public static final int design_ic_visibility = 0x7f0800c4;

  public static final int design_ic_visibility_off = 0x7f0800c5;

  public static final int design_password_eye = 0x7f0800c6;

  public static final int design_snackbar_background = 0x7f0800c7;

  /**
   * Field names are the identifiers Java code compiles against, so renaming one, spelling
   * included, breaks every reference to it at compile time.
   */
  public static final int dubug_tool_page_title_arrow = 0x7f0800cb;

  public static final int huyi_bg_video_tip = 0x7f080116;

  /**
   * 0x7f080116 is followed by 0x7f080119, leaving 0x117 and 0x118 unnamed in the low half.
   */
  public static final int huyi_icon_arrow_right = 0x7f080119;

  public static final int ic_mtrl_checked_circle = 0x7f08011e;

  public static final int ic_mtrl_chip_checked_black = 0x7f08011f;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080120;

  public static final int ic_mtrl_chip_close_circle = 0x7f080121;

  public static final int icon_arrow_right = 0x7f080124;

  public static final int icon_base_title_back = 0x7f080126;

  public static final int icon_close = 0x7f08012e;

  /**
   * Declared without an initializer, so it is a blank final: the compiler requires exactly one
   * assignment in the static initializer, and because it is not a constant expression it cannot be
   * used as a switch case label and is read from this class at run time instead of being copied
   * into callers.
   */
  public static final int icon_common_back_black;

  /**
   * Same blank-final treatment as the field above; its value comes only from the static
   * initializer, so changing it there takes effect for callers without recompiling them.
   */
  public static final int icon_common_back_white;

  /**
   * The step from 0x7f080130 to 0x7f08015c skips 43 values, 0x131 through 0x15b.
   */
  public static final int icon_select = 0x7f08015c;

  public static final int icon_switch_close = 0x7f08015f;

  public static final int icon_switch_open = 0x7f080160;

  /**
   * This group runs without gaps from 0x7f080245 to 0x7f08024b, seven consecutive IDs.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080245;

  public static final int material_ic_clear_black_24dp = 0x7f080246;

  public static final int material_ic_edit_black_24dp = 0x7f080247;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080248;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080249;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08024a;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08024b;

  /**
   * The previous field ends at 0x7f08024b and this one starts at 0x7f080271, so 37 values between
   * them have no field.
   */
  public static final int mtrl_dialog_background = 0x7f080271;

  public static final int mtrl_dropdown_arrow = 0x7f080272;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080273;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080274;

  public static final int mtrl_ic_cancel = 0x7f080275;

  public static final int mtrl_ic_error = 0x7f080276;

  public static final int mtrl_popupmenu_background = 0x7f080277;

  public static final int mtrl_popupmenu_background_dark = 0x7f080278;

  public static final int mtrl_tabs_default_indicator = 0x7f080279;

  public static final int navigation_empty_icon = 0x7f08027a;

  /**
   * The notification entries form one unbroken run from 0x7f08027d to 0x7f080288, twelve IDs in
   * all.
   */
  public static final int notification_action_background = 0x7f08027d;

  public static final int notification_bg = 0x7f08027e;

  public static final int notification_bg_low = 0x7f08027f;

  public static final int notification_bg_low_normal = 0x7f080280;

  public static final int notification_bg_low_pressed = 0x7f080281;

  public static final int notification_bg_normal = 0x7f080282;

  public static final int notification_bg_normal_pressed = 0x7f080283;

  public static final int notification_icon_background = 0x7f080284;

  public static final int notification_template_icon_bg = 0x7f080285;

  public static final int notification_template_icon_low_bg = 0x7f080286;

  public static final int notification_tile_bg = 0x7f080287;

  public static final int notify_panel_notification_icon_bg = 0x7f080288;

  /**
   * A large step: 0x7f080288 to 0x7f0802c3 leaves 58 values, 0x289 through 0x2c2, without a field.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0802c3;

  public static final int shape_ffffff_corner_12 = 0x7f0802ea;

  public static final int test_custom_background = 0x7f0802ef;

  public static final int tooltip_frame_dark = 0x7f0802f0;

  public static final int tooltip_frame_light = 0x7f0802f1;

  public static final int utils_toast_bg = 0x7f080304;

  /**
   * After 0x7f080304 the next value is 0x7f08033c, so 55 values, 0x305 through 0x33b, are skipped
   * before this group.
   */
  public static final int xysdk_ad_logout_btn = 0x7f08033c;

  public static final int xysdk_ad_logout_btn_cancel = 0x7f08033d;

  public static final int xysdk_ad_logout_btn_red_stroke = 0x7f08033e;

  public static final int xysdk_ad_text_tag_bg = 0x7f08033f;

  public static final int xysdk_bg_shake_anim = 0x7f080340;

  public static final int xysdk_bkg_ad_style_16 = 0x7f080341;

  public static final int xysdk_bkg_ad_style_19 = 0x7f080342;

  public static final int xysdk_bkg_ad_style_25 = 0x7f080343;

  public static final int xysdk_bkg_adstyle_14 = 0x7f080344;

  public static final int xysdk_bkg_adstyle_23 = 0x7f080345;

  public static final int xysdk_bkg_adstyle_27 = 0x7f080346;

  public static final int xysdk_bkg_adstyle_28 = 0x7f080347;

  public static final int xysdk_bkg_adstyle_splash = 0x7f080348;

  public static final int xysdk_bkg_btn_ad_style_21 = 0x7f080349;

  public static final int xysdk_bkg_corner_12_green = 0x7f08034a;

  public static final int xysdk_bkg_corner_12_white = 0x7f08034b;

  /**
   * 0x7f08034b is followed by 0x7f08034d; 0x34c has no field here.
   */
  public static final int xysdk_bkg_suanming_btn = 0x7f08034d;

  public static final int xysdk_bkg_weather_picture_big_ad_btn = 0x7f08034e;

  public static final int xysdk_business_common_energy_tip_bg = 0x7f08034f;

  public static final int xysdk_business_common_error_btn_refresh = 0x7f080350;

  public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 0x7f080352;

  public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 0x7f080353;

  public static final int xysdk_common_webview_progress_bg = 0x7f080354;

  public static final int xysdk_corners_12_solid_ffffff = 0x7f080355;

  public static final int xysdk_corners_8_solid_ffffff = 0x7f080356;

  public static final int xysdk_default_indicator = 0x7f080357;

  public static final int xysdk_default_native_ad_btn_bg_2 = 0x7f080358;

  public static final int xysdk_default_native_ad_btn_bg_3 = 0x7f080359;

  public static final int xysdk_default_selected_indicator = 0x7f08035a;

  public static final int xysdk_download_ad_btn_bg = 0x7f08035c;

  public static final int xysdk_download_ad_count_down_close = 0x7f08035d;

  public static final int xysdk_interaction_style_11_bg = 0x7f08035e;

  public static final int xysdk_interaction_style_11_btn_bg = 0x7f08035f;

  public static final int xysdk_interaction_style_11_countdown_bg = 0x7f080360;

  public static final int xysdk_interaction_style_13_cancel_btn_bg = 0x7f080361;

  public static final int xysdk_interaction_style_13_confirm_btn_bg = 0x7f080362;

  /**
   * The identifier is used exactly as spelled here; any reference must match it character for
   * character, or the code will not compile.
   */
  public static final int xysdk_interction_countdown_time_bg_2 = 0x7f080363;

  public static final int xysdk_interction_style_2_btn_bg = 0x7f080364;

  public static final int xysdk_interction_style_3_btn_bg = 0x7f080365;

  public static final int xysdk_interction_style_4_btn_bg = 0x7f080366;

  public static final int xysdk_interction_style_5_countdown_bg = 0x7f080367;

  public static final int xysdk_interction_style_7_ad_info_bg = 0x7f080368;

  /**
   * 0x7f080368 to 0x7f08036b skips 0x369 and 0x36a.
   */
  public static final int xysdk_mask_adstyle_15 = 0x7f08036b;

  public static final int xysdk_naive_interction_ad_click_btn_bg = 0x7f08036d;

  public static final int xysdk_naive_interction_ad_container_bg = 0x7f08036e;

  public static final int xysdk_naive_interction_ad_countdown_time_bg = 0x7f08036f;

  public static final int xysdk_native_ad_style_6_btn_bg = 0x7f080370;

  public static final int xysdk_native_ad_style_locker2_btn_bg = 0x7f080371;

  public static final int xysdk_native_ad_styles_10_btn_bg = 0x7f080372;

  public static final int xysdk_native_ad_styles_11_btn_bg = 0x7f080373;

  public static final int xysdk_native_ad_styles_28_btn_bg = 0x7f080374;

  public static final int xysdk_native_ad_styles_5_btn_bg = 0x7f080375;

  public static final int xysdk_native_ad_styles_7_btn_bg = 0x7f080376;

  public static final int xysdk_native_ad_styles_8_btn_bg = 0x7f080377;

  public static final int xysdk_native_ad_styles_bg_discount = 0x7f080378;

  public static final int xysdk_native_style_no_banner_btn_bg = 0x7f080379;

  public static final int xysdk_native_style_no_banner_container_bg = 0x7f08037a;

  public static final int xysdk_progress_loading_bg = 0x7f08037b;

  public static final int xysdk_reward_download_giveup_container_bg = 0x7f08037c;

  public static final int xysdk_reward_download_giveup_container_ok_btn = 0x7f08037d;

  /**
   * 0x7f08037d to 0x7f08037f skips 0x37e.
   */
  public static final int xysdk_splash_ad_countdown_time_bg = 0x7f08037f;

  public static final int xysdk_web_activity_common_web_task_view_bg = 0x7f080380;

  public static final int xysdk_webview_button_more_list_redpoint = 0x7f080381;

  /**
   * The last and highest ID in the class, 0x7f080382.
   */
  public static final int xysdk_white_bg = 0x7f080382;

  static {
    // Runs once when the class is initialised, and any read of either field from another class
    // first triggers that initialisation, so such readers see 0x7f08012f rather than the default
    // 0.
    icon_common_back_black = 0x7f08012f;
    // The two values are consecutive and come right after icon_close at 0x7f08012e, keeping the
    // class's rising order; removing either assignment is a compile error for a blank final.
    icon_common_back_white = 0x7f080130;
  }

  /**
   * Private and empty, so no instance can be made; everything is reached through the static
   * fields.
   */
  private R$drawable() {
  }
}
