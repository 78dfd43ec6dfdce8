package ai.nami.android.protobuf

/**
 * Enum indicating the battery level of a device's door sensor.
 */
enum class ProtobufDoorSensorBatteryLevel {
    /**
     * The battery level is normal.
     */
    NORMAL,
    /**
     * The battery level is low.
     */
    LOW,

    /**
     * The battery level is unspecified or unknown.
     */
    UNSPECIFIED,

    /**
     * This value is not recognized by the client.
     */
    UNRECOGNIZED
}
