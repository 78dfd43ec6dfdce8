/*
 * Holds one public static int identifier per name, grouped under the safety_button prefix and
 * sorted by name, with values that rise in the same order as the names. The fields are not final,
 * so the compiler does not inline their values into code that reads them, and any class can
 * reassign them at run time. Nothing in this class checks that values are distinct or ties them to
 * any other table; each value is only the number written beside its name.
 */
package app.pelrerel.res;

/**
 * Only static fields are declared here, so every reader uses PelreRel StringIds.name directly and
 * never needs an instance.
 */
public final class PelreRelStringIds {
    public static int safety_button_add = 2131955737;

    public static int safety_button_alarm_canceled_description = 2131955738;

    public static int safety_button_alarm_canceled_title = 2131955739;

    public static int safety_button_back = 2131955740;

    /**
     * The run of values is not contiguous: 2131955741 falls between back and cancel but no field
     * here holds it, so code must not compute one identifier by adding to another.
     */
    public static int safety_button_cancel = 2131955742;

    public static int safety_button_card_title = 2131955743;

    public static int safety_button_check_in = 2131955744;

    public static int safety_button_check_in_added = 2131955745;

    public static int safety_button_check_in_are_you_safe_card_description = 2131955746;

    /**
     * The numbered description_1 and description_2 entries take consecutive values, and the same
     * holds for the confirmation_description_1 to _3 group below, but each part is still a
     * separate field to be read by name.
     */
    public static int safety_button_check_in_are_you_safe_description_1 = 2131955747;

    public static int safety_button_check_in_are_you_safe_description_2 = 2131955748;

    public static int safety_button_check_in_are_you_safe_i_am_safe = 2131955749;

    public static int safety_button_check_in_are_you_safe_send_help = 2131955750;

    public static int safety_button_check_in_are_you_safe_snooze = 2131955751;

    public static int safety_button_check_in_are_you_safe_title = 2131955752;

    public static int safety_button_check_in_card_header_snoozed_description = 2131955753;

    public static int safety_button_check_in_card_header_today_description = 2131955754;

    public static int safety_button_check_in_confirmation_description_1 = 2131955755;

    public static int safety_button_check_in_confirmation_description_2 = 2131955756;

    public static int safety_button_check_in_confirmation_description_3 = 2131955757;

    public static int safety_button_check_in_confirmation_title = 2131955758;

    public static int safety_button_check_in_date = 2131955759;

    public static int safety_button_check_in_deleted = 2131955760;

    public static int safety_button_check_in_dismissed = 2131955761;

    public static int safety_button_check_in_dismissed_description = 2131955762;

    public static int safety_button_check_in_edit_request_title = 2131955763;

    public static int safety_button_check_in_enter_pin_to_confirm = 2131955764;

    public static int safety_button_check_in_get_started = 2131955765;

    public static int safety_button_check_in_include_contacts = 2131955766;

    public static int safety_button_check_in_include_contacts_description = 2131955767;

    public static int safety_button_check_in_invalid_time = 2131955768;

    public static int safety_button_check_in_new_request_title = 2131955769;

    public static int safety_button_check_in_no_longer_available = 2131955770;

    public static int safety_button_check_in_notification_body = 2131955771;

    public static int safety_button_check_in_plan_ahead = 2131955772;

    public static int safety_button_check_in_pre_notification_body = 2131955773;

    public static int safety_button_check_in_reason_for_request = 2131955774;

    /**
     * No field here holds 2131955775, the value between reason_for_request and requests_date_time.
     */
    public static int safety_button_check_in_requests_date_time = 2131955776;

    public static int safety_button_check_in_requests_date_time_snoozed_today = 2131955777;

    public static int safety_button_check_in_requests_date_time_today = 2131955778;

    public static int safety_button_check_in_requests_list_description = 2131955779;

    public static int safety_button_check_in_requests_list_title = 2131955780;

    public static int safety_button_check_in_requests_upcoming_label = 2131955781;

    public static int safety_button_check_in_settings_card_title = 2131955782;

    public static int safety_button_check_in_settings_snooze_duration = 2131955783;

    /**
     * The _min entry directly follows snooze_duration, one value higher, and is a separate
     * identifier rather than a variant of it.
     */
    public static int safety_button_check_in_settings_snooze_duration_min = 2131955784;

