package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for OccupancyMinuteConfig; the default instance passed to super supplies each field's
 * starting value.
 */
public final class OccupancyMinuteConfigBuilder extends
        GeneratedMessageLite.Builder<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig, OccupancyMinuteConfigBuilder> implements
        MessageLiteOrBuilder {
    public OccupancyMinuteConfigBuilder() {
        super(OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig.defaultInstance());
    }
}
