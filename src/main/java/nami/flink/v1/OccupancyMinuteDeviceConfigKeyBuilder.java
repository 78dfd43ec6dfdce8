/*
 * Protobuf-lite builder for OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey messages; it
 * declares no setters and relies only on inherited GeneratedMessageLite.Builder methods.
 */
package nami.flink.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OccupancyMinuteDeviceConfigKeyBuilder extends GeneratedMessageLite.Builder<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey, OccupancyMinuteDeviceConfigKeyBuilder> implements MessageLiteOrBuilder {
    public OccupancyMinuteDeviceConfigKeyBuilder() {
        // Seeding with defaultInstance() starts the builder from the key message's default field
        // values.
        super(OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey.defaultInstance());
    }
}
