package device.type

/**
 * Represents one of the kinds of smart device features.
 *
 * @property functionName    The function name of the feature.
 */
enum class SmartDeviceType(val functionName: String) {
    /**
     * Function names are mostly lowercase enum names, but GARAGE_DOOR drops the underscore and
     * UNKNOWN uses "ukn".
     */
    UNKNOWN("ukn"),
    LIGHTS("lights"),
    LOCKS("locks"),
    THERMOSTAT("thermostat"),
    TEMPERATURE_SENSOR("temperature_sensor"),
    GARAGE_DOOR("garagedoor"),
    CAMERA("camera"),
    SENSORS("sensors"),
    PANELS("panels"),
    SCENES("scenes");

    companion object {
        const val FUNCTION_NAME_KEY = "functionName"
    }
}
