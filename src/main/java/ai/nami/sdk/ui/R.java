package ai.nami.sdk.ui;

public final class R {

    private R() {/* cannot be instantiated */}

    public static final class drawable {

        private drawable() {/* cannot be instantiated */}

        public static int ic_nami_back = 2131231452;
        public static int ic_nami_bluetooth = 2131231453;
        public static int ic_nami_camera = 2131231454;
        public static int ic_nami_close = 2131231455;
        public static int ic_nami_device_1 = 2131231456;
        public static int ic_nami_device_10 = 2131231457;
        public static int ic_nami_device_1000 = 2131231458;
        public static int ic_nami_device_11 = 2131231459;
        public static int ic_nami_device_2 = 2131231460;
        public static int ic_nami_device_20 = 2131231461;
        public static int ic_nami_device_21 = 2131231462;
        public static int ic_nami_device_22 = 2131231463;
        public static int ic_nami_device_23 = 2131231464;
        public static int ic_nami_device_25 = 2131231465;
        public static int ic_nami_device_26 = 2131231466;
        public static int ic_nami_device_27 = 2131231467;
        public static int ic_nami_device_28 = 2131231468;
        public static int ic_nami_device_3 = 2131231469;
        public static int ic_nami_device_30 = 2131231470;
        public static int ic_nami_device_36 = 2131231471;
        public static int ic_nami_device_37 = 2131231472;
        public static int ic_nami_device_4 = 2131231473;
        public static int ic_nami_device_41 = 2131231474;
        public static int ic_nami_device_44 = 2131231475;
        public static int ic_nami_device_5 = 2131231476;
        public static int ic_nami_device_6 = 2131231477;
        public static int ic_nami_device_7 = 2131231478;
        public static int ic_nami_device_8 = 2131231479;
        public static int ic_nami_device_9 = 2131231480;
        public static int ic_nami_device_contact_sensor_32 = 2131231481;
        public static int ic_nami_device_default = 2131231482;
        public static int ic_nami_error = 2131231483;
        public static int ic_nami_expand = 2131231484;
        public static int ic_nami_eye = 2131231485;
        public static int ic_nami_question = 2131231486;
        public static int ic_nami_scan_qr_alarm_pod = 2131231487;
        public static int ic_nami_scan_qr_code_door_sensor = 2131231488;
        public static int ic_nami_scan_qr_code_keypad = 2131231489;
        public static int ic_nami_scan_qr_code_motion_sensor = 2131231490;
        public static int ic_nami_scan_qr_sense_plug_de = 2131231491;
        public static int ic_nami_scan_qr_sense_plug_fr = 2131231492;
        public static int ic_nami_scan_qr_sense_plug_jp = 2131231493;
        public static int ic_nami_scan_qr_sense_plug_uk = 2131231494;
        public static int ic_nami_scan_qr_sense_plug_us = 2131231495;
        public static int ic_nami_scan_qr_sense_pod = 2131231496;
        public static int ic_nami_scan_qr_widar_sensor = 2131231497;
        public static int ic_nami_scan_qr_wifi_sensor_de = 2131231498;
        public static int ic_nami_scan_qr_wifi_sensor_fr = 2131231499;
        public static int ic_nami_scan_qr_wifi_sensor_jp = 2131231500;
        public static int ic_nami_scan_qr_wifi_sensor_uk = 2131231501;
        public static int ic_nami_scan_qr_wifi_sensor_us = 2131231502;
        public static int ic_nami_toolbar_back = 2131231503;
        public static int ic_nami_wifi_medium = 2131231504;
        public static int ic_nami_wifi_selected = 2131231505;
        public static int ic_nami_wifi_strong = 2131231506;
        public static int ic_nami_wifi_weak = 2131231507;
    }

    public static final class raw {

        private raw() {/* cannot be instantiated */}

        public static int ic_pulse_dark_blue_alarm_pod_security_pod = 2131886086;
        public static int ic_pulse_dark_blue_alarm_pod_sense_pod = 2131886087;
        public static int ic_pulse_dark_blue_sense_plug_de = 2131886088;
        public static int ic_pulse_dark_blue_sense_plug_fr = 2131886089;
        public static int ic_pulse_dark_blue_sense_plug_jp = 2131886090;
        public static int ic_pulse_dark_blue_sense_plug_uk = 2131886091;
        public static int ic_pulse_dark_blue_sense_plug_us = 2131886092;
        public static int ic_pulse_dark_blue_widar = 2131886093;
        public static int ic_pulse_dark_blue_wifi_sensor_de = 2131886094;
        public static int ic_pulse_dark_blue_wifi_sensor_fr = 2131886095;
        public static int ic_pulse_dark_blue_wifi_sensor_jp = 2131886096;
        public static int ic_pulse_dark_blue_wifi_sensor_uk = 2131886097;
        public static int ic_pulse_dark_blue_wifi_sensor_us = 2131886098;
        public static int ic_pulse_white_door_sensor = 2131886099;
        public static int ic_pulse_white_keypad = 2131886100;
        public static int ic_pulse_white_motion_sensor = 2131886101;
        public static int widar_animation_done = 2131886106;
        public static int widar_animation_example = 2131886107;
        public static int widar_animation_optimised = 2131886108;
        public static int widar_animation_recommendation = 2131886109;

    }

