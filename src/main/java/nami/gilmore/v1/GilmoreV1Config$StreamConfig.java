package nami.gilmore.v1;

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

public final class GilmoreV1Config$StreamConfig extends GeneratedMessageLite<GilmoreV1Config$StreamConfig, StreamConfigBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int KEYS_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private static volatile Parser<GilmoreV1Config$StreamConfig> PARSER;
    private static final GilmoreV1Config$StreamConfig DEFAULT_INSTANCE = new GilmoreV1Config$StreamConfig();

    private String id_;
    private Internal.LongList keys_;
    private int keysMemoizedSerializedSize;
    private long timestamp_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GilmoreV1Config$StreamConfig.class, DEFAULT_INSTANCE);
    }

    private GilmoreV1Config$StreamConfig() {
        this.keysMemoizedSerializedSize = -1;
        this.id_ = "";
        this.keys_ = GeneratedMessageLite.emptyLongList();
    }

    static GilmoreV1Config$StreamConfig getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    private void addAllKeys(Iterable<? extends Long> iterable) {
        ensureKeysIsMutable();
        AbstractMessageLite.addAll(iterable, this.keys_);
    }

    private void addKeys(long value) {
        ensureKeysIsMutable();
        this.keys_.addLong(value);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearKeys() {
        this.keys_ = GeneratedMessageLite.emptyLongList();
    }

    private void clearTimestamp() {
        this.timestamp_ = 0L;
    }

    private void ensureKeysIsMutable() {
        Internal.LongList tmp = this.keys_;
        if (!tmp.isModifiable()) {
            this.keys_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static GilmoreV1Config$StreamConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StreamConfigBuilder newBuilder() {
        return (StreamConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GilmoreV1Config$StreamConfig parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GilmoreV1Config$StreamConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setKeys(int i, long value) {
        ensureKeysIsMutable();
        this.keys_.setLong(i, value);
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GilmoreV1Config$StreamConfig();
            case NEW_BUILDER:
                return new StreamConfigBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field table for the lite runtime, followed by the backing field names.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002&\u0003\u0003", new Object[]{"id_", "keys_", "timestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GilmoreV1Config$StreamConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (GilmoreV1Config$StreamConfig.class) {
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

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public long getKeys(int i) {
        return this.keys_.getLong(i);
    }

    public int getKeysCount() {
        return this.keys_.size();
    }

    public List<Long> getKeysList() {
        return this.keys_;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public static StreamConfigBuilder newBuilder(GilmoreV1Config$StreamConfig prototype) {
        return (StreamConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GilmoreV1Config$StreamConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GilmoreV1Config$StreamConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
