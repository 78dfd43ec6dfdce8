package nami.localmsgs.v1;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

public final class DeviceActions {
    private DeviceActions() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class RequestId extends GeneratedMessageLite<RequestId, RequestId.Builder> implements RequestIdOrBuilder {
        private static final RequestId DEFAULT_INSTANCE;
        private static volatile Parser<RequestId> PARSER;
        public static final int REBOOT_COUNT_FIELD_NUMBER = 1;
        private int rebootCount_;
        public static final int TIME_SINCE_BOOT_MS_FIELD_NUMBER = 2;
        private long timeSinceBootMs_;

        private RequestId() {
        }

        static {
            RequestId requestId = new RequestId();
            DEFAULT_INSTANCE = requestId;
            GeneratedMessageLite.registerDefaultInstance(RequestId.class, requestId);
        }

        static void clearRebootCountOf(RequestId requestId) {
            requestId.clearRebootCount();
        }

        static void clearTimeSinceBootMsOf(RequestId requestId) {
            requestId.clearTimeSinceBootMs();
        }

        static void setRebootCountOf(RequestId requestId, int i) {
            requestId.setRebootCount(i);
        }

        static void setTimeSinceBootMsOf(RequestId requestId, long j) {
            requestId.setTimeSinceBootMs(j);
        }

        static RequestId defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearRebootCount() {
            this.rebootCount_ = 0;
        }

        private void clearTimeSinceBootMs() {
            this.timeSinceBootMs_ = 0L;
        }

        private void setRebootCount(int i) {
            this.rebootCount_ = i;
        }

        private void setTimeSinceBootMs(long j) {
            this.timeSinceBootMs_ = j;
        }

        public static RequestId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RequestId, Builder> implements RequestIdOrBuilder {
            private Builder() {
                super(RequestId.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.RequestIdOrBuilder
            public int getRebootCount() {
                return this.instance.getRebootCount();
            }

            public Builder setRebootCount(int i) {
                copyOnWrite();
                RequestId.setRebootCountOf(this.instance, i);
                return this;
            }

            public Builder clearRebootCount() {
                copyOnWrite();
                RequestId.clearRebootCountOf(this.instance);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.RequestIdOrBuilder
            public long getTimeSinceBootMs() {
                return this.instance.getTimeSinceBootMs();
            }

            public Builder setTimeSinceBootMs(long j) {
                copyOnWrite();
                RequestId.setTimeSinceBootMsOf(this.instance, j);
                return this;
            }

            public Builder clearTimeSinceBootMs() {
                copyOnWrite();
                RequestId.clearTimeSinceBootMsOf(this.instance);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestId();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u0003", new Object[]{"rebootCount_", "timeSinceBootMs_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RequestId> parser = PARSER;
                    if (parser == null) {
                        synchronized (RequestId.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // nami.localmsgs.v1.DeviceActions.RequestIdOrBuilder
        public int getRebootCount() {
            return this.rebootCount_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.RequestIdOrBuilder
        public long getTimeSinceBootMs() {
            return this.timeSinceBootMs_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RequestId requestId) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(requestId);
        }

        public static RequestId parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RequestId parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static RequestId parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static RequestId parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static RequestId parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RequestId parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static RequestId parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RequestId parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static RequestId parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RequestId parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static RequestId parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static RequestId parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<RequestId> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RequestIdOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        int getRebootCount();

        long getTimeSinceBootMs();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class DeviceActionRequest extends GeneratedMessageLite<DeviceActionRequest, DeviceActionRequest.Builder> implements DeviceActionRequestOrBuilder {
        public static final int ACTIONS_FIELD_NUMBER = 1;
        private static final DeviceActionRequest DEFAULT_INSTANCE;
        private static volatile Parser<DeviceActionRequest> PARSER;
        private Internal.ProtobufList<DeviceAction> actions_ = GeneratedMessageLite.emptyProtobufList();

        private DeviceActionRequest() {
        }

        public static final class DeviceAction extends GeneratedMessageLite<DeviceAction, DeviceAction.Builder> implements DeviceActionOrBuilder {
            public static final int ACTIVATE_PANIC_FIELD_NUMBER = 2;
            public static final int CHANGE_MODE_FIELD_NUMBER = 1;
            private static final DeviceAction DEFAULT_INSTANCE;
            private static volatile Parser<DeviceAction> PARSER;
            private int actionCase_ = 0;
            private Object action_;

            private DeviceAction() {
            }

            public enum ActionCase {
                CHANGE_MODE(1),
                ACTIVATE_PANIC(2),
                ACTION_NOT_SET(0);

                private final int value;

                private ActionCase(int i) {
                    this.value = i;
                }

                @Deprecated
                public static ActionCase valueOf(int i) {
                    return forNumber(i);
                }

                public static ActionCase forNumber(int i) {
                    if (i == 0) {
                        return ACTION_NOT_SET;
                    }
                    if (i == 1) {
                        return CHANGE_MODE;
                    }
                    if (i != 2) {
                        return null;
                    }
                    return ACTIVATE_PANIC;
                }

                public int getNumber() {
                    return this.value;
                }
            }

            static {
                DeviceAction deviceAction = new DeviceAction();
                DEFAULT_INSTANCE = deviceAction;
                GeneratedMessageLite.registerDefaultInstance(DeviceAction.class, deviceAction);
            }

            static void clearActionOf(DeviceAction deviceAction) {
                deviceAction.clearAction();
            }

            static void clearActivatePanicOf(DeviceAction deviceAction) {
                deviceAction.clearActivatePanic();
            }

            static void clearChangeModeOf(DeviceAction deviceAction) {
                deviceAction.clearChangeMode();
            }

            static void mergeActivatePanicOf(DeviceAction deviceAction, ActivatePanicMode activatePanicMode) {
                deviceAction.mergeActivatePanic(activatePanicMode);
            }

            static void mergeChangeModeOf(DeviceAction deviceAction, ChangePlaceMode changePlaceMode) {
                deviceAction.mergeChangeMode(changePlaceMode);
            }

            static void setActivatePanicOf(DeviceAction deviceAction, ActivatePanicMode activatePanicMode) {
                deviceAction.setActivatePanic(activatePanicMode);
            }

            static void setChangeModeOf(DeviceAction deviceAction, ChangePlaceMode changePlaceMode) {
                deviceAction.setChangeMode(changePlaceMode);
            }

            static DeviceAction defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void clearChangeMode() {
                if (this.actionCase_ == 1) {
                    this.actionCase_ = 0;
                    this.action_ = null;
                }
            }

            private void clearActivatePanic() {
                if (this.actionCase_ == 2) {
                    this.actionCase_ = 0;
                    this.action_ = null;
                }
            }

            private void clearAction() {
                this.actionCase_ = 0;
                this.action_ = null;
            }

            private void mergeChangeMode(ChangePlaceMode changePlaceMode) {
                changePlaceMode.getClass();
                if (this.actionCase_ != 1 || this.action_ == ChangePlaceMode.getDefaultInstance()) {
                    this.action_ = changePlaceMode;
                } else {
                    this.action_ = ((ChangePlaceMode.Builder) ChangePlaceMode.newBuilder((ChangePlaceMode) this.action_).mergeFrom(changePlaceMode)).buildPartial();
                }
                this.actionCase_ = 1;
            }

            private void mergeActivatePanic(ActivatePanicMode activatePanicMode) {
                activatePanicMode.getClass();
                if (this.actionCase_ != 2 || this.action_ == ActivatePanicMode.getDefaultInstance()) {
                    this.action_ = activatePanicMode;
                } else {
                    this.action_ = ((ActivatePanicMode.Builder) ActivatePanicMode.newBuilder((ActivatePanicMode) this.action_).mergeFrom(activatePanicMode)).buildPartial();
                }
                this.actionCase_ = 2;
            }

            private void setChangeMode(ChangePlaceMode changePlaceMode) {
                changePlaceMode.getClass();
                this.action_ = changePlaceMode;
                this.actionCase_ = 1;
            }

            private void setActivatePanic(ActivatePanicMode activatePanicMode) {
                activatePanicMode.getClass();
                this.action_ = activatePanicMode;
                this.actionCase_ = 2;
            }

            public static DeviceAction getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(DeviceAction deviceAction) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(deviceAction);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<DeviceAction, Builder> implements DeviceActionOrBuilder {
                private Builder() {
                    super(DeviceAction.defaultInstance());
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
                public ActionCase getActionCase() {
                    return this.instance.getActionCase();
                }

                public Builder clearAction() {
                    copyOnWrite();
                    DeviceAction.clearActionOf(this.instance);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
                public boolean hasChangeMode() {
                    return this.instance.hasChangeMode();
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
                public ChangePlaceMode getChangeMode() {
                    return this.instance.getChangeMode();
                }

                public Builder setChangeMode(ChangePlaceMode changePlaceMode) {
                    copyOnWrite();
                    DeviceAction.setChangeModeOf(this.instance, changePlaceMode);
                    return this;
                }

                public Builder setChangeMode(ChangePlaceMode.Builder builder) {
                    copyOnWrite();
                    DeviceAction.setChangeModeOf(this.instance, builder.build());
                    return this;
                }

                public Builder mergeChangeMode(ChangePlaceMode changePlaceMode) {
                    copyOnWrite();
                    DeviceAction.mergeChangeModeOf(this.instance, changePlaceMode);
                    return this;
                }

                public Builder clearChangeMode() {
                    copyOnWrite();
                    DeviceAction.clearChangeModeOf(this.instance);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
                public boolean hasActivatePanic() {
                    return this.instance.hasActivatePanic();
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
                public ActivatePanicMode getActivatePanic() {
                    return this.instance.getActivatePanic();
                }

                public Builder setActivatePanic(ActivatePanicMode activatePanicMode) {
                    copyOnWrite();
                    DeviceAction.setActivatePanicOf(this.instance, activatePanicMode);
                    return this;
                }

                public Builder setActivatePanic(ActivatePanicMode.Builder builder) {
                    copyOnWrite();
                    DeviceAction.setActivatePanicOf(this.instance, builder.build());
                    return this;
                }

                public Builder mergeActivatePanic(ActivatePanicMode activatePanicMode) {
                    copyOnWrite();
                    DeviceAction.mergeActivatePanicOf(this.instance, activatePanicMode);
                    return this;
                }

                public Builder clearActivatePanic() {
                    copyOnWrite();
                    DeviceAction.clearActivatePanicOf(this.instance);
                    return this;
                }
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new DeviceAction();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", new Object[]{"action_", "actionCase_", ChangePlaceMode.class, ActivatePanicMode.class});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<DeviceAction> parser = PARSER;
                        if (parser == null) {
                            synchronized (DeviceAction.class) {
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
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
            public ActionCase getActionCase() {
                return ActionCase.forNumber(this.actionCase_);
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
            public boolean hasChangeMode() {
                return this.actionCase_ == 1;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
            public ChangePlaceMode getChangeMode() {
                if (this.actionCase_ == 1) {
                    return (ChangePlaceMode) this.action_;
                }
                return ChangePlaceMode.getDefaultInstance();
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
            public boolean hasActivatePanic() {
                return this.actionCase_ == 2;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequest.DeviceActionOrBuilder
            public ActivatePanicMode getActivatePanic() {
                if (this.actionCase_ == 2) {
                    return (ActivatePanicMode) this.action_;
                }
                return ActivatePanicMode.getDefaultInstance();
            }

            public static DeviceAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static DeviceAction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
            }

            public static DeviceAction parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            }

            public static DeviceAction parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
            }

            public static DeviceAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static DeviceAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static DeviceAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static DeviceAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static DeviceAction parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static DeviceAction parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
            }

            public static DeviceAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static DeviceAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Parser<DeviceAction> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface DeviceActionOrBuilder extends MessageLiteOrBuilder {
            DeviceAction.ActionCase getActionCase();

            ActivatePanicMode getActivatePanic();

            ChangePlaceMode getChangeMode();

            @Override // com.google.protobuf.MessageLiteOrBuilder
            MessageLite getDefaultInstanceForType();

            boolean hasActivatePanic();

            boolean hasChangeMode();

            @Override // com.google.protobuf.MessageLiteOrBuilder
            boolean isInitialized();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceActionRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"actions_", DeviceAction.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<DeviceActionRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceActionRequest.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
        public List<DeviceAction> getActionsList() {
            return this.actions_;
        }

        public List<? extends DeviceActionOrBuilder> getActionsOrBuilderList() {
            return this.actions_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
        public int getActionsCount() {
            return this.actions_.size();
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
        public DeviceAction getActions(int i) {
            return this.actions_.get(i);
        }

        public DeviceActionOrBuilder getActionsOrBuilder(int i) {
            return this.actions_.get(i);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DeviceActionRequest deviceActionRequest) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(deviceActionRequest);
        }

        public static DeviceActionRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static DeviceActionRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static DeviceActionRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static DeviceActionRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static DeviceActionRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceActionRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DeviceActionRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceActionRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DeviceActionRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static DeviceActionRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static DeviceActionRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static DeviceActionRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<DeviceActionRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DeviceActionRequest deviceActionRequest = new DeviceActionRequest();
            DEFAULT_INSTANCE = deviceActionRequest;
            GeneratedMessageLite.registerDefaultInstance(DeviceActionRequest.class, deviceActionRequest);
        }

        static void addActionsOf(DeviceActionRequest deviceActionRequest, int i, DeviceAction deviceAction) {
            deviceActionRequest.addActions(i, deviceAction);
        }

        static void addActionsOf(DeviceActionRequest deviceActionRequest, DeviceAction deviceAction) {
            deviceActionRequest.addActions(deviceAction);
        }

        static void addAllActionsOf(DeviceActionRequest deviceActionRequest, Iterable iterable) {
            deviceActionRequest.addAllActions(iterable);
        }

        static void clearActionsOf(DeviceActionRequest deviceActionRequest) {
            deviceActionRequest.clearActions();
        }

        static void removeActionsOf(DeviceActionRequest deviceActionRequest, int i) {
            deviceActionRequest.removeActions(i);
        }

        static void setActionsOf(DeviceActionRequest deviceActionRequest, int i, DeviceAction deviceAction) {
            deviceActionRequest.setActions(i, deviceAction);
        }

        static DeviceActionRequest defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceActionRequest, Builder> implements DeviceActionRequestOrBuilder {
            private Builder() {
                super(DeviceActionRequest.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
            public List<DeviceAction> getActionsList() {
                return Collections.unmodifiableList(((DeviceActionRequest) this.instance).getActionsList());
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
            public int getActionsCount() {
                return this.instance.getActionsCount();
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionRequestOrBuilder
            public DeviceAction getActions(int i) {
                return this.instance.getActions(i);
            }

            public Builder setActions(int i, DeviceAction deviceAction) {
                copyOnWrite();
                DeviceActionRequest.setActionsOf(this.instance, i, deviceAction);
                return this;
            }

            public Builder setActions(int i, DeviceAction.Builder builder) {
                copyOnWrite();
                DeviceActionRequest.setActionsOf(this.instance, i, builder.build());
                return this;
            }

            public Builder addActions(DeviceAction deviceAction) {
                copyOnWrite();
                DeviceActionRequest.addActionsOf(this.instance, deviceAction);
                return this;
            }

            public Builder addActions(int i, DeviceAction deviceAction) {
                copyOnWrite();
                DeviceActionRequest.addActionsOf(this.instance, i, deviceAction);
                return this;
            }

            public Builder addActions(DeviceAction.Builder builder) {
                copyOnWrite();
                DeviceActionRequest.addActionsOf(this.instance, builder.build());
                return this;
            }

            public Builder addActions(int i, DeviceAction.Builder builder) {
                copyOnWrite();
                DeviceActionRequest.addActionsOf(this.instance, i, builder.build());
                return this;
            }

            public Builder addAllActions(Iterable<? extends DeviceAction> iterable) {
                copyOnWrite();
                DeviceActionRequest.addAllActionsOf(this.instance, iterable);
                return this;
            }

            public Builder clearActions() {
                copyOnWrite();
                DeviceActionRequest.clearActionsOf(this.instance);
                return this;
            }

            public Builder removeActions(int i) {
                copyOnWrite();
                DeviceActionRequest.removeActionsOf(this.instance, i);
                return this;
            }
        }

        private void setActions(int i, DeviceAction deviceAction) {
            deviceAction.getClass();
            ensureActionsIsMutable();
            this.actions_.set(i, deviceAction);
        }

        private void addActions(DeviceAction deviceAction) {
            deviceAction.getClass();
            ensureActionsIsMutable();
            this.actions_.add(deviceAction);
        }

        private void addActions(int i, DeviceAction deviceAction) {
            deviceAction.getClass();
            ensureActionsIsMutable();
            this.actions_.add(i, deviceAction);
        }

        private void addAllActions(Iterable<? extends DeviceAction> iterable) {
            ensureActionsIsMutable();
            AbstractMessageLite.addAll(iterable, this.actions_);
        }

        private void clearActions() {
            this.actions_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeActions(int i) {
            ensureActionsIsMutable();
            this.actions_.remove(i);
        }

        private void ensureActionsIsMutable() {
            Internal.ProtobufList<DeviceAction> protobufList = this.actions_;
            if (!protobufList.isModifiable()) {
                this.actions_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }
    }

    public interface DeviceActionRequestOrBuilder extends MessageLiteOrBuilder {
        DeviceActionRequest.DeviceAction getActions(int i);

        int getActionsCount();

        List<DeviceActionRequest.DeviceAction> getActionsList();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class DeviceActionResponse extends GeneratedMessageLite<DeviceActionResponse, DeviceActionResponse.Builder> implements DeviceActionResponseOrBuilder {
        public static final int ACTION_RESPONSES_FIELD_NUMBER = 3;
        private static final DeviceActionResponse DEFAULT_INSTANCE;
        public static final int OVERALL_ERROR_MESSAGE_FIELD_NUMBER = 2;
        public static final int OVERALL_STATUS_FIELD_NUMBER = 1;
        private static volatile Parser<DeviceActionResponse> PARSER;
        private Internal.ProtobufList<ActionStatusDetails> actionResponses_ = GeneratedMessageLite.emptyProtobufList();
        private String overallErrorMessage_ = "";
        private int overallStatus_;

        private DeviceActionResponse() {
        }

        static void setOverallStatusValueOf(DeviceActionResponse deviceActionResponse, int i) {
            deviceActionResponse.setOverallStatusValue(i);
        }

        static void setOverallStatusOf(DeviceActionResponse deviceActionResponse, ResponseStatus responseStatus) {
            deviceActionResponse.setOverallStatus(responseStatus);
        }

        static void clearOverallErrorMessageOf(DeviceActionResponse deviceActionResponse) {
            deviceActionResponse.clearOverallErrorMessage();
        }

        static void setOverallErrorMessageOf(DeviceActionResponse deviceActionResponse, String str) {
            deviceActionResponse.setOverallErrorMessage(str);
        }

        static void setOverallErrorMessageBytesOf(DeviceActionResponse deviceActionResponse, ByteString byteString) {
            deviceActionResponse.setOverallErrorMessageBytes(byteString);
        }

        static void clearOverallStatusOf(DeviceActionResponse deviceActionResponse) {
            deviceActionResponse.clearOverallStatus();
        }

        static void addAllActionResponsesOf(DeviceActionResponse deviceActionResponse, Iterable iterable) {
            deviceActionResponse.addAllActionResponses(iterable);
        }

        static void clearActionResponsesOf(DeviceActionResponse deviceActionResponse) {
            deviceActionResponse.clearActionResponses();
        }

        static void removeActionResponsesOf(DeviceActionResponse deviceActionResponse, int i) {
            deviceActionResponse.removeActionResponses(i);
        }

        static void addActionResponsesOf(DeviceActionResponse deviceActionResponse, ActionStatusDetails actionStatusDetails) {
            deviceActionResponse.addActionResponses(actionStatusDetails);
        }

        static void addActionResponsesOf(DeviceActionResponse deviceActionResponse, int i, ActionStatusDetails actionStatusDetails) {
            deviceActionResponse.addActionResponses(i, actionStatusDetails);
        }

        static void setActionResponsesOf(DeviceActionResponse deviceActionResponse, int i, ActionStatusDetails actionStatusDetails) {
            deviceActionResponse.setActionResponses(i, actionStatusDetails);
        }

        static DeviceActionResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DeviceActionResponse deviceActionResponse = new DeviceActionResponse();
            DEFAULT_INSTANCE = deviceActionResponse;
            GeneratedMessageLite.registerDefaultInstance(DeviceActionResponse.class, deviceActionResponse);
        }

        public enum ResponseStatus implements Internal.EnumLite {
            RESPONSE_STATUS_UNSPECIFIED(0),
            RESPONSE_STATUS_SUCCESS(1),
            RESPONSE_STATUS_INVALID_REQUEST(2),
            RESPONSE_STATUS_UNAUTHORIZED(3),
            RESPONSE_STATUS_DEVICE_NOT_FOUND(4),
            RESPONSE_STATUS_INTERNAL_SERVER_ERROR(5),
            RESPONSE_STATUS_PARTIAL_SUCCESS(6),
            UNRECOGNIZED(-1);

            public static final int RESPONSE_STATUS_DEVICE_NOT_FOUND_VALUE = 4;
            public static final int RESPONSE_STATUS_INTERNAL_SERVER_ERROR_VALUE = 5;
            public static final int RESPONSE_STATUS_INVALID_REQUEST_VALUE = 2;
            public static final int RESPONSE_STATUS_PARTIAL_SUCCESS_VALUE = 6;
            public static final int RESPONSE_STATUS_SUCCESS_VALUE = 1;
            public static final int RESPONSE_STATUS_UNAUTHORIZED_VALUE = 3;
            public static final int RESPONSE_STATUS_UNSPECIFIED_VALUE = 0;
            private static final Internal.EnumLiteMap<ResponseStatus> internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public ResponseStatus findValueByNumber(int i) {
                    return ResponseStatus.forNumber(i);
                }
            };
            private final int value;

            public static final class ResponseStatusVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ResponseStatusVerifier();

                private ResponseStatusVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return ResponseStatus.forNumber(i) != null;
                }
            }

            @Deprecated
            public static ResponseStatus valueOf(int i) {
                return forNumber(i);
            }

            public static ResponseStatus forNumber(int i) {
                switch (i) {
                    case 0:
                        return RESPONSE_STATUS_UNSPECIFIED;
                    case 1:
                        return RESPONSE_STATUS_SUCCESS;
                    case 2:
                        return RESPONSE_STATUS_INVALID_REQUEST;
                    case 3:
                        return RESPONSE_STATUS_UNAUTHORIZED;
                    case 4:
                        return RESPONSE_STATUS_DEVICE_NOT_FOUND;
                    case 5:
                        return RESPONSE_STATUS_INTERNAL_SERVER_ERROR;
                    case 6:
                        return RESPONSE_STATUS_PARTIAL_SUCCESS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ResponseStatus> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ResponseStatusVerifier.INSTANCE;
            }

            private ResponseStatus(int i) {
                this.value = i;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        private void setOverallStatusValue(int i) {
            this.overallStatus_ = i;
        }

        private void setOverallStatus(ResponseStatus responseStatus) {
            this.overallStatus_ = responseStatus.getNumber();
        }

        private void clearOverallStatus() {
            this.overallStatus_ = 0;
        }

        private void setOverallErrorMessage(String str) {
            str.getClass();
            this.overallErrorMessage_ = str;
        }

        private void clearOverallErrorMessage() {
            this.overallErrorMessage_ = getDefaultInstance().getOverallErrorMessage();
        }

        private void setOverallErrorMessageBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.overallErrorMessage_ = byteString.toStringUtf8();
        }

        private void ensureActionResponsesIsMutable() {
            Internal.ProtobufList<ActionStatusDetails> protobufList = this.actionResponses_;
            if (!protobufList.isModifiable()) {
                this.actionResponses_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void setActionResponses(int i, ActionStatusDetails actionStatusDetails) {
            actionStatusDetails.getClass();
            ensureActionResponsesIsMutable();
            this.actionResponses_.set(i, actionStatusDetails);
        }

        private void addActionResponses(ActionStatusDetails actionStatusDetails) {
            actionStatusDetails.getClass();
            ensureActionResponsesIsMutable();
            this.actionResponses_.add(actionStatusDetails);
        }

        private void addActionResponses(int i, ActionStatusDetails actionStatusDetails) {
            actionStatusDetails.getClass();
            ensureActionResponsesIsMutable();
            this.actionResponses_.add(i, actionStatusDetails);
        }

        private void addAllActionResponses(Iterable<? extends ActionStatusDetails> iterable) {
            ensureActionResponsesIsMutable();
            AbstractMessageLite.addAll(iterable, this.actionResponses_);
        }

        private void clearActionResponses() {
            this.actionResponses_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeActionResponses(int i) {
            ensureActionResponsesIsMutable();
            this.actionResponses_.remove(i);
        }

        public static DeviceActionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DeviceActionResponse deviceActionResponse) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(deviceActionResponse);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceActionResponse, Builder> implements DeviceActionResponseOrBuilder {
            private Builder() {
                super(DeviceActionResponse.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public int getOverallStatusValue() {
                return this.instance.getOverallStatusValue();
            }

            public Builder setOverallStatusValue(int i) {
                copyOnWrite();
                DeviceActionResponse.setOverallStatusValueOf(this.instance, i);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public ResponseStatus getOverallStatus() {
                return this.instance.getOverallStatus();
            }

            public Builder setOverallStatus(ResponseStatus responseStatus) {
                copyOnWrite();
                DeviceActionResponse.setOverallStatusOf(this.instance, responseStatus);
                return this;
            }

            public Builder clearOverallStatus() {
                copyOnWrite();
                DeviceActionResponse.clearOverallStatusOf(this.instance);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public String getOverallErrorMessage() {
                return this.instance.getOverallErrorMessage();
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public ByteString getOverallErrorMessageBytes() {
                return this.instance.getOverallErrorMessageBytes();
            }

            public Builder setOverallErrorMessage(String str) {
                copyOnWrite();
                DeviceActionResponse.setOverallErrorMessageOf(this.instance, str);
                return this;
            }

            public Builder clearOverallErrorMessage() {
                copyOnWrite();
                DeviceActionResponse.clearOverallErrorMessageOf(this.instance);
                return this;
            }

            public Builder setOverallErrorMessageBytes(ByteString byteString) {
                copyOnWrite();
                DeviceActionResponse.setOverallErrorMessageBytesOf(this.instance, byteString);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public List<ActionStatusDetails> getActionResponsesList() {
                return Collections.unmodifiableList(((DeviceActionResponse) this.instance).getActionResponsesList());
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public int getActionResponsesCount() {
                return this.instance.getActionResponsesCount();
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
            public ActionStatusDetails getActionResponses(int i) {
                return this.instance.getActionResponses(i);
            }

            public Builder setActionResponses(int i, ActionStatusDetails actionStatusDetails) {
                copyOnWrite();
                DeviceActionResponse.setActionResponsesOf(this.instance, i, actionStatusDetails);
                return this;
            }

            public Builder setActionResponses(int i, ActionStatusDetails.Builder builder) {
                copyOnWrite();
                DeviceActionResponse.setActionResponsesOf(this.instance, i, builder.build());
                return this;
            }

            public Builder addActionResponses(ActionStatusDetails actionStatusDetails) {
                copyOnWrite();
                DeviceActionResponse.addActionResponsesOf(this.instance, actionStatusDetails);
                return this;
            }

            public Builder addActionResponses(int i, ActionStatusDetails actionStatusDetails) {
                copyOnWrite();
                DeviceActionResponse.addActionResponsesOf(this.instance, i, actionStatusDetails);
                return this;
            }

            public Builder addActionResponses(ActionStatusDetails.Builder builder) {
                copyOnWrite();
                DeviceActionResponse.addActionResponsesOf(this.instance, builder.build());
                return this;
            }

            public Builder addActionResponses(int i, ActionStatusDetails.Builder builder) {
                copyOnWrite();
                DeviceActionResponse.addActionResponsesOf(this.instance, i, builder.build());
                return this;
            }

            public Builder addAllActionResponses(Iterable<? extends ActionStatusDetails> iterable) {
                copyOnWrite();
                DeviceActionResponse.addAllActionResponsesOf(this.instance, iterable);
                return this;
            }

            public Builder clearActionResponses() {
                copyOnWrite();
                DeviceActionResponse.clearActionResponsesOf(this.instance);
                return this;
            }

            public Builder removeActionResponses(int i) {
                copyOnWrite();
                DeviceActionResponse.removeActionResponsesOf(this.instance, i);
                return this;
            }
        }

        public static final class ActionStatusDetails extends GeneratedMessageLite<ActionStatusDetails, ActionStatusDetails.Builder> implements ActionStatusDetailsOrBuilder {
            public static final int ACTIVATE_PANIC_RESPONSE_FIELD_NUMBER = 4;
            public static final int CHANGE_MODE_RESPONSE_FIELD_NUMBER = 3;
            private static final ActionStatusDetails DEFAULT_INSTANCE;
            public static final int ERROR_MESSAGE_FIELD_NUMBER = 2;
            private static volatile Parser<ActionStatusDetails> PARSER;
            public static final int STATUS_FIELD_NUMBER = 1;
            private String errorMessage_ = "";
            private int responseDataCase_ = 0;
            private Object responseData_;
            private int status_;

            private ActionStatusDetails() {
            }

            public enum ResponseDataCase {
                CHANGE_MODE_RESPONSE(3),
                ACTIVATE_PANIC_RESPONSE(4),
                RESPONSEDATA_NOT_SET(0);

                private final int value;

                private ResponseDataCase(int i) {
                    this.value = i;
                }

                @Deprecated
                public static ResponseDataCase valueOf(int i) {
                    return forNumber(i);
                }

                public static ResponseDataCase forNumber(int i) {
                    if (i == 0) {
                        return RESPONSEDATA_NOT_SET;
                    }
                    if (i == 3) {
                        return CHANGE_MODE_RESPONSE;
                    }
                    if (i != 4) {
                        return null;
                    }
                    return ACTIVATE_PANIC_RESPONSE;
                }

                public int getNumber() {
                    return this.value;
                }
            }

            static {
                ActionStatusDetails actionStatusDetails = new ActionStatusDetails();
                DEFAULT_INSTANCE = actionStatusDetails;
                GeneratedMessageLite.registerDefaultInstance(ActionStatusDetails.class, actionStatusDetails);
            }

            static void clearActivatePanicResponseOf(ActionStatusDetails actionStatusDetails) {
                actionStatusDetails.clearActivatePanicResponse();
            }

            static void clearChangeModeResponseOf(ActionStatusDetails actionStatusDetails) {
                actionStatusDetails.clearChangeModeResponse();
            }

            static void clearErrorMessageOf(ActionStatusDetails actionStatusDetails) {
                actionStatusDetails.clearErrorMessage();
            }

            static void clearResponseDataOf(ActionStatusDetails actionStatusDetails) {
                actionStatusDetails.clearResponseData();
            }

            static void clearStatusOf(ActionStatusDetails actionStatusDetails) {
                actionStatusDetails.clearStatus();
            }

            static void mergeActivatePanicResponseOf(ActionStatusDetails actionStatusDetails, ActivatePanicModeResponse activatePanicModeResponse) {
                actionStatusDetails.mergeActivatePanicResponse(activatePanicModeResponse);
            }

            static void mergeChangeModeResponseOf(ActionStatusDetails actionStatusDetails, ChangePlaceModeResponse changePlaceModeResponse) {
                actionStatusDetails.mergeChangeModeResponse(changePlaceModeResponse);
            }

            static void setActivatePanicResponseOf(ActionStatusDetails actionStatusDetails, ActivatePanicModeResponse activatePanicModeResponse) {
                actionStatusDetails.setActivatePanicResponse(activatePanicModeResponse);
            }

            static void setChangeModeResponseOf(ActionStatusDetails actionStatusDetails, ChangePlaceModeResponse changePlaceModeResponse) {
                actionStatusDetails.setChangeModeResponse(changePlaceModeResponse);
            }

            static void setErrorMessageOf(ActionStatusDetails actionStatusDetails, String str) {
                actionStatusDetails.setErrorMessage(str);
            }

            static void setErrorMessageBytesOf(ActionStatusDetails actionStatusDetails, ByteString byteString) {
                actionStatusDetails.setErrorMessageBytes(byteString);
            }

            static void setStatusOf(ActionStatusDetails actionStatusDetails, ActionStatus actionStatus) {
                actionStatusDetails.setStatus(actionStatus);
            }

            static void setStatusValueOf(ActionStatusDetails actionStatusDetails, int i) {
                actionStatusDetails.setStatusValue(i);
            }

            static ActionStatusDetails defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void setStatus(ActionStatus actionStatus) {
                this.status_ = actionStatus.getNumber();
            }

            private void setStatusValue(int i) {
                this.status_ = i;
            }

            private void clearStatus() {
                this.status_ = 0;
            }

            private void setErrorMessage(String str) {
                str.getClass();
                this.errorMessage_ = str;
            }

            private void clearErrorMessage() {
                this.errorMessage_ = getDefaultInstance().getErrorMessage();
            }

            private void setErrorMessageBytes(ByteString byteString) {
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.errorMessage_ = byteString.toStringUtf8();
            }

            private void clearChangeModeResponse() {
                if (this.responseDataCase_ == 3) {
                    this.responseDataCase_ = 0;
                    this.responseData_ = null;
                }
            }

            private void clearActivatePanicResponse() {
                if (this.responseDataCase_ == 4) {
                    this.responseDataCase_ = 0;
                    this.responseData_ = null;
                }
            }

            private void clearResponseData() {
                this.responseDataCase_ = 0;
                this.responseData_ = null;
            }

            private void mergeChangeModeResponse(ChangePlaceModeResponse changePlaceModeResponse) {
                changePlaceModeResponse.getClass();
                if (this.responseDataCase_ != 3 || this.responseData_ == ChangePlaceModeResponse.getDefaultInstance()) {
                    this.responseData_ = changePlaceModeResponse;
                } else {
                    this.responseData_ = ((ChangePlaceModeResponse.Builder) ChangePlaceModeResponse.newBuilder((ChangePlaceModeResponse) this.responseData_).mergeFrom(changePlaceModeResponse)).buildPartial();
                }
                this.responseDataCase_ = 3;
            }

            private void setChangeModeResponse(ChangePlaceModeResponse changePlaceModeResponse) {
                changePlaceModeResponse.getClass();
                this.responseData_ = changePlaceModeResponse;
                this.responseDataCase_ = 3;
            }

            private void mergeActivatePanicResponse(ActivatePanicModeResponse activatePanicModeResponse) {
                activatePanicModeResponse.getClass();
                if (this.responseDataCase_ != 4 || this.responseData_ == ActivatePanicModeResponse.getDefaultInstance()) {
                    this.responseData_ = activatePanicModeResponse;
                } else {
                    this.responseData_ = ((ActivatePanicModeResponse.Builder) ActivatePanicModeResponse.newBuilder((ActivatePanicModeResponse) this.responseData_).mergeFrom(activatePanicModeResponse)).buildPartial();
                }
                this.responseDataCase_ = 4;
            }

            private void setActivatePanicResponse(ActivatePanicModeResponse activatePanicModeResponse) {
                activatePanicModeResponse.getClass();
                this.responseData_ = activatePanicModeResponse;
                this.responseDataCase_ = 4;
            }

            public static ActionStatusDetails getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ActionStatusDetails actionStatusDetails) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(actionStatusDetails);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<ActionStatusDetails, Builder> implements ActionStatusDetailsOrBuilder {
                private Builder() {
                    super(ActionStatusDetails.defaultInstance());
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public int getStatusValue() {
                    return this.instance.getStatusValue();
                }

                public Builder setStatusValue(int i) {
                    copyOnWrite();
                    ActionStatusDetails.setStatusValueOf(this.instance, i);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public ActionStatus getStatus() {
                    return this.instance.getStatus();
                }

                public Builder setStatus(ActionStatus actionStatus) {
                    copyOnWrite();
                    ActionStatusDetails.setStatusOf(this.instance, actionStatus);
                    return this;
                }

                public Builder clearStatus() {
                    copyOnWrite();
                    ActionStatusDetails.clearStatusOf(this.instance);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public String getErrorMessage() {
                    return this.instance.getErrorMessage();
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public ByteString getErrorMessageBytes() {
                    return this.instance.getErrorMessageBytes();
                }

                public Builder setErrorMessage(String str) {
                    copyOnWrite();
                    ActionStatusDetails.setErrorMessageOf(this.instance, str);
                    return this;
                }

                public Builder clearErrorMessage() {
                    copyOnWrite();
                    ActionStatusDetails.clearErrorMessageOf(this.instance);
                    return this;
                }

                public Builder setErrorMessageBytes(ByteString byteString) {
                    copyOnWrite();
                    ActionStatusDetails.setErrorMessageBytesOf(this.instance, byteString);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public ResponseDataCase getResponseDataCase() {
                    return this.instance.getResponseDataCase();
                }

                public Builder clearResponseData() {
                    copyOnWrite();
                    ActionStatusDetails.clearResponseDataOf(this.instance);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public boolean hasChangeModeResponse() {
                    return this.instance.hasChangeModeResponse();
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public ChangePlaceModeResponse getChangeModeResponse() {
                    return this.instance.getChangeModeResponse();
                }

                public Builder setChangeModeResponse(ChangePlaceModeResponse changePlaceModeResponse) {
                    copyOnWrite();
                    ActionStatusDetails.setChangeModeResponseOf(this.instance, changePlaceModeResponse);
                    return this;
                }

                public Builder setChangeModeResponse(ChangePlaceModeResponse.Builder builder) {
                    copyOnWrite();
                    ActionStatusDetails.setChangeModeResponseOf(this.instance, builder.build());
                    return this;
                }

                public Builder mergeChangeModeResponse(ChangePlaceModeResponse changePlaceModeResponse) {
                    copyOnWrite();
                    ActionStatusDetails.mergeChangeModeResponseOf(this.instance, changePlaceModeResponse);
                    return this;
                }

                public Builder clearChangeModeResponse() {
                    copyOnWrite();
                    ActionStatusDetails.clearChangeModeResponseOf(this.instance);
                    return this;
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public boolean hasActivatePanicResponse() {
                    return this.instance.hasActivatePanicResponse();
                }

                @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
                public ActivatePanicModeResponse getActivatePanicResponse() {
                    return this.instance.getActivatePanicResponse();
                }

                public Builder setActivatePanicResponse(ActivatePanicModeResponse activatePanicModeResponse) {
                    copyOnWrite();
                    ActionStatusDetails.setActivatePanicResponseOf(this.instance, activatePanicModeResponse);
                    return this;
                }

                public Builder setActivatePanicResponse(ActivatePanicModeResponse.Builder builder) {
                    copyOnWrite();
                    ActionStatusDetails.setActivatePanicResponseOf(this.instance, builder.build());
                    return this;
                }

                public Builder mergeActivatePanicResponse(ActivatePanicModeResponse activatePanicModeResponse) {
                    copyOnWrite();
                    ActionStatusDetails.mergeActivatePanicResponseOf(this.instance, activatePanicModeResponse);
                    return this;
                }

                public Builder clearActivatePanicResponse() {
                    copyOnWrite();
                    ActionStatusDetails.clearActivatePanicResponseOf(this.instance);
                    return this;
                }
            }

            @Override // com.google.protobuf.GeneratedMessageLite
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ActionStatusDetails();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\u0001\0\u0001\u0004\u0004\0\0\0\u0001\f\u0002\u0208\u0003<\0\u0004<\0", new Object[]{"responseData_", "responseDataCase_", "status_", "errorMessage_", ChangePlaceModeResponse.class, ActivatePanicModeResponse.class});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ActionStatusDetails> parser = PARSER;
                        if (parser == null) {
                            synchronized (ActionStatusDetails.class) {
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
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public int getStatusValue() {
                return this.status_;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public ActionStatus getStatus() {
                ActionStatus forNumber = ActionStatus.forNumber(this.status_);
                return forNumber == null ? ActionStatus.UNRECOGNIZED : forNumber;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public String getErrorMessage() {
                return this.errorMessage_;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public ByteString getErrorMessageBytes() {
                return ByteString.copyFromUtf8(this.errorMessage_);
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public ResponseDataCase getResponseDataCase() {
                return ResponseDataCase.forNumber(this.responseDataCase_);
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public boolean hasChangeModeResponse() {
                return this.responseDataCase_ == 3;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public ChangePlaceModeResponse getChangeModeResponse() {
                if (this.responseDataCase_ == 3) {
                    return (ChangePlaceModeResponse) this.responseData_;
                }
                return ChangePlaceModeResponse.getDefaultInstance();
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public boolean hasActivatePanicResponse() {
                return this.responseDataCase_ == 4;
            }

            @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponse.ActionStatusDetailsOrBuilder
            public ActivatePanicModeResponse getActivatePanicResponse() {
                if (this.responseDataCase_ == 4) {
                    return (ActivatePanicModeResponse) this.responseData_;
                }
                return ActivatePanicModeResponse.getDefaultInstance();
            }

            public static ActionStatusDetails parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static ActionStatusDetails parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
            }

            public static ActionStatusDetails parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            }

            public static ActionStatusDetails parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
            }

            public static ActionStatusDetails parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ActionStatusDetails parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ActionStatusDetails parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ActionStatusDetails parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
            }

            public static ActionStatusDetails parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static ActionStatusDetails parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
            }

            public static ActionStatusDetails parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static ActionStatusDetails parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
            }

            public static Parser<ActionStatusDetails> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public interface ActionStatusDetailsOrBuilder extends MessageLiteOrBuilder {
            ActivatePanicModeResponse getActivatePanicResponse();

            ChangePlaceModeResponse getChangeModeResponse();

            @Override // com.google.protobuf.MessageLiteOrBuilder
            MessageLite getDefaultInstanceForType();

            String getErrorMessage();

            ByteString getErrorMessageBytes();

            ActionStatusDetails.ResponseDataCase getResponseDataCase();

            ActionStatus getStatus();

            int getStatusValue();

            boolean hasActivatePanicResponse();

            boolean hasChangeModeResponse();

            @Override // com.google.protobuf.MessageLiteOrBuilder
            boolean isInitialized();
        }

        public enum ActionStatus implements Internal.EnumLite {
            ACTION_STATUS_UNSPECIFIED(0),
            ACTION_STATUS_SUCCESS(1),
            ACTION_STATUS_INVALID_REQUEST(2),
            ACTION_STATUS_PERMISSION_DENIED(3),
            ACTION_STATUS_NOT_SUPPORTED(4),
            ACTION_STATUS_PENDING(5),
            UNRECOGNIZED(-1);

            public static final int ACTION_STATUS_INVALID_REQUEST_VALUE = 2;
            public static final int ACTION_STATUS_NOT_SUPPORTED_VALUE = 4;
            public static final int ACTION_STATUS_PENDING_VALUE = 5;
            public static final int ACTION_STATUS_PERMISSION_DENIED_VALUE = 3;
            public static final int ACTION_STATUS_SUCCESS_VALUE = 1;
            public static final int ACTION_STATUS_UNSPECIFIED_VALUE = 0;
            private static final Internal.EnumLiteMap<ActionStatus> internalValueMap = new Internal.EnumLiteMap<ActionStatus>() {
                @Override // com.google.protobuf.Internal.EnumLiteMap
                public ActionStatus findValueByNumber(int i) {
                    return ActionStatus.forNumber(i);
                }
            };
            private final int value;

            public static final class ActionStatusVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ActionStatusVerifier();

                private ActionStatusVerifier() {
                }

                @Override // com.google.protobuf.Internal.EnumVerifier
                public boolean isInRange(int i) {
                    return ActionStatus.forNumber(i) != null;
                }
            }

            @Deprecated
            public static ActionStatus valueOf(int i) {
                return forNumber(i);
            }

            public static ActionStatus forNumber(int i) {
                if (i == 0) {
                    return ACTION_STATUS_UNSPECIFIED;
                }
                if (i == 1) {
                    return ACTION_STATUS_SUCCESS;
                }
                if (i == 2) {
                    return ACTION_STATUS_INVALID_REQUEST;
                }
                if (i == 3) {
                    return ACTION_STATUS_PERMISSION_DENIED;
                }
                if (i == 4) {
                    return ACTION_STATUS_NOT_SUPPORTED;
                }
                if (i != 5) {
                    return null;
                }
                return ACTION_STATUS_PENDING;
            }

            public static Internal.EnumLiteMap<ActionStatus> internalGetValueMap() {
                return internalValueMap;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ActionStatusVerifier.INSTANCE;
            }

            private ActionStatus(int i) {
                this.value = i;
            }

            @Override // com.google.protobuf.Internal.EnumLite
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static DeviceActionResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static DeviceActionResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static DeviceActionResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static DeviceActionResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static DeviceActionResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceActionResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DeviceActionResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceActionResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DeviceActionResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static DeviceActionResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static DeviceActionResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static DeviceActionResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<DeviceActionResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceActionResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\f\u0002\u0208\u0003\u001b", new Object[]{"overallStatus_", "overallErrorMessage_", "actionResponses_", ActionStatusDetails.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<DeviceActionResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceActionResponse.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public int getOverallStatusValue() {
            return this.overallStatus_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public ResponseStatus getOverallStatus() {
            ResponseStatus forNumber = ResponseStatus.forNumber(this.overallStatus_);
            return forNumber == null ? ResponseStatus.UNRECOGNIZED : forNumber;
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public String getOverallErrorMessage() {
            return this.overallErrorMessage_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public ByteString getOverallErrorMessageBytes() {
            return ByteString.copyFromUtf8(this.overallErrorMessage_);
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public List<ActionStatusDetails> getActionResponsesList() {
            return this.actionResponses_;
        }

        public List<? extends ActionStatusDetailsOrBuilder> getActionResponsesOrBuilderList() {
            return this.actionResponses_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public int getActionResponsesCount() {
            return this.actionResponses_.size();
        }

        @Override // nami.localmsgs.v1.DeviceActions.DeviceActionResponseOrBuilder
        public ActionStatusDetails getActionResponses(int i) {
            return this.actionResponses_.get(i);
        }

        public ActionStatusDetailsOrBuilder getActionResponsesOrBuilder(int i) {
            return this.actionResponses_.get(i);
        }
    }

    public interface DeviceActionResponseOrBuilder extends MessageLiteOrBuilder {
        DeviceActionResponse.ActionStatusDetails getActionResponses(int i);

        int getActionResponsesCount();

        List<DeviceActionResponse.ActionStatusDetails> getActionResponsesList();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        String getOverallErrorMessage();

        ByteString getOverallErrorMessageBytes();

        DeviceActionResponse.ResponseStatus getOverallStatus();

        int getOverallStatusValue();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public enum AlertMode implements Internal.EnumLite {
        ALERT_MODE_UNSPECIFIED(0),
        ALERT_MODE_STANDBY(1),
        ALERT_MODE_STAY(2),
        ALERT_MODE_ARMED(3),
        ALERT_MODE_AWARE(4),
        ALERT_MODE_RELAXED(5),
        UNRECOGNIZED(-1);

        public static final int ALERT_MODE_ARMED_VALUE = 3;
        public static final int ALERT_MODE_AWARE_VALUE = 4;
        public static final int ALERT_MODE_RELAXED_VALUE = 5;
        public static final int ALERT_MODE_STANDBY_VALUE = 1;
        public static final int ALERT_MODE_STAY_VALUE = 2;
        public static final int ALERT_MODE_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<AlertMode> internalValueMap = new Internal.EnumLiteMap<AlertMode>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public AlertMode findValueByNumber(int i) {
                return AlertMode.forNumber(i);
            }
        };
        private final int value;

        public static final class AlertModeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AlertModeVerifier();

            private AlertModeVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return AlertMode.forNumber(i) != null;
            }
        }

        @Deprecated
        public static AlertMode valueOf(int i) {
            return forNumber(i);
        }

        public static AlertMode forNumber(int i) {
            if (i == 0) {
                return ALERT_MODE_UNSPECIFIED;
            }
            if (i == 1) {
                return ALERT_MODE_STANDBY;
            }
            if (i == 2) {
                return ALERT_MODE_STAY;
            }
            if (i == 3) {
                return ALERT_MODE_ARMED;
            }
            if (i == 4) {
                return ALERT_MODE_AWARE;
            }
            if (i != 5) {
                return null;
            }
            return ALERT_MODE_RELAXED;
        }

        public static Internal.EnumLiteMap<AlertMode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AlertModeVerifier.INSTANCE;
        }

        private AlertMode(int i) {
            this.value = i;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class ChangePlaceMode extends GeneratedMessageLite<ChangePlaceMode, ChangePlaceMode.Builder> implements ChangePlaceModeOrBuilder {
        public static final int ALERT_MODE_FIELD_NUMBER = 1;
        private static final ChangePlaceMode DEFAULT_INSTANCE;
        public static final int HASHED_PIN_CODE_FIELD_NUMBER = 2;
        private static volatile Parser<ChangePlaceMode> PARSER;
        private int alertMode_;
        private ByteString hashedPinCode_ = ByteString.EMPTY;

        private ChangePlaceMode() {
        }

        static void clearAlertModeOf(ChangePlaceMode changePlaceMode) {
            changePlaceMode.clearAlertMode();
        }

        static void clearHashedPinCodeOf(ChangePlaceMode changePlaceMode) {
            changePlaceMode.clearHashedPinCode();
        }

        static void setAlertModeValueOf(ChangePlaceMode changePlaceMode, int i) {
            changePlaceMode.setAlertModeValue(i);
        }

        static void setAlertModeOf(ChangePlaceMode changePlaceMode, AlertMode alertMode) {
            changePlaceMode.setAlertMode(alertMode);
        }

        static void setHashedPinCodeOf(ChangePlaceMode changePlaceMode, ByteString byteString) {
            changePlaceMode.setHashedPinCode(byteString);
        }

        static ChangePlaceMode defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setAlertModeValue(int i) {
            this.alertMode_ = i;
        }

        private void setAlertMode(AlertMode alertMode) {
            this.alertMode_ = alertMode.getNumber();
        }

        private void clearAlertMode() {
            this.alertMode_ = 0;
        }

        private void setHashedPinCode(ByteString byteString) {
            byteString.getClass();
            this.hashedPinCode_ = byteString;
        }

        private void clearHashedPinCode() {
            this.hashedPinCode_ = getDefaultInstance().getHashedPinCode();
        }

        public static ChangePlaceMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChangePlaceMode changePlaceMode) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(changePlaceMode);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChangePlaceMode, Builder> implements ChangePlaceModeOrBuilder {
            private Builder() {
                super(ChangePlaceMode.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
            public int getAlertModeValue() {
                return this.instance.getAlertModeValue();
            }

            public Builder setAlertModeValue(int i) {
                copyOnWrite();
                ChangePlaceMode.setAlertModeValueOf(this.instance, i);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
            public AlertMode getAlertMode() {
                return this.instance.getAlertMode();
            }

            public Builder setAlertMode(AlertMode alertMode) {
                copyOnWrite();
                ChangePlaceMode.setAlertModeOf(this.instance, alertMode);
                return this;
            }

            public Builder clearAlertMode() {
                copyOnWrite();
                ChangePlaceMode.clearAlertModeOf(this.instance);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
            public ByteString getHashedPinCode() {
                return this.instance.getHashedPinCode();
            }

            public Builder setHashedPinCode(ByteString byteString) {
                copyOnWrite();
                ChangePlaceMode.setHashedPinCodeOf(this.instance, byteString);
                return this;
            }

            public Builder clearHashedPinCode() {
                copyOnWrite();
                ChangePlaceMode.clearHashedPinCodeOf(this.instance);
                return this;
            }
        }

        static {
            ChangePlaceMode changePlaceMode = new ChangePlaceMode();
            DEFAULT_INSTANCE = changePlaceMode;
            GeneratedMessageLite.registerDefaultInstance(ChangePlaceMode.class, changePlaceMode);
        }

        @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
        public int getAlertModeValue() {
            return this.alertMode_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
        public AlertMode getAlertMode() {
            AlertMode forNumber = AlertMode.forNumber(this.alertMode_);
            return forNumber == null ? AlertMode.UNRECOGNIZED : forNumber;
        }

        @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeOrBuilder
        public ByteString getHashedPinCode() {
            return this.hashedPinCode_;
        }

        public static ChangePlaceMode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ChangePlaceMode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChangePlaceMode parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ChangePlaceMode parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ChangePlaceMode parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChangePlaceMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChangePlaceMode parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChangePlaceMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChangePlaceMode parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ChangePlaceMode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static ChangePlaceMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ChangePlaceMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<ChangePlaceMode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChangePlaceMode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\n", new Object[]{"alertMode_", "hashedPinCode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChangePlaceMode> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChangePlaceMode.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface ChangePlaceModeOrBuilder extends MessageLiteOrBuilder {
        AlertMode getAlertMode();

        int getAlertModeValue();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        ByteString getHashedPinCode();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class ActivatePanicMode extends GeneratedMessageLite<ActivatePanicMode, ActivatePanicMode.Builder> implements ActivatePanicModeOrBuilder {
        public static final int DUMMY_FIELD_NUMBER = 1;
        private static final ActivatePanicMode DEFAULT_INSTANCE;
        private static volatile Parser<ActivatePanicMode> PARSER;
        private boolean dummy_;

        private ActivatePanicMode() {
        }

        static void clearDummyOf(ActivatePanicMode activatePanicMode) {
            activatePanicMode.clearDummy();
        }

        static void setDummyOf(ActivatePanicMode activatePanicMode, boolean z) {
            activatePanicMode.setDummy(z);
        }

        static ActivatePanicMode defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearDummy() {
            this.dummy_ = false;
        }

        public static ActivatePanicMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ActivatePanicMode activatePanicMode) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(activatePanicMode);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ActivatePanicMode, Builder> implements ActivatePanicModeOrBuilder {
            private Builder() {
                super(ActivatePanicMode.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.ActivatePanicModeOrBuilder
            public boolean getDummy() {
                return this.instance.getDummy();
            }

            public Builder setDummy(boolean z) {
                copyOnWrite();
                ActivatePanicMode.setDummyOf(this.instance, z);
                return this;
            }

            public Builder clearDummy() {
                copyOnWrite();
                ActivatePanicMode.clearDummyOf(this.instance);
                return this;
            }
        }

        static {
            ActivatePanicMode activatePanicMode = new ActivatePanicMode();
            DEFAULT_INSTANCE = activatePanicMode;
            GeneratedMessageLite.registerDefaultInstance(ActivatePanicMode.class, activatePanicMode);
        }

        @Override // nami.localmsgs.v1.DeviceActions.ActivatePanicModeOrBuilder
        public boolean getDummy() {
            return this.dummy_;
        }

        private void setDummy(boolean z) {
            this.dummy_ = z;
        }

        public static ActivatePanicMode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ActivatePanicMode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ActivatePanicMode parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ActivatePanicMode parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ActivatePanicMode parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ActivatePanicMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ActivatePanicMode parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ActivatePanicMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ActivatePanicMode parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ActivatePanicMode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static ActivatePanicMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ActivatePanicMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<ActivatePanicMode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActivatePanicMode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", new Object[]{"dummy_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ActivatePanicMode> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActivatePanicMode.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface ActivatePanicModeOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        boolean getDummy();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public interface ChangePlaceModeResponseOrBuilder extends MessageLiteOrBuilder {
        AlertMode getAlertMode();

        int getAlertModeValue();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public interface ActivatePanicModeResponseOrBuilder extends MessageLiteOrBuilder {
        @Override // com.google.protobuf.MessageLiteOrBuilder
        MessageLite getDefaultInstanceForType();

        boolean getDummy();

        @Override // com.google.protobuf.MessageLiteOrBuilder
        boolean isInitialized();
    }

    public static final class ActivatePanicModeResponse extends GeneratedMessageLite<ActivatePanicModeResponse, ActivatePanicModeResponse.Builder> implements ActivatePanicModeResponseOrBuilder {
        private static final ActivatePanicModeResponse DEFAULT_INSTANCE;
        public static final int DUMMY_FIELD_NUMBER = 1;
        private static volatile Parser<ActivatePanicModeResponse> PARSER;
        private boolean dummy_;

        private ActivatePanicModeResponse() {
        }

        static void clearDummyOf(ActivatePanicModeResponse activatePanicModeResponse) {
            activatePanicModeResponse.clearDummy();
        }

        static void setDummyOf(ActivatePanicModeResponse activatePanicModeResponse, boolean z) {
            activatePanicModeResponse.setDummy(z);
        }

        static ActivatePanicModeResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearDummy() {
            this.dummy_ = false;
        }

        public static ActivatePanicModeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ActivatePanicModeResponse activatePanicModeResponse) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(activatePanicModeResponse);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ActivatePanicModeResponse, Builder> implements ActivatePanicModeResponseOrBuilder {
            private Builder() {
                super(ActivatePanicModeResponse.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.ActivatePanicModeResponseOrBuilder
            public boolean getDummy() {
                return this.instance.getDummy();
            }

            public Builder setDummy(boolean z) {
                copyOnWrite();
                ActivatePanicModeResponse.setDummyOf(this.instance, z);
                return this;
            }

            public Builder clearDummy() {
                copyOnWrite();
                ActivatePanicModeResponse.clearDummyOf(this.instance);
                return this;
            }
        }

        static {
            ActivatePanicModeResponse activatePanicModeResponse = new ActivatePanicModeResponse();
            DEFAULT_INSTANCE = activatePanicModeResponse;
            GeneratedMessageLite.registerDefaultInstance(ActivatePanicModeResponse.class, activatePanicModeResponse);
        }

        @Override // nami.localmsgs.v1.DeviceActions.ActivatePanicModeResponseOrBuilder
        public boolean getDummy() {
            return this.dummy_;
        }

        private void setDummy(boolean z) {
            this.dummy_ = z;
        }

        public static ActivatePanicModeResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ActivatePanicModeResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ActivatePanicModeResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ActivatePanicModeResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ActivatePanicModeResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ActivatePanicModeResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ActivatePanicModeResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ActivatePanicModeResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ActivatePanicModeResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ActivatePanicModeResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static ActivatePanicModeResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ActivatePanicModeResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<ActivatePanicModeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActivatePanicModeResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", new Object[]{"dummy_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ActivatePanicModeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActivatePanicModeResponse.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ChangePlaceModeResponse extends GeneratedMessageLite<ChangePlaceModeResponse, ChangePlaceModeResponse.Builder> implements ChangePlaceModeResponseOrBuilder {
        public static final int ALERT_MODE_FIELD_NUMBER = 1;
        private static final ChangePlaceModeResponse DEFAULT_INSTANCE;
        private static volatile Parser<ChangePlaceModeResponse> PARSER;
        private int alertMode_;

        private ChangePlaceModeResponse() {
        }

        static void clearAlertModeOf(ChangePlaceModeResponse changePlaceModeResponse) {
            changePlaceModeResponse.clearAlertMode();
        }

        static void setAlertModeValueOf(ChangePlaceModeResponse changePlaceModeResponse, int i) {
            changePlaceModeResponse.setAlertModeValue(i);
        }

        static void setAlertModeOf(ChangePlaceModeResponse changePlaceModeResponse, AlertMode alertMode) {
            changePlaceModeResponse.setAlertMode(alertMode);
        }

        static ChangePlaceModeResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setAlertModeValue(int i) {
            this.alertMode_ = i;
        }

        private void setAlertMode(AlertMode alertMode) {
            this.alertMode_ = alertMode.getNumber();
        }

        private void clearAlertMode() {
            this.alertMode_ = 0;
        }

        public static ChangePlaceModeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChangePlaceModeResponse changePlaceModeResponse) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(changePlaceModeResponse);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChangePlaceModeResponse, Builder> implements ChangePlaceModeResponseOrBuilder {
            private Builder() {
                super(ChangePlaceModeResponse.defaultInstance());
            }

            @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeResponseOrBuilder
            public int getAlertModeValue() {
                return this.instance.getAlertModeValue();
            }

            public Builder setAlertModeValue(int i) {
                copyOnWrite();
                ChangePlaceModeResponse.setAlertModeValueOf(this.instance, i);
                return this;
            }

            @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeResponseOrBuilder
            public AlertMode getAlertMode() {
                return this.instance.getAlertMode();
            }

            public Builder setAlertMode(AlertMode alertMode) {
                copyOnWrite();
                ChangePlaceModeResponse.setAlertModeOf(this.instance, alertMode);
                return this;
            }

            public Builder clearAlertMode() {
                copyOnWrite();
                ChangePlaceModeResponse.clearAlertModeOf(this.instance);
                return this;
            }
        }

        static {
            ChangePlaceModeResponse changePlaceModeResponse = new ChangePlaceModeResponse();
            DEFAULT_INSTANCE = changePlaceModeResponse;
            GeneratedMessageLite.registerDefaultInstance(ChangePlaceModeResponse.class, changePlaceModeResponse);
        }

        @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeResponseOrBuilder
        public int getAlertModeValue() {
            return this.alertMode_;
        }

        @Override // nami.localmsgs.v1.DeviceActions.ChangePlaceModeResponseOrBuilder
        public AlertMode getAlertMode() {
            AlertMode forNumber = AlertMode.forNumber(this.alertMode_);
            return forNumber == null ? AlertMode.UNRECOGNIZED : forNumber;
        }

        public static ChangePlaceModeResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ChangePlaceModeResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChangePlaceModeResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ChangePlaceModeResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static ChangePlaceModeResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChangePlaceModeResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChangePlaceModeResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChangePlaceModeResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChangePlaceModeResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ChangePlaceModeResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static ChangePlaceModeResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ChangePlaceModeResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Parser<ChangePlaceModeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChangePlaceModeResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\f", new Object[]{"alertMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChangePlaceModeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChangePlaceModeResponse.class) {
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
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
