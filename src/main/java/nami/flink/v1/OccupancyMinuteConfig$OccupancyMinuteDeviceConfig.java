package nami.flink.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class OccupancyMinuteConfig$OccupancyMinuteDeviceConfig extends GeneratedMessageLite<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig, OccupancyMinuteDeviceConfigBuilder> implements MessageLiteOrBuilder {
   public static final int CONFIG_IDS_FIELD_NUMBER = 3;
   private static final OccupancyMinuteConfig$OccupancyMinuteDeviceConfig DEFAULT_INSTANCE = new OccupancyMinuteConfig$OccupancyMinuteDeviceConfig();
   public static final int DEVICE_ID_FIELD_NUMBER = 1;
   public static final int PLACE_IDS_FIELD_NUMBER = 2;
   private static volatile Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig> PARSER;
   public static final int TIMESTAMP_FIELD_NUMBER = 4;
   private int configIdsMemoizedSerializedSize = -1;
   private Internal.LongList configIds_ = emptyLongList();
   private long deviceId_;
   private int placeIdsMemoizedSerializedSize = -1;
   private Internal.LongList placeIds_ = emptyLongList();
   private long timestamp_;

   private OccupancyMinuteConfig$OccupancyMinuteDeviceConfig() {
   }

   static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void addAllConfigIds(Iterable<? extends Long> values) {
      this.ensureConfigIdsIsMutable();
      addAll(values, this.configIds_);
   }

   private void addAllPlaceIds(Iterable<? extends Long> values) {
      this.ensurePlaceIdsIsMutable();
      addAll(values, this.placeIds_);
   }

   private void addConfigIds(long value) {
      this.ensureConfigIdsIsMutable();
      this.configIds_.addLong(value);
   }

   private void addPlaceIds(long value) {
      this.ensurePlaceIdsIsMutable();
      this.placeIds_.addLong(value);
   }

   private void clearConfigIds() {
      this.configIds_ = emptyLongList();
   }

   private void clearDeviceId() {
      this.deviceId_ = 0L;
   }

   private void clearPlaceIds() {
      this.placeIds_ = emptyLongList();
   }

   private void clearTimestamp() {
      this.timestamp_ = 0L;
   }

   private void ensureConfigIdsIsMutable() {
      Internal.LongList tmp = this.configIds_;
      if (!tmp.isModifiable()) {
         this.configIds_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   private void ensurePlaceIdsIsMutable() {
      Internal.LongList tmp = this.placeIds_;
      if (!tmp.isModifiable()) {
         this.placeIds_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static OccupancyMinuteDeviceConfigBuilder newBuilder() {
      return (OccupancyMinuteDeviceConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setConfigIds(int index, long value) {
      this.ensureConfigIdsIsMutable();
      this.configIds_.setLong(index, value);
   }

   private void setDeviceId(long value) {
      this.deviceId_ = value;
   }

   private void setPlaceIds(int index, long value) {
      this.ensurePlaceIdsIsMutable();
      this.placeIds_.setLong(index, value);
   }

   private void setTimestamp(long value) {
      this.timestamp_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new OccupancyMinuteConfig$OccupancyMinuteDeviceConfig();
      case NEW_BUILDER:
         return new OccupancyMinuteDeviceConfigBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"deviceId_", "placeIds_", "configIds_", "timestamp_"};
         String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0003\u0002&\u0003&\u0004\u0003";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig> tmp = PARSER;
         if (tmp == null) {
            Class<OccupancyMinuteConfig$OccupancyMinuteDeviceConfig> lockClass = OccupancyMinuteConfig$OccupancyMinuteDeviceConfig.class;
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

   public long getConfigIds(int index) {
      return this.configIds_.getLong(index);
   }

   public int getConfigIdsCount() {
      return this.configIds_.size();
   }

   public List<Long> getConfigIdsList() {
      return this.configIds_;
   }

   public long getDeviceId() {
      return this.deviceId_;
   }

   public long getPlaceIds(int index) {
      return this.placeIds_.getLong(index);
   }

   public int getPlaceIdsCount() {
      return this.placeIds_.size();
   }

   public List<Long> getPlaceIdsList() {
      return this.placeIds_;
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   public static OccupancyMinuteDeviceConfigBuilder newBuilder(OccupancyMinuteConfig$OccupancyMinuteDeviceConfig prototype) {
      return (OccupancyMinuteDeviceConfigBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfig$OccupancyMinuteDeviceConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(OccupancyMinuteConfig$OccupancyMinuteDeviceConfig.class, DEFAULT_INSTANCE);
   }
}
