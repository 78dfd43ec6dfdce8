package nami.localmsgs.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SynapticsMotionState {
  private SynapticsMotionState() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface SynapticsMotionCsiStateOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    java.util.List<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> 
        getCsiList();
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata getCsi(int index);
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    int getCsiCount();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  /**
   * Protobuf type {@code SynapticsMotionCsiState}
   */
  public  static final class SynapticsMotionCsiState extends
      GeneratedMessageLite<
          SynapticsMotionCsiState, SynapticsMotionCsiState.Builder> implements
      SynapticsMotionCsiStateOrBuilder {
    private SynapticsMotionCsiState() {
      csi_ = emptyProtobufList();
    }
    public interface CsiAndMetadataOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>uint64 timestamp_us = 1;</code>
       */
      long getTimestampUs();

      /**
       * <code>uint32 seq_num = 2;</code>
       */
      int getSeqNum();

      /**
       * <code>bytes csi_array = 3;</code>
       */
      com.google.protobuf.ByteString getCsiArray();

      /**
       * <code>uint32 frame_control = 4;</code>
       */
      int getFrameControl();

      /**
       * <code>uint32 global_id = 5;</code>
       */
      int getGlobalId();

      /**
       * <code>uint32 trigger_mode = 6;</code>
       */
      int getTriggerMode();

      /**
       * <code>uint32 dot11_mode = 7;</code>
       */
      int getDot11Mode();

      /**
       * <code>uint64 report_tsf = 8;</code>
       */
      long getReportTsf();

      /**
       * <code>uint64 peer_mac = 9;</code>
       */
      long getPeerMac();

      /**
       * <code>uint64 local_mac = 10;</code>
       */
      long getLocalMac();

      /**
       * <code>uint32 qty_txstream = 11;</code>
       */
      int getQtyTxstream();

      /**
       * <code>uint32 qty_rxchain = 12;</code>
       */
      int getQtyRxchain();

      /**
       * <code>uint32 qty_subcarrier = 13;</code>
       */
      int getQtySubcarrier();

      /**
       * <code>uint32 band = 14;</code>
       */
      int getBand();

      /**
       * <code>uint32 side_band = 15;</code>
       */
      int getSideBand();

      /**
       * <code>uint32 rx_bandwidth = 16;</code>
       */
      int getRxBandwidth();

      /**
       * <code>uint32 channel = 17;</code>
       */
      int getChannel();

      /**
       * <code>uint32 rxchain_idx_mask = 18;</code>
       */
      int getRxchainIdxMask();

      /**
       * <code>sint32 rssi = 19;</code>
       */
      int getRssi();

      /**
       * <code>sint32 noise = 20;</code>
       */
      int getNoise();

      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      java.util.List<java.lang.Integer> getRssiAntList();
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      int getRssiAntCount();
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      int getRssiAnt(int index);

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    /**
     * Protobuf type {@code SynapticsMotionCsiState.CsiAndMetadata}
     */
    public  static final class CsiAndMetadata extends
        GeneratedMessageLite<
            CsiAndMetadata, CsiAndMetadata.Builder> implements
        CsiAndMetadataOrBuilder {
      private CsiAndMetadata() {
        csiArray_ = com.google.protobuf.ByteString.EMPTY;
        rssiAnt_ = emptyIntList();
      }
      public static final int TIMESTAMP_US_FIELD_NUMBER = 1;
      private long timestampUs_;
      /**
       * <code>uint64 timestamp_us = 1;</code>
       */
      @Override
      public long getTimestampUs() {
        return timestampUs_;
      }
      /**
       * <code>uint64 timestamp_us = 1;</code>
       */
      private void setTimestampUs(long value) {
        
        timestampUs_ = value;
      }
      /**
       * <code>uint64 timestamp_us = 1;</code>
       */
      private void clearTimestampUs() {
        
        timestampUs_ = 0L;
      }

      public static final int SEQ_NUM_FIELD_NUMBER = 2;
      private int seqNum_;
      /**
       * <code>uint32 seq_num = 2;</code>
       */
      @Override
      public int getSeqNum() {
        return seqNum_;
      }
      /**
       * <code>uint32 seq_num = 2;</code>
       */
      private void setSeqNum(int value) {
        
        seqNum_ = value;
      }
      /**
       * <code>uint32 seq_num = 2;</code>
       */
      private void clearSeqNum() {
        
        seqNum_ = 0;
      }

      public static final int CSI_ARRAY_FIELD_NUMBER = 3;
      private com.google.protobuf.ByteString csiArray_;
      /**
       * <code>bytes csi_array = 3;</code>
       */
      @Override
      public com.google.protobuf.ByteString getCsiArray() {
        return csiArray_;
      }
      /**
       * <code>bytes csi_array = 3;</code>
       */
      private void setCsiArray(com.google.protobuf.ByteString value) {
        value.getClass();
        csiArray_ = value;
      }
      /**
       * <code>bytes csi_array = 3;</code>
       */
      private void clearCsiArray() {
        
        csiArray_ = getDefaultInstance().getCsiArray();
      }

      public static final int FRAME_CONTROL_FIELD_NUMBER = 4;
      private int frameControl_;
      /**
       * <code>uint32 frame_control = 4;</code>
       */
      @Override
      public int getFrameControl() {
        return frameControl_;
      }
      /**
       * <code>uint32 frame_control = 4;</code>
       */
      private void setFrameControl(int value) {
        
        frameControl_ = value;
      }
      /**
       * <code>uint32 frame_control = 4;</code>
       */
      private void clearFrameControl() {
        
        frameControl_ = 0;
      }

      public static final int GLOBAL_ID_FIELD_NUMBER = 5;
      private int globalId_;
      /**
       * <code>uint32 global_id = 5;</code>
       */
      @Override
      public int getGlobalId() {
        return globalId_;
      }
      /**
       * <code>uint32 global_id = 5;</code>
       */
      private void setGlobalId(int value) {
        
        globalId_ = value;
      }
      /**
       * <code>uint32 global_id = 5;</code>
       */
      private void clearGlobalId() {
        
        globalId_ = 0;
      }

      public static final int TRIGGER_MODE_FIELD_NUMBER = 6;
      private int triggerMode_;
      /**
       * <code>uint32 trigger_mode = 6;</code>
       */
      @Override
      public int getTriggerMode() {
        return triggerMode_;
      }
      /**
       * <code>uint32 trigger_mode = 6;</code>
       */
      private void setTriggerMode(int value) {
        
        triggerMode_ = value;
      }
      /**
       * <code>uint32 trigger_mode = 6;</code>
       */
      private void clearTriggerMode() {
        
        triggerMode_ = 0;
      }

      public static final int DOT11_MODE_FIELD_NUMBER = 7;
      private int dot11Mode_;
      /**
       * <code>uint32 dot11_mode = 7;</code>
       */
      @Override
      public int getDot11Mode() {
        return dot11Mode_;
      }
      /**
       * <code>uint32 dot11_mode = 7;</code>
       */
      private void setDot11Mode(int value) {
        
        dot11Mode_ = value;
      }
      /**
       * <code>uint32 dot11_mode = 7;</code>
       */
      private void clearDot11Mode() {
        
        dot11Mode_ = 0;
      }

      public static final int REPORT_TSF_FIELD_NUMBER = 8;
      private long reportTsf_;
      /**
       * <code>uint64 report_tsf = 8;</code>
       */
      @Override
      public long getReportTsf() {
        return reportTsf_;
      }
      /**
       * <code>uint64 report_tsf = 8;</code>
       */
      private void setReportTsf(long value) {
        
        reportTsf_ = value;
      }
      /**
       * <code>uint64 report_tsf = 8;</code>
       */
      private void clearReportTsf() {
        
        reportTsf_ = 0L;
      }

      public static final int PEER_MAC_FIELD_NUMBER = 9;
      private long peerMac_;
      /**
       * <code>uint64 peer_mac = 9;</code>
       */
      @Override
      public long getPeerMac() {
        return peerMac_;
      }
      /**
       * <code>uint64 peer_mac = 9;</code>
       */
      private void setPeerMac(long value) {
        
        peerMac_ = value;
      }
      /**
       * <code>uint64 peer_mac = 9;</code>
       */
      private void clearPeerMac() {
        
        peerMac_ = 0L;
      }

      public static final int LOCAL_MAC_FIELD_NUMBER = 10;
      private long localMac_;
      /**
       * <code>uint64 local_mac = 10;</code>
       */
      @Override
      public long getLocalMac() {
        return localMac_;
      }
      /**
       * <code>uint64 local_mac = 10;</code>
       */
      private void setLocalMac(long value) {
        
        localMac_ = value;
      }
      /**
       * <code>uint64 local_mac = 10;</code>
       */
      private void clearLocalMac() {
        
        localMac_ = 0L;
      }

      public static final int QTY_TXSTREAM_FIELD_NUMBER = 11;
      private int qtyTxstream_;
      /**
       * <code>uint32 qty_txstream = 11;</code>
       */
      @Override
      public int getQtyTxstream() {
        return qtyTxstream_;
      }
      /**
       * <code>uint32 qty_txstream = 11;</code>
       */
      private void setQtyTxstream(int value) {
        
        qtyTxstream_ = value;
      }
      /**
       * <code>uint32 qty_txstream = 11;</code>
       */
      private void clearQtyTxstream() {
        
        qtyTxstream_ = 0;
      }

      public static final int QTY_RXCHAIN_FIELD_NUMBER = 12;
      private int qtyRxchain_;
      /**
       * <code>uint32 qty_rxchain = 12;</code>
       */
      @Override
      public int getQtyRxchain() {
        return qtyRxchain_;
      }
      /**
       * <code>uint32 qty_rxchain = 12;</code>
       */
      private void setQtyRxchain(int value) {
        
        qtyRxchain_ = value;
      }
      /**
       * <code>uint32 qty_rxchain = 12;</code>
       */
      private void clearQtyRxchain() {
        
        qtyRxchain_ = 0;
      }

      public static final int QTY_SUBCARRIER_FIELD_NUMBER = 13;
      private int qtySubcarrier_;
      /**
       * <code>uint32 qty_subcarrier = 13;</code>
       */
      @Override
      public int getQtySubcarrier() {
        return qtySubcarrier_;
      }
      /**
       * <code>uint32 qty_subcarrier = 13;</code>
       */
      private void setQtySubcarrier(int value) {
        
        qtySubcarrier_ = value;
      }
      /**
       * <code>uint32 qty_subcarrier = 13;</code>
       */
      private void clearQtySubcarrier() {
        
        qtySubcarrier_ = 0;
      }

      public static final int BAND_FIELD_NUMBER = 14;
      private int band_;
      /**
       * <code>uint32 band = 14;</code>
       */
      @Override
      public int getBand() {
        return band_;
      }
      /**
       * <code>uint32 band = 14;</code>
       */
      private void setBand(int value) {
        
        band_ = value;
      }
      /**
       * <code>uint32 band = 14;</code>
       */
      private void clearBand() {
        
        band_ = 0;
      }

      public static final int SIDE_BAND_FIELD_NUMBER = 15;
      private int sideBand_;
      /**
       * <code>uint32 side_band = 15;</code>
       */
      @Override
      public int getSideBand() {
        return sideBand_;
      }
      /**
       * <code>uint32 side_band = 15;</code>
       */
      private void setSideBand(int value) {
        
        sideBand_ = value;
      }
      /**
       * <code>uint32 side_band = 15;</code>
       */
      private void clearSideBand() {
        
        sideBand_ = 0;
      }

      public static final int RX_BANDWIDTH_FIELD_NUMBER = 16;
      private int rxBandwidth_;
      /**
       * <code>uint32 rx_bandwidth = 16;</code>
       */
      @Override
      public int getRxBandwidth() {
        return rxBandwidth_;
      }
      /**
       * <code>uint32 rx_bandwidth = 16;</code>
       */
      private void setRxBandwidth(int value) {
        
        rxBandwidth_ = value;
      }
      /**
       * <code>uint32 rx_bandwidth = 16;</code>
       */
      private void clearRxBandwidth() {
        
        rxBandwidth_ = 0;
      }

      public static final int CHANNEL_FIELD_NUMBER = 17;
      private int channel_;
      /**
       * <code>uint32 channel = 17;</code>
       */
      @Override
      public int getChannel() {
        return channel_;
      }
      /**
       * <code>uint32 channel = 17;</code>
       */
      private void setChannel(int value) {
        
        channel_ = value;
      }
      /**
       * <code>uint32 channel = 17;</code>
       */
      private void clearChannel() {
        
        channel_ = 0;
      }

      public static final int RXCHAIN_IDX_MASK_FIELD_NUMBER = 18;
      private int rxchainIdxMask_;
      /**
       * <code>uint32 rxchain_idx_mask = 18;</code>
       */
      @Override
      public int getRxchainIdxMask() {
        return rxchainIdxMask_;
      }
      /**
       * <code>uint32 rxchain_idx_mask = 18;</code>
       */
      private void setRxchainIdxMask(int value) {
        
        rxchainIdxMask_ = value;
      }
      /**
       * <code>uint32 rxchain_idx_mask = 18;</code>
       */
      private void clearRxchainIdxMask() {
        
        rxchainIdxMask_ = 0;
      }

      public static final int RSSI_FIELD_NUMBER = 19;
      private int rssi_;
      /**
       * <code>sint32 rssi = 19;</code>
       */
      @Override
      public int getRssi() {
        return rssi_;
      }
      /**
       * <code>sint32 rssi = 19;</code>
       */
      private void setRssi(int value) {
        
        rssi_ = value;
      }
      /**
       * <code>sint32 rssi = 19;</code>
       */
      private void clearRssi() {
        
        rssi_ = 0;
      }

      public static final int NOISE_FIELD_NUMBER = 20;
      private int noise_;
      /**
       * <code>sint32 noise = 20;</code>
       */
      @Override
      public int getNoise() {
        return noise_;
      }
      /**
       * <code>sint32 noise = 20;</code>
       */
      private void setNoise(int value) {
        
        noise_ = value;
      }
      /**
       * <code>sint32 noise = 20;</code>
       */
      private void clearNoise() {
        
        noise_ = 0;
      }

      public static final int RSSI_ANT_FIELD_NUMBER = 21;
      private int rssiAntMemoizedSerializedSize = -1;
      private Internal.IntList rssiAnt_;
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      @Override
      public java.util.List<java.lang.Integer>
          getRssiAntList() {
        return rssiAnt_;
      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      @Override
      public int getRssiAntCount() {
        return rssiAnt_.size();
      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      @Override
      public int getRssiAnt(int index) {
        return rssiAnt_.getInt(index);
      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      private void ensureRssiAntIsMutable() {
        Internal.IntList tmp = rssiAnt_;
        if (!tmp.isModifiable()) {
          rssiAnt_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      private void setRssiAnt(
          int index, int value) {
        ensureRssiAntIsMutable();
        rssiAnt_.setInt(index, value);

      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      private void addRssiAnt(int value) {
        ensureRssiAntIsMutable();
        rssiAnt_.addInt(value);

      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      private void addAllRssiAnt(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureRssiAntIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, rssiAnt_);
      }
      /**
       * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
       */
      private void clearRssiAnt() {
        rssiAnt_ = emptyIntList();
      }

      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata parseFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code SynapticsMotionCsiState.CsiAndMetadata}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata, Builder> implements
          nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadataOrBuilder {
        // Construct using CsiAndMetadata.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 timestamp_us = 1;</code>
         */
        @Override
        public long getTimestampUs() {
          return instance.getTimestampUs();
        }
        /**
         * <code>uint64 timestamp_us = 1;</code>
         */
        public Builder setTimestampUs(long value) {
          copyOnWrite();
          instance.setTimestampUs(value);
          return this;
        }
        /**
         * <code>uint64 timestamp_us = 1;</code>
         */
        public Builder clearTimestampUs() {
          copyOnWrite();
          instance.clearTimestampUs();
          return this;
        }

        /**
         * <code>uint32 seq_num = 2;</code>
         */
        @Override
        public int getSeqNum() {
          return instance.getSeqNum();
        }
        /**
         * <code>uint32 seq_num = 2;</code>
         */
        public Builder setSeqNum(int value) {
          copyOnWrite();
          instance.setSeqNum(value);
          return this;
        }
        /**
         * <code>uint32 seq_num = 2;</code>
         */
        public Builder clearSeqNum() {
          copyOnWrite();
          instance.clearSeqNum();
          return this;
        }

        /**
         * <code>bytes csi_array = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString getCsiArray() {
          return instance.getCsiArray();
        }
        /**
         * <code>bytes csi_array = 3;</code>
         */
        public Builder setCsiArray(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setCsiArray(value);
          return this;
        }
        /**
         * <code>bytes csi_array = 3;</code>
         */
        public Builder clearCsiArray() {
          copyOnWrite();
          instance.clearCsiArray();
          return this;
        }

        /**
         * <code>uint32 frame_control = 4;</code>
         */
        @Override
        public int getFrameControl() {
          return instance.getFrameControl();
        }
        /**
         * <code>uint32 frame_control = 4;</code>
         */
        public Builder setFrameControl(int value) {
          copyOnWrite();
          instance.setFrameControl(value);
          return this;
        }
        /**
         * <code>uint32 frame_control = 4;</code>
         */
        public Builder clearFrameControl() {
          copyOnWrite();
          instance.clearFrameControl();
          return this;
        }

        /**
         * <code>uint32 global_id = 5;</code>
         */
        @Override
        public int getGlobalId() {
          return instance.getGlobalId();
        }
        /**
         * <code>uint32 global_id = 5;</code>
         */
        public Builder setGlobalId(int value) {
          copyOnWrite();
          instance.setGlobalId(value);
          return this;
        }
        /**
         * <code>uint32 global_id = 5;</code>
         */
        public Builder clearGlobalId() {
          copyOnWrite();
          instance.clearGlobalId();
          return this;
        }

        /**
         * <code>uint32 trigger_mode = 6;</code>
         */
        @Override
        public int getTriggerMode() {
          return instance.getTriggerMode();
        }
        /**
         * <code>uint32 trigger_mode = 6;</code>
         */
        public Builder setTriggerMode(int value) {
          copyOnWrite();
          instance.setTriggerMode(value);
          return this;
        }
        /**
         * <code>uint32 trigger_mode = 6;</code>
         */
        public Builder clearTriggerMode() {
          copyOnWrite();
          instance.clearTriggerMode();
          return this;
        }

        /**
         * <code>uint32 dot11_mode = 7;</code>
         */
        @Override
        public int getDot11Mode() {
          return instance.getDot11Mode();
        }
        /**
         * <code>uint32 dot11_mode = 7;</code>
         */
        public Builder setDot11Mode(int value) {
          copyOnWrite();
          instance.setDot11Mode(value);
          return this;
        }
        /**
         * <code>uint32 dot11_mode = 7;</code>
         */
        public Builder clearDot11Mode() {
          copyOnWrite();
          instance.clearDot11Mode();
          return this;
        }

        /**
         * <code>uint64 report_tsf = 8;</code>
         */
        @Override
        public long getReportTsf() {
          return instance.getReportTsf();
        }
        /**
         * <code>uint64 report_tsf = 8;</code>
         */
        public Builder setReportTsf(long value) {
          copyOnWrite();
          instance.setReportTsf(value);
          return this;
        }
        /**
         * <code>uint64 report_tsf = 8;</code>
         */
        public Builder clearReportTsf() {
          copyOnWrite();
          instance.clearReportTsf();
          return this;
        }

        /**
         * <code>uint64 peer_mac = 9;</code>
         */
        @Override
        public long getPeerMac() {
          return instance.getPeerMac();
        }
        /**
         * <code>uint64 peer_mac = 9;</code>
         */
        public Builder setPeerMac(long value) {
          copyOnWrite();
          instance.setPeerMac(value);
          return this;
        }
        /**
         * <code>uint64 peer_mac = 9;</code>
         */
        public Builder clearPeerMac() {
          copyOnWrite();
          instance.clearPeerMac();
          return this;
        }

        /**
         * <code>uint64 local_mac = 10;</code>
         */
        @Override
        public long getLocalMac() {
          return instance.getLocalMac();
        }
        /**
         * <code>uint64 local_mac = 10;</code>
         */
        public Builder setLocalMac(long value) {
          copyOnWrite();
          instance.setLocalMac(value);
          return this;
        }
        /**
         * <code>uint64 local_mac = 10;</code>
         */
        public Builder clearLocalMac() {
          copyOnWrite();
          instance.clearLocalMac();
          return this;
        }

        /**
         * <code>uint32 qty_txstream = 11;</code>
         */
        @Override
        public int getQtyTxstream() {
          return instance.getQtyTxstream();
        }
        /**
         * <code>uint32 qty_txstream = 11;</code>
         */
        public Builder setQtyTxstream(int value) {
          copyOnWrite();
          instance.setQtyTxstream(value);
          return this;
        }
        /**
         * <code>uint32 qty_txstream = 11;</code>
         */
        public Builder clearQtyTxstream() {
          copyOnWrite();
          instance.clearQtyTxstream();
          return this;
        }

        /**
         * <code>uint32 qty_rxchain = 12;</code>
         */
        @Override
        public int getQtyRxchain() {
          return instance.getQtyRxchain();
        }
        /**
         * <code>uint32 qty_rxchain = 12;</code>
         */
        public Builder setQtyRxchain(int value) {
          copyOnWrite();
          instance.setQtyRxchain(value);
          return this;
        }
        /**
         * <code>uint32 qty_rxchain = 12;</code>
         */
        public Builder clearQtyRxchain() {
          copyOnWrite();
          instance.clearQtyRxchain();
          return this;
        }

        /**
         * <code>uint32 qty_subcarrier = 13;</code>
         */
        @Override
        public int getQtySubcarrier() {
          return instance.getQtySubcarrier();
        }
        /**
         * <code>uint32 qty_subcarrier = 13;</code>
         */
        public Builder setQtySubcarrier(int value) {
          copyOnWrite();
          instance.setQtySubcarrier(value);
          return this;
        }
        /**
         * <code>uint32 qty_subcarrier = 13;</code>
         */
        public Builder clearQtySubcarrier() {
          copyOnWrite();
          instance.clearQtySubcarrier();
          return this;
        }

        /**
         * <code>uint32 band = 14;</code>
         */
        @Override
        public int getBand() {
          return instance.getBand();
        }
        /**
         * <code>uint32 band = 14;</code>
         */
        public Builder setBand(int value) {
          copyOnWrite();
          instance.setBand(value);
          return this;
        }
        /**
         * <code>uint32 band = 14;</code>
         */
        public Builder clearBand() {
          copyOnWrite();
          instance.clearBand();
          return this;
        }

        /**
         * <code>uint32 side_band = 15;</code>
         */
        @Override
        public int getSideBand() {
          return instance.getSideBand();
        }
        /**
         * <code>uint32 side_band = 15;</code>
         */
        public Builder setSideBand(int value) {
          copyOnWrite();
          instance.setSideBand(value);
          return this;
        }
        /**
         * <code>uint32 side_band = 15;</code>
         */
        public Builder clearSideBand() {
          copyOnWrite();
          instance.clearSideBand();
          return this;
        }

        /**
         * <code>uint32 rx_bandwidth = 16;</code>
         */
        @Override
        public int getRxBandwidth() {
          return instance.getRxBandwidth();
        }
        /**
         * <code>uint32 rx_bandwidth = 16;</code>
         */
        public Builder setRxBandwidth(int value) {
          copyOnWrite();
          instance.setRxBandwidth(value);
          return this;
        }
        /**
         * <code>uint32 rx_bandwidth = 16;</code>
         */
        public Builder clearRxBandwidth() {
          copyOnWrite();
          instance.clearRxBandwidth();
          return this;
        }

        /**
         * <code>uint32 channel = 17;</code>
         */
        @Override
        public int getChannel() {
          return instance.getChannel();
        }
        /**
         * <code>uint32 channel = 17;</code>
         */
        public Builder setChannel(int value) {
          copyOnWrite();
          instance.setChannel(value);
          return this;
        }
        /**
         * <code>uint32 channel = 17;</code>
         */
        public Builder clearChannel() {
          copyOnWrite();
          instance.clearChannel();
          return this;
        }

        /**
         * <code>uint32 rxchain_idx_mask = 18;</code>
         */
        @Override
        public int getRxchainIdxMask() {
          return instance.getRxchainIdxMask();
        }
        /**
         * <code>uint32 rxchain_idx_mask = 18;</code>
         */
        public Builder setRxchainIdxMask(int value) {
          copyOnWrite();
          instance.setRxchainIdxMask(value);
          return this;
        }
        /**
         * <code>uint32 rxchain_idx_mask = 18;</code>
         */
        public Builder clearRxchainIdxMask() {
          copyOnWrite();
          instance.clearRxchainIdxMask();
          return this;
        }

        /**
         * <code>sint32 rssi = 19;</code>
         */
        @Override
        public int getRssi() {
          return instance.getRssi();
        }
        /**
         * <code>sint32 rssi = 19;</code>
         */
        public Builder setRssi(int value) {
          copyOnWrite();
          instance.setRssi(value);
          return this;
        }
        /**
         * <code>sint32 rssi = 19;</code>
         */
        public Builder clearRssi() {
          copyOnWrite();
          instance.clearRssi();
          return this;
        }

        /**
         * <code>sint32 noise = 20;</code>
         */
        @Override
        public int getNoise() {
          return instance.getNoise();
        }
        /**
         * <code>sint32 noise = 20;</code>
         */
        public Builder setNoise(int value) {
          copyOnWrite();
          instance.setNoise(value);
          return this;
        }
        /**
         * <code>sint32 noise = 20;</code>
         */
        public Builder clearNoise() {
          copyOnWrite();
          instance.clearNoise();
          return this;
        }

        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        @Override
        public java.util.List<java.lang.Integer>
            getRssiAntList() {
          return java.util.Collections.unmodifiableList(
              instance.getRssiAntList());
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        @Override
        public int getRssiAntCount() {
          return instance.getRssiAntCount();
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        @Override
        public int getRssiAnt(int index) {
          return instance.getRssiAnt(index);
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        public Builder setRssiAnt(
            int index, int value) {
          copyOnWrite();
          instance.setRssiAnt(index, value);
          return this;
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        public Builder addRssiAnt(int value) {
          copyOnWrite();
          instance.addRssiAnt(value);
          return this;
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        public Builder addAllRssiAnt(
            java.lang.Iterable<? extends java.lang.Integer> values) {
          copyOnWrite();
          instance.addAllRssiAnt(values);
          return this;
        }
        /**
         * <code>repeated sint32 rssi_ant = 21 [packed = true];</code>
         */
        public Builder clearRssiAnt() {
          copyOnWrite();
          instance.clearRssiAnt();
          return this;
        }

      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "timestampUs_",
                "seqNum_",
                "csiArray_",
                "frameControl_",
                "globalId_",
                "triggerMode_",
                "dot11Mode_",
                "reportTsf_",
                "peerMac_",
                "localMac_",
                "qtyTxstream_",
                "qtyRxchain_",
                "qtySubcarrier_",
                "band_",
                "sideBand_",
                "rxBandwidth_",
                "channel_",
                "rxchainIdxMask_",
                "rssi_",
                "noise_",
                "rssiAnt_",
              };
              java.lang.String info =
                  "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0001\u0000\u0001\u0003\u0002\u000b" +
                  "\u0003\n\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u0003\t\u0003\n\u0003\u000b" +
                  "\u000b\f\u000b\r\u000b\u000e\u000b\u000f\u000b\u0010\u000b\u0011\u000b\u0012\u000b\u0013" +
                  "\u000f\u0014\u000f\u0015/";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> parser = PARSER;
            if (parser == null) {
              synchronized (nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata>(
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


      private static final nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new CsiAndMetadata();
        GeneratedMessageLite.registerDefaultInstance(
          nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.class, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.DEFAULT_INSTANCE);
      }

      public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> PARSER;

      public static Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int CSI_FIELD_NUMBER = 1;
    private Internal.ProtobufList<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> csi_;
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    @Override
    public java.util.List<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> getCsiList() {
      return csi_;
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    public java.util.List<? extends nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadataOrBuilder>
        getCsiOrBuilderList() {
      return csi_;
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    @Override
    public int getCsiCount() {
      return csi_.size();
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    @Override
    public nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata getCsi(int index) {
      return csi_.get(index);
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    public nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadataOrBuilder getCsiOrBuilder(
        int index) {
      return csi_.get(index);
    }
    private void ensureCsiIsMutable() {
      Internal.ProtobufList<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> tmp = csi_;
      if (!tmp.isModifiable()) {
        csi_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void setCsi(
        int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.set(index, value);
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void addCsi(nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.add(value);
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void addCsi(
        int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.add(index, value);
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void addAllCsi(
        java.lang.Iterable<? extends nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> values) {
      ensureCsiIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, csi_);
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void clearCsi() {
      csi_ = emptyProtobufList();
    }
    /**
     * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
     */
    private void removeCsi(int index) {
      ensureCsiIsMutable();
      csi_.remove(index);
    }

    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState parseFrom(
        com.google.protobuf.CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SynapticsMotionCsiState}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState, Builder> implements
        nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiStateOrBuilder {
      // Construct using SynapticsMotionCsiState.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      @Override
      public java.util.List<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> getCsiList() {
        return java.util.Collections.unmodifiableList(
            instance.getCsiList());
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      @Override
      public int getCsiCount() {
        return instance.getCsiCount();
      }/**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      @Override
      public nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata getCsi(int index) {
        return instance.getCsi(index);
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder setCsi(
          int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
        copyOnWrite();
        instance.setCsi(index, value);
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder setCsi(
          int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.setCsi(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder addCsi(nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
        copyOnWrite();
        instance.addCsi(value);
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder addCsi(
          int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata value) {
        copyOnWrite();
        instance.addCsi(index, value);
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder addCsi(
          nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.addCsi(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder addCsi(
          int index, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.addCsi(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder addAllCsi(
          java.lang.Iterable<? extends nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata> values) {
        copyOnWrite();
        instance.addAllCsi(values);
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder clearCsi() {
        copyOnWrite();
        instance.clearCsi();
        return this;
      }
      /**
       * <code>repeated SynapticsMotionCsiState.CsiAndMetadata csi = 1;</code>
       */
      public Builder removeCsi(int index) {
        copyOnWrite();
        instance.removeCsi(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "csi_",
              nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.CsiAndMetadata.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState> parser = PARSER;
          if (parser == null) {
            synchronized (nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState>(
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


    private static final nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SynapticsMotionCsiState();
      GeneratedMessageLite.registerDefaultInstance(
        nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.class, nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState.DEFAULT_INSTANCE);
    }

    public static nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState> PARSER;

    public static Parser<nami.localmsgs.v1.SynapticsMotionState.SynapticsMotionCsiState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
