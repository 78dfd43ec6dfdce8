package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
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

public final class RestInsightOuterClass$RestInsight extends GeneratedMessageLite<RestInsightOuterClass$RestInsight, RestInsightBuilder> implements MessageLiteOrBuilder {
    public static final int ALGORITHM_FIELD_NUMBER = 9;
    public static final int BATCH_ID_FIELD_NUMBER = 2;
    private static final RestInsightOuterClass$RestInsight DEFAULT_INSTANCE;
    public static final int EVENT_TIME_NS_FIELD_NUMBER = 8;
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int NO_OF_INTERRUPTIONS_FIELD_NUMBER = 4;
    public static final int OUT_OF_BED_AT_FIELD_NUMBER = 6;
    private static volatile Parser<RestInsightOuterClass$RestInsight> PARSER = null;
    public static final int REST_INTERVALS_FIELD_NUMBER = 7;
    public static final int TOTAL_REST_MINUTES_FIELD_NUMBER = 3;
    public static final int WENT_TO_BED_AT_FIELD_NUMBER = 5;
    public static final int ZONE_KEY_FIELD_NUMBER = 10;
    private int algorithm_;
    private String batchId_ = "";
    private long eventTimeNs_;
    private Key key_;
    private long noOfInterruptions_;
    private long outOfBedAt_;
    private com.google.protobuf.Internal.ProtobufList<RestInterval> restIntervals_ = emptyProtobufList();
    private long totalRestMinutes_;
    private long wentToBedAt_;
    private ZoneKey zoneKey_;

    private RestInsightOuterClass$RestInsight() {
    }

    static RestInsightOuterClass$RestInsight defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ZoneKey extends GeneratedMessageLite<ZoneKey, ZoneKeyBuilder> implements MessageLiteOrBuilder {
        public static final int DAY_FIELD_NUMBER = 5;
        public static final int HOUR_FIELD_NUMBER = 6;
        private static final ZoneKey DEFAULT_INSTANCE;
        private static volatile Parser<ZoneKey> PARSER = null;
        public static final int PLACE_ID_FIELD_NUMBER = 1;
        public static final int ZONE_ID_FIELD_NUMBER = 2;
        private String day_ = "";
        private int hour_;
        private long placeId_;
        private long zoneId_;

        private ZoneKey() {
        }

        static ZoneKey defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearDay() {
            this.day_ = getDefaultInstance().getDay();
        }

        private void clearHour() {
            this.hour_ = 0;
        }

        private void clearPlaceId() {
            this.placeId_ = 0;
        }

        private void clearZoneId() {
            this.zoneId_ = 0;
        }

        public static ZoneKey getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ZoneKeyBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ZoneKeyBuilder newBuilder(ZoneKey zoneKey) {
            return ((ZoneKeyBuilder) DEFAULT_INSTANCE.createBuilder(zoneKey));
        }

        public static ZoneKey parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZoneKey) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ZoneKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZoneKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZoneKey parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZoneKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneKey parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZoneKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZoneKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ZoneKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ZoneKey> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDay(String value) {
            value.getClass();
            this.day_ = value;
        }

