package chathelper

import app.controller.ViewCallbacks

/**
 * The help assistant's requests: the user's questions and the feedback on its answers. The replies reach the presenter
 * that created the helper.
 */
interface ChatbotHelper : ViewCallbacks {

    /**
     * Sends the user's message; its reply takes the position messageId in the conversation.
     */
    fun sendMessage(messageId: Int, message: String)

    fun sendFeedback(feedback: FeedbackRequest)
}
