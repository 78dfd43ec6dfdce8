package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for PlaceSensingConfiguration; the default instance passed to super supplies each
 * field's starting value.
 */
public final class PlaceSensingConfigurationBuilder extends
        GeneratedMessageLite.Builder<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration, PlaceSensingConfigurationBuilder> implements
        MessageLiteOrBuilder {
    public PlaceSensingConfigurationBuilder() {
        super(PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration.defaultInstance());
    }
}
