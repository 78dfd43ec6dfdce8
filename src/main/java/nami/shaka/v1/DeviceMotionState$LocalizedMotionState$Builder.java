package nami.shaka.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the shaka LocalizedMotionState; the default instance passed to super supplies each
 * field's starting value.
 */
public final class DeviceMotionState$LocalizedMotionState$Builder extends
        GeneratedMessageLite.Builder<DeviceMotionState$LocalizedMotionState, DeviceMotionState$LocalizedMotionState$Builder> implements
        MessageLiteOrBuilder {
    public DeviceMotionState$LocalizedMotionState$Builder() {
        super(DeviceMotionState$LocalizedMotionState.defaultInstance());
    }
}
