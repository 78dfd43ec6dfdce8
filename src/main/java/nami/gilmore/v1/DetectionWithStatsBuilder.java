/*
 * Builder for GilmoreV1AggregatedMotion$DetectionWithStats messages in the protobuf lite runtime,
 * whose starting point is the instance from defaultInstance().
 */
package nami.gilmore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetectionWithStatsBuilder extends GeneratedMessageLite.Builder<GilmoreV1AggregatedMotion$DetectionWithStats, DetectionWithStatsBuilder> implements MessageLiteOrBuilder {
    public DetectionWithStatsBuilder() {
        super(GilmoreV1AggregatedMotion$DetectionWithStats.defaultInstance());
    }
}
