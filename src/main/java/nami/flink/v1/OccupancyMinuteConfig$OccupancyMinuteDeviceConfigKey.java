package nami.flink.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey extends GeneratedMessageLite<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey, OccupancyMinuteDeviceConfigKeyBuilder> implements MessageLiteOrBuilder {
   public static final int DEVICE_ID_FIELD_NUMBER = 1;
   private static final OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey DEFAULT_INSTANCE = new OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey();
   private static volatile Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey> PARSER;
   private long deviceId_;

   private OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey() {
   }

   static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void clearDeviceId() {
      this.deviceId_ = 0L;
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static OccupancyMinuteDeviceConfigKeyBuilder newBuilder() {
      return (OccupancyMinuteDeviceConfigKeyBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDeviceId(long value) {
      this.deviceId_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey();
      case NEW_BUILDER:
         return new OccupancyMinuteDeviceConfigKeyBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"deviceId_"};
         String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey> tmp = PARSER;
         if (tmp == null) {
            Class<OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey> lockClass = OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey.class;
            synchronized(lockClass) {
               tmp = PARSER;
               if (tmp == null) {
                  tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = tmp;
               }
            }
         }

         return tmp;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public long getDeviceId() {
      return this.deviceId_;
   }

   public static OccupancyMinuteDeviceConfigKeyBuilder newBuilder(OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey prototype) {
      return (OccupancyMinuteDeviceConfigKeyBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(OccupancyMinuteConfig$OccupancyMinuteDeviceConfigKey.class, DEFAULT_INSTANCE);
   }
}
