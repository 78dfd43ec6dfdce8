package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for an alert's user trigger; the default instance passed to super supplies each field's starting value.
 */
public final class ZoneSecuritySystemAlertTriggerUserBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerUser, ZoneSecuritySystemAlertTriggerUserBuilder> implements
        MessageLiteOrBuilder {
    public ZoneSecuritySystemAlertTriggerUserBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerUser.defaultInstanceForBuilder());
    }
}
