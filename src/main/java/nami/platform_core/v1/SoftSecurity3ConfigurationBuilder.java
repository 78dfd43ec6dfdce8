package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the HM30 cloud-fusion SoftSecurity3Configuration; the default instance passed to
 * super supplies each field's starting value.
 */
public final class SoftSecurity3ConfigurationBuilder extends
        GeneratedMessageLite.Builder<Hm30CloudFusion$SoftSecurity3Configuration, SoftSecurity3ConfigurationBuilder> implements
        MessageLiteOrBuilder {
    public SoftSecurity3ConfigurationBuilder() {
        super(Hm30CloudFusion$SoftSecurity3Configuration.defaultInstance());
    }
}
