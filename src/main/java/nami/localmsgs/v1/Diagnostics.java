package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class Diagnostics {
  public static final class OfflineDiagnostic extends GeneratedMessageLite<OfflineDiagnostic, OfflineDiagnostic.Builder> implements OfflineDiagnosticOrBuilder {
    private OfflineDiagnostic() {
      offlineDiagnostics_ = emptyProtobufList();
    }
    public static final int OFFLINE_DIAGNOSTICS_FIELD_NUMBER = 1;

    private ProtobufList<ExtendedDiagnostic> offlineDiagnostics_;
    @Override
    public List<ExtendedDiagnostic> getOfflineDiagnosticsList() {
      return offlineDiagnostics_;
    }
    public List<? extends ExtendedDiagnosticOrBuilder> getOfflineDiagnosticsOrBuilderList() {
      return offlineDiagnostics_;
    }
    @Override
    public int getOfflineDiagnosticsCount() {
      return offlineDiagnostics_.size();
    }
    @Override
    public ExtendedDiagnostic getOfflineDiagnostics(int index) {
      return offlineDiagnostics_.get(index);
    }
    public ExtendedDiagnosticOrBuilder getOfflineDiagnosticsOrBuilder(
        int index) {
      return offlineDiagnostics_.get(index);
    }
    private void ensureOfflineDiagnosticsIsMutable() {
      ProtobufList<ExtendedDiagnostic> tmp = offlineDiagnostics_;
      if (!tmp.isModifiable()) {
        offlineDiagnostics_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setOfflineDiagnostics(
        int index, ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.set(index, value);
    }
    private void addOfflineDiagnostics(ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.add(value);
    }
    private void addOfflineDiagnostics(
        int index, ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.add(index, value);
    }
    private void addAllOfflineDiagnostics(
        Iterable<? extends ExtendedDiagnostic> values) {
      ensureOfflineDiagnosticsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, offlineDiagnostics_);
    }
    private void clearOfflineDiagnostics() {
      offlineDiagnostics_ = emptyProtobufList();
    }
    private void removeOfflineDiagnostics(int index) {
      ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.remove(index);
    }

    public static OfflineDiagnostic parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineDiagnostic parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OfflineDiagnostic prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OfflineDiagnostic, Builder> implements
        OfflineDiagnosticOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<ExtendedDiagnostic> getOfflineDiagnosticsList() {
        return Collections.unmodifiableList(
            instance.getOfflineDiagnosticsList());
      }
      @Override
      public int getOfflineDiagnosticsCount() {
        return instance.getOfflineDiagnosticsCount();
      }
      @Override
      public ExtendedDiagnostic getOfflineDiagnostics(int index) {
        return instance.getOfflineDiagnostics(index);
      }
      public Builder setOfflineDiagnostics(
          int index, ExtendedDiagnostic value) {
        copyOnWrite();
        instance.setOfflineDiagnostics(index, value);
        return this;
      }
      public Builder setOfflineDiagnostics(
          int index, ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.setOfflineDiagnostics(index,
            builderForValue.build());
        return this;
      }
      public Builder addOfflineDiagnostics(ExtendedDiagnostic value) {
        copyOnWrite();
        instance.addOfflineDiagnostics(value);
        return this;
      }
      public Builder addOfflineDiagnostics(
          int index, ExtendedDiagnostic value) {
        copyOnWrite();
        instance.addOfflineDiagnostics(index, value);
        return this;
      }
      public Builder addOfflineDiagnostics(
          ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.addOfflineDiagnostics(builderForValue.build());
        return this;
      }
      public Builder addOfflineDiagnostics(
          int index, ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.addOfflineDiagnostics(index, builderForValue.build());
        return this;
      }
      public Builder addAllOfflineDiagnostics(
          Iterable<? extends ExtendedDiagnostic> values) {
        copyOnWrite();
        instance.addAllOfflineDiagnostics(values);
        return this;
      }
      public Builder clearOfflineDiagnostics() {
        copyOnWrite();
        instance.clearOfflineDiagnostics();
        return this;
      }
      public Builder removeOfflineDiagnostics(int index) {
        copyOnWrite();
        instance.removeOfflineDiagnostics(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OfflineDiagnostic();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "offlineDiagnostics_",
              ExtendedDiagnostic.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OfflineDiagnostic> parser = PARSER;
          if (parser == null) {
            synchronized (OfflineDiagnostic.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OfflineDiagnostic>(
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


    private static final OfflineDiagnostic DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OfflineDiagnostic();
      GeneratedMessageLite.registerDefaultInstance(
        OfflineDiagnostic.class, DEFAULT_INSTANCE);
    }

    public static OfflineDiagnostic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OfflineDiagnostic> PARSER;

    public static com.google.protobuf.Parser<OfflineDiagnostic> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OfflineDiagnosticOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    List<ExtendedDiagnostic> getOfflineDiagnosticsList();
    ExtendedDiagnostic getOfflineDiagnostics(int index);
    int getOfflineDiagnosticsCount();

    @Override
    boolean isInitialized();
  }

  public static final class ExtendedDiagnostic extends GeneratedMessageLite<ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements ExtendedDiagnosticOrBuilder {
    private ExtendedDiagnostic() {
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int WIFI_INFO_FIELD_NUMBER = 2;
    public static final int THREAD_INFO_FIELD_NUMBER = 3;
    public static final int BACKEND_CONN_INFO_FIELD_NUMBER = 4;
    public static final int TIMERS_INFO_FIELD_NUMBER = 5;
    public static final int SYSTEM_INFO_FIELD_NUMBER = 6;
    public static final int CSI_STATS_FIELD_NUMBER = 7;
    private long timestamp_;
    private WifiInfo wifiInfo_;
    private ThreadInfo threadInfo_;
    private BackendConnectionInfo backendConnInfo_;
    private TimersInfo timersInfo_;
    private SystemInfo systemInfo_;
    private CsiPacketStats csiStats_;

    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    private void setWifiInfo(WifiInfo value) {
      value.getClass();
  wifiInfo_ = value;
    }
    // Merges into the current value unless it is unset or the default instance.
    private void mergeWifiInfo(WifiInfo value) {
      value.getClass();
  if (wifiInfo_ != null &&
          wifiInfo_ != WifiInfo.getDefaultInstance()) {
        wifiInfo_ =
          WifiInfo.newBuilder(wifiInfo_).mergeFrom(value).buildPartial();
      } else {
        wifiInfo_ = value;
      }
    }
    private void clearWifiInfo() {  wifiInfo_ = null;
    }

    private void setThreadInfo(ThreadInfo value) {
      value.getClass();
  threadInfo_ = value;
    }
    private void mergeThreadInfo(ThreadInfo value) {
      value.getClass();
  if (threadInfo_ != null &&
          threadInfo_ != ThreadInfo.getDefaultInstance()) {
        threadInfo_ =
          ThreadInfo.newBuilder(threadInfo_).mergeFrom(value).buildPartial();
      } else {
        threadInfo_ = value;
      }
    }
    private void clearThreadInfo() {  threadInfo_ = null;
    }

    private void setBackendConnInfo(BackendConnectionInfo value) {
      value.getClass();
  backendConnInfo_ = value;
    }
    private void mergeBackendConnInfo(BackendConnectionInfo value) {
      value.getClass();
  if (backendConnInfo_ != null &&
          backendConnInfo_ != BackendConnectionInfo.getDefaultInstance()) {
        backendConnInfo_ =
          BackendConnectionInfo.newBuilder(backendConnInfo_).mergeFrom(value).buildPartial();
      } else {
        backendConnInfo_ = value;
      }
    }
    private void clearBackendConnInfo() {  backendConnInfo_ = null;
    }

    private void setTimersInfo(TimersInfo value) {
      value.getClass();
  timersInfo_ = value;
    }
    private void mergeTimersInfo(TimersInfo value) {
      value.getClass();
  if (timersInfo_ != null &&
          timersInfo_ != TimersInfo.getDefaultInstance()) {
        timersInfo_ =
          TimersInfo.newBuilder(timersInfo_).mergeFrom(value).buildPartial();
      } else {
        timersInfo_ = value;
      }
    }
    private void clearTimersInfo() {  timersInfo_ = null;
    }

    private void setSystemInfo(SystemInfo value) {
      value.getClass();
  systemInfo_ = value;
    }
    private void mergeSystemInfo(SystemInfo value) {
      value.getClass();
  if (systemInfo_ != null &&
          systemInfo_ != SystemInfo.getDefaultInstance()) {
        systemInfo_ =
          SystemInfo.newBuilder(systemInfo_).mergeFrom(value).buildPartial();
      } else {
        systemInfo_ = value;
      }
    }
    private void clearSystemInfo() {  systemInfo_ = null;
    }

    private void setCsiStats(CsiPacketStats value) {
      value.getClass();
  csiStats_ = value;
    }
    private void mergeCsiStats(CsiPacketStats value) {
      value.getClass();
  if (csiStats_ != null &&
          csiStats_ != CsiPacketStats.getDefaultInstance()) {
        csiStats_ =
          CsiPacketStats.newBuilder(csiStats_).mergeFrom(value).buildPartial();
      } else {
        csiStats_ = value;
      }
    }
    private void clearCsiStats() {  csiStats_ = null;
    }

    public static ExtendedDiagnostic parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExtendedDiagnostic parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }


    private static final ExtendedDiagnostic DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExtendedDiagnostic();
      GeneratedMessageLite.registerDefaultInstance(
        ExtendedDiagnostic.class, DEFAULT_INSTANCE);
    }

    public static ExtendedDiagnostic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExtendedDiagnostic> PARSER;

    public static com.google.protobuf.Parser<ExtendedDiagnostic> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    @java.lang.Override
    public boolean hasWifiInfo() {
      return wifiInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.WifiInfo getWifiInfo() {
      return wifiInfo_ == null ? ExtendedDiagnostic.WifiInfo.getDefaultInstance() : wifiInfo_;
    }
    @java.lang.Override
    public boolean hasThreadInfo() {
      return threadInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.ThreadInfo getThreadInfo() {
      return threadInfo_ == null ? ExtendedDiagnostic.ThreadInfo.getDefaultInstance() : threadInfo_;
    }
    @java.lang.Override
    public boolean hasBackendConnInfo() {
      return backendConnInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo() {
      return backendConnInfo_ == null ? ExtendedDiagnostic.BackendConnectionInfo.getDefaultInstance() : backendConnInfo_;
    }
    @java.lang.Override
    public boolean hasTimersInfo() {
      return timersInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.TimersInfo getTimersInfo() {
      return timersInfo_ == null ? ExtendedDiagnostic.TimersInfo.getDefaultInstance() : timersInfo_;
    }
    @java.lang.Override
    public boolean hasSystemInfo() {
      return systemInfo_ != null;
    }
    @java.lang.Override
    public ExtendedDiagnostic.SystemInfo getSystemInfo() {
      return systemInfo_ == null ? ExtendedDiagnostic.SystemInfo.getDefaultInstance() : systemInfo_;
    }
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

    public interface BackendConnectionInfoOrBuilder extends
        MessageLiteOrBuilder {

      int getSessionStateValue();
      BackendConnectionInfo.CoapSessionState getSessionState();

      int getSessionLastEvent();

      int getConnAttempts();

      int getDnsFailureCount();

      int getDnsLastErrorValue();
      BackendConnectionInfo.DnsError getDnsLastError();

      int getConnFailCount();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }

    public static final class BackendConnectionInfo extends
        GeneratedMessageLite<
            BackendConnectionInfo, BackendConnectionInfo.Builder> implements
        BackendConnectionInfoOrBuilder {
      public static final int CONN_ATTEMPTS_FIELD_NUMBER = 3;
      public static final int CONN_FAIL_COUNT_FIELD_NUMBER = 6;
      public static final int DNS_FAILURE_COUNT_FIELD_NUMBER = 4;
      public static final int DNS_LAST_ERROR_FIELD_NUMBER = 5;
      private static volatile Parser<BackendConnectionInfo> PARSER;
      public static final int SESSION_LAST_EVENT_FIELD_NUMBER = 2;
      public static final int SESSION_STATE_FIELD_NUMBER = 1;
      private static final BackendConnectionInfo DEFAULT_INSTANCE;
      static {
        BackendConnectionInfo defaultInstance = new BackendConnectionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BackendConnectionInfo.class, defaultInstance);
      }
      private int connAttempts_;
      private int connFailCount_;
      private int dnsFailureCount_;
      private int dnsLastError_;
      private int sessionLastEvent_;
      private int sessionState_;

      private BackendConnectionInfo() {
      }

      // Static accessors through which the Builder mutates its wrapped instance.
      static void accessClearConnAttempts(BackendConnectionInfo info) {
        info.clearConnAttempts();
      }

      static void accessClearConnFailCount(BackendConnectionInfo info) {
        info.clearConnFailCount();
      }

      static void accessClearDnsFailureCount(BackendConnectionInfo info) {
        info.clearDnsFailureCount();
      }

      private void clearConnAttempts() {
        connAttempts_ = 0;
      }

      private void clearConnFailCount() {
        connFailCount_ = 0;
      }

      private void clearDnsFailureCount() {
        dnsFailureCount_ = 0;
      }

      private void clearDnsLastError() {
        dnsLastError_ = 0;
      }

      private void clearSessionLastEvent() {
        sessionLastEvent_ = 0;
      }

      private void clearSessionState() {
        sessionState_ = 0;
      }

      static void accessClearDnsLastError(BackendConnectionInfo info) {
        info.clearDnsLastError();
      }

      static void accessClearSessionLastEvent(BackendConnectionInfo info) {
        info.clearSessionLastEvent();
      }

      static void accessClearSessionState(BackendConnectionInfo info) {
        info.clearSessionState();
      }

      static void accessSetConnAttempts(BackendConnectionInfo info, int value) {
        info.setConnAttempts(value);
      }

      public static BackendConnectionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      static void accessSetConnFailCount(BackendConnectionInfo info, int value) {
        info.setConnFailCount(value);
      }

      static void accessSetDnsFailureCount(BackendConnectionInfo info, int value) {
        info.setDnsFailureCount(value);
      }

      static void accessSetDnsLastError(BackendConnectionInfo info, DnsError error) {
        info.setDnsLastError(error);
      }

      static void accessSetDnsLastErrorValue(BackendConnectionInfo info, int value) {
        info.setDnsLastErrorValue(value);
      }

      static void accessSetSessionLastEvent(BackendConnectionInfo info, int value) {
        info.setSessionLastEvent(value);
      }

      static void accessSetSessionState(BackendConnectionInfo info, CoapSessionState state) {
        info.setSessionState(state);
      }

      static void accessSetSessionStateValue(BackendConnectionInfo info, int value) {
        info.setSessionStateValue(value);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      static BackendConnectionInfo accessDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static BackendConnectionInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Parser<BackendConnectionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setConnAttempts(int connAttempts_) {
        this.connAttempts_ = connAttempts_;
      }

      private void setConnFailCount(int connFailCount_) {
        this.connFailCount_ = connFailCount_;
      }

      private void setDnsFailureCount(int dnsFailureCount_) {
        this.dnsFailureCount_ = dnsFailureCount_;
      }

      private void setDnsLastError(DnsError error) {
        dnsLastError_ = error.getNumber();
      }

      private void setDnsLastErrorValue(int dnsLastError_) {
        this.dnsLastError_ = dnsLastError_;
      }

      private void setSessionLastEvent(int sessionLastEvent_) {
        this.sessionLastEvent_ = sessionLastEvent_;
      }

      private void setSessionState(CoapSessionState state) {
        sessionState_ = state.getNumber();
      }

      private void setSessionStateValue(int sessionState_) {
        this.sessionState_ = sessionState_;
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BackendConnectionInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "sessionState_",
                "sessionLastEvent_",
                "connAttempts_",
                "dnsFailureCount_",
                "dnsLastError_",
                "connFailCount_",
              };
              // Field layout read by the lite runtime's schema parser.
              String info =
                  "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003"
              + "\u000b\u0004\u000b\u0005\f\u0006\u000b";
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BackendConnectionInfo> parser = PARSER;
            if (parser == null) {
              synchronized (BackendConnectionInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<BackendConnectionInfo>(DEFAULT_INSTANCE);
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

      @Override
      public int getConnAttempts() {
        return connAttempts_;
      }

      @Override
      public int getConnFailCount() {
        return connFailCount_;
      }

      @Override
      public int getDnsFailureCount() {
        return dnsFailureCount_;
      }

      @Override
      public DnsError getDnsLastError() {
        DnsError error = DnsError.forNumber(dnsLastError_);
        return error == null ? DnsError.UNRECOGNIZED : error;
      }

      @Override
      public int getDnsLastErrorValue() {
        return dnsLastError_;
      }

      @Override
      public int getSessionLastEvent() {
        return sessionLastEvent_;
      }

      @Override
      public CoapSessionState getSessionState() {
        CoapSessionState state = CoapSessionState.forNumber(sessionState_);
        return state == null ? CoapSessionState.UNRECOGNIZED : state;
      }

      @Override
      public int getSessionStateValue() {
        return sessionState_;
      }

      public static Builder newBuilder(BackendConnectionInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static BackendConnectionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(ByteString input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BackendConnectionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public enum CoapSessionState implements Internal.EnumLite {
        COAP_SESSION_STATE_UNSPECIFIED(0),
        COAP_SESSION_STATE_NONE(1),
        COAP_SESSION_STATE_CONNECTING(2),
        COAP_SESSION_STATE_HANDSHAKE(3),
        COAP_SESSION_STATE_CSM(4),
        COAP_SESSION_STATE_ESTABLISHED(5),
        UNRECOGNIZED(-1);

        public static final int COAP_SESSION_STATE_CONNECTING_VALUE = 2;
        public static final int COAP_SESSION_STATE_CSM_VALUE = 4;
        public static final int COAP_SESSION_STATE_ESTABLISHED_VALUE = 5;
        public static final int COAP_SESSION_STATE_HANDSHAKE_VALUE = 3;
        public static final int COAP_SESSION_STATE_NONE_VALUE = 1;
        public static final int COAP_SESSION_STATE_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<CoapSessionState> internalValueMap =
            new Internal.EnumLiteMap<CoapSessionState>() {
              @Override
              public CoapSessionState findValueByNumber(int number) {
                return CoapSessionState.forNumber(number);
              }
            };
        private final int value;

        CoapSessionState(int value) {
          this.value = value;
        }

        public static CoapSessionState forNumber(int value) {
          switch (value) {
            case 0: return COAP_SESSION_STATE_UNSPECIFIED;
            case 1: return COAP_SESSION_STATE_NONE;
            case 2: return COAP_SESSION_STATE_CONNECTING;
            case 3: return COAP_SESSION_STATE_HANDSHAKE;
            case 4: return COAP_SESSION_STATE_CSM;
            case 5: return COAP_SESSION_STATE_ESTABLISHED;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<CoapSessionState> internalGetValueMap() {
          return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return CoapSessionStateVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
          return value;
        }

        @Deprecated
        public static CoapSessionState valueOf(int value) {
          return forNumber(value);
        }

        public static final class CoapSessionStateVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new CoapSessionStateVerifier();

          private CoapSessionStateVerifier() {
          }

          @Override
          public boolean isInRange(int number) {
            return CoapSessionState.forNumber(number) != null;
          }
        }
      }

      public enum DnsError implements Internal.EnumLite {
        DNS_ERROR_UNSPECIFIED(0),
        DNS_ERROR_EAI_NONAME(1),
        DNS_ERROR_EAI_SERVICE(2),
        DNS_ERROR_EAI_FAIL(3),
        DNS_ERROR_EAI_MEMORY(4),
        DNS_ERROR_EAI_FAMILY(5),
        DNS_ERROR_NO_DATA(6),
        DNS_ERROR_TRY_AGAIN(7),
        UNRECOGNIZED(-1);

        public static final int DNS_ERROR_EAI_FAIL_VALUE = 3;
        public static final int DNS_ERROR_EAI_FAMILY_VALUE = 5;
        public static final int DNS_ERROR_EAI_MEMORY_VALUE = 4;
        public static final int DNS_ERROR_EAI_NONAME_VALUE = 1;
        public static final int DNS_ERROR_EAI_SERVICE_VALUE = 2;
        public static final int DNS_ERROR_NO_DATA_VALUE = 6;
        public static final int DNS_ERROR_TRY_AGAIN_VALUE = 7;
        public static final int DNS_ERROR_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<DnsError> internalValueMap =
            new Internal.EnumLiteMap<DnsError>() {
              @Override
              public DnsError findValueByNumber(int number) {
                return DnsError.forNumber(number);
              }
            };
        private final int value;

        DnsError(int value) {
          this.value = value;
        }

        public static DnsError forNumber(int value) {
          switch (value) {
            case 0: return DNS_ERROR_UNSPECIFIED;
            case 1: return DNS_ERROR_EAI_NONAME;
            case 2: return DNS_ERROR_EAI_SERVICE;
            case 3: return DNS_ERROR_EAI_FAIL;
            case 4: return DNS_ERROR_EAI_MEMORY;
            case 5: return DNS_ERROR_EAI_FAMILY;
            case 6: return DNS_ERROR_NO_DATA;
            case 7: return DNS_ERROR_TRY_AGAIN;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<DnsError> internalGetValueMap() {
          return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return DnsErrorVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
          return value;
        }

        @Deprecated
        public static DnsError valueOf(int value) {
          return forNumber(value);
        }

        public static final class DnsErrorVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new DnsErrorVerifier();

          private DnsErrorVerifier() {
          }

          @Override
          public boolean isInRange(int number) {
            return DnsError.forNumber(number) != null;
          }
        }
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              BackendConnectionInfo, Builder> implements
          BackendConnectionInfoOrBuilder {

        public Builder clearConnAttempts() {
          copyOnWrite();
          BackendConnectionInfo.accessClearConnAttempts(instance);
          return this;
        }

        public Builder clearConnFailCount() {
          copyOnWrite();
          BackendConnectionInfo.accessClearConnFailCount(instance);
          return this;
        }

        public Builder clearDnsFailureCount() {
          copyOnWrite();
          BackendConnectionInfo.accessClearDnsFailureCount(instance);
          return this;
        }

        public Builder clearDnsLastError() {
          copyOnWrite();
          BackendConnectionInfo.accessClearDnsLastError(instance);
          return this;
        }

        public Builder clearSessionLastEvent() {
          copyOnWrite();
          BackendConnectionInfo.accessClearSessionLastEvent(instance);
          return this;
        }

        public Builder clearSessionState() {
          copyOnWrite();
          BackendConnectionInfo.accessClearSessionState(instance);
          return this;
        }

        @Override
        public int getConnAttempts() {
          return instance.getConnAttempts();
        }

        @Override
        public int getConnFailCount() {
          return instance.getConnFailCount();
        }

        @Override
        public int getDnsFailureCount() {
          return instance.getDnsFailureCount();
        }

        @Override
        public DnsError getDnsLastError() {
          return instance.getDnsLastError();
        }

        @Override
        public int getDnsLastErrorValue() {
          return instance.getDnsLastErrorValue();
        }

        @Override
        public int getSessionLastEvent() {
          return instance.getSessionLastEvent();
        }

        @Override
        public CoapSessionState getSessionState() {
          return instance.getSessionState();
        }

        @Override
        public int getSessionStateValue() {
          return instance.getSessionStateValue();
        }

        public Builder setConnAttempts(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetConnAttempts(instance, value);
          return this;
        }

        public Builder setConnFailCount(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetConnFailCount(instance, value);
          return this;
        }

        public Builder setDnsFailureCount(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsFailureCount(instance, value);
          return this;
        }

        public Builder setDnsLastError(DnsError value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsLastError(instance, value);
          return this;
        }

        public Builder setDnsLastErrorValue(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsLastErrorValue(instance, value);
          return this;
        }

        public Builder setSessionLastEvent(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionLastEvent(instance, value);
          return this;
        }

        public Builder setSessionState(CoapSessionState value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionState(instance, value);
          return this;
        }

        public Builder setSessionStateValue(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionStateValue(instance, value);
          return this;
        }

        private Builder() {
          super(BackendConnectionInfo.accessDefaultInstance());
        }
      }
    }

    public  static final class CsiPacketStats extends
        com.google.protobuf.GeneratedMessageLite<
            CsiPacketStats, CsiPacketStats.Builder> implements
        CsiPacketStatsOrBuilder {

      public  static final class PeerCsiStats extends
          com.google.protobuf.GeneratedMessageLite<
              PeerCsiStats, PeerCsiStats.Builder> implements
          PeerCsiStatsOrBuilder {
        private PeerCsiStats() {
        }
        public static final int WIFI_MAC_FIELD_NUMBER = 1;
        private long wifiMac_;
        /**
         * <code>uint64 wifi_mac = 1;</code>
         * @return The wifiMac.
         */
        @java.lang.Override
        public long getWifiMac() {
          return wifiMac_;
        }
        /**
         * <code>uint64 wifi_mac = 1;</code>
         * @param value The wifiMac to set.
         */
        private void setWifiMac(long value) {

          wifiMac_ = value;
        }
        /**
         * <code>uint64 wifi_mac = 1;</code>
         */
        private void clearWifiMac() {

          wifiMac_ = 0L;
        }

        public static final int INPUT_PACKETS_FIELD_NUMBER = 2;
        private int inputPackets_;
        /**
         * <code>uint32 input_packets = 2;</code>
         * @return The inputPackets.
         */
        @java.lang.Override
        public int getInputPackets() {
          return inputPackets_;
        }
        /**
         * <code>uint32 input_packets = 2;</code>
         * @param value The inputPackets to set.
         */
        private void setInputPackets(int value) {

          inputPackets_ = value;
        }
        /**
         * <code>uint32 input_packets = 2;</code>
         */
        private void clearInputPackets() {

          inputPackets_ = 0;
        }

        public static final int SKIPPED_PACKETS_FIELD_NUMBER = 3;
        private int skippedPackets_;
        /**
         * <code>uint32 skipped_packets = 3;</code>
         * @return The skippedPackets.
         */
        @java.lang.Override
        public int getSkippedPackets() {
          return skippedPackets_;
        }
        /**
         * <code>uint32 skipped_packets = 3;</code>
         * @param value The skippedPackets to set.
         */
        private void setSkippedPackets(int value) {

          skippedPackets_ = value;
        }
        /**
         * <code>uint32 skipped_packets = 3;</code>
         */
        private void clearSkippedPackets() {

          skippedPackets_ = 0;
        }

        public static final int DROPPED_RSSI_FIELD_NUMBER = 4;
        private int droppedRssi_;
        /**
         * <code>uint32 dropped_rssi = 4;</code>
         * @return The droppedRssi.
         */
        @java.lang.Override
        public int getDroppedRssi() {
          return droppedRssi_;
        }
        /**
         * <code>uint32 dropped_rssi = 4;</code>
         * @param value The droppedRssi to set.
         */
        private void setDroppedRssi(int value) {

          droppedRssi_ = value;
        }
        /**
         * <code>uint32 dropped_rssi = 4;</code>
         */
        private void clearDroppedRssi() {

          droppedRssi_ = 0;
        }

        public static final int DROPPED_FLAT_FIELD_NUMBER = 5;
        private int droppedFlat_;
        /**
         * <code>uint32 dropped_flat = 5;</code>
         * @return The droppedFlat.
         */
        @java.lang.Override
        public int getDroppedFlat() {
          return droppedFlat_;
        }
        /**
         * <code>uint32 dropped_flat = 5;</code>
         * @param value The droppedFlat to set.
         */
        private void setDroppedFlat(int value) {

          droppedFlat_ = value;
        }
        /**
         * <code>uint32 dropped_flat = 5;</code>
         */
        private void clearDroppedFlat() {

          droppedFlat_ = 0;
        }

        public static final int DROPPED_L2NORM_FIELD_NUMBER = 6;
        private int droppedL2Norm_;
        /**
         * <code>uint32 dropped_l2norm = 6;</code>
         * @return The droppedL2Norm.
         */
        @java.lang.Override
        public int getDroppedL2Norm() {
          return droppedL2Norm_;
        }
        /**
         * <code>uint32 dropped_l2norm = 6;</code>
         * @param value The droppedL2Norm to set.
         */
        private void setDroppedL2Norm(int value) {

          droppedL2Norm_ = value;
        }
        /**
         * <code>uint32 dropped_l2norm = 6;</code>
         */
        private void clearDroppedL2Norm() {

          droppedL2Norm_ = 0;
        }

        public static final int DROPPED_INVALID_FORMAT_FIELD_NUMBER = 7;
        private int droppedInvalidFormat_;
        /**
         * <code>uint32 dropped_invalid_format = 7;</code>
         * @return The droppedInvalidFormat.
         */
        @java.lang.Override
        public int getDroppedInvalidFormat() {
          return droppedInvalidFormat_;
        }
        /**
         * <code>uint32 dropped_invalid_format = 7;</code>
         * @param value The droppedInvalidFormat to set.
         */
        private void setDroppedInvalidFormat(int value) {

          droppedInvalidFormat_ = value;
        }
        /**
         * <code>uint32 dropped_invalid_format = 7;</code>
         */
        private void clearDroppedInvalidFormat() {

          droppedInvalidFormat_ = 0;
        }

        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats prototype) {
          return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats, Builder> implements
            nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStatsOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          /**
           * <code>uint64 wifi_mac = 1;</code>
           * @return The wifiMac.
           */
          @java.lang.Override
          public long getWifiMac() {
            return instance.getWifiMac();
          }
          /**
           * <code>uint64 wifi_mac = 1;</code>
           * @param value The wifiMac to set.
           * @return This builder for chaining.
           */
          public Builder setWifiMac(long value) {
            copyOnWrite();
            instance.setWifiMac(value);
            return this;
          }
          /**
           * <code>uint64 wifi_mac = 1;</code>
           * @return This builder for chaining.
           */
          public Builder clearWifiMac() {
            copyOnWrite();
            instance.clearWifiMac();
            return this;
          }

          /**
           * <code>uint32 input_packets = 2;</code>
           * @return The inputPackets.
           */
          @java.lang.Override
          public int getInputPackets() {
            return instance.getInputPackets();
          }
          /**
           * <code>uint32 input_packets = 2;</code>
           * @param value The inputPackets to set.
           * @return This builder for chaining.
           */
          public Builder setInputPackets(int value) {
            copyOnWrite();
            instance.setInputPackets(value);
            return this;
          }
          /**
           * <code>uint32 input_packets = 2;</code>
           * @return This builder for chaining.
           */
          public Builder clearInputPackets() {
            copyOnWrite();
            instance.clearInputPackets();
            return this;
          }

          /**
           * <code>uint32 skipped_packets = 3;</code>
           * @return The skippedPackets.
           */
          @java.lang.Override
          public int getSkippedPackets() {
            return instance.getSkippedPackets();
          }
          /**
           * <code>uint32 skipped_packets = 3;</code>
           * @param value The skippedPackets to set.
           * @return This builder for chaining.
           */
          public Builder setSkippedPackets(int value) {
            copyOnWrite();
            instance.setSkippedPackets(value);
            return this;
          }
          /**
           * <code>uint32 skipped_packets = 3;</code>
           * @return This builder for chaining.
           */
          public Builder clearSkippedPackets() {
            copyOnWrite();
            instance.clearSkippedPackets();
            return this;
          }

          /**
           * <code>uint32 dropped_rssi = 4;</code>
           * @return The droppedRssi.
           */
          @java.lang.Override
          public int getDroppedRssi() {
            return instance.getDroppedRssi();
          }
          /**
           * <code>uint32 dropped_rssi = 4;</code>
           * @param value The droppedRssi to set.
           * @return This builder for chaining.
           */
          public Builder setDroppedRssi(int value) {
            copyOnWrite();
            instance.setDroppedRssi(value);
            return this;
          }
          /**
           * <code>uint32 dropped_rssi = 4;</code>
           * @return This builder for chaining.
           */
          public Builder clearDroppedRssi() {
            copyOnWrite();
            instance.clearDroppedRssi();
            return this;
          }

          /**
           * <code>uint32 dropped_flat = 5;</code>
           * @return The droppedFlat.
           */
          @java.lang.Override
          public int getDroppedFlat() {
            return instance.getDroppedFlat();
          }
          /**
           * <code>uint32 dropped_flat = 5;</code>
           * @param value The droppedFlat to set.
           * @return This builder for chaining.
           */
          public Builder setDroppedFlat(int value) {
            copyOnWrite();
            instance.setDroppedFlat(value);
            return this;
          }
          /**
           * <code>uint32 dropped_flat = 5;</code>
           * @return This builder for chaining.
           */
          public Builder clearDroppedFlat() {
            copyOnWrite();
            instance.clearDroppedFlat();
            return this;
          }

          /**
           * <code>uint32 dropped_l2norm = 6;</code>
           * @return The droppedL2Norm.
           */
          @java.lang.Override
          public int getDroppedL2Norm() {
            return instance.getDroppedL2Norm();
          }
          /**
           * <code>uint32 dropped_l2norm = 6;</code>
           * @param value The droppedL2Norm to set.
           * @return This builder for chaining.
           */
          public Builder setDroppedL2Norm(int value) {
            copyOnWrite();
            instance.setDroppedL2Norm(value);
            return this;
          }
          /**
           * <code>uint32 dropped_l2norm = 6;</code>
           * @return This builder for chaining.
           */
          public Builder clearDroppedL2Norm() {
            copyOnWrite();
            instance.clearDroppedL2Norm();
            return this;
          }

          /**
           * <code>uint32 dropped_invalid_format = 7;</code>
           * @return The droppedInvalidFormat.
           */
          @java.lang.Override
          public int getDroppedInvalidFormat() {
            return instance.getDroppedInvalidFormat();
          }
          /**
           * <code>uint32 dropped_invalid_format = 7;</code>
           * @param value The droppedInvalidFormat to set.
           * @return This builder for chaining.
           */
          public Builder setDroppedInvalidFormat(int value) {
            copyOnWrite();
            instance.setDroppedInvalidFormat(value);
            return this;
          }
          /**
           * <code>uint32 dropped_invalid_format = 7;</code>
           * @return This builder for chaining.
           */
          public Builder clearDroppedInvalidFormat() {
            copyOnWrite();
            instance.clearDroppedInvalidFormat();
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
              return new nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "wifiMac_",
                "inputPackets_",
                "skippedPackets_",
                "droppedRssi_",
                "droppedFlat_",
                "droppedL2Norm_",
                "droppedInvalidFormat_",
              };
              java.lang.String info =
                  "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0003\u0002" +
                  "\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              com.google.protobuf.Parser<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats> parser = PARSER;
              if (parser == null) {
                synchronized (nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats>(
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


        private static final nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats DEFAULT_INSTANCE;
        static {
          PeerCsiStats defaultInstance = new PeerCsiStats();
          DEFAULT_INSTANCE = defaultInstance;
          com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            PeerCsiStats.class, defaultInstance);
        }

        public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PeerCsiStats> PARSER;

        public static com.google.protobuf.Parser<PeerCsiStats> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      public static interface PeerCsiStatsOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {
        @java.lang.Override
        com.google.protobuf.MessageLite getDefaultInstanceForType();

        int getDroppedFlat();

        int getDroppedInvalidFormat();

        int getDroppedL2Norm();

        int getDroppedRssi();

        int getInputPackets();

        int getSkippedPackets();

        long getWifiMac();

        @java.lang.Override
        boolean isInitialized();
      }


      private com.google.protobuf.Internal.ProtobufList<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats> peerCsiStats_ =
          emptyProtobufList();
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      @java.lang.Override
      public java.util.List<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats> getPeerCsiStatsList() {
        return peerCsiStats_;
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      public java.util.List<? extends nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStatsOrBuilder> 
          getPeerCsiStatsOrBuilderList() {
        return peerCsiStats_;
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      @java.lang.Override
      public int getPeerCsiStatsCount() {
        return peerCsiStats_.size();
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      @java.lang.Override
      public nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats getPeerCsiStats(int index) {
        return peerCsiStats_.get(index);
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      public nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStatsOrBuilder getPeerCsiStatsOrBuilder(
          int index) {
        return peerCsiStats_.get(index);
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      private void setPeerCsiStats(
          int index, nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats value) {
        value.getClass();
  ensurePeerCsiStatsIsMutable();
        peerCsiStats_.set(index, value);
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      private void addPeerCsiStats(
          int index, nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats value) {
        value.getClass();
  ensurePeerCsiStatsIsMutable();
        peerCsiStats_.add(index, value);
      }
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      private void removePeerCsiStats(
          int index) {
        ensurePeerCsiStatsIsMutable();
        peerCsiStats_.remove(index);
      }

      private int transmittedBeacons_;
      /**
       * <code>uint32 transmitted_beacons = 1;</code>
       * @return The transmittedBeacons.
       */
      @java.lang.Override
      public int getTransmittedBeacons() {
        return transmittedBeacons_;
      }
      /**
       * <code>uint32 transmitted_beacons = 1;</code>
       * @param value The transmittedBeacons to set.
       */
      private void setTransmittedBeacons(int value) {

        transmittedBeacons_ = value;
      }

      private int skippedBeacons_;
      /**
       * <code>uint32 skipped_beacons = 2;</code>
       * @return The skippedBeacons.
       */
      @java.lang.Override
      public int getSkippedBeacons() {
        return skippedBeacons_;
      }
      /**
       * <code>uint32 skipped_beacons = 2;</code>
       * @param value The skippedBeacons to set.
       */
      private void setSkippedBeacons(int value) {

        skippedBeacons_ = value;
      }

      private int csiDuplicates_;
      /**
       * <code>uint32 csi_duplicates = 3;</code>
       * @return The csiDuplicates.
       */
      @java.lang.Override
      public int getCsiDuplicates() {
        return csiDuplicates_;
      }
      /**
       * <code>uint32 csi_duplicates = 3;</code>
       * @param value The csiDuplicates to set.
       */
      private void setCsiDuplicates(int value) {

        csiDuplicates_ = value;
      }

      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input);
      }

      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder(nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "transmittedBeacons_",
              "skippedBeacons_",
              "csiDuplicates_",
              "peerCsiStats_",
              nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats.class,
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000b\u0002" +
                "\u000b\u0003\u000b\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats> parser = PARSER;
            if (parser == null) {
              synchronized (nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats>(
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


      private static final nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats DEFAULT_INSTANCE = new CsiPacketStats();

      private static volatile com.google.protobuf.Parser<CsiPacketStats> PARSER;

      public static com.google.protobuf.Parser<CsiPacketStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              CsiPacketStats, Builder> implements
          CsiPacketStatsOrBuilder {
        private Builder() {
          super(CsiPacketStats.defaultInstanceForBuilder());
        }

        @Override
        public int getCsiDuplicates() {
          return instance.getCsiDuplicates();
        }
        public Builder setCsiDuplicates(int value) {
          copyOnWrite();
          CsiPacketStats.setCsiDuplicatesOf(instance, value);
          return this;
        }
        public Builder clearCsiDuplicates() {
          copyOnWrite();
          CsiPacketStats.clearCsiDuplicatesOf(instance);
          return this;
        }

        @Override
        public int getTransmittedBeacons() {
          return instance.getTransmittedBeacons();
        }
        public Builder setTransmittedBeacons(int value) {
          copyOnWrite();
          CsiPacketStats.setTransmittedBeaconsOf(instance, value);
          return this;
        }
        public Builder clearTransmittedBeacons() {
          copyOnWrite();
          CsiPacketStats.clearTransmittedBeaconsOf(instance);
          return this;
        }

        @Override
        public int getSkippedBeacons() {
          return instance.getSkippedBeacons();
        }
        public Builder setSkippedBeacons(int value) {
          copyOnWrite();
          CsiPacketStats.setSkippedBeaconsOf(instance, value);
          return this;
        }
        public Builder clearSkippedBeacons() {
          copyOnWrite();
          CsiPacketStats.clearSkippedBeaconsOf(instance);
          return this;
        }

        /**
         * The list is wrapped unmodifiable so every change goes through the builder methods below,
         * which run copyOnWrite() first.
         */
        @Override
        public java.util.List<PeerCsiStats> getPeerCsiStatsList() {
          return java.util.Collections.unmodifiableList(
              instance.getPeerCsiStatsList());
        }
        @Override
        public int getPeerCsiStatsCount() {
          return instance.getPeerCsiStatsCount();
        }
        @Override
        public PeerCsiStats getPeerCsiStats(int index) {
          return instance.getPeerCsiStats(index);
        }
        /**
         * Replaces the entry at index. The index must name an existing entry; use addPeerCsiStats
         * to grow the list.
         */
        public Builder setPeerCsiStats(
            int index, PeerCsiStats value) {
          copyOnWrite();
          CsiPacketStats.setPeerStatsAt(instance, index, value);
          return this;
        }
        public Builder setPeerCsiStats(
            int index, PeerCsiStats.Builder builderForValue) {
          copyOnWrite();
          CsiPacketStats.setPeerStatsAt(instance, index, builderForValue.build());
          return this;
        }
        public Builder addPeerCsiStats(PeerCsiStats value) {
          copyOnWrite();
          CsiPacketStats.addPeerStatsEntry(instance, value);
          return this;
        }
        /**
         * Inserts at index instead of appending, so entries from index onward move up by one.
         */
        public Builder addPeerCsiStats(
            int index, PeerCsiStats value) {
          copyOnWrite();
          CsiPacketStats.addPeerStatsAt(instance, index, value);
          return this;
        }
        public Builder addPeerCsiStats(
            PeerCsiStats.Builder builderForValue) {
          copyOnWrite();
          CsiPacketStats.addPeerStatsEntry(instance, builderForValue.build());
          return this;
        }
        public Builder addPeerCsiStats(
            int index, PeerCsiStats.Builder builderForValue) {
          copyOnWrite();
          CsiPacketStats.addPeerStatsAt(instance, index, builderForValue.build());
          return this;
        }
        /**
         * Appends the values in iteration order after any existing entries.
         */
        public Builder addAllPeerCsiStats(
            Iterable<? extends PeerCsiStats> values) {
          copyOnWrite();
          CsiPacketStats.addAllPeerStats(instance, values);
          return this;
        }
        public Builder clearPeerCsiStats() {
          copyOnWrite();
          CsiPacketStats.clearPeerStatsOf(instance);
          return this;
        }
        /**
         * Later entries move down by one, so indexes held from before the call now point one entry
         * further on.
         */
        public Builder removePeerCsiStats(int index) {
          copyOnWrite();
          CsiPacketStats.removePeerStatsAt(instance, index);
          return this;
        }
      }
    }

    
    public static interface CsiPacketStatsOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>uint32 csi_duplicates = 3;</code>
       * @return The csiDuplicates.
       */
      int getCsiDuplicates();

      @java.lang.Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats getPeerCsiStats(int index);
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      int getPeerCsiStatsCount();
      /**
       * <code>repeated .nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats peer_csi_stats = 4;</code>
       */
      java.util.List<nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats.PeerCsiStats> 
          getPeerCsiStatsList();

      /**
       * <code>uint32 skipped_beacons = 2;</code>
       * @return The skippedBeacons.
       */
      int getSkippedBeacons();

      /**
       * <code>uint32 transmitted_beacons = 1;</code>
       * @return The transmittedBeacons.
       */
      int getTransmittedBeacons();

      @java.lang.Override
      boolean isInitialized();
    }
    /**
     * Every mutator below calls copyOnWrite() before touching instance, so a message already
     * returned by build() keeps its values when this builder is edited later. Keep that call first
     * in any new setter; the getters only read and skip it.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ExtendedDiagnostic, Builder> implements
        ExtendedDiagnosticOrBuilder {
      private Builder() {
        super(ExtendedDiagnostic.builderDefaultInstance());
      }

      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      public Builder setTimestamp(long value) {
        copyOnWrite();
        ExtendedDiagnostic.setTimestampOf(instance, value);
        return this;
      }
      public Builder clearTimestamp() {
        copyOnWrite();
        ExtendedDiagnostic.clearTimestampOf(instance);
        return this;
      }

      @Override
      public boolean hasSystemInfo() {
        return instance.hasSystemInfo();
      }
      @Override
      public SystemInfo getSystemInfo() {
        return instance.getSystemInfo();
      }
      public Builder setSystemInfo(SystemInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.setSystemInfoOf(instance, value);
        return this;
      }
      /**
       * The nested builder is built at call time, so later changes to builderForValue do not reach
       * this message.
       */
      public Builder setSystemInfo(
          SystemInfo.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setSystemInfoOf(instance, builderForValue.build());
        return this;
      }
      /**
       * Merges value into any SystemInfo already present instead of replacing it as setSystemInfo
       * does. The same set, merge and clear pattern repeats for each submessage below.
       */
      public Builder mergeSystemInfo(SystemInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeSystemInfoInto(instance, value);
        return this;
      }
      public Builder clearSystemInfo() {
        copyOnWrite();
        ExtendedDiagnostic.clearSystemInfoOf(instance);
        return this;
      }

      @Override
      public boolean hasTimersInfo() {
        return instance.hasTimersInfo();
      }
      @Override
      public TimersInfo getTimersInfo() {
        return instance.getTimersInfo();
      }
      public Builder setTimersInfo(TimersInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.setTimersInfoOf(instance, value);
        return this;
      }
      public Builder setTimersInfo(
          TimersInfo.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setTimersInfoOf(instance, builderForValue.build());
        return this;
      }
      public Builder mergeTimersInfo(TimersInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeTimersInfoInto(instance, value);
        return this;
      }
      public Builder clearTimersInfo() {
        copyOnWrite();
        ExtendedDiagnostic.clearTimersInfoOf(instance);
        return this;
      }

      @Override
      public boolean hasWifiInfo() {
        return instance.hasWifiInfo();
      }
      @Override
      public WifiInfo getWifiInfo() {
        return instance.getWifiInfo();
      }
      public Builder setWifiInfo(WifiInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.setWifiInfoOf(instance, value);
        return this;
      }
      public Builder setWifiInfo(
          WifiInfo.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setWifiInfoOf(instance, builderForValue.build());
        return this;
      }
      public Builder mergeWifiInfo(WifiInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeWifiInfoInto(instance, value);
        return this;
      }
      public Builder clearWifiInfo() {
        copyOnWrite();
        ExtendedDiagnostic.clearWifiInfoOf(instance);
        return this;
      }

      @Override
      public boolean hasBackendConnInfo() {
        return instance.hasBackendConnInfo();
      }
      @Override
      public BackendConnectionInfo getBackendConnInfo() {
        return instance.getBackendConnInfo();
      }
      public Builder setBackendConnInfo(BackendConnectionInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.setBackendConnInfoOf(instance, value);
        return this;
      }
      public Builder setBackendConnInfo(
          BackendConnectionInfo.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setBackendConnInfoOf(instance, builderForValue.build());
        return this;
      }
      public Builder mergeBackendConnInfo(BackendConnectionInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeBackendConnInfoInto(instance, value);
        return this;
      }
      public Builder clearBackendConnInfo() {
        copyOnWrite();
        ExtendedDiagnostic.clearBackendConnInfoOf(instance);
        return this;
      }

      @Override
      public boolean hasCsiStats() {
        return instance.hasCsiStats();
      }
      @Override
      public CsiPacketStats getCsiStats() {
        return instance.getCsiStats();
      }
      public Builder setCsiStats(CsiPacketStats value) {
        copyOnWrite();
        ExtendedDiagnostic.setCsiStatsOf(instance, value);
        return this;
      }
      public Builder setCsiStats(
          CsiPacketStats.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setCsiStatsOf(instance, builderForValue.build());
        return this;
      }
      public Builder mergeCsiStats(CsiPacketStats value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeCsiStatsInto(instance, value);
        return this;
      }
      public Builder clearCsiStats() {
        copyOnWrite();
        ExtendedDiagnostic.clearCsiStatsOf(instance);
        return this;
      }

      @Override
      public boolean hasThreadInfo() {
        return instance.hasThreadInfo();
      }
      @Override
      public ThreadInfo getThreadInfo() {
        return instance.getThreadInfo();
      }
      public Builder setThreadInfo(ThreadInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.setThreadInfoOf(instance, value);
        return this;
      }
      public Builder setThreadInfo(
          ThreadInfo.Builder builderForValue) {
        copyOnWrite();
        ExtendedDiagnostic.setThreadInfoOf(instance, builderForValue.build());
        return this;
      }
      public Builder mergeThreadInfo(ThreadInfo value) {
        copyOnWrite();
        ExtendedDiagnostic.mergeThreadInfoInto(instance, value);
        return this;
      }
      public Builder clearThreadInfo() {
        copyOnWrite();
        ExtendedDiagnostic.clearThreadInfoOf(instance);
        return this;
      }
    }
    public interface SystemInfoOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * With no has method, zero reboots and a missing count look alike.
       */
      int getRebootsNum();

      boolean hasDiagnosticClusterState();
      Localmsgs.DiagnosticCluster.State getDiagnosticClusterState();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public interface TimersInfoOrBuilder extends
        MessageLiteOrBuilder {

      int getIpTimerRemainingS();

      int getBackendTimerRemainingS();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * Holds only the thread diagnostic block. hasDiagnosticInfo tells whether it was filled in.
     */
    public interface ThreadInfoOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasDiagnosticInfo();
      ThreadDebug.ThreadNetworkDiagnosticInfo getDiagnosticInfo();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }

    public interface WifiCountryInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo)
        MessageLiteOrBuilder {

      /**
       * <code>string country_code = 1;</code>
       * @return The countryCode.
       */
      String getCountryCode();
      /**
       * <code>string country_code = 1;</code>
       * @return The bytes for countryCode.
       */
      ByteString
          getCountryCodeBytes();

      /**
       * <code>uint32 start_chan = 2;</code>
       * @return The startChan.
       */
      int getStartChan();

      /**
       * <code>uint32 total_chans = 3;</code>
       * @return The totalChans.
       */
      int getTotalChans();

      /**
       * <code>sint32 max_tx_power = 4;</code>
       * @return The maxTxPower.
       */
      int getMaxTxPower();

      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @return The enum numeric value on the wire for countryPolicy.
       */
      int getCountryPolicyValue();
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @return The countryPolicy.
       */
      Diagnostics.ExtendedDiagnostic.WifiCountryPolicy getCountryPolicy();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * <pre>
     * wifi country information
     * </pre>
     *
     * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo}
     */
    public static final class WifiCountryInfo extends
        GeneratedMessageLite<
            WifiCountryInfo, WifiCountryInfo.Builder> implements
        // @@protoc_insertion_point(message_implements:nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo)
        WifiCountryInfoOrBuilder {
      private WifiCountryInfo() {
        countryCode_ = "";
      }
      public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
      private String countryCode_;
      /**
       * <code>string country_code = 1;</code>
       * @return The countryCode.
       */
      @Override
      public String getCountryCode() {
        return countryCode_;
      }
      /**
       * <code>string country_code = 1;</code>
       * @return The bytes for countryCode.
       */
      @Override
      public ByteString
          getCountryCodeBytes() {
        return ByteString.copyFromUtf8(countryCode_);
      }
      /**
       * <code>string country_code = 1;</code>
       * @param value The countryCode to set.
       */
      private void setCountryCode(
          String value) {
        value.getClass();
  
        countryCode_ = value;
      }
      /**
       * <code>string country_code = 1;</code>
       */
      private void clearCountryCode() {

        countryCode_ = getDefaultInstance().getCountryCode();
      }
      /**
       * <code>string country_code = 1;</code>
       * @param value The bytes for countryCode to set.
       */
      private void setCountryCodeBytes(
          ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        countryCode_ = value.toStringUtf8();
      }

      public static final int START_CHAN_FIELD_NUMBER = 2;
      private int startChan_;
      /**
       * <code>uint32 start_chan = 2;</code>
       * @return The startChan.
       */
      @Override
      public int getStartChan() {
        return startChan_;
      }
      /**
       * <code>uint32 start_chan = 2;</code>
       * @param value The startChan to set.
       */
      private void setStartChan(int value) {
        
        startChan_ = value;
      }
      /**
       * <code>uint32 start_chan = 2;</code>
       */
      private void clearStartChan() {

        startChan_ = 0;
      }

      public static final int TOTAL_CHANS_FIELD_NUMBER = 3;
      private int totalChans_;
      /**
       * <code>uint32 total_chans = 3;</code>
       * @return The totalChans.
       */
      @Override
      public int getTotalChans() {
        return totalChans_;
      }
      /**
       * <code>uint32 total_chans = 3;</code>
       * @param value The totalChans to set.
       */
      private void setTotalChans(int value) {
        
        totalChans_ = value;
      }
      /**
       * <code>uint32 total_chans = 3;</code>
       */
      private void clearTotalChans() {

        totalChans_ = 0;
      }

      public static final int MAX_TX_POWER_FIELD_NUMBER = 4;
      private int maxTxPower_;
      /**
       * <code>sint32 max_tx_power = 4;</code>
       * @return The maxTxPower.
       */
      @Override
      public int getMaxTxPower() {
        return maxTxPower_;
      }
      /**
       * <code>sint32 max_tx_power = 4;</code>
       * @param value The maxTxPower to set.
       */
      private void setMaxTxPower(int value) {
        
        maxTxPower_ = value;
      }
      /**
       * <code>sint32 max_tx_power = 4;</code>
       */
      private void clearMaxTxPower() {

        maxTxPower_ = 0;
      }

      public static final int COUNTRY_POLICY_FIELD_NUMBER = 5;
      private int countryPolicy_;
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @return The enum numeric value on the wire for countryPolicy.
       */
      @Override
      public int getCountryPolicyValue() {
        return countryPolicy_;
      }
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @return The countryPolicy.
       */
      @Override
      public Diagnostics.ExtendedDiagnostic.WifiCountryPolicy getCountryPolicy() {
        Diagnostics.ExtendedDiagnostic.WifiCountryPolicy result = Diagnostics.ExtendedDiagnostic.WifiCountryPolicy.forNumber(countryPolicy_);
        return result == null ? Diagnostics.ExtendedDiagnostic.WifiCountryPolicy.UNRECOGNIZED : result;
      }
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @param value The enum numeric value on the wire for countryPolicy to set.
       */
      private void setCountryPolicyValue(int value) {
          countryPolicy_ = value;
      }
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       * @param value The countryPolicy to set.
       */
      private void setCountryPolicy(Diagnostics.ExtendedDiagnostic.WifiCountryPolicy value) {
        countryPolicy_ = value.getNumber();
        
      }
      /**
       * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
       */
      private void clearCountryPolicy() {

        countryPolicy_ = 0;
      }

      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Diagnostics.ExtendedDiagnostic.WifiCountryInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * <pre>
       * wifi country information
       * </pre>
       *
       * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Diagnostics.ExtendedDiagnostic.WifiCountryInfo, Builder> implements
          // @@protoc_insertion_point(builder_implements:nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo)
          Diagnostics.ExtendedDiagnostic.WifiCountryInfoOrBuilder {
        // Construct using nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.WifiCountryInfo.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string country_code = 1;</code>
         * @return The countryCode.
         */
        @Override
        public String getCountryCode() {
          return instance.getCountryCode();
        }
        /**
         * <code>string country_code = 1;</code>
         * @return The bytes for countryCode.
         */
        @Override
        public ByteString
            getCountryCodeBytes() {
          return instance.getCountryCodeBytes();
        }
        /**
         * <code>string country_code = 1;</code>
         * @param value The countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCode(
            String value) {
          copyOnWrite();
          instance.setCountryCode(value);
          return this;
        }
        /**
         * <code>string country_code = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCountryCode() {
          copyOnWrite();
          instance.clearCountryCode();
          return this;
        }
        /**
         * <code>string country_code = 1;</code>
         * @param value The bytes for countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCodeBytes(
            ByteString value) {
          copyOnWrite();
          instance.setCountryCodeBytes(value);
          return this;
        }

        /**
         * <code>uint32 start_chan = 2;</code>
         * @return The startChan.
         */
        @Override
        public int getStartChan() {
          return instance.getStartChan();
        }
        /**
         * <code>uint32 start_chan = 2;</code>
         * @param value The startChan to set.
         * @return This builder for chaining.
         */
        public Builder setStartChan(int value) {
          copyOnWrite();
          instance.setStartChan(value);
          return this;
        }
        /**
         * <code>uint32 start_chan = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartChan() {
          copyOnWrite();
          instance.clearStartChan();
          return this;
        }

        /**
         * <code>uint32 total_chans = 3;</code>
         * @return The totalChans.
         */
        @Override
        public int getTotalChans() {
          return instance.getTotalChans();
        }
        /**
         * <code>uint32 total_chans = 3;</code>
         * @param value The totalChans to set.
         * @return This builder for chaining.
         */
        public Builder setTotalChans(int value) {
          copyOnWrite();
          instance.setTotalChans(value);
          return this;
        }
        /**
         * <code>uint32 total_chans = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalChans() {
          copyOnWrite();
          instance.clearTotalChans();
          return this;
        }

        /**
         * <code>sint32 max_tx_power = 4;</code>
         * @return The maxTxPower.
         */
        @Override
        public int getMaxTxPower() {
          return instance.getMaxTxPower();
        }
        /**
         * <code>sint32 max_tx_power = 4;</code>
         * @param value The maxTxPower to set.
         * @return This builder for chaining.
         */
        public Builder setMaxTxPower(int value) {
          copyOnWrite();
          instance.setMaxTxPower(value);
          return this;
        }
        /**
         * <code>sint32 max_tx_power = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxTxPower() {
          copyOnWrite();
          instance.clearMaxTxPower();
          return this;
        }

        /**
         * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
         * @return The enum numeric value on the wire for countryPolicy.
         */
        @Override
        public int getCountryPolicyValue() {
          return instance.getCountryPolicyValue();
        }
        /**
         * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
         * @param value Enum numeric value for countryPolicy to set.
         * @return This builder for chaining.
         */
        public Builder setCountryPolicyValue(int value) {
          copyOnWrite();
          instance.setCountryPolicyValue(value);
          return this;
        }
        /**
         * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
         * @return The countryPolicy.
         */
        @Override
        public Diagnostics.ExtendedDiagnostic.WifiCountryPolicy getCountryPolicy() {
          return instance.getCountryPolicy();
        }
        /**
         * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
         * @param value The countryPolicy to set.
         * @return This builder for chaining.
         */
        public Builder setCountryPolicy(Diagnostics.ExtendedDiagnostic.WifiCountryPolicy value) {
          copyOnWrite();
          instance.setCountryPolicy(value);
          return this;
        }
        /**
         * <code>.nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy country_policy = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCountryPolicy() {
          copyOnWrite();
          instance.clearCountryPolicy();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo)
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Diagnostics.ExtendedDiagnostic.WifiCountryInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "countryCode_",
                "startChan_",
                "totalChans_",
                "maxTxPower_",
                "countryPolicy_",
              };
              String info =
                  "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208" +
                  "\u0002\u000b\u0003\u000b\u0004\u000f\u0005\f";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Diagnostics.ExtendedDiagnostic.WifiCountryInfo> parser = PARSER;
            if (parser == null) {
              synchronized (Diagnostics.ExtendedDiagnostic.WifiCountryInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Diagnostics.ExtendedDiagnostic.WifiCountryInfo>(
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


      // @@protoc_insertion_point(class_scope:nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryInfo)
      private static final Diagnostics.ExtendedDiagnostic.WifiCountryInfo DEFAULT_INSTANCE;
      static {
        WifiCountryInfo defaultInstance = new WifiCountryInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          WifiCountryInfo.class, defaultInstance);
      }

      public static Diagnostics.ExtendedDiagnostic.WifiCountryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Diagnostics.ExtendedDiagnostic.WifiCountryInfo> PARSER;

      public static Parser<Diagnostics.ExtendedDiagnostic.WifiCountryInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface WifiProtocolCapsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps)
        MessageLiteOrBuilder {

      /**
       * <code>bool phy_11b = 1;</code>
       * @return The phy11B.
       */
      boolean getPhy11B();

      /**
       * <code>bool phy_11g = 2;</code>
       * @return The phy11G.
       */
      boolean getPhy11G();

      /**
       * <code>bool phy_11n = 3;</code>
       * @return The phy11N.
       */
      boolean getPhy11N();

      /**
       * <code>bool phy_lr = 4;</code>
       * @return The phyLr.
       */
      boolean getPhyLr();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * <pre>
     * wifi protocol capabilities
     * </pre>
     *
     * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps}
     */
    public static final class WifiProtocolCaps extends
        GeneratedMessageLite<
            WifiProtocolCaps, WifiProtocolCaps.Builder> implements
        // @@protoc_insertion_point(message_implements:nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps)
        WifiProtocolCapsOrBuilder {
      private WifiProtocolCaps() {
      }
      public static final int PHY_11B_FIELD_NUMBER = 1;
      private boolean phy11B_;
      /**
       * <code>bool phy_11b = 1;</code>
       * @return The phy11B.
       */
      @Override
      public boolean getPhy11B() {
        return phy11B_;
      }
      /**
       * <code>bool phy_11b = 1;</code>
       * @param value The phy11B to set.
       */
      private void setPhy11B(boolean value) {
        
        phy11B_ = value;
      }
      /**
       * <code>bool phy_11b = 1;</code>
       */
      private void clearPhy11B() {

        phy11B_ = false;
      }

      public static final int PHY_11G_FIELD_NUMBER = 2;
      private boolean phy11G_;
      /**
       * <code>bool phy_11g = 2;</code>
       * @return The phy11G.
       */
      @Override
      public boolean getPhy11G() {
        return phy11G_;
      }
      /**
       * <code>bool phy_11g = 2;</code>
       * @param value The phy11G to set.
       */
      private void setPhy11G(boolean value) {
        
        phy11G_ = value;
      }
      /**
       * <code>bool phy_11g = 2;</code>
       */
      private void clearPhy11G() {

        phy11G_ = false;
      }

      public static final int PHY_11N_FIELD_NUMBER = 3;
      private boolean phy11N_;
      /**
       * <code>bool phy_11n = 3;</code>
       * @return The phy11N.
       */
      @Override
      public boolean getPhy11N() {
        return phy11N_;
      }
      /**
       * <code>bool phy_11n = 3;</code>
       * @param value The phy11N to set.
       */
      private void setPhy11N(boolean value) {
        
        phy11N_ = value;
      }
      /**
       * <code>bool phy_11n = 3;</code>
       */
      private void clearPhy11N() {

        phy11N_ = false;
      }

      public static final int PHY_LR_FIELD_NUMBER = 4;
      private boolean phyLr_;
      /**
       * <code>bool phy_lr = 4;</code>
       * @return The phyLr.
       */
      @Override
      public boolean getPhyLr() {
        return phyLr_;
      }
      /**
       * <code>bool phy_lr = 4;</code>
       * @param value The phyLr to set.
       */
      private void setPhyLr(boolean value) {
        
        phyLr_ = value;
      }
      /**
       * <code>bool phy_lr = 4;</code>
       */
      private void clearPhyLr() {

        phyLr_ = false;
      }

      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Diagnostics.ExtendedDiagnostic.WifiProtocolCaps prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * <pre>
       * wifi protocol capabilities
       * </pre>
       *
       * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Diagnostics.ExtendedDiagnostic.WifiProtocolCaps, Builder> implements
          // @@protoc_insertion_point(builder_implements:nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps)
          Diagnostics.ExtendedDiagnostic.WifiProtocolCapsOrBuilder {
        // Construct using nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.WifiProtocolCaps.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>bool phy_11b = 1;</code>
         * @return The phy11B.
         */
        @Override
        public boolean getPhy11B() {
          return instance.getPhy11B();
        }
        /**
         * <code>bool phy_11b = 1;</code>
         * @param value The phy11B to set.
         * @return This builder for chaining.
         */
        public Builder setPhy11B(boolean value) {
          copyOnWrite();
          instance.setPhy11B(value);
          return this;
        }
        /**
         * <code>bool phy_11b = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhy11B() {
          copyOnWrite();
          instance.clearPhy11B();
          return this;
        }

        /**
         * <code>bool phy_11g = 2;</code>
         * @return The phy11G.
         */
        @Override
        public boolean getPhy11G() {
          return instance.getPhy11G();
        }
        /**
         * <code>bool phy_11g = 2;</code>
         * @param value The phy11G to set.
         * @return This builder for chaining.
         */
        public Builder setPhy11G(boolean value) {
          copyOnWrite();
          instance.setPhy11G(value);
          return this;
        }
        /**
         * <code>bool phy_11g = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhy11G() {
          copyOnWrite();
          instance.clearPhy11G();
          return this;
        }

        /**
         * <code>bool phy_11n = 3;</code>
         * @return The phy11N.
         */
        @Override
        public boolean getPhy11N() {
          return instance.getPhy11N();
        }
        /**
         * <code>bool phy_11n = 3;</code>
         * @param value The phy11N to set.
         * @return This builder for chaining.
         */
        public Builder setPhy11N(boolean value) {
          copyOnWrite();
          instance.setPhy11N(value);
          return this;
        }
        /**
         * <code>bool phy_11n = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhy11N() {
          copyOnWrite();
          instance.clearPhy11N();
          return this;
        }

        /**
         * <code>bool phy_lr = 4;</code>
         * @return The phyLr.
         */
        @Override
        public boolean getPhyLr() {
          return instance.getPhyLr();
        }
        /**
         * <code>bool phy_lr = 4;</code>
         * @param value The phyLr to set.
         * @return This builder for chaining.
         */
        public Builder setPhyLr(boolean value) {
          copyOnWrite();
          instance.setPhyLr(value);
          return this;
        }
        /**
         * <code>bool phy_lr = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhyLr() {
          copyOnWrite();
          instance.clearPhyLr();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps)
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Diagnostics.ExtendedDiagnostic.WifiProtocolCaps();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "phy11B_",
                "phy11G_",
                "phy11N_",
                "phyLr_",
              };
              String info =
                  "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002" +
                  "\u0007\u0003\u0007\u0004\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Diagnostics.ExtendedDiagnostic.WifiProtocolCaps> parser = PARSER;
            if (parser == null) {
              synchronized (Diagnostics.ExtendedDiagnostic.WifiProtocolCaps.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Diagnostics.ExtendedDiagnostic.WifiProtocolCaps>(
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


      // @@protoc_insertion_point(class_scope:nami.localmsgs.v1.ExtendedDiagnostic.WifiProtocolCaps)
      private static final Diagnostics.ExtendedDiagnostic.WifiProtocolCaps DEFAULT_INSTANCE;
      static {
        WifiProtocolCaps defaultInstance = new WifiProtocolCaps();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          WifiProtocolCaps.class, defaultInstance);
      }

      public static Diagnostics.ExtendedDiagnostic.WifiProtocolCaps getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Diagnostics.ExtendedDiagnostic.WifiProtocolCaps> PARSER;

      public static Parser<Diagnostics.ExtendedDiagnostic.WifiProtocolCaps> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

        public static final class WifiApRecord extends
                GeneratedMessageLite<WifiApRecord, WifiApRecord.Builder> implements
                WifiApRecordOrBuilder {
            private static final WifiApRecord DEFAULT_INSTANCE = new WifiApRecord();
            private static volatile Parser<WifiApRecord> PARSER;

            static {
                GeneratedMessageLite.registerDefaultInstance(WifiApRecord.class, DEFAULT_INSTANCE);
            }

            private WifiApRecord() {
            }

            public static final int BSSID_FIELD_NUMBER = 1;
            private ByteString bssid_ = ByteString.EMPTY;
            /**
             * BSSID of the access point
             *
             * <code>bytes bssid = 1;</code>
             *
             * @return The bssid.
             */
            @Override
            public ByteString getBssid() {
                return bssid_;
            }

            /**
             * BSSID of the access point
             *
             * <code>bytes bssid = 1;</code>
             *
             * @param value The bssid to set.
             */
            private void setBssid(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                bssid_ = value;
            }

            /**
             * BSSID of the access point
             *
             * <code>bytes bssid = 1;</code>
             */
            private void clearBssid() {

                bssid_ = getDefaultInstance().getBssid();
            }

            public static final int SSID_FIELD_NUMBER = 2;
            private ByteString ssid_ = ByteString.EMPTY;
            /**
             * SSID of the access point
             *
             * <code>bytes ssid = 2;</code>
             *
             * @return The ssid.
             */
            @Override
            public ByteString getSsid() {
                return ssid_;
            }

            /**
             * SSID of the access point
             *
             * <code>bytes ssid = 2;</code>
             *
             * @param value The ssid to set.
             */
            private void setSsid(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ssid_ = value;
            }

            /**
             * SSID of the access point
             *
             * <code>bytes ssid = 2;</code>
             */
            private void clearSsid() {

                ssid_ = getDefaultInstance().getSsid();
            }

            public static final int PRIMARY_CHANNEL_FIELD_NUMBER = 3;
            private int primaryChannel_;
            /**
             * Primary channel
             *
             * <code>uint32 primary_channel = 3;</code>
             *
             * @return The primaryChannel.
             */
            @Override
            public int getPrimaryChannel() {
                return primaryChannel_;
            }

            /**
             * Primary channel
             *
             * <code>uint32 primary_channel = 3;</code>
             *
             * @param value The primaryChannel to set.
             */
            private void setPrimaryChannel(int value) {

                primaryChannel_ = value;
            }

            /**
             * Primary channel
             *
             * <code>uint32 primary_channel = 3;</code>
             */
            private void clearPrimaryChannel() {

                primaryChannel_ = 0;
            }

            public static final int SECONDARY_CHANNEL_FIELD_NUMBER = 4;
            private int secondaryChannel_;
            /**
             * Secondary channel
             *
             * <code>uint32 secondary_channel = 4;</code>
             *
             * @return The secondaryChannel.
             */
            @Override
            public int getSecondaryChannel() {
                return secondaryChannel_;
            }

            /**
             * Secondary channel
             *
             * <code>uint32 secondary_channel = 4;</code>
             *
             * @param value The secondaryChannel to set.
             */
            private void setSecondaryChannel(int value) {

                secondaryChannel_ = value;
            }

            /**
             * Secondary channel
             *
             * <code>uint32 secondary_channel = 4;</code>
             */
            private void clearSecondaryChannel() {

                secondaryChannel_ = 0;
            }

            public static final int RSSI_FIELD_NUMBER = 5;
            private int rssi_;
            /**
             * Received signal strength
             *
             * <code>sint32 rssi = 5;</code>
             *
             * @return The rssi.
             */
            @Override
            public int getRssi() {
                return rssi_;
            }

            /**
             * Received signal strength
             *
             * <code>sint32 rssi = 5;</code>
             *
             * @param value The rssi to set.
             */
            private void setRssi(int value) {

                rssi_ = value;
            }

            /**
             * Received signal strength
             *
             * <code>sint32 rssi = 5;</code>
             */
            private void clearRssi() {

                rssi_ = 0;
            }

            public static final int AUTHMODE_FIELD_NUMBER = 6;
            private int authmode_;
            /**
             * Authentication mode of the access point
             *
             * <code>uint32 authmode = 6;</code>
             *
             * @return The authmode.
             */
            @Override
            public int getAuthmode() {
                return authmode_;
            }

            /**
             * Authentication mode of the access point
             *
             * <code>uint32 authmode = 6;</code>
             *
             * @param value The authmode to set.
             */
            private void setAuthmode(int value) {

                authmode_ = value;
            }

            /**
             * Authentication mode of the access point
             *
             * <code>uint32 authmode = 6;</code>
             */
            private void clearAuthmode() {

                authmode_ = 0;
            }

            public static final int PAIRWISE_CIPHER_FIELD_NUMBER = 7;
            private int pairwiseCipher_;
            /**
             * Pairwise cipher
             *
             * <code>uint32 pairwise_cipher = 7;</code>
             *
             * @return The pairwiseCipher.
             */
            @Override
            public int getPairwiseCipher() {
                return pairwiseCipher_;
            }

            /**
             * Pairwise cipher
             *
             * <code>uint32 pairwise_cipher = 7;</code>
             *
             * @param value The pairwiseCipher to set.
             */
            private void setPairwiseCipher(int value) {

                pairwiseCipher_ = value;
            }

            /**
             * Pairwise cipher
             *
             * <code>uint32 pairwise_cipher = 7;</code>
             */
            private void clearPairwiseCipher() {

                pairwiseCipher_ = 0;
            }

            public static final int GROUP_CIPHER_FIELD_NUMBER = 8;
            private int groupCipher_;
            /**
             * Group cipher
             *
             * <code>uint32 group_cipher = 8;</code>
             *
             * @return The groupCipher.
             */
            @Override
            public int getGroupCipher() {
                return groupCipher_;
            }

            /**
             * Group cipher
             *
             * <code>uint32 group_cipher = 8;</code>
             *
             * @param value The groupCipher to set.
             */
            private void setGroupCipher(int value) {

                groupCipher_ = value;
            }

            /**
             * Group cipher
             *
             * <code>uint32 group_cipher = 8;</code>
             */
            private void clearGroupCipher() {

                groupCipher_ = 0;
            }

            public static final int PHY_11B_FIELD_NUMBER = 9;
            private boolean phy11B_;
            /**
             * If true, the access point supports IEEE 802.11b
             *
             * <code>bool phy_11b = 9;</code>
             *
             * @return The phy11b.
             */
            @Override
            public boolean getPhy11B() {
                return phy11B_;
            }

            /**
             * If true, the access point supports IEEE 802.11b
             *
             * <code>bool phy_11b = 9;</code>
             *
             * @param value The phy11b to set.
             */
            private void setPhy11B(boolean value) {

                phy11B_ = value;
            }

            /**
             * If true, the access point supports IEEE 802.11b
             *
             * <code>bool phy_11b = 9;</code>
             */
            private void clearPhy11B() {

                phy11B_ = false;
            }

            public static final int PHY_11G_FIELD_NUMBER = 10;
            private boolean phy11G_;
            /**
             * If true, the access point supports IEEE 802.11g
             *
             * <code>bool phy_11g = 10;</code>
             *
             * @return The phy11g.
             */
            @Override
            public boolean getPhy11G() {
                return phy11G_;
            }

            /**
             * If true, the access point supports IEEE 802.11g
             *
             * <code>bool phy_11g = 10;</code>
             *
             * @param value The phy11g to set.
             */
            private void setPhy11G(boolean value) {

                phy11G_ = value;
            }

            /**
             * If true, the access point supports IEEE 802.11g
             *
             * <code>bool phy_11g = 10;</code>
             */
            private void clearPhy11G() {

                phy11G_ = false;
            }

            public static final int PHY_11N_FIELD_NUMBER = 11;
            private boolean phy11N_;
            /**
             * If true, the access point supports IEEE 802.11n
             *
             * <code>bool phy_11n = 11;</code>
             *
             * @return The phy11n.
             */
            @Override
            public boolean getPhy11N() {
                return phy11N_;
            }

            /**
             * If true, the access point supports IEEE 802.11n
             *
             * <code>bool phy_11n = 11;</code>
             *
             * @param value The phy11n to set.
             */
            private void setPhy11N(boolean value) {

                phy11N_ = value;
            }

            /**
             * If true, the access point supports IEEE 802.11n
             *
             * <code>bool phy_11n = 11;</code>
             */
            private void clearPhy11N() {

                phy11N_ = false;
            }

            public static final int PHY_11AC_FIELD_NUMBER = 12;
            private boolean phy11Ac_;
            /**
             * If true, the access point supports IEEE 802.11ac
             *
             * <code>bool phy_11ac = 12;</code>
             *
             * @return The phy11ac.
             */
            @Override
            public boolean getPhy11Ac() {
                return phy11Ac_;
            }

            /**
             * If true, the access point supports IEEE 802.11ac
             *
             * <code>bool phy_11ac = 12;</code>
             *
             * @param value The phy11ac to set.
             */
            private void setPhy11Ac(boolean value) {

                phy11Ac_ = value;
            }

            /**
             * If true, the access point supports IEEE 802.11ac
             *
             * <code>bool phy_11ac = 12;</code>
             */
            private void clearPhy11Ac() {

                phy11Ac_ = false;
            }

            public static final int PHY_11AX_FIELD_NUMBER = 13;
            private boolean phy11Ax_;
            /**
             * If true, the access point supports IEEE 802.11ax
             *
             * <code>bool phy_11ax = 13;</code>
             *
             * @return The phy11ax.
             */
            @Override
            public boolean getPhy11Ax() {
                return phy11Ax_;
            }

            /**
             * If true, the access point supports IEEE 802.11ax
             *
             * <code>bool phy_11ax = 13;</code>
             *
             * @param value The phy11ax to set.
             */
            private void setPhy11Ax(boolean value) {

                phy11Ax_ = value;
            }

            /**
             * If true, the access point supports IEEE 802.11ax
             *
             * <code>bool phy_11ax = 13;</code>
             */
            private void clearPhy11Ax() {

                phy11Ax_ = false;
            }

            public static final int BANDWIDTH_FIELD_NUMBER = 14;
            private int bandwidth_;
            /**
             * Bandwidth of the access point
             *
             * <code>uint32 bandwidth = 14;</code>
             *
             * @return The bandwidth.
             */
            @Override
            public int getBandwidth() {
                return bandwidth_;
            }

            /**
             * Bandwidth of the access point
             *
             * <code>uint32 bandwidth = 14;</code>
             *
             * @param value The bandwidth to set.
             */
            private void setBandwidth(int value) {

                bandwidth_ = value;
            }

            /**
             * Bandwidth of the access point
             *
             * <code>uint32 bandwidth = 14;</code>
             */
            private void clearBandwidth() {

                bandwidth_ = 0;
            }

            public static final int COUNTRY_CODE_FIELD_NUMBER = 15;
            private ByteString countryCode_ = ByteString.EMPTY;
            /**
             * Country code of the access point
             *
             * <code>bytes country_code = 15;</code>
             *
             * @return The countryCode.
             */
            @Override
            public ByteString getCountryCode() {
                return countryCode_;
            }

            /**
             * Country code of the access point
             *
             * <code>bytes country_code = 15;</code>
             *
             * @param value The countryCode to set.
             */
            private void setCountryCode(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                countryCode_ = value;
            }

            /**
             * Country code of the access point
             *
             * <code>bytes country_code = 15;</code>
             */
            private void clearCountryCode() {

                countryCode_ = getDefaultInstance().getCountryCode();
            }

            public static final int WPS_SUPPORTED_FIELD_NUMBER = 16;
            private boolean wpsSupported_;
            /**
             * If true, the access point supports Wi-Fi Protected Setup (WPS)
             *
             * <code>bool wps_supported = 16;</code>
             *
             * @return The wpsSupported.
             */
            @Override
            public boolean getWpsSupported() {
                return wpsSupported_;
            }

            /**
             * If true, the access point supports Wi-Fi Protected Setup (WPS)
             *
             * <code>bool wps_supported = 16;</code>
             *
             * @param value The wpsSupported to set.
             */
            private void setWpsSupported(boolean value) {

                wpsSupported_ = value;
            }

            /**
             * If true, the access point supports Wi-Fi Protected Setup (WPS)
             *
             * <code>bool wps_supported = 16;</code>
             */
            private void clearWpsSupported() {

                wpsSupported_ = false;
            }

            public static WifiApRecord parseFrom(
                    ByteBuffer input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static WifiApRecord parseFrom(
                    ByteBuffer input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static WifiApRecord parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static WifiApRecord parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static WifiApRecord parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static WifiApRecord parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static WifiApRecord parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static WifiApRecord parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static WifiApRecord parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static WifiApRecord parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static WifiApRecord parseFrom(
                    CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static WifiApRecord parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(WifiApRecord prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /**
             * Builder for {@link WifiApRecord}.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            WifiApRecord, Builder> implements
                    WifiApRecordOrBuilder {
                // Construct using nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.WifiApRecord.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * BSSID of the access point
                 *
                 * <code>bytes bssid = 1;</code>
                 *
                 * @return The bssid.
                 */
                @Override
                public ByteString getBssid() {
                    return instance.getBssid();
                }
                /**
                 * BSSID of the access point
                 *
                 * <code>bytes bssid = 1;</code>
                 *
                 * @param value The bssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setBssid(ByteString value) {
                    copyOnWrite();
                    instance.setBssid(value);
                    return this;
                }
                /**
                 * BSSID of the access point
                 *
                 * <code>bytes bssid = 1;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearBssid() {
                    copyOnWrite();
                    instance.clearBssid();
                    return this;
                }

                /**
                 * SSID of the access point
                 *
                 * <code>bytes ssid = 2;</code>
                 *
                 * @return The ssid.
                 */
                @Override
                public ByteString getSsid() {
                    return instance.getSsid();
                }
                /**
                 * SSID of the access point
                 *
                 * <code>bytes ssid = 2;</code>
                 *
                 * @param value The ssid to set.
                 * @return This builder for chaining.
                 */
                public Builder setSsid(ByteString value) {
                    copyOnWrite();
                    instance.setSsid(value);
                    return this;
                }
                /**
                 * SSID of the access point
                 *
                 * <code>bytes ssid = 2;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearSsid() {
                    copyOnWrite();
                    instance.clearSsid();
                    return this;
                }

                /**
                 * Primary channel
                 *
                 * <code>uint32 primary_channel = 3;</code>
                 *
                 * @return The primaryChannel.
                 */
                @Override
                public int getPrimaryChannel() {
                    return instance.getPrimaryChannel();
                }
                /**
                 * Primary channel
                 *
                 * <code>uint32 primary_channel = 3;</code>
                 *
                 * @param value The primaryChannel to set.
                 * @return This builder for chaining.
                 */
                public Builder setPrimaryChannel(int value) {
                    copyOnWrite();
                    instance.setPrimaryChannel(value);
                    return this;
                }
                /**
                 * Primary channel
                 *
                 * <code>uint32 primary_channel = 3;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPrimaryChannel() {
                    copyOnWrite();
                    instance.clearPrimaryChannel();
                    return this;
                }

                /**
                 * Secondary channel
                 *
                 * <code>uint32 secondary_channel = 4;</code>
                 *
                 * @return The secondaryChannel.
                 */
                @Override
                public int getSecondaryChannel() {
                    return instance.getSecondaryChannel();
                }
                /**
                 * Secondary channel
                 *
                 * <code>uint32 secondary_channel = 4;</code>
                 *
                 * @param value The secondaryChannel to set.
                 * @return This builder for chaining.
                 */
                public Builder setSecondaryChannel(int value) {
                    copyOnWrite();
                    instance.setSecondaryChannel(value);
                    return this;
                }
                /**
                 * Secondary channel
                 *
                 * <code>uint32 secondary_channel = 4;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearSecondaryChannel() {
                    copyOnWrite();
                    instance.clearSecondaryChannel();
                    return this;
                }

                /**
                 * Received signal strength
                 *
                 * <code>sint32 rssi = 5;</code>
                 *
                 * @return The rssi.
                 */
                @Override
                public int getRssi() {
                    return instance.getRssi();
                }
                /**
                 * Received signal strength
                 *
                 * <code>sint32 rssi = 5;</code>
                 *
                 * @param value The rssi to set.
                 * @return This builder for chaining.
                 */
                public Builder setRssi(int value) {
                    copyOnWrite();
                    instance.setRssi(value);
                    return this;
                }
                /**
                 * Received signal strength
                 *
                 * <code>sint32 rssi = 5;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearRssi() {
                    copyOnWrite();
                    instance.clearRssi();
                    return this;
                }

                /**
                 * Authentication mode of the access point
                 *
                 * <code>uint32 authmode = 6;</code>
                 *
                 * @return The authmode.
                 */
                @Override
                public int getAuthmode() {
                    return instance.getAuthmode();
                }
                /**
                 * Authentication mode of the access point
                 *
                 * <code>uint32 authmode = 6;</code>
                 *
                 * @param value The authmode to set.
                 * @return This builder for chaining.
                 */
                public Builder setAuthmode(int value) {
                    copyOnWrite();
                    instance.setAuthmode(value);
                    return this;
                }
                /**
                 * Authentication mode of the access point
                 *
                 * <code>uint32 authmode = 6;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearAuthmode() {
                    copyOnWrite();
                    instance.clearAuthmode();
                    return this;
                }

                /**
                 * Pairwise cipher
                 *
                 * <code>uint32 pairwise_cipher = 7;</code>
                 *
                 * @return The pairwiseCipher.
                 */
                @Override
                public int getPairwiseCipher() {
                    return instance.getPairwiseCipher();
                }
                /**
                 * Pairwise cipher
                 *
                 * <code>uint32 pairwise_cipher = 7;</code>
                 *
                 * @param value The pairwiseCipher to set.
                 * @return This builder for chaining.
                 */
                public Builder setPairwiseCipher(int value) {
                    copyOnWrite();
                    instance.setPairwiseCipher(value);
                    return this;
                }
                /**
                 * Pairwise cipher
                 *
                 * <code>uint32 pairwise_cipher = 7;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPairwiseCipher() {
                    copyOnWrite();
                    instance.clearPairwiseCipher();
                    return this;
                }

                /**
                 * Group cipher
                 *
                 * <code>uint32 group_cipher = 8;</code>
                 *
                 * @return The groupCipher.
                 */
                @Override
                public int getGroupCipher() {
                    return instance.getGroupCipher();
                }
                /**
                 * Group cipher
                 *
                 * <code>uint32 group_cipher = 8;</code>
                 *
                 * @param value The groupCipher to set.
                 * @return This builder for chaining.
                 */
                public Builder setGroupCipher(int value) {
                    copyOnWrite();
                    instance.setGroupCipher(value);
                    return this;
                }
                /**
                 * Group cipher
                 *
                 * <code>uint32 group_cipher = 8;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearGroupCipher() {
                    copyOnWrite();
                    instance.clearGroupCipher();
                    return this;
                }

                /**
                 * If true, the access point supports IEEE 802.11b
                 *
                 * <code>bool phy_11b = 9;</code>
                 *
                 * @return The phy11b.
                 */
                @Override
                public boolean getPhy11B() {
                    return instance.getPhy11B();
                }
                /**
                 * If true, the access point supports IEEE 802.11b
                 *
                 * <code>bool phy_11b = 9;</code>
                 *
                 * @param value The phy11b to set.
                 * @return This builder for chaining.
                 */
                public Builder setPhy11B(boolean value) {
                    copyOnWrite();
                    instance.setPhy11B(value);
                    return this;
                }
                /**
                 * If true, the access point supports IEEE 802.11b
                 *
                 * <code>bool phy_11b = 9;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPhy11B() {
                    copyOnWrite();
                    instance.clearPhy11B();
                    return this;
                }

                /**
                 * If true, the access point supports IEEE 802.11g
                 *
                 * <code>bool phy_11g = 10;</code>
                 *
                 * @return The phy11g.
                 */
                @Override
                public boolean getPhy11G() {
                    return instance.getPhy11G();
                }
                /**
                 * If true, the access point supports IEEE 802.11g
                 *
                 * <code>bool phy_11g = 10;</code>
                 *
                 * @param value The phy11g to set.
                 * @return This builder for chaining.
                 */
                public Builder setPhy11G(boolean value) {
                    copyOnWrite();
                    instance.setPhy11G(value);
                    return this;
                }
                /**
                 * If true, the access point supports IEEE 802.11g
                 *
                 * <code>bool phy_11g = 10;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPhy11G() {
                    copyOnWrite();
                    instance.clearPhy11G();
                    return this;
                }

                /**
                 * If true, the access point supports IEEE 802.11n
                 *
                 * <code>bool phy_11n = 11;</code>
                 *
                 * @return The phy11n.
                 */
                @Override
                public boolean getPhy11N() {
                    return instance.getPhy11N();
                }
                /**
                 * If true, the access point supports IEEE 802.11n
                 *
                 * <code>bool phy_11n = 11;</code>
                 *
                 * @param value The phy11n to set.
                 * @return This builder for chaining.
                 */
                public Builder setPhy11N(boolean value) {
                    copyOnWrite();
                    instance.setPhy11N(value);
                    return this;
                }
                /**
                 * If true, the access point supports IEEE 802.11n
                 *
                 * <code>bool phy_11n = 11;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPhy11N() {
                    copyOnWrite();
                    instance.clearPhy11N();
                    return this;
                }

                /**
                 * If true, the access point supports IEEE 802.11ac
                 *
                 * <code>bool phy_11ac = 12;</code>
                 *
                 * @return The phy11ac.
                 */
                @Override
                public boolean getPhy11Ac() {
                    return instance.getPhy11Ac();
                }
                /**
                 * If true, the access point supports IEEE 802.11ac
                 *
                 * <code>bool phy_11ac = 12;</code>
                 *
                 * @param value The phy11ac to set.
                 * @return This builder for chaining.
                 */
                public Builder setPhy11Ac(boolean value) {
                    copyOnWrite();
                    instance.setPhy11Ac(value);
                    return this;
                }
                /**
                 * If true, the access point supports IEEE 802.11ac
                 *
                 * <code>bool phy_11ac = 12;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPhy11Ac() {
                    copyOnWrite();
                    instance.clearPhy11Ac();
                    return this;
                }

                /**
                 * If true, the access point supports IEEE 802.11ax
                 *
                 * <code>bool phy_11ax = 13;</code>
                 *
                 * @return The phy11ax.
                 */
                @Override
                public boolean getPhy11Ax() {
                    return instance.getPhy11Ax();
                }
                /**
                 * If true, the access point supports IEEE 802.11ax
                 *
                 * <code>bool phy_11ax = 13;</code>
                 *
                 * @param value The phy11ax to set.
                 * @return This builder for chaining.
                 */
                public Builder setPhy11Ax(boolean value) {
                    copyOnWrite();
                    instance.setPhy11Ax(value);
                    return this;
                }
                /**
                 * If true, the access point supports IEEE 802.11ax
                 *
                 * <code>bool phy_11ax = 13;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearPhy11Ax() {
                    copyOnWrite();
                    instance.clearPhy11Ax();
                    return this;
                }

                /**
                 * Bandwidth of the access point
                 *
                 * <code>uint32 bandwidth = 14;</code>
                 *
                 * @return The bandwidth.
                 */
                @Override
                public int getBandwidth() {
                    return instance.getBandwidth();
                }
                /**
                 * Bandwidth of the access point
                 *
                 * <code>uint32 bandwidth = 14;</code>
                 *
                 * @param value The bandwidth to set.
                 * @return This builder for chaining.
                 */
                public Builder setBandwidth(int value) {
                    copyOnWrite();
                    instance.setBandwidth(value);
                    return this;
                }
                /**
                 * Bandwidth of the access point
                 *
                 * <code>uint32 bandwidth = 14;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearBandwidth() {
                    copyOnWrite();
                    instance.clearBandwidth();
                    return this;
                }

                /**
                 * Country code of the access point
                 *
                 * <code>bytes country_code = 15;</code>
                 *
                 * @return The countryCode.
                 */
                @Override
                public ByteString getCountryCode() {
                    return instance.getCountryCode();
                }
                /**
                 * Country code of the access point
                 *
                 * <code>bytes country_code = 15;</code>
                 *
                 * @param value The countryCode to set.
                 * @return This builder for chaining.
                 */
                public Builder setCountryCode(ByteString value) {
                    copyOnWrite();
                    instance.setCountryCode(value);
                    return this;
                }
                /**
                 * Country code of the access point
                 *
                 * <code>bytes country_code = 15;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearCountryCode() {
                    copyOnWrite();
                    instance.clearCountryCode();
                    return this;
                }

                /**
                 * If true, the access point supports Wi-Fi Protected Setup (WPS)
                 *
                 * <code>bool wps_supported = 16;</code>
                 *
                 * @return The wpsSupported.
                 */
                @Override
                public boolean getWpsSupported() {
                    return instance.getWpsSupported();
                }
                /**
                 * If true, the access point supports Wi-Fi Protected Setup (WPS)
                 *
                 * <code>bool wps_supported = 16;</code>
                 *
                 * @param value The wpsSupported to set.
                 * @return This builder for chaining.
                 */
                public Builder setWpsSupported(boolean value) {
                    copyOnWrite();
                    instance.setWpsSupported(value);
                    return this;
                }
                /**
                 * If true, the access point supports Wi-Fi Protected Setup (WPS)
                 *
                 * <code>bool wps_supported = 16;</code>
                 *
                 * @return This builder for chaining.
                 */
                public Builder clearWpsSupported() {
                    copyOnWrite();
                    instance.clearWpsSupported();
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
                        return new WifiApRecord();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "bssid_",
                                "ssid_",
                                "primaryChannel_",
                                "secondaryChannel_",
                                "rssi_",
                                "authmode_",
                                "pairwiseCipher_",
                                "groupCipher_",
                                "phy11B_",
                                "phy11G_",
                                "phy11N_",
                                "phy11Ac_",
                                "phy11Ax_",
                                "bandwidth_",
                                "countryCode_",
                                "wpsSupported_",
                        };
                        // Field layout for the protobuf runtime, in the order of the names above
                        String info =
                                "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\n\u0002\n"
                                        + "\u0003\u000b\u0004\u000b\u0005\u000f\u0006\u000b\u0007\u000b\b\u000b"
                                        + "\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007\u000e\u000b\u000f\n\u0010\u0007";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<WifiApRecord> parser = PARSER;
                        if (parser == null) {
                            synchronized (WifiApRecord.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

            public static WifiApRecord getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<WifiApRecord> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

    public static final class WifiStaConfig extends GeneratedMessageLite<WifiStaConfig, WifiStaConfig.Builder>
        implements WifiStaConfigOrBuilder {
      public static final int BSSID_FIELD_NUMBER = 3;
      public static final int BSSID_SET_FIELD_NUMBER = 4;
      public static final int CHANNEL_HINT_FIELD_NUMBER = 5;
      public static final int HE_MCS9_ENABLED_FIELD_NUMBER = 13;
      public static final int OWE_ENABLED_FIELD_NUMBER = 12;
      private static volatile Parser<WifiStaConfig> PARSER;
      public static final int PASSWORD_FIELD_NUMBER = 2;
      public static final int PMF_CFG_REQUIRED_FIELD_NUMBER = 9;
      public static final int SAE_PK_MODE_FIELD_NUMBER = 11;
      public static final int SAE_PWE_METHOD_FIELD_NUMBER = 10;
      public static final int SCAN_METHOD_FIELD_NUMBER = 6;
      public static final int SCAN_THRESHOLD_AUTHMODE_FIELD_NUMBER = 7;
      public static final int SCAN_THRESHOLD_RSSI_FIELD_NUMBER = 8;
      public static final int SSID_FIELD_NUMBER = 1;
      private static final WifiStaConfig DEFAULT_INSTANCE = new WifiStaConfig();
      private boolean bssidSet_;
      private int channelHint_;
      private int heMcs9Enabled_;
      private boolean oweEnabled_;
      private boolean pmfCfgRequired_;
      private int saePkMode_;
      private int saePweMethod_;
      private int scanMethod_;
      private int scanThresholdAuthmode_;
      private int scanThresholdRssi_;
      private ByteString ssid_;
      private ByteString password_;
      private ByteString bssid_;

      static {
        GeneratedMessageLite.registerDefaultInstance(WifiStaConfig.class, DEFAULT_INSTANCE);
      }

      private WifiStaConfig() {
        ByteString empty = ByteString.EMPTY;
        ssid_ = empty;
        password_ = empty;
        bssid_ = empty;
      }

      static WifiStaConfig defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
      }

      static void accessClearBssid(WifiStaConfig config) {
        config.clearBssid();
      }

      static void accessClearBssidSet(WifiStaConfig config) {
        config.clearBssidSet();
      }

      static void accessClearChannelHint(WifiStaConfig config) {
        config.clearChannelHint();
      }

      private void clearBssid() {
        bssid_ = getDefaultInstance().getBssid();
      }

      private void clearBssidSet() {
        bssidSet_ = false;
      }

      private void clearChannelHint() {
        channelHint_ = 0;
      }

      private void clearHeMcs9Enabled() {
        heMcs9Enabled_ = 0;
      }

      private void clearOweEnabled() {
        oweEnabled_ = false;
      }

      private void clearPassword() {
        password_ = getDefaultInstance().getPassword();
      }

      private void clearPmfCfgRequired() {
        pmfCfgRequired_ = false;
      }

      private void clearSaePkMode() {
        saePkMode_ = 0;
      }

      private void clearSaePweMethod() {
        saePweMethod_ = 0;
      }

      private void clearScanMethod() {
        scanMethod_ = 0;
      }

      private void clearScanThresholdAuthmode() {
        scanThresholdAuthmode_ = 0;
      }

      private void clearScanThresholdRssi() {
        scanThresholdRssi_ = 0;
      }

      private void clearSsid() {
        ssid_ = getDefaultInstance().getSsid();
      }

      static void accessClearHeMcs9Enabled(WifiStaConfig config) {
        config.clearHeMcs9Enabled();
      }

      static void accessClearOweEnabled(WifiStaConfig config) {
        config.clearOweEnabled();
      }

      static void accessClearPassword(WifiStaConfig config) {
        config.clearPassword();
      }

      static void accessClearPmfCfgRequired(WifiStaConfig config) {
        config.clearPmfCfgRequired();
      }

      public static WifiStaConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      static void accessClearSaePkMode(WifiStaConfig config) {
        config.clearSaePkMode();
      }

      static void accessClearSaePweMethod(WifiStaConfig config) {
        config.clearSaePweMethod();
      }

      static void accessClearScanMethod(WifiStaConfig config) {
        config.clearScanMethod();
      }

      static void accessClearScanThresholdAuthmode(WifiStaConfig config) {
        config.clearScanThresholdAuthmode();
      }

      static void accessClearScanThresholdRssi(WifiStaConfig config) {
        config.clearScanThresholdRssi();
      }

      static void accessClearSsid(WifiStaConfig config) {
        config.clearSsid();
      }

      static void accessSetBssid(WifiStaConfig config, ByteString value) {
        config.setBssid(value);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      static void accessSetBssidSet(WifiStaConfig config, boolean value) {
        config.setBssidSet(value);
      }

      static void accessSetChannelHint(WifiStaConfig config, int value) {
        config.setChannelHint(value);
      }

      public static WifiStaConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static WifiStaConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Parser<WifiStaConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      static void accessSetHeMcs9Enabled(WifiStaConfig config, int value) {
        config.setHeMcs9Enabled(value);
      }

      static void accessSetOweEnabled(WifiStaConfig config, boolean value) {
        config.setOweEnabled(value);
      }

      static void accessSetPassword(WifiStaConfig config, ByteString value) {
        config.setPassword(value);
      }

      private void setBssid(ByteString value) {
        value.getClass();
        this.bssid_ = value;
      }

      private void setBssidSet(boolean value) {
        this.bssidSet_ = value;
      }

      private void setChannelHint(int value) {
        this.channelHint_ = value;
      }

      private void setHeMcs9Enabled(int value) {
        this.heMcs9Enabled_ = value;
      }

      private void setOweEnabled(boolean value) {
        this.oweEnabled_ = value;
      }

      private void setPassword(ByteString value) {
        value.getClass();
        this.password_ = value;
      }

      private void setPmfCfgRequired(boolean value) {
        this.pmfCfgRequired_ = value;
      }

      private void setSaePkMode(int value) {
        this.saePkMode_ = value;
      }

      private void setSaePweMethod(int value) {
        this.saePweMethod_ = value;
      }

      private void setScanMethod(int value) {
        this.scanMethod_ = value;
      }

      private void setScanThresholdAuthmode(int value) {
        this.scanThresholdAuthmode_ = value;
      }

      private void setScanThresholdRssi(int value) {
        this.scanThresholdRssi_ = value;
      }

      private void setSsid(ByteString value) {
        value.getClass();
        this.ssid_ = value;
      }

      static void accessSetPmfCfgRequired(WifiStaConfig config, boolean value) {
        config.setPmfCfgRequired(value);
      }

      static void accessSetSaePkMode(WifiStaConfig config, int value) {
        config.setSaePkMode(value);
      }

      static void accessSetSaePweMethod(WifiStaConfig config, int value) {
        config.setSaePweMethod(value);
      }

      static void accessSetScanMethod(WifiStaConfig config, int value) {
        config.setScanMethod(value);
      }

      static void accessSetScanThresholdAuthmode(WifiStaConfig config, int value) {
        config.setScanThresholdAuthmode(value);
      }

      static void accessSetScanThresholdRssi(WifiStaConfig config, int value) {
        config.setScanThresholdRssi(value);
      }

      static void accessSetSsid(WifiStaConfig config, ByteString value) {
        config.setSsid(value);
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new WifiStaConfig();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO: {
            // Field names in the order the encoded message info refers to them
            Object[] objects = {"ssid_", "password_", "bssid_", "bssidSet_", "channelHint_", "scanMethod_",
                "scanThresholdAuthmode_", "scanThresholdRssi_", "pmfCfgRequired_", "saePweMethod_",
                "saePkMode_", "oweEnabled_", "heMcs9Enabled_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\0\r\0\0\u0001\r\r\0\0\0\u0001\n\u0002\n\u0003\n\u0004\u0007\u0005\u000b\u0006\u000b\u0007\u000b\b\u000f\t\u0007\n\u000b\u000b\u000b\f\u0007\r\u000b",
                objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            Parser<WifiStaConfig> parser = PARSER;
            if (parser == null) {
              synchronized (WifiStaConfig.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WifiStaConfig>(DEFAULT_INSTANCE);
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
      public ByteString getBssid() {
        return bssid_;
      }

      @Override
      public boolean getBssidSet() {
        return bssidSet_;
      }

      @Override
      public int getChannelHint() {
        return channelHint_;
      }

      @Override
      public int getHeMcs9Enabled() {
        return heMcs9Enabled_;
      }

      @Override
      public boolean getOweEnabled() {
        return oweEnabled_;
      }

      @Override
      public ByteString getPassword() {
        return password_;
      }

      @Override
      public boolean getPmfCfgRequired() {
        return pmfCfgRequired_;
      }

      @Override
      public int getSaePkMode() {
        return saePkMode_;
      }

      @Override
      public int getSaePweMethod() {
        return saePweMethod_;
      }

      @Override
      public int getScanMethod() {
        return scanMethod_;
      }

      @Override
      public int getScanThresholdAuthmode() {
        return scanThresholdAuthmode_;
      }

      @Override
      public int getScanThresholdRssi() {
        return scanThresholdRssi_;
      }

      @Override
      public ByteString getSsid() {
        return ssid_;
      }

      public static Builder newBuilder(WifiStaConfig prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static WifiStaConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static WifiStaConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static WifiStaConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static WifiStaConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static WifiStaConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static WifiStaConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static WifiStaConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static WifiStaConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static WifiStaConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static WifiStaConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<WifiStaConfig, Builder>
          implements WifiStaConfigOrBuilder {
        public Builder clearBssid() {
          copyOnWrite();
          WifiStaConfig.accessClearBssid(instance);
          return this;
        }

        public Builder clearBssidSet() {
          copyOnWrite();
          WifiStaConfig.accessClearBssidSet(instance);
          return this;
        }

        public Builder clearChannelHint() {
          copyOnWrite();
          WifiStaConfig.accessClearChannelHint(instance);
          return this;
        }

        public Builder clearHeMcs9Enabled() {
          copyOnWrite();
          WifiStaConfig.accessClearHeMcs9Enabled(instance);
          return this;
        }

        public Builder clearOweEnabled() {
          copyOnWrite();
          WifiStaConfig.accessClearOweEnabled(instance);
          return this;
        }

        public Builder clearPassword() {
          copyOnWrite();
          WifiStaConfig.accessClearPassword(instance);
          return this;
        }

        public Builder clearPmfCfgRequired() {
          copyOnWrite();
          WifiStaConfig.accessClearPmfCfgRequired(instance);
          return this;
        }

        public Builder clearSaePkMode() {
          copyOnWrite();
          WifiStaConfig.accessClearSaePkMode(instance);
          return this;
        }

        public Builder clearSaePweMethod() {
          copyOnWrite();
          WifiStaConfig.accessClearSaePweMethod(instance);
          return this;
        }

        public Builder clearScanMethod() {
          copyOnWrite();
          WifiStaConfig.accessClearScanMethod(instance);
          return this;
        }

        public Builder clearScanThresholdAuthmode() {
          copyOnWrite();
          WifiStaConfig.accessClearScanThresholdAuthmode(instance);
          return this;
        }

        public Builder clearScanThresholdRssi() {
          copyOnWrite();
          WifiStaConfig.accessClearScanThresholdRssi(instance);
          return this;
        }

        public Builder clearSsid() {
          copyOnWrite();
          WifiStaConfig.accessClearSsid(instance);
          return this;
        }

        @Override
        public ByteString getBssid() {
          return instance.getBssid();
        }

        @Override
        public boolean getBssidSet() {
          return instance.getBssidSet();
        }

        @Override
        public int getChannelHint() {
          return instance.getChannelHint();
        }

        @Override
        public int getHeMcs9Enabled() {
          return instance.getHeMcs9Enabled();
        }

        @Override
        public boolean getOweEnabled() {
          return instance.getOweEnabled();
        }

        @Override
        public ByteString getPassword() {
          return instance.getPassword();
        }

        @Override
        public boolean getPmfCfgRequired() {
          return instance.getPmfCfgRequired();
        }

        @Override
        public int getSaePkMode() {
          return instance.getSaePkMode();
        }

        @Override
        public int getSaePweMethod() {
          return instance.getSaePweMethod();
        }

        @Override
        public int getScanMethod() {
          return instance.getScanMethod();
        }

        @Override
        public int getScanThresholdAuthmode() {
          return instance.getScanThresholdAuthmode();
        }

        @Override
        public int getScanThresholdRssi() {
          return instance.getScanThresholdRssi();
        }

        @Override
        public ByteString getSsid() {
          return instance.getSsid();
        }

        public Builder setBssid(ByteString value) {
          copyOnWrite();
          WifiStaConfig.accessSetBssid(instance, value);
          return this;
        }

        public Builder setBssidSet(boolean value) {
          copyOnWrite();
          WifiStaConfig.accessSetBssidSet(instance, value);
          return this;
        }

        public Builder setChannelHint(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetChannelHint(instance, value);
          return this;
        }

        public Builder setHeMcs9Enabled(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetHeMcs9Enabled(instance, value);
          return this;
        }

        public Builder setOweEnabled(boolean value) {
          copyOnWrite();
          WifiStaConfig.accessSetOweEnabled(instance, value);
          return this;
        }

        public Builder setPassword(ByteString value) {
          copyOnWrite();
          WifiStaConfig.accessSetPassword(instance, value);
          return this;
        }

        public Builder setPmfCfgRequired(boolean value) {
          copyOnWrite();
          WifiStaConfig.accessSetPmfCfgRequired(instance, value);
          return this;
        }

        public Builder setSaePkMode(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetSaePkMode(instance, value);
          return this;
        }

        public Builder setSaePweMethod(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetSaePweMethod(instance, value);
          return this;
        }

        public Builder setScanMethod(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetScanMethod(instance, value);
          return this;
        }

        public Builder setScanThresholdAuthmode(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetScanThresholdAuthmode(instance, value);
          return this;
        }

        public Builder setScanThresholdRssi(int value) {
          copyOnWrite();
          WifiStaConfig.accessSetScanThresholdRssi(instance, value);
          return this;
        }

        public Builder setSsid(ByteString value) {
          copyOnWrite();
          WifiStaConfig.accessSetSsid(instance, value);
          return this;
        }

        private Builder() {
          super(WifiStaConfig.defaultInstanceForBuilder());
        }
      }
    }

    public interface WifiStaConfigOrBuilder extends MessageLiteOrBuilder {
      ByteString getBssid();

      boolean getBssidSet();

      int getChannelHint();

      @Override
      MessageLite getDefaultInstanceForType();

      int getHeMcs9Enabled();

      boolean getOweEnabled();

      ByteString getPassword();

      boolean getPmfCfgRequired();

      int getSaePkMode();

      int getSaePweMethod();

      int getScanMethod();

      int getScanThresholdAuthmode();

      int getScanThresholdRssi();

      ByteString getSsid();

      @Override
      boolean isInitialized();
    }

    public enum WifiBw implements Internal.EnumLite {
      WIFI_BW_UNSPECIFIED(0),
      WIFI_BW_HT20(1),
      WIFI_BW_HT40(2),
      UNRECOGNIZED(-1),
      ;

      public static final int WIFI_BW_UNSPECIFIED_VALUE = 0;
      public static final int WIFI_BW_HT20_VALUE = 1;
      public static final int WIFI_BW_HT40_VALUE = 2;

      private static final Internal.EnumLiteMap<WifiBw> internalValueMap =
          new Internal.EnumLiteMap<WifiBw>() {
            @Override
            public WifiBw findValueByNumber(int number) {
              return WifiBw.forNumber(number);
            }
          };

      private final int value;

      WifiBw(int value) {
        this.value = value;
      }

      public static WifiBw forNumber(int value) {
        switch (value) {
          case 0: return WIFI_BW_UNSPECIFIED;
          case 1: return WIFI_BW_HT20;
          case 2: return WIFI_BW_HT40;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<WifiBw> internalGetValueMap() {
        return internalValueMap;
      }

      public static Internal.EnumVerifier internalGetVerifier() {
        return WifiBwVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Deprecated
      public static WifiBw valueOf(int value) {
        return forNumber(value);
      }

      public static final class WifiBwVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new WifiBwVerifier();

        private WifiBwVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
          return WifiBw.forNumber(number) != null;
        }
      }
    }
    /**
     * Protobuf enum {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy}
     */
    public enum WifiCountryPolicy implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>WIFI_COUNTRY_POLICY_UNSPECIFIED = 0;</code>
       */
      WIFI_COUNTRY_POLICY_UNSPECIFIED(0),
      /**
       * <code>WIFI_COUNTRY_POLICY_AUTO = 1;</code>
       */
      WIFI_COUNTRY_POLICY_AUTO(1),
      /**
       * <code>WIFI_COUNTRY_POLICY_MANUAL = 2;</code>
       */
      WIFI_COUNTRY_POLICY_MANUAL(2),
      /**
       * UNRECOGNIZED has no wire number of its own. The -1 only marks it as a value outside the
       * listed entries.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>WIFI_COUNTRY_POLICY_UNSPECIFIED = 0;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_UNSPECIFIED_VALUE = 0;
      /**
       * <code>WIFI_COUNTRY_POLICY_AUTO = 1;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_AUTO_VALUE = 1;
      /**
       * <code>WIFI_COUNTRY_POLICY_MANUAL = 2;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_MANUAL_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        // -1 must never be serialized, so asking UNRECOGNIZED for its number fails instead of
        // returning it.
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static WifiCountryPolicy valueOf(int value) {
        // Same mapping as forNumber, including null for unlisted numbers.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static WifiCountryPolicy forNumber(int value) {
        // Any entry added above needs a case here. Otherwise forNumber returns null for it and the
        // verifier rejects it.
        switch (value) {
          case 0: return WIFI_COUNTRY_POLICY_UNSPECIFIED;
          case 1: return WIFI_COUNTRY_POLICY_AUTO;
          case 2: return WIFI_COUNTRY_POLICY_MANUAL;
          // Unlisted numbers give null, not UNRECOGNIZED, so callers must handle null.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<WifiCountryPolicy>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          WifiCountryPolicy> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<WifiCountryPolicy>() {
              @java.lang.Override
              public WifiCountryPolicy findValueByNumber(int number) {
                // The map lookup shares forNumber's mapping, so it also yields null for unlisted
                // numbers.
                return WifiCountryPolicy.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return WifiCountryPolicyVerifier.INSTANCE;
      }

      public static final class WifiCountryPolicyVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WifiCountryPolicyVerifier();

                  /**
                   * Private, so INSTANCE stays the only verifier object.
                   */
                  private WifiCountryPolicyVerifier() {
                  }

                  @java.lang.Override
                  public boolean isInRange(int number) {
                    // Only 0, 1 and 2 count as in range. Every other number, -1 included, is
                    // rejected.
                    return WifiCountryPolicy.forNumber(number) != null;
                  }
                };

      private final int value;

      private WifiCountryPolicy(int value) {
        this.value = value;
      }
    }
  }

  public interface ExtendedDiagnosticOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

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

    @Override
    boolean isInitialized();
  }

  private Diagnostics() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }


}
