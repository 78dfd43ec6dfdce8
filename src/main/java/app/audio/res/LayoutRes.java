/*
 * Lists layout identifiers for the audio screens as reassignable public static int fields, in name
 * order, with values from 2131558581 upward. A few names repeat ones in IdRes: audio_selector, for
 * example, is 2131558595 here but 2131362244 there, so the class prefix decides which number is
 * used.
 */
package app.audio.res;

public final class LayoutRes {
    public static int audio_casting_fragment = 2131558581;
    public static int audio_content = 2131558582;
    public static int audio_content_collapsed = 2131558583;
    public static int audio_content_expanded = 2131558584;
    public static int audio_content_expanded_tablet = 2131558585;
    public static int audio_no_favorites = 2131558586;
    public static int audio_options_dialog = 2131558587;
    public static int audio_playback_fragment = 2131558588;
    public static int audio_polling_overlay = 2131558589;
    public static int audio_provisioning_fragment = 2131558590;
    public static int audio_provisioning_zone_item = 2131558591;
    public static int audio_row_item = 2131558592;
    /**
     * 2131558593 is skipped before this value.
     */
    public static int audio_select_zone_or_room_fragment = 2131558594;
    public static int audio_selector = 2131558595;
    public static int audio_single_zone_volume_item = 2131558596;
    public static int audio_source_favorite_item = 2131558597;
    public static int audio_source_pager_page = 2131558598;
    public static int audio_spinner_item = 2131558599;
    public static int audio_volume_selector = 2131558600;
    public static int audio_zone_checkbox_item = 2131558601;
    /**
     * card_audio_layout and single_zone_volumes_container sit outside the audio_ block, at
     * 2131558705 and 2131559557.
     */
    public static int card_audio_layout = 2131558705;
    public static int single_zone_volumes_container = 2131559557;
}
