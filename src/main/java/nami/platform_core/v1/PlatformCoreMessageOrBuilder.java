/*
 * Restates the default-instance getter and initialization check from MessageLiteOrBuilder, which
 * implementers must provide.
 */
package nami.platform_core.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlatformCoreMessageOrBuilder extends MessageLiteOrBuilder {
   @Override
   MessageLite getDefaultInstanceForType();

   @Override
   boolean isInitialized();
}
