package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for ZoneEngineConfig; the default instance passed to super supplies each field's
 * starting value.
 */
public final class ZoneEngineConfigBuilder extends
        GeneratedMessageLite.Builder<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration.ZoneEngineConfig, ZoneEngineConfigBuilder> implements
        MessageLiteOrBuilder {
    public ZoneEngineConfigBuilder() {
        super(PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration.ZoneEngineConfig.defaultInstance());
    }
}
