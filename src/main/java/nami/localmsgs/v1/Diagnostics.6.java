package nami.localmsgs.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder extends
      // @@protoc_insertion_point(interface_extends:nami.localmsgs.v1.ExtendedDiagnostic)
      MessageLiteOrBuilder {

    /**
     * <pre>
     * info about wifi state
     * </pre>
     *
     * @return Whether the wifiInfo field is set.
     */
    boolean hasWifiInfo();
    /**
     * <pre>
     * info about wifi state
     * </pre>
     *
     * @return The wifiInfo.
     */
    Diagnostics.ExtendedDiagnostic.WifiInfo getWifiInfo();

    /**
     * @return Whether the systemInfo field is set.
     */
    boolean hasSystemInfo();
    /**
     * @return The systemInfo.
     */
    Diagnostics.ExtendedDiagnostic.SystemInfo getSystemInfo();

    /**
     * @return Whether the threadInfo field is set.
     */
    boolean hasThreadInfo();
    /**
     * @return The threadInfo.
     */
    Diagnostics.ExtendedDiagnostic.ThreadInfo getThreadInfo();

    /**
     * @return Whether the timersInfo field is set.
     */
    boolean hasTimersInfo();
    /**
     * @return The timersInfo.
     */
    Diagnostics.ExtendedDiagnostic.TimersInfo getTimersInfo();

    /**
     * @return Whether the backendConnInfo field is set.
     */
    boolean hasBackendConnInfo();
    /**
     * @return The backendConnInfo.
     */
    Diagnostics.ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    /**
     * <pre>
     * wifi csi packet stats
     * </pre>
     *
     * @return Whether the csiStats field is set.
     */
    boolean hasCsiStats();
    /**
     * <pre>
     * wifi csi packet stats
     * </pre>
     *
     * @return The csiStats.
     */
    Diagnostics.ExtendedDiagnostic.CsiPacketStats getCsiStats();

    /**
     * @return The timestamp.
     */
    long getTimestamp();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  /**
   * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic}
   */
  public static final class ExtendedDiagnostic extends
      GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
      // @@protoc_insertion_point(message_implements:nami.localmsgs.v1.ExtendedDiagnostic)
      ExtendedDiagnosticOrBuilder {
    private static volatile Parser<ExtendedDiagnostic> PARSER;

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

  }

}
