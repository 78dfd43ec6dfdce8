/*
 * Builds Places$Place.Room messages with protobuf's lite builder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@code Places$Place.Room} messages.
 */
public final class RoomBuilder
    extends GeneratedMessageLite.Builder<Places$Place.Room, RoomBuilder>
    implements ProtoMessageLiteOrBuilder {
  public RoomBuilder() {
    // Seeds the builder from the Room default instance, so unset fields keep defaults.
    super(Places$Place.Room.accessDefaultInstance());
  }
}
