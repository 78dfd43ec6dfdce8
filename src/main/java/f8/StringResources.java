/*
 * Gives the rest of the code one class to read these string resource ids from, without naming R
 * directly. Each field is a public static final int copied from the same-named R.string entry. The
 * fields are set when the class is first loaded and never change afterwards. They carry only ids,
 * so a caller still has to resolve the text, for example with context.getString.
 */
package f8;

import com.lorvirio.alarmmobile.android.R;

/** Resource ids that the code reads through StringResources; each field is the generated R's. Written by tools/genres.py. */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated, so the fields are only ever
     * read statically.
     */
    private StringResources() {}
    /**
     * The fields are sorted by name, so a new id belongs at its alphabetical place. Each field
     * must keep the same name as its R.string entry.
     */
    public static final int activity_history_create_quick_filter = R.string.activity_history_create_quick_filter;
    public static final int activity_history_edit_quick_filter = R.string.activity_history_edit_quick_filter;
    public static final int activity_history_filters = R.string.activity_history_filters;
    public static final int activity_history_quick_filter_empty_message = R.string.activity_history_quick_filter_empty_message;
    public static final int activity_history_quick_filter_no_permission_message = R.string.activity_history_quick_filter_no_permission_message;
    public static final int awaiting_confirmation = R.string.awaiting_confirmation;
    /**
     * Each id here is copied unchanged from R.string. Renaming a field without renaming its R
     * entry leaves the two names out of step.
     */
    public static final int chatbot_timed_out_message = R.string.chatbot_timed_out_message;
    public static final int chatbot_welcome_message = R.string.chatbot_welcome_message;
    /**
     * These four ids come in pairs of date and time under one prefix, and each pair has a start
     * and an end entry.
     */
    public static final int event_filter_set_end_date = R.string.event_filter_set_end_date;
    public static final int event_filter_set_end_time = R.string.event_filter_set_end_time;
    public static final int event_filter_set_start_date = R.string.event_filter_set_start_date;
    public static final int event_filter_set_start_time = R.string.event_filter_set_start_time;
    public static final int filters_apply = R.string.filters_apply;
    /**
     * Three ids here differ only in their suffix, so the exact field name decides which text a
     * caller gets.
     */
    public static final int incoming_call = R.string.incoming_call;
    public static final int incoming_intercom_call_bottom_sheet_dialog = R.string.incoming_intercom_call_bottom_sheet_dialog;
    public static final int incoming_intercom_call_dialog = R.string.incoming_intercom_call_dialog;
    public static final int intercom_dashboard_card_error_message = R.string.intercom_dashboard_card_error_message;
    public static final int intercom_dashboard_card_retry = R.string.intercom_dashboard_card_retry;
    public static final int intercom_enroll = R.string.intercom_enroll;
    public static final int intercom_enrollment_invitation_text = R.string.intercom_enrollment_invitation_text;
    public static final int intercom_notification_accept_call = R.string.intercom_notification_accept_call;
    public static final int intercom_notification_buzz_open = R.string.intercom_notification_buzz_open;
    public static final int intercom_notification_decline_call = R.string.intercom_notification_decline_call;
    public static final int intercom_settings_content_description = R.string.intercom_settings_content_description;
    public static final int intercom_title = R.string.intercom_title;
    /**
     * This field has the same name as a drawable in another resource class. Here it holds the
     * R.string id, not the drawable.
     */
    public static final int save = R.string.save;
    public static final int seekbar_label = R.string.seekbar_label;
    public static final int settings = R.string.settings;
    public static final int user_name_chatbot = R.string.user_name_chatbot;
}
