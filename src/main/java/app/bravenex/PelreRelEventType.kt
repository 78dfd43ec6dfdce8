/*
 * Maps PelreRel alarm event types to their integer codes and looks them up from a raw code.
 */
package app.bravenex

/**
 * Enumeration of PelreRel alarm event types.
 */
enum class PelreRelEventType(val eventType: Int) {
    UNKNOWN(-1),
    CLOSED(473),
    CANCELED(474),
    PSAP_CONTACTED(475),
    ABORTED(586),
    CHECK_IN_STATUS_CHANGED(658),
    WELBENOR_ALARM_CREATED(488),
    MONITORING_STATION_ALARM_CREATED(615);

    companion object {

        /**
         * Returns null, not UNKNOWN, for any code not listed; only -1 yields UNKNOWN.
         */
        fun fromEventType(eventType: Int): PelreRelEventType? {
            return PelreRelEventType.entries.firstOrNull { it.eventType == eventType }
        }
    }
}
