package nami.platform_core.v1;

import com.google.protobuf.Internal;

/**
 * The wire numbers of a device's connection status, as the messages' getters map them;
 * UNRECOGNIZED stands for a number that none of them names.
 */
public enum DeviceConnectionStatus implements Internal.EnumLite {
    DEVICE_CONNECTION_STATUS_UNSPECIFIED(0),
    DEVICE_CONNECTION_STATUS_CONNECTED(1),
    DEVICE_CONNECTION_STATUS_DISCONNECTED(2),
    UNRECOGNIZED(-1);

    private final int value;

    DeviceConnectionStatus(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
