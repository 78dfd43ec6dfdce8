/*
 * Maps names to generated R.plurals ids. A plural is read with Resources.getQuantityString(id,
 * quantity, formatArgs), where the quantity only picks which form of the text to use and the
 * format arguments fill it in; to show the count itself the number is passed twice, as
 * getQuantityString(id, n, n). Which forms exist depends on the locale: English has one and other,
 * while some languages also use few or many.
 */
package app.resources2;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through PluralIds; each field is the generated R's. Written by tools/genres.py. */
public final class PluralIds {
    private PluralIds() {}
    /**
     * In English, a quantity of 1 selects the one form and every other quantity, including 0,
     * selects other; a zero form is used only in languages whose plural rules define it, so a
     * distinct empty-state text needs its own branch.
     */
    public static final int accessibility_active_sensors_count = R.plurals.accessibility_active_sensors_count;
    public static final int activity_accessibility_filters_category = R.plurals.activity_accessibility_filters_category;
    public static final int activity_history_filters_applied = R.plurals.activity_history_filters_applied;
    public static final int activity_history_multi_event_description = R.plurals.activity_history_multi_event_description;
    public static final int activity_history_multi_event_description_range = R.plurals.activity_history_multi_event_description_range;
    public static final int ambient_accessibility_average_steps = R.plurals.ambient_accessibility_average_steps;
    public static final int ambient_accessibility_day_of_week_steps = R.plurals.ambient_accessibility_day_of_week_steps;
    public static final int ambient_accessibility_today_steps = R.plurals.ambient_accessibility_today_steps;
    /**
     * The minutes and seconds ids are separate resources, so a duration picks its id first: 90
     * seconds read as whole minutes is 90 / 60 = 1 with the one form, and read as seconds it is 90
     * with the other form.
     */
    public static final int baa_accessibility_minutes = R.plurals.baa_accessibility_minutes;
    public static final int baa_accessibility_seconds = R.plurals.baa_accessibility_seconds;
    public static final int baa_threshold_value_minutes = R.plurals.baa_threshold_value_minutes;
    public static final int baa_threshold_value_seconds = R.plurals.baa_threshold_value_seconds;
    public static final int camera_group_delete_successful = R.plurals.camera_group_delete_successful;
    public static final int camera_installations_devices_found = R.plurals.camera_installations_devices_found;
    public static final int car_accessibility_driving_alerts = R.plurals.car_accessibility_driving_alerts;
    /**
     * The kilometers and miles variants are separate ids, so the unit is chosen before the lookup
     * and the quantity passed is the speed in that unit.
     */
    public static final int car_accessibility_max_speed_in_kilometers = R.plurals.car_accessibility_max_speed_in_kilometers;
    public static final int car_accessibility_max_speed_in_miles = R.plurals.car_accessibility_max_speed_in_miles;
    public static final int car_trip_alerts = R.plurals.car_trip_alerts;
    public static final int card_issues_issues_count = R.plurals.card_issues_issues_count;
    public static final int cs_min_phone_number_warning_text = R.plurals.cs_min_phone_number_warning_text;
    public static final int cs_please_enter_phone_number = R.plurals.cs_please_enter_phone_number;
    public static final int donation_clips_dialog_desc = R.plurals.donation_clips_dialog_desc;
    public static final int drone_mission_poi_count = R.plurals.drone_mission_poi_count;
    public static final int hour_duration = R.plurals.hour_duration;
    public static final int irrigation_days = R.plurals.irrigation_days;
    public static final int irrigation_days_remaining = R.plurals.irrigation_days_remaining;
    public static final int irrigation_hours = R.plurals.irrigation_hours;
    /**
     * A text that carries more than one number, as hours and minutes might, still selects its form
     * from the single quantity argument; the other numbers go only into the format arguments and
     * do not change which form is used.
     */
    public static final int irrigation_hours_minutes = R.plurals.irrigation_hours_minutes;
    public static final int irrigation_watering_for_minutes = R.plurals.irrigation_watering_for_minutes;
    public static final int odc_available_codes = R.plurals.odc_available_codes;
    public static final int post_alarm_analytics_text_limit_warning = R.plurals.post_alarm_analytics_text_limit_warning;
    public static final int safety_button_subscription_seats = R.plurals.safety_button_subscription_seats;
    public static final int select_wifi_network_devices_on_network_description = R.plurals.select_wifi_network_devices_on_network_description;
    public static final int thermostat_fan_on_duration_hours = R.plurals.thermostat_fan_on_duration_hours;
    public static final int thermostat_fan_on_high_duration_hours = R.plurals.thermostat_fan_on_high_duration_hours;
    public static final int thermostat_fan_on_medium_duration_hours = R.plurals.thermostat_fan_on_medium_duration_hours;
    public static final int trouble_condition_issues = R.plurals.trouble_condition_issues;
    /**
     * Quantity 3 selects the other form in English; the text shows 3 only if 3 is also passed as a
     * format argument.
     */
    public static final int water_sensor = R.plurals.water_sensor;
    public static final int water_sensor_activated_status = R.plurals.water_sensor_activated_status;
    public static final int water_sensor_dry_status = R.plurals.water_sensor_dry_status;
    public static final int water_sensor_offline_status = R.plurals.water_sensor_offline_status;
    public static final int water_sensor_unknown_status = R.plurals.water_sensor_unknown_status;
    public static final int water_sump_pump = R.plurals.water_sump_pump;
    /**
     * Each sump pump status is its own plural id, so a status is mapped to an id before the count
     * chooses the form.
     */
    public static final int water_sump_pump_critical_status = R.plurals.water_sump_pump_critical_status;
    public static final int water_sump_pump_idle_status = R.plurals.water_sump_pump_idle_status;
    public static final int water_sump_pump_normal_status = R.plurals.water_sump_pump_normal_status;
    public static final int water_sump_pump_offline_status = R.plurals.water_sump_pump_offline_status;
    public static final int water_sump_pump_possible_issue_status = R.plurals.water_sump_pump_possible_issue_status;
    public static final int water_sump_pump_unknown_status = R.plurals.water_sump_pump_unknown_status;
}
