/*
 * Maps names to generated R.array ids. An array resource may hold strings, integers or references
 * to other resources, and the getter must match it: Resources.getStringArray, getIntArray, or
 * obtainTypedArray for references, the last of which has to be recycled after use.
 */
package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through ResArray; each field is the generated R's. Written by tools/genres.py. */
public final class ResArray {
    private ResArray() {}
    /**
     * If the light and dark color arrays are chosen between by theme, they need equal lengths so
     * that the same index picks a color in either.
     */
    public static final int action_icon_colors = R.array.action_icon_colors;
    public static final int action_icon_dark_mode_colors = R.array.action_icon_dark_mode_colors;
    public static final int billing_bank_account_types = R.array.billing_bank_account_types;
    public static final int dealer_menu_items = R.array.dealer_menu_items;
    public static final int event_filter_commercial_activity_reports = R.array.event_filter_commercial_activity_reports;
    public static final int event_filter_complete_list = R.array.event_filter_complete_list;
    public static final int event_filter_complete_list_description = R.array.event_filter_complete_list_description;
    public static final int event_filter_send_security_events_to_the_noc = R.array.event_filter_send_security_events_to_the_noc;
    public static final int event_filter_view_image_sensor_images = R.array.event_filter_view_image_sensor_images;
    public static final int event_filter_view_saved_video_clips = R.array.event_filter_view_saved_video_clips;
    public static final int hosts_allowlist_sample = R.array.hosts_allowlist_sample;
    public static final int live_video_resolutions = R.array.live_video_resolutions;
    public static final int menu_items = R.array.menu_items;
    public static final int menu_items_before_dealer_items = R.array.menu_items_before_dealer_items;
    public static final int more_menu_items = R.array.more_menu_items;
    /**
     * The entries and values arrays form a pair when used as a list preference's labels and stored
     * values; the entry at index i stands for the value at the same i.
     */
    public static final int settings_camera_switch_delay_entries = R.array.settings_camera_switch_delay_entries;
    public static final int settings_camera_switch_delay_values = R.array.settings_camera_switch_delay_values;
    public static final int time_frame_entries = R.array.time_frame_entries;
    public static final int time_frame_values = R.array.time_frame_values;
    /**
     * Three tour arrays read side by side by index would each need one element per tour page.
     */
    public static final int tour_image_resources = R.array.tour_image_resources;
    public static final int tour_subtitle_resources = R.array.tour_subtitle_resources;
    public static final int tour_title_resources = R.array.tour_title_resources;
}
