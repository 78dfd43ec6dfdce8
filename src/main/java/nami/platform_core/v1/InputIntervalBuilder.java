/*
 * Builds the InputInterval message nested in RestInsightInput, typed to InputIntervalOrBuilder and
 * starting from that message's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class InputIntervalBuilder extends
        GeneratedMessageLite.Builder<RestInsightOuterClass$RestInsightInput.InputInterval, InputIntervalBuilder> implements
        InputIntervalOrBuilder {
    public InputIntervalBuilder() {
        super(RestInsightOuterClass$RestInsightInput.InputInterval.defaultInstance());
    }
}
