/*
 * Builder for Places$Place.ServerToServerIntegration messages that adds no setters of its own.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ServerToServerIntegrationBuilder extends GeneratedMessageLite.Builder<Places$Place.ServerToServerIntegration, ServerToServerIntegrationBuilder> implements ServerToServerIntegrationOrBuilder {
    public ServerToServerIntegrationBuilder() {
        // Starting from the default instance means an unmodified builder yields a message with
        // default field values.
        super(Places$Place.ServerToServerIntegration.accessDefaultInstance());
    }
}
