/*
 * Builds the Key message nested in RestInsight through the protobuf-lite builder base, starting
 * from Key's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RestInsightKeyBuilder extends
        GeneratedMessageLite.Builder<RestInsightOuterClass$RestInsight.Key, RestInsightKeyBuilder> implements
        MessageLiteOrBuilder {
    public RestInsightKeyBuilder() {
        super(RestInsightOuterClass$RestInsight.Key.defaultInstance());
    }
}
