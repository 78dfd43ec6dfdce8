/*
 * Protobuf-lite builder for OccupancyMinuteConfig$OccupancyMinuteDeviceConfig messages; it
 * declares no setters and relies only on inherited GeneratedMessageLite.Builder methods.
 */
package nami.flink.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OccupancyMinuteDeviceConfigBuilder extends GeneratedMessageLite.Builder<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig, OccupancyMinuteDeviceConfigBuilder> implements MessageLiteOrBuilder {
    public OccupancyMinuteDeviceConfigBuilder() {
        // Seeding with defaultInstance() starts the builder from the message's default field
        // values.
        super(OccupancyMinuteConfig$OccupancyMinuteDeviceConfig.defaultInstance());
    }
}
