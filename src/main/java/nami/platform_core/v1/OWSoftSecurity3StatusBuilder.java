/*
 * Builder for PlatformCore$OWSoftSecurity3Status messages; passing the message's defaultInstance()
 * to the GeneratedMessageLite.Builder constructor gives the base class the prototype it copies
 * before the first change.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OWSoftSecurity3StatusBuilder extends
        GeneratedMessageLite.Builder<
                PlatformCore$OWSoftSecurity3Status,
                OWSoftSecurity3StatusBuilder>
        implements MessageLiteOrBuilder {
    public OWSoftSecurity3StatusBuilder() {
        super(PlatformCore$OWSoftSecurity3Status.defaultInstance());
    }
}
