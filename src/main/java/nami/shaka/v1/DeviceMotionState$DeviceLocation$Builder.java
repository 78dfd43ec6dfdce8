package nami.shaka.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the shaka DeviceLocation; the default instance passed to super supplies each
 * field's starting value.
 */
public final class DeviceMotionState$DeviceLocation$Builder extends
        GeneratedMessageLite.Builder<DeviceMotionState$DeviceLocation, DeviceMotionState$DeviceLocation$Builder> implements
        MessageLiteOrBuilder {
    public DeviceMotionState$DeviceLocation$Builder() {
        super(DeviceMotionState$DeviceLocation.defaultInstance());
    }
}
