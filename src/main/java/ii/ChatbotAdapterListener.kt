package ii

import app.dialog.DialogListener

/**
 * The chatbot screen as its list's rows use it: the thumbs of an answer's feedback. The screen is also
 * the listener that the negative feedback sheet answers, by its tag.
 */
interface ChatbotAdapterListener : DialogListener {
    /** A thumbs-down: asks the user why, then sends the feedback. */
    fun showNegativeFeedback(messageId: Int, interactionIds: List<String>)

    /** A thumbs-up: sends the positive feedback. */
    fun submitFeedback(messageId: Int, interactionIds: List<String>)

    /** A message came: the list stops showing an empty state (it has none of its own). */
    fun showEmptyState() {}
}