    public static final class string {

        private string() {/* cannot be instantiated */}

        public static int device_setup_alarm_pod = 2131953684;
        public static int device_setup_contact_sensor = 2131953685;
        public static int device_setup_keypad = 2131953686;
        public static int device_setup_motion_sensor = 2131953687;
        public static int device_setup_others = 2131953688;
        public static int device_setup_security_pod = 2131953689;
        public static int device_setup_sense_plug = 2131953690;
        public static int device_setup_sense_pod = 2131953691;
        public static int device_setup_widar_sensor = 2131953692;
        public static int device_setup_wifi_sensor = 2131953693;
        public static int edit_device_edit_device_name_hint = 2131953865;
        public static int errors_join_thread_network_fail_message = 2131953912;
        public static int errors_join_thread_network_fail_title = 2131953913;
        public static int errors_pairing_device_not_found_description = 2131953914;
        public static int errors_pairing_device_not_found_title = 2131953915;
        public static int errors_pairing_error_device_title = 2131953916;
        public static int errors_pairing_incorrect_wifi_password_description = 2131953917;
        public static int errors_pairing_incorrect_wifi_password_title = 2131953918;
        public static int errors_pairing_machine_unexpected_state = 2131953919;
        public static int errors_pairing_timed_out_connect_wifi = 2131953920;
        public static int errors_unexpected_occurred_please_try_again = 2131953921;
        public static int pairing_ask_to_connect_connect_to_wifi = 2131955382;
        public static int pairing_bluetooth_device_found_explained_ready_to_pair = 2131955383;
        public static int pairing_bluetooth_device_found_explained_ready_to_pair_contact_sensor = 2131955384;
        public static int pairing_bluetooth_device_found_header_connect_to_power = 2131955385;
        public static int pairing_bluetooth_device_found_name_already_in_use = 2131955386;
        public static int pairing_bluetooth_device_found_name_device_explained = 2131955387;
        public static int pairing_bluetooth_device_found_name_your_device = 2131955388;
        public static int pairing_bluetooth_device_found_next_button = 2131955389;
        public static int pairing_cancel = 2131955390;
        public static int pairing_confirm_cancel_pairing_description = 2131955391;
        public static int pairing_confirm_cancel_pairing_title = 2131955392;
        public static int pairing_connect_wifi_no_wi_fi_networks_found = 2131955393;
        public static int pairing_device_setup_navigation_title = 2131955394;
        public static int pairing_enable_bluetooth_in_settings_button_settings = 2131955395;
        public static int pairing_enable_bluetooth_in_settings_header = 2131955396;
        public static int pairing_enter_wifi_password_button_ready_to_connect = 2131955397;
        public static int pairing_enter_wifi_password_enter_password = 2131955398;
        public static int pairing_enter_wifi_password_password_entry_field_hint = 2131955399;
        public static int pairing_enter_wifi_password_password_placeholder = 2131955400;
        public static int pairing_error_all_border_router_offline = 2131955401;
        public static int pairing_error_all_border_router_offline_description = 2131955402;
        public static int pairing_error_all_border_router_offline_device_in_zone = 2131955403;
        public static int pairing_error_mobile_phone_is_not_connected_to_wifi = 2131955404;
        public static int pairing_error_mobile_phone_is_not_connected_to_wifi_description = 2131955405;
        public static int pairing_error_no_thread_border_router_in_place = 2131955406;
        public static int pairing_error_no_thread_border_router_in_place_description = 2131955407;
        public static int pairing_errors_action_restart = 2131955408;
        public static int pairing_errors_action_restart_setup = 2131955409;
        public static int pairing_errors_action_scan_device_again = 2131955410;
        public static int pairing_errors_action_try_again = 2131955411;
        public static int pairing_errors_ble_disconnected_title = 2131955412;
        public static int pairing_errors_contact_sensor_setup_error_no_thread_networks_found_description1 = 2131955413;
        public static int pairing_errors_contact_sensor_setup_error_no_thread_networks_found_description2 = 2131955414;
        public static int pairing_errors_contact_sensor_setup_error_unable_join_thread_networks_description1 = 2131955415;
        public static int pairing_errors_contact_sensor_setup_error_unable_join_thread_networks_description2 = 2131955416;
        public static int pairing_errors_failed_to_join_wifi_title = 2131955417;
        public static int pairing_errors_need_help = 2131955418;
        public static int pairing_errors_thread_setup_error_device_mismatch_description = 2131955419;
        public static int pairing_errors_thread_setup_error_device_mismatch_title = 2131955420;
        public static int pairing_errors_thread_setup_error_missing_thread_credentials = 2131955421;
        public static int pairing_errors_thread_setup_error_no_thread_networks_found_description = 2131955422;
        public static int pairing_errors_thread_setup_error_no_thread_networks_found_title = 2131955423;
        public static int pairing_errors_timeout_description = 2131955424;
        public static int pairing_errors_timeout_title = 2131955425;
        public static int pairing_exit = 2131955426;
        public static int pairing_exit_device_setup_description = 2131955427;
        public static int pairing_exit_device_setup_title = 2131955428;
        public static int pairing_exit_setup = 2131955429;
        public static int pairing_finishing_setup_game_of_pong = 2131955430;
        public static int pairing_finishing_setup_header = 2131955431;
        public static int pairing_list_wifi_networks_available_networks = 2131955432;
        public static int pairing_list_wifi_networks_found_saved_password = 2131955433;
        public static int pairing_list_wifi_networks_proceed = 2131955434;
        public static int pairing_list_wifi_networks_use_saved_password = 2131955435;
        public static int pairing_loading_device_connecting = 2131955436;
        public static int pairing_no = 2131955437;
        public static int pairing_other = 2131955438;
        public static int pairing_other_network_title = 2131955439;
        public static int pairing_other_wifi_network_device_connectivity_hint = 2131955440;
        public static int pairing_other_wifi_network_header = 2131955441;
        public static int pairing_other_wifi_network_network_name_placeholder = 2131955442;
        public static int pairing_paired_successfully_button_pair_another = 2131955443;
        public static int pairing_scan_device_missing_bluetooth_location_permission_explanation = 2131955444;
        public static int pairing_scan_device_missing_bluetooth_location_permissions_title = 2131955445;
        public static int pairing_scan_device_missing_bluetooth_permission_title = 2131955446;
        public static int pairing_scan_device_please_hold = 2131955447;
        public static int pairing_scan_device_searching_for_device = 2131955448;
        public static int pairing_scan_device_the_led_light_is_not_pulsing = 2131955449;
        public static int pairing_scan_qr_code_error_description = 2131955450;
        public static int pairing_scan_qr_code_error_title = 2131955451;
        public static int pairing_scan_qr_expand_camera_view = 2131955452;
        public static int pairing_scan_qr_subtitle = 2131955453;
        public static int pairing_scan_qr_title = 2131955454;
        public static int pairing_scan_qr_where_is_qr = 2131955455;
        public static int pairing_scan_qrcode_missing_camera_permission_description = 2131955456;
        public static int pairing_scan_qrcode_missing_camera_permission_title = 2131955457;
        public static int pairing_scanning_ble_faq = 2131955458;
        public static int pairing_scanning_ble_header_contact_sensor = 2131955459;
        public static int pairing_scanning_ble_header_keypad = 2131955460;
        public static int paring_scan_device_bluetooth_is_off_description = 2131955497;
        public static int paring_scan_device_bluetooth_is_off_title = 2131955498;
        public static int update_wifi_title = 2131956698;
        public static int widar_cancel_popup_back_to_positioning_button = 2131956993;
        public static int widar_cancel_popup_cancel_button = 2131956994;
        public static int widar_cancel_popup_message = 2131956995;
        public static int widar_cancel_popup_title = 2131956996;
        public static int widar_error_device_not_found_message = 2131956997;
        public static int widar_error_retry_button = 2131956998;
        public static int widar_error_title = 2131956999;
        public static int widar_error_wrong_step = 2131957000;
        public static int widar_header_title = 2131957001;
        public static int widar_info_button_text = 2131957002;
        public static int widar_info_info_avoid_moving_when_optimized = 2131957003;
        public static int widar_info_info_must_optimise_position = 2131957004;
        public static int widar_info_title = 2131957005;
        public static int widar_position_finish_button = 2131957006;
        public static int widar_position_imperial_guide = 2131957007;
        public static int widar_position_metric_guide = 2131957008;
        public static int widar_position_status_checking = 2131957009;
        public static int widar_position_status_getting_better = 2131957010;
        public static int widar_position_status_label = 2131957011;
        public static int widar_position_status_mispositioned = 2131957012;
        public static int widar_position_status_optimized = 2131957013;
        public static int widar_position_tertiary_button_text = 2131957014;
        public static int widar_position_tip = 2131957015;
        public static int widar_position_title = 2131957016;
        public static int widar_recommendations_button_text = 2131957017;
        public static int widar_recommendations_info_attach_base = 2131957018;
        public static int widar_recommendations_info_keep_area_clear = 2131957019;
        public static int widar_recommendations_info_wire_on_back = 2131957020;
        public static int widar_recommendations_title = 2131957021;
        public static int widar_success_content_message = 2131957022;
        public static int widar_success_done_button = 2131957023;
        public static int widar_success_title = 2131957024;
    }

}
