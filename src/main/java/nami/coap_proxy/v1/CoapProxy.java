package nami.coap_proxy.v1;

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

public final class CoapProxy {
    private CoapProxy() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static interface CorruptedMessageOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        long getDeviceId();

        String getExpectedType();

        ByteString getExpectedTypeBytes();

        ByteString getPayload();

        long getPlaceId();

        String getReturnAddress();

        ByteString getReturnAddressBytes();

        long getTimestamp();

        long getTimestampNs();

        @Override
        boolean isInitialized();
    }

    public static final class CorruptedMessage extends GeneratedMessageLite<CorruptedMessage, CorruptedMessage.Builder> implements CorruptedMessageOrBuilder {
        public static final int DEVICE_ID_FIELD_NUMBER = 2;
        public static final int EXPECTED_TYPE_FIELD_NUMBER = 4;
        private static volatile Parser<CorruptedMessage> PARSER = null;
        public static final int PAYLOAD_FIELD_NUMBER = 5;
        public static final int PLACE_ID_FIELD_NUMBER = 7;
        public static final int RETURN_ADDRESS_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_NS_FIELD_NUMBER = 6;
        private static final CorruptedMessage DEFAULT_INSTANCE;
        private long deviceId_;
        private long placeId_;
        private long timestampNs_;
        private long timestamp_;
        private String returnAddress_ = "";
        private String expectedType_ = "";
        private ByteString payload_ = ByteString.EMPTY;

        private void clearDeviceId() {
            this.deviceId_ = 0L;
        }

        private void clearExpectedType() {
            this.expectedType_ = getDefaultInstance().getExpectedType();
        }

        private void clearPayload() {
            this.payload_ = getDefaultInstance().getPayload();
        }

        private void clearPlaceId() {
            this.placeId_ = 0L;
        }

        private void clearReturnAddress() {
            this.returnAddress_ = getDefaultInstance().getReturnAddress();
        }

        private void clearTimestamp() {
            this.timestamp_ = 0L;
        }

        private void clearTimestampNs() {
            this.timestampNs_ = 0L;
        }

        public static CorruptedMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CorruptedMessage corruptedMessage) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(corruptedMessage);
        }

        public static CorruptedMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CorruptedMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<CorruptedMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDeviceId(long value) {
            this.deviceId_ = value;
        }

        private void setExpectedType(String value) {
            value.getClass();
            this.expectedType_ = value;
        }

        private void setExpectedTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.expectedType_ = value.toStringUtf8();
        }

        private void setPayload(ByteString value) {
            value.getClass();
            this.payload_ = value;
        }

        private void setPlaceId(long value) {
            this.placeId_ = value;
        }

        private void setReturnAddress(String value) {
            value.getClass();
            this.returnAddress_ = value;
        }

        private void setReturnAddressBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.returnAddress_ = value.toStringUtf8();
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        private void setTimestampNs(long value) {
            this.timestampNs_ = value;
        }

        @Override 
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CorruptedMessage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"returnAddress_", "deviceId_", "timestamp_", "expectedType_", "payload_", "timestampNs_", "placeId_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0003\u0003\u0003\u0004\u0208\u0005\n\u0006\u0003\u0007\u0003", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CorruptedMessage> parser = PARSER;
                    if (parser == null) {
                        Parser<CorruptedMessage> created;
                        synchronized (CorruptedMessage.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        parser = created;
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

        @Override
        public long getDeviceId() {
            return this.deviceId_;
        }

        @Override
        public String getExpectedType() {
            return this.expectedType_;
        }

        @Override
        public ByteString getExpectedTypeBytes() {
            return ByteString.copyFromUtf8(this.expectedType_);
        }

        @Override
        public ByteString getPayload() {
            return this.payload_;
        }

        @Override
        public long getPlaceId() {
            return this.placeId_;
        }

        @Override
        public String getReturnAddress() {
            return this.returnAddress_;
        }

        @Override
        public ByteString getReturnAddressBytes() {
            return ByteString.copyFromUtf8(this.returnAddress_);
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        @Override
        public long getTimestampNs() {
            return this.timestampNs_;
        }

        public static CorruptedMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static CorruptedMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static CorruptedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CorruptedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CorruptedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CorruptedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        static {
            CorruptedMessage corruptedMessage = new CorruptedMessage();
            DEFAULT_INSTANCE = corruptedMessage;
            GeneratedMessageLite.registerDefaultInstance(CorruptedMessage.class, corruptedMessage);
        }

        private CorruptedMessage() {
        }

        public static CorruptedMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CorruptedMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static CorruptedMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CorruptedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CorruptedMessage, Builder> implements CorruptedMessageOrBuilder {
            public Builder clearDeviceId() {
                copyOnWrite();
                CorruptedMessage.clearDeviceIdOf(this.instance);
                return this;
            }

            public Builder clearExpectedType() {
                copyOnWrite();
                CorruptedMessage.clearExpectedTypeOf(this.instance);
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                CorruptedMessage.clearPayloadOf(this.instance);
                return this;
            }

            public Builder clearPlaceId() {
                copyOnWrite();
                CorruptedMessage.clearPlaceIdOf(this.instance);
                return this;
            }

            public Builder clearReturnAddress() {
                copyOnWrite();
                CorruptedMessage.clearReturnAddressOf(this.instance);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                CorruptedMessage.clearTimestampOf(this.instance);
                return this;
            }

            public Builder clearTimestampNs() {
                copyOnWrite();
                CorruptedMessage.clearTimestampNsOf(this.instance);
                return this;
            }

            @Override
            public long getDeviceId() {
                return this.instance.getDeviceId();
            }

            @Override
            public String getExpectedType() {
                return this.instance.getExpectedType();
            }

            @Override
            public ByteString getExpectedTypeBytes() {
                return this.instance.getExpectedTypeBytes();
            }

            @Override
            public ByteString getPayload() {
                return this.instance.getPayload();
            }

            @Override
            public long getPlaceId() {
                return this.instance.getPlaceId();
            }

            @Override
            public String getReturnAddress() {
                return this.instance.getReturnAddress();
            }

            @Override
            public ByteString getReturnAddressBytes() {
                return this.instance.getReturnAddressBytes();
            }

            @Override
            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            @Override
            public long getTimestampNs() {
                return this.instance.getTimestampNs();
            }

            public Builder setDeviceId(long value) {
                copyOnWrite();
                CorruptedMessage.setDeviceIdOf(this.instance, value);
                return this;
            }

            public Builder setExpectedType(String value) {
                copyOnWrite();
                CorruptedMessage.setExpectedTypeOf(this.instance, value);
                return this;
            }

            public Builder setExpectedTypeBytes(ByteString value) {
                copyOnWrite();
                CorruptedMessage.setExpectedTypeBytesOf(this.instance, value);
                return this;
            }

            public Builder setPayload(ByteString value) {
                copyOnWrite();
                CorruptedMessage.setPayloadOf(this.instance, value);
                return this;
            }

            public Builder setPlaceId(long value) {
                copyOnWrite();
                CorruptedMessage.setPlaceIdOf(this.instance, value);
                return this;
            }

            public Builder setReturnAddress(String value) {
                copyOnWrite();
                CorruptedMessage.setReturnAddressOf(this.instance, value);
                return this;
            }

            public Builder setReturnAddressBytes(ByteString value) {
                copyOnWrite();
                CorruptedMessage.setReturnAddressBytesOf(this.instance, value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                CorruptedMessage.setTimestampOf(this.instance, value);
                return this;
            }

            public Builder setTimestampNs(long value) {
                copyOnWrite();
                CorruptedMessage.setTimestampNsOf(this.instance, value);
                return this;
            }

            private Builder() {
                super(CorruptedMessage.defaultInstanceForBuilder());
            }
        }

        static void clearDeviceIdOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearDeviceId();
        }

        static void clearExpectedTypeOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearExpectedType();
        }

        static void clearPayloadOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearPayload();
        }

        static void clearPlaceIdOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearPlaceId();
        }

        static void clearReturnAddressOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearReturnAddress();
        }

        static void clearTimestampNsOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearTimestampNs();
        }

        static void clearTimestampOf(CorruptedMessage corruptedMessage) {
            corruptedMessage.clearTimestamp();
        }

        static CorruptedMessage defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        static void setDeviceIdOf(CorruptedMessage corruptedMessage, long value) {
            corruptedMessage.setDeviceId(value);
        }

        static void setExpectedTypeBytesOf(CorruptedMessage corruptedMessage, ByteString value) {
            corruptedMessage.setExpectedTypeBytes(value);
        }

        static void setExpectedTypeOf(CorruptedMessage corruptedMessage, String value) {
            corruptedMessage.setExpectedType(value);
        }

        static void setPayloadOf(CorruptedMessage corruptedMessage, ByteString value) {
            corruptedMessage.setPayload(value);
        }

        static void setPlaceIdOf(CorruptedMessage corruptedMessage, long value) {
            corruptedMessage.setPlaceId(value);
        }

        static void setReturnAddressBytesOf(CorruptedMessage corruptedMessage, ByteString value) {
            corruptedMessage.setReturnAddressBytes(value);
        }

        static void setReturnAddressOf(CorruptedMessage corruptedMessage, String value) {
            corruptedMessage.setReturnAddress(value);
        }

        static void setTimestampNsOf(CorruptedMessage corruptedMessage, long value) {
            corruptedMessage.setTimestampNs(value);
        }

        static void setTimestampOf(CorruptedMessage corruptedMessage, long value) {
            corruptedMessage.setTimestamp(value);
        }
    }
}
