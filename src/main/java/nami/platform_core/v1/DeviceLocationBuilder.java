package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceLocation; the default instance passed to super supplies each field's starting
 * value.
 */
public final class DeviceLocationBuilder extends
        GeneratedMessageLite.Builder<DeviceLocationOuterClass$DeviceLocation, DeviceLocationBuilder> implements
        MessageLiteOrBuilder {
    public DeviceLocationBuilder() {
        super(DeviceLocationOuterClass$DeviceLocation.defaultInstance());
    }
}
