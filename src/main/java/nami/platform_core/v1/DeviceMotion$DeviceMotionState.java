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

public final class DeviceMotion$DeviceMotionState extends GeneratedMessageLite<DeviceMotion$DeviceMotionState, DeviceMotionStateBuilder> implements MessageLiteOrBuilder {
    public static final int DELETED_FIELD_NUMBER = 9;
    public static final int DETECTION_FIELD_NUMBER = 6;
    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    private static final DeviceMotion$DeviceMotionState DEFAULT_INSTANCE;
    public static final int HEALTH_FIELD_NUMBER = 7;
    private static volatile Parser<DeviceMotion$DeviceMotionState> PARSER = null;
    public static final int PLACE_ID_FIELD_NUMBER = 2;
    public static final int ROOM_ID_FIELD_NUMBER = 4;
    public static final int TIMESTAMP_NS_FIELD_NUMBER = 1;
    public static final int UUID_FIELD_NUMBER = 8;
    public static final int ZONE_ID_FIELD_NUMBER = 3;
    private boolean deleted_;
    private boolean detection_;
    private long deviceId_;
    private int health_;
    private long placeId_;
    private long roomId_;
    private long timestampNs_;
    private String uuid_ = "";
    private long zoneId_;

    static {
        DEFAULT_INSTANCE = new DeviceMotion$DeviceMotionState();
        GeneratedMessageLite.registerDefaultInstance(DeviceMotion$DeviceMotionState.class, DEFAULT_INSTANCE);
    }

    private DeviceMotion$DeviceMotionState() {
    }

    static DeviceMotion$DeviceMotionState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearDeleted() {
        this.deleted_ = false;
    }

    private void clearDetection() {
        this.detection_ = false;
    }

    private void clearDeviceId() {
        this.deviceId_ = 0;
    }

    private void clearHealth() {
        this.health_ = 0;
    }

    private void clearPlaceId() {
        this.placeId_ = 0;
    }

    private void clearRoomId() {
        this.roomId_ = 0;
    }

    private void clearTimestampNs() {
        this.timestampNs_ = 0;
    }

    private void clearUuid() {
        this.uuid_ = getDefaultInstance().getUuid();
    }

    private void clearZoneId() {
        this.zoneId_ = 0;
    }

    public static DeviceMotion$DeviceMotionState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceMotionStateBuilder newBuilder() {
        return (DeviceMotionStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceMotion$DeviceMotionState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<DeviceMotion$DeviceMotionState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeleted(boolean value) {
        this.deleted_ = value;
    }

    private void setDetection(boolean value) {
        this.detection_ = value;
    }

    private void setDeviceId(long value) {
        this.deviceId_ = value;
    }

    private void setHealth(DeviceHealth value) {
        this.health_ = value.getNumber();
    }

    private void setHealthValue(int value) {
        this.health_ = value;
    }

    private void setPlaceId(long value) {
        this.placeId_ = value;
    }

    private void setRoomId(long value) {
        this.roomId_ = value;
    }

    private void setTimestampNs(long value) {
        this.timestampNs_ = value;
    }

    private void setUuid(String value) {
        value.getClass();
        this.uuid_ = value;
    }

    private void setUuidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uuid_ = value.toStringUtf8();
    }

    private void setZoneId(long value) {
        this.zoneId_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<DeviceMotion$DeviceMotionState> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceMotion$DeviceMotionState();
            case NEW_BUILDER:
                return new DeviceMotionStateBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"timestampNs_", "placeId_", "zoneId_", "roomId_", "deviceId_", "detection_", "health_", "uuid_", "deleted_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003\u0006\u0007\u0007\f\b\u0208\t\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceMotion$DeviceMotionState.class) {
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

    public boolean getDeleted() {
        return this.deleted_;
    }

    public boolean getDetection() {
        return this.detection_;
    }

    public long getDeviceId() {
        return this.deviceId_;
    }

    public DeviceHealth getHealth() {
        DeviceHealth result = DeviceHealth.forNumber(this.health_);
        return result == null ? DeviceHealth.UNRECOGNIZED : result;
    }

    public int getHealthValue() {
        return this.health_;
    }

    public long getPlaceId() {
        return this.placeId_;
    }

    public long getRoomId() {
        return this.roomId_;
    }

    public long getTimestampNs() {
        return this.timestampNs_;
    }

    public String getUuid() {
        return this.uuid_;
    }

    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
    }

    public long getZoneId() {
        return this.zoneId_;
    }

    public static DeviceMotionStateBuilder newBuilder(DeviceMotion$DeviceMotionState prototype) {
        return (DeviceMotionStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceMotion$DeviceMotionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceMotion$DeviceMotionState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
