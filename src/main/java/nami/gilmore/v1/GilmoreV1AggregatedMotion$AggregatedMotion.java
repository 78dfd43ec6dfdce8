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

public final class GilmoreV1AggregatedMotion$AggregatedMotion extends GeneratedMessageLite<GilmoreV1AggregatedMotion$AggregatedMotion, AggregatedMotionBuilder> implements MessageLiteOrBuilder {
    private int dataCase_ = 0;
    private Object data_;
    private boolean detection_;
    public static final int DETECTION_FIELD_NUMBER = 2;
    private int keysMemoizedSerializedSize = -1;
    private Internal.LongList keys_;
    public static final int KEYS_FIELD_NUMBER = 6;
    private String id_;
    public static final int ID_FIELD_NUMBER = 1;
    private static final GilmoreV1AggregatedMotion$AggregatedMotion DEFAULT_INSTANCE;
    private static volatile Parser<GilmoreV1AggregatedMotion$AggregatedMotion> PARSER;
    private int stats_;
    public static final int STATS_FIELD_NUMBER = 3;
    private long timestamp_;
    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    public static final int TWO_SECS_TUMBLING_MAX_STATS_FIELD_NUMBER = 7;

    private GilmoreV1AggregatedMotion$AggregatedMotion() {
        this.id_ = "";
        this.keys_ = emptyLongList();
    }

    static GilmoreV1AggregatedMotion$AggregatedMotion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AggregatedMotionEnums.DataCase getDataCase() {
        switch (this.dataCase_) {
            case 0:
                return AggregatedMotionEnums.DataCase.DATA_NOT_SET;
            case 7:
                return AggregatedMotionEnums.DataCase.TWO_SECS_TUMBLING_MAX_STATS;
            default:
                return null;
        }
    }

    private void clearData() {
        this.dataCase_ = 0;
        this.data_ = null;
    }

    public boolean getDetection() {
        return this.detection_;
    }

    private void setDetection(boolean value) {
        this.detection_ = value;
    }

    private void clearDetection() {
        this.detection_ = false;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    public List<Long> getKeysList() {
        return this.keys_;
    }

    public int getKeysCount() {
        return this.keys_.size();
    }

    public long getKeys(int index) {
        return this.keys_.getLong(index);
    }

    private void ensureKeysIsMutable() {
        Internal.LongList tmp = this.keys_;
        if (!tmp.isModifiable()) {
            this.keys_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setKeys(int index, long value) {
        ensureKeysIsMutable();
        this.keys_.setLong(index, value);
    }

    private void addKeys(long value) {
        ensureKeysIsMutable();
        this.keys_.addLong(value);
    }

    private void addAllKeys(Iterable<? extends Long> values) {
        ensureKeysIsMutable();
        AbstractMessageLite.addAll(values, this.keys_);
    }

    private void clearKeys() {
        this.keys_ = emptyLongList();
    }

    public int getStats() {
        return this.stats_;
    }

    private void setStats(int value) {
        this.stats_ = value;
    }

    private void clearStats() {
        this.stats_ = 0;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public GilmoreV1AggregatedMotion$DetectionWithStats getTwoSecsTumblingMaxStats() {
        if (this.dataCase_ == 7) {
            return (GilmoreV1AggregatedMotion$DetectionWithStats) this.data_;
        }
        return GilmoreV1AggregatedMotion$DetectionWithStats.getDefaultInstance();
    }

    public boolean hasTwoSecsTumblingMaxStats() {
        return this.dataCase_ == 7;
    }

    private void setTwoSecsTumblingMaxStats(GilmoreV1AggregatedMotion$DetectionWithStats value) {
        value.getClass();
        this.data_ = value;
        this.dataCase_ = 7;
    }

    private void mergeTwoSecsTumblingMaxStats(GilmoreV1AggregatedMotion$DetectionWithStats value) {
        value.getClass();
        if (this.dataCase_ != 7 || this.data_ == GilmoreV1AggregatedMotion$DetectionWithStats.getDefaultInstance()) {
            this.data_ = value;
        } else {
            this.data_ = ((DetectionWithStatsBuilder) GilmoreV1AggregatedMotion$DetectionWithStats.newBuilder((GilmoreV1AggregatedMotion$DetectionWithStats) this.data_).mergeFrom(value)).buildPartial();
        }
        this.dataCase_ = 7;
    }

    private void clearTwoSecsTumblingMaxStats() {
        if (this.dataCase_ == 7) {
            this.dataCase_ = 0;
            this.data_ = null;
        }
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AggregatedMotionBuilder newBuilder() {
        return (AggregatedMotionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AggregatedMotionBuilder newBuilder(GilmoreV1AggregatedMotion$AggregatedMotion prototype) {
        return (AggregatedMotionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GilmoreV1AggregatedMotion$AggregatedMotion defaultInstance = new GilmoreV1AggregatedMotion$AggregatedMotion();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GilmoreV1AggregatedMotion$AggregatedMotion.class, defaultInstance);
    }

    public static GilmoreV1AggregatedMotion$AggregatedMotion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GilmoreV1AggregatedMotion$AggregatedMotion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GilmoreV1AggregatedMotion$AggregatedMotion();
            case NEW_BUILDER:
                return new AggregatedMotionBuilder();
            case BUILD_MESSAGE_INFO: {
                // Field names and encoded layout read by the protobuf runtime
                Object[] objects = {"data_", "dataCase_", "id_", "detection_", "stats_", "timestamp_", "keys_",
                        GilmoreV1AggregatedMotion$DetectionWithStats.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0006\u0001\0\u0001\u0007\u0006\0\u0001\0\u0001\u0208\u0002\u0007\u0003\u000b\u0005\u0003\u0006&\u0007<\0",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GilmoreV1AggregatedMotion$AggregatedMotion> parser = PARSER;
                if (parser == null) {
                    synchronized (GilmoreV1AggregatedMotion$AggregatedMotion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
