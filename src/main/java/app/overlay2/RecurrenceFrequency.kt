/*
 * Recurrence frequencies with integer codes; DAILY is the only entry.
 */
package app.overlay2

enum class RecurrenceFrequency(val value: Int) {
    DAILY(0)
}
