/*
 * Interface that ServerToServerIntegrationBuilder implements; it redeclares the default-instance
 * and initialization methods from MessageLiteOrBuilder.
 */
package nami.platform_core.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerToServerIntegrationOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
