/*
 * Builder for PlatformCore$OWFallStatus messages; the message's defaultInstance() is handed to the
 * protobuf-lite base class as the prototype each new builder starts from.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OWFallStatusBuilder extends GeneratedMessageLite.Builder<
        PlatformCore$OWFallStatus,
        OWFallStatusBuilder>
        implements MessageLiteOrBuilder {
    public OWFallStatusBuilder() {
        super(PlatformCore$OWFallStatus.defaultInstance());
    }
}
