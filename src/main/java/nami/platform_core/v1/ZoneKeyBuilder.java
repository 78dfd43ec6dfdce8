/*
 * Builds the ZoneKey message nested in RestInsight, starting from ZoneKey's default instance via
 * the protobuf-lite builder base.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZoneKeyBuilder extends
        GeneratedMessageLite.Builder<RestInsightOuterClass$RestInsight.ZoneKey, ZoneKeyBuilder> implements
        MessageLiteOrBuilder {
    public ZoneKeyBuilder() {
        super(RestInsightOuterClass$RestInsight.ZoneKey.defaultInstance());
    }
}
