package nami.platform_core.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import nami.platform_core.v1.RestInsightOuterClass$RestInsight.Key;
import nami.platform_core.v1.RestInsightOuterClass$RestInsight.ZoneKey;

public final class RestInsightOuterClass$RestInsightInput extends GeneratedMessageLite<RestInsightOuterClass$RestInsightInput, RestInsightInputBuilder> implements MessageLiteOrBuilder {
    public static final int ALGORITHM_FIELD_NUMBER = 5;
    public static final int BATCH_ID_FIELD_NUMBER = 2;
    private static final RestInsightOuterClass$RestInsightInput DEFAULT_INSTANCE;
    public static final int INPUT_INTERVALS_FIELD_NUMBER = 3;
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<RestInsightOuterClass$RestInsightInput> PARSER = null;
    public static final int TIME_ZONE_FIELD_NUMBER = 6;
    public static final int ZONE_KEY_FIELD_NUMBER = 4;
    private int algorithm_;
    private String batchId_ = "";
    private com.google.protobuf.Internal.ProtobufList<InputInterval> inputIntervals_ = emptyProtobufList();
    private Key key_;
    private String timeZone_ = "";
    private ZoneKey zoneKey_;

    private RestInsightOuterClass$RestInsightInput() {
    }

    static RestInsightOuterClass$RestInsightInput defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class InputInterval extends GeneratedMessageLite<InputInterval, InputIntervalBuilder> implements InputIntervalOrBuilder {
        public static final int DETECTION_FIELD_NUMBER = 3;
        public static final int ENDED_AT_FIELD_NUMBER = 2;
        private static final InputInterval DEFAULT_INSTANCE;
        private static volatile Parser<InputInterval> PARSER = null;
        public static final int STARTED_AT_FIELD_NUMBER = 1;
        private boolean detection_;
        private long endedAt_;
        private long startedAt_;

        private InputInterval() {
        }

        static InputInterval defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearDetection() {
            this.detection_ = false;
        }

        private void clearEndedAt() {
            this.endedAt_ = 0;
        }

        private void clearStartedAt() {
            this.startedAt_ = 0;
        }

        public static InputInterval getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static InputIntervalBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static InputIntervalBuilder newBuilder(InputInterval inputInterval) {
            return ((InputIntervalBuilder) DEFAULT_INSTANCE.createBuilder(inputInterval));
        }

        public static InputInterval parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (InputInterval) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static InputInterval parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InputInterval parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InputInterval parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InputInterval parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InputInterval parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InputInterval parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InputInterval parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InputInterval parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InputInterval parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InputInterval parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InputInterval parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (InputInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<InputInterval> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDetection(boolean value) {
            this.detection_ = value;
        }

        private void setEndedAt(long value) {
            this.endedAt_ = value;
        }

        private void setStartedAt(long value) {
            this.startedAt_ = value;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<InputInterval> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InputInterval();
                case NEW_BUILDER:
                    return new InputIntervalBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0007", new Object[]{"startedAt_", "endedAt_", "detection_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<InputInterval> p = PARSER;
                    if (p != null) {
                        return p;
                    }
                    synchronized (InputInterval.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

        public boolean getDetection() {
            return this.detection_;
        }

        public long getEndedAt() {
            return this.endedAt_;
        }

        public long getStartedAt() {
            return this.startedAt_;
        }

        static {
            InputInterval defaultInstance = new InputInterval();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(InputInterval.class, defaultInstance);
        }
    }

    private void addAllInputIntervals(Iterable<? extends InputInterval> values) {
        ensureInputIntervalsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.inputIntervals_);
    }

    private void addInputIntervals(InputInterval value) {
        value.getClass();
        ensureInputIntervalsIsMutable();
        this.inputIntervals_.add(value);
    }

    private void addInputIntervals(int index, InputInterval value) {
        value.getClass();
        ensureInputIntervalsIsMutable();
        this.inputIntervals_.add(index, value);
    }

    private void clearAlgorithm() {
        this.algorithm_ = 0;
    }

    private void clearBatchId() {
        this.batchId_ = getDefaultInstance().getBatchId();
    }

    private void clearInputIntervals() {
        this.inputIntervals_ = emptyProtobufList();
    }

    private void clearKey() {
        this.key_ = null;
    }

    private void clearTimeZone() {
        this.timeZone_ = getDefaultInstance().getTimeZone();
    }

    private void clearZoneKey() {
        this.zoneKey_ = null;
    }

    private void ensureInputIntervalsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<InputInterval> tmp = this.inputIntervals_;
        if (!tmp.isModifiable()) {
            this.inputIntervals_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static RestInsightOuterClass$RestInsightInput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeKey(Key value) {
        value.getClass();
        Key key = this.key_;
        if (key == null || key == Key.getDefaultInstance()) {
            this.key_ = value;
        } else {
            this.key_ = (Key) ((RestInsightKeyBuilder) Key.newBuilder(this.key_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeZoneKey(ZoneKey value) {
        value.getClass();
        ZoneKey zoneKey = this.zoneKey_;
        if (zoneKey == null || zoneKey == ZoneKey.getDefaultInstance()) {
            this.zoneKey_ = value;
        } else {
            this.zoneKey_ = (ZoneKey) ((ZoneKeyBuilder) ZoneKey.newBuilder(this.zoneKey_).mergeFrom(value)).buildPartial();
        }
    }

    public static RestInsightInputBuilder newBuilder() {
        return (RestInsightInputBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RestInsightInputBuilder newBuilder(RestInsightOuterClass$RestInsightInput restInsightInput) {
        return ((RestInsightInputBuilder) DEFAULT_INSTANCE.createBuilder(restInsightInput));
    }

    public static RestInsightOuterClass$RestInsightInput parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsightInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsightInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsightInput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<RestInsightOuterClass$RestInsightInput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeInputIntervals(int index) {
        ensureInputIntervalsIsMutable();
        this.inputIntervals_.remove(index);
    }

    private void setAlgorithm(RestTrackingAlgorithm value) {
        this.algorithm_ = value.getNumber();
    }

    private void setAlgorithmValue(int value) {
        this.algorithm_ = value;
    }

    private void setBatchId(String value) {
        value.getClass();
        this.batchId_ = value;
    }

    private void setBatchIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.batchId_ = value.toStringUtf8();
    }

    private void setInputIntervals(int index, InputInterval value) {
        value.getClass();
        ensureInputIntervalsIsMutable();
        this.inputIntervals_.set(index, value);
    }

    private void setKey(Key value) {
        value.getClass();
        this.key_ = value;
    }

    private void setTimeZone(String value) {
        value.getClass();
        this.timeZone_ = value;
    }

    private void setTimeZoneBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.timeZone_ = value.toStringUtf8();
    }

    private void setZoneKey(ZoneKey value) {
        value.getClass();
        this.zoneKey_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<RestInsightOuterClass$RestInsightInput> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RestInsightOuterClass$RestInsightInput();
            case NEW_BUILDER:
                return new RestInsightInputBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\u0208\u0003\u001b\u0004\t\u0005\f\u0006\u0208", new Object[]{"key_", "batchId_", "inputIntervals_", InputInterval.class, "zoneKey_", "algorithm_", "timeZone_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RestInsightOuterClass$RestInsightInput> p = PARSER;
                if (p != null) {
                    return p;
                }
                synchronized (RestInsightOuterClass$RestInsightInput.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public RestTrackingAlgorithm getAlgorithm() {
        RestTrackingAlgorithm result;
        int i = this.algorithm_;
        if (i == 0) {
            result = RestTrackingAlgorithm.REST_TRACKING_ALGORITHM_UNSPECIFIED;
        } else if (i != 1) {
            result = i != 2 ? null : RestTrackingAlgorithm.REST_TRACKING_ALGORITHM_V2;
        } else {
            result = RestTrackingAlgorithm.REST_TRACKING_ALGORITHM_V1;
        }
        return result == null ? RestTrackingAlgorithm.UNRECOGNIZED : result;
    }

    public int getAlgorithmValue() {
        return this.algorithm_;
    }

    public String getBatchId() {
        return this.batchId_;
    }

    public ByteString getBatchIdBytes() {
        return ByteString.copyFromUtf8(this.batchId_);
    }

    public InputInterval getInputIntervals(int index) {
        return this.inputIntervals_.get(index);
    }

    public int getInputIntervalsCount() {
        return this.inputIntervals_.size();
    }

    public List<InputInterval> getInputIntervalsList() {
        return this.inputIntervals_;
    }

    public InputIntervalOrBuilder getInputIntervalsOrBuilder(int index) {
        return this.inputIntervals_.get(index);
    }

    public List<? extends InputIntervalOrBuilder> getInputIntervalsOrBuilderList() {
        return this.inputIntervals_;
    }

    public Key getKey() {
        Key key = this.key_;
        if (key == null) {
            return Key.getDefaultInstance();
        }
        return key;
    }

    public String getTimeZone() {
        return this.timeZone_;
    }

    public ByteString getTimeZoneBytes() {
        return ByteString.copyFromUtf8(this.timeZone_);
    }

    public ZoneKey getZoneKey() {
        ZoneKey zoneKey = this.zoneKey_;
        if (zoneKey == null) {
            return ZoneKey.getDefaultInstance();
        }
        return zoneKey;
    }

    public boolean hasKey() {
        return this.key_ != null;
    }

    public boolean hasZoneKey() {
        return this.zoneKey_ != null;
    }

    static {
        RestInsightOuterClass$RestInsightInput defaultInstance = new RestInsightOuterClass$RestInsightInput();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RestInsightOuterClass$RestInsightInput.class, defaultInstance);
    }
}
