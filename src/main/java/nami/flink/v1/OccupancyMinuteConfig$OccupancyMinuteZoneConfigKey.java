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

public final class OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey extends GeneratedMessageLite<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey, OccupancyMinuteZoneConfigKeyBuilder> implements MessageLiteOrBuilder {
   private static final OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey DEFAULT_INSTANCE = new OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey();
   private static volatile Parser<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey> PARSER;
   public static final int ZONE_ID_FIELD_NUMBER = 1;
   private long zoneId_;

   private OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey() {
   }

   static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void clearZoneId() {
      this.zoneId_ = 0L;
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static OccupancyMinuteZoneConfigKeyBuilder newBuilder() {
      return (OccupancyMinuteZoneConfigKeyBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setZoneId(long value) {
      this.zoneId_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey();
      case NEW_BUILDER:
         return new OccupancyMinuteZoneConfigKeyBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"zoneId_"};
         String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey> tmp = PARSER;
         if (tmp == null) {
            Class<OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey> lockClass = OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey.class;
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

   public long getZoneId() {
      return this.zoneId_;
   }

   public static OccupancyMinuteZoneConfigKeyBuilder newBuilder(OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey prototype) {
      return (OccupancyMinuteZoneConfigKeyBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(OccupancyMinuteConfig$OccupancyMinuteZoneConfigKey.class, DEFAULT_INSTANCE);
   }
}
