/*
 * Maps drawable names to int values through public static fields that are not final. The values
 * rise strictly from the first field to the last, so each number is unique here. The steps between
 * neighbours range from one to several hundred, so no value can be computed from another. Callers
 * read each value by field name.
 */
package app.res;

public final class DrawableRes {
    public static int adt_circle_border = 2131230971;
    public static int adt_icn_remove = 2131230978;
    public static int adt_round_checkbox = 2131230984;
    public static int android_wear_bg_image = 2131231015;
    /**
     * The plain, _disabled and _enabled forms are three separate fields, 2131231096 to 2131231098.
     * Nothing in this class links them beyond the shared name prefix.
     */
    public static int background_button_single_no_outline = 2131231096;
    public static int background_button_single_no_outline_disabled = 2131231097;
    public static int background_button_single_no_outline_enabled = 2131231098;
    public static int background_outline = 2131231145;
    public static int background_simple_image = 2131231153;
    public static int background_simple_image_dark_mode = 2131231154;
    public static int bottom_border_background = 2131231196;
    public static int button_empty_background = 2131231207;
    public static int circle_border = 2131231219;
    public static int color_picker_pointer_gone = 2131231243;
    public static int color_picker_pointer_gone_vector = 2131231244;
    public static int icn_add = 2131231527;
    public static int icn_alarm = 2131231533;
    public static int icn_alert = 2131231534;
    public static int icn_announcement = 2131231535;
    /**
     * The icn_ fields make up most of the list, and their values skip widely. For example,
     * icn_check at 2131231614 is 79 above icn_announcement at 2131231535, so neighbouring names do
     * not mean neighbouring numbers.
     */
    public static int icn_check = 2131231614;
    public static int icn_chevron_down = 2131231615;
    public static int icn_chevron_left = 2131231617;
    public static int icn_chevron_right = 2131231618;
    public static int icn_circle_check = 2131231623;
    public static int icn_circle_check_accent_filled = 2131231624;
    public static int icn_circle_check_confirm = 2131231625;
    /**
     * icn_circle_check_outline is 2131231627, two above icn_circle_check_confirm at 2131231625,
     * skipping 2131231626.
     */
    public static int icn_circle_check_outline = 2131231627;
    public static int icn_circle_filled = 2131231630;
    public static int icn_circle_o = 2131231631;
    public static int icn_circle_x = 2131231635;
    public static int icn_close = 2131231639;
    public static int icn_cog = 2131231641;
    public static int icn_dropdown_arrow = 2131231673;
    public static int icn_dropdown_arrow_down = 2131231674;
    public static int icn_dropdown_arrow_up = 2131231675;
    public static int icn_dropdown_menu = 2131231676;
    public static int icn_edit = 2131231677;
    public static int icn_feature_video = 2131231745;
    public static int icn_header_glyph_alias = 2131231793;
    public static int icn_help = 2131231796;
    public static int icn_info = 2131231802;
    public static int icn_info_outline = 2131231803;
    public static int icn_issue = 2131231808;
    public static int icn_location = 2131231835;
    /**
     * The three lock icons are not adjacent: 2131231841, 2131231846 and 2131231848.
     */
    public static int icn_lock_locked = 2131231841;
    public static int icn_lock_unknown_hd = 2131231846;
    public static int icn_lock_unlocked = 2131231848;
    public static int icn_login = 2131231852;
    public static int icn_mic = 2131231866;
    public static int icn_more_h = 2131231878;
    public static int icn_pause = 2131231903;
    public static int icn_play = 2131231907;
    public static int icn_property_manage = 2131231921;
    public static int icn_property_single = 2131231922;
    public static int icn_send_message = 2131231971;
    /**
     * icn_siren_off and icn_siren_on are consecutive, 2131232001 and 2131232002. Off sorts before
     * on because 'f' precedes 'n'.
     */
    public static int icn_siren_off = 2131232001;
    public static int icn_siren_on = 2131232002;
    public static int icn_snooze = 2131232005;
    public static int icn_sound = 2131232008;
    public static int icn_sound_mute = 2131232010;
    public static int icn_sound_off = 2131232011;
    public static int icn_stop = 2131232026;
    public static int icn_thumbs_down = 2131232076;
    public static int icn_thumbs_up = 2131232077;
    public static int icn_timer = 2131232081;
    public static int icn_toolbar_arrow_back = 2131232082;
    public static int icn_trash = 2131232083;
    public static int icn_warning = 2131232127;
    public static int icn_webrtc_direct = 2131232146;
    public static int icn_webrtc_relayed = 2131232147;
    /**
     * icon_ names sort after every icn_ name, since 'o' follows 'n' at the third letter. So
     * icon_footer_powered_by (2131232162) comes after icn_webrtc_relayed (2131232147).
     */
    public static int icon_footer_powered_by = 2131232162;
    public static int icon_notification = 2131232163;
    public static int image_sensor_stub = 2131232167;
    public static int issue_banner_rounded_corners = 2131232171;
    public static int issue_text_rounded_corners = 2131232172;
    public static int page_circle_active = 2131232325;
    public static int page_circle_inactive = 2131232327;
    public static int page_line_active_non_white_background = 2131232334;
    public static int page_line_inactive_non_white_background = 2131232335;
    public static int pill_background = 2131232339;
    public static int selectable_button_background = 2131232412;
    /**
     * view_pager_indicator and its two circle variants are consecutive, 2131232584 to 2131232586.
     */
    public static int view_pager_indicator = 2131232584;
    public static int view_pager_indicator_circle_default = 2131232585;
    public static int view_pager_indicator_circle_selected = 2131232586;
    public static int white_circle_background = 2131232630;

    /**
     * Instances carry no state, because every field is static.
     */
    public DrawableRes() {
    }
}
