/*
 * Maps names to int values through public static fields in a final class, with no methods, so a
 * value is read simply by naming its field. Declaration order matches strictly rising values, from
 * 2131230883 at the first field to 2131232544 at the last. That keeps every value in this table
 * distinct. The whole range sits above AnimationResources' largest value, 2130772042, so a number
 * from one table never equals a number from the other. The fields are mutable statics, so an
 * assignment anywhere in the program changes what every later reader of that field sees.
 */
package app.messaging.ui;

/**
 * Reads of these fields compile to run-time field loads, not inlined constants. Editing a value
 * here changes what compiled callers read without rebuilding them, but it also means no field can
 * be a switch case label or an annotation argument.
 */
public final class DrawableResources {
    /**
     * First run of consecutive values: 2131230883 through 2131230961 on the abc_vector_test line,
     * which is 2131230961 - 2131230883 + 1 = 79 values on 79 lines, with no number skipped.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230883;
    public static int abc_action_bar_item_background_material = 2131230884;
    public static int abc_btn_borderless_material = 2131230885;
    public static int abc_btn_check_material = 2131230886;
    public static int abc_btn_check_material_anim = 2131230887;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230888;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230889;
    public static int abc_btn_colored_material = 2131230890;
    public static int abc_btn_default_mtrl_shape = 2131230891;
    public static int abc_btn_radio_material = 2131230892;
    public static int abc_btn_radio_material_anim = 2131230893;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230894;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230895;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230896;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230897;
    public static int abc_cab_background_internal_bg = 2131230898;
    public static int abc_cab_background_top_material = 2131230899;
    public static int abc_cab_background_top_mtrl_alpha = 2131230900;
    public static int abc_control_background_material = 2131230901;
    public static int abc_dialog_material_background = 2131230902;
    public static int abc_edit_text_material = 2131230903;
    public static int abc_ic_ab_back_material = 2131230904;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230905;
    public static int abc_ic_clear_material = 2131230906;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230907;
    public static int abc_ic_go_search_api_material = 2131230908;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230909;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230910;
    public static int abc_ic_menu_overflow_material = 2131230911;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230912;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230913;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230914;
    public static int abc_ic_search_api_material = 2131230915;
    public static int abc_ic_voice_search_api_material = 2131230916;
    public static int abc_item_background_holo_dark = 2131230917;
    public static int abc_item_background_holo_light = 2131230918;
    public static int abc_list_divider_material = 2131230919;
    public static int abc_list_divider_mtrl_alpha = 2131230920;
    public static int abc_list_focused_holo = 2131230921;
    public static int abc_list_longpressed_holo = 2131230922;
    public static int abc_list_pressed_holo_dark = 2131230923;
    public static int abc_list_pressed_holo_light = 2131230924;
    public static int abc_list_selector_background_transition_holo_dark = 2131230925;
    public static int abc_list_selector_background_transition_holo_light = 2131230926;
    public static int abc_list_selector_disabled_holo_dark = 2131230927;
    public static int abc_list_selector_disabled_holo_light = 2131230928;
    public static int abc_list_selector_holo_dark = 2131230929;
    public static int abc_list_selector_holo_light = 2131230930;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230931;
    public static int abc_popup_background_mtrl_mult = 2131230932;
    public static int abc_ratingbar_indicator_material = 2131230933;
    public static int abc_ratingbar_material = 2131230934;
    public static int abc_ratingbar_small_material = 2131230935;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230936;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230937;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230938;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230939;
    public static int abc_scrubber_track_mtrl_alpha = 2131230940;
    public static int abc_seekbar_thumb_material = 2131230941;
    public static int abc_seekbar_tick_mark_material = 2131230942;
    public static int abc_seekbar_track_material = 2131230943;
    public static int abc_spinner_mtrl_am_alpha = 2131230944;
    public static int abc_spinner_textfield_background_material = 2131230945;
    public static int abc_star_black_48dp = 2131230946;
    public static int abc_star_half_black_48dp = 2131230947;
    public static int abc_switch_thumb_material = 2131230948;
    public static int abc_switch_track_mtrl_alpha = 2131230949;
    public static int abc_tab_indicator_material = 2131230950;
    public static int abc_tab_indicator_mtrl_alpha = 2131230951;
    public static int abc_text_cursor_material = 2131230952;
    public static int abc_text_select_handle_left_mtrl = 2131230953;
    public static int abc_text_select_handle_middle_mtrl = 2131230954;
    public static int abc_text_select_handle_right_mtrl = 2131230955;
    public static int abc_textfield_activated_mtrl_alpha = 2131230956;
    public static int abc_textfield_default_mtrl_alpha = 2131230957;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230958;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230959;
    public static int abc_textfield_search_material = 2131230960;
    public static int abc_vector_test = 2131230961;
    /**
     * Jumps by 67, from 2131230961 to 2131231028. A value chosen for a new field between these two
     * neighbours could fall in that gap without colliding, but it would have to keep the rising
     * order for the table to stay sorted.
     */
    public static int avd_hide_password = 2131231028;
    public static int avd_show_password = 2131231029;
    /**
     * Four consecutive values, 2131231197 to 2131231200, on the btn_checkbox lines.
     */
    public static int btn_checkbox_checked_mtrl = 2131231197;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231198;
    public static int btn_checkbox_unchecked_mtrl = 2131231199;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231200;
    /**
     * 2131231201 is skipped between the last checkbox entry and this one. The btn_radio lines then
     * run 2131231202 to 2131231205.
     */
    public static int btn_radio_off_mtrl = 2131231202;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231203;
    public static int btn_radio_on_mtrl = 2131231204;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231205;
    /**
     * The design_ lines form their own consecutive run, 2131231279 to 2131231283, after a gap of
     * 74 from 2131231205.
     */
    public static int design_fab_background = 2131231279;
    public static int design_ic_visibility = 2131231280;
    public static int design_ic_visibility_off = 2131231281;
    public static int design_password_eye = 2131231282;
    public static int design_snackbar_background = 2131231283;
    /**
     * Stands alone at 2131231428. The next line starts at 2131231432, so 2131231429 to 2131231431
     * belong to no field here.
     */
    public static int ic_arrow_back_black_24 = 2131231428;
    /**
     * The six ic_call lines plus the two after them run 2131231432 to 2131231439 with no break.
     */
    public static int ic_call_answer = 2131231432;
    public static int ic_call_answer_low = 2131231433;
    public static int ic_call_answer_video = 2131231434;
    public static int ic_call_answer_video_low = 2131231435;
    public static int ic_call_decline = 2131231436;
    public static int ic_call_decline_low = 2131231437;
    public static int ic_clear_black_24 = 2131231438;
    public static int ic_clock_black_24dp = 2131231439;
    /**
     * Starts 2131231443 to 2131231446 after skipping 2131231440 to 2131231442.
     */
    public static int ic_keyboard_black_24dp = 2131231443;
    public static int ic_m3_chip_check = 2131231444;
    public static int ic_m3_chip_checked_circle = 2131231445;
    public static int ic_m3_chip_close = 2131231446;
    /**
     * Starts 2131231448 to 2131231451, skipping 2131231447 between this line and the previous one.
     */
    public static int ic_mtrl_checked_circle = 2131231448;
    public static int ic_mtrl_chip_checked_black = 2131231449;
    public static int ic_mtrl_chip_checked_circle = 2131231450;
    public static int ic_mtrl_chip_close_circle = 2131231451;
    /**
     * Stands alone at 2131231512, 61 above the previous value 2131231451.
     */
    public static int ic_search_black_24 = 2131231512;
    /**
     * The largest jump in the table: 2131232169 - 2131231512 = 657. The next line resumes 20
     * higher, at 2131232189.
     */
    public static int indeterminate_static = 2131232169;
    /**
     * The m3_ lines run 2131232189 to 2131232199, eleven values with no gap.
     */
    public static int m3_avd_hide_password = 2131232189;
    public static int m3_avd_show_password = 2131232190;
    public static int m3_bottom_sheet_drag_handle = 2131232191;
    public static int m3_password_eye = 2131232192;
    public static int m3_popupmenu_background_overlay = 2131232193;
    public static int m3_radiobutton_ripple = 2131232194;
    public static int m3_selection_control_ripple = 2131232195;
    public static int m3_tabs_background = 2131232196;
    public static int m3_tabs_line_indicator = 2131232197;
    public static int m3_tabs_rounded_line_indicator = 2131232198;
    public static int m3_tabs_transparent_background = 2131232199;
    /**
     * Resumes at 2131232202 after skipping 2131232200 and 2131232201. The material_ lines then run
     * consecutively to 2131232211.
     */
    public static int material_cursor_drawable = 2131232202;
    public static int material_ic_calendar_black_24dp = 2131232203;
    public static int material_ic_clear_black_24dp = 2131232204;
    public static int material_ic_edit_black_24dp = 2131232205;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232206;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232207;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232208;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232209;
    public static int material_ic_menu_arrow_down_black_24dp = 2131232210;
    public static int material_ic_menu_arrow_up_black_24dp = 2131232211;
    /**
     * Consecutive from here to the mtrl_tabs_default_indicator line: 2131232266 - 2131232230 + 1 =
     * 37 values on 37 lines. This covers every mtrl_ checkbox, switch thumb and track field, each
     * distinct although many names differ only by word order.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131232230;
    public static int mtrl_checkbox_button = 2131232231;
    public static int mtrl_checkbox_button_checked_unchecked = 2131232232;
    public static int mtrl_checkbox_button_icon = 2131232233;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232234;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232235;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232236;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232237;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232238;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232239;
    public static int mtrl_checkbox_button_unchecked_checked = 2131232240;
    public static int mtrl_dialog_background = 2131232241;
    public static int mtrl_dropdown_arrow = 2131232242;
    public static int mtrl_ic_arrow_drop_down = 2131232243;
    public static int mtrl_ic_arrow_drop_up = 2131232244;
    public static int mtrl_ic_cancel = 2131232245;
    public static int mtrl_ic_check_mark = 2131232246;
    public static int mtrl_ic_checkbox_checked = 2131232247;
    public static int mtrl_ic_checkbox_unchecked = 2131232248;
    public static int mtrl_ic_error = 2131232249;
    public static int mtrl_ic_indeterminate = 2131232250;
    public static int mtrl_navigation_bar_item_background = 2131232251;
    public static int mtrl_popupmenu_background = 2131232252;
    public static int mtrl_popupmenu_background_overlay = 2131232253;
    public static int mtrl_switch_thumb = 2131232254;
    public static int mtrl_switch_thumb_checked = 2131232255;
    /**
     * checked_pressed (2131232256) and pressed_checked (2131232259) are separate fields with
     * different values, as are the other word-order pairs in this block. Swapping the two names at
     * a call site reads a different number.
     */
    public static int mtrl_switch_thumb_checked_pressed = 2131232256;
    public static int mtrl_switch_thumb_checked_unchecked = 2131232257;
    public static int mtrl_switch_thumb_pressed = 2131232258;
    public static int mtrl_switch_thumb_pressed_checked = 2131232259;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131232260;
    public static int mtrl_switch_thumb_unchecked = 2131232261;
    public static int mtrl_switch_thumb_unchecked_checked = 2131232262;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131232263;
    public static int mtrl_switch_track = 2131232264;
    public static int mtrl_switch_track_decoration = 2131232265;
    public static int mtrl_tabs_default_indicator = 2131232266;
    /**
     * Stands alone at 2131232297, between 2131232266 above and 2131232301 below.
     */
    public static int navigation_empty_icon = 2131232297;
    /**
     * The notification_ and notify_ lines run 2131232301 to 2131232313 without a gap.
     */
    public static int notification_action_background = 2131232301;
    public static int notification_bg = 2131232302;
    public static int notification_bg_low = 2131232303;
    public static int notification_bg_low_normal = 2131232304;
    public static int notification_bg_low_pressed = 2131232305;
    public static int notification_bg_normal = 2131232306;
    public static int notification_bg_normal_pressed = 2131232307;
    public static int notification_icon_background = 2131232308;
    public static int notification_oversize_large_icon_bg = 2131232309;
    public static int notification_template_icon_bg = 2131232310;
    public static int notification_template_icon_low_bg = 2131232311;
    public static int notification_tile_bg = 2131232312;
    public static int notify_panel_notification_icon_bg = 2131232313;
    /**
     * Longest unbroken run in either table, 2131232420 through 2131232531 on the
     * smi_typing_indicator_more line: 2131232531 - 2131232420 + 1 = 112 values on 112 lines. Any
     * value given to a field inserted inside this block must lie outside that range, or it
     * duplicates an existing field's number.
     */
    public static int smi_action_attach_file = 2131232420;
    public static int smi_action_attach_photo = 2131232421;
    public static int smi_action_cancel = 2131232422;
    public static int smi_action_cancel_bg_active = 2131232423;
    public static int smi_action_cancel_pressed = 2131232424;
    public static int smi_action_cancel_selector = 2131232425;
    public static int smi_action_capture = 2131232426;
    public static int smi_action_capture_active = 2131232427;
    public static int smi_action_capture_focused = 2131232428;
    public static int smi_action_capture_pressed = 2131232429;
    public static int smi_action_delete = 2131232430;
    public static int smi_action_dismiss = 2131232431;
    public static int smi_action_download = 2131232432;
    public static int smi_action_gallery = 2131232433;
    public static int smi_action_gallery_focused = 2131232434;
    public static int smi_action_gallery_selector = 2131232435;
    public static int smi_action_jump_to = 2131232436;
    public static int smi_action_menu = 2131232437;
    public static int smi_action_menu_button = 2131232438;
    public static int smi_action_menu_button_active = 2131232439;
    public static int smi_action_menu_button_pressed = 2131232440;
    public static int smi_action_menu_disabled = 2131232441;
    public static int smi_action_more = 2131232442;
    public static int smi_action_scroll_to_bottom = 2131232443;
    public static int smi_action_search = 2131232444;
    public static int smi_action_send = 2131232445;
    public static int smi_action_send_disabled = 2131232446;
    public static int smi_action_share = 2131232447;
    public static int smi_action_switch = 2131232448;
    public static int smi_action_switch_active = 2131232449;
    public static int smi_action_switch_focused = 2131232450;
    public static int smi_action_take_photo = 2131232451;
    public static int smi_action_transfer_agent = 2131232452;
    public static int smi_add = 2131232453;
    public static int smi_avatar_agent = 2131232454;
    public static int smi_avatar_bot = 2131232455;
    public static int smi_avatar_user = 2131232456;
    /**
     * The four smi_camera_button_bg lines are consecutive, 2131232457 to 2131232460. The base name
     * takes the lowest value, and the active, focused and pressed variants follow in that order.
     */
    public static int smi_camera_button_bg = 2131232457;
    public static int smi_camera_button_bg_active = 2131232458;
    public static int smi_camera_button_bg_focused = 2131232459;
    public static int smi_camera_button_bg_pressed = 2131232460;
    public static int smi_chevron_down = 2131232461;
    public static int smi_chevron_right = 2131232462;
    public static int smi_client_menu_button = 2131232463;
    public static int smi_edit_text_background = 2131232464;
    public static int smi_empty_state = 2131232465;
    public static int smi_gradient_animation = 2131232466;
    public static int smi_gradient_center = 2131232467;
    public static int smi_gradient_end = 2131232468;
    public static int smi_gradient_start = 2131232469;
    public static int smi_icon_broken_image = 2131232470;
    public static int smi_icon_broken_image_placeholder = 2131232471;
    public static int smi_icon_broken_link = 2131232472;
    public static int smi_icon_broken_link_placeholder = 2131232473;
    public static int smi_icon_check = 2131232474;
    public static int smi_icon_clock = 2131232475;
    public static int smi_icon_error = 2131232476;
    public static int smi_icon_failed = 2131232477;
    public static int smi_icon_file_csv = 2131232478;
    public static int smi_icon_file_excel = 2131232479;
    public static int smi_icon_file_txt = 2131232480;
    public static int smi_icon_file_word = 2131232481;
    public static int smi_icon_file_xml = 2131232482;
    public static int smi_icon_form = 2131232483;
    public static int smi_icon_offline = 2131232484;
    public static int smi_icon_pre_chat_receipt = 2131232485;
    public static int smi_icon_radio_button = 2131232486;
    public static int smi_icon_read = 2131232487;
    public static int smi_icon_sending = 2131232488;
    public static int smi_icon_sent = 2131232489;
    public static int smi_icon_spinner = 2131232490;
    public static int smi_image_icon = 2131232491;
    /**
     * The smi_inbound_ lines hold 2131232492 to 2131232500. The smi_outbound_ lines further down
     * hold 2131232513 to 2131232519, so matching inbound and outbound names never share a value.
     */
    public static int smi_inbound_background = 2131232492;
    public static int smi_inbound_background_highlight = 2131232493;
    public static int smi_inbound_form_background = 2131232494;
    public static int smi_inbound_form_icon_background = 2131232495;
    public static int smi_inbound_placeholder_bg = 2131232496;
    public static int smi_inbound_transition = 2131232497;
    public static int smi_inbound_unknown_entry_background = 2131232498;
    public static int smi_inbound_unknown_entry_message_background = 2131232499;
    public static int smi_inbound_url_background = 2131232500;
    public static int smi_initial_avatar_background = 2131232501;
    public static int smi_input_gradient_animation = 2131232502;
    public static int smi_input_gradient_center = 2131232503;
    public static int smi_input_gradient_end = 2131232504;
    public static int smi_input_gradient_start = 2131232505;
    public static int smi_list_picker_background_bottom = 2131232506;
    public static int smi_list_picker_background_middle = 2131232507;
    public static int smi_list_picker_background_top = 2131232508;
    public static int smi_loading_ball = 2131232509;
    public static int smi_no_search_results = 2131232510;
    public static int smi_notif_badge_background = 2131232511;
    public static int smi_options_menu_icon = 2131232512;
    public static int smi_outbound_background = 2131232513;
    public static int smi_outbound_background_highlight = 2131232514;
    public static int smi_outbound_placeholder_bg = 2131232515;
    public static int smi_outbound_transition = 2131232516;
    public static int smi_outbound_unknown_entry_background = 2131232517;
    public static int smi_outbound_unknown_entry_message_background = 2131232518;
    public static int smi_outbound_url_background = 2131232519;
    public static int smi_placeholder_avatar_bg = 2131232520;
    public static int smi_placeholder_input_text_bg = 2131232521;
    public static int smi_placeholder_text_bg = 2131232522;
    /**
     * Continues the run at 2131232523, exactly one above the previous line, so the rising order
     * holds through the smi_dorveno entries.
     */
    public static int smi_dorveno_button = 2131232523;
    public static int smi_dorveno_button_active = 2131232524;
    public static int smi_dorveno_button_default = 2131232525;
    public static int smi_quick_reply_button = 2131232526;
    public static int smi_searchbar_background = 2131232527;
    public static int smi_survey = 2131232528;
    public static int smi_typing_ellipsis = 2131232529;
    public static int smi_typing_ellipsis_animated = 2131232530;
    public static int smi_typing_indicator_more = 2131232531;
    /**
     * Resumes at 2131232538 after the 112-value run ended at 2131232531, skipping six numbers.
     */
    public static int test_level_drawable = 2131232538;
    /**
     * The last two lines hold 2131232543 and 2131232544. The latter is the largest value in this
     * table and in AnimationResources, so any new field placed after it needs a larger number to
     * keep the order rising.
     */
    public static int tooltip_frame_dark = 2131232543;
    public static int tooltip_frame_light = 2131232544;
}
