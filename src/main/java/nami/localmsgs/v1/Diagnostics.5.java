package nami.localmsgs.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Holds the extended diagnostic message types. Each type is paired with an OrBuilder interface
 * that both the message and its builder implement, so reading code can accept either.
 */
public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * There is no hasTimestamp, so an unset timestamp and a zero one read the same.
     */
    long getTimestamp();

    /**
     * Each submessage pairs has with get. Check has first when an absent block must be told apart
     * from an empty one.
     */
    boolean hasSystemInfo();
    ExtendedDiagnostic.SystemInfo getSystemInfo();

    boolean hasTimersInfo();
    ExtendedDiagnostic.TimersInfo getTimersInfo();

    boolean hasWifiInfo();
    ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasBackendConnInfo();
    ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    boolean hasCsiStats();
    ExtendedDiagnostic.CsiPacketStats getCsiStats();

    boolean hasThreadInfo();
    ExtendedDiagnostic.ThreadInfo getThreadInfo();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * A diagnostic snapshot: one timestamp plus optional blocks for system, timers, Wi-Fi, backend
   * connection, CSI and thread state.
   */
  public static final class ExtendedDiagnostic extends
      GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
      ExtendedDiagnosticOrBuilder {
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
    public interface WifiInfoOrBuilder extends
        MessageLiteOrBuilder {

      boolean hasWifiInfoCluster();
      Localmsgs.WifiInfoCluster.State getWifiInfoCluster();

      boolean hasStaConfig();
      WifiStaConfig getStaConfig();

      boolean hasCountryInfo();
      WifiCountryInfo getCountryInfo();

      /**
       * Entries keep their order. getApRecords takes indexes from 0 to getApRecordsCount() minus
       * one.
       */
      java.util.List<WifiApRecord> 
          getApRecordsList();
      WifiApRecord getApRecords(int index);
      int getApRecordsCount();

      boolean hasEnabledPhy24();
      WifiProtocolCaps getEnabledPhy24();

      int getMaxTxPower();

      int getLastDisconnectRssi();

      int getLastDisconnectReason();

      WifiBw getWifiBandwidth();

      /**
       * The raw number keeps bandwidth values that this build's WifiBw does not list, which
       * getWifiBandwidth cannot represent. Forward or store the number rather than the enum.
       */
      int getWifiBandwidthValue();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public interface BackendConnectionInfoOrBuilder extends
        MessageLiteOrBuilder {

      int getConnAttempts();

      /**
       * Same split as the bandwidth field: the int carries session states that CoapSessionState
       * may not name.
       */
      int getSessionStateValue();
      BackendConnectionInfo.CoapSessionState getSessionState();

      int getSessionLastEvent();

      int getConnFailCount();

      int getDnsFailureCount();

      /**
       * The int form also keeps DNS error codes that DnsError does not name.
       */
      int getDnsLastErrorValue();
      BackendConnectionInfo.DnsError getDnsLastError();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public interface CsiPacketStatsOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * These counters have no presence flag either, so zero means either nothing counted or never
       * set.
       */
      int getCsiDuplicates();

      int getTransmittedBeacons();

      int getSkippedBeacons();

      java.util.List<CsiPacketStats.PeerCsiStats> 
          getPeerCsiStatsList();
      CsiPacketStats.PeerCsiStats getPeerCsiStats(int index);
      int getPeerCsiStatsCount();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * Packet counters plus a repeated list of PeerCsiStats entries.
     */
    public static final class CsiPacketStats extends
        GeneratedMessageLite<
            CsiPacketStats, CsiPacketStats.Builder> implements
        CsiPacketStatsOrBuilder {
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
  }
}
