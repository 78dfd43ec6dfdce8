/*
 * Builds the RestInsightInput message; its nested InputInterval message is built separately by
 * InputIntervalBuilder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RestInsightInputBuilder extends GeneratedMessageLite.Builder<
        RestInsightOuterClass$RestInsightInput,
        RestInsightInputBuilder> implements
        MessageLiteOrBuilder {
    public RestInsightInputBuilder() {
        // This default instance is the builder's starting state before any setter runs.
        super(RestInsightOuterClass$RestInsightInput.defaultInstance());
    }
}
