package nami.shaka.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceMotionState$DeviceLocation extends GeneratedMessageLite<DeviceMotionState$DeviceLocation, DeviceMotionState$DeviceLocation$Builder> implements MessageLiteOrBuilder {
   public static final int PLACE_ID_FIELD_NUMBER = 1;
   private long placeId_;
   public static final int ZONE_ID_FIELD_NUMBER = 2;
   private long zoneId_;
   public static final int ROOM_ID_FIELD_NUMBER = 3;
   private long roomId_;
   public static final int DEVICE_ID_FIELD_NUMBER = 4;
   private long deviceId_;
   private static final DeviceMotionState$DeviceLocation DEFAULT_INSTANCE;
   private static volatile Parser<DeviceMotionState$DeviceLocation> PARSER;

   private DeviceMotionState$DeviceLocation() {
   }

   static DeviceMotionState$DeviceLocation defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public long getPlaceId() {
      return this.placeId_;
   }

   private void setPlaceId(long value) {
      this.placeId_ = value;
   }

   private void clearPlaceId() {
      this.placeId_ = 0L;
   }

   public long getZoneId() {
      return this.zoneId_;
   }

   private void setZoneId(long value) {
      this.zoneId_ = value;
   }

   private void clearZoneId() {
      this.zoneId_ = 0L;
   }

   public long getRoomId() {
      return this.roomId_;
   }

   private void setRoomId(long value) {
      this.roomId_ = value;
   }

   private void clearRoomId() {
      this.roomId_ = 0L;
   }

   public long getDeviceId() {
      return this.deviceId_;
   }

   private void setDeviceId(long value) {
      this.deviceId_ = value;
   }

   private void clearDeviceId() {
      this.deviceId_ = 0L;
   }

   public static DeviceMotionState$DeviceLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<DeviceMotionState$DeviceLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static DeviceMotionState$DeviceLocation$Builder newBuilder() {
      return (DeviceMotionState$DeviceLocation$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceMotionState$DeviceLocation$Builder newBuilder(DeviceMotionState$DeviceLocation prototype) {
      return (DeviceMotionState$DeviceLocation$Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceLocation parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceLocation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DeviceMotionState$DeviceLocation();
      case NEW_BUILDER:
         return new DeviceMotionState$DeviceLocation$Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"placeId_", "zoneId_", "roomId_", "deviceId_"};
         String info = "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<DeviceMotionState$DeviceLocation> parser = PARSER;
         if (parser == null) {
            synchronized(DeviceMotionState$DeviceLocation.class) {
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
      DEFAULT_INSTANCE = new DeviceMotionState$DeviceLocation();
      registerDefaultInstance(DeviceMotionState$DeviceLocation.class, DEFAULT_INSTANCE);
   }
}
