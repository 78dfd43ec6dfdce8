/*
 * Maps color names to int values, one public static field each, so other code reads a value as
 * ColorRes.name. The fields are listed in text order of their names, and the values rise strictly
 * down the list, so no two fields share a number. The gaps between neighbours vary, and nothing
 * here lets one value be worked out from another. No field is final, so each read sees whatever
 * value was last assigned.
 */
package app.res;

/**
 * Every member is static and instances hold no state. No field is a compile-time constant, so none
 * can be used as a switch case label and none is inlined into the code that reads it.
 */
public final class ColorRes {
    public static int accessibility_card_header_text_color = 2131099675;
    public static int accessibility_dashboard_card_header_arrow_color = 2131099676;
    public static int accessibility_page_indicator_active = 2131099677;
    public static int accessibility_page_indicator_inactive = 2131099678;
    public static int action_button_text = 2131099680;
    /**
     * The two translucent variants are separate fields with their own numbers, 2131099714 and
     * 2131099715, just above active_white at 2131099713. The percentage exists only in the name;
     * this class computes nothing from it.
     */
    public static int active_white = 2131099713;
    public static int active_white_translucent_50_percent = 2131099714;
    public static int active_white_translucent_80_percent = 2131099715;
    /**
     * The adc_accent_ values are not consecutive (2131099719, 2131099721, 2131099724, 2131099726),
     * so adding one to a known value does not give the next listed color.
     */
    public static int adc_accent_blue = 2131099719;
    public static int adc_accent_green = 2131099721;
    public static int adc_accent_lime = 2131099724;
    public static int adc_accent_orange = 2131099726;
    public static int adc_accent_red = 2131099728;
    public static int adc_accent_uiblue = 2131099729;
    public static int alarm_snackbar_color = 2131099748;
    public static int alert_orange = 2131099749;
    public static int arrow_color = 2131099777;
    public static int background_base = 2131099789;
    public static int background_elevated = 2131099790;
    public static int background_surface = 2131099795;
    /**
     * Each of the fifteen base_ fields has a twin without the prefix, such as
     * base_action_button_text (2131099798) and action_button_text (2131099680). The two hold
     * different numbers, so choosing one over the other changes which value a caller gets.
     */
    public static int base_accessibility_dashboard_card_header_arrow_color = 2131099797;
    public static int base_action_button_text = 2131099798;
    public static int base_adc_accent_green = 2131099806;
    public static int base_adc_accent_red = 2131099807;
    public static int base_adc_accent_uiblue = 2131099808;
    public static int base_alarm_snackbar_color = 2131099809;
    public static int base_background_base = 2131099810;
    public static int base_background_elevated = 2131099811;
    public static int base_background_surface = 2131099812;
    public static int base_card_divider_color = 2131099813;
    public static int base_default_button_color = 2131099816;
    public static int base_gray_60 = 2131099817;
    public static int base_list_divider = 2131099818;
    public static int base_swipe_refresh_icon_background = 2131099819;
    public static int base_touch_highlight_color = 2131099820;
    /**
     * black_20 through black_80 run from 2131099823 to 2131099826 with no gaps, one step per name.
     */
    public static int black_20 = 2131099823;
    public static int black_40 = 2131099824;
    public static int black_60 = 2131099825;
    public static int black_80 = 2131099826;
    public static int button_disabled = 2131099864;
    public static int button_gray = 2131099865;
    public static int button_gray_light = 2131099866;
    public static int button_red = 2131099872;
    public static int card_arrow_color = 2131099909;
    public static int card_divider_color = 2131099912;
    public static int card_text_color = 2131099917;
    public static int dark_gray = 2131099966;
    public static int dark_steel = 2131099968;
    public static int default_button_color = 2131099973;
    public static int device_dialog_header_text_color = 2131100029;
    public static int ds_button_action_false = 2131100062;
    public static int ds_ui_divider = 2131100063;
    public static int fading_edge_color_light = 2131100082;
    public static int fading_edge_shadow = 2131100083;
    public static int gradient_text_view_color_1 = 2131100119;
    public static int gradient_text_view_color_2 = 2131100120;
    public static int gradient_text_view_color_3 = 2131100121;
    public static int gradient_text_view_color_4 = 2131100122;
    /**
     * The order is by text, so gray_100 (2131100126) sits between gray_10 (2131100125) and gray_20
     * (2131100127) rather than after gray_80.
     */
    public static int gray = 2131100123;
    public static int gray_0 = 2131100124;
    public static int gray_10 = 2131100125;
    public static int gray_100 = 2131100126;
    public static int gray_20 = 2131100127;
    public static int gray_40 = 2131100128;
    public static int gray_60 = 2131100129;
    public static int gray_80 = 2131100130;
    public static int header_background = 2131100133;
    public static int icon_primary = 2131100146;
    public static int issue = 2131100157;
    public static int issue_banner_icon_color = 2131100158;
    public static int issue_banner_text_background_color = 2131100159;
    public static int issue_banner_text_color = 2131100160;
    public static int light_gray = 2131100166;
    public static int list_divider = 2131100173;
    /**
     * The values jump from list_divider at 2131100173 to medium_gray at 2131100800, a gap of 627,
     * which shows how far apart neighbouring values can be.
     */
    public static int medium_gray = 2131100800;
    public static int menu_highlight = 2131100801;
    public static int mvtu_tutorial_reorder_gray = 2131100867;
    public static int overlay_thick = 2131100881;
    public static int overlay_thin = 2131100882;
    public static int page_indicator_active_on_non_white_background = 2131100883;
    public static int page_indicator_inactive_on_non_white_background = 2131100884;
    public static int page_indicator_inactive_on_non_white_background_more_transparent = 2131100885;
    public static int progress_bar_gray = 2131100907;
    public static int selectable_button_accent = 2131100952;
    public static int shortcut_doorbell = 2131100971;
    public static int shortcut_video = 2131100983;
    public static int spinner_button_tint = 2131101208;
    public static int standard_card_background_color = 2131101211;
    public static int standard_card_border_color = 2131101212;
    public static int standard_feature_card_background_color = 2131101213;
    public static int steel = 2131101215;
    public static int swipe_refresh_icon_background = 2131101226;
    public static int switch_thumb_grey_color = 2131101229;
    public static int switch_track_grey_color = 2131101234;
    public static int text_primary = 2131101251;
    public static int text_secondary = 2131101252;
    public static int touch_highlight_color = 2131101273;
    public static int transparent = 2131101276;
    public static int transparent_white = 2131101278;
    public static int video_button_tint_normal = 2131101300;
    public static int video_camera_button_bg = 2131101301;
    public static int white_translucent_20_percent = 2131101359;
    public static int white_translucent_50_percent = 2131101360;
    public static int white_translucent_80_percent = 2131101361;

    /**
     * Creating an instance adds nothing, since every field is static and is read through the class
     * name.
     */
    public ColorRes() {
    }
}
