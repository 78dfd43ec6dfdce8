/*
 * Builder for PlatformCore$SoftwareUpdateStatus, the type that message's NEW_BUILDER case
 * constructs and its newBuilder() overloads cast to.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SoftwareUpdateStatusBuilder extends GeneratedMessageLite.Builder<
        PlatformCore$SoftwareUpdateStatus,
        SoftwareUpdateStatusBuilder>
        implements MessageLiteOrBuilder {
    // Construct using PlatformCore$SoftwareUpdateStatus.newBuilder()
    public SoftwareUpdateStatusBuilder() {
        // Receives DEFAULT_INSTANCE, whose returnAddress_ is "" and other fields zero or null, as
        // the base builder's prototype.
        super(PlatformCore$SoftwareUpdateStatus.defaultInstanceForBuilder());
    }
}
