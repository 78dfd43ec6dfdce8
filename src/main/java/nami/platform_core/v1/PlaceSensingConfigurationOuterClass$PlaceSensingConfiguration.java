package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration
        extends GeneratedMessageLite<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration, PlaceSensingConfigurationBuilder>
        implements MessageLiteOrBuilder {
    private static final PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration DEFAULT_INSTANCE;
    public static final int PLACE_ID_FIELD_NUMBER = 1;
    private static volatile Parser<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration> PARSER;
    private long placeId_;
    public static final int TIMESTAMP_NS_FIELD_NUMBER = 3;
    private long timestampNs_;
    public static final int ZONE_ENGINE_CONFIGS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ZoneEngineConfig> zoneEngineConfigs_;

    public static final class ZoneEngineConfig
            extends GeneratedMessageLite<ZoneEngineConfig, ZoneEngineConfigBuilder>
            implements ZoneEngineConfigOrBuilder {
        private static final ZoneEngineConfig DEFAULT_INSTANCE;
        public static final int ENGINE_FIELD_NUMBER = 2;
        private static volatile Parser<ZoneEngineConfig> PARSER;
        public static final int SENSITIVITY_LEVEL_FIELD_NUMBER = 3;
        public static final int ZONE_ID_FIELD_NUMBER = 1;
        private int engine_;
        private int sensitivityLevel_;
        private long zoneId_;

        static {
            ZoneEngineConfig defaultInstance = new ZoneEngineConfig();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ZoneEngineConfig.class,
                    defaultInstance
            );
        }

        private ZoneEngineConfig() {
        }

        static ZoneEngineConfig defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearEngine() {
            this.engine_ = 0;
        }

        private void clearSensitivityLevel() {
            this.sensitivityLevel_ = 0;
        }

        private void clearZoneId() {
            this.zoneId_ = 0L;
        }

        public static ZoneEngineConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ZoneEngineConfigBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ZoneEngineConfig parseDelimitedFrom(
                InputStream input
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE,
                    input
            );
        }

        public static ZoneEngineConfig parseFrom(
                ByteBuffer data
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ZoneEngineConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEngine(EngineType value) {
            this.engine_ = value.getNumber();
        }

        private void setEngineValue(int value) {
            this.engine_ = value;
        }

        private void setSensitivityLevel(int value) {
            this.sensitivityLevel_ = value;
        }

        private void setZoneId(long value) {
            this.zoneId_ = value;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0,
                Object arg1
        ) {
            switch (method) {
                case NEW_BUILDER:
                    return new ZoneEngineConfigBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"zoneId_", "engine_", "sensitivityLevel_"};
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\u000b",
                            objects
                    );
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZoneEngineConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (ZoneEngineConfig.class) {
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
                case NEW_MUTABLE_INSTANCE:
                    return new ZoneEngineConfig();
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public EngineType getEngine() {
            EngineType value;
            switch (this.engine_) {
                case 0:
                    value = EngineType.ENGINE_UNSPECIFIED;
                    break;
                case 1:
                    value = EngineType.ENGINE_OW_MOTION;
                    break;
                case 2:
                    value = EngineType.ENGINE_OW_SECURITY;
                    break;
                case 3:
                    value = EngineType.ENGINE_AE_MOTION_V1;
                    break;
                default:
                    value = null;
                    break;
            }
            return value == null ? EngineType.UNRECOGNIZED : value;
        }

        public int getEngineValue() {
            return this.engine_;
        }

        public int getSensitivityLevel() {
            return this.sensitivityLevel_;
        }

        public long getZoneId() {
            return this.zoneId_;
        }

        public static ZoneEngineConfigBuilder newBuilder(
                ZoneEngineConfig prototype
        ) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZoneEngineConfig parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE,
                    input,
                    extensionRegistry
            );
        }

        public static ZoneEngineConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    data,
                    extensionRegistry
            );
        }

        public static ZoneEngineConfig parseFrom(
                ByteString data
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneEngineConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    data,
                    extensionRegistry
            );
        }

        public static ZoneEngineConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneEngineConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    data,
                    extensionRegistry
            );
        }

        public static ZoneEngineConfig parseFrom(
                InputStream input
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZoneEngineConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    input,
                    extensionRegistry
            );
        }

        public static ZoneEngineConfig parseFrom(
                CodedInputStream data
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneEngineConfig parseFrom(
                CodedInputStream data,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE,
                    data,
                    extensionRegistry
            );
        }
    }

    static {
        PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration defaultInstance =
                new PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration.class,
                defaultInstance
        );
    }

    private PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration() {
        this.zoneEngineConfigs_ = GeneratedMessageLite.emptyProtobufList();
    }

    static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllZoneEngineConfigs(
            Iterable<? extends ZoneEngineConfig> values
    ) {
        ensureZoneEngineConfigsIsMutable();
        AbstractMessageLite.addAll(values, this.zoneEngineConfigs_);
    }

    private void addZoneEngineConfigs(ZoneEngineConfig value) {
        value.getClass();
        ensureZoneEngineConfigsIsMutable();
        this.zoneEngineConfigs_.add(value);
    }

    private void addZoneEngineConfigs(int index, ZoneEngineConfig value) {
        value.getClass();
        ensureZoneEngineConfigsIsMutable();
        this.zoneEngineConfigs_.add(index, value);
    }

    private void clearPlaceId() {
        this.placeId_ = 0L;
    }

    private void clearTimestampNs() {
        this.timestampNs_ = 0L;
    }

    private void clearZoneEngineConfigs() {
        this.zoneEngineConfigs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureZoneEngineConfigsIsMutable() {
        Internal.ProtobufList<ZoneEngineConfig> configs = this.zoneEngineConfigs_;
        if (!configs.isModifiable()) {
            this.zoneEngineConfigs_ = GeneratedMessageLite.mutableCopy(configs);
        }
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PlaceSensingConfigurationBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseDelimitedFrom(
            InputStream input
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE,
                input
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            ByteBuffer data
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeZoneEngineConfigs(int index) {
        ensureZoneEngineConfigsIsMutable();
        this.zoneEngineConfigs_.remove(index);
    }

    private void setPlaceId(long value) {
        this.placeId_ = value;
    }

    private void setTimestampNs(long value) {
        this.timestampNs_ = value;
    }

    private void setZoneEngineConfigs(int index, ZoneEngineConfig value) {
        value.getClass();
        ensureZoneEngineConfigsIsMutable();
        this.zoneEngineConfigs_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1
    ) {
        switch (method) {
            case NEW_BUILDER:
                return new PlaceSensingConfigurationBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects =
                        {"placeId_", "zoneEngineConfigs_", ZoneEngineConfig.class, "timestampNs_"};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003\u0002\u001b\u0003\u0003",
                        objects
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration.class) {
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
            case NEW_MUTABLE_INSTANCE:
                return new PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getPlaceId() {
        return this.placeId_;
    }

    public long getTimestampNs() {
        return this.timestampNs_;
    }

    public ZoneEngineConfig getZoneEngineConfigs(int index) {
        return this.zoneEngineConfigs_.get(index);
    }

    public int getZoneEngineConfigsCount() {
        return this.zoneEngineConfigs_.size();
    }

    public List<ZoneEngineConfig> getZoneEngineConfigsList() {
        return this.zoneEngineConfigs_;
    }

    public ZoneEngineConfigOrBuilder getZoneEngineConfigsOrBuilder(
            int index
    ) {
        return this.zoneEngineConfigs_.get(index);
    }

    public List<? extends ZoneEngineConfigOrBuilder> getZoneEngineConfigsOrBuilderList() {
        return this.zoneEngineConfigs_;
    }

    public static PlaceSensingConfigurationBuilder newBuilder(
            PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration prototype
    ) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            ByteString data
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            byte[] data
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            InputStream input
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
        );
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            CodedInputStream data
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaceSensingConfigurationOuterClass$PlaceSensingConfiguration parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }
}
