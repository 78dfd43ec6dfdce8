package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import java.util.Collections;

public final class ThreadDebug {
  public interface ThreadNetworkDiagnosticInfoOrBuilder extends MessageLiteOrBuilder
       {
    ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

    int getChannel();

    @Override
    MessageLite getDefaultInstanceForType();

    ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

    int getDeviceRoleValue();

    ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

    ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int index);

    int getNeighborsCount();

    List<ThreadNetworkDiagnosticInfo.NeighborInfo> getNeighborsList();

    ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

    int getPanId();

    int getRloc16();

    boolean hasBrInfo();

    boolean hasLeaderData();

    boolean hasNetdata();

    @Override
    boolean isInitialized();
  }

  private ThreadDebug() {}

  public  static final class ThreadNetworkDiagnosticInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder>
      implements
      ThreadNetworkDiagnosticInfoOrBuilder
       {
    public interface NeighborInfoOrBuilder extends MessageLiteOrBuilder
         {
      int getAge();

      int getAverageRssi();

      NeighborInfo.ChildInfo getChildInfo();

      @Override
      MessageLite getDefaultInstanceForType();

      long getExtendedAddress();

      int getFrameErrorRate();

      boolean getFullThreadDevice();

      int getIpv6FrameErrorRate();

      boolean getIsChild();

      int getLastRssi();

      int getLinkFrameCounter();

      int getLinkQualityIn();

      boolean hasChildInfo();

      @Override
      boolean isInitialized();
    }

    public  static final class NeighborInfo extends
        com.google.protobuf.GeneratedMessageLite<
            NeighborInfo, NeighborInfo.Builder> implements
        NeighborInfoOrBuilder
         {
      public static final int EXTENDED_ADDRESS_FIELD_NUMBER = 1;
      private long extendedAddress_;
      private void clearExtendedAddress() {
        
        extendedAddress_ = 0L;
      }

      public static final int AVERAGE_RSSI_FIELD_NUMBER = 2;
      private int averageRssi_;
      private void clearAverageRssi() {
        
        averageRssi_ = 0;
      }

      public static final int LAST_RSSI_FIELD_NUMBER = 3;
      private int lastRssi_;
      private void clearLastRssi() {
        
        lastRssi_ = 0;
      }

      public static final int LINK_QUALITY_IN_FIELD_NUMBER = 4;
      private int linkQualityIn_;
      private void clearLinkQualityIn() {
        
        linkQualityIn_ = 0;
      }

      public static final int IS_CHILD_FIELD_NUMBER = 5;
      private boolean isChild_;
      private void clearIsChild() {
        
        isChild_ = false;
      }

      public static final int FULL_THREAD_DEVICE_FIELD_NUMBER = 6;
      private boolean fullThreadDevice_;
      private void clearFullThreadDevice() {
        
        fullThreadDevice_ = false;
      }

      public static final int IPV6_FRAME_ERROR_RATE_FIELD_NUMBER = 7;
      private int ipv6FrameErrorRate_;
      private void clearIpv6FrameErrorRate() {
        
        ipv6FrameErrorRate_ = 0;
      }

      public static final int FRAME_ERROR_RATE_FIELD_NUMBER = 8;
      private int frameErrorRate_;
      private void clearFrameErrorRate() {
        
        frameErrorRate_ = 0;
      }

      public static final int AGE_FIELD_NUMBER = 9;
      private int age_;
      private void clearAge() {
        
        age_ = 0;
      }

      public static final int LINK_FRAME_COUNTER_FIELD_NUMBER = 10;
      private int linkFrameCounter_;
      private void clearLinkFrameCounter() {
        
        linkFrameCounter_ = 0;
      }

      public static final int CHILD_INFO_FIELD_NUMBER = 11;
      private ChildInfo childInfo_;
      private void clearChildInfo() {
        childInfo_ = null;
      }

      private static volatile Parser<NeighborInfo> PARSER;
      private static final NeighborInfo DEFAULT_INSTANCE;
      static {
        NeighborInfo defaultInstance = new NeighborInfo();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          NeighborInfo.class, defaultInstance);
      }

      private NeighborInfo() {}

      // Static entry points to the private mutators, used by the builder.
      static void accessClearAge(NeighborInfo info) {
        info.clearAge();
      }

      static void accessClearAverageRssi(NeighborInfo info) {
        info.clearAverageRssi();
      }

      static void accessClearChildInfo(NeighborInfo info) {
        info.clearChildInfo();
      }

      static void accessClearExtendedAddress(NeighborInfo info) {
        info.clearExtendedAddress();
      }

      static void accessClearFrameErrorRate(NeighborInfo info) {
        info.clearFrameErrorRate();
      }

      static void accessClearFullThreadDevice(NeighborInfo info) {
        info.clearFullThreadDevice();
      }

      static void accessClearIpv6FrameErrorRate(NeighborInfo info) {
        info.clearIpv6FrameErrorRate();
      }

      public static NeighborInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      static void accessClearIsChild(NeighborInfo info) {
        info.clearIsChild();
      }

      public interface ChildInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        boolean getIsCslSynced();

        boolean getIsStateRestoring();

        int getQueuedMessageCount();

        @java.lang.Override
        com.google.protobuf.MessageLite getDefaultInstanceForType();

        @java.lang.Override
        boolean isInitialized();
      }

      // Static accessors to the private mutators, used by the builder.
      static void clearLastRssiOf(NeighborInfo info) {
        info.clearLastRssi();
      }

      static void clearLinkFrameCounterOf(NeighborInfo info) {
        info.clearLinkFrameCounter();
      }

      static void clearLinkQualityInOf(NeighborInfo info) {
        info.clearLinkQualityIn();
      }

      static void mergeChildInfoOf(NeighborInfo info, ChildInfo childInfo) {
        info.mergeChildInfo(childInfo);
      }

      static void setAgeOf(NeighborInfo info, int value) {
        info.setAge(value);
      }

      static void setAverageRssiOf(NeighborInfo info, int value) {
        info.setAverageRssi(value);
      }

      static void setChildInfoOf(NeighborInfo info, ChildInfo childInfo) {
        info.setChildInfo(childInfo);
      }

      static void setExtendedAddressOf(NeighborInfo info, long value) {
        info.setExtendedAddress(value);
      }

      static void setFrameErrorRateOf(NeighborInfo info, int value) {
        info.setFrameErrorRate(value);
      }

      static void setFullThreadDeviceOf(NeighborInfo info, boolean value) {
        info.setFullThreadDevice(value);
      }

      static void setIpv6FrameErrorRateOf(NeighborInfo info, int value) {
        info.setIpv6FrameErrorRate(value);
      }

      static void setIsChildOf(NeighborInfo info, boolean value) {
        info.setIsChild(value);
      }

      static void setLastRssiOf(NeighborInfo info, int value) {
        info.setLastRssi(value);
      }

      static void setLinkFrameCounterOf(NeighborInfo info, int value) {
        info.setLinkFrameCounter(value);
      }

      static void setLinkQualityInOf(NeighborInfo info, int value) {
        info.setLinkQualityIn(value);
      }

      static NeighborInfo defaultInstance() {
        return DEFAULT_INSTANCE;
      }
      @java.lang.Override
      public long getExtendedAddress() {
        return extendedAddress_;
      }
      private void setExtendedAddress(long value) {
        
        extendedAddress_ = value;
      }
      @java.lang.Override
      public int getAverageRssi() {
        return averageRssi_;
      }
      private void setAverageRssi(int value) {
        
        averageRssi_ = value;
      }
      @java.lang.Override
      public int getLastRssi() {
        return lastRssi_;
      }
      private void setLastRssi(int value) {
        
        lastRssi_ = value;
      }
      @java.lang.Override
      public int getLinkQualityIn() {
        return linkQualityIn_;
      }
      private void setLinkQualityIn(int value) {
        
        linkQualityIn_ = value;
      }
      @java.lang.Override
      public boolean getIsChild() {
        return isChild_;
      }
      private void setIsChild(boolean value) {
        
        isChild_ = value;
      }
      @java.lang.Override
      public boolean getFullThreadDevice() {
        return fullThreadDevice_;
      }
      private void setFullThreadDevice(boolean value) {
        
        fullThreadDevice_ = value;
      }
      @java.lang.Override
      public int getIpv6FrameErrorRate() {
        return ipv6FrameErrorRate_;
      }
      private void setIpv6FrameErrorRate(int value) {
        
        ipv6FrameErrorRate_ = value;
      }
      @java.lang.Override
      public int getFrameErrorRate() {
        return frameErrorRate_;
      }
      private void setFrameErrorRate(int value) {
        
        frameErrorRate_ = value;
      }
      @java.lang.Override
      public int getAge() {
        return age_;
      }
      private void setAge(int value) {
        
        age_ = value;
      }
      @java.lang.Override
      public int getLinkFrameCounter() {
        return linkFrameCounter_;
      }
      private void setLinkFrameCounter(int value) {
        
        linkFrameCounter_ = value;
      }
      @java.lang.Override
      public boolean hasChildInfo() {
        return childInfo_ != null;
      }
      @java.lang.Override
      public nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo getChildInfo() {
        return childInfo_ == null ? nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo.getDefaultInstance() : childInfo_;
      }
      private void setChildInfo(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo value) {
        value.getClass();  // minimal test to verify Java != null check
  childInfo_ = value;
        
      }
      @SuppressWarnings({"ReferenceEquality", "type"})
      private void mergeChildInfo(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo value) {
        value.getClass();  // minimal test to verify Java != null check
        if (childInfo_ != null &&
            childInfo_ != nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo.getDefaultInstance()) {
          childInfo_ =
            nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo.newBuilder(childInfo_).mergeFrom(value).buildPartial();
        } else {
          childInfo_ = value;
        }
        
      }

      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo parseFrom(
          CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "extendedAddress_",
              "averageRssi_",
              "lastRssi_",
              "linkQualityIn_",
              "isChild_",
              "fullThreadDevice_",
              "ipv6FrameErrorRate_",
              "frameErrorRate_",
              "age_",
              "linkFrameCounter_",
              "childInfo_",
            };
            java.lang.String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0003\u0002" +
                "\u000f\u0003\u000f\u0004\u000b\u0005\u0007\u0006\u0007\u0007\u000b\b\u000b\t\u000b" +
                "\n\u000b\u000b\t";
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo> parser = PARSER;
            if (parser == null) {
              synchronized (nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo>(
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
      public static com.google.protobuf.Parser<NeighborInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class ChildInfo extends
          com.google.protobuf.GeneratedMessageLite<
              ChildInfo, ChildInfo.Builder> implements
          ChildInfoOrBuilder {
        private ChildInfo() {
        }

        // Static accessors to the private mutators, used by the builder.
        static void clearIsCslSyncedOf(ChildInfo info) {
          info.clearIsCslSynced();
        }

        static void clearIsStateRestoringOf(ChildInfo info) {
          info.clearIsStateRestoring();
        }

        static void clearQueuedMessageCountOf(ChildInfo info) {
          info.clearQueuedMessageCount();
        }

        static void setIsCslSyncedOf(ChildInfo info, boolean value) {
          info.setIsCslSynced(value);
        }

        static void setIsStateRestoringOf(ChildInfo info, boolean value) {
          info.setIsStateRestoring(value);
        }

        static void setQueuedMessageCountOf(ChildInfo info, int value) {
          info.setQueuedMessageCount(value);
        }

        static ChildInfo defaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static final int IS_CSL_SYNCED_FIELD_NUMBER = 1;
        private boolean isCslSynced_;
        @java.lang.Override
        public boolean getIsCslSynced() {
          return isCslSynced_;
        }
        private void setIsCslSynced(boolean value) {
          
          isCslSynced_ = value;
        }
        private void clearIsCslSynced() {
          
          isCslSynced_ = false;
        }

        public static final int IS_STATE_RESTORING_FIELD_NUMBER = 2;
        private boolean isStateRestoring_;
        @java.lang.Override
        public boolean getIsStateRestoring() {
          return isStateRestoring_;
        }
        private void setIsStateRestoring(boolean value) {
          
          isStateRestoring_ = value;
        }
        private void clearIsStateRestoring() {
          
          isStateRestoring_ = false;
        }

        public static final int QUEUED_MESSAGE_COUNT_FIELD_NUMBER = 3;
        private int queuedMessageCount_;
        @java.lang.Override
        public int getQueuedMessageCount() {
          return queuedMessageCount_;
        }
        private void setQueuedMessageCount(int value) {
          
          queuedMessageCount_ = value;
        }
        private void clearQueuedMessageCount() {
          
          queuedMessageCount_ = 0;
        }

        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo, Builder> implements
            nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfoOrBuilder {
          // Construct using nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo.newBuilder()
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @java.lang.Override
          public boolean getIsCslSynced() {
            return instance.getIsCslSynced();
          }
          public Builder setIsCslSynced(boolean value) {
            copyOnWrite();
            instance.setIsCslSynced(value);
            return this;
          }
          public Builder clearIsCslSynced() {
            copyOnWrite();
            instance.clearIsCslSynced();
            return this;
          }

          @java.lang.Override
          public boolean getIsStateRestoring() {
            return instance.getIsStateRestoring();
          }
          public Builder setIsStateRestoring(boolean value) {
            copyOnWrite();
            instance.setIsStateRestoring(value);
            return this;
          }
          public Builder clearIsStateRestoring() {
            copyOnWrite();
            instance.clearIsStateRestoring();
            return this;
          }

          @java.lang.Override
          public int getQueuedMessageCount() {
            return instance.getQueuedMessageCount();
          }
          public Builder setQueuedMessageCount(int value) {
            copyOnWrite();
            instance.setQueuedMessageCount(value);
            return this;
          }
          public Builder clearQueuedMessageCount() {
            copyOnWrite();
            instance.clearQueuedMessageCount();
            return this;
          }
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "isCslSynced_",
                "isStateRestoring_",
                "queuedMessageCount_",
              };
              java.lang.String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002" +
                  "\u0007\u0003\u000b";
              return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              com.google.protobuf.Parser<nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo> parser = PARSER;
              if (parser == null) {
                synchronized (nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo>(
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

        private static final nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new ChildInfo();
          com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ChildInfo.class, DEFAULT_INSTANCE);
        }
        public static nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ChildInfo> PARSER;

        public static com.google.protobuf.Parser<ChildInfo> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      public static  final class Builder extends
          GeneratedMessageLite.Builder<
              NeighborInfo, Builder> implements
          NeighborInfoOrBuilder {
        private Builder() {
          super(NeighborInfo.defaultInstance());
        }

        @Override
        public boolean hasChildInfo() {
          return instance.hasChildInfo();
        }
        @Override
        public ChildInfo getChildInfo() {
          return instance.getChildInfo();
        }
        public Builder setChildInfo(ChildInfo value) {
          copyOnWrite();
          NeighborInfo.setChildInfoOf(instance, value);
          return this;
        }
        public Builder setChildInfo(
            ChildInfo.Builder builderForValue) {
          copyOnWrite();
          NeighborInfo.setChildInfoOf(instance, builderForValue.build());
          return this;
        }
        public Builder mergeChildInfo(ChildInfo value) {
          copyOnWrite();
          NeighborInfo.mergeChildInfoOf(instance, value);
          return this;
        }
        public Builder clearChildInfo() {
          copyOnWrite();
          NeighborInfo.accessClearChildInfo(instance);
          return this;
        }

        @Override
        public boolean getIsChild() {
          return instance.getIsChild();
        }
        public Builder setIsChild(boolean value) {
          copyOnWrite();
          NeighborInfo.setIsChildOf(instance, value);
          return this;
        }
        public Builder clearIsChild() {
          copyOnWrite();
          NeighborInfo.accessClearIsChild(instance);
          return this;
        }

        @Override
        public int getLinkQualityIn() {
          return instance.getLinkQualityIn();
        }
        public Builder setLinkQualityIn(int value) {
          copyOnWrite();
          NeighborInfo.setLinkQualityInOf(instance, value);
          return this;
        }
        public Builder clearLinkQualityIn() {
          copyOnWrite();
          NeighborInfo.clearLinkQualityInOf(instance);
          return this;
        }

        @Override
        public int getLastRssi() {
          return instance.getLastRssi();
        }
        public Builder setLastRssi(int value) {
          copyOnWrite();
          NeighborInfo.setLastRssiOf(instance, value);
          return this;
        }
        public Builder clearLastRssi() {
          copyOnWrite();
          NeighborInfo.clearLastRssiOf(instance);
          return this;
        }

        @Override
        public int getFrameErrorRate() {
          return instance.getFrameErrorRate();
        }
        public Builder setFrameErrorRate(int value) {
          copyOnWrite();
          NeighborInfo.setFrameErrorRateOf(instance, value);
          return this;
        }
        public Builder clearFrameErrorRate() {
          copyOnWrite();
          NeighborInfo.accessClearFrameErrorRate(instance);
          return this;
        }

        @Override
        public int getIpv6FrameErrorRate() {
          return instance.getIpv6FrameErrorRate();
        }
        public Builder setIpv6FrameErrorRate(int value) {
          copyOnWrite();
          NeighborInfo.setIpv6FrameErrorRateOf(instance, value);
          return this;
        }
        public Builder clearIpv6FrameErrorRate() {
          copyOnWrite();
          NeighborInfo.accessClearIpv6FrameErrorRate(instance);
          return this;
        }

        @Override
        public long getExtendedAddress() {
          return instance.getExtendedAddress();
        }
        public Builder setExtendedAddress(long value) {
          copyOnWrite();
          NeighborInfo.setExtendedAddressOf(instance, value);
          return this;
        }
        public Builder clearExtendedAddress() {
          copyOnWrite();
          NeighborInfo.accessClearExtendedAddress(instance);
          return this;
        }

        @Override
        public int getAge() {
          return instance.getAge();
        }
        public Builder setAge(int value) {
          copyOnWrite();
          NeighborInfo.setAgeOf(instance, value);
          return this;
        }
        public Builder clearAge() {
          copyOnWrite();
          NeighborInfo.accessClearAge(instance);
          return this;
        }

        @Override
        public boolean getFullThreadDevice() {
          return instance.getFullThreadDevice();
        }
        public Builder setFullThreadDevice(boolean value) {
          copyOnWrite();
          NeighborInfo.setFullThreadDeviceOf(instance, value);
          return this;
        }
        public Builder clearFullThreadDevice() {
          copyOnWrite();
          NeighborInfo.accessClearFullThreadDevice(instance);
          return this;
        }

        @Override
        public int getLinkFrameCounter() {
          return instance.getLinkFrameCounter();
        }
        public Builder setLinkFrameCounter(int value) {
          copyOnWrite();
          NeighborInfo.setLinkFrameCounterOf(instance, value);
          return this;
        }
        public Builder clearLinkFrameCounter() {
          copyOnWrite();
          NeighborInfo.clearLinkFrameCounterOf(instance);
          return this;
        }

        @Override
        public int getAverageRssi() {
          return instance.getAverageRssi();
        }
        public Builder setAverageRssi(int value) {
          copyOnWrite();
          NeighborInfo.setAverageRssiOf(instance, value);
          return this;
        }
        public Builder clearAverageRssi() {
          copyOnWrite();
          NeighborInfo.accessClearAverageRssi(instance);
          return this;
        }
      }
    }

    public static final int PAN_ID_FIELD_NUMBER = 1;
    private int panId_;
    /**
     * <code>uint32 pan_id = 1;</code>
     * @return The panId.
     */
    @Override
    public int getPanId() {
      return panId_;
    }
    private void clearPanId() {
      
      panId_ = 0;
    }
    /**
     * <code>uint32 pan_id = 1;</code>
     * @param value The panId to set.
     */
    private void setPanId(int value) {
      
      panId_ = value;
    }

    public static final int NEIGHBORS_FIELD_NUMBER = 2;
    @Override
    public List<NeighborInfo> getNeighborsList() {
      return neighbors_;
    }
    public List<? extends NeighborInfoOrBuilder> 
        getNeighborsOrBuilderList() {
      return neighbors_;
    }
    @Override
    public int getNeighborsCount() {
      return neighbors_.size();
    }
    @Override
    public NeighborInfo getNeighbors(int index) {
      return neighbors_.get(index);
    }
    public NeighborInfoOrBuilder getNeighborsOrBuilder(
        int index) {
      return neighbors_.get(index);
    }
    private void ensureNeighborsIsMutable() {
      Internal.ProtobufList<
          NeighborInfo> tmp = neighbors_;
      if (!tmp.isModifiable()) {
        neighbors_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setNeighbors(
        int index, NeighborInfo value) {
      value.getClass();
  ensureNeighborsIsMutable();
      neighbors_.set(index, value);
    }
    private void addNeighbors(NeighborInfo value) {
      value.getClass();
  ensureNeighborsIsMutable();
      neighbors_.add(value);
    }

    private void addNeighbors(
        int index, NeighborInfo value) {
      value.getClass();
  ensureNeighborsIsMutable();
      neighbors_.add(index, value);
    }

    private void addAllNeighbors(
        Iterable<? extends NeighborInfo> values) {
      ensureNeighborsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, neighbors_);
    }

    private void clearNeighbors() {
      neighbors_ = emptyProtobufList();
    }

    private void removeNeighbors(int index) {
      ensureNeighborsIsMutable();
      neighbors_.remove(index);
    }

    public static final int DEVICE_ROLE_FIELD_NUMBER = 3;
    private int deviceRole_;
    /**
     * @return The enum numeric value on the wire for deviceRole.
     */
    @Override
    public int getDeviceRoleValue() {
      return deviceRole_;
    }
    /**
     * @return The deviceRole.
     */
    @Override
    public DeviceRole getDeviceRole() {
      DeviceRole result = DeviceRole.forNumber(deviceRole_);
      return result == null ? DeviceRole.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for deviceRole to set.
     */
    private void setDeviceRoleValue(int value) {
        deviceRole_ = value;
    }
    /**
     * @param value The deviceRole to set.
     */
    private void setDeviceRole(DeviceRole value) {
      deviceRole_ = value.getNumber();

    }
    private void clearDeviceRole() {
      
      deviceRole_ = 0;
    }

    public static final int LEADER_DATA_FIELD_NUMBER = 4;
    private LeaderData leaderData_;
    /**
     * @return Whether the leaderData field is set.
     */
    @Override
    public boolean hasLeaderData() {
      return leaderData_ != null;
    }
    /**
     * @return The leaderData.
     */
    @Override
    public LeaderData getLeaderData() {
      return leaderData_ == null ? LeaderData.getDefaultInstance() : leaderData_;
    }
    private void setLeaderData(LeaderData value) {
      value.getClass();
    leaderData_ = value;
      
      }
    private void mergeLeaderData(LeaderData value) {
      value.getClass();
  if (leaderData_ != null &&
        leaderData_ != LeaderData.getDefaultInstance()) {
      leaderData_ =
          LeaderData.newBuilder(leaderData_).mergeFrom(value).buildPartial();
    } else {
      leaderData_ = value;
    }
      
    }
    private void clearLeaderData() {  leaderData_ = null;
      
    }

    public static final int CHANNEL_FIELD_NUMBER = 5;
    private int channel_;
    /**
     * <code>uint32 channel = 5;</code>
     * @return The channel.
     */
    @Override
    public int getChannel() {
      return channel_;
    }
    private void clearChannel() {
      
      channel_ = 0;
    }
    /**
     * <code>uint32 channel = 5;</code>
     * @param value The channel to set.
     */
    private void setChannel(int value) {
      
      channel_ = value;
    }

    public static final int RLOC16_FIELD_NUMBER = 6;
    private int rloc16_;
    /**
     * <code>uint32 rloc16 = 6;</code>
     * @return The rloc16.
     */
    @Override
    public int getRloc16() {
      return rloc16_;
    }
    private void clearRloc16() {
      
      rloc16_ = 0;
    }
    /**
     * <code>uint32 rloc16 = 6;</code>
     * @param value The rloc16 to set.
     */
    private void setRloc16(int value) {
      
      rloc16_ = value;
    }

    public static final int BR_INFO_FIELD_NUMBER = 7;
    private BorderRouterInfo brInfo_;
    /**
     * @return Whether the brInfo field is set.
     */
    @Override
    public boolean hasBrInfo() {
      return brInfo_ != null;
    }
    /**
     * @return The brInfo.
     */
    @Override
    public BorderRouterInfo getBrInfo() {
      return brInfo_ == null ? BorderRouterInfo.getDefaultInstance() : brInfo_;
    }
    private void setBrInfo(BorderRouterInfo value) {
      value.getClass();
    brInfo_ = value;
      
      }
    private void mergeBrInfo(BorderRouterInfo value) {
      value.getClass();
  if (brInfo_ != null &&
        brInfo_ != BorderRouterInfo.getDefaultInstance()) {
      brInfo_ =
          BorderRouterInfo.newBuilder(brInfo_).mergeFrom(value).buildPartial();
    } else {
      brInfo_ = value;
    }
      
    }
    private void clearBrInfo() {  brInfo_ = null;
      
    }

    public static final int NETDATA_FIELD_NUMBER = 8;
    private NetworkData netdata_;
    /**
     * @return Whether the netdata field is set.
     */
    @Override
    public boolean hasNetdata() {
      return netdata_ != null;
    }
    /**
     * @return The netdata.
     */
    @Override
    public NetworkData getNetdata() {
      return netdata_ == null ? NetworkData.getDefaultInstance() : netdata_;
    }
    private void setNetdata(NetworkData value) {
      value.getClass();
    netdata_ = value;
      
      }
    private void mergeNetdata(NetworkData value) {
      value.getClass();
  if (netdata_ != null &&
        netdata_ != NetworkData.getDefaultInstance()) {
      netdata_ =
          NetworkData.newBuilder(netdata_).mergeFrom(value).buildPartial();
    } else {
      netdata_ = value;
    }
      
    }
    private void clearNetdata() {  netdata_ = null;
      
    }

    public static ThreadNetworkDiagnosticInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private Internal.ProtobufList<
        NeighborInfo> neighbors_ = emptyProtobufList();

    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ThreadNetworkDiagnosticInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "panId_",
            "neighbors_",
            NeighborInfo.class,
            "deviceRole_",
            "leaderData_",
            "channel_",
            "rloc16_",
            "brInfo_",
            "netdata_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u000b\u0002\u001b\u0003" +
              "\f\u0004\t\u0005\u000b\u0006\u000b\u0007\t\b\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ThreadNetworkDiagnosticInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadNetworkDiagnosticInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ThreadNetworkDiagnosticInfo>(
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


    private static volatile Parser<ThreadNetworkDiagnosticInfo> PARSER;
    private static final ThreadNetworkDiagnosticInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ThreadNetworkDiagnosticInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          ThreadNetworkDiagnosticInfo.class, DEFAULT_INSTANCE);
    }

    private ThreadNetworkDiagnosticInfo() {}

    // Static entry points to the private mutators, used by the builder.
    static void accessAddAllNeighbors(ThreadNetworkDiagnosticInfo info, Iterable iterable) {
      info.addAllNeighbors(iterable);
    }

    static void accessAddNeighborsAt(ThreadNetworkDiagnosticInfo info, int index, NeighborInfo value) {
      info.addNeighbors(index, value);
    }

    static void accessAddNeighbors(ThreadNetworkDiagnosticInfo info, NeighborInfo value) {
      info.addNeighbors(value);
    }

    static void accessClearBrInfo(ThreadNetworkDiagnosticInfo info) {
      info.clearBrInfo();
    }

    static void accessClearChannel(ThreadNetworkDiagnosticInfo info) {
      info.clearChannel();
    }

    static void accessClearDeviceRole(ThreadNetworkDiagnosticInfo info) {
      info.clearDeviceRole();
    }

    static void accessClearLeaderData(ThreadNetworkDiagnosticInfo info) {
      info.clearLeaderData();
    }

    static void accessClearNeighbors(ThreadNetworkDiagnosticInfo info) {
      info.clearNeighbors();
    }

    static void accessClearNetdata(ThreadNetworkDiagnosticInfo info) {
      info.clearNetdata();
    }

    static void accessClearPanId(ThreadNetworkDiagnosticInfo info) {
      info.clearPanId();
    }

    static void accessClearRloc16(ThreadNetworkDiagnosticInfo info) {
      info.clearRloc16();
    }

    static void accessMergeBrInfo(ThreadNetworkDiagnosticInfo info, BorderRouterInfo value) {
      info.mergeBrInfo(value);
    }

    static void accessMergeLeaderData(ThreadNetworkDiagnosticInfo info, LeaderData value) {
      info.mergeLeaderData(value);
    }

    static void accessMergeNetdata(ThreadNetworkDiagnosticInfo info, NetworkData value) {
      info.mergeNetdata(value);
    }

    static void accessRemoveNeighbors(ThreadNetworkDiagnosticInfo info, int index) {
      info.removeNeighbors(index);
    }

    static void accessSetBrInfo(ThreadNetworkDiagnosticInfo info, BorderRouterInfo value) {
      info.setBrInfo(value);
    }

    static void accessSetChannel(ThreadNetworkDiagnosticInfo info, int value) {
      info.setChannel(value);
    }

    static void accessSetDeviceRole(ThreadNetworkDiagnosticInfo info, DeviceRole value) {
      info.setDeviceRole(value);
    }

    static void accessSetDeviceRoleValue(ThreadNetworkDiagnosticInfo info, int value) {
      info.setDeviceRoleValue(value);
    }

    static void accessSetLeaderData(ThreadNetworkDiagnosticInfo info, LeaderData value) {
      info.setLeaderData(value);
    }

    static void accessSetNeighbors(ThreadNetworkDiagnosticInfo info, int index, NeighborInfo value) {
      info.setNeighbors(index, value);
    }

    static void accessSetNetdata(ThreadNetworkDiagnosticInfo info, NetworkData value) {
      info.setNetdata(value);
    }

    static void accessSetPanId(ThreadNetworkDiagnosticInfo info, int value) {
      info.setPanId(value);
    }

    static void accessSetRloc16(ThreadNetworkDiagnosticInfo info, int value) {
      info.setRloc16(value);
    }

    static ThreadNetworkDiagnosticInfo accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ThreadNetworkDiagnosticInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ThreadNetworkDiagnosticInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ThreadNetworkDiagnosticInfo parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(ByteBuffer data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ThreadNetworkDiagnosticInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public enum DeviceRole
        implements Internal.EnumLite {
      DEVICE_ROLE_UNSPECIFIED(0),
      DEVICE_ROLE_DISABLED(1),
      DEVICE_ROLE_DETACHED(2),
      DEVICE_ROLE_CHILD(3),
      DEVICE_ROLE_ROUTER(4),
      DEVICE_ROLE_LEADER(5),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>DEVICE_ROLE_UNSPECIFIED = 0;</code>
       */
      public static final int DEVICE_ROLE_UNSPECIFIED_VALUE = 0;
      /**
       * <code>DEVICE_ROLE_DISABLED = 1;</code>
       */
      public static final int DEVICE_ROLE_DISABLED_VALUE = 1;
      /**
       * <code>DEVICE_ROLE_DETACHED = 2;</code>
       */
      public static final int DEVICE_ROLE_DETACHED_VALUE = 2;
      /**
       * <code>DEVICE_ROLE_CHILD = 3;</code>
       */
      public static final int DEVICE_ROLE_CHILD_VALUE = 3;
      /**
       * <code>DEVICE_ROLE_ROUTER = 4;</code>
       */
      public static final int DEVICE_ROLE_ROUTER_VALUE = 4;
      /**
       * <code>DEVICE_ROLE_LEADER = 5;</code>
       */
      public static final int DEVICE_ROLE_LEADER_VALUE = 5;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DeviceRole valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static DeviceRole forNumber(int value) {
        switch (value) {
          case 0: return DEVICE_ROLE_UNSPECIFIED;
          case 1: return DEVICE_ROLE_DISABLED;
          case 2: return DEVICE_ROLE_DETACHED;
          case 3: return DEVICE_ROLE_CHILD;
          case 4: return DEVICE_ROLE_ROUTER;
          case 5: return DEVICE_ROLE_LEADER;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DeviceRole>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          DeviceRole> internalValueMap =
            new Internal.EnumLiteMap<DeviceRole>() {
              @Override
              public DeviceRole findValueByNumber(int number) {
                return DeviceRole.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return DeviceRoleVerifier.INSTANCE;
      }

      public static final class DeviceRoleVerifier implements
           Internal.EnumVerifier {
              static final Internal.EnumVerifier INSTANCE = new DeviceRoleVerifier();

              private DeviceRoleVerifier() {
              }

              @Override
              public boolean isInRange(int number) {
                return DeviceRole.forNumber(number) != null;
              }
            };

      private final int value;

      private DeviceRole(int value) {
        this.value = value;
      }
    }

    public static final class LeaderData extends
        GeneratedMessageLite<
            LeaderData, LeaderData.Builder> implements
        LeaderDataOrBuilder {
      private LeaderData() {
      }
      public static final int PARTITION_ID_FIELD_NUMBER = 3;
      private int partitionId_;
      /**
       * <code>uint32 partition_id = 3;</code>
       * @return The partitionId.
       */
      @Override
      public int getPartitionId() {
        return partitionId_;
      }
      /**
       * <code>uint32 partition_id = 3;</code>
       * @param value The partitionId to set.
       */
      private void setPartitionId(int value) {
        
        partitionId_ = value;
      }
      /**
       * <code>uint32 partition_id = 3;</code>
       */
      private void clearPartitionId() {

        partitionId_ = 0;
      }

      public static final int DATA_VERSION_FIELD_NUMBER = 1;
      private int dataVersion_;
      /**
       * <code>uint32 data_version = 1;</code>
       * @return The dataVersion.
       */
      @Override
      public int getDataVersion() {
        return dataVersion_;
      }
      /**
       * <code>uint32 data_version = 1;</code>
       * @param value The dataVersion to set.
       */
      private void setDataVersion(int value) {
        
        dataVersion_ = value;
      }
      /**
       * <code>uint32 data_version = 1;</code>
       */
      private void clearDataVersion() {

        dataVersion_ = 0;
      }

      public static final int STABLE_DATA_VERSION_FIELD_NUMBER = 4;
      private int stableDataVersion_;
      /**
       * <code>uint32 stable_data_version = 4;</code>
       * @return The stableDataVersion.
       */
      @Override
      public int getStableDataVersion() {
        return stableDataVersion_;
      }
      /**
       * <code>uint32 stable_data_version = 4;</code>
       * @param value The stableDataVersion to set.
       */
      private void setStableDataVersion(int value) {
        
        stableDataVersion_ = value;
      }
      /**
       * <code>uint32 stable_data_version = 4;</code>
       */
      private void clearStableDataVersion() {

        stableDataVersion_ = 0;
      }

      public static final int ROUTER_ID_FIELD_NUMBER = 2;
      private int routerId_;
      /**
       * <code>uint32 router_id = 2;</code>
       * @return The routerId.
       */
      @Override
      public int getRouterId() {
        return routerId_;
      }
      /**
       * <code>uint32 router_id = 2;</code>
       * @param value The routerId to set.
       */
      private void setRouterId(int value) {
        
        routerId_ = value;
      }
      /**
       * <code>uint32 router_id = 2;</code>
       */
      private void clearRouterId() {

        routerId_ = 0;
      }

      // Static accessors through which the builder mutates its instance.
      static void clearDataVersionOf(LeaderData data) {
        data.clearDataVersion();
      }

      static void clearPartitionIdOf(LeaderData data) {
        data.clearPartitionId();
      }

      static void clearRouterIdOf(LeaderData data) {
        data.clearRouterId();
      }

      static void clearStableDataVersionOf(LeaderData data) {
        data.clearStableDataVersion();
      }

      static void setDataVersionOf(LeaderData data, int value) {
        data.setDataVersion(value);
      }

      static void setPartitionIdOf(LeaderData data, int value) {
        data.setPartitionId(value);
      }

      static void setRouterIdOf(LeaderData data, int value) {
        data.setRouterId(value);
      }

      static void setStableDataVersionOf(LeaderData data, int value) {
        data.setStableDataVersion(value);
      }

      static LeaderData defaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static LeaderData parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LeaderData parseFrom(
          ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static LeaderData parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LeaderData parseFrom(
          ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static LeaderData parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static LeaderData parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static LeaderData parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LeaderData parseFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LeaderData parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static LeaderData parseDelimitedFrom(
          InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static LeaderData parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static LeaderData parseFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(LeaderData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              LeaderData, Builder> implements
          LeaderDataOrBuilder {
        private Builder() {
          super(LeaderData.defaultInstance());
        }


        /**
         * <code>uint32 partition_id = 3;</code>
         * @return The partitionId.
         */
        @Override
        public int getPartitionId() {
          return instance.getPartitionId();
        }
        /**
         * <code>uint32 partition_id = 3;</code>
         * @param value The partitionId to set.
         * @return This builder for chaining.
         */
        public Builder setPartitionId(int value) {
          copyOnWrite();
          LeaderData.setPartitionIdOf(instance, value);
          return this;
        }
        /**
         * <code>uint32 partition_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPartitionId() {
          copyOnWrite();
          LeaderData.clearPartitionIdOf(instance);
          return this;
        }

        /**
         * <code>uint32 data_version = 1;</code>
         * @return The dataVersion.
         */
        @Override
        public int getDataVersion() {
          return instance.getDataVersion();
        }
        /**
         * <code>uint32 data_version = 1;</code>
         * @param value The dataVersion to set.
         * @return This builder for chaining.
         */
        public Builder setDataVersion(int value) {
          copyOnWrite();
          LeaderData.setDataVersionOf(instance, value);
          return this;
        }
        /**
         * <code>uint32 data_version = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearDataVersion() {
          copyOnWrite();
          LeaderData.clearDataVersionOf(instance);
          return this;
        }

        /**
         * <code>uint32 stable_data_version = 4;</code>
         * @return The stableDataVersion.
         */
        @Override
        public int getStableDataVersion() {
          return instance.getStableDataVersion();
        }
        /**
         * <code>uint32 stable_data_version = 4;</code>
         * @param value The stableDataVersion to set.
         * @return This builder for chaining.
         */
        public Builder setStableDataVersion(int value) {
          copyOnWrite();
          LeaderData.setStableDataVersionOf(instance, value);
          return this;
        }
        /**
         * <code>uint32 stable_data_version = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearStableDataVersion() {
          copyOnWrite();
          LeaderData.clearStableDataVersionOf(instance);
          return this;
        }

        /**
         * <code>uint32 router_id = 2;</code>
         * @return The routerId.
         */
        @Override
        public int getRouterId() {
          return instance.getRouterId();
        }
        /**
         * <code>uint32 router_id = 2;</code>
         * @param value The routerId to set.
         * @return This builder for chaining.
         */
        public Builder setRouterId(int value) {
          copyOnWrite();
          LeaderData.setRouterIdOf(instance, value);
          return this;
        }
        /**
         * <code>uint32 router_id = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearRouterId() {
          copyOnWrite();
          LeaderData.clearRouterIdOf(instance);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new LeaderData();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "dataVersion_",
                "routerId_",
                "partitionId_",
                "stableDataVersion_",
              };
              String info =
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002" +
                  "\u000b\u0003\u000b\u0004\u000b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<LeaderData> parser = PARSER;
            if (parser == null) {
              synchronized (LeaderData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<LeaderData>(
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


      private static final LeaderData DEFAULT_INSTANCE;
      static {
        LeaderData defaultInstance = new LeaderData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          LeaderData.class, defaultInstance);
      }

      public static LeaderData getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<LeaderData> PARSER;

      public static Parser<LeaderData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface LeaderDataOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>uint32 partition_id = 3;</code>
       * @return The partitionId.
       */
      int getPartitionId();

      /**
       * <code>uint32 data_version = 1;</code>
       * @return The dataVersion.
       */
      int getDataVersion();

      /**
       * <code>uint32 stable_data_version = 4;</code>
       * @return The stableDataVersion.
       */
      int getStableDataVersion();

      /**
       * <code>uint32 router_id = 2;</code>
       * @return The routerId.
       */
      int getRouterId();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }

    public static  final class BorderRouterInfo extends
        GeneratedMessageLite<
            BorderRouterInfo, BorderRouterInfo.Builder> implements
        BorderRouterInfoOrBuilder {
      public static final int ADVERTISED_DEFAULT_ROUTE_FIELD_NUMBER = 7;
      public static final int ADVERTISED_NAT64_PREFIX_FIELD_NUMBER = 6;
      public static final int ADVERTISED_OMR_PREFIXES_FIELD_NUMBER = 5;
      public static final int DNS_NAT64_MODE_FIELD_NUMBER = 3;
      public static final int DNS_SERVER_FIELD_NUMBER = 8;
      public static final int NAT64_STATE_FIELD_NUMBER = 2;
      public static final int OMR_INTERFACE_ADDRESS_FIELD_NUMBER = 4;
      private static volatile Parser<BorderRouterInfo> PARSER;
      public static final int STATE_FIELD_NUMBER = 1;
      private static final BorderRouterInfo DEFAULT_INSTANCE = new BorderRouterInfo();
      private ExternalRouteInfo advertisedDefaultRoute_;
      private ExternalRouteInfo advertisedNat64Prefix_;
      private int dnsNat64Mode_;
      private Ip6Address dnsServer_;
      private int nat64State_;
      private Ip6Address omrInterfaceAddress_;
      private int state_;
      private Internal.ProtobufList<OnMeshPrefixInfo> advertisedOmrPrefixes_ = GeneratedMessageLite.emptyProtobufList();

      static {
        GeneratedMessageLite.registerDefaultInstance(
          BorderRouterInfo.class, DEFAULT_INSTANCE);
      }

      private BorderRouterInfo() {
      }

            private void addAdvertisedOmrPrefixes(OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.add(value);
            }

            private void addAllAdvertisedOmrPrefixes(Iterable<? extends OnMeshPrefixInfo> values) {
                ensureAdvertisedOmrPrefixesIsMutable();
                AbstractMessageLite.addAll(values, advertisedOmrPrefixes_);
            }

            private void clearAdvertisedDefaultRoute() {
                advertisedDefaultRoute_ = null;
            }

            private void clearAdvertisedNat64Prefix() {
                advertisedNat64Prefix_ = null;
            }

            private void clearAdvertisedOmrPrefixes() {
                advertisedOmrPrefixes_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearDnsNat64Mode() {
                dnsNat64Mode_ = 0;
            }

            private void clearDnsServer() {
                dnsServer_ = null;
            }

            private void clearNat64State() {
                nat64State_ = 0;
            }

            private void clearOmrInterfaceAddress() {
                omrInterfaceAddress_ = null;
            }

            private void clearState() {
                state_ = 0;
            }

            // Replaces a shared immutable list with a private mutable copy before changes.
            private void ensureAdvertisedOmrPrefixesIsMutable() {
                Internal.ProtobufList<OnMeshPrefixInfo> prefixes = this.advertisedOmrPrefixes_;
                if (!prefixes.isModifiable()) {
                    this.advertisedOmrPrefixes_ = GeneratedMessageLite.mutableCopy(prefixes);
                }
            }

            public static BorderRouterInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeAdvertisedDefaultRoute(ExternalRouteInfo value) {
                value.getClass();
                ExternalRouteInfo current = this.advertisedDefaultRoute_;
                if (current != null && current != ExternalRouteInfo.getDefaultInstance()) {
                    this.advertisedDefaultRoute_ = ExternalRouteInfo.newBuilder(this.advertisedDefaultRoute_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.advertisedDefaultRoute_ = value;
            }

            private void mergeAdvertisedNat64Prefix(ExternalRouteInfo value) {
                value.getClass();
                ExternalRouteInfo current = this.advertisedNat64Prefix_;
                if (current != null && current != ExternalRouteInfo.getDefaultInstance()) {
                    this.advertisedNat64Prefix_ = ExternalRouteInfo.newBuilder(this.advertisedNat64Prefix_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.advertisedNat64Prefix_ = value;
            }

            private void mergeDnsServer(Ip6Address value) {
                value.getClass();
                Ip6Address current = this.dnsServer_;
                if (current != null && current != Ip6Address.getDefaultInstance()) {
                    this.dnsServer_ = Ip6Address.newBuilder(this.dnsServer_).mergeFrom(value).buildPartial();
                    return;
                }
                this.dnsServer_ = value;
            }

            private void mergeOmrInterfaceAddress(Ip6Address value) {
                value.getClass();
                Ip6Address current = this.omrInterfaceAddress_;
                if (current != null && current != Ip6Address.getDefaultInstance()) {
                    this.omrInterfaceAddress_ = Ip6Address.newBuilder(this.omrInterfaceAddress_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.omrInterfaceAddress_ = value;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static BorderRouterInfo parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static BorderRouterInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Parser<BorderRouterInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void removeAdvertisedOmrPrefixes(int index) {
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.remove(index);
            }

            private void setAdvertisedDefaultRoute(ExternalRouteInfo value) {
                value.getClass();
                this.advertisedDefaultRoute_ = value;
            }

            private void setAdvertisedNat64Prefix(ExternalRouteInfo value) {
                value.getClass();
                this.advertisedNat64Prefix_ = value;
            }

            private void setAdvertisedOmrPrefixes(int index, OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.set(index, value);
            }

            private void setDnsNat64Mode(DnsNat64Mode value) {
                dnsNat64Mode_ = value.getNumber();
            }

            private void setDnsNat64ModeValue(int value) {
                this.dnsNat64Mode_ = value;
            }

            private void setDnsServer(Ip6Address value) {
                value.getClass();
                this.dnsServer_ = value;
            }

            private void setNat64State(Nat64State value) {
                nat64State_ = value.getNumber();
            }

            private void setNat64StateValue(int value) {
                this.nat64State_ = value;
            }

            private void setOmrInterfaceAddress(Ip6Address value) {
                value.getClass();
                this.omrInterfaceAddress_ = value;
            }

            private void setState(BorderRoutingState value) {
                state_ = value.getNumber();
            }

            private void setStateValue(int value) {
                this.state_ = value;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new BorderRouterInfo();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = {"state_", "nat64State_", "dnsNat64Mode_", "omrInterfaceAddress_",
                                "advertisedOmrPrefixes_", OnMeshPrefixInfo.class, "advertisedNat64Prefix_",
                                "advertisedDefaultRoute_", "dnsServer_"};
                        // Encoded field layout read by the lite runtime's schema.
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\f\u0002\f\u0003\f\u0004\t\u0005\u001b\u0006\t\u0007\t\b\t",
                                objects);
                    }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER: {
                        Parser<BorderRouterInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (BorderRouterInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override
            public ExternalRouteInfo getAdvertisedDefaultRoute() {
                ExternalRouteInfo route = this.advertisedDefaultRoute_;
                return route == null ? ExternalRouteInfo.getDefaultInstance() : route;
            }

            @Override
            public ExternalRouteInfo getAdvertisedNat64Prefix() {
                ExternalRouteInfo prefix = this.advertisedNat64Prefix_;
                return prefix == null ? ExternalRouteInfo.getDefaultInstance() : prefix;
            }

            @Override
            public OnMeshPrefixInfo getAdvertisedOmrPrefixes(int index) {
                return advertisedOmrPrefixes_.get(index);
            }

            @Override
            public int getAdvertisedOmrPrefixesCount() {
                return advertisedOmrPrefixes_.size();
            }

            @Override
            public List<OnMeshPrefixInfo> getAdvertisedOmrPrefixesList() {
                return advertisedOmrPrefixes_;
            }

            public OnMeshPrefixInfoOrBuilder getAdvertisedOmrPrefixesOrBuilder(int index) {
                return advertisedOmrPrefixes_.get(index);
            }

            public List<? extends OnMeshPrefixInfoOrBuilder> getAdvertisedOmrPrefixesOrBuilderList() {
                return advertisedOmrPrefixes_;
            }

            @Override
            public DnsNat64Mode getDnsNat64Mode() {
                DnsNat64Mode mode = DnsNat64Mode.forNumber(dnsNat64Mode_);
                return mode == null ? DnsNat64Mode.UNRECOGNIZED : mode;
            }

            @Override
            public int getDnsNat64ModeValue() {
                return dnsNat64Mode_;
            }

            @Override
            public Ip6Address getDnsServer() {
                Ip6Address address = this.dnsServer_;
                return address == null ? Ip6Address.getDefaultInstance() : address;
            }

            @Override
            public Nat64State getNat64State() {
                Nat64State state = Nat64State.forNumber(nat64State_);
                return state == null ? Nat64State.UNRECOGNIZED : state;
            }

            @Override
            public int getNat64StateValue() {
                return nat64State_;
            }

            @Override
            public Ip6Address getOmrInterfaceAddress() {
                Ip6Address address = this.omrInterfaceAddress_;
                return address == null ? Ip6Address.getDefaultInstance() : address;
            }

            @Override
            public BorderRoutingState getState() {
                BorderRoutingState state = BorderRoutingState.forNumber(state_);
                return state == null ? BorderRoutingState.UNRECOGNIZED : state;
            }

            @Override
            public int getStateValue() {
                return state_;
            }

            @Override
            public boolean hasAdvertisedDefaultRoute() {
                return advertisedDefaultRoute_ != null;
            }

            @Override
            public boolean hasAdvertisedNat64Prefix() {
                return advertisedNat64Prefix_ != null;
            }

            @Override
            public boolean hasDnsServer() {
                return dnsServer_ != null;
            }

            @Override
            public boolean hasOmrInterfaceAddress() {
                return omrInterfaceAddress_ != null;
            }

            public static Builder newBuilder(BorderRouterInfo prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static BorderRouterInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            private void addAdvertisedOmrPrefixes(int index, OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.add(index, value);
            }

            public static BorderRouterInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static BorderRouterInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static BorderRouterInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
    }

        public interface OnMeshPrefixInfoOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            boolean getFlagConfigure();

            boolean getFlagDefaultRoute();

            boolean getFlagDhcpAgent();

            boolean getFlagOnMesh();

            boolean getFlagSlaacAddress();

            boolean getFlagSlaacPreferred();

            boolean getFlagStable();

            RoutePreference getPreference();

            int getPreferenceValue();

            Ip6Address getPrefixAddress();

            int getPrefixLength();

            int getRloc16Advertiser();

            boolean hasPrefixAddress();

            @Override
            boolean isInitialized();
        }

        /**
         * Changes go to the builder's own copy of the message. Each mutator returns this, so calls
         * can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ThreadNetworkDiagnosticInfo, Builder> implements ThreadNetworkDiagnosticInfoOrBuilder {
            public Builder addAllNeighbors(Iterable<? extends NeighborInfo> iterable) {
                // Every mutator calls copyOnWrite before touching the instance, so a message
                // already returned from build() keeps its contents. Without it, this builder would
                // change an object that other code already holds. The same step comes before each
                // static helper call below.
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessAddAllNeighbors(instance, iterable);
                return this;
            }

            public Builder addNeighbors(int i, NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessAddNeighborsAt(instance, i, neighborInfo);
                return this;
            }

            public Builder clearBrInfo() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearBrInfo(instance);
                return this;
            }

            public Builder clearChannel() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearChannel(instance);
                return this;
            }

            public Builder clearDeviceRole() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearDeviceRole(instance);
                return this;
            }

            public Builder clearLeaderData() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearLeaderData(instance);
                return this;
            }

            public Builder clearNeighbors() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearNeighbors(instance);
                return this;
            }

            public Builder clearNetdata() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearNetdata(instance);
                return this;
            }

            public Builder clearPanId() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearPanId(instance);
                return this;
            }

            public Builder clearRloc16() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessClearRloc16(instance);
                return this;
            }

            /**
             * Getters read the builder's current instance. They reflect every change made so far,
             * including changes not yet built into a message.
             */
            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public BorderRouterInfo getBrInfo() {
                return instance.getBrInfo();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getChannel() {
                return instance.getChannel();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public DeviceRole getDeviceRole() {
                return instance.getDeviceRole();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getDeviceRoleValue() {
                return instance.getDeviceRoleValue();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public LeaderData getLeaderData() {
                return instance.getLeaderData();
            }

            /**
             * Valid indexes run from 0 to getNeighborsCount() - 1.
             */
            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public NeighborInfo getNeighbors(int i) {
                return instance.getNeighbors(i);
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getNeighborsCount() {
                return instance.getNeighborsCount();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public List<NeighborInfo> getNeighborsList() {
                // The list belongs to the builder's current instance, so it is handed out
                // read-only. A caller adding to it directly would skip copyOnWrite and could alter
                // a message already built from this builder.
                return Collections.unmodifiableList(((ThreadNetworkDiagnosticInfo) this.instance).getNeighborsList());
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public NetworkData getNetdata() {
                return instance.getNetdata();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getPanId() {
                return instance.getPanId();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getRloc16() {
                return instance.getRloc16();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasBrInfo() {
                return instance.hasBrInfo();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasLeaderData() {
                return instance.hasLeaderData();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasNetdata() {
                return instance.hasNetdata();
            }

            public Builder mergeBrInfo(BorderRouterInfo borderRouterInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessMergeBrInfo(instance, borderRouterInfo);
                return this;
            }

            public Builder mergeLeaderData(LeaderData leaderData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessMergeLeaderData(instance, leaderData);
                return this;
            }

            public Builder mergeNetdata(NetworkData networkData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessMergeNetdata(instance, networkData);
                return this;
            }

            public Builder removeNeighbors(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessRemoveNeighbors(instance, i);
                return this;
            }

            public Builder setBrInfo(BorderRouterInfo borderRouterInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetBrInfo(instance, borderRouterInfo);
                return this;
            }

            public Builder setChannel(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetChannel(instance, i);
                return this;
            }

            public Builder setDeviceRole(DeviceRole deviceRole) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetDeviceRole(instance, deviceRole);
                return this;
            }

            public Builder setDeviceRoleValue(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetDeviceRoleValue(instance, i);
                return this;
            }

            public Builder setLeaderData(LeaderData leaderData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetLeaderData(instance, leaderData);
                return this;
            }

            public Builder setNeighbors(int i, NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetNeighbors(instance, i, neighborInfo);
                return this;
            }

            public Builder setNetdata(NetworkData networkData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetNetdata(instance, networkData);
                return this;
            }

            public Builder setPanId(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetPanId(instance, i);
                return this;
            }

            public Builder setRloc16(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetRloc16(instance, i);
                return this;
            }

            /**
             * Starts from the shared default instance. Because every mutator copies before
             * writing, the default itself is never changed by a builder.
             */
            private Builder() {
                super(ThreadNetworkDiagnosticInfo.accessDefaultInstance());
            }

            public Builder addNeighbors(NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessAddNeighbors(instance, neighborInfo);
                return this;
            }

            public Builder addNeighbors(int i, NeighborInfo.Builder builder) {
                copyOnWrite();
                // The nested builder is built at the moment of the call. Edits made to that
                // builder afterwards do not reach the neighbor stored here; call this method again
                // to pick them up.
                ThreadNetworkDiagnosticInfo.accessAddNeighborsAt(instance, i, builder.build());
                return this;
            }

            public Builder addNeighbors(NeighborInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessAddNeighbors(instance, builder.build());
                return this;
            }

            public Builder setNeighbors(int i, NeighborInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetNeighbors(instance, i, builder.build());
                return this;
            }

            public Builder setNetdata(NetworkData.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetNetdata(instance, builder.build());
                return this;
            }

            public Builder setLeaderData(LeaderData.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetLeaderData(instance, builder.build());
                return this;
            }

            /**
             * The same snapshot rule applies as for addNeighbors with a builder: later edits to
             * the passed builder are not reflected.
             */
            public Builder setBrInfo(BorderRouterInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.accessSetBrInfo(instance, builder.build());
                return this;
            }
        }

        /**
         * Read view of NetworkData, made of three repeated fields. Each field has an indexed
         * getter, a count and a list getter. An empty field reports a count of 0 and an empty
         * list.
         */
        public interface NetworkDataOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            ExternalRouteInfo getLearnedDefaultRoutes(int i);

            int getLearnedDefaultRoutesCount();

            List<ExternalRouteInfo> getLearnedDefaultRoutesList();

            ExternalRouteInfo getLearnedNat64Prefixes(int i);

            int getLearnedNat64PrefixesCount();

            List<ExternalRouteInfo> getLearnedNat64PrefixesList();

            OnMeshPrefixInfo getLearnedOmrPrefixes(int i);

            int getLearnedOmrPrefixesCount();

            List<OnMeshPrefixInfo> getLearnedOmrPrefixesList();

            @Override
            boolean isInitialized();
        }

        /**
         * Read view of BorderRouterInfo. Only the four singular message fields have has-checks.
         * advertisedOmrPrefixes is repeated, so its emptiness shows as a count of 0 instead. The
         * three enums each come with an int Value getter.
         */
        public interface BorderRouterInfoOrBuilder extends MessageLiteOrBuilder {
            ExternalRouteInfo getAdvertisedDefaultRoute();

            ExternalRouteInfo getAdvertisedNat64Prefix();

            OnMeshPrefixInfo getAdvertisedOmrPrefixes(int i);

            int getAdvertisedOmrPrefixesCount();

            List<OnMeshPrefixInfo> getAdvertisedOmrPrefixesList();

            @Override
            MessageLite getDefaultInstanceForType();

            BorderRouterInfo.DnsNat64Mode getDnsNat64Mode();

            int getDnsNat64ModeValue();

            Ip6Address getDnsServer();

            BorderRouterInfo.Nat64State getNat64State();

            int getNat64StateValue();

            Ip6Address getOmrInterfaceAddress();

            BorderRouterInfo.BorderRoutingState getState();

            int getStateValue();

            boolean hasAdvertisedDefaultRoute();

            boolean hasAdvertisedNat64Prefix();

            boolean hasDnsServer();

            boolean hasOmrInterfaceAddress();

            @Override
            boolean isInitialized();
        }

        public static final class ExternalRouteInfo
                extends GeneratedMessageLite<ExternalRouteInfo, ExternalRouteInfo.Builder>
                implements ExternalRouteInfoOrBuilder {
            public static final int PREFIX_ADDRESS_FIELD_NUMBER = 1;
            public static final int PREFIX_LENGTH_FIELD_NUMBER = 2;
            public static final int RLOC16_ADVERTISER_FIELD_NUMBER = 3;
            public static final int PREFERENCE_FIELD_NUMBER = 4;
            public static final int FLAG_STABLE_FIELD_NUMBER = 5;
            public static final int FLAG_NAT64_FIELD_NUMBER = 6;
            private static final ExternalRouteInfo DEFAULT_INSTANCE = new ExternalRouteInfo();
            private static volatile Parser<ExternalRouteInfo> PARSER = null;

            static {
                GeneratedMessageLite.registerDefaultInstance(ExternalRouteInfo.class, DEFAULT_INSTANCE);
            }

            private Ip6Address prefixAddress_;
            private int prefixLength_;
            private int rloc16Advertiser_;
            private int preference_;
            private boolean flagStable_;
            private boolean flagNat64_;

            private ExternalRouteInfo() {
            }

            @Override
            public boolean hasPrefixAddress() {
                return prefixAddress_ != null;
            }

            @Override
            public Ip6Address getPrefixAddress() {
                return prefixAddress_ == null ? Ip6Address.getDefaultInstance() : prefixAddress_;
            }

            private void setPrefixAddress(Ip6Address info) {
                info.getClass();
                prefixAddress_ = info;
            }

            private void mergePrefixAddress(Ip6Address info) {
                info.getClass();
                if (prefixAddress_ != null && prefixAddress_ != Ip6Address.getDefaultInstance()) {
                    prefixAddress_ = Ip6Address.newBuilder(prefixAddress_).mergeFrom(info).buildPartial();
                } else {
                    prefixAddress_ = info;
                }
            }

            private void clearPrefixAddress() {
                prefixAddress_ = null;
            }

            @Override
            public int getPrefixLength() {
                return prefixLength_;
            }

            private void setPrefixLength(int info) {
                prefixLength_ = info;
            }

            private void clearPrefixLength() {
                prefixLength_ = 0;
            }

            @Override
            public int getRloc16Advertiser() {
                return rloc16Advertiser_;
            }

            private void setRloc16Advertiser(int info) {
                rloc16Advertiser_ = info;
            }

            private void clearRloc16Advertiser() {
                rloc16Advertiser_ = 0;
            }

            @Override
            public int getPreferenceValue() {
                return preference_;
            }

            private void setPreferenceValue(int info) {
                preference_ = info;
            }

            @Override
            public RoutePreference getPreference() {
                RoutePreference info = RoutePreference.forNumber(preference_);
                return info == null ? RoutePreference.UNRECOGNIZED : info;
            }

            private void setPreference(RoutePreference info) {
                preference_ = info.getNumber();
            }

            private void clearPreference() {
                preference_ = 0;
            }

            @Override
            public boolean getFlagStable() {
                return flagStable_;
            }

            private void setFlagStable(boolean info) {
                flagStable_ = info;
            }

            private void clearFlagStable() {
                flagStable_ = false;
            }

            @Override
            public boolean getFlagNat64() {
                return flagNat64_;
            }

            private void setFlagNat64(boolean info) {
                flagNat64_ = info;
            }

            private void clearFlagNat64() {
                flagNat64_ = false;
            }

            // Static helpers through which the Builder mutates its instance.
            static void clearFlagNat64(ExternalRouteInfo info) {
                info.clearFlagNat64();
            }

            static void clearFlagStable(ExternalRouteInfo info) {
                info.clearFlagStable();
            }

            static void clearPreference(ExternalRouteInfo info) {
                info.clearPreference();
            }

            static void clearPrefixAddress(ExternalRouteInfo info) {
                info.clearPrefixAddress();
            }

            static void clearPrefixLength(ExternalRouteInfo info) {
                info.clearPrefixLength();
            }

            static void clearRloc16Advertiser(ExternalRouteInfo info) {
                info.clearRloc16Advertiser();
            }

            static void mergePrefixAddress(ExternalRouteInfo info, Ip6Address address) {
                info.mergePrefixAddress(address);
            }

            static void setFlagNat64(ExternalRouteInfo info, boolean value) {
                info.setFlagNat64(value);
            }

            static void setFlagStable(ExternalRouteInfo info, boolean value) {
                info.setFlagStable(value);
            }

            static void setPreference(ExternalRouteInfo info, RoutePreference preference) {
                info.setPreference(preference);
            }

            static void setPreferenceValue(ExternalRouteInfo info, int value) {
                info.setPreferenceValue(value);
            }

            static void setPrefixAddress(ExternalRouteInfo info, Ip6Address address) {
                info.setPrefixAddress(address);
            }

            static void setPrefixLength(ExternalRouteInfo info, int value) {
                info.setPrefixLength(value);
            }

            static void setRloc16Advertiser(ExternalRouteInfo info, int value) {
                info.setRloc16Advertiser(value);
            }

            static ExternalRouteInfo defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ExternalRouteInfo parseFrom(ByteBuffer info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    ByteBuffer info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(ByteString info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    ByteString info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(byte[] info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    byte[] info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(InputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    InputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseDelimitedFrom(InputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseDelimitedFrom(
                    InputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(
                    CodedInputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    CodedInputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ExternalRouteInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ExternalRouteInfo info) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(info);
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object info1, Object info2) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ExternalRouteInfo();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "prefixAddress_",
                                "prefixLength_",
                                "rloc16Advertiser_",
                                "preference_",
                                "flagStable_",
                                "flagNat64_",
                        };
                        String info = "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u000b\u0003\u000b\u0004\f\u0005\u0007\u0006\u0007";
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<ExternalRouteInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (ExternalRouteInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ExternalRouteInfo, Builder>
                    implements ExternalRouteInfoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasPrefixAddress() {
                    return instance.hasPrefixAddress();
                }

                @Override
                public Ip6Address getPrefixAddress() {
                    return instance.getPrefixAddress();
                }

                public Builder setPrefixAddress(Ip6Address info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixAddress(instance, info);
                    return this;
                }

                public Builder setPrefixAddress(
                        Ip6Address.Builder info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixAddress(instance,
                            info.build());
                    return this;
                }


                public Builder mergePrefixAddress(Ip6Address info) {
                    copyOnWrite();
                    ExternalRouteInfo.mergePrefixAddress(instance, info);
                    return this;
                }

                public Builder clearPrefixAddress() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPrefixAddress(instance);
                    return this;
                }

                @Override
                public int getPrefixLength() {
                    return instance.getPrefixLength();
                }

                public Builder setPrefixLength(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixLength(instance, info);
                    return this;
                }

                public Builder clearPrefixLength() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPrefixLength(instance);
                    return this;
                }

                @Override
                public int getRloc16Advertiser() {
                    return instance.getRloc16Advertiser();
                }

                public Builder setRloc16Advertiser(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setRloc16Advertiser(instance, info);
                    return this;
                }

                public Builder clearRloc16Advertiser() {
                    copyOnWrite();
                    ExternalRouteInfo.clearRloc16Advertiser(instance);
                    return this;
                }

                @Override
                public int getPreferenceValue() {
                    return instance.getPreferenceValue();
                }

                public Builder setPreferenceValue(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPreferenceValue(instance, info);
                    return this;
                }

                @Override
                public RoutePreference getPreference() {
                    return instance.getPreference();
                }

                public Builder setPreference(RoutePreference info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPreference(instance, info);
                    return this;
                }

                public Builder clearPreference() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPreference(instance);
                    return this;
                }

                @Override
                public boolean getFlagStable() {
                    return instance.getFlagStable();
                }

                public Builder setFlagStable(boolean info) {
                    copyOnWrite();
                    ExternalRouteInfo.setFlagStable(instance, info);
                    return this;
                }

                public Builder clearFlagStable() {
                    copyOnWrite();
                    ExternalRouteInfo.clearFlagStable(instance);
                    return this;
                }

                @Override
                public boolean getFlagNat64() {
                    return instance.getFlagNat64();
                }

                public Builder setFlagNat64(boolean info) {
                    copyOnWrite();
                    ExternalRouteInfo.setFlagNat64(instance, info);
                    return this;
                }

                public Builder clearFlagNat64() {
                    copyOnWrite();
                    ExternalRouteInfo.clearFlagNat64(instance);
                    return this;
                }
            }
        }

        public interface ExternalRouteInfoOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasPrefixAddress();

            Ip6Address getPrefixAddress();

            int getPrefixLength();

            int getRloc16Advertiser();

            int getPreferenceValue();

            RoutePreference getPreference();

            boolean getFlagStable();

            boolean getFlagNat64();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }

    public static final class OnMeshPrefixInfo extends
        com.google.protobuf.GeneratedMessageLite<
            OnMeshPrefixInfo, OnMeshPrefixInfo.Builder> implements
        OnMeshPrefixInfoOrBuilder {
      private OnMeshPrefixInfo() {
      }
      public static final int PREFIX_ADDRESS_FIELD_NUMBER = 1;
      private Ip6Address prefixAddress_;
      /**
       * @return Whether the prefixAddress field is set.
       */
      @java.lang.Override
      public boolean hasPrefixAddress() {
        return prefixAddress_ != null;
      }
      /**
       * @return The prefixAddress.
       */
      @java.lang.Override
      public Ip6Address getPrefixAddress() {
        return prefixAddress_ == null ? Ip6Address.getDefaultInstance() : prefixAddress_;
      }
      private void setPrefixAddress(Ip6Address value) {
        value.getClass();
        prefixAddress_ = value;
        
        }
      private void mergePrefixAddress(Ip6Address value) {
        value.getClass();
        if (prefixAddress_ != null &&
            prefixAddress_ != Ip6Address.getDefaultInstance()) {
          prefixAddress_ =
            Ip6Address.newBuilder(prefixAddress_).mergeFrom(value).buildPartial();
        } else {
          prefixAddress_ = value;
        }
        
      }
      private void clearPrefixAddress() {  prefixAddress_ = null;
        
      }

      public static final int PREFIX_LENGTH_FIELD_NUMBER = 2;
      private int prefixLength_;
      /**
       * @return The prefixLength.
       */
      @java.lang.Override
      public int getPrefixLength() {
        return prefixLength_;
      }
      /**
       * @param value The prefixLength to set.
       */
      private void setPrefixLength(int value) {
        
        prefixLength_ = value;
      }
      private void clearPrefixLength() {
        
        prefixLength_ = 0;
      }

      public static final int RLOC16_ADVERTISER_FIELD_NUMBER = 3;
      private int rloc16Advertiser_;
      /**
       * @return The rloc16Advertiser.
       */
      @java.lang.Override
      public int getRloc16Advertiser() {
        return rloc16Advertiser_;
      }
      /**
       * @param value The rloc16Advertiser to set.
       */
      private void setRloc16Advertiser(int value) {
        
        rloc16Advertiser_ = value;
      }
      private void clearRloc16Advertiser() {
        
        rloc16Advertiser_ = 0;
      }

      public static final int PREFERENCE_FIELD_NUMBER = 4;
      private int preference_;
      /**
       * @return The enum numeric value on the wire for preference.
       */
      @java.lang.Override
      public int getPreferenceValue() {
        return preference_;
      }
      /**
       * @return The preference.
       */
      @java.lang.Override
      public RoutePreference getPreference() {
        RoutePreference result = RoutePreference.forNumber(preference_);
        return result == null ? RoutePreference.UNRECOGNIZED : result;
      }
      /**
       * @param value The enum numeric value on the wire for preference to set.
       */
      private void setPreferenceValue(int value) {
          preference_ = value;
      }
      /**
       * @param value The preference to set.
       */
      private void setPreference(RoutePreference value) {
        preference_ = value.getNumber();
        
      }
      private void clearPreference() {
        
        preference_ = 0;
      }

      public static final int FLAG_SLAAC_PREFERRED_FIELD_NUMBER = 5;
      private boolean flagSlaacPreferred_;
      /**
       * @return The flagSlaacPreferred.
       */
      @java.lang.Override
      public boolean getFlagSlaacPreferred() {
        return flagSlaacPreferred_;
      }
      /**
       * @param value The flagSlaacPreferred to set.
       */
      private void setFlagSlaacPreferred(boolean value) {
        
        flagSlaacPreferred_ = value;
      }
      private void clearFlagSlaacPreferred() {
        
        flagSlaacPreferred_ = false;
      }

      public static final int FLAG_ON_MESH_FIELD_NUMBER = 6;
      private boolean flagOnMesh_;
      /**
       * @return The flagOnMesh.
       */
      @java.lang.Override
      public boolean getFlagOnMesh() {
        return flagOnMesh_;
      }
      /**
       * @param value The flagOnMesh to set.
       */
      private void setFlagOnMesh(boolean value) {
        
        flagOnMesh_ = value;
      }
      private void clearFlagOnMesh() {
        
        flagOnMesh_ = false;
      }

      public static final int FLAG_DEFAULT_ROUTE_FIELD_NUMBER = 7;
      private boolean flagDefaultRoute_;
      /**
       * @return The flagDefaultRoute.
       */
      @java.lang.Override
      public boolean getFlagDefaultRoute() {
        return flagDefaultRoute_;
      }
      /**
       * @param value The flagDefaultRoute to set.
       */
      private void setFlagDefaultRoute(boolean value) {
        
        flagDefaultRoute_ = value;
      }
      private void clearFlagDefaultRoute() {
        
        flagDefaultRoute_ = false;
      }

      public static final int FLAG_CONFIGURE_FIELD_NUMBER = 8;
      private boolean flagConfigure_;
      /**
       * @return The flagConfigure.
       */
      @java.lang.Override
      public boolean getFlagConfigure() {
        return flagConfigure_;
      }
      /**
       * @param value The flagConfigure to set.
       */
      private void setFlagConfigure(boolean value) {
        
        flagConfigure_ = value;
      }
      private void clearFlagConfigure() {
        
        flagConfigure_ = false;
      }

      public static final int FLAG_DHCP_AGENT_FIELD_NUMBER = 9;
      private boolean flagDhcpAgent_;
      /**
       * @return The flagDhcpAgent.
       */
      @java.lang.Override
      public boolean getFlagDhcpAgent() {
        return flagDhcpAgent_;
      }
      /**
       * @param value The flagDhcpAgent to set.
       */
      private void setFlagDhcpAgent(boolean value) {
        
        flagDhcpAgent_ = value;
      }
      private void clearFlagDhcpAgent() {
        
        flagDhcpAgent_ = false;
      }

      public static final int FLAG_SLAAC_ADDRESS_FIELD_NUMBER = 10;
      private boolean flagSlaacAddress_;
      /**
       * @return The flagSlaacAddress.
       */
      @java.lang.Override
      public boolean getFlagSlaacAddress() {
        return flagSlaacAddress_;
      }
      /**
       * @param value The flagSlaacAddress to set.
       */
      private void setFlagSlaacAddress(boolean value) {
        
        flagSlaacAddress_ = value;
      }
      private void clearFlagSlaacAddress() {
        
        flagSlaacAddress_ = false;
      }

      public static final int FLAG_STABLE_FIELD_NUMBER = 11;
      private boolean flagStable_;
      /**
       * @return The flagStable.
       */
      @java.lang.Override
      public boolean getFlagStable() {
        return flagStable_;
      }
      /**
       * @param value The flagStable to set.
       */
      private void setFlagStable(boolean value) {
        
        flagStable_ = value;
      }
      private void clearFlagStable() {
        
        flagStable_ = false;
      }

      public static OnMeshPrefixInfo parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(OnMeshPrefixInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              OnMeshPrefixInfo, Builder> implements
          OnMeshPrefixInfoOrBuilder {
        // Construct using nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.OnMeshPrefixInfo.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * @return Whether the prefixAddress field is set.
         */
        @java.lang.Override
        public boolean hasPrefixAddress() {
          return instance.hasPrefixAddress();
        }
        /**
         * @return The prefixAddress.
         */
        @java.lang.Override
        public Ip6Address getPrefixAddress() {
          return instance.getPrefixAddress();
        }
        public Builder setPrefixAddress(Ip6Address value) {
          copyOnWrite();
          instance.setPrefixAddress(value);
          return this;
          }
        public Builder setPrefixAddress(Ip6Address.Builder builderForValue) {
          copyOnWrite();
          instance.setPrefixAddress(builderForValue.build());
          return this;
        }
        public Builder mergePrefixAddress(Ip6Address value) {
          copyOnWrite();
          instance.mergePrefixAddress(value);
          return this;
        }
        public Builder clearPrefixAddress() { copyOnWrite();
          instance.clearPrefixAddress();
          return this;
        }

        /**
         * @return The prefixLength.
         */
        @java.lang.Override
        public int getPrefixLength() {
          return instance.getPrefixLength();
        }
        /**
         * @param value The prefixLength to set.
         * @return This builder for chaining.
         */
        public Builder setPrefixLength(int value) {
          copyOnWrite();
          instance.setPrefixLength(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPrefixLength() {
          copyOnWrite();
          instance.clearPrefixLength();
          return this;
        }

        /**
         * @return The rloc16Advertiser.
         */
        @java.lang.Override
        public int getRloc16Advertiser() {
          return instance.getRloc16Advertiser();
        }
        /**
         * @param value The rloc16Advertiser to set.
         * @return This builder for chaining.
         */
        public Builder setRloc16Advertiser(int value) {
          copyOnWrite();
          instance.setRloc16Advertiser(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearRloc16Advertiser() {
          copyOnWrite();
          instance.clearRloc16Advertiser();
          return this;
        }

        /**
         * @return The enum numeric value on the wire for preference.
         */
        @java.lang.Override
        public int getPreferenceValue() {
          return instance.getPreferenceValue();
        }
        /**
         * @param value The enum numeric value on the wire for preference to set.
         * @return This builder for chaining.
         */
        public Builder setPreferenceValue(int value) {
          copyOnWrite();
          instance.setPreferenceValue(value);
          return this;
        }
        /**
         * @return The preference.
         */
        @java.lang.Override
        public RoutePreference getPreference() {
          return instance.getPreference();
        }
        /**
         * @param value The preference to set.
         * @return This builder for chaining.
         */
        public Builder setPreference(RoutePreference value) {
          copyOnWrite();
          instance.setPreference(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPreference() {
          copyOnWrite();
          instance.clearPreference();
          return this;
        }

        /**
         * @return The flagSlaacPreferred.
         */
        @java.lang.Override
        public boolean getFlagSlaacPreferred() {
          return instance.getFlagSlaacPreferred();
        }
        /**
         * @param value The flagSlaacPreferred to set.
         * @return This builder for chaining.
         */
        public Builder setFlagSlaacPreferred(boolean value) {
          copyOnWrite();
          instance.setFlagSlaacPreferred(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagSlaacPreferred() {
          copyOnWrite();
          instance.clearFlagSlaacPreferred();
          return this;
        }

        /**
         * @return The flagOnMesh.
         */
        @java.lang.Override
        public boolean getFlagOnMesh() {
          return instance.getFlagOnMesh();
        }
        /**
         * @param value The flagOnMesh to set.
         * @return This builder for chaining.
         */
        public Builder setFlagOnMesh(boolean value) {
          copyOnWrite();
          instance.setFlagOnMesh(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagOnMesh() {
          copyOnWrite();
          instance.clearFlagOnMesh();
          return this;
        }

        /**
         * @return The flagDefaultRoute.
         */
        @java.lang.Override
        public boolean getFlagDefaultRoute() {
          return instance.getFlagDefaultRoute();
        }
        /**
         * @param value The flagDefaultRoute to set.
         * @return This builder for chaining.
         */
        public Builder setFlagDefaultRoute(boolean value) {
          copyOnWrite();
          instance.setFlagDefaultRoute(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagDefaultRoute() {
          copyOnWrite();
          instance.clearFlagDefaultRoute();
          return this;
        }

        /**
         * @return The flagConfigure.
         */
        @java.lang.Override
        public boolean getFlagConfigure() {
          return instance.getFlagConfigure();
        }
        /**
         * @param value The flagConfigure to set.
         * @return This builder for chaining.
         */
        public Builder setFlagConfigure(boolean value) {
          copyOnWrite();
          instance.setFlagConfigure(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagConfigure() {
          copyOnWrite();
          instance.clearFlagConfigure();
          return this;
        }

        /**
         * @return The flagDhcpAgent.
         */
        @java.lang.Override
        public boolean getFlagDhcpAgent() {
          return instance.getFlagDhcpAgent();
        }
        /**
         * @param value The flagDhcpAgent to set.
         * @return This builder for chaining.
         */
        public Builder setFlagDhcpAgent(boolean value) {
          copyOnWrite();
          instance.setFlagDhcpAgent(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagDhcpAgent() {
          copyOnWrite();
          instance.clearFlagDhcpAgent();
          return this;
        }

        /**
         * @return The flagSlaacAddress.
         */
        @java.lang.Override
        public boolean getFlagSlaacAddress() {
          return instance.getFlagSlaacAddress();
        }
        /**
         * @param value The flagSlaacAddress to set.
         * @return This builder for chaining.
         */
        public Builder setFlagSlaacAddress(boolean value) {
          copyOnWrite();
          instance.setFlagSlaacAddress(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagSlaacAddress() {
          copyOnWrite();
          instance.clearFlagSlaacAddress();
          return this;
        }

        /**
         * @return The flagStable.
         */
        @java.lang.Override
        public boolean getFlagStable() {
          return instance.getFlagStable();
        }
        /**
         * @param value The flagStable to set.
         * @return This builder for chaining.
         */
        public Builder setFlagStable(boolean value) {
          copyOnWrite();
          instance.setFlagStable(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagStable() {
          copyOnWrite();
          instance.clearFlagStable();
          return this;
        }

      }
      // Answers the protobuf runtime's requests for instances, builders, schema and parser.
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new OnMeshPrefixInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "prefixAddress_",
                "prefixLength_",
                "rloc16Advertiser_",
                "preference_",
                "flagSlaacPreferred_",
                "flagOnMesh_",
                "flagDefaultRoute_",
                "flagConfigure_",
                "flagDhcpAgent_",
                "flagSlaacAddress_",
                "flagStable_",
              };
              java.lang.String info =
                  "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\t\u0002\u000b" +
                  "\u0003\u000b\u0004\f\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007" +
                  "\u000b\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<OnMeshPrefixInfo> parser = PARSER;
            if (parser == null) {
              synchronized (OnMeshPrefixInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<OnMeshPrefixInfo>(DEFAULT_INSTANCE);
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


      private static final OnMeshPrefixInfo DEFAULT_INSTANCE;
      static {
        OnMeshPrefixInfo defaultInstance = new OnMeshPrefixInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          OnMeshPrefixInfo.class, defaultInstance);
      }

      public static OnMeshPrefixInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<OnMeshPrefixInfo> PARSER;

      public static com.google.protobuf.Parser<OnMeshPrefixInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }


  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
