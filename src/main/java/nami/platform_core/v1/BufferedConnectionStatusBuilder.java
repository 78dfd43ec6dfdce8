/*
 * Builds PlatformCore$BufferedConnectionStatus messages with the protobuf lite builder, so each
 * new builder starts from that message type's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BufferedConnectionStatusBuilder
   extends GeneratedMessageLite.Builder<PlatformCore$BufferedConnectionStatus, BufferedConnectionStatusBuilder>
   implements MessageLiteOrBuilder {
   public BufferedConnectionStatusBuilder() {
      super(PlatformCore$BufferedConnectionStatus.defaultInstance());
   }
}
