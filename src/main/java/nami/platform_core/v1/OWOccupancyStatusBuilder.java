/*
 * Builder for PlatformCore$OWOccupancyStatus messages, seeded through the
 * GeneratedMessageLite.Builder constructor with whatever the message's defaultInstance() returns
 * as its starting prototype.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OWOccupancyStatusBuilder extends GeneratedMessageLite.Builder<
        PlatformCore$OWOccupancyStatus,
        OWOccupancyStatusBuilder>
        implements MessageLiteOrBuilder {
    public OWOccupancyStatusBuilder() {
        super(PlatformCore$OWOccupancyStatus.defaultInstance());
    }
}
