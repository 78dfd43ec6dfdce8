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

import nami.platform_core.v1.DeviceMotion$DeviceMotionState;
import nami.platform_core.v1.DeviceMotion$DeviceMotionStateLog;
import nami.platform_core.v1.DeviceMotionStateBuilder;
import nami.platform_core.v1.DeviceMotionStateLogBuilder;

public final class DeviceMotionState$DeviceMotionStateAggregationResult extends GeneratedMessageLite<DeviceMotionState$DeviceMotionStateAggregationResult, DeviceMotionState$DeviceMotionStateAggregationResult$Builder> implements MessageLiteOrBuilder {
   public static final int STATE_FIELD_NUMBER = 1;
   private DeviceMotion$DeviceMotionState state_;
   public static final int LOG_FIELD_NUMBER = 2;
   private DeviceMotion$DeviceMotionStateLog log_;
   private static final DeviceMotionState$DeviceMotionStateAggregationResult DEFAULT_INSTANCE;
   private static volatile Parser<DeviceMotionState$DeviceMotionStateAggregationResult> PARSER;

   private DeviceMotionState$DeviceMotionStateAggregationResult() {
   }

   static DeviceMotionState$DeviceMotionStateAggregationResult defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public boolean hasState() {
      return this.state_ != null;
   }

   public DeviceMotion$DeviceMotionState getState() {
      return this.state_ == null ? DeviceMotion$DeviceMotionState.getDefaultInstance() : this.state_;
   }

   private void setState(DeviceMotion$DeviceMotionState value) {
      value.getClass();
      this.state_ = value;
   }

   private void mergeState(DeviceMotion$DeviceMotionState value) {
      value.getClass();
      DeviceMotion$DeviceMotionState current = this.state_;
      if (current != null && current != DeviceMotion$DeviceMotionState.getDefaultInstance()) {
         this.state_ = (DeviceMotion$DeviceMotionState)((DeviceMotionStateBuilder)DeviceMotion$DeviceMotionState.newBuilder(this.state_).mergeFrom(value)).buildPartial();
         return;
      }
      this.state_ = value;
   }

   private void clearState() {
      this.state_ = null;
   }

   public boolean hasLog() {
      return this.log_ != null;
   }

   public DeviceMotion$DeviceMotionStateLog getLog() {
      return this.log_ == null ? DeviceMotion$DeviceMotionStateLog.getDefaultInstance() : this.log_;
   }

   private void setLog(DeviceMotion$DeviceMotionStateLog value) {
      value.getClass();
      this.log_ = value;
   }

   private void mergeLog(DeviceMotion$DeviceMotionStateLog value) {
      value.getClass();
      DeviceMotion$DeviceMotionStateLog current = this.log_;
      if (current != null && current != DeviceMotion$DeviceMotionStateLog.getDefaultInstance()) {
         this.log_ = (DeviceMotion$DeviceMotionStateLog)((DeviceMotionStateLogBuilder)DeviceMotion$DeviceMotionStateLog.newBuilder(this.log_).mergeFrom(value)).buildPartial();
         return;
      }
      this.log_ = value;
   }

   private void clearLog() {
      this.log_ = null;
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<DeviceMotionState$DeviceMotionStateAggregationResult> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult$Builder newBuilder() {
      return (DeviceMotionState$DeviceMotionStateAggregationResult$Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult$Builder newBuilder(DeviceMotionState$DeviceMotionStateAggregationResult prototype) {
      return (DeviceMotionState$DeviceMotionStateAggregationResult$Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceMotionState$DeviceMotionStateAggregationResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new DeviceMotionState$DeviceMotionStateAggregationResult();
      case NEW_BUILDER:
         return new DeviceMotionState$DeviceMotionStateAggregationResult$Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"state_", "log_"};
         String info = "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\t";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<DeviceMotionState$DeviceMotionStateAggregationResult> parser = PARSER;
         if (parser == null) {
            synchronized(DeviceMotionState$DeviceMotionStateAggregationResult.class) {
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
      DEFAULT_INSTANCE = new DeviceMotionState$DeviceMotionStateAggregationResult();
      registerDefaultInstance(DeviceMotionState$DeviceMotionStateAggregationResult.class, DEFAULT_INSTANCE);
   }
}
