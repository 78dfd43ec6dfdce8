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

import nami.localmsgs.v1.Diagnostics;

public final class PlatformCore$OfflineDiagnostic extends GeneratedMessageLite<PlatformCore$OfflineDiagnostic, OfflineDiagnosticBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private static final PlatformCore$OfflineDiagnostic DEFAULT_INSTANCE;
    public static final int INFO_FIELD_NUMBER = 3;
    private static volatile Parser<PlatformCore$OfflineDiagnostic> PARSER = null;
    public static final int PLACE_ID_FIELD_NUMBER = 5;
    public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_NS_FIELD_NUMBER = 4;
    private long deviceId_;
    private Diagnostics.OfflineDiagnostic info_;
    private long placeId_;
    private String returnAddress_ = "";
    private long timestampNs_;

    private PlatformCore$OfflineDiagnostic() {
    }

    static {
        PlatformCore$OfflineDiagnostic platformCore$OfflineDiagnostic = new PlatformCore$OfflineDiagnostic();
        DEFAULT_INSTANCE = platformCore$OfflineDiagnostic;
        GeneratedMessageLite.registerDefaultInstance(PlatformCore$OfflineDiagnostic.class, platformCore$OfflineDiagnostic);
    }

    public static PlatformCore$OfflineDiagnostic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getReturnAddress() {
        return this.returnAddress_;
    }

    public ByteString getReturnAddressBytes() {
        return ByteString.copyFromUtf8(this.returnAddress_);
    }

    private void setReturnAddress(String value) {
        value.getClass();
        this.returnAddress_ = value;
    }

    private void clearReturnAddress() {
        this.returnAddress_ = getDefaultInstance().getReturnAddress();
    }

    private void setReturnAddressBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.returnAddress_ = value.toStringUtf8();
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

    public boolean hasInfo() {
        return this.info_ != null;
    }

    public Diagnostics.OfflineDiagnostic getInfo() {
        Diagnostics.OfflineDiagnostic offlineDiagnostic = this.info_;
        return offlineDiagnostic == null ? Diagnostics.OfflineDiagnostic.getDefaultInstance() : offlineDiagnostic;
    }

    private void setInfo(Diagnostics.OfflineDiagnostic value) {
        value.getClass();
        this.info_ = value;
    }

    private void mergeInfo(Diagnostics.OfflineDiagnostic value) {
        value.getClass();
        Diagnostics.OfflineDiagnostic offlineDiagnostic = this.info_;
        if (offlineDiagnostic == null || offlineDiagnostic == Diagnostics.OfflineDiagnostic.getDefaultInstance()) {
            this.info_ = value;
        } else {
            this.info_ = Diagnostics.OfflineDiagnostic.newBuilder(this.info_).mergeFrom(value).buildPartial();
        }
    }

    private void clearInfo() {
        this.info_ = null;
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

    public static PlatformCore$OfflineDiagnostic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OfflineDiagnosticBuilder newBuilder() {
        return (OfflineDiagnosticBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OfflineDiagnosticBuilder newBuilder(PlatformCore$OfflineDiagnostic prototype) {
        return (OfflineDiagnosticBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PlatformCore$OfflineDiagnostic parseDelimitedFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OfflineDiagnostic parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$OfflineDiagnostic parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PlatformCore$OfflineDiagnostic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlatformCore$OfflineDiagnostic();
            case NEW_BUILDER:
                return new OfflineDiagnosticBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\t\u0004\u0003\u0005\u0003", new Object[]{"returnAddress_", "deviceId_", "info_", "timestampNs_", "placeId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlatformCore$OfflineDiagnostic> parser = PARSER;
                if (parser == null) {
                    synchronized (PlatformCore$OfflineDiagnostic.class) {
                        Parser<PlatformCore$OfflineDiagnostic> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            Parser<PlatformCore$OfflineDiagnostic> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static PlatformCore$OfflineDiagnostic defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
