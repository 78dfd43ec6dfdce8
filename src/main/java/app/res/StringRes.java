/*
 * Maps string names to int values in public static fields that are not final. The values rise
 * strictly down the list, so each is unique. Several names differ only slightly but hold unrelated
 * numbers.
 */
package app.res;

public final class StringRes {
    public static int accessibility_dismiss_button = 2131951754;
    /**
     * accessibility_go_to_next_page (2131951821) and accessibility_next_page (2131951872) are
     * separate fields, and the two previous-page names are likewise separate. Picking one does not
     * give the other.
     */
    public static int accessibility_go_to_next_page = 2131951821;
    public static int accessibility_go_to_previous_page = 2131951822;
    public static int accessibility_next_page = 2131951872;
    public static int accessibility_previous_page = 2131951894;
    public static int accessibility_role_button = 2131951909;
    public static int accessibility_video = 2131951989;
    public static int app_name = 2131952493;
    public static int back_button = 2131952790;
    public static int bold_tag = 2131952905;
    public static int done = 2131953765;
    public static int empty_string = 2131953889;
    public static int event_filter_set_date = 2131953946;
    public static int event_filter_set_time = 2131953951;
    public static int exit = 2131953960;
    public static int force_bypass_description = 2131954116;
    public static int generic_dialog_cancel = 2131954152;
    public static int generic_dialog_dismiss = 2131954154;
    public static int generic_dialog_token_error = 2131954164;
    public static int generic_unexpected_error = 2131954169;
    public static int launch_retry_seamless_login_button_positive = 2131954476;
    public static int lorem_ipsum_long = 2131954673;
    public static int lorem_ipsum_short = 2131954674;
    public static int okay = 2131955349;
    public static int passcode_toast_unexpected_error = 2131955517;
    public static int permission_go_to_settings = 2131955548;
    public static int play_services_error_not_available = 2131955560;
    public static int request_storage_permission = 2131955717;
    public static int shortcuts_invalid_message = 2131956132;
    public static int tools_text = 2131956600;
    public static int unverified_signature = 2131956694;

    /**
     * All fields are static, so an instance holds no state.
     */
    public StringRes() {
    }
}
