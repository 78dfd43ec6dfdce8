package nami.localmsgs.v1;

public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.CsiPacketStats getCsiStats();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.SystemInfo getSystemInfo();

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.ThreadInfo getThreadInfo();

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.TimersInfo getTimersInfo();

    long getTimestamp();

    nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasBackendConnInfo();

    boolean hasCsiStats();

    boolean hasSystemInfo();

    boolean hasThreadInfo();

    boolean hasTimersInfo();

    boolean hasWifiInfo();

    @java.lang.Override
    boolean isInitialized();
  }

  public  static final class ExtendedDiagnostic extends
      com.google.protobuf.GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
      ExtendedDiagnosticOrBuilder {
    private static volatile com.google.protobuf.Parser<ExtendedDiagnostic> PARSER;
    private static final nami.localmsgs.v1.Diagnostics.ExtendedDiagnostic DEFAULT_INSTANCE = new ExtendedDiagnostic();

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
  }
}
