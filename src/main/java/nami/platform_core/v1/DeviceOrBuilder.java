/*
 * Redeclares the two MessageLiteOrBuilder queries, default instance and initialization state, for
 * the Device builder.
 */
package nami.platform_core.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by {@link DeviceBuilder}.
 */
public interface DeviceOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
