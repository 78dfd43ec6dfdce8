/*
 * Protobuf-lite builder for OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey messages; it
 * declares no setters and relies only on inherited GeneratedMessageLite.Builder methods.
 */
package nami.flink.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OccupancyMinuteZoneConfigKeyBuilder extends GeneratedMessageLite.Builder<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey, OccupancyMinuteZoneConfigKeyBuilder> implements MessageLiteOrBuilder {
    public OccupancyMinuteZoneConfigKeyBuilder() {
        // Seeding with defaultInstance() starts the builder from the key message's default field
        // values.
        super(OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey.defaultInstance());
    }
}
