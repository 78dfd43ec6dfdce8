/*
 * Presence states with fixed integer codes, derived from event subtypes.
 */
package presence

import app.events.model.EventSubtype

enum class PresenceStatus(private val status: Int) {
    Unknown(0),
    Away(1),
    Home(2),
    Sleep(3);

    companion object {
        /**
         * Maps the three property-status subtypes to Away, Home and Sleep. Every other subtype,
         * including unrelated ones, becomes Unknown, so the result is never null.
         */
        fun fromEventSubType(eventSubType: EventSubtype): PresenceStatus {
            return when (eventSubType) {
                EventSubtype.PROPERTY_STATUS_AWAY -> Away
                EventSubtype.PROPERTY_STATUS_HOME -> Home
                EventSubtype.PROPERTY_STATUS_SLEEP -> Sleep
                else -> Unknown
            }
        }
    }
}
