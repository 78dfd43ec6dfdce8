package kbmessage

import commands.ChatbotCommand

/**
 * What the conversation's messages and their commands ask of the screen's presenter.
 */
interface ChatbotMessageListener {
    /** The last message's commands changed (their state). */
    fun updateCommands(commands: List<ChatbotCommand>)

    /** The message at this position changed and is shown again. */
    fun refreshMessage(updatedMessageId: Int)

    /** Runs the commands of the command message with this id. */
    fun runMessageCommands(messageId: Int)

    /** Shows the devices of a command for the user to act on. */
    fun executeCommand(command: ChatbotCommand)
}
