package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceActionSecurityConfig {
    private DeviceActionSecurityConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class SecurityConfigCluster extends GeneratedMessageLite<SecurityConfigCluster, SecurityConfigCluster.Builder> implements SecurityConfigClusterOrBuilder {
        private static final SecurityConfigCluster DEFAULT_INSTANCE = new SecurityConfigCluster();
        private static volatile Parser<SecurityConfigCluster> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(SecurityConfigCluster.class, DEFAULT_INSTANCE);
        }

        private SecurityConfigCluster() {
        }

        // Default instance handed to the builder's constructor.
        static SecurityConfigCluster builderDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SecurityConfigCluster getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SecurityConfigCluster parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SecurityConfigCluster parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Parser<SecurityConfigCluster> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                return new SecurityConfigCluster();
            }
            if (method == MethodToInvoke.NEW_BUILDER) {
                return new Builder();
            }
            if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
                return DEFAULT_INSTANCE;
            }
            if (method == MethodToInvoke.GET_PARSER) {
                Parser<SecurityConfigCluster> parser = PARSER;
                if (parser == null) {
                    synchronized (SecurityConfigCluster.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            } else if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                return (byte) 1;
            } else {
                if (method == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                    return null;
                }
                throw new UnsupportedOperationException();
            }
        }

        public static Builder newBuilder(SecurityConfigCluster prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SecurityConfigCluster parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecurityConfigCluster parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecurityConfigCluster parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecurityConfigCluster parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecurityConfigCluster parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecurityConfigCluster parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecurityConfigCluster parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecurityConfigCluster parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecurityConfigCluster parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecurityConfigCluster parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SecurityConfigCluster, Builder> implements SecurityConfigClusterOrBuilder {
            private Builder() {
                super(SecurityConfigCluster.builderDefaultInstance());
            }
        }

        public enum PBKDF2HashAlgorithm implements Internal.EnumLite {
            PBKDF2_HASH_ALGORITHM_UNSPECIFIED(0),
            PBKDF2_HASH_ALGORITHM_SHA256(1),
            PBKDF2_HASH_ALGORITHM_SHA512(2),
            UNRECOGNIZED(-1);
            
            public static final int PBKDF2_HASH_ALGORITHM_SHA256_VALUE = 1;
            public static final int PBKDF2_HASH_ALGORITHM_SHA512_VALUE = 2;
            public static final int PBKDF2_HASH_ALGORITHM_UNSPECIFIED_VALUE = 0;
            private static final Internal.EnumLiteMap<PBKDF2HashAlgorithm> internalValueMap = new Internal.EnumLiteMap<PBKDF2HashAlgorithm>() {
                @Override
                public PBKDF2HashAlgorithm findValueByNumber(int value) {
                    return PBKDF2HashAlgorithm.forNumber(value);
                }
            };
            private final int value;

            public static final class PBKDF2HashAlgorithmVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new PBKDF2HashAlgorithmVerifier();

                private PBKDF2HashAlgorithmVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return PBKDF2HashAlgorithm.forNumber(number) != null;
                }
            }

            private PBKDF2HashAlgorithm(int value) {
                this.value = value;
            }

            public static PBKDF2HashAlgorithm forNumber(int value) {
                if (value == 0) {
                    return PBKDF2_HASH_ALGORITHM_UNSPECIFIED;
                }
                if (value == 1) {
                    return PBKDF2_HASH_ALGORITHM_SHA256;
                }
                if (value != 2) {
                    return null;
                }
                return PBKDF2_HASH_ALGORITHM_SHA512;
            }

            public static Internal.EnumLiteMap<PBKDF2HashAlgorithm> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return PBKDF2HashAlgorithmVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static PBKDF2HashAlgorithm valueOf(int value) {
                return forNumber(value);
            }
        }

        public static final class Change extends GeneratedMessageLite<Change, Change.Builder> implements ChangeOrBuilder {
            private static final Change DEFAULT_INSTANCE = new Change();
            private static volatile Parser<Change> PARSER = null;
            public static final int UPDATE_PBKDF2_CONFIG_FIELD_NUMBER = 1;
            private Object value_;
            private int valueCase_ = 0;

            static {
                GeneratedMessageLite.registerDefaultInstance(Change.class, DEFAULT_INSTANCE);
            }

            public enum ValueCase {
                UPDATE_PBKDF2_CONFIG(1),
                VALUE_NOT_SET(0);
                
                private final int value;

                private ValueCase(int value) {
                    this.value = value;
                }

                public static ValueCase forNumber(int value) {
                    if (value == 0) {
                        return VALUE_NOT_SET;
                    }
                    if (value != 1) {
                        return null;
                    }
                    return UPDATE_PBKDF2_CONFIG;
                }

                public int getNumber() {
                    return this.value;
                }

                @Deprecated
                public static ValueCase valueOf(int value) {
                    return forNumber(value);
                }
            }

            public static final class UpdatePBKDF2Config extends GeneratedMessageLite<UpdatePBKDF2Config, UpdatePBKDF2Config.Builder> implements UpdatePBKDF2ConfigOrBuilder {
                private static final UpdatePBKDF2Config DEFAULT_INSTANCE = new UpdatePBKDF2Config();
                public static final int PBKDF2_HASH_ALGORITHM_FIELD_NUMBER = 2;
                public static final int PBKDF2_ITERATION_COUNT_FIELD_NUMBER = 1;
                private static volatile Parser<UpdatePBKDF2Config> PARSER = null;
                public static final int SALT_FIELD_NUMBER = 3;
                private int pbkdf2HashAlgorithm_;
                private int pbkdf2IterationCount_;
                private ByteString salt_ = ByteString.EMPTY;

                static {
                    GeneratedMessageLite.registerDefaultInstance(UpdatePBKDF2Config.class, DEFAULT_INSTANCE);
                }

                public static final class Builder extends GeneratedMessageLite.Builder<UpdatePBKDF2Config, Builder> implements UpdatePBKDF2ConfigOrBuilder {
                    private Builder() {
                        super(UpdatePBKDF2Config.builderDefaultInstance());
                    }

                    public Builder clearPbkdf2HashAlgorithm() {
                        copyOnWrite();
                        UpdatePBKDF2Config.clearPbkdf2HashAlgorithm(this.instance);
                        return this;
                    }

                    public Builder clearPbkdf2IterationCount() {
                        copyOnWrite();
                        UpdatePBKDF2Config.clearPbkdf2IterationCount(this.instance);
                        return this;
                    }

                    public Builder clearSalt() {
                        copyOnWrite();
                        UpdatePBKDF2Config.clearSalt(this.instance);
                        return this;
                    }

                    @Override
                    public PBKDF2HashAlgorithm getPbkdf2HashAlgorithm() {
                        return this.instance.getPbkdf2HashAlgorithm();
                    }

                    @Override
                    public int getPbkdf2HashAlgorithmValue() {
                        return this.instance.getPbkdf2HashAlgorithmValue();
                    }

                    @Override
                    public int getPbkdf2IterationCount() {
                        return this.instance.getPbkdf2IterationCount();
                    }

                    @Override
                    public ByteString getSalt() {
                        return this.instance.getSalt();
                    }

                    public Builder setPbkdf2HashAlgorithm(PBKDF2HashAlgorithm value) {
                        copyOnWrite();
                        UpdatePBKDF2Config.setPbkdf2HashAlgorithm(this.instance, value);
                        return this;
                    }

                    public Builder setPbkdf2HashAlgorithmValue(int value) {
                        copyOnWrite();
                        UpdatePBKDF2Config.setPbkdf2HashAlgorithmValue(this.instance, value);
                        return this;
                    }

                    public Builder setPbkdf2IterationCount(int value) {
                        copyOnWrite();
                        UpdatePBKDF2Config.setPbkdf2IterationCount(this.instance, value);
                        return this;
                    }

                    public Builder setSalt(ByteString value) {
                        copyOnWrite();
                        UpdatePBKDF2Config.setSalt(this.instance, value);
                        return this;
                    }
                }

                private UpdatePBKDF2Config() {
                }

                // Accessors through which the builder mutates its instance.
                static void clearPbkdf2HashAlgorithm(UpdatePBKDF2Config config) {
                    config.clearPbkdf2HashAlgorithm();
                }

                static void clearPbkdf2IterationCount(UpdatePBKDF2Config config) {
                    config.clearPbkdf2IterationCount();
                }

                static void clearSalt(UpdatePBKDF2Config config) {
                    config.clearSalt();
                }

                static void setPbkdf2HashAlgorithm(UpdatePBKDF2Config config, PBKDF2HashAlgorithm value) {
                    config.setPbkdf2HashAlgorithm(value);
                }

                static void setPbkdf2HashAlgorithmValue(UpdatePBKDF2Config config, int value) {
                    config.setPbkdf2HashAlgorithmValue(value);
                }

                static void setPbkdf2IterationCount(UpdatePBKDF2Config config, int value) {
                    config.setPbkdf2IterationCount(value);
                }

                static void setSalt(UpdatePBKDF2Config config, ByteString value) {
                    config.setSalt(value);
                }

                static UpdatePBKDF2Config builderDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static UpdatePBKDF2Config getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder(UpdatePBKDF2Config prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }

                public static UpdatePBKDF2Config parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static UpdatePBKDF2Config parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static Parser<UpdatePBKDF2Config> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                private void setPbkdf2IterationCount(int value) {
                    this.pbkdf2IterationCount_ = value;
                }

                private void setPbkdf2HashAlgorithm(PBKDF2HashAlgorithm value) {
                    this.pbkdf2HashAlgorithm_ = value.getNumber();
                }

                private void setSalt(ByteString value) {
                    if (value != null) {
                        this.salt_ = value;
                        return;
                    }
                    throw null;
                }

                @Override
                public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                        return new UpdatePBKDF2Config();
                    }
                    if (method == MethodToInvoke.NEW_BUILDER) {
                        return new Builder();
                    }
                    if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\n", new Object[]{"pbkdf2IterationCount_", "pbkdf2HashAlgorithm_", "salt_"});
                    }
                    if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
                        return DEFAULT_INSTANCE;
                    }
                    if (method == MethodToInvoke.GET_PARSER) {
                        Parser<UpdatePBKDF2Config> parser = PARSER;
                        if (parser == null) {
                            synchronized (UpdatePBKDF2Config.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    } else if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                        return (byte) 1;
                    } else {
                        if (method == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                            return null;
                        }
                        throw new UnsupportedOperationException();
                    }
                }

                @Override
                public int getPbkdf2HashAlgorithmValue() {
                    return this.pbkdf2HashAlgorithm_;
                }

                private void setPbkdf2HashAlgorithmValue(int value) {
                    this.pbkdf2HashAlgorithm_ = value;
                }

                @Override
                public int getPbkdf2IterationCount() {
                    return this.pbkdf2IterationCount_;
                }

                @Override
                public PBKDF2HashAlgorithm getPbkdf2HashAlgorithm() {
                    PBKDF2HashAlgorithm result = PBKDF2HashAlgorithm.forNumber(this.pbkdf2HashAlgorithm_);
                    return result == null ? PBKDF2HashAlgorithm.UNRECOGNIZED : result;
                }

                private void clearPbkdf2IterationCount() {
                    this.pbkdf2IterationCount_ = 0;
                }

                @Override
                public ByteString getSalt() {
                    return this.salt_;
                }

                private void clearPbkdf2HashAlgorithm() {
                    this.pbkdf2HashAlgorithm_ = 0;
                }

                private void clearSalt() {
                    this.salt_ = getDefaultInstance().getSalt();
                }

                public static UpdatePBKDF2Config parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static UpdatePBKDF2Config parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static UpdatePBKDF2Config parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static UpdatePBKDF2Config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static UpdatePBKDF2Config parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
                }

                public static UpdatePBKDF2Config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static UpdatePBKDF2Config parseFrom(InputStream input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static UpdatePBKDF2Config parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static UpdatePBKDF2Config parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static UpdatePBKDF2Config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Change, Builder> implements ChangeOrBuilder {
                private Builder() {
                    super(Change.builderDefaultInstance());
                }

                public Builder setUpdatePbkdf2Config(UpdatePBKDF2Config value) {
                    copyOnWrite();
                    Change.setUpdatePbkdf2Config((Change) this.instance, value);
                    return this;
                }

                @Override
                public ValueCase getValueCase() {
                    return ((Change) this.instance).getValueCase();
                }

                @Override
                public boolean hasUpdatePbkdf2Config() {
                    return ((Change) this.instance).hasUpdatePbkdf2Config();
                }

                @Override
                public UpdatePBKDF2Config getUpdatePbkdf2Config() {
                    return ((Change) this.instance).getUpdatePbkdf2Config();
                }

                public Builder mergeUpdatePbkdf2Config(UpdatePBKDF2Config value) {
                    copyOnWrite();
                    Change.mergeUpdatePbkdf2Config((Change) this.instance, value);
                    return this;
                }

                public Builder clearUpdatePbkdf2Config() {
                    copyOnWrite();
                    Change.clearUpdatePbkdf2Config((Change) this.instance);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    Change.clearValue((Change) this.instance);
                    return this;
                }

                public Builder setUpdatePbkdf2Config(UpdatePBKDF2Config.Builder builderForValue) {
                    copyOnWrite();
                    Change.setUpdatePbkdf2Config((Change) this.instance, builderForValue.build());
                    return this;
                }
            }

            public interface UpdatePBKDF2ConfigOrBuilder extends MessageLiteOrBuilder {
                @Override
                MessageLite getDefaultInstanceForType();

                int getPbkdf2HashAlgorithmValue();

                PBKDF2HashAlgorithm getPbkdf2HashAlgorithm();

                int getPbkdf2IterationCount();

                ByteString getSalt();

                @Override
                boolean isInitialized();
            }

            private Change() {
            }

            // Accessors through which the builder mutates its instance.
            static void clearUpdatePbkdf2Config(Change change) {
                change.clearUpdatePbkdf2Config();
            }

            static void clearValue(Change change) {
                change.clearValue();
            }

            static void mergeUpdatePbkdf2Config(Change change, UpdatePBKDF2Config value) {
                change.mergeUpdatePbkdf2Config(value);
            }

            static void setUpdatePbkdf2Config(Change change, UpdatePBKDF2Config value) {
                change.setUpdatePbkdf2Config(value);
            }

            static Change builderDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Change getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder(Change prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Change parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Change parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Parser<Change> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setUpdatePbkdf2Config(UpdatePBKDF2Config value) {
                if (value != null) {
                    this.value_ = value;
                    this.valueCase_ = 1;
                    return;
                }
                throw null;
            }

            private void clearUpdatePbkdf2Config() {
                if (this.valueCase_ == 1) {
                    this.valueCase_ = 0;
                    this.value_ = null;
                }
            }

            private void mergeUpdatePbkdf2Config(UpdatePBKDF2Config value) {
                if (value == null) {
                    throw null;
                } else if (this.valueCase_ != 1 || this.value_ == UpdatePBKDF2Config.getDefaultInstance()) {
                    this.value_ = value;
                    this.valueCase_ = 1;
                } else {
                    this.value_ = ((UpdatePBKDF2Config.Builder) UpdatePBKDF2Config.newBuilder((UpdatePBKDF2Config) this.value_).mergeFrom(value)).buildPartial();
                }
            }

            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                    return new Change();
                }
                if (method == MethodToInvoke.NEW_BUILDER) {
                    return new Builder();
                }
                if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000", new Object[]{"value_", "valueCase_", UpdatePBKDF2Config.class});
                }
                if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
                    return DEFAULT_INSTANCE;
                }
                if (method == MethodToInvoke.GET_PARSER) {
                    Parser<Change> parser = PARSER;
                    if (parser == null) {
                        synchronized (Change.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                } else if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                    return (byte) 1;
                } else {
                    if (method == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                        return null;
                    }
                    throw new UnsupportedOperationException();
                }
            }

            @Override
            public ValueCase getValueCase() {
                return ValueCase.forNumber(this.valueCase_);
            }

            @Override
            public boolean hasUpdatePbkdf2Config() {
                return this.valueCase_ == 1;
            }

            @Override
            public UpdatePBKDF2Config getUpdatePbkdf2Config() {
                if (this.valueCase_ == 1) {
                    return (UpdatePBKDF2Config) this.value_;
                }
                return UpdatePBKDF2Config.getDefaultInstance();
            }

            private void clearValue() {
                this.valueCase_ = 0;
                this.value_ = null;
            }

            public static Change parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Change parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Change parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Change parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Change parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Change parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Change parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Change parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Change parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
        }

        public interface ChangeOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            Change.ValueCase getValueCase();

            boolean hasUpdatePbkdf2Config();

            Change.UpdatePBKDF2Config getUpdatePbkdf2Config();

            @Override
            boolean isInitialized();
        }

        public static final class State extends GeneratedMessageLite<State, State.Builder> implements StateOrBuilder {
            private static final State DEFAULT_INSTANCE = new State();
            public static final int PBKDF2_HASH_ALGORITHM_FIELD_NUMBER = 2;
            public static final int PBKDF2_ITERATION_COUNT_FIELD_NUMBER = 1;
            private static volatile Parser<State> PARSER = null;
            public static final int SALT_FIELD_NUMBER = 3;
            private int pbkdf2HashAlgorithm_;
            private int pbkdf2IterationCount_;
            private ByteString salt_ = ByteString.EMPTY;

            static {
                GeneratedMessageLite.registerDefaultInstance(State.class, DEFAULT_INSTANCE);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<State, Builder> implements StateOrBuilder {
                private Builder() {
                    super(State.builderDefaultInstance());
                }

                @Override
                public ByteString getSalt() {
                    return ((State) this.instance).getSalt();
                }

                public Builder setPbkdf2IterationCount(int value) {
                    copyOnWrite();
                    State.setPbkdf2IterationCount((State) this.instance, value);
                    return this;
                }

                @Override
                public PBKDF2HashAlgorithm getPbkdf2HashAlgorithm() {
                    return ((State) this.instance).getPbkdf2HashAlgorithm();
                }

                public Builder clearPbkdf2HashAlgorithm() {
                    copyOnWrite();
                    State.clearPbkdf2HashAlgorithm((State) this.instance);
                    return this;
                }

                public Builder setSalt(ByteString value) {
                    copyOnWrite();
                    State.setSalt((State) this.instance, value);
                    return this;
                }

                @Override
                public int getPbkdf2HashAlgorithmValue() {
                    return ((State) this.instance).getPbkdf2HashAlgorithmValue();
                }

                public Builder setPbkdf2HashAlgorithmValue(int value) {
                    copyOnWrite();
                    State.setPbkdf2HashAlgorithmValue((State) this.instance, value);
                    return this;
                }

                @Override
                public int getPbkdf2IterationCount() {
                    return ((State) this.instance).getPbkdf2IterationCount();
                }

                public Builder clearPbkdf2IterationCount() {
                    copyOnWrite();
                    State.clearPbkdf2IterationCount((State) this.instance);
                    return this;
                }

                public Builder setPbkdf2HashAlgorithm(PBKDF2HashAlgorithm value) {
                    copyOnWrite();
                    State.setPbkdf2HashAlgorithm((State) this.instance, value);
                    return this;
                }

                public Builder clearSalt() {
                    copyOnWrite();
                    State.clearSalt((State) this.instance);
                    return this;
                }
            }

            private State() {
            }

            // Accessors through which the builder mutates its instance.
            static void clearPbkdf2HashAlgorithm(State state) {
                state.clearPbkdf2HashAlgorithm();
            }

            static void clearPbkdf2IterationCount(State state) {
                state.clearPbkdf2IterationCount();
            }

            static void clearSalt(State state) {
                state.clearSalt();
            }

            static void setPbkdf2HashAlgorithm(State state, PBKDF2HashAlgorithm value) {
                state.setPbkdf2HashAlgorithm(value);
            }

            static void setPbkdf2HashAlgorithmValue(State state, int value) {
                state.setPbkdf2HashAlgorithmValue(value);
            }

            static void setPbkdf2IterationCount(State state, int value) {
                state.setPbkdf2IterationCount(value);
            }

            static void setSalt(State state, ByteString value) {
                state.setSalt(value);
            }

            static State builderDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static State getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder(State prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static State parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static State parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Parser<State> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setPbkdf2IterationCount(int value) {
                this.pbkdf2IterationCount_ = value;
            }

            private void setPbkdf2HashAlgorithm(PBKDF2HashAlgorithm value) {
                this.pbkdf2HashAlgorithm_ = value.getNumber();
            }

            private void setSalt(ByteString value) {
                if (value != null) {
                    this.salt_ = value;
                    return;
                }
                throw null;
            }

            @Override
            public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                if (method == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                    return new State();
                }
                if (method == MethodToInvoke.NEW_BUILDER) {
                    return new Builder();
                }
                if (method == MethodToInvoke.BUILD_MESSAGE_INFO) {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\n", new Object[]{"pbkdf2IterationCount_", "pbkdf2HashAlgorithm_", "salt_"});
                }
                if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
                    return DEFAULT_INSTANCE;
                }
                if (method == MethodToInvoke.GET_PARSER) {
                    Parser<State> parser = PARSER;
                    if (parser == null) {
                        synchronized (State.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                } else if (method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                    return (byte) 1;
                } else {
                    if (method == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                        return null;
                    }
                    throw new UnsupportedOperationException();
                }
            }

            @Override
            public int getPbkdf2HashAlgorithmValue() {
                return this.pbkdf2HashAlgorithm_;
            }

            private void setPbkdf2HashAlgorithmValue(int value) {
                this.pbkdf2HashAlgorithm_ = value;
            }

            @Override
            public int getPbkdf2IterationCount() {
                return this.pbkdf2IterationCount_;
            }

            @Override
            public PBKDF2HashAlgorithm getPbkdf2HashAlgorithm() {
                PBKDF2HashAlgorithm result = PBKDF2HashAlgorithm.forNumber(this.pbkdf2HashAlgorithm_);
                return result == null ? PBKDF2HashAlgorithm.UNRECOGNIZED : result;
            }

            private void clearPbkdf2IterationCount() {
                this.pbkdf2IterationCount_ = 0;
            }

            @Override
            public ByteString getSalt() {
                return this.salt_;
            }

            private void clearPbkdf2HashAlgorithm() {
                this.pbkdf2HashAlgorithm_ = 0;
            }

            private void clearSalt() {
                this.salt_ = getDefaultInstance().getSalt();
            }

            public static State parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static State parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static State parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static State parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static State parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static State parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static State parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static State parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static State parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static State parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
        }

        public interface StateOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            int getPbkdf2HashAlgorithmValue();

            PBKDF2HashAlgorithm getPbkdf2HashAlgorithm();

            int getPbkdf2IterationCount();

            ByteString getSalt();

            @Override
            boolean isInitialized();
        }
    }

    public interface SecurityConfigClusterOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