        private void setDayBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.day_ = value.toStringUtf8();
        }

        private void setHour(int value) {
            this.hour_ = value;
        }

        private void setPlaceId(long value) {
            this.placeId_ = value;
        }

        private void setZoneId(long value) {
            this.zoneId_ = value;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<ZoneKey> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ZoneKey();
                case NEW_BUILDER:
                    return new ZoneKeyBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0006\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0005\u0208\u0006\u000b", new Object[]{"placeId_", "zoneId_", "day_", "hour_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ZoneKey> p = PARSER;
                    if (p != null) {
                        return p;
                    }
                    synchronized (ZoneKey.class) {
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

        public String getDay() {
            return this.day_;
        }

        public ByteString getDayBytes() {
            return ByteString.copyFromUtf8(this.day_);
        }

        public int getHour() {
            return this.hour_;
        }

        public long getPlaceId() {
            return this.placeId_;
        }

        public long getZoneId() {
            return this.zoneId_;
        }

        static {
            ZoneKey defaultInstance = new ZoneKey();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ZoneKey.class, defaultInstance);
        }
    }

    public static final class Key extends GeneratedMessageLite<Key, RestInsightKeyBuilder> implements MessageLiteOrBuilder {
        public static final int DAY_FIELD_NUMBER = 5;
        public static final int DEVICE_ID_FIELD_NUMBER = 4;
        private static final Key DEFAULT_INSTANCE;
        public static final int HOUR_FIELD_NUMBER = 6;
        private static volatile Parser<Key> PARSER = null;
        public static final int PLACE_ID_FIELD_NUMBER = 1;
        public static final int ROOM_ID_FIELD_NUMBER = 3;
        public static final int ZONE_ID_FIELD_NUMBER = 2;
        private String day_ = "";
        private long deviceId_;
        private int hour_;
        private long placeId_;
        private long roomId_;
        private long zoneId_;

        private Key() {
        }

        static Key defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearDay() {
            this.day_ = getDefaultInstance().getDay();
        }

        private void clearDeviceId() {
            this.deviceId_ = 0;
        }

        private void clearHour() {
            this.hour_ = 0;
        }

        private void clearPlaceId() {
            this.placeId_ = 0;
        }

        private void clearRoomId() {
            this.roomId_ = 0;
        }

        private void clearZoneId() {
            this.zoneId_ = 0;
        }

        public static Key getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RestInsightKeyBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static RestInsightKeyBuilder newBuilder(Key key) {
            return ((RestInsightKeyBuilder) DEFAULT_INSTANCE.createBuilder(key));
        }

        public static Key parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Key) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Key parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Key parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Key parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Key parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Key parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Key parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Key parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Key parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Key parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Key parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Key parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Key) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Key> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDay(String value) {
            value.getClass();
            this.day_ = value;
        }

        private void setDayBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.day_ = value.toStringUtf8();
        }

        private void setDeviceId(long value) {
            this.deviceId_ = value;
        }

        private void setHour(int value) {
            this.hour_ = value;
        }

        private void setPlaceId(long value) {
            this.placeId_ = value;
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        private void setZoneId(long value) {
            this.zoneId_ = value;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<Key> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Key();
                case NEW_BUILDER:
                    return new RestInsightKeyBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0208\u0006\u000b", new Object[]{"placeId_", "zoneId_", "roomId_", "deviceId_", "day_", "hour_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Key> p = PARSER;
                    if (p != null) {
                        return p;
                    }
                    synchronized (Key.class) {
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

        public String getDay() {
            return this.day_;
        }

        public ByteString getDayBytes() {
            return ByteString.copyFromUtf8(this.day_);
        }

        public long getDeviceId() {
            return this.deviceId_;
        }

        public int getHour() {
            return this.hour_;
        }

        public long getPlaceId() {
            return this.placeId_;
        }

        public long getRoomId() {
            return this.roomId_;
        }

        public long getZoneId() {
            return this.zoneId_;
        }

        static {
            Key defaultInstance = new Key();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Key.class, defaultInstance);
        }
    }

    public static final class RestInterval extends GeneratedMessageLite<RestInterval, RestIntervalBuilder> implements RestIntervalOrBuilder {
        public static final int ENDED_AT_FIELD_NUMBER = 2;
        private static final RestInterval DEFAULT_INSTANCE;
        private static volatile Parser<RestInterval> PARSER = null;
        public static final int STARTED_AT_FIELD_NUMBER = 1;
        private long endedAt_;
        private long startedAt_;

        private RestInterval() {
        }

        static RestInterval defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearEndedAt() {
            this.endedAt_ = 0;
        }

        private void clearStartedAt() {
            this.startedAt_ = 0;
        }

        public static RestInterval getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RestIntervalBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static RestIntervalBuilder newBuilder(RestInterval restInterval) {
            return ((RestIntervalBuilder) DEFAULT_INSTANCE.createBuilder(restInterval));
        }

        public static RestInterval parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (RestInterval) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RestInterval parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RestInterval parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RestInterval parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RestInterval parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RestInterval parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RestInterval parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RestInterval parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RestInterval parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RestInterval parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RestInterval parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RestInterval parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RestInterval) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<RestInterval> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEndedAt(long value) {
            this.endedAt_ = value;
        }

        private void setStartedAt(long value) {
            this.startedAt_ = value;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<RestInterval> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RestInterval();
                case NEW_BUILDER:
                    return new RestIntervalBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", new Object[]{"startedAt_", "endedAt_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RestInterval> p = PARSER;
                    if (p != null) {
                        return p;
                    }
                    synchronized (RestInterval.class) {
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

        public long getEndedAt() {
            return this.endedAt_;
        }

        public long getStartedAt() {
            return this.startedAt_;
        }

        static {
            RestInterval defaultInstance = new RestInterval();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(RestInterval.class, defaultInstance);
        }
    }

    private void addAllRestIntervals(Iterable<? extends RestInterval> values) {
        ensureRestIntervalsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.restIntervals_);
    }

    private void addRestIntervals(RestInterval value) {
        value.getClass();
        ensureRestIntervalsIsMutable();
        this.restIntervals_.add(value);
    }

    private void addRestIntervals(int index, RestInterval value) {
        value.getClass();
        ensureRestIntervalsIsMutable();
        this.restIntervals_.add(index, value);
    }

    private void clearAlgorithm() {
        this.algorithm_ = 0;
    }

    private void clearBatchId() {
        this.batchId_ = getDefaultInstance().getBatchId();
    }

    private void clearEventTimeNs() {
        this.eventTimeNs_ = 0;
    }

    private void clearKey() {
        this.key_ = null;
    }

    private void clearNoOfInterruptions() {
        this.noOfInterruptions_ = 0;
    }

    private void clearOutOfBedAt() {
        this.outOfBedAt_ = 0;
    }

    private void clearRestIntervals() {
        this.restIntervals_ = emptyProtobufList();
    }

    private void clearTotalRestMinutes() {
        this.totalRestMinutes_ = 0;
    }

    private void clearWentToBedAt() {
        this.wentToBedAt_ = 0;
    }

    private void clearZoneKey() {
        this.zoneKey_ = null;
    }

    private void ensureRestIntervalsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<RestInterval> tmp = this.restIntervals_;
        if (!tmp.isModifiable()) {
            this.restIntervals_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static RestInsightOuterClass$RestInsight getDefaultInstance() {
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

    public static RestInsightBuilder newBuilder() {
        return (RestInsightBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RestInsightBuilder newBuilder(RestInsightOuterClass$RestInsight restInsight) {
        return ((RestInsightBuilder) DEFAULT_INSTANCE.createBuilder(restInsight));
    }

    public static RestInsightOuterClass$RestInsight parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsight parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RestInsightOuterClass$RestInsight parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RestInsightOuterClass$RestInsight) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<RestInsightOuterClass$RestInsight> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRestIntervals(int index) {
        ensureRestIntervalsIsMutable();
        this.restIntervals_.remove(index);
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
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.batchId_ = value.toStringUtf8();
    }

    private void setEventTimeNs(long value) {
        this.eventTimeNs_ = value;
    }

    private void setKey(Key value) {
        value.getClass();
        this.key_ = value;
    }

    private void setNoOfInterruptions(long value) {
        this.noOfInterruptions_ = value;
    }

    private void setOutOfBedAt(long value) {
        this.outOfBedAt_ = value;
    }

    private void setRestIntervals(int index, RestInterval value) {
        value.getClass();
        ensureRestIntervalsIsMutable();
        this.restIntervals_.set(index, value);
    }

    private void setTotalRestMinutes(long value) {
        this.totalRestMinutes_ = value;
    }

    private void setWentToBedAt(long value) {
        this.wentToBedAt_ = value;
    }

    private void setZoneKey(ZoneKey value) {
        value.getClass();
        this.zoneKey_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<RestInsightOuterClass$RestInsight> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RestInsightOuterClass$RestInsight();
            case NEW_BUILDER:
                return new RestInsightBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\t\u0002\u0208\u0003\u0003\u0004\u0003\u0005\u0003\u0006\u0003\u0007\u001b\b\u0003\t\f\n\t", new Object[]{"key_", "batchId_", "totalRestMinutes_", "noOfInterruptions_", "wentToBedAt_", "outOfBedAt_", "restIntervals_", RestInterval.class, "eventTimeNs_", "algorithm_", "zoneKey_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RestInsightOuterClass$RestInsight> p = PARSER;
                if (p != null) {
                    return p;
                }
                synchronized (RestInsightOuterClass$RestInsight.class) {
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

    public long getEventTimeNs() {
        return this.eventTimeNs_;
    }

    public Key getKey() {
        Key key = this.key_;
        if (key == null) {
            return Key.getDefaultInstance();
        }
        return key;
    }

    public long getNoOfInterruptions() {
        return this.noOfInterruptions_;
    }

    public long getOutOfBedAt() {
        return this.outOfBedAt_;
    }

    public RestInterval getRestIntervals(int index) {
        return this.restIntervals_.get(index);
    }

    public int getRestIntervalsCount() {
        return this.restIntervals_.size();
    }

    public List<RestInterval> getRestIntervalsList() {
        return this.restIntervals_;
    }

    public RestIntervalOrBuilder getRestIntervalsOrBuilder(int index) {
        return this.restIntervals_.get(index);
    }

    public List<? extends RestIntervalOrBuilder> getRestIntervalsOrBuilderList() {
        return this.restIntervals_;
    }

    public long getTotalRestMinutes() {
        return this.totalRestMinutes_;
    }

    public long getWentToBedAt() {
        return this.wentToBedAt_;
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
        RestInsightOuterClass$RestInsight defaultInstance = new RestInsightOuterClass$RestInsight();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RestInsightOuterClass$RestInsight.class, defaultInstance);
    }
}
