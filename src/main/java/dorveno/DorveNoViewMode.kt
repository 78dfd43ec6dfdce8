package dorveno

/**
 * Stage of the conversation in which the pre-chat form is shown.
 */
enum class DorveNoViewMode(private val value: Int) {
    ConversationStart(0),
    SessionStart(1),
    /**
     * Lists the conversation's stored pre-chat fields instead of the remote configuration's.
     */
    SubmissionReceipt(2),
}
