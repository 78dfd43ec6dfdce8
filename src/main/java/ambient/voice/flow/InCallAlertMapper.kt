/*
 * Converts each CallAlert into the CallDetail that stands for it.
 */
package ambient.voice.flow

class InCallAlertMapper {
    fun mapToAlert(inCallAlert: CallAlert): CallDetail {
        // The when has no else branch, so a new CallAlert value will not compile until it is
        // mapped here. ON_RECONNECTED yields DismissedCallDetail, while NO_ACTIVE_ERROR yields
        // EmptyCallDetail.
        return when (inCallAlert) {
            CallAlert.NO_ACTIVE_ERROR -> CallDetail.EmptyCallDetail
            CallAlert.CALL_DROPPED_DUE_TO_QUALITY_ISSUES -> CallDetail.ExperiencingCallIssues
            CallAlert.CALLEE_DID_NOT_ANSWER -> CallDetail.CalleeNoAnswer
            CallAlert.LAST_IN_CALL -> CallDetail.LastParticipantLeft
            CallAlert.CALL_QUALITY_WARNINGS -> CallDetail.CallQualityIssues
            CallAlert.CALL_QUALITY_WARNINGS_CONSTANT_AUDIO_INPUT -> CallDetail.ConstantAudioIssue
            CallAlert.CALL_QUALITY_ISSUES_UNABLE_TO_RECONNECT -> CallDetail.UnableToReconnect
            CallAlert.GENERIC_INTERNAL_ERROR -> CallDetail.GenericInternalError
            CallAlert.ON_RECONNECTED -> CallDetail.DismissedCallDetail
        }
    }
}
