package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for ZoneSecuritySystem; the default instance passed to super supplies each field's starting value.
 */
public final class ZoneSecuritySystemBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem, ZoneSecuritySystemBuilder> implements
        MessageLiteOrBuilder {
    public ZoneSecuritySystemBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.defaultInstanceForBuilder());
    }
}
