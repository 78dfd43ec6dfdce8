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

import nami.platform_core.v1.MotionStateBuilder;
import nami.platform_core.v1.PlatformCore$MotionState;

public final class DeviceMotionState$LocalizedMotionState extends GeneratedMessageLite<DeviceMotionState$LocalizedMotionState, DeviceMotionState$LocalizedMotionState$Builder> implements MessageLiteOrBuilder {
   public static final int LOCATION_FIELD_NUMBER = 1;
   private DeviceMotionState$DeviceLocation location_;
   public static final int MOTION_STATE_FIELD_NUMBER = 2;
   private PlatformCore$MotionState motionState_;
   private static final DeviceMotionState$LocalizedMotionState DEFAULT_INSTANCE;
   private static volatile Parser<DeviceMotionState$LocalizedMotionState> PARSER;

   private DeviceMotionState$LocalizedMotionState() {
   }

   static DeviceMotionState$LocalizedMotionState defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public boolean hasLocation() {
      return this.location_ != null;
   }

   public DeviceMotionState$DeviceLocation getLocation() {
      return this.location_ == null ? DeviceMotionState$DeviceLocation.getDefaultInstance() : this.location_;
   }

   private void setLocation(DeviceMotionState$DeviceLocation value) {
      value.getClass();
      this.location_ = value;
   }

   private void mergeLocation(DeviceMotionState$DeviceLocation value) {
      value.getClass();
      DeviceMotionState$DeviceLocation current = this.location_;
      if (current != null && current != DeviceMotionState$DeviceLocation.getDefaultInstance()) {
         this.location_ = (DeviceMotionState$DeviceLocation)((DeviceMotionState$DeviceLocation$Builder)DeviceMotionState$DeviceLocation.newBuilder(this.location_).mergeFrom(value)).buildPartial();
         return;
      }
      this.location_ = value;
   }

   private void clearLocation() {
      this.location_ = null;
   }

   public boolean hasMotionState() {
      return this.motionState_ != null;
   }

   public PlatformCore$MotionState getMotionState() {
      return this.motionState_ == null ? PlatformCore$MotionState.getDefaultInstance() : this.motionState_;
   }

   private void setMotionState(PlatformCore$MotionState value) {
      value.getClass();
      this.motionState_ = value;
   }

   private void mergeMotionState(PlatformCore$MotionState value) {
      value.getClass();
      PlatformCore$MotionState current = this.motionState_;
      if (current != null && current != PlatformCore$MotionState.getDefaultInstance()) {
         this.motionState_ = (PlatformCore$MotionState)((MotionStateBuilder)PlatformCore$MotionState.newBuilder(this.motionState_).mergeFrom(value)).buildPartial();
         return;
      }
      this.motionState_ = value;
   }

   private void clearMotionState() {
      this.motionState_ = null;
   }

   public static DeviceMotionState$LocalizedMotionState getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<DeviceMotionState$LocalizedMotionState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static DeviceMotionState$LocalizedMotionState$Builder newBuilder() {
      return (DeviceMotionState$LocalizedMotionState$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceMotionState$LocalizedMotionState$Builder newBuilder(DeviceMotionState$LocalizedMotionState prototype) {
      return (DeviceMotionState$LocalizedMotionState$Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$LocalizedMotionState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$LocalizedMotionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$LocalizedMotionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DeviceMotionState$LocalizedMotionState();
      case NEW_BUILDER:
         return new DeviceMotionState$LocalizedMotionState$Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"location_", "motionState_"};
         String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<DeviceMotionState$LocalizedMotionState> parser = PARSER;
         if (parser == null) {
            synchronized(DeviceMotionState$LocalizedMotionState.class) {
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
      DEFAULT_INSTANCE = new DeviceMotionState$LocalizedMotionState();
      registerDefaultInstance(DeviceMotionState$LocalizedMotionState.class, DEFAULT_INSTANCE);
   }
}
