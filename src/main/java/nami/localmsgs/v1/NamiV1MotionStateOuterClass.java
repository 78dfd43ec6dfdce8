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

public final class NamiV1MotionStateOuterClass {
    private NamiV1MotionStateOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class NamiV1MotionState extends GeneratedMessageLite<NamiV1MotionState, NamiV1MotionState.Builder> implements NamiV1MotionStateOrBuilder {
        private static final NamiV1MotionState DEFAULT_INSTANCE;
        private static volatile Parser<NamiV1MotionState> PARSER;

        private NamiV1MotionState() {
        }

        // Default instance handed to the Builder's constructor.
        static NamiV1MotionState defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NamiV1MotionState, Builder> implements NamiV1MotionStateOrBuilder {
            private Builder() {
                super(NamiV1MotionState.defaultInstanceForBuilder());
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<NamiV1MotionState> parser = PARSER;
                    if (parser == null) {
                        synchronized (NamiV1MotionState.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case NEW_MUTABLE_INSTANCE:
                    return new NamiV1MotionState();
                case NEW_BUILDER:
                    return new Builder();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            NamiV1MotionState defaultInstance = new NamiV1MotionState();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(NamiV1MotionState.class, defaultInstance);
        }

        public static NamiV1MotionState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NamiV1MotionState prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static NamiV1MotionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NamiV1MotionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NamiV1MotionState parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NamiV1MotionState parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NamiV1MotionState parseFrom(ByteString input) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NamiV1MotionState parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NamiV1MotionState parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NamiV1MotionState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NamiV1MotionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NamiV1MotionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NamiV1MotionState parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NamiV1MotionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NamiV1MotionState) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<NamiV1MotionState> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class NonLineOfSightMotionData extends GeneratedMessageLite<NonLineOfSightMotionData, NonLineOfSightMotionData.Builder> implements NonLineOfSightMotionDataOrBuilder {
            public static final int CONFIG_ID_FIELD_NUMBER = 3;
            public static final int DATA_FIELD_NUMBER = 1;
            private static final NonLineOfSightMotionData DEFAULT_INSTANCE;
            private static volatile Parser<NonLineOfSightMotionData> PARSER;
            public static final int WIFI_MAC_FIELD_NUMBER = 2;
            private int configId_;
            private Data data_;
            private long wifiMac_;

            private NonLineOfSightMotionData() {
            }

            // Static accessors used by the Builder.
            static void resetConfigId(NonLineOfSightMotionData message) {
                message.clearConfigId();
            }

            static void resetData(NonLineOfSightMotionData message) {
                message.clearData();
            }

            static void resetWifiMac(NonLineOfSightMotionData message) {
                message.clearWifiMac();
            }

            static void mergeDataInto(NonLineOfSightMotionData message, Data value) {
                message.mergeData(value);
            }

            static void applyConfigId(NonLineOfSightMotionData message, int value) {
                message.setConfigId(value);
            }

            static void applyData(NonLineOfSightMotionData message, Data value) {
                message.setData(value);
            }

            static void applyWifiMac(NonLineOfSightMotionData message, long value) {
                message.setWifiMac(value);
            }

            static NonLineOfSightMotionData defaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<NonLineOfSightMotionData, Builder> implements NonLineOfSightMotionDataOrBuilder {
                public Builder clearConfigId() {
                    copyOnWrite();
                    NonLineOfSightMotionData.resetConfigId((NonLineOfSightMotionData) this.instance);
                    return this;
                }

                @Override
                public int getConfigId() {
                    return ((NonLineOfSightMotionData) this.instance).getConfigId();
                }

                public Builder clearData() {
                    copyOnWrite();
                    NonLineOfSightMotionData.resetData((NonLineOfSightMotionData) this.instance);
                    return this;
                }

                @Override
                public Data getData() {
                    return ((NonLineOfSightMotionData) this.instance).getData();
                }

                @Override
                public boolean hasData() {
                    return ((NonLineOfSightMotionData) this.instance).hasData();
                }

                public Builder setData(Data value) {
                    copyOnWrite();
                    NonLineOfSightMotionData.applyData((NonLineOfSightMotionData) this.instance, value);
                    return this;
                }

                public Builder setData(Data.Builder value) {
                    copyOnWrite();
                    NonLineOfSightMotionData.applyData((NonLineOfSightMotionData) this.instance, value.build());
                    return this;
                }

                public Builder mergeData(Data value) {
                    copyOnWrite();
                    NonLineOfSightMotionData.mergeDataInto((NonLineOfSightMotionData) this.instance, value);
                    return this;
                }

                public Builder clearWifiMac() {
                    copyOnWrite();
                    NonLineOfSightMotionData.resetWifiMac((NonLineOfSightMotionData) this.instance);
                    return this;
                }

                @Override
                public long getWifiMac() {
                    return ((NonLineOfSightMotionData) this.instance).getWifiMac();
                }

                private Builder() {
                    super(NonLineOfSightMotionData.defaultInstanceForBuilder());
                }

                public Builder setConfigId(int value) {
                    copyOnWrite();
                    NonLineOfSightMotionData.applyConfigId((NonLineOfSightMotionData) this.instance, value);
                    return this;
                }

                public Builder setWifiMac(long value) {
                    copyOnWrite();
                    NonLineOfSightMotionData.applyWifiMac((NonLineOfSightMotionData) this.instance, value);
                    return this;
                }
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<NonLineOfSightMotionData> parser = PARSER;
                        if (parser == null) {
                            synchronized (NonLineOfSightMotionData.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0003\u0003\u000b", new Object[]{"data_", "wifiMac_", "configId_"});
                    case NEW_MUTABLE_INSTANCE:
                        return new NonLineOfSightMotionData();
                    case NEW_BUILDER:
                        return new Builder();
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                NonLineOfSightMotionData nonLineOfSightMotionData = new NonLineOfSightMotionData();
                DEFAULT_INSTANCE = nonLineOfSightMotionData;
                GeneratedMessageLite.registerDefaultInstance(NonLineOfSightMotionData.class, nonLineOfSightMotionData);
            }

            public static NonLineOfSightMotionData getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(NonLineOfSightMotionData prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static NonLineOfSightMotionData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static NonLineOfSightMotionData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static NonLineOfSightMotionData parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static NonLineOfSightMotionData parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static NonLineOfSightMotionData parseFrom(ByteString input) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static NonLineOfSightMotionData parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static NonLineOfSightMotionData parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static NonLineOfSightMotionData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static NonLineOfSightMotionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static NonLineOfSightMotionData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static NonLineOfSightMotionData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static NonLineOfSightMotionData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (NonLineOfSightMotionData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Parser<NonLineOfSightMotionData> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public boolean hasData() {
                return this.data_ != null;
            }

            @Override
            public Data getData() {
                Data data = this.data_;
                return data == null ? Data.getDefaultInstance() : data;
            }

            private void setData(Data value) {
                value.getClass();
                this.data_ = value;
            }

            private void clearData() {
                this.data_ = null;
            }

            private void mergeData(Data value) {
                value.getClass();
                Data data = this.data_;
                if (data == null || data == Data.getDefaultInstance()) {
                    this.data_ = value;
                } else {
                    this.data_ = Data.newBuilder(this.data_).mergeFrom(value).buildPartial();
                }
            }

            private void setWifiMac(long value) {
                this.wifiMac_ = value;
            }

            @Override
            public long getWifiMac() {
                return this.wifiMac_;
            }

            private void clearWifiMac() {
                this.wifiMac_ = 0L;
            }

            private void setConfigId(int value) {
                this.configId_ = value;
            }

            @Override
            public int getConfigId() {
                return this.configId_;
            }

            private void clearConfigId() {
                this.configId_ = 0;
            }
        }

        public interface NonLineOfSightMotionDataOrBuilder extends MessageLiteOrBuilder {
            int getConfigId();

            Data getData();

            @Override
            MessageLite getDefaultInstanceForType();

            long getWifiMac();

            boolean hasData();

            @Override
            boolean isInitialized();
        }

        public static final class Data extends GeneratedMessageLite<Data, Data.Builder> implements DataOrBuilder {
            public static final int COUNTER_FIELD_NUMBER = 3;
            public static final int DETECTION_FIELD_NUMBER = 1;
            private static final Data DEFAULT_INSTANCE;
            private static volatile Parser<Data> PARSER;
            public static final int RSSI_FIELD_NUMBER = 2;
            public static final int SNR_FIELD_NUMBER = 8;
            public static final int STATS_FIELD_NUMBER = 4;
            public static final int SUB_BAND_V1_DEBUG_DATA_FIELD_NUMBER = 7;
            private int counter_;
            private Object debugData_;
            private boolean detection_;
            private int rssi_;
            private int snr_;
            private int stats_;
            private int debugDataCase_ = 0;

            private Data() {
            }

            // Static accessors used by the Builder.
            static void resetCounter(Data message) {
                message.clearCounter();
            }

            static void resetDebugData(Data message) {
                message.clearDebugData();
            }

            static void resetDetection(Data message) {
                message.clearDetection();
            }

            static void resetRssi(Data message) {
                message.clearRssi();
            }

            static void resetSnr(Data message) {
                message.clearSnr();
            }

            static void resetStats(Data message) {
                message.clearStats();
            }

            static void resetSubBandV1DebugData(Data message) {
                message.clearSubBandV1DebugData();
            }

            static void mergeSubBandV1DebugDataInto(Data message, SubBandV1DebugInfo value) {
                message.mergeSubBandV1DebugData(value);
            }

            static void applyCounter(Data message, int value) {
                message.setCounter(value);
            }

            static void applyDetection(Data message, boolean value) {
                message.setDetection(value);
            }

            static void applyRssi(Data message, int value) {
                message.setRssi(value);
            }

            static void applySnr(Data message, int value) {
                message.setSnr(value);
            }

            static void applyStats(Data message, int value) {
                message.setStats(value);
            }

            static void applySubBandV1DebugData(Data message, SubBandV1DebugInfo value) {
                message.setSubBandV1DebugData(value);
            }

            static Data defaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            public enum DebugDataCase {
                SUB_BAND_V1_DEBUG_DATA(7),
                DEBUGDATA_NOT_SET(0);

                private final int value;

                DebugDataCase(int value) {
                    this.value = value;
                }

                @Deprecated
                public static DebugDataCase valueOf(int value) {
                    return forNumber(value);
                }

                public static DebugDataCase forNumber(int value) {
                    if (value == 0) {
                        return DEBUGDATA_NOT_SET;
                    }
                    if (value != 7) {
                        return null;
                    }
                    return SUB_BAND_V1_DEBUG_DATA;
                }

                public int getNumber() {
                    return this.value;
                }
            }

            @Override
            public DebugDataCase getDebugDataCase() {
                return DebugDataCase.forNumber(this.debugDataCase_);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Data, Builder> implements DataOrBuilder {
                public Builder clearDetection() {
                    copyOnWrite();
                    Data.resetDetection((Data) this.instance);
                    return this;
                }

                @Override
                public boolean getDetection() {
                    return ((Data) this.instance).getDetection();
                }

                public Builder clearRssi() {
                    copyOnWrite();
                    Data.resetRssi((Data) this.instance);
                    return this;
                }

                @Override
                public int getRssi() {
                    return ((Data) this.instance).getRssi();
                }

                public Builder clearCounter() {
                    copyOnWrite();
                    Data.resetCounter((Data) this.instance);
                    return this;
                }

                @Override
                public int getCounter() {
                    return ((Data) this.instance).getCounter();
                }

                public Builder clearStats() {
                    copyOnWrite();
                    Data.resetStats((Data) this.instance);
                    return this;
                }

                @Override
                public int getStats() {
                    return ((Data) this.instance).getStats();
                }

                public Builder clearSubBandV1DebugData() {
                    copyOnWrite();
                    Data.resetSubBandV1DebugData((Data) this.instance);
                    return this;
                }

                public Builder clearDebugData() {
                    copyOnWrite();
                    Data.resetDebugData((Data) this.instance);
                    return this;
                }

                @Override
                public boolean hasSubBandV1DebugData() {
                    return ((Data) this.instance).hasSubBandV1DebugData();
                }

                @Override
                public DebugDataCase getDebugDataCase() {
                    return ((Data) this.instance).getDebugDataCase();
                }

                @Override
                public SubBandV1DebugInfo getSubBandV1DebugData() {
                    return ((Data) this.instance).getSubBandV1DebugData();
                }

                public Builder setSubBandV1DebugData(SubBandV1DebugInfo value) {
                    copyOnWrite();
                    Data.applySubBandV1DebugData((Data) this.instance, value);
                    return this;
                }

                public Builder setSubBandV1DebugData(SubBandV1DebugInfo.Builder value) {
                    copyOnWrite();
                    Data.applySubBandV1DebugData((Data) this.instance, value.build());
                    return this;
                }

                public Builder mergeSubBandV1DebugData(SubBandV1DebugInfo value) {
                    copyOnWrite();
                    Data.mergeSubBandV1DebugDataInto((Data) this.instance, value);
                    return this;
                }

                private Builder() {
                    super(Data.defaultInstanceForBuilder());
                }

                public Builder setDetection(boolean value) {
                    copyOnWrite();
                    Data.applyDetection((Data) this.instance, value);
                    return this;
                }

                public Builder setRssi(int value) {
                    copyOnWrite();
                    Data.applyRssi((Data) this.instance, value);
                    return this;
                }

                public Builder setCounter(int value) {
                    copyOnWrite();
                    Data.applyCounter((Data) this.instance, value);
                    return this;
                }

                public Builder setStats(int value) {
                    copyOnWrite();
                    Data.applyStats((Data) this.instance, value);
                    return this;
                }

                @Override
                public int getSnr() {
                    return ((Data) this.instance).getSnr();
                }

                public Builder clearSnr() {
                    copyOnWrite();
                    Data.resetSnr((Data) this.instance);
                    return this;
                }

                public Builder setSnr(int value) {
                    copyOnWrite();
                    Data.applySnr((Data) this.instance, value);
                    return this;
                }
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Data> parser = PARSER;
                        if (parser == null) {
                            synchronized (Data.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\b\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u000f\u0003\u000b\u0004\u000b\u0007<\u0000\b\u000b", new Object[]{"debugData_", "debugDataCase_", "detection_", "rssi_", "counter_", "stats_", SubBandV1DebugInfo.class, "snr_"});
                    case NEW_MUTABLE_INSTANCE:
                        return new Data();
                    case NEW_BUILDER:
                        return new Builder();
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                Data data = new Data();
                DEFAULT_INSTANCE = data;
                GeneratedMessageLite.registerDefaultInstance(Data.class, data);
            }

            public static Data getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Data prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Data parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Data parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Data parseFrom(ByteString input) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Data parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Data parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Data parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (Data) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Parser<Data> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public boolean getDetection() {
                return this.detection_;
            }

            private void setDetection(boolean value) {
                this.detection_ = value;
            }

            private void clearDetection() {
                this.detection_ = false;
            }

            @Override
            public int getRssi() {
                return this.rssi_;
            }

            private void setRssi(int value) {
                this.rssi_ = value;
            }

            private void clearRssi() {
                this.rssi_ = 0;
            }

            @Override
            public int getCounter() {
                return this.counter_;
            }

            private void setCounter(int value) {
                this.counter_ = value;
            }

            private void clearCounter() {
                this.counter_ = 0;
            }

            @Override
            public int getStats() {
                return this.stats_;
            }

            private void setStats(int value) {
                this.stats_ = value;
            }

            private void clearStats() {
                this.stats_ = 0;
            }

            @Override
            public boolean hasSubBandV1DebugData() {
                return this.debugDataCase_ == 7;
            }

            @Override
            public SubBandV1DebugInfo getSubBandV1DebugData() {
                if (this.debugDataCase_ == 7) {
                    return (SubBandV1DebugInfo) this.debugData_;
                }
                return SubBandV1DebugInfo.getDefaultInstance();
            }

            private void setSubBandV1DebugData(SubBandV1DebugInfo value) {
                value.getClass();
                this.debugData_ = value;
                this.debugDataCase_ = 7;
            }

            private void mergeSubBandV1DebugData(SubBandV1DebugInfo value) {
                value.getClass();
                if (this.debugDataCase_ != 7 || this.debugData_ == SubBandV1DebugInfo.getDefaultInstance()) {
                    this.debugData_ = value;
                } else {
                    this.debugData_ = SubBandV1DebugInfo.newBuilder((SubBandV1DebugInfo) this.debugData_).mergeFrom(value).buildPartial();
                }
                this.debugDataCase_ = 7;
            }

            private void clearSubBandV1DebugData() {
                if (this.debugDataCase_ == 7) {
                    this.debugDataCase_ = 0;
                    this.debugData_ = null;
                }
            }

            @Override
            public int getSnr() {
                return this.snr_;
            }

            private void setSnr(int value) {
                this.snr_ = value;
            }

            private void clearSnr() {
                this.snr_ = 0;
            }

            private void clearDebugData() {
                this.debugDataCase_ = 0;
                this.debugData_ = null;
            }
        }

        public interface DataOrBuilder extends MessageLiteOrBuilder {
            int getCounter();

            Data.DebugDataCase getDebugDataCase();

            @Override
            MessageLite getDefaultInstanceForType();

            boolean getDetection();

            int getRssi();

            int getSnr();

            int getStats();

            SubBandV1DebugInfo getSubBandV1DebugData();

            boolean hasSubBandV1DebugData();

            @Override
            boolean isInitialized();
        }

        public static final class SubBandV1DebugInfo extends GeneratedMessageLite<SubBandV1DebugInfo, SubBandV1DebugInfo.Builder> implements SubBandV1DebugInfoOrBuilder {
            private static final SubBandV1DebugInfo DEFAULT_INSTANCE;
            private static volatile Parser<SubBandV1DebugInfo> PARSER;
            public static final int SUB_BAND_POWER_FIELD_NUMBER = 1;
            private int subBandPower_;

            private SubBandV1DebugInfo() {
            }

            // Static accessors used by the Builder.
            static void resetSubBandPower(SubBandV1DebugInfo message) {
                message.clearSubBandPower();
            }

            static void applySubBandPower(SubBandV1DebugInfo message, int value) {
                message.setSubBandPower(value);
            }

            static SubBandV1DebugInfo defaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<SubBandV1DebugInfo, Builder> implements SubBandV1DebugInfoOrBuilder {
                public Builder clearSubBandPower() {
                    copyOnWrite();
                    SubBandV1DebugInfo.resetSubBandPower((SubBandV1DebugInfo) this.instance);
                    return this;
                }

                @Override
                public int getSubBandPower() {
                    return ((SubBandV1DebugInfo) this.instance).getSubBandPower();
                }

                private Builder() {
                    super(SubBandV1DebugInfo.defaultInstanceForBuilder());
                }

                public Builder setSubBandPower(int value) {
                    copyOnWrite();
                    SubBandV1DebugInfo.applySubBandPower((SubBandV1DebugInfo) this.instance, value);
                    return this;
                }
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<SubBandV1DebugInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (SubBandV1DebugInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"subBandPower_"});
                    case NEW_MUTABLE_INSTANCE:
                        return new SubBandV1DebugInfo();
                    case NEW_BUILDER:
                        return new Builder();
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            static {
                SubBandV1DebugInfo defaultInstance = new SubBandV1DebugInfo();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(SubBandV1DebugInfo.class, defaultInstance);
            }

            public static SubBandV1DebugInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(SubBandV1DebugInfo prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static SubBandV1DebugInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SubBandV1DebugInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SubBandV1DebugInfo parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SubBandV1DebugInfo parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SubBandV1DebugInfo parseFrom(ByteString input) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static SubBandV1DebugInfo parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SubBandV1DebugInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static SubBandV1DebugInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SubBandV1DebugInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static SubBandV1DebugInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SubBandV1DebugInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static SubBandV1DebugInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (SubBandV1DebugInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Parser<SubBandV1DebugInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public int getSubBandPower() {
                return this.subBandPower_;
            }

            private void setSubBandPower(int value) {
                this.subBandPower_ = value;
            }

            private void clearSubBandPower() {
                this.subBandPower_ = 0;
            }
        }

        public interface SubBandV1DebugInfoOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            int getSubBandPower();

            @Override
            boolean isInitialized();
        }
    }

    public interface NamiV1MotionStateOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
