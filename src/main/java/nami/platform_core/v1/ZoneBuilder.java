/*
 * Builder for Places$Place.Zone messages that starts from the Zone default instance and adds no
 * setters.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ZoneBuilder extends GeneratedMessageLite.Builder<Places$Place.Zone, ZoneBuilder> implements PlatformCoreMessageOrBuilder {
    public ZoneBuilder() {
        super(Places$Place.Zone.accessDefaultInstance());
    }
}
