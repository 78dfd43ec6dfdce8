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

public final class ThreadDebug {

  public interface ThreadNetworkDiagnosticInfoOrBuilder
      extends MessageLiteOrBuilder {

    int getChannel();

    int getPanId();

    int getRloc16();

    int getDeviceRoleValue();

    ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

    boolean hasLeaderData();

    ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

    boolean hasNetdata();

    ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

    List<ThreadNetworkDiagnosticInfo.NeighborInfo> 
        getNeighborsList();

    ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int index);

    int getNeighborsCount();

    boolean hasBrInfo();

    ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static  final class ThreadNetworkDiagnosticInfo extends
      GeneratedMessageLite<
          ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder> implements
      ThreadNetworkDiagnosticInfoOrBuilder {
    private static volatile Parser<ThreadNetworkDiagnosticInfo> PARSER;
    private static final ThreadNetworkDiagnosticInfo DEFAULT_INSTANCE = new ThreadNetworkDiagnosticInfo();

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

    public static  final class NeighborInfo extends
        GeneratedMessageLite<
            NeighborInfo, NeighborInfo.Builder> implements
        NeighborInfoOrBuilder {

      public interface ChildInfoOrBuilder extends
          MessageLiteOrBuilder {

        boolean getIsCslSynced();

        boolean getIsStateRestoring();

        int getQueuedMessageCount();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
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
          NeighborInfo.invokeSetChildInfo(instance, value);
          return this;
        }
        public Builder setChildInfo(
            ChildInfo.Builder builderForValue) {
          copyOnWrite();
          NeighborInfo.invokeSetChildInfo(instance, builderForValue.build());
          return this;
        }
        public Builder mergeChildInfo(ChildInfo value) {
          copyOnWrite();
          NeighborInfo.invokeMergeChildInfo(instance, value);
          return this;
        }
        public Builder clearChildInfo() {
          copyOnWrite();
          NeighborInfo.clearChildInfoOf(instance);
          return this;
        }

        @Override
        public boolean getIsChild() {
          return instance.getIsChild();
        }
        public Builder setIsChild(boolean value) {
          copyOnWrite();
          NeighborInfo.invokeSetIsChild(instance, value);
          return this;
        }
        public Builder clearIsChild() {
          copyOnWrite();
          NeighborInfo.clearIsChildOf(instance);
          return this;
        }

        @Override
        public int getLinkQualityIn() {
          return instance.getLinkQualityIn();
        }
        public Builder setLinkQualityIn(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetLinkQualityIn(instance, value);
          return this;
        }
        public Builder clearLinkQualityIn() {
          copyOnWrite();
          NeighborInfo.invokeClearLinkQualityIn(instance);
          return this;
        }

        @Override
        public int getLastRssi() {
          return instance.getLastRssi();
        }
        public Builder setLastRssi(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetLastRssi(instance, value);
          return this;
        }
        public Builder clearLastRssi() {
          copyOnWrite();
          NeighborInfo.invokeClearLastRssi(instance);
          return this;
        }

        @Override
        public int getFrameErrorRate() {
          return instance.getFrameErrorRate();
        }
        public Builder setFrameErrorRate(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetFrameErrorRate(instance, value);
          return this;
        }
        public Builder clearFrameErrorRate() {
          copyOnWrite();
          NeighborInfo.clearFrameErrorRateOf(instance);
          return this;
        }

        @Override
        public int getIpv6FrameErrorRate() {
          return instance.getIpv6FrameErrorRate();
        }
        public Builder setIpv6FrameErrorRate(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetIpv6FrameErrorRate(instance, value);
          return this;
        }
        public Builder clearIpv6FrameErrorRate() {
          copyOnWrite();
          NeighborInfo.clearIpv6FrameErrorRateOf(instance);
          return this;
        }

        @Override
        public long getExtendedAddress() {
          return instance.getExtendedAddress();
        }
        public Builder setExtendedAddress(long value) {
          copyOnWrite();
          NeighborInfo.invokeSetExtendedAddress(instance, value);
          return this;
        }
        public Builder clearExtendedAddress() {
          copyOnWrite();
          NeighborInfo.clearExtendedAddressOf(instance);
          return this;
        }

        @Override
        public int getAge() {
          return instance.getAge();
        }
        public Builder setAge(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetAge(instance, value);
          return this;
        }
        public Builder clearAge() {
          copyOnWrite();
          NeighborInfo.clearAgeOf(instance);
          return this;
        }

        @Override
        public boolean getFullThreadDevice() {
          return instance.getFullThreadDevice();
        }
        public Builder setFullThreadDevice(boolean value) {
          copyOnWrite();
          NeighborInfo.invokeSetFullThreadDevice(instance, value);
          return this;
        }
        public Builder clearFullThreadDevice() {
          copyOnWrite();
          NeighborInfo.clearFullThreadDeviceOf(instance);
          return this;
        }

        @Override
        public int getLinkFrameCounter() {
          return instance.getLinkFrameCounter();
        }
        public Builder setLinkFrameCounter(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetLinkFrameCounter(instance, value);
          return this;
        }
        public Builder clearLinkFrameCounter() {
          copyOnWrite();
          NeighborInfo.invokeClearLinkFrameCounter(instance);
          return this;
        }

        @Override
        public int getAverageRssi() {
          return instance.getAverageRssi();
        }
        public Builder setAverageRssi(int value) {
          copyOnWrite();
          NeighborInfo.invokeSetAverageRssi(instance, value);
          return this;
        }
        public Builder clearAverageRssi() {
          copyOnWrite();
          NeighborInfo.clearAverageRssiOf(instance);
          return this;
        }
      }
    }
    public interface NeighborInfoOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasChildInfo();

      NeighborInfo.ChildInfo getChildInfo();

      boolean getIsChild();

      int getLinkQualityIn();

      int getLastRssi();

      int getFrameErrorRate();

      int getIpv6FrameErrorRate();

      long getExtendedAddress();

      int getAge();

      boolean getFullThreadDevice();

      int getLinkFrameCounter();

      int getAverageRssi();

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
    }
  }
}
