package nami.shaka.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the device motion state aggregation result; the default instance passed to super supplies each field's starting value.
 */
public final class DeviceMotionState$DeviceMotionStateAggregationResult$Builder extends
        GeneratedMessageLite.Builder<DeviceMotionState$DeviceMotionStateAggregationResult, DeviceMotionState$DeviceMotionStateAggregationResult$Builder> implements
        MessageLiteOrBuilder {
    public DeviceMotionState$DeviceMotionStateAggregationResult$Builder() {
        super(DeviceMotionState$DeviceMotionStateAggregationResult.defaultInstance());
    }
}
