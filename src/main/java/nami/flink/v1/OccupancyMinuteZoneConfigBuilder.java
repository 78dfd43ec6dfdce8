/*
 * Protobuf-lite builder for OccupancyMinuteConfig$OccupancyMinuteZoneConfig messages; it declares
 * no setters and relies only on inherited GeneratedMessageLite.Builder methods.
 */
package nami.flink.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OccupancyMinuteZoneConfigBuilder extends GeneratedMessageLite.Builder<OccupancyMinuteConfig$OccupancyMinuteZoneConfig, OccupancyMinuteZoneConfigBuilder> implements MessageLiteOrBuilder {
    public OccupancyMinuteZoneConfigBuilder() {
        // Seeding with defaultInstance() starts the builder from the message's default field
        // values.
        super(OccupancyMinuteConfig$OccupancyMinuteZoneConfig.defaultInstance());
    }
}
