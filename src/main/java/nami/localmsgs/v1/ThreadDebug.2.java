package nami.localmsgs.v1;

import com.google.protobuf.CodedInputStream;

public final class ThreadDebug {

  public interface ThreadNetworkDiagnosticInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getDeviceRoleValue();
    nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

    boolean hasLeaderData();
    nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

    boolean hasNetdata();
    nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

    int getRloc16();

    java.util.List<nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo> 
        getNeighborsList();
    nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int index);
    int getNeighborsCount();

    boolean hasBrInfo();
    nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

    int getChannel();

    int getPanId();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  public static final class ThreadNetworkDiagnosticInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder> implements
      ThreadNetworkDiagnosticInfoOrBuilder {
    private static volatile com.google.protobuf.Parser<ThreadNetworkDiagnosticInfo> PARSER;
    private static final ThreadNetworkDiagnosticInfo DEFAULT_INSTANCE = new ThreadNetworkDiagnosticInfo();

    public interface NeighborInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

      long getExtendedAddress();

      int getAverageRssi();

      int getLastRssi();

      int getLinkQualityIn();

      boolean getIsChild();

      boolean getFullThreadDevice();

      int getIpv6FrameErrorRate();

      int getFrameErrorRate();

      int getAge();

      int getLinkFrameCounter();

      boolean hasChildInfo();
      nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo getChildInfo();

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();
    }

    public static final class NeighborInfo extends
        com.google.protobuf.GeneratedMessageLite<
            NeighborInfo, NeighborInfo.Builder> implements
        NeighborInfoOrBuilder {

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

      private long extendedAddress_;
      @java.lang.Override
      public long getExtendedAddress() {
        return extendedAddress_;
      }
      private void setExtendedAddress(long value) {
        
        extendedAddress_ = value;
      }

      private int averageRssi_;
      @java.lang.Override
      public int getAverageRssi() {
        return averageRssi_;
      }
      private void setAverageRssi(int value) {
        
        averageRssi_ = value;
      }

      private int lastRssi_;
      @java.lang.Override
      public int getLastRssi() {
        return lastRssi_;
      }
      private void setLastRssi(int value) {
        
        lastRssi_ = value;
      }

      private int linkQualityIn_;
      @java.lang.Override
      public int getLinkQualityIn() {
        return linkQualityIn_;
      }
      private void setLinkQualityIn(int value) {
        
        linkQualityIn_ = value;
      }

      private boolean isChild_;
      @java.lang.Override
      public boolean getIsChild() {
        return isChild_;
      }
      private void setIsChild(boolean value) {
        
        isChild_ = value;
      }

      private boolean fullThreadDevice_;
      @java.lang.Override
      public boolean getFullThreadDevice() {
        return fullThreadDevice_;
      }
      private void setFullThreadDevice(boolean value) {
        
        fullThreadDevice_ = value;
      }

      private int ipv6FrameErrorRate_;
      @java.lang.Override
      public int getIpv6FrameErrorRate() {
        return ipv6FrameErrorRate_;
      }
      private void setIpv6FrameErrorRate(int value) {
        
        ipv6FrameErrorRate_ = value;
      }

      private int frameErrorRate_;
      @java.lang.Override
      public int getFrameErrorRate() {
        return frameErrorRate_;
      }
      private void setFrameErrorRate(int value) {
        
        frameErrorRate_ = value;
      }

      private int age_;
      @java.lang.Override
      public int getAge() {
        return age_;
      }
      private void setAge(int value) {
        
        age_ = value;
      }

      private int linkFrameCounter_;
      @java.lang.Override
      public int getLinkFrameCounter() {
        return linkFrameCounter_;
      }
      private void setLinkFrameCounter(int value) {
        
        linkFrameCounter_ = value;
      }

      private nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo.ChildInfo childInfo_;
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

      private static final nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.NeighborInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new NeighborInfo();
      }

      private static volatile com.google.protobuf.Parser<NeighborInfo> PARSER;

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
    }

  }

}
