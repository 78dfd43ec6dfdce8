package conversation

/**
 * Typing indicator status
 *
 */
enum class TypingStatus {
    /**
     * TypingIndicator defaults to this only for TypingStoppedIndicator entries.
     */
    Stopped,
    /**
     * Every other entry type defaults to Started unless a status is passed.
     */
    Started
}
