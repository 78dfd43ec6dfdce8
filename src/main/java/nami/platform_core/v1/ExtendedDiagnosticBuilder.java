/*
 * Builds PlatformCore$ExtendedDiagnostic messages with the protobuf lite builder, starting from
 * that type's default instance.
 */
package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtendedDiagnosticBuilder
   extends GeneratedMessageLite.Builder
   implements MessageLiteOrBuilder {
   public ExtendedDiagnosticBuilder() {
      super(PlatformCore$ExtendedDiagnostic.defaultInstance());
   }
}
