/*
 * Gathers resource ids from the generated R. Three string ids sit directly on R2, and nested
 * classes group drawables, layouts, strings and view ids. The lowercase holders id, layout and
 * string copy R's own inner class names, so callers write R2.id.progress_bar much as they would
 * write R.id.progress_bar. Each field takes the id of the R entry with the same name, so removing
 * that resource stops this file from compiling.
 */
package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through R2; each field is the generated R's. Written by tools/genres.py. */
public final class R2 {
    /**
     * Keeps R2 from being instantiated; it and its nested holders only carry static ids.
     */
    private R2() {}
    /**
     * These three are R.string ids held on the outer class rather than in a nested string holder,
     * so callers reach them as R2.alarm_mode_device_location_title.
     */
    public static final int alarm_mode_device_location_notification_body = R.string.alarm_mode_device_location_notification_body;
    public static final int alarm_mode_device_location_notification_title = R.string.alarm_mode_device_location_notification_title;
    public static final int alarm_mode_device_location_title = R.string.alarm_mode_device_location_title;

    /**
     * Holds drawable ids. The top-level resources.DrawableResources has the same simple name, so a
     * file that imports both must qualify one of them.
     */
    public static final class DrawableResources {
        private DrawableResources() {}
        public static final int icn_share = R.drawable.icn_share;
        public static final int video_card_default_camera_preview_darken = R.drawable.video_card_default_camera_preview_darken;
    }

