package strings

/**
 * The texts of the help assistant's own messages: the welcome, the one shown when no answer came, and
 * the one shown while proposed commands wait for the user.
 */
class ChatbotStrings(
    val welcomeMessage: String,
    val timedOutMessage: String,
    val commandsMessage: String
)
