package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nami.localmsgs.v1.AerialV1MotionStateOuterClass.AerialV1MotionState;
import nami.localmsgs.v1.NamiV1MotionStateOuterClass.NamiV1MotionState;

/**
 * The local device messages (localmsgs.proto), whose generated classes no file holds: plain
 * messages with the fields and builders that their callers use. The field numbers are given by no
 * file, so a message with fields of its own (Message, WritableEndpoint) neither encodes nor
 * parses; the others hold only defaults, which protobuf writes and reads without field numbers.
 */
public final class Localmsgs {
    private Localmsgs() {
    }

    static UnsupportedOperationException notGiven(String what) {
        return new UnsupportedOperationException(what + " is given by no file");
    }

    /** Walks a protobuf payload field by field, so a malformed one is refused. */
    static void skipFields(byte[] data) {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            int tag;
            while ((tag = input.readTag()) != 0) {
                input.skipField(tag);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a local message", e);
        }
    }

    public enum OnOffValue {
        VALUE_ON_OFF_ON,
        VALUE_ON_OFF_OFF
    }

    /** A device message: its sequence time and the settable or gettable state it carries. */
    public static final class Message {
        private static final Message DEFAULT_INSTANCE = new Message(new Builder());
        private final long seqTime;
        private final SettableState settable;
        private final GettableState gettable;

        private Message(Builder builder) {
            seqTime = builder.seqTime;
            settable = builder.settable;
            gettable = GettableState.DEFAULT_INSTANCE;
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Message parseFrom(byte[] data) {
            throw notGiven("The wire format of Localmsgs.Message");
        }

        public long getSeqTime() {
            return seqTime;
        }

        public SettableState getSettable() {
            return settable;
        }

        public GettableState getGettable() {
            return gettable;
        }

        public byte[] toByteArray() {
            throw notGiven("The wire format of Localmsgs.Message");
        }

        public static final class Builder {
            private long seqTime;
            private SettableState settable = SettableState.newBuilder().build();

            public Builder setSeqTime(long seqTime) {
                this.seqTime = seqTime;
                return this;
            }

            public Builder setSettable(SettableState settable) {
                this.settable = settable;
                return this;
            }

            public Message build() {
                return new Message(this);
            }
        }
    }

    /** The endpoints whose state a message sets. */
    public static final class SettableState {
        private final List<WritableEndpoint> endpoints;

        private SettableState(Builder builder) {
            endpoints = Collections.unmodifiableList(new ArrayList<>(builder.endpoints));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<WritableEndpoint> getEndpointsList() {
            return endpoints;
        }

        public static final class Builder {
            private final List<WritableEndpoint> endpoints = new ArrayList<>();

            public Builder addEndpoints(WritableEndpoint endpoint) {
                endpoints.add(endpoint);
                return this;
            }

            public SettableState build() {
                return new SettableState(this);
            }
        }
    }

    /** The endpoints whose state a device reports. */
    public static final class GettableState {
        static final GettableState DEFAULT_INSTANCE = new GettableState();

        private GettableState() {
        }

        public List<ReadableEndpoint> getEndpointsList() {
            return Collections.emptyList();
        }
    }

    /** One reported endpoint: the cluster states it holds. */
    public static final class ReadableEndpoint {
        private ReadableEndpoint() {
        }

        public boolean hasSensingConfig() {
            return false;
        }

