package nami.platform_core.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class ZoneOccupancyStateOuterClass$ZoneOccupancyState extends
        GeneratedMessageLite<ZoneOccupancyStateOuterClass$ZoneOccupancyState, ZoneOccupancyStateBuilder> implements
        MessageLiteOrBuilder {
    private ZoneOccupancyStateOuterClass$ZoneOccupancyState() {
        this.uuid_ = "";
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    private void setTimestamp(long value) {
        timestamp_ = value;
    }

    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static final int PLACE_ID_FIELD_NUMBER = 2;
    private long placeId_;

    public long getPlaceId() {
        return placeId_;
    }

    private void setPlaceId(long value) {
        placeId_ = value;
    }

    private void clearPlaceId() {

        placeId_ = 0L;
    }

    public static final int ZONE_ID_FIELD_NUMBER = 3;
    private long zoneId_;

    public long getZoneId() {
        return zoneId_;
    }

    private void setZoneId(long value) {
        zoneId_ = value;
    }

    private void clearZoneId() {

        zoneId_ = 0L;
    }

    public static final int OCCUPANCY_FIELD_NUMBER = 4;
    private boolean occupancy_;

    public boolean getOccupancy() {
        return occupancy_;
    }

    private void setOccupancy(boolean value) {
        occupancy_ = value;
    }

    private void clearOccupancy() {

        occupancy_ = false;
    }

    public static final int UUID_FIELD_NUMBER = 5;
    private String uuid_;

    public String getUuid() {
        return uuid_;
    }

    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(uuid_);
    }

    private void setUuid(String value) {
        java.lang.Class<?> valueClass = value.getClass();
        uuid_ = value;
    }

    private void clearUuid() {

        uuid_ = getDefaultInstance().getUuid();
    }

    private void setUuidBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        uuid_ = value.toStringUtf8();
    }

    public static final int CLOUD_HEALTH_FIELD_NUMBER = 6;
    private int cloudHealth_;

    public int getCloudHealthValue() {
        return cloudHealth_;
    }

    public CloudHealth getCloudHealth() {
        CloudHealth result;
        switch (cloudHealth_) {
            case 0:
                result = CloudHealth.CLOUD_HEALTH_UNSPECIFIED;
                break;
            case 1:
                result = CloudHealth.CLOUD_HEALTH_UNKNOWN;
                break;
            case 2:
                result = CloudHealth.CLOUD_HEALTH_HEALTHY;
                break;
            case 3:
                result = CloudHealth.CLOUD_HEALTH_DEGRADED;
                break;
            case 4:
                result = CloudHealth.CLOUD_HEALTH_UNHEALTHY;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? CloudHealth.UNRECOGNIZED : result;
    }

    private void setCloudHealthValue(int value) {
        cloudHealth_ = value;
    }

    private void setCloudHealth(CloudHealth value) {
        cloudHealth_ = value.getNumber();

    }

    private void clearCloudHealth() {

        cloudHealth_ = 0;
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseDelimitedFrom(java.io.InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ZoneOccupancyStateBuilder newBuilder() {
        return (ZoneOccupancyStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ZoneOccupancyStateBuilder newBuilder(ZoneOccupancyStateOuterClass$ZoneOccupancyState prototype) {
        return (ZoneOccupancyStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "fallthrough"
    })
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ZoneOccupancyStateOuterClass$ZoneOccupancyState();
            }
            case NEW_BUILDER: {
                return new ZoneOccupancyStateBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "timestamp_",
                        "placeId_",
                        "zoneId_",
                        "occupancy_",
                        "uuid_",
                        "cloudHealth_",
                };
                String info = "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0003\u0002\u0003\u0003" +
                        "\u0003\u0004\u0007\u0005\u0208\u0006\f";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ZoneOccupancyStateOuterClass$ZoneOccupancyState> parser = PARSER;
                if (parser == null) {
                    synchronized (ZoneOccupancyStateOuterClass$ZoneOccupancyState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ZoneOccupancyStateOuterClass$ZoneOccupancyState DEFAULT_INSTANCE;
    static {
        ZoneOccupancyStateOuterClass$ZoneOccupancyState defaultInstance = new ZoneOccupancyStateOuterClass$ZoneOccupancyState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ZoneOccupancyStateOuterClass$ZoneOccupancyState.class, defaultInstance);
    }

    // Default instance handed to the builder's constructor.
    static ZoneOccupancyStateOuterClass$ZoneOccupancyState defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ZoneOccupancyStateOuterClass$ZoneOccupancyState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ZoneOccupancyStateOuterClass$ZoneOccupancyState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<ZoneOccupancyStateOuterClass$ZoneOccupancyState> PARSER;

}
