/*
 * Builder for PlatformCore$OfflineDiagnostic messages, which hands the message's defaultInstance()
 * to the protobuf-lite base class as the prototype every build starts from.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OfflineDiagnosticBuilder extends GeneratedMessageLite.Builder<
        PlatformCore$OfflineDiagnostic,
        OfflineDiagnosticBuilder>
        implements MessageLiteOrBuilder {
    public OfflineDiagnosticBuilder() {
        super(PlatformCore$OfflineDiagnostic.defaultInstance());
    }
}
