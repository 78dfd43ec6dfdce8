package nami.shaka.v1;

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

import nami.platform_core.v1.DeviceHealth;

public final class DeviceMotionState$AggregatedDeviceMotionState extends GeneratedMessageLite<DeviceMotionState$AggregatedDeviceMotionState, DeviceMotionState$AggregatedDeviceMotionState$Builder> implements MessageLiteOrBuilder {
   public static final int DETECTION_FIELD_NUMBER = 1;
   private boolean detection_;
   public static final int LAST_EVENT_AT_NS_FIELD_NUMBER = 2;
   private long lastEventAtNs_;
   public static final int LAST_CHANGE_AT_NS_FIELD_NUMBER = 3;
   private long lastChangeAtNs_;
   public static final int HEALTH_FIELD_NUMBER = 4;
   private int health_;
   public static final int UUID_FIELD_NUMBER = 5;
   private String uuid_ = "";
   private static final DeviceMotionState$AggregatedDeviceMotionState DEFAULT_INSTANCE;
   private static volatile Parser<DeviceMotionState$AggregatedDeviceMotionState> PARSER;

   private DeviceMotionState$AggregatedDeviceMotionState() {
   }

   static DeviceMotionState$AggregatedDeviceMotionState defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public boolean getDetection() {
      return this.detection_;
   }

   private void setDetection(boolean value) {
      this.detection_ = value;
   }

   private void clearDetection() {
      this.detection_ = false;
   }

   public long getLastEventAtNs() {
      return this.lastEventAtNs_;
   }

   private void setLastEventAtNs(long value) {
      this.lastEventAtNs_ = value;
   }

   private void clearLastEventAtNs() {
      this.lastEventAtNs_ = 0L;
   }

   public long getLastChangeAtNs() {
      return this.lastChangeAtNs_;
   }

   private void setLastChangeAtNs(long value) {
      this.lastChangeAtNs_ = value;
   }

   private void clearLastChangeAtNs() {
      this.lastChangeAtNs_ = 0L;
   }

   public int getHealthValue() {
      return this.health_;
   }

   public DeviceHealth getHealth() {
      DeviceHealth result = DeviceHealth.forNumber(this.health_);
      return result == null ? DeviceHealth.UNRECOGNIZED : result;
   }

   private void setHealthValue(int value) {
      this.health_ = value;
   }

   private void setHealth(DeviceHealth value) {
      this.health_ = value.getNumber();
   }

   private void clearHealth() {
      this.health_ = 0;
   }

   public String getUuid() {
      return this.uuid_;
   }

   public ByteString getUuidBytes() {
      return ByteString.copyFromUtf8(this.uuid_);
   }

   private void setUuid(String value) {
      value.getClass();
      this.uuid_ = value;
   }

   private void clearUuid() {
      this.uuid_ = getDefaultInstance().getUuid();
   }

   private void setUuidBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.uuid_ = value.toStringUtf8();
   }

   public static DeviceMotionState$AggregatedDeviceMotionState getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<DeviceMotionState$AggregatedDeviceMotionState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static DeviceMotionState$AggregatedDeviceMotionState$Builder newBuilder() {
      return (DeviceMotionState$AggregatedDeviceMotionState$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceMotionState$AggregatedDeviceMotionState$Builder newBuilder(DeviceMotionState$AggregatedDeviceMotionState prototype) {
      return (DeviceMotionState$AggregatedDeviceMotionState$Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$AggregatedDeviceMotionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DeviceMotionState$AggregatedDeviceMotionState();
      case NEW_BUILDER:
         return new DeviceMotionState$AggregatedDeviceMotionState$Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"detection_", "lastEventAtNs_", "lastChangeAtNs_", "health_", "uuid_"};
         String info = "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0007\u0002\u0003\u0003\u0003\u0004\f\u0005\u0208";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<DeviceMotionState$AggregatedDeviceMotionState> parser = PARSER;
         if (parser == null) {
            synchronized(DeviceMotionState$AggregatedDeviceMotionState.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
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
      DEFAULT_INSTANCE = new DeviceMotionState$AggregatedDeviceMotionState();
      registerDefaultInstance(DeviceMotionState$AggregatedDeviceMotionState.class, DEFAULT_INSTANCE);
   }
}
