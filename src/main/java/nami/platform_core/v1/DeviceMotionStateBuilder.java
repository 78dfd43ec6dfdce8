package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceMotionState; the default instance passed to super supplies each field's starting value.
 */
public final class DeviceMotionStateBuilder extends
        GeneratedMessageLite.Builder<DeviceMotion$DeviceMotionState, DeviceMotionStateBuilder> implements
        MessageLiteOrBuilder {
    public DeviceMotionStateBuilder() {
        super(DeviceMotion$DeviceMotionState.defaultInstance());
    }
}
