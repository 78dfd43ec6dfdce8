/*
 * An event that reports whether it was already handled and takes completion feedback.
 */
package app.util4

interface Event {
    val isHandled: Boolean
    fun complete(feedback: Boolean)
}
