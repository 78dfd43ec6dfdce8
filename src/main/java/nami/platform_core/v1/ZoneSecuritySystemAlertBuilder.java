package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for a zone security alert; the default instance passed to super supplies each field's starting value.
 */
public final class ZoneSecuritySystemAlertBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem.Alert, ZoneSecuritySystemAlertBuilder> implements
        MessageLiteOrBuilder {
    public ZoneSecuritySystemAlertBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.Alert.defaultInstanceForBuilder());
    }
}
