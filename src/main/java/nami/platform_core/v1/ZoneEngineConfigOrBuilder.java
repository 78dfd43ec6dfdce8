package nami.platform_core.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read view of a ZoneEngineConfig that PlaceSensingConfiguration hands out for its list's entries.
 */
public interface ZoneEngineConfigOrBuilder extends MessageLiteOrBuilder {
}
