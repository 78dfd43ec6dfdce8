package nami.platform_core.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read view of a PanicAlert that ZoneSecuritySystem hands out for its list's entries.
 */
public interface PanicAlertOrBuilder extends MessageLiteOrBuilder {
}
