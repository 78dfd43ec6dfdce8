/*
 * Assigns each alarm card kind an Int priority value; the default holds Int.MAX_VALUE, above every
 * other.
 */
package app.alarm.priority

enum class CardPriority(val value: Int) {
    ALARM_ASSESSMENT(0),
    CANCEL_VERIFY_VIDEO_CARD_PRIORITY(1),
    ALARM_FOG_SHIELD_CARD_PRIORITY(2),
    ALARM_VIDEO_CARD_PRIORITY(3),
    ALARM_DOORBELL_CARD_PRIORITY(4),
    ALARM_DRONE_CARD_PRIORITY(5),
    ALARM_DEFAULT_CARD_PRIORITY(Int.MAX_VALUE);
}
