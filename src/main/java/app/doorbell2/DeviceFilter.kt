/*
 * Maps stored integer codes to device filter options; unknown codes throw NoSuchElementException.
 */
package app.doorbell2

enum class DeviceFilter(val value: Int) {
    ALL_DEVICES(0),
    DOORBELL_ONLY(1),
    NON_DOORBELL(2);

    companion object {
        fun fromValue(value: Int): DeviceFilter {
            return entries.first { it.value == value }
        }
    }
}
