/*
 * Builds Places$Place.Device messages with protobuf's lite builder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@code Places$Place.Device} messages.
 */
public final class DeviceBuilder
    extends GeneratedMessageLite.Builder<Places$Place.Device, DeviceBuilder>
    implements DeviceOrBuilder {
  public DeviceBuilder() {
    // Seeds the builder from the Device default instance, so unset fields keep defaults.
    super(Places$Place.Device.accessDefaultInstance());
  }
}
