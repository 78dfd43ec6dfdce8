/*
 * Builds AreaMotion$ZoneAreaMotion messages through the protobuf-lite builder base, starting from
 * the message's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ZoneAreaMotionBuilder extends
        GeneratedMessageLite.Builder<AreaMotion$ZoneAreaMotion, ZoneAreaMotionBuilder> implements
        MessageLiteOrBuilder {
    public ZoneAreaMotionBuilder() {
        super(AreaMotion$ZoneAreaMotion.defaultInstance());
    }
}