    /**
     * Holds layout ids under a different name from the lowercase layout holder below; both take
     * R.layout values.
     */
    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int car_maintenance_alert_fragment = R.layout.car_maintenance_alert_fragment;
        public static final int card_daily_summary_fragment = R.layout.card_daily_summary_fragment;
    }

    /**
     * This holder and the lowercase string holder below both carry R.string values. Which holder
     * carries an id changes only how callers spell it.
     */
    public static final class StringResources {
        private StringResources() {}
        public static final int accessibility_action_description = R.string.accessibility_action_description;
        public static final int accessibility_daily_summary_rewind_action_description = R.string.accessibility_daily_summary_rewind_action_description;
        public static final int accessibility_doorbell_card_camera_name = R.string.accessibility_doorbell_card_camera_name;
        public static final int accessibility_doorbell_card_swipe_to_switch = R.string.accessibility_doorbell_card_swipe_to_switch;
        public static final int action_set_title = R.string.action_set_title;
        public static final int add_cards_title = R.string.add_cards_title;
        public static final int add_notification = R.string.add_notification;
        public static final int car_maintenance_alert = R.string.car_maintenance_alert;
        /**
         * The ids car_settings_save_fail and car_settings_save_success also appear in
         * res.R2.StringResources. Both copies take the same R.string id, so either one resolves to
         * the same text.
         */
        public static final int car_settings_save_fail = R.string.car_settings_save_fail;
        public static final int car_settings_save_success = R.string.car_settings_save_success;
        public static final int highlights_share_highlights = R.string.highlights_share_highlights;
        public static final int menu_irrigation = R.string.menu_irrigation;
    }

    /**
     * Holds view ids from R.id, which are shared across every layout. An id such as content or
     * progress_bar may name views in several layouts, and a lookup finds the one under the view it
     * is called on.
     */
    public static final class id {
        private id() {}
        public static final int bypass_sensors = R.id.bypass_sensors;
        public static final int card_weather_column = R.id.card_weather_column;
        public static final int card_weather_column_day = R.id.card_weather_column_day;
        public static final int card_weather_column_high = R.id.card_weather_column_high;
        public static final int card_weather_column_icon = R.id.card_weather_column_icon;
        public static final int card_weather_column_low = R.id.card_weather_column_low;
        public static final int content = R.id.content;
        public static final int distance_text = R.id.distance_text;
        public static final int edit_text_quick_filter_name = R.id.edit_text_quick_filter_name;
        /**
         * Five row names (emergency_contacts, location_phone, save_contact, system_test and
         * verbal_passcode) each have an arrow, description, divider and header id, a group id and
         * an icon_ id. The group ids for location_phone and system_test are number_group and
         * mode_group, and system_test alone adds a mode status id.
         */
        public static final int emergency_contacts_arrow = R.id.emergency_contacts_arrow;
        public static final int emergency_contacts_description = R.id.emergency_contacts_description;
        public static final int emergency_contacts_divider = R.id.emergency_contacts_divider;
        public static final int emergency_contacts_group = R.id.emergency_contacts_group;
        public static final int emergency_contacts_header = R.id.emergency_contacts_header;
        public static final int footer_content_list = R.id.footer_content_list;
        public static final int footer_content_separator = R.id.footer_content_separator;
        public static final int icon_emergency_contacts = R.id.icon_emergency_contacts;
        public static final int icon_location_phone = R.id.icon_location_phone;
        public static final int icon_save_contact = R.id.icon_save_contact;
        public static final int icon_system_test = R.id.icon_system_test;
        public static final int icon_verbal_passcode = R.id.icon_verbal_passcode;
        public static final int label_name = R.id.label_name;
        public static final int layout_quick_filter_name = R.id.layout_quick_filter_name;
        public static final int location_phone_arrow = R.id.location_phone_arrow;
        public static final int location_phone_description = R.id.location_phone_description;
        public static final int location_phone_divider = R.id.location_phone_divider;
        public static final int location_phone_header = R.id.location_phone_header;
        public static final int location_phone_number_group = R.id.location_phone_number_group;
        public static final int no_active_sensors_text = R.id.no_active_sensors_text;
        /**
         * The id progress_bar is a generic name, distinct from thumbnail_progress_bar below; each
         * name gets its own R.id value.
         */
        public static final int progress_bar = R.id.progress_bar;
        public static final int save_contact_arrow = R.id.save_contact_arrow;
        public static final int save_contact_description = R.id.save_contact_description;
        public static final int save_contact_divider = R.id.save_contact_divider;
        public static final int save_contact_group = R.id.save_contact_group;
        public static final int save_contact_header = R.id.save_contact_header;
        public static final int system_test_arrow = R.id.system_test_arrow;
        public static final int system_test_description = R.id.system_test_description;
        public static final int system_test_divider = R.id.system_test_divider;
        public static final int system_test_header = R.id.system_test_header;
        public static final int system_test_mode_group = R.id.system_test_mode_group;
        public static final int system_test_mode_status = R.id.system_test_mode_status;
        public static final int thumbnail_image = R.id.thumbnail_image;
        public static final int thumbnail_progress_bar = R.id.thumbnail_progress_bar;
        public static final int timeframe_container = R.id.timeframe_container;
        public static final int verbal_passcode_arrow = R.id.verbal_passcode_arrow;
        public static final int verbal_passcode_description = R.id.verbal_passcode_description;
        public static final int verbal_passcode_divider = R.id.verbal_passcode_divider;
        public static final int verbal_passcode_group = R.id.verbal_passcode_group;
        public static final int verbal_passcode_header = R.id.verbal_passcode_header;
    }

    /**
     * Holds layout ids as R.layout values; each is what an inflater takes to build that view tree.
     */
    public static final class layout {
        private layout() {}
        public static final int card_security_footer_sensors_content_layout = R.layout.card_security_footer_sensors_content_layout;
        public static final int card_weather_summary_day_column = R.layout.card_weather_summary_day_column;
        public static final int cs_integration_main = R.layout.cs_integration_main;
        public static final int distance_option_item_layout = R.layout.distance_option_item_layout;
    }

    /**
     * Holds a single R.string id apart from the StringResources holder above; both read from the
     * same R.string class.
     */
    public static final class string {
        private string() {}
        public static final int ambient_voice_back_button_disabled = R.string.ambient_voice_back_button_disabled;
    }
}
