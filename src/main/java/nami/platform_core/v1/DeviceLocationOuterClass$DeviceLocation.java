package nami.platform_core.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceLocationOuterClass$DeviceLocation extends GeneratedMessageLite<DeviceLocationOuterClass$DeviceLocation, DeviceLocationBuilder> implements MessageLiteOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 4;
    private static final DeviceLocationOuterClass$DeviceLocation DEFAULT_INSTANCE;
    private static volatile Parser<DeviceLocationOuterClass$DeviceLocation> PARSER = null;
    public static final int PLACE_ID_FIELD_NUMBER = 1;
    public static final int ROOM_ID_FIELD_NUMBER = 3;
    public static final int ZONE_ID_FIELD_NUMBER = 2;
    private long deviceId_;
    private long placeId_;
    private long roomId_;
    private long zoneId_;

    private DeviceLocationOuterClass$DeviceLocation() {
    }

    private void clearDeviceId() {
        this.deviceId_ = 0L;
    }

    private void clearPlaceId() {
        this.placeId_ = 0L;
    }

    private void clearRoomId() {
        this.roomId_ = 0L;
    }

    private void clearZoneId() {
        this.zoneId_ = 0L;
    }

    public static DeviceLocationOuterClass$DeviceLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceLocationBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceLocationOuterClass$DeviceLocation parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<DeviceLocationOuterClass$DeviceLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceId(long value) {
        this.deviceId_ = value;
    }

    private void setPlaceId(long value) {
        this.placeId_ = value;
    }

    private void setRoomId(long value) {
        this.roomId_ = value;
    }

    private void setZoneId(long value) {
        this.zoneId_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceLocationOuterClass$DeviceLocation();
            case NEW_BUILDER:
                return new DeviceLocationBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003", new Object[]{"placeId_", "zoneId_", "roomId_", "deviceId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                Parser<DeviceLocationOuterClass$DeviceLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceLocationOuterClass$DeviceLocation.class) {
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

    public long getDeviceId() {
        return this.deviceId_;
    }

    public long getPlaceId() {
        return this.placeId_;
    }

    public long getRoomId() {
        return this.roomId_;
    }

    public long getZoneId() {
        return this.zoneId_;
    }

    static DeviceLocationOuterClass$DeviceLocation defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceLocationBuilder newBuilder(DeviceLocationOuterClass$DeviceLocation location) {
        return DEFAULT_INSTANCE.createBuilder(location);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    static {
        DeviceLocationOuterClass$DeviceLocation instance = new DeviceLocationOuterClass$DeviceLocation();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceLocationOuterClass$DeviceLocation.class, instance);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(ByteString source, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(CodedInputStream source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(CodedInputStream source, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceLocationOuterClass$DeviceLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
