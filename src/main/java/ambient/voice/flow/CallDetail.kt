/*
 * Defines the states of the call detail area as singleton objects. Each state fixes an optional
 * message string, an optional icon, and visibility and dismissal flags. Because the class is
 * sealed, a when over CallDetail can cover every object without an else branch.
 */
package ambient.voice.flow

import app.resources2.DrawableResources
import app.resources2.StringResources
import commonresources.CommonDrawableResources

/**
 * The defaults describe a hidden state with no message, no image and all three flags false. Each
 * subtype overrides only the values it needs.
 */
sealed class CallDetail(
    val callDetailMessageResource: Int? = null,
    val callDetailImageResource: Int? = null,
    val shouldViewBeVisible: Boolean = false,
    val shouldCallBackBeVisible: Boolean = false,
    val isDismissible: Boolean = false
) {

    /**
     * EmptyCallDetail and DismissedCallDetail carry identical values, so code can tell them apart
     * only by which object it holds, not by their properties.
     */
    object EmptyCallDetail : CallDetail()

    object DismissedCallDetail : CallDetail()

    object ExperiencingCallIssues : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_experiencing_call_issues,
        callDetailImageResource = CommonDrawableResources.icn_alert,
        shouldViewBeVisible = true,
        isDismissible = true
    )

    /**
     * Unlike the other visible states, this one leaves isDismissible false. It shares the alert
     * icon only with ExperiencingCallIssues.
     */
    object UnableToReconnect : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_call_quality_issues_unable_to_reconnect,
        callDetailImageResource = CommonDrawableResources.icn_alert,
        shouldViewBeVisible = true
    )

    object CallQualityIssues : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_call_quality_issues,
        callDetailImageResource = CommonDrawableResources.icn_close,
        shouldViewBeVisible = true,
        isDismissible = true
    )

    object ConstantAudioIssue : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_call_quality_issues_constant_audio_in,
        callDetailImageResource = CommonDrawableResources.icn_close,
        shouldViewBeVisible = true,
        isDismissible = true
    )

    object CalleeNoAnswer : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_callee_did_not_answer_issue,
        callDetailImageResource = DrawableResources.icn_phone,
        shouldViewBeVisible = true,
        isDismissible = true
    )

    object GenericInternalError : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_generic_internal_error,
        callDetailImageResource = CommonDrawableResources.icn_close,
        shouldViewBeVisible = true,
        isDismissible = true
    )

    object LastParticipantLeft : CallDetail(
        callDetailMessageResource = StringResources.ambient_voice_last_participant_in_call,
        callDetailImageResource = CommonDrawableResources.icn_close,
        shouldViewBeVisible = true,
        isDismissible = true
    )
}
