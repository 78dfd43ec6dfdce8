/*
 * Builder for ZoneOccupancyState; the message's NEW_BUILDER case constructs it, newBuilder() casts
 * to it, and its start state is DEFAULT_INSTANCE.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZoneOccupancyStateBuilder extends
        GeneratedMessageLite.Builder<ZoneOccupancyStateOuterClass$ZoneOccupancyState, ZoneOccupancyStateBuilder> implements
        MessageLiteOrBuilder {
    public ZoneOccupancyStateBuilder() {
        super(ZoneOccupancyStateOuterClass$ZoneOccupancyState.defaultInstanceForBuilder());
    }
}
