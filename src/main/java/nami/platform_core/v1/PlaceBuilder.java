/*
 * Builds Places$Place messages with protobuf's lite builder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@code Places$Place} messages.
 */
public final class PlaceBuilder
    extends GeneratedMessageLite.Builder<Places$Place, PlaceBuilder>
    implements MessageLiteOrBuilder {
  public PlaceBuilder() {
    // Seeds the builder from the Place default instance, so any field left unset keeps its
    // default.
    super(Places$Place.accessDefaultInstance());
  }
}
