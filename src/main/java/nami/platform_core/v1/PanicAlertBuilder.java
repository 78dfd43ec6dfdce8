package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for a panic alert; the default instance passed to super supplies each field's starting value.
 */
public final class PanicAlertBuilder extends
        GeneratedMessageLite.Builder<ZoneSecuritySystemOuterClass$ZoneSecuritySystem.PanicAlert, PanicAlertBuilder> implements
        MessageLiteOrBuilder {
    public PanicAlertBuilder() {
        super(ZoneSecuritySystemOuterClass$ZoneSecuritySystem.PanicAlert.defaultInstanceForBuilder());
    }
}
