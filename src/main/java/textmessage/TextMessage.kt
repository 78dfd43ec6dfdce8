package textmessage

import chatmodel.ChatbotMessage

/**
 * An answer of plain text: the welcome message, a report, or the message shown when no answer came.
 */
data class TextMessage(
    override val id: Int,
    override val kPayloadId: String,
    val msg: String
) : ChatbotMessage()
