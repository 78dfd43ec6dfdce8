/*
 * Builds the State message nested in DeviceAttributeStateChangeSet; like ChangeBuilder, it takes
 * its starting instance from defaultInstanceForBuilder() rather than a public accessor.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StateBuilder extends
        GeneratedMessageLite.Builder<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.State, StateBuilder> implements
        MessageLiteOrBuilder {
    public StateBuilder() {
        super(DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.State.defaultInstanceForBuilder());
    }
}