        public MotionSensingConfigCluster.State getSensingConfig() {
            return MotionSensingConfigCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasBooleanAttribute() {
            return false;
        }

        public BooleanAttributeCluster.State getBooleanAttribute() {
            return BooleanAttributeCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasPowerSupplyInfo() {
            return false;
        }

        public PowerSupplyInfoCluster.State getPowerSupplyInfo() {
            return PowerSupplyInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasDeviceInfo() {
            return false;
        }

        public DeviceInfoCluster.State getDeviceInfo() {
            return DeviceInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasOnOffControl() {
            return false;
        }

        public OnOffCluster.State getOnOffControl() {
            return OnOffCluster.State.DEFAULT_INSTANCE;
        }

        public ThreadNetworkInfoCluster.State getThreadNetworkInfo() {
            return ThreadNetworkInfoCluster.State.DEFAULT_INSTANCE;
        }

        public WifiInfoCluster.State getWifiInfo() {
            return WifiInfoCluster.State.DEFAULT_INSTANCE;
        }

        public boolean hasWidar() {
            return false;
        }

        public WiDarCluster.State getWidar() {
            return WiDarCluster.State.DEFAULT_INSTANCE;
        }
    }

    /** One endpoint to set: its number and the change of one cluster. */
    public static final class WritableEndpoint {
        private final int endpoint;
        private final Object change;

        private WritableEndpoint(Builder builder) {
            endpoint = builder.endpoint;
            change = builder.change;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static WritableEndpoint parseFrom(byte[] data) {
            throw notGiven("The wire format of Localmsgs.WritableEndpoint");
        }

        public int getEndpoint() {
            return endpoint;
        }

        public byte[] toByteArray() {
            throw notGiven("The wire format of Localmsgs.WritableEndpoint");
        }

        @Override
        public String toString() {
            return "WritableEndpoint(endpoint=" + endpoint + ", change=" + change + ")";
        }

        public static final class Builder {
            private int endpoint;
            private Object change;

            public int getEndpoint() {
                return endpoint;
            }

            public Builder setEndpoint(int endpoint) {
                this.endpoint = endpoint;
                return this;
            }

            public Builder setOnOffControl(OnOffCluster.Change.Builder onOffControl) {
                change = onOffControl.build();
                return this;
            }

            public Builder setWidar(WiDarCluster.Change.Builder widar) {
                change = widar.build();
                return this;
            }

            public Builder setSecurityIndication(SecurityIndication.SecurityIndicationCluster.Change.Builder securityIndication) {
                change = securityIndication.build();
                return this;
            }

            public Builder setWarning(WarningCluster.Change warning) {
                change = warning;
                return this;
            }

            public MotionSensingConfigCluster.Change getSensingConfig() {
                return change instanceof MotionSensingConfigCluster.Change
                        ? (MotionSensingConfigCluster.Change) change : null;
            }

            public Builder setSensingConfig(MotionSensingConfigCluster.Change sensingConfig) {
                change = sensingConfig;
                return this;
            }

            public WritableEndpoint build() {
                return new WritableEndpoint(this);
            }
        }
    }

    public static final class OnOffCluster {
        private OnOffCluster() {
        }

        public static final class Change {
            private final OnOffValue onoff;

            private Change(OnOffValue onoff) {
                this.onoff = onoff;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public OnOffValue getOnoff() {
                return onoff;
            }

            public static final class Builder {
                private OnOffValue onoff;

                public Builder setOnoff(OnOffValue onoff) {
                    this.onoff = onoff;
                    return this;
                }

                public Change build() {
                    return new Change(onoff);
                }
            }
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public OnOffValue getOnoff() {
                return null;
            }
        }
    }

    public static final class WiDarCluster {
        private WiDarCluster() {
        }

        public enum SignalQuality {
            SIGNAL_QUALITY_GOOD,
            SIGNAL_QUALITY_DEGRADED,
            SIGNAL_QUALITY_POOR
        }

        public enum PositioningProcessState {
            POSITIONING_PROCESS_STATE_STARTED,
            POSITIONING_PROCESS_STATE_STOPPED
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public SignalQuality getSignalQuality() {
                return null;
            }

            public PositioningProcessState getPositioningProcess() {
                return null;
            }
        }

        /** Starts or stops positioning. */
        public static final class Change {
            private final Object command;

            private Change(Object command) {
                this.command = command;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public String toString() {
                return "WiDarCluster.Change(" + command + ")";
            }

            public static final class StartPositioning {
                public static Builder newBuilder() {
                    return new Builder();
                }

                @Override
                public String toString() {
                    return "StartPositioning";
                }

                public static final class Builder {
                    public StartPositioning build() {
                        return new StartPositioning();
                    }
                }
            }

            public static final class StopPositioning {
                public static Builder newBuilder() {
                    return new Builder();
                }

                @Override
                public String toString() {
                    return "StopPositioning";
                }

                public static final class Builder {
                    public StopPositioning build() {
                        return new StopPositioning();
                    }
                }
            }

            public static final class Builder {
                private Object command;

                public Builder setStartPositioning(StartPositioning.Builder startPositioning) {
                    command = startPositioning.build();
                    return this;
                }

                public Builder setStopPositioning(StopPositioning.Builder stopPositioning) {
                    command = stopPositioning.build();
                    return this;
                }

                public Change build() {
                    return new Change(command);
                }
            }
        }
    }

    public static final class WarningCluster {
        private WarningCluster() {
        }

        /** Starts an intrusion warning or stops one. */
        public static final class Change {
            private final Object command;

            private Change(Object command) {
                this.command = command;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public String toString() {
                return "WarningCluster.Change(" + command + ")";
            }

            public static final class WarnIntrusion {
                private final long id;
                private final int duration;

                private WarnIntrusion(long id, int duration) {
                    this.id = id;
                    this.duration = duration;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public long getId() {
                    return id;
                }

                public int getDuration() {
                    return duration;
                }

                @Override
                public String toString() {
                    return "WarnIntrusion(id=" + id + ", duration=" + duration + ")";
                }

                public static final class Builder {
                    private long id;
                    private int duration;

                    public Builder setId(long id) {
                        this.id = id;
                        return this;
                    }

                    public Builder setDuration(int duration) {
                        this.duration = duration;
                        return this;
                    }

                    public WarnIntrusion build() {
                        return new WarnIntrusion(id, duration);
                    }
                }
            }

            public static final class StopWarning {
                private final long id;

                private StopWarning(long id) {
                    this.id = id;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public long getId() {
                    return id;
                }

                @Override
                public String toString() {
                    return "StopWarning(id=" + id + ")";
                }

                public static final class Builder {
                    private long id;

                    public Builder setId(long id) {
                        this.id = id;
                        return this;
                    }

                    public StopWarning build() {
                        return new StopWarning(id);
                    }
                }
            }

            public static final class Builder {
                private Object command;

                public Builder setWarnIntrusion(WarnIntrusion warnIntrusion) {
                    command = warnIntrusion;
                    return this;
                }

                public Builder setStopWarning(StopWarning stopWarning) {
                    command = stopWarning;
                    return this;
                }

                public Change build() {
                    return new Change(command);
                }
            }
        }
    }

    public static final class MotionSensingConfigCluster {
        private MotionSensingConfigCluster() {
        }

        public enum MotionReportingMode {
            MOTION_REPORTING_MODE_1S,
            MOTION_REPORTING_MODE_20S
        }

        /** The reported sensing configuration. */
        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public boolean getReportCsi() {
                return false;
            }

            public MotionReportingMode getMotionReportingMode() {
                return null;
            }

            public boolean hasPeers() {
                return false;
            }

            public SensingPeers getPeers() {
                return SensingPeers.newBuilder().build();
            }
        }

        /** A change of the sensing configuration: CSI reporting, the motion reporting mode or the peers. */
        public static final class Change {
            private final Builder values;

            private Change(Builder values) {
                this.values = values;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public boolean getReportCsi() {
                return values.reportCsi;
            }

            public MotionReportingConfig getMotionReportingConfig() {
                return values.motionReportingConfig;
            }

            public SensingPeers getPeers() {
                return values.peers;
            }

            public static final class Builder {
                private boolean reportCsi;
                private MotionReportingConfig motionReportingConfig;
                private SensingPeers peers;

                public boolean getReportCsi() {
                    return reportCsi;
                }

                public Builder setReportCsi(boolean reportCsi) {
                    this.reportCsi = reportCsi;
                    return this;
                }

                public MotionReportingConfig getMotionReportingConfig() {
                    return motionReportingConfig;
                }

                public Builder setMotionReportingConfig(MotionReportingConfig motionReportingConfig) {
                    this.motionReportingConfig = motionReportingConfig;
                    return this;
                }

                public SensingPeers getPeers() {
                    return peers;
                }

                public Builder setPeers(SensingPeers peers) {
                    this.peers = peers;
                    return this;
                }

                public Change build() {
                    Builder copy = new Builder();
                    copy.reportCsi = reportCsi;
                    copy.motionReportingConfig = motionReportingConfig;
                    copy.peers = peers;
                    return new Change(copy);
                }
            }
        }

        /** The motion reporting mode: reports every second or every 20 seconds. */
        public static final class MotionReportingConfig {
            private final MotionReportingMode1s mode1S;
            private final MotionReportingMode20s mode20S;

            private MotionReportingConfig(MotionReportingMode1s mode1S, MotionReportingMode20s mode20S) {
                this.mode1S = mode1S;
                this.mode20S = mode20S;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public MotionReportingMode1s getMode1S() {
                return mode1S;
            }

            public MotionReportingMode20s getMode20S() {
                return mode20S;
            }

            public static final class MotionReportingMode1s {
                public static Builder newBuilder() {
                    return new Builder();
                }

                public static final class Builder {
                    public MotionReportingMode1s build() {
                        return new MotionReportingMode1s();
                    }
                }
            }

            public static final class MotionReportingMode20s {
                public static Builder newBuilder() {
                    return new Builder();
                }

                public static final class Builder {
                    public MotionReportingMode20s build() {
                        return new MotionReportingMode20s();
                    }
                }
            }

            public static final class Builder {
                private MotionReportingMode1s mode1S;
                private MotionReportingMode20s mode20S;

                public MotionReportingMode1s getMode1S() {
                    return mode1S;
                }

                public Builder setMode1S(MotionReportingMode1s mode1S) {
                    this.mode1S = mode1S;
                    this.mode20S = null;
                    return this;
                }

                public MotionReportingMode20s getMode20S() {
                    return mode20S;
                }

                public Builder setMode20S(MotionReportingMode20s mode20S) {
                    this.mode20S = mode20S;
                    this.mode1S = null;
                    return this;
                }

                public MotionReportingConfig build() {
                    return new MotionReportingConfig(mode1S, mode20S);
                }
            }
        }
    }

    /** The Wi-Fi peers that a device senses motion with. */
    public static final class SensingPeers {
        private final List<Peer> peers;

        private SensingPeers(List<Peer> peers) {
            this.peers = Collections.unmodifiableList(new ArrayList<>(peers));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<Peer> getPeersList() {
            return peers;
        }

        public enum WiFiFrameType {
            WI_FI_FRAME_TYPE_UNSPECIFIED;

            /** The unspecified value of a protobuf enum is its 0. */
            public int getNumber() {
                return 0;
            }

            /** The value of a number; null for a number the enum does not hold, as protobuf enums answer. */
            public static WiFiFrameType forNumber(int number) {
                return number == 0 ? WI_FI_FRAME_TYPE_UNSPECIFIED : null;
            }
        }

        public static final class Builder {
            private final List<Peer> peers = new ArrayList<>();

            public Builder addAllPeers(Iterable<Peer> values) {
                for (Peer peer : values) {
                    peers.add(peer);
                }
                return this;
            }

            public SensingPeers build() {
                return new SensingPeers(peers);
            }
        }

        public static final class Peer {
            private final Builder values;

            private Peer(Builder values) {
                this.values = values;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public long getWifiMac() {
                return values.wifiMac;
            }

            public int getConfigId() {
                return values.configId;
            }

            public boolean hasAeMotionV1Conf() {
                return values.aeMotionV1Conf != null;
            }

            public AEMotionV1Config getAeMotionV1Conf() {
                return values.aeMotionV1Conf != null ? values.aeMotionV1Conf : AEMotionV1Config.newBuilder().build();
            }

            public int getFreshThreshold() {
                return values.freshThreshold;
            }

            public int getFreqHz() {
                return values.freqHz;
            }

            public WiFiFrameType getFrameType() {
                return values.frameType;
            }

            /** The motion sensing settings of one peer. */
            public static final class AEMotionV1Config {
                private final int sensitivity;
                private final boolean reportActivityLevels;

                private AEMotionV1Config(int sensitivity, boolean reportActivityLevels) {
                    this.sensitivity = sensitivity;
                    this.reportActivityLevels = reportActivityLevels;
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public int getSensitivity() {
                    return sensitivity;
                }

                public boolean getReportActivityLevels() {
                    return reportActivityLevels;
                }

                public static final class Builder {
                    private int sensitivity;
                    private boolean reportActivityLevels;

                    public int getSensitivity() {
                        return sensitivity;
                    }

                    public Builder setSensitivity(int sensitivity) {
                        this.sensitivity = sensitivity;
                        return this;
                    }

                    public boolean getReportActivityLevels() {
                        return reportActivityLevels;
                    }

                    public Builder setReportActivityLevels(boolean reportActivityLevels) {
                        this.reportActivityLevels = reportActivityLevels;
                        return this;
                    }

                    public AEMotionV1Config build() {
                        return new AEMotionV1Config(sensitivity, reportActivityLevels);
                    }
                }
            }

            public static final class Builder {
                private long wifiMac;
                private int configId;
                private AEMotionV1Config aeMotionV1Conf;
                private int freshThreshold;
                private int freqHz;
                private WiFiFrameType frameType = WiFiFrameType.WI_FI_FRAME_TYPE_UNSPECIFIED;

                public long getWifiMac() {
                    return wifiMac;
                }

                public Builder setWifiMac(long wifiMac) {
                    this.wifiMac = wifiMac;
                    return this;
                }

                public int getConfigId() {
                    return configId;
                }

                public Builder setConfigId(int configId) {
                    this.configId = configId;
                    return this;
                }

                public AEMotionV1Config getAeMotionV1Conf() {
                    return aeMotionV1Conf;
                }

                public Builder setAeMotionV1Conf(AEMotionV1Config aeMotionV1Conf) {
                    this.aeMotionV1Conf = aeMotionV1Conf;
                    return this;
                }

                public int getFreshThreshold() {
                    return freshThreshold;
                }

                public Builder setFreshThreshold(int freshThreshold) {
                    this.freshThreshold = freshThreshold;
                    return this;
                }

                public int getFreqHz() {
                    return freqHz;
                }

                public Builder setFreqHz(int freqHz) {
                    this.freqHz = freqHz;
                    return this;
                }

                public WiFiFrameType getFrameType() {
                    return frameType;
                }

                public Builder setFrameType(WiFiFrameType frameType) {
                    this.frameType = frameType;
                    return this;
                }

                public Peer build() {
                    Builder copy = new Builder();
                    copy.wifiMac = wifiMac;
                    copy.configId = configId;
                    copy.aeMotionV1Conf = aeMotionV1Conf;
                    copy.freshThreshold = freshThreshold;
                    copy.freqHz = freqHz;
                    copy.frameType = frameType;
                    return new Peer(copy);
                }
            }
        }
    }

    public static final class BooleanAttributeCluster {
        private BooleanAttributeCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public boolean getValue() {
                return false;
            }
        }
    }

    public static final class PowerSupplyInfoCluster {
        private PowerSupplyInfoCluster() {
        }

        public enum LowBatteryState {
            LOW_BATTERY_STATE_UNSPECIFIED,
            LOW_BATTERY_STATE_NORMAL,
            LOW_BATTERY_STATE_LOW
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public int getBatteryLevel() {
                return 0;
            }

            public LowBatteryState getLowBattery() {
                return LowBatteryState.LOW_BATTERY_STATE_UNSPECIFIED;
            }
        }
    }

    public static final class DeviceInfoCluster {
        private DeviceInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public String getAppVersion() {
                return "";
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    public static final class ThreadNetworkInfoCluster {
        private ThreadNetworkInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public int getPanId() {
                return 0;
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    public static final class WifiInfoCluster {
        private WifiInfoCluster() {
        }

        public static final class State {
            static final State DEFAULT_INSTANCE = new State();

            private State() {
            }

            public static State getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public int getRssi() {
                return 0;
            }

            public ByteString getBssid() {
                return ByteString.EMPTY;
            }

            /** Every field holds its default, which protobuf writes as no bytes at all. */
            public byte[] toByteArray() {
                return new byte[0];
            }
        }
    }

    /** The motion that a device reports of each of its Wi-Fi peers. */
    public static final class MotionStateOW {
        private MotionStateOW() {
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static MotionStateOW parseFrom(byte[] data) {
            skipFields(data);
            return new MotionStateOW();
        }

        public List<MotionDataOW> getMotionDataList() {
            return Collections.emptyList();
        }

        public static final class MotionDataOW {
            private MotionDataOW() {
            }

            public long getWifiMac() {
                return 0L;
            }

            public int getStatistics() {
                return 0;
            }

            public int getRssi() {
                return 0;
            }

            public boolean getDetection() {
                return false;
            }
        }
    }

    /** The motion data of every kind that a device reports at once. */
    public static final class UnifiedMotionState {
        private UnifiedMotionState() {
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static UnifiedMotionState parseFrom(byte[] data) {
            skipFields(data);
            return new UnifiedMotionState();
        }

        public NamiV1MotionState.Data getNamiLineOfSightData() {
            return NamiV1MotionState.Data.getDefaultInstance();
        }

        public List<NamiV1MotionState.NonLineOfSightMotionData> getNamiNonLineOfSightDataList() {
            return Collections.emptyList();
        }

        public List<MotionStateOW.MotionDataOW> getMotionDataList() {
            return Collections.emptyList();
        }

        public List<AerialV1MotionState.NonLineOfSightMotionData> getAerialMotionDataList() {
            return Collections.emptyList();
        }
    }

    /** The credentials of a Thread network. */
    public static final class ThreadNetworkCredentials {
        private ThreadNetworkCredentials() {
        }

        /** Reads a well-formed payload; the fields this message holds are its defaults (see its getters). */
        public static ThreadNetworkCredentials parseFrom(byte[] data) {
            skipFields(data);
            return new ThreadNetworkCredentials();
        }

        public String getNetworkName() {
            return "";
        }

        public int getPanId() {
            return 0;
        }

        public long getExtendedPanId() {
            return 0L;
        }

        public int getChannel() {
            return 0;
        }

        public ByteString getOperationalDataset() {
            return ByteString.EMPTY;
        }
    }
}
