/*
 * Gives the rest of the code one class from which to read string resource ids, so callers import
 * resources.StringResources instead of the app's generated R. Each field is an int id copied from
 * the R.string field of the same name when the class initializes, not the text itself. The text
 * comes from resolving the id through Android's Resources, for example with Context.getString,
 * which picks the string for the current configuration. Nothing here is computed and nothing holds
 * state.
 */
package resources;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StringResources; each field is the generated R's. Written by tools/genres.py. */
public final class StringResources {
    /**
     * The private constructor stops instances from being made; every member is a static constant,
     * so the class is only ever used by name, as in StringResources.cancel.
     */
    private StringResources() {}
    /**
     * Fields follow the alphabetical order of the resource names, so a new id goes at its sorted
     * place, and a field's name always equals its resource's name, which lets a search for either
     * find both.
     */
    public static final int accessibility_hide_card = R.string.accessibility_hide_card;
    public static final int accessibility_show_card = R.string.accessibility_show_card;
    public static final int additional_rts_count = R.string.additional_rts_count;
    public static final int android_auto_settings_title = R.string.android_auto_settings_title;
    public static final int camera_installations_add_devices_title = R.string.camera_installations_add_devices_title;
    /**
     * Renaming or removing a string resource without changing its line here stops the build, since
     * R.string then lacks the field that this line reads.
     */
    public static final int cancel = R.string.cancel;
    public static final int device_notification_settings_description_for_group = R.string.device_notification_settings_description_for_group;
    public static final int empty_string = R.string.empty_string;
    public static final int f = R.string.f;
    public static final int generic_dialog_session_ended = R.string.generic_dialog_session_ended;
    public static final int intercom_dashboard_card_error_message = R.string.intercom_dashboard_card_error_message;
    public static final int intercom_dashboard_card_retry = R.string.intercom_dashboard_card_retry;
    public static final int intercom_enroll = R.string.intercom_enroll;
    public static final int intercom_enrollment_invitation_text = R.string.intercom_enrollment_invitation_text;
    public static final int login_dialog_bad_credentials = R.string.login_dialog_bad_credentials;
    public static final int login_dialog_error = R.string.login_dialog_error;
    public static final int login_toast_missing_agreements = R.string.login_toast_missing_agreements;
    public static final int m = R.string.m;
    /**
     * Ids that share a prefix, like these matter_ ones, end up next to each other through the sort
     * alone; no separate grouping is kept.
     */
    public static final int matter_attestation_failed_message = R.string.matter_attestation_failed_message;
    public static final int matter_attestation_failed_title = R.string.matter_attestation_failed_title;
    public static final int matter_check_matter_readiness_broadband_error = R.string.matter_check_matter_readiness_broadband_error;
    public static final int matter_check_matter_readiness_broadband_error_troubleshooting_instructions = R.string.matter_check_matter_readiness_broadband_error_troubleshooting_instructions;
    public static final int matter_connecting_device_to_panel_instruction = R.string.matter_connecting_device_to_panel_instruction;
    public static final int matter_connecting_device_to_panel_title = R.string.matter_connecting_device_to_panel_title;
    public static final int menu_thermostats = R.string.menu_thermostats;
    public static final int mvtu_accessibility_action_sheet_title = R.string.mvtu_accessibility_action_sheet_title;
    public static final int mvtu_accessibility_dialog_title = R.string.mvtu_accessibility_dialog_title;
    public static final int mvtu_do_not_show_again = R.string.mvtu_do_not_show_again;
    public static final int mvtu_important_information = R.string.mvtu_important_information;
    public static final int mvtu_ok_message = R.string.mvtu_ok_message;
    public static final int nami_account_sync_error = R.string.nami_account_sync_error;
    public static final int nami_add_device = R.string.nami_add_device;
    public static final int nami_add_new_zone = R.string.nami_add_new_zone;
    public static final int nami_optimal_performance_tip = R.string.nami_optimal_performance_tip;
    public static final int nami_optimal_performance_tip_area_size_in_meters = R.string.nami_optimal_performance_tip_area_size_in_meters;
    public static final int sa = R.string.sa;
    /**
     * Two fields may never share a name in one Java class, so each resource name appears here at
     * most once.
     */
    public static final int safety_button_event_message_counter = R.string.safety_button_event_message_counter;
    public static final int safety_button_how_to_use_timeline_events_description = R.string.safety_button_how_to_use_timeline_events_description;
    public static final int safety_button_how_to_use_timeline_events_title = R.string.safety_button_how_to_use_timeline_events_title;
    public static final int safety_button_timeline_back_action_message = R.string.safety_button_timeline_back_action_message;
    public static final int safety_button_timeline_back_action_positive_button = R.string.safety_button_timeline_back_action_positive_button;
    public static final int safety_button_timeline_history_no_notes = R.string.safety_button_timeline_history_no_notes;
    public static final int safety_button_timeline_history_title = R.string.safety_button_timeline_history_title;
    public static final int safety_button_timeline_mark_as_important_tooltip = R.string.safety_button_timeline_mark_as_important_tooltip;
    public static final int safety_button_timeline_note_added_description = R.string.safety_button_timeline_note_added_description;
    public static final int safety_button_timeline_note_added_title = R.string.safety_button_timeline_note_added_title;
    /**
     * Because each value is read from R, the ints here equal the ids R holds at run time and can
     * be passed anywhere an R.string id is accepted.
     */
    public static final int save = R.string.save;
    public static final int su = R.string.su;
    public static final int th = R.string.th;
    public static final int tu = R.string.tu;
    public static final int tv_login_activate_step_one_text = R.string.tv_login_activate_step_one_text;
    public static final int tv_login_code_expired = R.string.tv_login_code_expired;
    public static final int view_and_manage_notifications_for_group = R.string.view_and_manage_notifications_for_group;
    public static final int w = R.string.w;
    /**
     * Each field is public static final, so callers cannot reassign an id at run time; the whole
     * set is fixed by the generated R of the build.
     */
    public static final int weekday = R.string.weekday;
    public static final int weekend = R.string.weekend;
    public static final int welbenor_alarm_canceled_description_1 = R.string.welbenor_alarm_canceled_description_1;
    public static final int welbenor_card_title = R.string.welbenor_card_title;
}
