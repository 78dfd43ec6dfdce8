package nami.localmsgs.v1;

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

    public interface ExtendedDiagnosticOrBuilder extends MessageLiteOrBuilder {

        /**
         * Timestamp
         *
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * Thread information
         *
         * @return Whether the threadInfo field is set.
         */
        boolean hasThreadInfo();

        /**
         * Thread information
         *
         * @return The threadInfo.
         */
        ExtendedDiagnostic.ThreadInfo getThreadInfo();

        /**
         * Timer information
         *
         * @return Whether the timersInfo field is set.
         */
        boolean hasTimersInfo();

        /**
         * Timer information
         *
         * @return The timersInfo.
         */
        ExtendedDiagnostic.TimersInfo getTimersInfo();

        /**
         * Wi-Fi information
         *
         * @return Whether the wifiInfo field is set.
         */
        boolean hasWifiInfo();

        /**
         * Wi-Fi information
         *
         * @return The wifiInfo.
         */
        ExtendedDiagnostic.WifiInfo getWifiInfo();

        /**
         * CSI packet stats
         *
         * @return Whether the csiStats field is set.
         */
        boolean hasCsiStats();

        /**
         * CSI packet stats
         *
         * @return The csiStats.
         */
        ExtendedDiagnostic.CsiPacketStats getCsiStats();

        /**
         * Backend connection information
         *
         * @return Whether the backendConnInfo field is set.
         */
        boolean hasBackendConnInfo();

        /**
         * Backend connection information
         *
         * @return The backendConnInfo.
         */
        ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

        /**
         * System-level information
         *
         * @return Whether the systemInfo field is set.
         */
        boolean hasSystemInfo();

        /**
         * System-level information
         *
         * @return The systemInfo.
         */
        ExtendedDiagnostic.SystemInfo getSystemInfo();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ExtendedDiagnostic extends
            GeneratedMessageLite<ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
            ExtendedDiagnosticOrBuilder {
        private static volatile Parser<ExtendedDiagnostic> PARSER;

        public interface WifiApRecordOrBuilder extends MessageLiteOrBuilder {

            /**
             * BSSID of the access point
             *
             * <code>bytes bssid = 1;</code>
             *
             * @return The bssid.
             */
            ByteString getBssid();

            /**
             * SSID of the access point
             *
             * <code>bytes ssid = 2;</code>
             *
             * @return The ssid.
             */
            ByteString getSsid();

            /**
             * Primary channel
             *
             * <code>uint32 primary_channel = 3;</code>
             *
             * @return The primaryChannel.
             */
            int getPrimaryChannel();

            /**
             * Secondary channel
             *
             * <code>uint32 secondary_channel = 4;</code>
             *
             * @return The secondaryChannel.
             */
            int getSecondaryChannel();

            /**
             * Received signal strength
             *
             * <code>sint32 rssi = 5;</code>
             *
             * @return The rssi.
             */
            int getRssi();

            /**
             * Authentication mode of the access point
             *
             * <code>uint32 authmode = 6;</code>
             *
             * @return The authmode.
             */
            int getAuthmode();

            /**
             * Pairwise cipher
             *
             * <code>uint32 pairwise_cipher = 7;</code>
             *
             * @return The pairwiseCipher.
             */
            int getPairwiseCipher();

            /**
             * Group cipher
             *
             * <code>uint32 group_cipher = 8;</code>
             *
             * @return The groupCipher.
             */
            int getGroupCipher();

            /**
             * If true, the access point supports IEEE 802.11b
             *
             * <code>bool phy_11b = 9;</code>
             *
             * @return The phy11b.
             */
            boolean getPhy11B();

            /**
             * If true, the access point supports IEEE 802.11g
             *
             * <code>bool phy_11g = 10;</code>
             *
             * @return The phy11g.
             */
            boolean getPhy11G();

            /**
             * If true, the access point supports IEEE 802.11n
             *
             * <code>bool phy_11n = 11;</code>
             *
             * @return The phy11n.
             */
            boolean getPhy11N();

            /**
             * If true, the access point supports IEEE 802.11ac
             *
             * <code>bool phy_11ac = 12;</code>
             *
             * @return The phy11ac.
             */
            boolean getPhy11Ac();

            /**
             * If true, the access point supports IEEE 802.11ax
             *
             * <code>bool phy_11ax = 13;</code>
             *
             * @return The phy11ax.
             */
            boolean getPhy11Ax();

            /**
             * Bandwidth of the access point
             *
             * <code>uint32 bandwidth = 14;</code>
             *
             * @return The bandwidth.
             */
            int getBandwidth();

            /**
             * Country code of the access point
             *
             * <code>bytes country_code = 15;</code>
             *
             * @return The countryCode.
             */
            ByteString getCountryCode();

            /**
             * If true, the access point supports Wi-Fi Protected Setup (WPS)
             *
             * <code>bool wps_supported = 16;</code>
             *
             * @return The wpsSupported.
             */
            boolean getWpsSupported();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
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
    }
}
