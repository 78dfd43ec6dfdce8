package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for an alert's device trigger; the default instance passed to super supplies each field's starting value.
 */
public final class ZoneSecuritySystemAlertTriggerDeviceBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerDevice, ZoneSecuritySystemAlertTriggerDeviceBuilder> implements
        MessageLiteOrBuilder {
    public ZoneSecuritySystemAlertTriggerDeviceBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerDevice.defaultInstanceForBuilder());
    }
}
