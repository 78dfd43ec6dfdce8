/*
 * Gives each view in the audio screens a public static int identifier. Most names start with
 * audio_, and a few shared ones such as divider sit at the end. Values mostly climb by one in name
 * order, but not everywhere. None of the fields is final, so they are read at run time rather than
 * folded into callers as constants. Because they are not constant expressions, Java will not
 * accept them as switch case labels, so handlers must compare them with == instead.
 */
package app.audio.res;

/**
 * Several names here, such as audio_selector, audio_source_text and single_zone_volumes_container,
 * also appear in other resource classes with different values, so the class name decides which
 * number a caller gets.
 */
public final class IdRes {
    /**
     * The audio block begins at 2131362167, and the later audio_ fields count upward from it in
     * name order.
     */
    public static int audio_all_zones_volume = 2131362167;
    public static int audio_bottom_sheet_collapsed = 2131362168;
    public static int audio_bottom_sheet_container = 2131362169;
    public static int audio_bottom_sheet_expanded = 2131362170;
    public static int audio_change_source_button = 2131362171;
    public static int audio_content_container = 2131362172;
    public static int audio_content_creator_text = 2131362173;
    public static int audio_controllers_spinner = 2131362174;
    public static int audio_deselect_all_button = 2131362175;
    public static int audio_dialog_app_glyph = 2131362176;
    public static int audio_dialog_cancel = 2131362177;
    public static int audio_dialog_glyph = 2131362178;
    public static int audio_dialog_open_app = 2131362179;
    public static int audio_dialog_open_app_text = 2131362180;
    public static int audio_dialog_play_all = 2131362181;
    public static int audio_dialog_play_multiple = 2131362182;
    public static int audio_dialog_play_now = 2131362183;
    public static int audio_dialog_primary_text = 2131362184;
    public static int audio_dialog_secondary_text = 2131362185;
    public static int audio_error_message = 2131362186;
    public static int audio_favorites_text = 2131362187;
    public static int audio_footer = 2131362188;
    public static int audio_footer_buttons = 2131362189;
    public static int audio_inactivity_tracking_container = 2131362190;
    public static int audio_item_arrow = 2131362191;
    public static int audio_item_container = 2131362192;
    public static int audio_item_glyph = 2131362193;
    public static int audio_item_more_button = 2131362194;
    public static int audio_item_mute_glyph = 2131362195;
    public static int audio_item_play_bars = 2131362196;
    public static int audio_item_primary_text = 2131362197;
    public static int audio_item_secondary_text = 2131362198;
    public static int audio_item_tertiary_text = 2131362199;
    public static int audio_item_text = 2131362200;
    public static int audio_item_text_container = 2131362201;
    public static int audio_main_content = 2131362202;
    public static int audio_mute_all_button = 2131362203;
    public static int audio_mute_button_container = 2131362204;
    public static int audio_mute_button_glyph = 2131362205;
    /**
     * The sequence skips 2131362206 here, so adding one to audio_mute_button_glyph does not reach
     * audio_next_button's value.
     */
    public static int audio_next_button = 2131362207;
    public static int audio_next_button_glyph = 2131362208;
    public static int audio_no_favorites_container = 2131362209;
    public static int audio_no_source_text = 2131362210;
    public static int audio_pager_icons_layout = 2131362211;
    public static int audio_pause_all_button = 2131362212;
    public static int audio_play_bars_view = 2131362213;
    public static int audio_play_button = 2131362214;
    public static int audio_play_button_collapsed = 2131362215;
    public static int audio_play_button_glyph = 2131362216;
    public static int audio_play_button_glyph_collapsed = 2131362217;
    public static int audio_play_pause_button_container = 2131362218;
    public static int audio_play_pause_button_glyph = 2131362219;
    public static int audio_play_status_mute_glyph = 2131362220;
    public static int audio_polling_buttons_overlay = 2131362221;
    public static int audio_polling_overlay = 2131362222;
    /**
     * The collapsed and expanded polling overlays are one apart from the plain
     * audio_polling_overlay. That name also appears in LayoutRes with a different value.
     */
    public static int audio_polling_overlay_collapsed = 2131362223;
    public static int audio_polling_overlay_expanded = 2131362224;
    public static int audio_polling_progress_bar = 2131362225;
    public static int audio_prev_button = 2131362226;
    public static int audio_prev_button_glyph = 2131362227;
    public static int audio_progress_bar = 2131362228;
    public static int audio_provisioning_button = 2131362229;
    public static int audio_provisioning_dropdown_spinner = 2131362230;
    public static int audio_provisioning_image = 2131362231;
    public static int audio_provisioning_main_progress_bar = 2131362232;
    public static int audio_provisioning_progress_bar = 2131362233;
    public static int audio_provisioning_prompt_text = 2131362234;
    public static int audio_provisioning_spinner_container = 2131362235;
    public static int audio_provisioning_zones_list = 2131362236;
    public static int audio_secondary_button_container = 2131362237;
    public static int audio_select_all_button = 2131362238;
    /**
     * A gap of six follows audio_select_all_button (2131362238 to 2131362244), so stepping through
     * the range between them hits values that no field in this class holds. LayoutRes also has an
     * audio_selector with a different value.
     */
    public static int audio_selector = 2131362244;
    public static int audio_single_zone_volumes_recycler_view = 2131362245;
    public static int audio_source_container = 2131362246;
    public static int audio_source_content_creator = 2131362247;
    public static int audio_source_favorite_content_creator = 2131362248;
    public static int audio_source_favorite_glyph = 2131362249;
    public static int audio_source_favorite_more_button = 2131362250;
    public static int audio_source_favorite_name = 2131362251;
    public static int audio_source_favorite_play_bars = 2131362252;
    public static int audio_source_favorite_radio_button = 2131362253;
    public static int audio_source_glyph = 2131362254;
    public static int audio_source_image = 2131362255;
    public static int audio_source_image_collapsed = 2131362256;
    public static int audio_source_metadata_container = 2131362257;
    public static int audio_source_name = 2131362258;
    public static int audio_source_name_collapsed = 2131362259;
    public static int audio_source_options_button = 2131362260;
    public static int audio_source_options_button_glyph = 2131362261;
    /**
     * 2131362262 is skipped between the options glyph and the play bars.
     */
    public static int audio_source_play_bars = 2131362263;
    public static int audio_source_play_bars_container = 2131362264;
    /**
     * This has the same name as ColorRes.audio_source_text (2131099788) but a different value, and
     * it identifies a view.
     */
    public static int audio_source_text = 2131362265;
    public static int audio_source_text_line_1 = 2131362266;
    public static int audio_source_text_line_2 = 2131362267;
    public static int audio_source_text_line_3 = 2131362268;
    /**
     * 2131362269 has no field, so audio_sources_recycler_view is two above
     * audio_source_text_line_3.
     */
    public static int audio_sources_recycler_view = 2131362270;
    public static int audio_sources_view_pager = 2131362271;
    public static int audio_sources_view_pager_container = 2131362272;
    public static int audio_speaker_button = 2131362273;
    public static int audio_swipe_refresh_layout = 2131362274;
    public static int audio_text_container = 2131362275;
    public static int audio_volume_button_container = 2131362276;
    public static int audio_volume_button_glyph = 2131362277;
    public static int audio_volume_container = 2131362278;
    public static int audio_volume_divider = 2131362279;
    public static int audio_volume_percentage = 2131362280;
    public static int audio_volume_seekbar = 2131362281;
    public static int audio_volume_selector = 2131362282;
    public static int audio_volume_text = 2131362283;
    public static int audio_volume_view = 2131362284;
    public static int audio_zone_checkbox = 2131362285;
    public static int audio_zone_checkbox_container = 2131362286;
    public static int audio_zone_device_glyph = 2131362287;
    public static int audio_zone_name = 2131362288;
    /**
     * 2131362289 is skipped after audio_zone_name.
     */
    public static int audio_zone_status_glyph = 2131362290;
    public static int audio_zone_warning_glyph = 2131362291;
    public static int audio_zones_playing_source_count = 2131362292;
    public static int audio_zones_recycler_view = 2131362293;
    /**
     * From here the shared, non-audio names sit far above the audio block, starting at 2131362760.
     * Any check that an id lies inside the audio range must stop before them.
     */
    public static int card_divider = 2131362760;
    public static int divider = 2131363438;
    /**
     * This shares its name with LayoutRes.single_zone_volumes_container (2131559557), so using one
     * where the other is expected gives a different number.
     */
    public static int single_zone_volumes_container = 2131366044;
    public static int titles_container = 2131366636;
    public static int track_and_artist_layout = 2131366674;
}
