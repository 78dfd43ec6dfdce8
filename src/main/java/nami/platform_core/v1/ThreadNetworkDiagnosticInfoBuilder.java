/*
 * Builder for PlatformCore$ThreadNetworkDiagnosticInfo; that message's NEW_BUILDER case constructs
 * it, and both newBuilder() overloads cast createBuilder()'s result to this type.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ThreadNetworkDiagnosticInfoBuilder extends
        GeneratedMessageLite.Builder<
                PlatformCore$ThreadNetworkDiagnosticInfo,
                ThreadNetworkDiagnosticInfoBuilder>
        implements MessageLiteOrBuilder {
    // Construct using PlatformCore$ThreadNetworkDiagnosticInfo.newBuilder()
    public ThreadNetworkDiagnosticInfoBuilder() {
        // defaultInstanceForBuilder() hands over DEFAULT_INSTANCE, whose returnAddress_ is "" and
        // other fields zero or null, as the starting prototype.
        super(PlatformCore$ThreadNetworkDiagnosticInfo.defaultInstanceForBuilder());
    }
}
