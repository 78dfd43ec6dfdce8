package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for an alert's motion trigger; the default instance passed to super supplies each field's starting value.
 */
public final class ZoneSecuritySystemAlertTriggerMotionBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerMotion, ZoneSecuritySystemAlertTriggerMotionBuilder> implements
        MessageLiteOrBuilder {
    public ZoneSecuritySystemAlertTriggerMotionBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.AlertTriggerMotion.defaultInstanceForBuilder());
    }
}
