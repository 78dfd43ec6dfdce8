/*
 * Kinds of in-call alerts and errors; InCallAlertMapper turns each one into a CallDetail.
 */
package ambient.voice.flow

enum class CallAlert {
    LAST_IN_CALL,
    CALL_QUALITY_WARNINGS,
    CALL_QUALITY_WARNINGS_CONSTANT_AUDIO_INPUT,
    CALL_DROPPED_DUE_TO_QUALITY_ISSUES,
    CALL_QUALITY_ISSUES_UNABLE_TO_RECONNECT,
    NO_ACTIVE_ERROR,
    ON_RECONNECTED,
    CALLEE_DID_NOT_ANSWER,
    GENERIC_INTERNAL_ERROR
}
