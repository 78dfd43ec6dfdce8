package kbmessage

import chatmodel.ChatbotMessage

/**
 * A knowledge base answer: one item for each of the service's answers, whose interaction ids take the
 * user's feedback on the message. The feedback buttons keep the user's choice once the service took it.
 */
class KbMessage(
    override val id: Int,
    override val kPayloadId: String,
    val items: List<KbMessageItem>
) : ChatbotMessage() {
    val feedback = Feedback()
    private var feedbackSubmitted = false

    val interactionIds: List<String> get() = items.map { it.text.interactionId }

    fun setFeedbackSubmitted(submitted: Boolean) {
        feedbackSubmitted = submitted
    }

    fun isFeedbackSubmitted(): Boolean = feedbackSubmitted

    /** Which of the thumbs the user's submitted feedback selected. */
    class Feedback {
        private var positive = false
        private var negative = false

        fun setPositiveSelected(selected: Boolean) {
            positive = selected
        }

        fun setNegativeSelected(selected: Boolean) {
            negative = selected
        }

        fun isPositiveSelected(): Boolean = positive

        fun isNegativeSelected(): Boolean = negative
    }
}
