package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import nami.localmsgs.v1.Localmsgs;

public final class PlatformCore$OWOccupancyStatus extends
        GeneratedMessageLite<PlatformCore$OWOccupancyStatus, OWOccupancyStatusBuilder> implements
        MessageLiteOrBuilder {
    private PlatformCore$OWOccupancyStatus() {
    }
    public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
    private String returnAddress_ = "";
    public String getReturnAddress() {
        return returnAddress_;
    }
    public com.google.protobuf.ByteString getReturnAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(returnAddress_);
    }
    private void setReturnAddress(
        String value) {
        value.getClass();
        returnAddress_ = value;
    }
    private void clearReturnAddress() {

        returnAddress_ = getDefaultInstance().getReturnAddress();
    }
    private void setReturnAddressBytes(
        com.google.protobuf.ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        returnAddress_ = value.toStringUtf8();
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private long deviceId_;
    public long getDeviceId() {
        return deviceId_;
    }
    private void setDeviceId(long value) {

        deviceId_ = value;
    }
    private void clearDeviceId() {

        deviceId_ = 0L;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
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

    public static final int STATUS_FIELD_NUMBER = 4;
    private Localmsgs.OWOccupancyStatus status_;
    public boolean hasStatus() {
        return status_ != null;
    }
    public Localmsgs.OWOccupancyStatus getStatus() {
        return status_ == null ? Localmsgs.OWOccupancyStatus.getDefaultInstance() : status_;
    }
    private void setStatus(Localmsgs.OWOccupancyStatus value) {
        value.getClass();
        status_ = value;
    }
    private void clearStatus() {
        status_ = null;
    }
    /**
     * Merges the given status into the current one, or takes it as is when none is set.
     */
    private void mergeStatus(Localmsgs.OWOccupancyStatus value) {
        value.getClass();
        if (status_ != null && status_ != Localmsgs.OWOccupancyStatus.getDefaultInstance()) {
            status_ = Localmsgs.OWOccupancyStatus.newBuilder(status_).mergeFrom(value).buildPartial();
        } else {
            status_ = value;
        }
    }

    public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;
    private long timestampNs_;
    public long getTimestampNs() {
        return timestampNs_;
    }
    private void setTimestampNs(long value) {

        timestampNs_ = value;
    }
    private void clearTimestampNs() {

        timestampNs_ = 0L;
    }

    public static final int PLACE_ID_FIELD_NUMBER = 6;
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

    public static PlatformCore$OWOccupancyStatus parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlatformCore$OWOccupancyStatus parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformCore$OWOccupancyStatus parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PlatformCore$OWOccupancyStatus parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OWOccupancyStatusBuilder newBuilder() {
        return (OWOccupancyStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static OWOccupancyStatusBuilder newBuilder(PlatformCore$OWOccupancyStatus prototype) {
        return (OWOccupancyStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Dispatches the runtime's requests for instances, builders, schema info and the parser.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PlatformCore$OWOccupancyStatus();
            }
            case NEW_BUILDER: {
                return new OWOccupancyStatusBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "returnAddress_",
                        "deviceId_",
                        "timestamp_",
                        "status_",
                        "timestampNs_",
                        "placeId_",
                };
                String info =
                        "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0003\u0003\u0003\u0004\t\u0005\u0003\u0006\u0003";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PlatformCore$OWOccupancyStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (PlatformCore$OWOccupancyStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<PlatformCore$OWOccupancyStatus>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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


    private static final PlatformCore$OWOccupancyStatus DEFAULT_INSTANCE;
    static {
        PlatformCore$OWOccupancyStatus defaultInstance = new PlatformCore$OWOccupancyStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PlatformCore$OWOccupancyStatus.class, defaultInstance);
    }

    static PlatformCore$OWOccupancyStatus defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlatformCore$OWOccupancyStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PlatformCore$OWOccupancyStatus> PARSER;

    public static Parser<PlatformCore$OWOccupancyStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
