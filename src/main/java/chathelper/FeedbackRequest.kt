package chathelper

/**
 * One rating of the help assistant's answer, for one interaction of the message: a thumbs-up is positive, helpful and
 * accurate with no text; a thumbs-down carries the user's answers and text from the negative feedback sheet.
 */
data class FeedbackRequest(
    val messageId: Int,
    val interactionId: String,
    val isPositive: Boolean,
    val isHelpful: Boolean,
    val isAccurate: Boolean,
    val message: String = ""
)
