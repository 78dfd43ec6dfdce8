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

public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder extends MessageLiteOrBuilder {

    long getTimestamp();

    boolean hasWifiInfo();

    Diagnostics.ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasCsiStats();

    Diagnostics.ExtendedDiagnostic.CsiPacketStats getCsiStats();

    boolean hasBackendConnInfo();

    Diagnostics.ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    boolean hasTimersInfo();

    Diagnostics.ExtendedDiagnostic.TimersInfo getTimersInfo();

    boolean hasSystemInfo();

    Diagnostics.ExtendedDiagnostic.SystemInfo getSystemInfo();

    boolean hasThreadInfo();

    Diagnostics.ExtendedDiagnostic.ThreadInfo getThreadInfo();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static final class ExtendedDiagnostic
      extends GeneratedMessageLite<ExtendedDiagnostic, ExtendedDiagnostic.Builder>
      implements ExtendedDiagnosticOrBuilder {
    private static volatile Parser<ExtendedDiagnostic> PARSER;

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
  }
}
