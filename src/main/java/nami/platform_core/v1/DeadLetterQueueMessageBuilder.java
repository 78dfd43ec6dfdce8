/*
 * Builds DeadLetterQueue$DeadLetterQueueMessage instances through the protobuf-lite builder base.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeadLetterQueueMessageBuilder extends
        GeneratedMessageLite.Builder<DeadLetterQueue$DeadLetterQueueMessage, DeadLetterQueueMessageBuilder> implements
        MessageLiteOrBuilder {
    public DeadLetterQueueMessageBuilder() {
        // The base builder starts from this default instance, so building with no setters called
        // gives default field values.
        super(DeadLetterQueue$DeadLetterQueueMessage.defaultInstance());
    }
}
