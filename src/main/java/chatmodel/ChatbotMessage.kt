package chatmodel

/**
 * One answer of the help assistant in the conversation: [id] is its position in the conversation, and
 * [kPayloadId] the user's message that it answers (empty for the welcome message).
 */
abstract class ChatbotMessage {
    abstract val id: Int
    abstract val kPayloadId: String
}
