/*
 * Read-side type of RestIntervalBuilder, restating just the two MessageLiteOrBuilder methods
 * without field accessors.
 */
package nami.platform_core.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RestIntervalOrBuilder extends
        MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
