/*
 * Alert events, each tied to an integer code, with a lookup from a raw code back to the event.
 */
package thermostat

enum class AlertEvent(val value: Int) {
    /**
     * NONE also serves as the fallback when no event has the given code.
     */
    NONE(-1),
    ENERGY_EVENT_ACTIVE(0x01),
    ENERGY_EVENT_SCHEDULED(0x02),
    SENSOR_MALFUNCTION(0x0c),
    HEATING_AND_COOLING_ALERT(0x3f),
    SEVERE_HVAC_ALERT(0x6c),
    SEVERE_HEATING_ALERT(0xCA),
    SEVERE_COOLING_ALERT(0xCB),
    HEATING_ALERT(0xCC),
    COOLING_ALERT(0xCD),
    SHOULDER_SEASON_TEST_FAILURE(0x9e),
    SHOULDER_SEASON_TEST_WARNING(0xaf),
    SHOULDER_SEASON_TEST_RUNNING(999);

    companion object {
        fun fromValue(value: Int): AlertEvent {
            // Scans the entries in order; an unmatched code such as 0x05 returns NONE.
            return entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