    public static int safety_button_check_in_snoozed = 2131955785;

    public static int safety_button_check_in_snoozed_description = 2131955786;

    public static int safety_button_check_in_time = 2131955787;

    public static int safety_button_check_in_updated = 2131955788;

    public static int safety_button_check_phone_settings = 2131955789;

    public static int safety_button_confirm_phone_number_description = 2131955790;

    public static int safety_button_confirm_phone_number_title = 2131955791;

    /**
     * The value jumps from 2131955791 to 2131955794 here, so 2131955792 and 2131955793 have no
     * field in this class.
     */
    public static int safety_button_create = 2131955794;

    public static int safety_button_delete = 2131955795;

    public static int safety_button_edit = 2131955797;

    /**
     * This value is 14 above the edit entry before it, the widest gap in the early part of the
     * table.
     */
    public static int safety_button_enter_pin_if_safe = 2131955811;

    public static int safety_button_flexible_help_text = 2131955812;

    public static int safety_button_flexible_help_title = 2131955813;

    public static int safety_button_greater_awareness_text = 2131955814;

    public static int safety_button_greater_awareness_title = 2131955815;

    public static int safety_button_guide = 2131955816;

    public static int safety_button_hidden_pin_input = 2131955817;

    /**
     * The _char entry is a distinct identifier from hidden_pin_input, one value higher.
     */
    public static int safety_button_hidden_pin_input_char = 2131955818;

    public static int safety_button_hold_until_safe = 2131955819;

    /**
     * The value jumps from 2131955819 to 2131955828, skipping eight values that no field here
     * uses.
     */
    public static int safety_button_incorrect_pin = 2131955828;

    public static int safety_button_location_services_error = 2131955830;

    public static int safety_button_message_counter = 2131955834;

    public static int safety_button_msa_tooltip_text_before_profile_setup = 2131955835;

    public static int safety_button_no_permission = 2131955836;

    public static int safety_button_plan_ahead_title = 2131955841;

    public static int safety_button_save = 2131955848;

    public static int safety_button_this_is_my_phone_number = 2131955856;

    public static int safety_button_this_not_is_my_phone_number = 2131955857;

    public static int safety_button_timeline = 2131955858;

    /**
     * The value jumps from 2131955858 to 2131955879; from here on the entries are mostly
     * consecutive.
     */
    public static int safety_button_virtual_checkin_text = 2131955879;

    public static int safety_button_virtual_checkin_title = 2131955880;

    public static int safety_button_widget_active_check_in_description = 2131955881;

    public static int safety_button_widget_active_session_description = 2131955882;

    public static int safety_button_widget_active_session_title = 2131955883;

    public static int safety_button_widget_alarm_canceled_description = 2131955884;

    public static int safety_button_widget_alarm_canceled_title = 2131955885;

    public static int safety_button_widget_complete_profile_setup_title = 2131955886;

    public static int safety_button_widget_location_not_available = 2131955887;

    public static int safety_button_widget_logged_out_description = 2131955888;

    public static int safety_button_widget_logged_out_title = 2131955889;

    public static int safety_button_widget_manage_subscription = 2131955890;

    /**
     * Entries ending in _short sit one value above the matching longer entry, as with
     * manage_subscription, no_service_plan, pending_alarm and use_this_device.
     */
    public static int safety_button_widget_manage_subscription_short = 2131955891;

    public static int safety_button_widget_missing_location = 2131955892;

    /**
     * 2131955893 is skipped between missing_location and no_service_plan.
     */
    public static int safety_button_widget_no_service_plan = 2131955894;

    public static int safety_button_widget_no_service_plan_short = 2131955895;

    public static int safety_button_widget_pending_alarm = 2131955896;

    public static int safety_button_widget_pending_alarm_short = 2131955897;

    public static int safety_button_widget_ready_button_view_description = 2131955898;

    /**
     * 2131955899 is skipped between ready_button_view_description and tap.
     */
    public static int safety_button_widget_tap = 2131955900;

    public static int safety_button_widget_use_this_device = 2131955901;

    public static int safety_button_widget_use_this_device_short = 2131955902;
}
