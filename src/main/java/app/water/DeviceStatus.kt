package app.water

/**
 * The status of a water sensor or sump pump, from its model code. The order is the health order:
 * the presentables count a status as healthy up to their last healthy entry.
 */
enum class DeviceStatus {
    SENSOR_UNKNOWN,
    SENSOR_DRY,
    SENSOR_ACTIVATED,
    SENSOR_MALFUNCTION,
    SUMP_PUMP_UNKNOWN,
    SUMP_PUMP_IDLE,
    SUMP_PUMP_NORMAL_OPERATION,
    SUMP_PUMP_POSSIBLE_ISSUE,
    SUMP_PUMP_PUMP_IN_MALFUNCTION,
    SUMP_PUMP_PUMP_NOT_RUNNING,
    SUMP_PUMP_OFFLINE,
    UNKNOWN,
}
