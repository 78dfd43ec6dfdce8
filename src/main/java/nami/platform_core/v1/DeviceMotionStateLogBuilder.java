package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceMotionStateLog; the default instance passed to super supplies each field's starting value.
 */
public final class DeviceMotionStateLogBuilder extends
        GeneratedMessageLite.Builder<DeviceMotion$DeviceMotionStateLog, DeviceMotionStateLogBuilder> implements
        MessageLiteOrBuilder {
    public DeviceMotionStateLogBuilder() {
        super(DeviceMotion$DeviceMotionStateLog.defaultInstance());
    }
}
