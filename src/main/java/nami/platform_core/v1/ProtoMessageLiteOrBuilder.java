/*
 * Redeclares the two MessageLiteOrBuilder methods, so implementers expose a default message
 * instance and an initialization check.
 */
package nami.platform_core.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageLiteOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
