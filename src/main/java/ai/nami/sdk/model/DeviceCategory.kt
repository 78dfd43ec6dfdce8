/*
 * Sorts devices into categories, each with a string id, and lists what each category can do. A
 * category is looked up either from a numeric product id or from its string id. OTHERS is the
 * fallback for a null product id or an unknown string. Each capability list starts with the
 * category's own entries and always ends with DEVICE_INFORMATION and DIAGNOSTICS.
 */
package ai.nami.sdk.model

import ai.nami.sdk.model.DeviceCapability.DEVICE_INFORMATION
import ai.nami.sdk.model.DeviceCapability.DIAGNOSTICS
import ai.nami.sdk.model.DeviceCapability.DOOR_SENSOR_OPEN_CLOSED
import ai.nami.sdk.model.DeviceCapability.DOOR_SENSOR_TEMPERED
import ai.nami.sdk.model.DeviceCapability.POWER_SUPPLY
import ai.nami.sdk.model.DeviceCapability.RELAY
import ai.nami.sdk.model.DeviceCapability.SENTINEL_ALARM
import ai.nami.sdk.model.DeviceCapability.WARNING
import ai.nami.sdk.model.DeviceCapability.WIDAR
import ai.nami.sdk.model.DeviceCapability.WIFI_SENSING

enum class DeviceCategory(val id: String) {
    ALARM_POD("alarm_pod"),
    MESH_SENSOR("mesh_sensor"),
    SECURITY_POD("security_pod"),
    WIFI_SENSOR("wifi_sensor"),
    WIDAR_SENSOR("widar_sensor"),
    CONTACT_SENSOR("contact_sensor"),
    KEYPAD("keypad"),
    MOTION_SENSOR("motion_sensor"),
    SENSE_POD("sense_pod"),
    OTHERS("others");

    companion object {
        fun findDeviceCategoryBy(productId: Int?): DeviceCategory {
            return when (productId) {
                19,
                20,
                21,
                22,
                23,
                41,
                25,
                26,
                27,
                28 -> MESH_SENSOR
                4,
                5,
                9,
                16 -> SECURITY_POD
                24,
                30,
                31 -> WIDAR_SENSOR
                32,
                33,
                42 -> CONTACT_SENSOR
                34,
                37 -> KEYPAD
                35,
                36,
                43 -> MOTION_SENSOR
                29,
                38,
                40 -> ALARM_POD
                44 -> SENSE_POD
                // Only a null id gives OTHERS; any non-null id not listed above, such as 1, falls
                // through to WIFI_SENSOR.
                null -> OTHERS
                else -> WIFI_SENSOR
            }
        }

        fun from(name: String): DeviceCategory {
            val values = values()
            // Matching is exact and case-sensitive, so "Alarm_Pod" yields OTHERS rather than
            // ALARM_POD.
            val valueOf = values.associateBy { it.id }
            return valueOf[name] ?: OTHERS
        }
    }

    fun capabilities(): List<DeviceCapability>  {
        // For example, CONTACT_SENSOR yields door open/closed, door tampered, power supply, device
        // information and diagnostics, while MESH_SENSOR, SECURITY_POD and OTHERS get only the two
        // shared entries; the result is returned as a read-only copy.
        return when(this) {
            ALARM_POD -> mutableListOf(SENTINEL_ALARM, WARNING, WIFI_SENSING)
            SENSE_POD -> mutableListOf(WIFI_SENSING)
            WIFI_SENSOR -> mutableListOf(RELAY, WIFI_SENSING)
            CONTACT_SENSOR -> mutableListOf(DOOR_SENSOR_OPEN_CLOSED, DOOR_SENSOR_TEMPERED, POWER_SUPPLY)
            MOTION_SENSOR -> mutableListOf(POWER_SUPPLY)
            KEYPAD -> mutableListOf(POWER_SUPPLY)
            WIDAR_SENSOR -> mutableListOf(WIDAR, WIFI_SENSING)
            else -> mutableListOf()
        }.apply {
            // Add capabilities applying for all device
            addAll(listOf(DEVICE_INFORMATION, DIAGNOSTICS))
        }.toList()
    }

    fun isAccessory(): Boolean {
        return this == CONTACT_SENSOR ||
            this == MOTION_SENSOR ||
            this == KEYPAD
    }
}
