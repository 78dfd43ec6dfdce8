/*
 * Builds PlatformCore$ConnectionStatus messages with the protobuf lite builder; each new builder
 * starts from that type's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConnectionStatusBuilder extends GeneratedMessageLite.Builder<PlatformCore$ConnectionStatus, ConnectionStatusBuilder> implements MessageLiteOrBuilder {
   public ConnectionStatusBuilder() {
      super(PlatformCore$ConnectionStatus.defaultInstance());
   }
}
