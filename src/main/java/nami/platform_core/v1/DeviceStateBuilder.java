/*
 * Builds PlatformCore$DeviceState messages with the protobuf lite builder, seeded with the
 * instance returned by getDefaultInstanceInternal.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceStateBuilder extends GeneratedMessageLite.Builder<PlatformCore$DeviceState, DeviceStateBuilder> implements MessageLiteOrBuilder {
   public DeviceStateBuilder() {
      super(PlatformCore$DeviceState.getDefaultInstanceInternal());
   }
}
