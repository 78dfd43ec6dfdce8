/*
 * Defines the outcomes of verifying or cancelling an alarm signal, each with a numeric code and
 * title, description and icon resource ids. fromValue maps a numeric code back to an outcome.
 */
package alarm.verification

import app.res.DrawableRes
import app.res.StringRes
import app.resources2.R2

/**
 * An enumeration of the possible outcomes of alarm verification or signal cancellation.
 */
enum class AlarmVerifyOutcome(val value: Int, private val title: Int, private val description: Int, private val icon: Int) {
    /**
     * Uses -1 for every resource id because it has no display resources. fromValue also returns it
     * for any code that matches no entry.
     */
    UNKNOWN(-1, -1, -1, -1),
    FALSE_ALARM(0, R2.StringResources.cancel_verify_video_cancel_title, R2.StringResources.cancel_verify_video_cancel_desc, DrawableRes.icn_circle_check),
    CONFIRM_ALARM(1, R2.StringResources.cancel_verify_video_verify_title, R2.StringResources.cancel_verify_video_verify_desc, DrawableRes.icn_circle_check),
    /**
     * The only outcome with the empty-string description and the panic icon; the other real
     * outcomes use the circle-check icon.
     */
    FAILURE_SIGNAL_NOT_SENT(2, R2.StringResources.cancel_verify_feature_screen_failure_signal_not_sent_first_title, StringRes.empty_string, R2.DrawableResources.icn_panic_icon),
    FAILURE_SIGNAL_ALREADY_SENT(3, R2.StringResources.cancel_verify_video_already_recorded_title, R2.StringResources.cancel_verify_video_already_recorded_desc, DrawableRes.icn_circle_check);

    companion object {
        fun fromValue(value: Int) : AlarmVerifyOutcome {
            // Linear search over the entries. For example, fromValue(3) returns
            // FAILURE_SIGNAL_ALREADY_SENT, and fromValue(7) returns UNKNOWN.
            return AlarmVerifyOutcome.entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
