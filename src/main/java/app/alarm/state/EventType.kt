/*
 * Two event kinds, alarm and disarm, each keyed by an integer value.
 */
package app.alarm.state

enum class EventType(val value: Int) {
    ALARM_EVENT(0),
    DISARM_EVENT(1);

    companion object
}
