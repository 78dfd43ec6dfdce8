package nami.platform_core.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import nami.localmsgs.v1.Localmsgs;

public final class PlatformCore$OWSoftSecurity3Status extends GeneratedMessageLite<PlatformCore$OWSoftSecurity3Status, OWSoftSecurity3StatusBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    private static final PlatformCore$OWSoftSecurity3Status DEFAULT_INSTANCE;
    public static final int PLACE_ID_FIELD_NUMBER = 5;
    private static volatile Parser<PlatformCore$OWSoftSecurity3Status> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_NS_FIELD_NUMBER = 4;
    private long deviceId_;
    private long placeId_;
    private Localmsgs.OWSoftSecurity3Status status_;
    private long timestampNs_;
    private long timestamp_;

    private PlatformCore$OWSoftSecurity3Status() {
    }

    static {
        PlatformCore$OWSoftSecurity3Status platformCore$OWSoftSecurity3Status = new PlatformCore$OWSoftSecurity3Status();
        DEFAULT_INSTANCE = platformCore$OWSoftSecurity3Status;
        GeneratedMessageLite.registerDefaultInstance(PlatformCore$OWSoftSecurity3Status.class, platformCore$OWSoftSecurity3Status);
    }

    public static PlatformCore$OWSoftSecurity3Status getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasStatus() {
        return this.status_ != null;
    }

    public Localmsgs.OWSoftSecurity3Status getStatus() {
        Localmsgs.OWSoftSecurity3Status ow = this.status_;
        return ow == null ? Localmsgs.OWSoftSecurity3Status.getDefaultInstance() : ow;
    }

    private void setStatus(Localmsgs.OWSoftSecurity3Status value) {
        value.getClass();
        this.status_ = value;
    }

    private void mergeStatus(Localmsgs.OWSoftSecurity3Status value) {
        value.getClass();
        Localmsgs.OWSoftSecurity3Status ow = this.status_;
        if (ow != null && ow != Localmsgs.OWSoftSecurity3Status.getDefaultInstance()) {
            this.status_ = Localmsgs.OWSoftSecurity3Status.newBuilder(this.status_).mergeFrom(value).buildPartial();
        } else {
            this.status_ = value;
        }
    }

    private void clearStatus() {
        this.status_ = null;
    }

    public long getTimestampNs() {
        return this.timestampNs_;
    }

    private void setTimestampNs(long value) {
        this.timestampNs_ = value;
    }

    private void clearTimestampNs() {
        this.timestampNs_ = 0;
    }

    public long getPlaceId() {
        return this.placeId_;
    }

    private void setPlaceId(long value) {
        this.placeId_ = value;
    }

    private void clearPlaceId() {
        this.placeId_ = 0;
    }

    public long getDeviceId() {
        return this.deviceId_;
    }

    private void setDeviceId(long value) {
        this.deviceId_ = value;
    }

    private void clearDeviceId() {
        this.deviceId_ = 0;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OWSoftSecurity3StatusBuilder newBuilder() {
        return (OWSoftSecurity3StatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OWSoftSecurity3StatusBuilder newBuilder(PlatformCore$OWSoftSecurity3Status prototype) {
        return (OWSoftSecurity3StatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PlatformCore$OWSoftSecurity3Status parseDelimitedFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OWSoftSecurity3Status parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OWSoftSecurity3Status parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PlatformCore$OWSoftSecurity3Status> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlatformCore$OWSoftSecurity3Status();
            case NEW_BUILDER:
                return new OWSoftSecurity3StatusBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\t\u0004\u0003\u0005\u0003", new Object[]{"deviceId_", "timestamp_", "status_", "timestampNs_", "placeId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlatformCore$OWSoftSecurity3Status> parser = PARSER;
                if (parser == null) {
                    synchronized (PlatformCore$OWSoftSecurity3Status.class) {
                        Parser<PlatformCore$OWSoftSecurity3Status> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser<PlatformCore$OWSoftSecurity3Status> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static PlatformCore$OWSoftSecurity3Status defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
