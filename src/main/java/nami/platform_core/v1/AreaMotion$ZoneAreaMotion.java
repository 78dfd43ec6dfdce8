package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Represents a motion event for a specific sensing area.
 */
public final class AreaMotion$ZoneAreaMotion
    extends GeneratedMessageLite<AreaMotion$ZoneAreaMotion, ZoneAreaMotionBuilder>
    implements MessageLiteOrBuilder {
  private AreaMotion$ZoneAreaMotion() {
    uuid_ = "";
  }

  static AreaMotion$ZoneAreaMotion defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final int TIMESTAMP_NS_FIELD_NUMBER = 1;
  private long timestampNs_;
  /**
   * <code>uint64 timestamp_ns = 1;</code>
   * @return The timestampNs.
   */
  public long getTimestampNs() {
    return timestampNs_;
  }
  /**
   * <code>uint64 timestamp_ns = 1;</code>
   * @param value The timestampNs to set.
   */
  private void setTimestampNs(long value) {
    
    timestampNs_ = value;
  }
  /**
   * <code>uint64 timestamp_ns = 1;</code>
   */
  private void clearTimestampNs() {
    
      timestampNs_ = 0L;
  }

  public static final int PLACE_ID_FIELD_NUMBER = 2;
  private long placeId_;
  /**
   * <code>uint64 place_id = 2;</code>
   * @return The placeId.
   */
  public long getPlaceId() {
    return placeId_;
  }
  /**
   * <code>uint64 place_id = 2;</code>
   * @param value The placeId to set.
   */
  private void setPlaceId(long value) {
    
    placeId_ = value;
  }
  /**
   * <code>uint64 place_id = 2;</code>
   */
  private void clearPlaceId() {
    
      placeId_ = 0L;
  }

  public static final int ZONE_ID_FIELD_NUMBER = 3;
  private long zoneId_;
  /**
   * <code>uint64 zone_id = 3;</code>
   * @return The zoneId.
   */
  public long getZoneId() {
    return zoneId_;
  }
  /**
   * <code>uint64 zone_id = 3;</code>
   * @param value The zoneId to set.
   */
  private void setZoneId(long value) {
    
    zoneId_ = value;
  }
  /**
   * <code>uint64 zone_id = 3;</code>
   */
  private void clearZoneId() {
    
      zoneId_ = 0L;
  }

  public static final int DETECTION_FIELD_NUMBER = 4;
  private boolean detection_;
  /**
   * <code>bool detection = 4;</code>
   * @return The detection.
   */
  public boolean getDetection() {
    return detection_;
  }
  /**
   * <code>bool detection = 4;</code>
   * @param value The detection to set.
   */
  private void setDetection(boolean value) {
    
    detection_ = value;
  }
  /**
   * <code>bool detection = 4;</code>
   */
  private void clearDetection() {
    
      detection_ = false;
  }

  public static final int HEALTH_FIELD_NUMBER = 5;
  private int health_;
  /**
   * <code>SensingMeshHealth health = 5;</code>
   * @return The enum numeric value on the wire for health.
   */
  public int getHealthValue() {
    return health_;
  }
  /**
   * <code>SensingMeshHealth health = 5;</code>
   * @param value The enum numeric value on the wire for health to set.
   */
  private void setHealthValue(int value) {
      health_ = value;
  }
  /**
   * <code>SensingMeshHealth health = 5;</code>
   * @return The health.
   */
  public nami.platform_core.v1.SensingMeshHealth getHealth() {
    nami.platform_core.v1.SensingMeshHealth result;
    switch (health_) {
      case 0:
        result = nami.platform_core.v1.SensingMeshHealth.SENSING_MESH_HEALTH_UNSPECIFIED;
        break;
      case 1:
        result = nami.platform_core.v1.SensingMeshHealth.SENSING_MESH_HEALTH_UNKNOWN;
        break;
      case 2:
        result = nami.platform_core.v1.SensingMeshHealth.SENSING_MESH_HEALTH_HEALTHY;
        break;
      case 3:
        result = nami.platform_core.v1.SensingMeshHealth.SENSING_MESH_HEALTH_DEGRADED;
        break;
      case 4:
        result = nami.platform_core.v1.SensingMeshHealth.SENSING_MESH_HEALTH_UNHEALTHY;
        break;
      default:
        result = null;
        break;
    }
    return result == null ? nami.platform_core.v1.SensingMeshHealth.UNRECOGNIZED : result;
  }
  /**
   * <code>SensingMeshHealth health = 5;</code>
   * @param value The enum to set for health.
   */
  private void setHealth(nami.platform_core.v1.SensingMeshHealth value) {
    health_ = value.getNumber();
    
  }
  /**
   * <code>SensingMeshHealth health = 5;</code>
   */
  private void clearHealth() {
    
      health_ = 0;
  }

  public static final int UUID_FIELD_NUMBER = 6;
  private java.lang.String uuid_;
  /**
   * <code>string uuid = 6;</code>
   * @return The uuid.
   */
  public java.lang.String getUuid() {
    return uuid_;
  }
  /**
   * <code>string uuid = 6;</code>
   * @return The bytes for uuid.
   */
  public com.google.protobuf.ByteString
      getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <code>string uuid = 6;</code>
   * @param value The uuid to set.
   */
  private void setUuid(
      java.lang.String value) {
    value.getClass();
  
    uuid_ = value;
  }
  /**
   * <code>string uuid = 6;</code>
   */
  private void clearUuid() {
    
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <code>string uuid = 6;</code>
   * @param value The bytes for uuid to set.
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
    
  }

  public static AreaMotion$ZoneAreaMotion parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AreaMotion$ZoneAreaMotion parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AreaMotion$ZoneAreaMotion parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AreaMotion$ZoneAreaMotion parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ZoneAreaMotionBuilder newBuilder() {
    return (ZoneAreaMotionBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ZoneAreaMotionBuilder newBuilder(AreaMotion$ZoneAreaMotion prototype) {
    return (ZoneAreaMotionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AreaMotion$ZoneAreaMotion();
      }
      case NEW_BUILDER: {
        return new ZoneAreaMotionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "timestampNs_",
            "placeId_",
            "zoneId_",
            "detection_",
            "health_",
            "uuid_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002" +
              "\u0003\u0003\u0003\u0004\u0007\u0005\f\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AreaMotion$ZoneAreaMotion> parser = PARSER;
        if (parser == null) {
          synchronized (AreaMotion$ZoneAreaMotion.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AreaMotion$ZoneAreaMotion>(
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


  private static final AreaMotion$ZoneAreaMotion DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AreaMotion$ZoneAreaMotion();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AreaMotion$ZoneAreaMotion.class, DEFAULT_INSTANCE);
  }

  public static AreaMotion$ZoneAreaMotion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AreaMotion$ZoneAreaMotion> PARSER;

  public static com.google.protobuf.Parser<AreaMotion$ZoneAreaMotion> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
