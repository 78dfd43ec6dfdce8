package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

import nami.localmsgs.v1.Localmsgs;

public  final class PlatformCore$DeviceState extends
        GeneratedMessageLite<
                PlatformCore$DeviceState, 
                DeviceStateBuilder> implements 
        MessageLiteOrBuilder {
  private PlatformCore$DeviceState() {
    returnAddress_ = "";
  }

  /**
   * @return The default instance, for use by the builder.
   */
  static PlatformCore$DeviceState getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }

  public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
  private String returnAddress_;
  /**
   * @return The returnAddress.
   */
  public String getReturnAddress() {
    return returnAddress_;
  }
  /**
   * @return The bytes for returnAddress.
   */
  public com.google.protobuf.ByteString
      getReturnAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(returnAddress_);
  }
  /**
   * @param value The returnAddress to set.
   */
  private void setReturnAddress(
      String value) {
    value.getClass();
  
    returnAddress_ = value;
  }
  private void clearReturnAddress() {
    
    returnAddress_ = getDefaultInstance().getReturnAddress();
  }
  /**
   * @param value The bytes for returnAddress to set.
   */
  private void setReturnAddressBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    
    returnAddress_ = value.toStringUtf8();
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 2;
  private long deviceId_;
  /**
   * @return The deviceId.
   */
  public long getDeviceId() {
    return deviceId_;
  }
  /**
   * @param value The deviceId to set.
   */
  private void setDeviceId(long value) {
    
    deviceId_ = value;
  }
  private void clearDeviceId() {
    
    deviceId_ = 0L;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  /**
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * @param value The timestamp to set.
   */
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  private void clearTimestamp() {
    
    timestamp_ = 0L;
  }

  public static final int PAYLOAD_FIELD_NUMBER = 4;
  private Localmsgs.Message payload_;
  /**
   * @return Whether the payload field is set.
   */
  public boolean hasPayload() {
    return payload_ != null;
  }
  /**
   * @return The payload.
   */
  public Localmsgs.Message getPayload() {
    return payload_ == null ? Localmsgs.Message.getDefaultInstance() : payload_;
  }
  /**
   * @param value The payload to set.
   */
  private void setPayload(Localmsgs.Message value) {
    value.getClass();
  payload_ = value;
  }
  private void clearPayload() {
    payload_ = null;
  }
  /**
   * @param value The payload to merge.
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergePayload(Localmsgs.Message value) {
    value.getClass();
  if (payload_ != null &&
        payload_ != Localmsgs.Message.getDefaultInstance()) {
      payload_ =
        Localmsgs.Message.newBuilder(payload_).mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
  }

  public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;
  private long timestampNs_;
  /**
   * @return The timestampNs.
   */
  public long getTimestampNs() {
    return timestampNs_;
  }
  /**
   * @param value The timestampNs to set.
   */
  private void setTimestampNs(long value) {
    
    timestampNs_ = value;
  }
  private void clearTimestampNs() {
    
    timestampNs_ = 0L;
  }

  public static final int PLACE_ID_FIELD_NUMBER = 6;
  private long placeId_;
  /**
   * @return The placeId.
   */
  public long getPlaceId() {
    return placeId_;
  }
  /**
   * @param value The placeId to set.
   */
  private void setPlaceId(long value) {
    
    placeId_ = value;
  }
  private void clearPlaceId() {
    
    placeId_ = 0L;
  }

  public static PlatformCore$DeviceState parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$DeviceState parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$DeviceState parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$DeviceState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$DeviceState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$DeviceState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$DeviceState parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$DeviceState parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlatformCore$DeviceState parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$DeviceState parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlatformCore$DeviceState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$DeviceState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceStateBuilder newBuilder() {
    return (DeviceStateBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static DeviceStateBuilder newBuilder(PlatformCore$DeviceState prototype) {
    return (DeviceStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlatformCore$DeviceState();
      }
      case NEW_BUILDER: {
        return new DeviceStateBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "returnAddress_",
            "deviceId_",
            "timestamp_",
            "payload_",
            "timestampNs_",
            "placeId_",
          };
          String info =
              "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0003"
              + "\u0003\u0003\u0004\t\u0005\u0003\u0006\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PlatformCore$DeviceState> parser = PARSER;
        if (parser == null) {
          synchronized (PlatformCore$DeviceState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlatformCore$DeviceState>(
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


  private static final PlatformCore$DeviceState DEFAULT_INSTANCE;
  static {
    PlatformCore$DeviceState defaultInstance = new PlatformCore$DeviceState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PlatformCore$DeviceState.class, defaultInstance);
  }

  public static PlatformCore$DeviceState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PlatformCore$DeviceState> PARSER;

  public static com.google.protobuf.Parser<PlatformCore$DeviceState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
