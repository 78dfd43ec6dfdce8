package voicecall2

/**
 * An event wrapper class for handling single-use events.
 *
 * @param content The content of the event.
 */
open class Event<out T>(private val content: T) {
    /**
     * Once set, it stays true, so only the first consume across all observers receives the
     * content.
     */
    private var consumed = false

    /**
     * If the event has not been consumed, mark it as consumed and return the content.
     * Otherwise, return null.
     */
    fun consume(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
