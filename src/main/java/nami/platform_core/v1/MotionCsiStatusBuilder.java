/*
 * Builds PlatformCore$MotionCsiStatus messages with the protobuf lite builder, seeded with the
 * instance returned by defaultInstanceForBuilder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MotionCsiStatusBuilder extends GeneratedMessageLite.Builder<PlatformCore$MotionCsiStatus, MotionCsiStatusBuilder> implements MessageLiteOrBuilder {
   public MotionCsiStatusBuilder() {
      super(PlatformCore$MotionCsiStatus.defaultInstanceForBuilder());
   }
}
