/*
 * Holds string identifiers for audio text, from button labels and dialog wording to provisioning
 * results. They are public static int fields that can be reassigned at run time. Values climb in
 * name order from 2131952612, with a few skipped numbers, while menu_audio sits apart at the end.
 * Because the fields are not final, they cannot serve as switch case labels, and each read returns
 * whatever value the field holds at that moment.
 */
package app.audio.res;

public final class StringRes {
    public static int audio_accessibility_track_artist = 2131952612;
    /**
     * 2131952613 is skipped between the accessibility entry and this one.
     */
    public static int audio_all_zones = 2131952614;
    public static int audio_deselect_all = 2131952615;
    public static int audio_dialog_cancel = 2131952616;
    public static int audio_favorite_with_zone = 2131952617;
    public static int audio_generic_error_message = 2131952618;
    public static int audio_mute = 2131952619;
    public static int audio_mute_all = 2131952620;
    /**
     * The sequence skips 2131952621 between audio_mute_all and audio_muted.
     */
    public static int audio_muted = 2131952622;
    public static int audio_next = 2131952623;
    public static int audio_no_favorites = 2131952624;
    public static int audio_no_source = 2131952625;
    public static int audio_no_source_selected = 2131952626;
    public static int audio_open_app_link = 2131952627;
    public static int audio_options = 2131952628;
    public static int audio_options_cancel = 2131952629;
    public static int audio_pause = 2131952630;
    public static int audio_pause_all = 2131952631;
    public static int audio_play = 2131952632;
    public static int audio_play_all = 2131952633;
    public static int audio_play_all_zones = 2131952634;
    public static int audio_play_multiple_zones = 2131952635;
    public static int audio_play_now = 2131952636;
    /**
     * 2131952637 is skipped after audio_play_now.
     */
    public static int audio_previous = 2131952638;
    /**
     * The provisioning strings run unbroken from 2131952639 to 2131952650, covering buttons,
     * failures, prompts, successes and the zone item text.
     */
    public static int audio_provisioning_button_continue = 2131952639;
    public static int audio_provisioning_button_start = 2131952640;
    public static int audio_provisioning_button_try_again = 2131952641;
    public static int audio_provisioning_fail_no_available_devices_temp = 2131952642;
    public static int audio_provisioning_fail_no_device_found_default = 2131952643;
    public static int audio_provisioning_fail_no_device_found_on_network = 2131952644;
    public static int audio_provisioning_finding_devices_prompt = 2131952645;
    public static int audio_provisioning_prompt = 2131952646;
    public static int audio_provisioning_success_troubleshooting = 2131952647;
    public static int audio_provisioning_success_with_zones = 2131952648;
    public static int audio_provisioning_success_without_zones = 2131952649;
    public static int audio_provisioning_zone_item_text = 2131952650;
    public static int audio_select_all = 2131952651;
    public static int audio_select_room_fragment_title = 2131952652;
    public static int audio_select_source = 2131952653;
    /**
     * 2131952654 is skipped between the room and zone fragment titles.
     */
    public static int audio_select_zone_fragment_title = 2131952655;
    public static int audio_select_zones_mute = 2131952656;
    public static int audio_select_zones_turn_off = 2131952657;
    public static int audio_select_zones_turn_on = 2131952658;
    public static int audio_settings = 2131952659;
    public static int audio_source_details_collapse = 2131952660;
    public static int audio_source_details_expand = 2131952661;
    public static int audio_source_multiple_zones = 2131952662;
    public static int audio_source_with_content_creator = 2131952663;
    public static int audio_speakers = 2131952664;
    public static int audio_stop = 2131952665;
    public static int audio_turn_off = 2131952666;
    /**
     * 2131952667 is skipped before audio_unknown.
     */
    public static int audio_unknown = 2131952668;
    public static int audio_unmute = 2131952669;
    public static int audio_unmute_all = 2131952670;
    public static int audio_volume = 2131952671;
    /**
     * This shares its name with IdRes.audio_volume_percentage (2131362280), which holds a
     * different value.
     */
    public static int audio_volume_percentage = 2131952672;
    public static int audio_warning = 2131952673;
    public static int audio_zone_action_exists_warning = 2131952674;
    public static int audio_zone_off_press_play = 2131952675;
    /**
     * menu_audio lies outside the audio_ block, 2211 above audio_zone_off_press_play (2131954886 -
     * 2131952675).
     */
    public static int menu_audio = 2131954886;
}
