/*
 * Builder for RestInsight messages; unlike its neighbours the message type lives in
 * RestInsightOuterClass, whose defaultInstance() seeds the base builder's prototype.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RestInsightBuilder extends GeneratedMessageLite.Builder<
        RestInsightOuterClass$RestInsight,
        RestInsightBuilder>
        implements MessageLiteOrBuilder {
    public RestInsightBuilder() {
        super(RestInsightOuterClass$RestInsight.defaultInstance());
    }
}
