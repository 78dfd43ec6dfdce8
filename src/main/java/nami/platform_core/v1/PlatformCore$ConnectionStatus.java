package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlatformCore$ConnectionStatus extends GeneratedMessageLite<PlatformCore$ConnectionStatus, ConnectionStatusBuilder> implements MessageLiteOrBuilder {
  public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
  private String returnAddress_ = "";
  public static final int DEVICE_ID_FIELD_NUMBER = 2;
  private long deviceId_;
  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  public static final int STATUS_FIELD_NUMBER = 4;
  private int status_;
  public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;
  private long timestampNs_;
  public static final int PLACE_ID_FIELD_NUMBER = 6;
  private long placeId_;
  private static final PlatformCore$ConnectionStatus DEFAULT_INSTANCE;
  private static volatile Parser<PlatformCore$ConnectionStatus> PARSER;

  private PlatformCore$ConnectionStatus() {
  }

  public String getReturnAddress() {
    return returnAddress_;
  }

  public ByteString getReturnAddressBytes() {
    return ByteString.copyFromUtf8(returnAddress_);
  }

  private void setReturnAddress(String returnAddress) {
    returnAddress.getClass();
    returnAddress_ = returnAddress;
  }

  private void clearReturnAddress() {
    returnAddress_ = getDefaultInstance().getReturnAddress();
  }

  private void setReturnAddressBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    returnAddress_ = value.toStringUtf8();
  }

  public long getDeviceId() {
    return deviceId_;
  }

  private void setDeviceId(long value) {
    deviceId_ = value;
  }

  private void clearDeviceId() {
    deviceId_ = 0L;
  }

  public long getTimestamp() {
    return timestamp_;
  }

  private void setTimestamp(long value) {
    timestamp_ = value;
  }

  private void clearTimestamp() {
    timestamp_ = 0L;
  }

  public int getStatusValue() {
    return status_;
  }

  public DeviceConnectionStatus getStatus() {
    DeviceConnectionStatus result;
    switch (status_) {
      case 0:
        result = DeviceConnectionStatus.DEVICE_CONNECTION_STATUS_UNSPECIFIED;
        break;
      case 1:
        result = DeviceConnectionStatus.DEVICE_CONNECTION_STATUS_CONNECTED;
        break;
      case 2:
        result = DeviceConnectionStatus.DEVICE_CONNECTION_STATUS_DISCONNECTED;
        break;
      default:
        result = null;
        break;
    }
    // Unknown numbers map to UNRECOGNIZED.
    return result == null ? DeviceConnectionStatus.UNRECOGNIZED : result;
  }

  private void setStatusValue(int value) {
    status_ = value;
  }

  private void setStatus(DeviceConnectionStatus value) {
    status_ = value.getNumber();
  }

  private void clearStatus() {
    status_ = 0;
  }

  public long getTimestampNs() {
    return timestampNs_;
  }

  private void setTimestampNs(long value) {
    timestampNs_ = value;
  }

  private void clearTimestampNs() {
    timestampNs_ = 0L;
  }

  public long getPlaceId() {
    return placeId_;
  }

  private void setPlaceId(long value) {
    placeId_ = value;
  }

  private void clearPlaceId() {
    placeId_ = 0L;
  }

  public static PlatformCore$ConnectionStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PlatformCore$ConnectionStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PlatformCore$ConnectionStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PlatformCore$ConnectionStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PlatformCore$ConnectionStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PlatformCore$ConnectionStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PlatformCore$ConnectionStatus parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PlatformCore$ConnectionStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PlatformCore$ConnectionStatus parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PlatformCore$ConnectionStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ConnectionStatusBuilder newBuilder() {
    return (ConnectionStatusBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static ConnectionStatusBuilder newBuilder(PlatformCore$ConnectionStatus prototype) {
    return (ConnectionStatusBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static PlatformCore$ConnectionStatus parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PlatformCore$ConnectionStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<PlatformCore$ConnectionStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static PlatformCore$ConnectionStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static PlatformCore$ConnectionStatus defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
      case NEW_MUTABLE_INSTANCE:
        return new PlatformCore$ConnectionStatus();
      case NEW_BUILDER:
        return new ConnectionStatusBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"returnAddress_", "deviceId_", "timestamp_", "status_", "timestampNs_", "placeId_"};
        String info = "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0003\u0003\u0003\u0004\f\u0005\u0003\u0006\u0003";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<PlatformCore$ConnectionStatus> parser = PARSER;
        if (parser == null) {
          synchronized(PlatformCore$ConnectionStatus.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new PlatformCore$ConnectionStatus();
    GeneratedMessageLite.registerDefaultInstance(PlatformCore$ConnectionStatus.class, DEFAULT_INSTANCE);
  }
}
