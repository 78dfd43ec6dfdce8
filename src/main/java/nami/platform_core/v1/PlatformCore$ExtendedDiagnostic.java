package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

import nami.localmsgs.v1.Diagnostics;

public  final class PlatformCore$ExtendedDiagnostic extends
        GeneratedMessageLite<
                PlatformCore$ExtendedDiagnostic, 
                ExtendedDiagnosticBuilder> implements 
        MessageLiteOrBuilder {
  private PlatformCore$ExtendedDiagnostic() {
    returnAddress_ = "";
  }

  /**
   * @return The default instance, for use by the builder.
   */
  static PlatformCore$ExtendedDiagnostic getDefaultInstanceInternal() {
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

  public static final int INFO_FIELD_NUMBER = 3;
  private Diagnostics.ExtendedDiagnostic info_;
  /**
   * @return Whether the info field is set.
   */
  public boolean hasInfo() {
    return info_ != null;
  }
  /**
   * @return The info.
   */
  public Diagnostics.ExtendedDiagnostic getInfo() {
    return info_ == null ? Diagnostics.ExtendedDiagnostic.getDefaultInstance() : info_;
  }
  /**
   * @param value The info to set.
   */
  private void setInfo(Diagnostics.ExtendedDiagnostic value) {
    value.getClass();
  info_ = value;
  }
  private void clearInfo() {
    info_ = null;
  }
  /**
   * @param value The info to merge.
   */
  @SuppressWarnings({"ReferenceEquality"})
  private void mergeInfo(Diagnostics.ExtendedDiagnostic value) {
    value.getClass();
  if (info_ != null &&
        info_ != Diagnostics.ExtendedDiagnostic.getDefaultInstance()) {
      info_ =
        Diagnostics.ExtendedDiagnostic.newBuilder(info_).mergeFrom(value).buildPartial();
    } else {
      info_ = value;
    }
  }

  public static final int TIMESTAMP_NS_FIELD_NUMBER = 4;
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

  public static final int PLACE_ID_FIELD_NUMBER = 5;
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

  public static PlatformCore$ExtendedDiagnostic parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlatformCore$ExtendedDiagnostic parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$ExtendedDiagnostic parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlatformCore$ExtendedDiagnostic parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ExtendedDiagnosticBuilder newBuilder() {
    return (ExtendedDiagnosticBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ExtendedDiagnosticBuilder newBuilder(PlatformCore$ExtendedDiagnostic prototype) {
    return (ExtendedDiagnosticBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlatformCore$ExtendedDiagnostic();
      }
      case NEW_BUILDER: {
        return new ExtendedDiagnosticBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "returnAddress_",
            "deviceId_",
            "info_",
            "timestampNs_",
            "placeId_",
          };
          String info =
              "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0003"
              + "\u0003\t\u0004\u0003\u0005\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PlatformCore$ExtendedDiagnostic> parser = PARSER;
        if (parser == null) {
          synchronized (PlatformCore$ExtendedDiagnostic.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlatformCore$ExtendedDiagnostic>(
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


  private static final PlatformCore$ExtendedDiagnostic DEFAULT_INSTANCE;
  static {
    PlatformCore$ExtendedDiagnostic defaultInstance = new PlatformCore$ExtendedDiagnostic();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PlatformCore$ExtendedDiagnostic.class, defaultInstance);
  }

  public static PlatformCore$ExtendedDiagnostic getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PlatformCore$ExtendedDiagnostic> PARSER;

  public static com.google.protobuf.Parser<PlatformCore$ExtendedDiagnostic> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
