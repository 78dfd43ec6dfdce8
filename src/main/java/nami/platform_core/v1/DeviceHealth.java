package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a device's health. No file names its values, so only proto3's zero value
 * stands here; UNRECOGNIZED stands for any other number, as the messages' getters map it.
 */
public enum DeviceHealth implements Internal.EnumLite {
    DEVICE_HEALTH_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    DeviceHealth(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The value of a number; null for a number the enum does not hold, as protobuf enums answer. */
    public static DeviceHealth forNumber(int number) {
        return number == 0 ? DEVICE_HEALTH_UNSPECIFIED : null;
    }
}
