/*
 * Builder for GilmoreV1Config$StreamConfig messages that starts from the shared default instance:
 * empty id, no keys and zero timestamp.
 */
package nami.gilmore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StreamConfigBuilder extends GeneratedMessageLite.Builder<GilmoreV1Config$StreamConfig, StreamConfigBuilder> implements MessageLiteOrBuilder {
    public StreamConfigBuilder() {
        super(GilmoreV1Config$StreamConfig.getDefaultInstanceForBuilder());
    }
}
