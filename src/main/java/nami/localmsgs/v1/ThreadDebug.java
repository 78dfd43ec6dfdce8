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

    public static ThreadNetworkDiagnosticInfo parseDelimitedFrom(InputStream input) {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ThreadNetworkDiagnosticInfo parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry) {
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

    public static ThreadNetworkDiagnosticInfo parseFrom(byte[] data) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThreadNetworkDiagnosticInfo parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry) {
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
  }


  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
