/*
 * Builds the Change message nested in DeviceAttributeStateChangeSet through the protobuf-lite
 * builder base, with ChangeOrBuilder as its read-side type.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ChangeBuilder extends
        GeneratedMessageLite.Builder<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.Change, ChangeBuilder> implements
        ChangeOrBuilder {
    public ChangeBuilder() {
        super(DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.Change.defaultInstanceForBuilder());
    }
}
