package nami.shaka.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the aggregated device motion state; the default instance passed to super supplies each field's starting value.
 */
public final class DeviceMotionState$AggregatedDeviceMotionState$Builder extends
        GeneratedMessageLite.Builder<DeviceMotionState$AggregatedDeviceMotionState, DeviceMotionState$AggregatedDeviceMotionState$Builder> implements
        MessageLiteOrBuilder {
    public DeviceMotionState$AggregatedDeviceMotionState$Builder() {
        super(DeviceMotionState$AggregatedDeviceMotionState.defaultInstance());
    }
}
