/*
 * Builds the RestInterval message nested in RestInsight, typed to RestIntervalOrBuilder for read
 * access while building.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class RestIntervalBuilder extends
        GeneratedMessageLite.Builder<RestInsightOuterClass$RestInsight.RestInterval, RestIntervalBuilder> implements
        RestIntervalOrBuilder {
    public RestIntervalBuilder() {
        super(RestInsightOuterClass$RestInsight.RestInterval.defaultInstance());
    }
}
