package nami.platform_core.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

import nami.localmsgs.v1.Localmsgs;

public final class Hm30CloudFusion$SoftSecurity3Configuration
   extends GeneratedMessageLite<Hm30CloudFusion$SoftSecurity3Configuration,SoftSecurity3ConfigurationBuilder>
   implements MessageLiteOrBuilder {
   public static final int CHANGE_FIELD_NUMBER = 2;
   public static final int DEVICE_ID_FIELD_NUMBER = 1;
   private static volatile Parser<Hm30CloudFusion$SoftSecurity3Configuration> PARSER;
   public static final int PLACE_ID_FIELD_NUMBER = 4;
   public static final int TIMESTAMP_NS_FIELD_NUMBER = 3;
   private static final Hm30CloudFusion$SoftSecurity3Configuration DEFAULT_INSTANCE;
   private Localmsgs.OWSoftSecurity3Cluster.Change change_;
   private long deviceId_;
   private long placeId_;
   private long timestampNs_;

   private Hm30CloudFusion$SoftSecurity3Configuration() {
   }

   static Hm30CloudFusion$SoftSecurity3Configuration defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void clearChange() {
      this.change_ = null;
   }

   private void clearDeviceId() {
      this.deviceId_ = 0L;
   }

   private void clearPlaceId() {
      this.placeId_ = 0L;
   }

   private void clearTimestampNs() {
      this.timestampNs_ = 0L;
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeChange(Localmsgs.OWSoftSecurity3Cluster.Change value) {
      value.getClass();
      Localmsgs.OWSoftSecurity3Cluster.Change current = this.change_;
      if (current != null && current != Localmsgs.OWSoftSecurity3Cluster.Change.getDefaultInstance()) {
         this.change_ = Localmsgs.OWSoftSecurity3Cluster.Change.newBuilder(this.change_).mergeFrom(value).buildPartial();
         return;
      }

      this.change_ = value;
   }

   public static SoftSecurity3ConfigurationBuilder newBuilder() {
      return (SoftSecurity3ConfigurationBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SoftSecurity3ConfigurationBuilder newBuilder(Hm30CloudFusion$SoftSecurity3Configuration configuration) {
      return (SoftSecurity3ConfigurationBuilder)DEFAULT_INSTANCE.createBuilder(configuration);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Hm30CloudFusion$SoftSecurity3Configuration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Parser<Hm30CloudFusion$SoftSecurity3Configuration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setChange(Localmsgs.OWSoftSecurity3Cluster.Change value) {
      value.getClass();
      this.change_ = value;
   }

   private void setDeviceId(long deviceId) {
      this.deviceId_ = deviceId;
   }

   private void setPlaceId(long placeId) {
      this.placeId_ = placeId;
   }

   private void setTimestampNs(long timestampNs) {
      this.timestampNs_ = timestampNs;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Hm30CloudFusion$SoftSecurity3Configuration();
      case NEW_BUILDER:
         return new SoftSecurity3ConfigurationBuilder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\t\u0003\u0003\u0004\u0003", new Object[]{"deviceId_", "change_", "timestampNs_", "placeId_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         Parser<Hm30CloudFusion$SoftSecurity3Configuration> parser = PARSER;
         if (parser == null) {
            Parser<Hm30CloudFusion$SoftSecurity3Configuration> created;
            // double-checked lazy creation of the shared parser
            synchronized(Hm30CloudFusion$SoftSecurity3Configuration.class) {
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

   public Localmsgs.OWSoftSecurity3Cluster.Change getChange() {
      Localmsgs.OWSoftSecurity3Cluster.Change change = this.change_;
      if (change == null) {
         change = Localmsgs.OWSoftSecurity3Cluster.Change.getDefaultInstance();
      }

      return change;
   }

   public long getDeviceId() {
      return this.deviceId_;
   }

   public long getPlaceId() {
      return this.placeId_;
   }

   public long getTimestampNs() {
      return this.timestampNs_;
   }

   public boolean hasChange() {
      boolean present;
      if (this.change_ != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   static {
      Hm30CloudFusion$SoftSecurity3Configuration instance = new Hm30CloudFusion$SoftSecurity3Configuration();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(Hm30CloudFusion$SoftSecurity3Configuration.class, instance);
   }
}
