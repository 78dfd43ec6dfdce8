package nami.platform_core.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code nami.platform_core.v1.ThreadNetworkDiagnosticInfo}
 */
public final class PlatformCore$ThreadNetworkDiagnosticInfo extends
    com.google.protobuf.GeneratedMessageLite<
        PlatformCore$ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfoBuilder> implements
        MessageLiteOrBuilder {
  private PlatformCore$ThreadNetworkDiagnosticInfo() {
    returnAddress_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlatformCore$ThreadNetworkDiagnosticInfo();
      }
      case NEW_BUILDER: {
        return new ThreadNetworkDiagnosticInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "returnAddress_",
            "deviceId_",
            "timestamp_",
            "info_",
            "timestampNs_",
            "placeId_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0003" +
              "\u0003\u0003\u0004\t\u0005\u0003\u0006\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PlatformCore$ThreadNetworkDiagnosticInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PlatformCore$ThreadNetworkDiagnosticInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlatformCore$ThreadNetworkDiagnosticInfo>(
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


  public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
  private java.lang.String returnAddress_;
  /**
   * <code>string return_address = 1;</code>
   * @return The returnAddress.
   */
  public java.lang.String getReturnAddress() {
    return returnAddress_;
  }
  /**
   * <code>string return_address = 1;</code>
   * @return The bytes for returnAddress.
   */
  public com.google.protobuf.ByteString
      getReturnAddressBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(returnAddress_);
  }
  /**
   * <code>string return_address = 1;</code>
   * @param value The returnAddress to set.
   */
  private void setReturnAddress(
      java.lang.String value) {
    value.getClass();
  
    returnAddress_ = value;
  }
  /**
   * <code>string return_address = 1;</code>
   */
  private void clearReturnAddress() {
    returnAddress_ = getDefaultInstance().getReturnAddress();
  }
  /**
   * <code>string return_address = 1;</code>
   * @param value The bytes for returnAddress to set.
   */
  private void setReturnAddressBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    returnAddress_ = value.toStringUtf8();
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 2;
  private long deviceId_;
  /**
   * <code>uint64 device_id = 2;</code>
   * @return The deviceId.
   */
  public long getDeviceId() {
    return deviceId_;
  }
  /**
   * <code>uint64 device_id = 2;</code>
   * @param value The deviceId to set.
   */
  private void setDeviceId(long value) {
    
    deviceId_ = value;
  }
  /**
   * <code>uint64 device_id = 2;</code>
   */
  private void clearDeviceId() {

    deviceId_ = 0L;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private long timestamp_;
  /**
   * <code>uint64 timestamp = 3;</code>
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * <code>uint64 timestamp = 3;</code>
   * @param value The timestamp to set.
   */
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  /**
   * <code>uint64 timestamp = 3;</code>
   */
  private void clearTimestamp() {

    timestamp_ = 0L;
  }

  public static final int INFO_FIELD_NUMBER = 4;
  private nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo info_;
  /**
   * <code>.nami.localmsgs.ThreadNetworkDiagnosticInfo info = 4;</code>
   * @return Whether the info field is set.
   */
  public boolean hasInfo() {
    return info_ != null;
  }
  /**
   * <code>.nami.localmsgs.ThreadNetworkDiagnosticInfo info = 4;</code>
   * @return The info.
   */
  public nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo getInfo() {
    return info_ == null ? nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.getDefaultInstance() : info_;
  }
  /**
   * <code>.nami.localmsgs.ThreadNetworkDiagnosticInfo info = 4;</code>
   * @param value The info to set.
   */
  private void setInfo(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo value) {
    value.getClass();
  info_ = value;
    
    }
  /**
   * <code>.nami.localmsgs.ThreadNetworkDiagnosticInfo info = 4;</code>
   */
  private void clearInfo() {  info_ = null;
    
  }
  /**
   * <code>.nami.localmsgs.ThreadNetworkDiagnosticInfo info = 4;</code>
   */
  private void mergeInfo(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo value) {
    value.getClass();
  if (info_ != null &&
        info_ != nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.getDefaultInstance()) {
      info_ =
        nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.newBuilder(info_).mergeFrom(value).buildPartial();
    } else {
      info_ = value;
    }
    
  }

  public static final int TIMESTAMP_NS_FIELD_NUMBER = 5;
  private long timestampNs_;
  /**
   * <code>uint64 timestamp_ns = 5;</code>
   * @return The timestampNs.
   */
  public long getTimestampNs() {
    return timestampNs_;
  }
  /**
   * <code>uint64 timestamp_ns = 5;</code>
   * @param value The timestampNs to set.
   */
  private void setTimestampNs(long value) {
    
    timestampNs_ = value;
  }
  /**
   * <code>uint64 timestamp_ns = 5;</code>
   */
  private void clearTimestampNs() {

    timestampNs_ = 0L;
  }

  public static final int PLACE_ID_FIELD_NUMBER = 6;
  private long placeId_;
  /**
   * <code>uint64 place_id = 6;</code>
   * @return The placeId.
   */
  public long getPlaceId() {
    return placeId_;
  }
  /**
   * <code>uint64 place_id = 6;</code>
   * @param value The placeId to set.
   */
  private void setPlaceId(long value) {
    
    placeId_ = value;
  }
  /**
   * <code>uint64 place_id = 6;</code>
   */
  private void clearPlaceId() {

    placeId_ = 0L;
  }

  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ThreadNetworkDiagnosticInfoBuilder newBuilder() {
    return (ThreadNetworkDiagnosticInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ThreadNetworkDiagnosticInfoBuilder newBuilder(nami.platform_core.v1.PlatformCore$ThreadNetworkDiagnosticInfo prototype) {
    return (ThreadNetworkDiagnosticInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private static final PlatformCore$ThreadNetworkDiagnosticInfo DEFAULT_INSTANCE = new PlatformCore$ThreadNetworkDiagnosticInfo();

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PlatformCore$ThreadNetworkDiagnosticInfo.class, DEFAULT_INSTANCE);
  }
  static PlatformCore$ThreadNetworkDiagnosticInfo defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static PlatformCore$ThreadNetworkDiagnosticInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PlatformCore$ThreadNetworkDiagnosticInfo> PARSER;

  public static com.google.protobuf.Parser<PlatformCore$ThreadNetworkDiagnosticInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
