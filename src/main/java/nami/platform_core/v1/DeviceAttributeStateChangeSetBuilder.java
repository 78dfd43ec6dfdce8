/*
 * Builds the top-level DeviceAttributeStateChangeSet message with the protobuf-lite builder base;
 * its nested Change and State messages are built by ChangeBuilder and StateBuilder.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceAttributeStateChangeSetBuilder extends
        GeneratedMessageLite.Builder<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet, DeviceAttributeStateChangeSetBuilder> implements
        MessageLiteOrBuilder {
    public DeviceAttributeStateChangeSetBuilder() {
        super(DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.defaultInstanceForBuilder());
    }
}
