/*
 * Builder for GilmoreV1AggregatedMotion$AggregatedMotion messages in the protobuf lite runtime,
 * starting from the instance that defaultInstance() returns.
 */
package nami.gilmore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AggregatedMotionBuilder extends GeneratedMessageLite.Builder<GilmoreV1AggregatedMotion$AggregatedMotion, AggregatedMotionBuilder> implements MessageLiteOrBuilder {
    public AggregatedMotionBuilder() {
        super(GilmoreV1AggregatedMotion$AggregatedMotion.defaultInstance());
    }
}
