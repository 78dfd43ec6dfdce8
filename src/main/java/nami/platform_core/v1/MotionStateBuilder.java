/*
 * Builder for PlatformCore$MotionState messages; the protobuf-lite base constructor takes the
 * instance returned by defaultInstanceForBuilder() as the starting prototype.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MotionStateBuilder extends GeneratedMessageLite.Builder<
        PlatformCore$MotionState,
        MotionStateBuilder>
        implements MessageLiteOrBuilder {
    public MotionStateBuilder() {
        super(PlatformCore$MotionState.defaultInstanceForBuilder());
    }
}
