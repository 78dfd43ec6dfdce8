/*
 * Alert types keyed by integer, with a lookup that falls back to UNKNOWN.
 */
package thermostat

enum class AlertType(val value: Int) {
    UNKNOWN(0),
    SEVERE_HVAC_ALERT(1),
    DEMAND_RESPONSE_EVENT(2),
    STANDARD_HVAC_ALERT(3),
    PRESEASON_TEST_FAILURE(4),
    PRESEASON_TEST_WARNING(5),
    PRESEASON_TEST_RUNNING(6);

    companion object {
        /**
         * Built once from the entries, so each lookup is a map read.
         */
        private val valueMap = entries.associateBy { it.value }
        fun fromValue(value: Int): AlertType {
            // Any unlisted value, such as 7 or -1, returns UNKNOWN.
            return valueMap[value] ?: UNKNOWN
        }
    }
}
