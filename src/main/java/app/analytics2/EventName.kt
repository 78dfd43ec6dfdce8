/*
 * Wraps an analytics event's name string in an open, subclassable type.
 */
package app.analytics2

open class EventName(
    val eventName: String,
)
