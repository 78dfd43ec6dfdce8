package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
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

public final class OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig
   extends GeneratedMessageLite<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig,OccupancyMinuteConfigBuilder>
   implements MessageLiteOrBuilder {
   public static final int DOOR_SENSOR_UIDS_FIELD_NUMBER = 5;
   public static final int ID_FIELD_NUMBER = 1;
   private static volatile Parser<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig> PARSER;
   public static final int PIR_UIDS_FIELD_NUMBER = 4;
   public static final int PLACE_ID_FIELD_NUMBER = 2;
   public static final int TIMESTAMP_FIELD_NUMBER = 6;
   public static final int ZONE_IDS_FIELD_NUMBER = 3;
   private static final OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig DEFAULT_INSTANCE;
   private int doorSensorUidsMemoizedSerializedSize;
   private Internal.LongList doorSensorUids_;
   private long id_;
   private int pirUidsMemoizedSerializedSize;
   private Internal.LongList pirUids_;
   private long placeId_;
   private long timestamp_;
   private int zoneIdsMemoizedSerializedSize;
   private Internal.LongList zoneIds_;

   private OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig() {
      this.zoneIdsMemoizedSerializedSize = -1;
      this.pirUidsMemoizedSerializedSize = -1;
      this.doorSensorUidsMemoizedSerializedSize = -1;
      this.zoneIds_ = emptyLongList();
      this.pirUids_ = emptyLongList();
      this.doorSensorUids_ = emptyLongList();
   }

   static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void addAllDoorSensorUids(Iterable<? extends Long> values) {
      this.ensureDoorSensorUidsIsMutable();
      AbstractMessageLite.addAll(values, this.doorSensorUids_);
   }

   private void addAllPirUids(Iterable<? extends Long> values) {
      this.ensurePirUidsIsMutable();
      AbstractMessageLite.addAll(values, this.pirUids_);
   }

   private void addAllZoneIds(Iterable<? extends Long> values) {
      this.ensureZoneIdsIsMutable();
      AbstractMessageLite.addAll(values, this.zoneIds_);
   }

   private void addDoorSensorUids(long value) {
      this.ensureDoorSensorUidsIsMutable();
      this.doorSensorUids_.addLong(value);
   }

   private void addPirUids(long value) {
      this.ensurePirUidsIsMutable();
      this.pirUids_.addLong(value);
   }

   private void addZoneIds(long value) {
      this.ensureZoneIdsIsMutable();
      this.zoneIds_.addLong(value);
   }

   private void clearDoorSensorUids() {
      this.doorSensorUids_ = emptyLongList();
   }

   private void clearId() {
      this.id_ = 0L;
   }

   private void clearPirUids() {
      this.pirUids_ = emptyLongList();
   }

   private void clearPlaceId() {
      this.placeId_ = 0L;
   }

   private void clearTimestamp() {
      this.timestamp_ = 0L;
   }

   private void clearZoneIds() {
      this.zoneIds_ = emptyLongList();
   }

   private void ensureDoorSensorUidsIsMutable() {
      Internal.LongList doorSensorUids = this.doorSensorUids_;
      if (!doorSensorUids.isModifiable()) {
         this.doorSensorUids_ = GeneratedMessageLite.mutableCopy(doorSensorUids);
      }

   }

   private void ensurePirUidsIsMutable() {
      Internal.LongList pirUids = this.pirUids_;
      if (!pirUids.isModifiable()) {
         this.pirUids_ = GeneratedMessageLite.mutableCopy(pirUids);
      }

   }

   private void ensureZoneIdsIsMutable() {
      Internal.LongList zoneIds = this.zoneIds_;
      if (!zoneIds.isModifiable()) {
         this.zoneIds_ = GeneratedMessageLite.mutableCopy(zoneIds);
      }

   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static OccupancyMinuteConfigBuilder newBuilder() {
      return (OccupancyMinuteConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static OccupancyMinuteConfigBuilder newBuilder(OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig config) {
      return (OccupancyMinuteConfigBuilder)DEFAULT_INSTANCE.createBuilder(config);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Parser<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDoorSensorUids(int index, long value) {
      this.ensureDoorSensorUidsIsMutable();
      this.doorSensorUids_.setLong(index, value);
   }

   private void setId(long id) {
      this.id_ = id;
   }

   private void setPirUids(int index, long value) {
      this.ensurePirUidsIsMutable();
      this.pirUids_.setLong(index, value);
   }

   private void setPlaceId(long placeId) {
      this.placeId_ = placeId;
   }

   private void setTimestamp(long timestamp) {
      this.timestamp_ = timestamp;
   }

   private void setZoneIds(int index, long value) {
      this.ensureZoneIdsIsMutable();
      this.zoneIds_.setLong(index, value);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig();
      case NEW_BUILDER:
         return new OccupancyMinuteConfigBuilder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0003\u0000\u0001\u0003\u0002\u0003\u0003&\u0004&\u0005&\u0006\u0003", new Object[]{"id_", "placeId_", "zoneIds_", "pirUids_", "doorSensorUids_", "timestamp_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig> parser = PARSER;
         if (parser == null) {
            Parser<OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig> created;
            // double-checked lazy creation of the shared parser
            synchronized(OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig.class) {
               created = PARSER;
               if (created == null) {
                  created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }
            return created;
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public long getDoorSensorUids(int index) {
      return this.doorSensorUids_.getLong(index);
   }

   public int getDoorSensorUidsCount() {
      return this.doorSensorUids_.size();
   }

   public List<Long> getDoorSensorUidsList() {
      return this.doorSensorUids_;
   }

   public long getId() {
      return this.id_;
   }

   public long getPirUids(int index) {
      return this.pirUids_.getLong(index);
   }

   public int getPirUidsCount() {
      return this.pirUids_.size();
   }

   public List<Long> getPirUidsList() {
      return this.pirUids_;
   }

   public long getPlaceId() {
      return this.placeId_;
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   public long getZoneIds(int index) {
      return this.zoneIds_.getLong(index);
   }

   public int getZoneIdsCount() {
      return this.zoneIds_.size();
   }

   public List<Long> getZoneIdsList() {
      return this.zoneIds_;
   }

   static {
      OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig instance = new OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(OccupancyMinuteConfigOuterClass$OccupancyMinuteConfig.class, instance);
   }
}
