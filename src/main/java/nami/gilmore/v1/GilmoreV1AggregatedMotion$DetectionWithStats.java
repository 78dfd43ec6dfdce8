package nami.gilmore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GilmoreV1AggregatedMotion$DetectionWithStats extends GeneratedMessageLite<GilmoreV1AggregatedMotion$DetectionWithStats, DetectionWithStatsBuilder> implements MessageLiteOrBuilder {
    private boolean detection_;
    public static final int DETECTION_FIELD_NUMBER = 1;
    private static final GilmoreV1AggregatedMotion$DetectionWithStats DEFAULT_INSTANCE;
    private static volatile Parser<GilmoreV1AggregatedMotion$DetectionWithStats> PARSER;
    private int stats_;
    public static final int STATS_FIELD_NUMBER = 2;

    private GilmoreV1AggregatedMotion$DetectionWithStats() {
    }

    static GilmoreV1AggregatedMotion$DetectionWithStats defaultInstance() {
        return DEFAULT_INSTANCE;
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

    public int getStats() {
        return this.stats_;
    }

    private void setStats(int value) {
        this.stats_ = value;
    }

    private void clearStats() {
        this.stats_ = 0;
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DetectionWithStatsBuilder newBuilder() {
        return (DetectionWithStatsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DetectionWithStatsBuilder newBuilder(GilmoreV1AggregatedMotion$DetectionWithStats prototype) {
        return (DetectionWithStatsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GilmoreV1AggregatedMotion$DetectionWithStats defaultInstance = new GilmoreV1AggregatedMotion$DetectionWithStats();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GilmoreV1AggregatedMotion$DetectionWithStats.class, defaultInstance);
    }

    public static GilmoreV1AggregatedMotion$DetectionWithStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GilmoreV1AggregatedMotion$DetectionWithStats> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GilmoreV1AggregatedMotion$DetectionWithStats();
            case NEW_BUILDER:
                return new DetectionWithStatsBuilder();
            case BUILD_MESSAGE_INFO: {
                // Field names and encoded layout read by the protobuf runtime
                Object[] objects = {"detection_", "stats_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007\u0002\u000b", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GilmoreV1AggregatedMotion$DetectionWithStats> parser = PARSER;
                if (parser == null) {
                    synchronized (GilmoreV1AggregatedMotion$DetectionWithStats.class) {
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
