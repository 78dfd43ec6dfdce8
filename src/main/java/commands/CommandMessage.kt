package commands

import chatmodel.ChatbotMessage

/**
 * An answer that proposes device commands, with the text shown while they wait for the user.
 */
class CommandMessage(
    override val id: Int,
    override val kPayloadId: String,
    val commands: List<ChatbotCommand>,
    val text: String = ""
) : ChatbotMessage()
