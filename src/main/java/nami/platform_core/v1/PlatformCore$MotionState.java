package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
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

public final class PlatformCore$MotionState extends GeneratedMessageLite<PlatformCore$MotionState, MotionStateBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private static final PlatformCore$MotionState DEFAULT_INSTANCE;
    private static volatile Parser<PlatformCore$MotionState> PARSER = null;

    public static final int PLACE_ID_FIELD_NUMBER = 6;
    public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;

    private long deviceId_;

    private long placeId_;

    private String returnAddress_ = "";

    private Localmsgs.UnifiedMotionState state_;

    private long timestampNs_;

    private long timestamp_;

    private PlatformCore$MotionState() {
    }

    static PlatformCore$MotionState defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlatformCore$MotionState();
            case NEW_BUILDER:
                return new MotionStateBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"returnAddress_", "deviceId_", "timestamp_", "state_", "timestampNs_", "placeId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0003\u0003\u0003\u0004\t\u0005\u0003\u0006\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlatformCore$MotionState> parser = PARSER;
                if (parser == null) {
                    synchronized (PlatformCore$MotionState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public String getReturnAddress() {
        return this.returnAddress_;
    }

    public ByteString getReturnAddressBytes() {
        return ByteString.copyFromUtf8(this.returnAddress_);
    }

    private void setReturnAddress(String v) {
        v.getClass();
        this.returnAddress_ = v;
    }

    private void clearReturnAddress() {
        this.returnAddress_ = getDefaultInstance().getReturnAddress();
    }

    private void setReturnAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.returnAddress_ = value.toStringUtf8();
    }

    public long getDeviceId() {
        return this.deviceId_;
    }

    private void setDeviceId(long v) {
        this.deviceId_ = v;
    }

    private void clearDeviceId() {
        this.deviceId_ = 0L;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(long v) {
        this.timestamp_ = v;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0L;
    }

    public Localmsgs.UnifiedMotionState getState() {
        Localmsgs.UnifiedMotionState unifiedMotionState = this.state_;
        return unifiedMotionState == null ? Localmsgs.UnifiedMotionState.getDefaultInstance() : unifiedMotionState;
    }

    private void setState(Localmsgs.UnifiedMotionState v) {
        v.getClass();
        this.state_ = v;
    }

    private void clearState() {
        this.state_ = null;
    }

    public boolean hasState() {
        return this.state_ != null;
    }

    private void mergeState(Localmsgs.UnifiedMotionState value) {
        value.getClass();
        Localmsgs.UnifiedMotionState unifiedMotionState = this.state_;
        if (unifiedMotionState == null || unifiedMotionState == Localmsgs.UnifiedMotionState.getDefaultInstance()) {
            this.state_ = value;
        } else {
            this.state_ = Localmsgs.UnifiedMotionState.newBuilder(this.state_).mergeFrom(value).buildPartial();
        }
    }

    public long getTimestampNs() {
        return this.timestampNs_;
    }

    private void setTimestampNs(long v) {
        this.timestampNs_ = v;
    }

    private void clearTimestampNs() {
        this.timestampNs_ = 0L;
    }

    public long getPlaceId() {
        return this.placeId_;
    }

    private void setPlaceId(long v) {
        this.placeId_ = v;
    }

    private void clearPlaceId() {
        this.placeId_ = 0L;
    }

    public static PlatformCore$MotionState parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$MotionState parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$MotionState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$MotionState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$MotionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$MotionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$MotionState parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static PlatformCore$MotionState parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static PlatformCore$MotionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlatformCore$MotionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlatformCore$MotionState parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static PlatformCore$MotionState parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static MotionStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MotionStateBuilder newBuilder(PlatformCore$MotionState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        PlatformCore$MotionState defaultInstance = new PlatformCore$MotionState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PlatformCore$MotionState.class, defaultInstance);
    }

    public static PlatformCore$MotionState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlatformCore$MotionState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
