package nami.localmsgs.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder
      extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getTimestamp();

    boolean hasWifiInfo();

    ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasThreadInfo();

    ExtendedDiagnostic.ThreadInfo getThreadInfo();

    boolean hasBackendConnInfo();

    ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    boolean hasTimersInfo();

    ExtendedDiagnostic.TimersInfo getTimersInfo();

    boolean hasSystemInfo();

    ExtendedDiagnostic.SystemInfo getSystemInfo();

    boolean hasCsiStats();

    ExtendedDiagnostic.CsiPacketStats getCsiStats();

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }

  public static final class ExtendedDiagnostic
      extends com.google.protobuf.GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder>
      implements
      ExtendedDiagnosticOrBuilder {
    private long timestamp_;
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }

    private ExtendedDiagnostic.WifiInfo wifiInfo_;
    @java.lang.Override
    public boolean hasWifiInfo() {
      return wifiInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.WifiInfo getWifiInfo() {
      return wifiInfo_ == null ? ExtendedDiagnostic.WifiInfo.getDefaultInstance() : wifiInfo_;
    }

    private ExtendedDiagnostic.ThreadInfo threadInfo_;
    @java.lang.Override
    public boolean hasThreadInfo() {
      return threadInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.ThreadInfo getThreadInfo() {
      return threadInfo_ == null ? ExtendedDiagnostic.ThreadInfo.getDefaultInstance() : threadInfo_;
    }

    private ExtendedDiagnostic.BackendConnectionInfo backendConnInfo_;
    @java.lang.Override
    public boolean hasBackendConnInfo() {
      return backendConnInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo() {
      return backendConnInfo_ == null ? ExtendedDiagnostic.BackendConnectionInfo.getDefaultInstance() : backendConnInfo_;
    }

    private ExtendedDiagnostic.TimersInfo timersInfo_;
    @java.lang.Override
    public boolean hasTimersInfo() {
      return timersInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.TimersInfo getTimersInfo() {
      return timersInfo_ == null ? ExtendedDiagnostic.TimersInfo.getDefaultInstance() : timersInfo_;
    }

    private ExtendedDiagnostic.SystemInfo systemInfo_;
    @java.lang.Override
    public boolean hasSystemInfo() {
      return systemInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.SystemInfo getSystemInfo() {
      return systemInfo_ == null ? ExtendedDiagnostic.SystemInfo.getDefaultInstance() : systemInfo_;
    }

    private ExtendedDiagnostic.CsiPacketStats csiStats_;
    @java.lang.Override
    public boolean hasCsiStats() {
      return csiStats_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.CsiPacketStats getCsiStats() {
      return csiStats_ == null ? ExtendedDiagnostic.CsiPacketStats.getDefaultInstance() : csiStats_;
    }

    public static ExtendedDiagnostic parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDiagnostic parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDiagnostic parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDiagnostic parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ExtendedDiagnostic parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ExtendedDiagnostic parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDiagnostic parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDiagnostic parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ExtendedDiagnostic parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ExtendedDiagnostic parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder(ExtendedDiagnostic prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ExtendedDiagnostic();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names and the encoded field layout read by the protobuf runtime.
            java.lang.Object[] objects = new java.lang.Object[] {
              "timestamp_",
              "wifiInfo_",
              "threadInfo_",
              "backendConnInfo_",
              "timersInfo_",
              "systemInfo_",
              "csiStats_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0003"
                + "\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ExtendedDiagnostic> parser = PARSER;
          if (parser == null) {
            synchronized (ExtendedDiagnostic.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ExtendedDiagnostic>(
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

    private static final ExtendedDiagnostic DEFAULT_INSTANCE = new ExtendedDiagnostic();

    private static volatile com.google.protobuf.Parser<ExtendedDiagnostic> PARSER;

    public interface WifiInfoOrBuilder extends MessageLiteOrBuilder {
      WifiApRecord getApRecords(int index);

      int getApRecordsCount();

      List<WifiApRecord> getApRecordsList();

      WifiCountryInfo getCountryInfo();

      @java.lang.Override
      MessageLite getDefaultInstanceForType();

      WifiProtocolCaps getEnabledPhy24();

      int getLastDisconnectReason();

      int getLastDisconnectRssi();

      int getMaxTxPower();

      WifiStaConfig getStaConfig();

      WifiBw getWifiBandwidth();

      int getWifiBandwidthValue();

      Localmsgs.WifiInfoCluster.State getWifiInfoCluster();

      boolean hasCountryInfo();

      boolean hasEnabledPhy24();

      boolean hasStaConfig();

      boolean hasWifiInfoCluster();

      @java.lang.Override
      boolean isInitialized();
    }

    public interface WifiApRecordOrBuilder extends MessageLiteOrBuilder {
      int getAuthmode();

      int getBandwidth();

      ByteString getBssid();

      ByteString getCountryCode();

      @java.lang.Override
      MessageLite getDefaultInstanceForType();

      int getGroupCipher();

      int getPairwiseCipher();

      boolean getPhy11Ac();

      boolean getPhy11Ax();

      boolean getPhy11B();

      boolean getPhy11G();

      boolean getPhy11N();

      int getPrimaryChannel();

      int getRssi();

      int getSecondaryChannel();

      ByteString getSsid();

      boolean getWpsSupported();

      @java.lang.Override
      boolean isInitialized();
    }

    public static final class WifiInfo
        extends GeneratedMessageLite<WifiInfo, WifiInfo.Builder>
        implements WifiInfoOrBuilder {
      public static final int AP_RECORDS_FIELD_NUMBER = 8;
      public static final int COUNTRY_INFO_FIELD_NUMBER = 9;
      public static final int ENABLED_PHY_2_4_FIELD_NUMBER = 5;
      public static final int LAST_DISCONNECT_REASON_FIELD_NUMBER = 2;
      public static final int LAST_DISCONNECT_RSSI_FIELD_NUMBER = 3;
      public static final int MAX_TX_POWER_FIELD_NUMBER = 7;
      private static volatile Parser<WifiInfo> PARSER;
      public static final int STA_CONFIG_FIELD_NUMBER = 4;
      public static final int WIFI_BANDWIDTH_FIELD_NUMBER = 6;
      public static final int WIFI_INFO_CLUSTER_FIELD_NUMBER = 1;
      private static final WifiInfo DEFAULT_INSTANCE = new WifiInfo();
      private WifiCountryInfo countryInfo_;
      private WifiProtocolCaps enabledPhy24_;
      private int lastDisconnectReason_;
      private int lastDisconnectRssi_;
      private int maxTxPower_;
      private WifiStaConfig staConfig_;
      private int wifiBandwidth_;
      private Localmsgs.WifiInfoCluster.State wifiInfoCluster_;
      private Internal.ProtobufList<WifiApRecord> apRecords_ = GeneratedMessageLite.emptyProtobufList();

      static {
        GeneratedMessageLite.registerDefaultInstance(WifiInfo.class, DEFAULT_INSTANCE);
      }

      private WifiInfo() {}

      private void addAllApRecords(Iterable<? extends WifiApRecord> iterable) {
        ensureApRecordsIsMutable();
        AbstractMessageLite.addAll(iterable, apRecords_);
      }

      private void addApRecords(WifiApRecord record) {
        record.getClass();
        ensureApRecordsIsMutable();
        apRecords_.add(record);
      }

      private void clearApRecords() {
        apRecords_ = GeneratedMessageLite.emptyProtobufList();
      }

      private void clearCountryInfo() {
        countryInfo_ = null;
      }

      private void clearEnabledPhy24() {
        enabledPhy24_ = null;
      }

      private void clearLastDisconnectReason() {
        lastDisconnectReason_ = 0;
      }

      private void clearLastDisconnectRssi() {
        lastDisconnectRssi_ = 0;
      }

      private void clearMaxTxPower() {
        maxTxPower_ = 0;
      }

      private void clearStaConfig() {
        staConfig_ = null;
      }

      private void clearWifiBandwidth() {
        wifiBandwidth_ = 0;
      }

      private void clearWifiInfoCluster() {
        wifiInfoCluster_ = null;
      }

      // Replaces the shared immutable list with a writable copy before the first change.
      private void ensureApRecordsIsMutable() {
        Internal.ProtobufList<WifiApRecord> apRecords_ = this.apRecords_;
        if (!apRecords_.isModifiable()) {
          this.apRecords_ = GeneratedMessageLite.mutableCopy(apRecords_);
        }
      }

      public static WifiInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      // Merges into the current value unless it is unset or the default instance.
      private void mergeCountryInfo(WifiCountryInfo countryInfo_) {
        countryInfo_.getClass();
        WifiCountryInfo current = this.countryInfo_;
        if (current != null && current != WifiCountryInfo.getDefaultInstance()) {
          this.countryInfo_ = WifiCountryInfo.newBuilder(this.countryInfo_).mergeFrom(countryInfo_)
              .buildPartial();
          return;
        }
        this.countryInfo_ = countryInfo_;
      }

      private void mergeEnabledPhy24(WifiProtocolCaps enabledPhy24_) {
        enabledPhy24_.getClass();
        WifiProtocolCaps current = this.enabledPhy24_;
        if (current != null && current != WifiProtocolCaps.getDefaultInstance()) {
          this.enabledPhy24_ = WifiProtocolCaps.newBuilder(this.enabledPhy24_).mergeFrom(enabledPhy24_)
              .buildPartial();
          return;
        }
        this.enabledPhy24_ = enabledPhy24_;
      }

      private void mergeStaConfig(WifiStaConfig staConfig_) {
        staConfig_.getClass();
        WifiStaConfig current = this.staConfig_;
        if (current != null && current != WifiStaConfig.getDefaultInstance()) {
          this.staConfig_ = WifiStaConfig.newBuilder(this.staConfig_).mergeFrom(staConfig_).buildPartial();
          return;
        }
        this.staConfig_ = staConfig_;
      }

      private void mergeWifiInfoCluster(Localmsgs.WifiInfoCluster.State wifiInfoCluster_) {
        wifiInfoCluster_.getClass();
        Localmsgs.WifiInfoCluster.State current = this.wifiInfoCluster_;
        if (current != null
            && current != Localmsgs.WifiInfoCluster.State.getDefaultInstance()) {
          this.wifiInfoCluster_ = Localmsgs.WifiInfoCluster.State.newBuilder(this.wifiInfoCluster_)
              .mergeFrom(wifiInfoCluster_).buildPartial();
          return;
        }
        this.wifiInfoCluster_ = wifiInfoCluster_;
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static WifiInfo parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
      }

      public static WifiInfo parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
      }

      public static Parser<WifiInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void removeApRecords(int i) {
        ensureApRecordsIsMutable();
        apRecords_.remove(i);
      }

      private void setApRecords(int i, WifiApRecord record) {
        record.getClass();
        ensureApRecordsIsMutable();
        apRecords_.set(i, record);
      }

      private void setCountryInfo(WifiCountryInfo countryInfo_) {
        countryInfo_.getClass();
        this.countryInfo_ = countryInfo_;
      }

      private void setEnabledPhy24(WifiProtocolCaps enabledPhy24_) {
        enabledPhy24_.getClass();
        this.enabledPhy24_ = enabledPhy24_;
      }

      private void setLastDisconnectReason(int lastDisconnectReason_) {
        this.lastDisconnectReason_ = lastDisconnectReason_;
      }

      private void setLastDisconnectRssi(int lastDisconnectRssi_) {
        this.lastDisconnectRssi_ = lastDisconnectRssi_;
      }

      private void setMaxTxPower(int maxTxPower_) {
        this.maxTxPower_ = maxTxPower_;
      }

      private void setStaConfig(WifiStaConfig staConfig_) {
        staConfig_.getClass();
        this.staConfig_ = staConfig_;
      }

      private void setWifiBandwidth(WifiBw bw) {
        wifiBandwidth_ = bw.getNumber();
      }

      private void setWifiBandwidthValue(int wifiBandwidth_) {
        this.wifiBandwidth_ = wifiBandwidth_;
      }

      private void setWifiInfoCluster(Localmsgs.WifiInfoCluster.State wifiInfoCluster_) {
        wifiInfoCluster_.getClass();
        this.wifiInfoCluster_ = wifiInfoCluster_;
      }

      @java.lang.Override
      public final java.lang.Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new WifiInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            // Field names and the encoded field layout read by the protobuf runtime.
            java.lang.Object[] objects = new java.lang.Object[] {
              "wifiInfoCluster_",
              "lastDisconnectReason_",
              "lastDisconnectRssi_",
              "staConfig_",
              "enabledPhy24_",
              "wifiBandwidth_",
              "maxTxPower_",
              "apRecords_",
              WifiApRecord.class,
              "countryInfo_",
            };
            java.lang.String info =
                "\0\t\0\0\u0001\t\t\0\u0001\0\u0001\t\u0002\u000b\u0003\u0004\u0004\t\u0005\t\u0006\f\u0007\u000f\b\u001b\t\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<WifiInfo> parser = PARSER;
            if (parser == null) {
              synchronized (WifiInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<WifiInfo>(DEFAULT_INSTANCE);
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
          default:
            throw new UnsupportedOperationException();
        }
      }

      @java.lang.Override
      public WifiApRecord getApRecords(int i) {
        return apRecords_.get(i);
      }

      @java.lang.Override
      public int getApRecordsCount() {
        return apRecords_.size();
      }

      @java.lang.Override
      public List<WifiApRecord> getApRecordsList() {
        return apRecords_;
      }

      public WifiApRecordOrBuilder getApRecordsOrBuilder(int i) {
        return apRecords_.get(i);
      }

      public List<? extends WifiApRecordOrBuilder> getApRecordsOrBuilderList() {
        return apRecords_;
      }

      @java.lang.Override
      public WifiCountryInfo getCountryInfo() {
        return countryInfo_ == null ? WifiCountryInfo.getDefaultInstance() : countryInfo_;
      }

      @java.lang.Override
      public WifiProtocolCaps getEnabledPhy24() {
        return enabledPhy24_ == null ? WifiProtocolCaps.getDefaultInstance() : enabledPhy24_;
      }

      @java.lang.Override
      public int getLastDisconnectReason() {
        return lastDisconnectReason_;
      }
    }
  }

}
