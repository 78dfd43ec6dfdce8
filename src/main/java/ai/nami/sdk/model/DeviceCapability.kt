/*
 * Names the features a device category can offer, as listed by DeviceCategory.capabilities.
 */
package ai.nami.sdk.model

enum class DeviceCapability {
    DEVICE_INFORMATION,
    DIAGNOSTICS,
    WIFI_SENSING,
    RELAY,
    SENTINEL_ALARM,
    DEV_KIT_LED,
    DEV_KIT_ALARM,
    WIDAR,
    DOOR_SENSOR_OPEN_CLOSED,
    DOOR_SENSOR_TEMPERED,
    POWER_SUPPLY,
    WARNING,
}
