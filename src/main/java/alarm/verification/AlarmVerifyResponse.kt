/*
 * Lists the responses to an alarm verification request, each with a numeric code and a text form.
 * Only some responses carry title, description and icon ids; fromString turns the text form back
 * into a response.
 */
package alarm.verification

import app.resources2.R2

/**
 * An enumeration of the possible responses to an alarm verification request.
 */
enum class AlarmVerifyResponse(val value: Int, val stringValue: String, val title: Int = -1, val description: Int = -1, val icon: Int =-1) {
    /**
     * NONE, WAITING_FOR_REPLY and TIMED_OUT keep the -1 defaults for title, description and icon.
     */
    NONE(0, "None"),
    WAITING_FOR_REPLY(1, "WaitingForReply"),
    CANCELLED(2, "Cancelled", R2.StringResources.cancel_verify_video_cancel_title, R2.StringResources.cancel_verify_video_cancel_desc, R2.DrawableResources.icn_circle_check_o),
    VERIFIED(3, "Verified", R2.StringResources.cancel_verify_video_verify_title, R2.StringResources.cancel_verify_video_verify_desc, R2.DrawableResources.icn_circle_check_o),
    TIMED_OUT(4, "TimedOut"),
    /**
     * Its code is -1, outside the 0 to 4 run of the other entries.
     */
    ALREADY_RESPONDED(-1, "AlreadyResponded", R2.StringResources.cancel_verify_video_already_recorded_title, R2.StringResources.cancel_verify_video_already_recorded_desc, R2.DrawableResources.icn_circle_check_o);

    /**
     * String templates and concatenation therefore produce the text form, such as "Cancelled", not
     * the enum name.
     */
    override fun toString() = stringValue

    companion object {
        /**
         * Matching is exact and case-sensitive, so "cancelled" or any unknown text falls back to
         * NONE.
         */
        fun fromString(value: String): AlarmVerifyResponse = values().firstOrNull { it.stringValue == value } ?: NONE
    }
}
