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
import java.util.List;

public final class ThreadDebug {

    public interface ThreadNetworkDiagnosticInfoOrBuilder extends MessageLiteOrBuilder {
        boolean hasLeaderData();

        ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

        boolean hasNetdata();

        ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

        int getRloc16();

        int getPanId();

        int getChannel();

        int getDeviceRoleValue();

        ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

        List<ThreadNetworkDiagnosticInfo.NeighborInfo> getNeighborsList();

        ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int i);

        int getNeighborsCount();

        boolean hasBrInfo();

        ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ThreadNetworkDiagnosticInfo
            extends GeneratedMessageLite<ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder>
            implements ThreadNetworkDiagnosticInfoOrBuilder {
        private static volatile Parser<ThreadNetworkDiagnosticInfo> PARSER = null;

        public static final class ExternalRouteInfo
                extends GeneratedMessageLite<ExternalRouteInfo, ExternalRouteInfo.Builder>
                implements ExternalRouteInfoOrBuilder {
            public static final int PREFIX_ADDRESS_FIELD_NUMBER = 1;
            public static final int PREFIX_LENGTH_FIELD_NUMBER = 2;
            public static final int RLOC16_ADVERTISER_FIELD_NUMBER = 3;
            public static final int PREFERENCE_FIELD_NUMBER = 4;
            public static final int FLAG_STABLE_FIELD_NUMBER = 5;
            public static final int FLAG_NAT64_FIELD_NUMBER = 6;
            private static final ExternalRouteInfo DEFAULT_INSTANCE = new ExternalRouteInfo();
            private static volatile Parser<ExternalRouteInfo> PARSER = null;

            static {
                GeneratedMessageLite.registerDefaultInstance(ExternalRouteInfo.class, DEFAULT_INSTANCE);
            }

            private Ip6Address prefixAddress_;
            private int prefixLength_;
            private int rloc16Advertiser_;
            private int preference_;
            private boolean flagStable_;
            private boolean flagNat64_;

            private ExternalRouteInfo() {
            }

            @Override
            public boolean hasPrefixAddress() {
                return prefixAddress_ != null;
            }

            @Override
            public Ip6Address getPrefixAddress() {
                return prefixAddress_ == null ? Ip6Address.getDefaultInstance() : prefixAddress_;
            }

            private void setPrefixAddress(Ip6Address info) {
                info.getClass();
                prefixAddress_ = info;
            }

            private void mergePrefixAddress(Ip6Address info) {
                info.getClass();
                if (prefixAddress_ != null && prefixAddress_ != Ip6Address.getDefaultInstance()) {
                    prefixAddress_ = Ip6Address.newBuilder(prefixAddress_).mergeFrom(info).buildPartial();
                } else {
                    prefixAddress_ = info;
                }
            }

            private void clearPrefixAddress() {
                prefixAddress_ = null;
            }

            @Override
            public int getPrefixLength() {
                return prefixLength_;
            }

            private void setPrefixLength(int info) {
                prefixLength_ = info;
            }

            private void clearPrefixLength() {
                prefixLength_ = 0;
            }

            @Override
            public int getRloc16Advertiser() {
                return rloc16Advertiser_;
            }

            private void setRloc16Advertiser(int info) {
                rloc16Advertiser_ = info;
            }

            private void clearRloc16Advertiser() {
                rloc16Advertiser_ = 0;
            }

            @Override
            public int getPreferenceValue() {
                return preference_;
            }

            private void setPreferenceValue(int info) {
                preference_ = info;
            }

            @Override
            public RoutePreference getPreference() {
                RoutePreference info = RoutePreference.forNumber(preference_);
                return info == null ? RoutePreference.UNRECOGNIZED : info;
            }

            private void setPreference(RoutePreference info) {
                preference_ = info.getNumber();
            }

            private void clearPreference() {
                preference_ = 0;
            }

            @Override
            public boolean getFlagStable() {
                return flagStable_;
            }

            private void setFlagStable(boolean info) {
                flagStable_ = info;
            }

            private void clearFlagStable() {
                flagStable_ = false;
            }

            @Override
            public boolean getFlagNat64() {
                return flagNat64_;
            }

            private void setFlagNat64(boolean info) {
                flagNat64_ = info;
            }

            private void clearFlagNat64() {
                flagNat64_ = false;
            }

            // Static helpers through which the Builder mutates its instance.
            static void clearFlagNat64(ExternalRouteInfo info) {
                info.clearFlagNat64();
            }

            static void clearFlagStable(ExternalRouteInfo info) {
                info.clearFlagStable();
            }

            static void clearPreference(ExternalRouteInfo info) {
                info.clearPreference();
            }

            static void clearPrefixAddress(ExternalRouteInfo info) {
                info.clearPrefixAddress();
            }

            static void clearPrefixLength(ExternalRouteInfo info) {
                info.clearPrefixLength();
            }

            static void clearRloc16Advertiser(ExternalRouteInfo info) {
                info.clearRloc16Advertiser();
            }

            static void mergePrefixAddress(ExternalRouteInfo info, Ip6Address address) {
                info.mergePrefixAddress(address);
            }

            static void setFlagNat64(ExternalRouteInfo info, boolean value) {
                info.setFlagNat64(value);
            }

            static void setFlagStable(ExternalRouteInfo info, boolean value) {
                info.setFlagStable(value);
            }

            static void setPreference(ExternalRouteInfo info, RoutePreference preference) {
                info.setPreference(preference);
            }

            static void setPreferenceValue(ExternalRouteInfo info, int value) {
                info.setPreferenceValue(value);
            }

            static void setPrefixAddress(ExternalRouteInfo info, Ip6Address address) {
                info.setPrefixAddress(address);
            }

            static void setPrefixLength(ExternalRouteInfo info, int value) {
                info.setPrefixLength(value);
            }

            static void setRloc16Advertiser(ExternalRouteInfo info, int value) {
                info.setRloc16Advertiser(value);
            }

            static ExternalRouteInfo defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static ExternalRouteInfo parseFrom(ByteBuffer info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    ByteBuffer info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(ByteString info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    ByteString info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(byte[] info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    byte[] info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(InputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    InputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseDelimitedFrom(InputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseDelimitedFrom(
                    InputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo parseFrom(
                    CodedInputStream info)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, info);
            }

            public static ExternalRouteInfo parseFrom(
                    CodedInputStream info, ExtensionRegistryLite location)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, info, location);
            }

            public static ExternalRouteInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ExternalRouteInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ExternalRouteInfo info) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(info);
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object info1, Object info2) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ExternalRouteInfo();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "prefixAddress_",
                                "prefixLength_",
                                "rloc16Advertiser_",
                                "preference_",
                                "flagStable_",
                                "flagNat64_",
                        };
                        String info = "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\t\u0002\u000b\u0003\u000b\u0004\f\u0005\u0007\u0006\u0007";
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<ExternalRouteInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (ExternalRouteInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }


            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ExternalRouteInfo, Builder>
                    implements ExternalRouteInfoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasPrefixAddress() {
                    return instance.hasPrefixAddress();
                }

                @Override
                public Ip6Address getPrefixAddress() {
                    return instance.getPrefixAddress();
                }

                public Builder setPrefixAddress(Ip6Address info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixAddress(instance, info);
                    return this;
                }

                public Builder setPrefixAddress(
                        Ip6Address.Builder info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixAddress(instance,
                            info.build());
                    return this;
                }


                public Builder mergePrefixAddress(Ip6Address info) {
                    copyOnWrite();
                    ExternalRouteInfo.mergePrefixAddress(instance, info);
                    return this;
                }

                public Builder clearPrefixAddress() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPrefixAddress(instance);
                    return this;
                }

                @Override
                public int getPrefixLength() {
                    return instance.getPrefixLength();
                }

                public Builder setPrefixLength(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPrefixLength(instance, info);
                    return this;
                }

                public Builder clearPrefixLength() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPrefixLength(instance);
                    return this;
                }

                @Override
                public int getRloc16Advertiser() {
                    return instance.getRloc16Advertiser();
                }

                public Builder setRloc16Advertiser(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setRloc16Advertiser(instance, info);
                    return this;
                }

                public Builder clearRloc16Advertiser() {
                    copyOnWrite();
                    ExternalRouteInfo.clearRloc16Advertiser(instance);
                    return this;
                }

                @Override
                public int getPreferenceValue() {
                    return instance.getPreferenceValue();
                }

                public Builder setPreferenceValue(int info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPreferenceValue(instance, info);
                    return this;
                }

                @Override
                public RoutePreference getPreference() {
                    return instance.getPreference();
                }

                public Builder setPreference(RoutePreference info) {
                    copyOnWrite();
                    ExternalRouteInfo.setPreference(instance, info);
                    return this;
                }

                public Builder clearPreference() {
                    copyOnWrite();
                    ExternalRouteInfo.clearPreference(instance);
                    return this;
                }

                @Override
                public boolean getFlagStable() {
                    return instance.getFlagStable();
                }

                public Builder setFlagStable(boolean info) {
                    copyOnWrite();
                    ExternalRouteInfo.setFlagStable(instance, info);
                    return this;
                }

                public Builder clearFlagStable() {
                    copyOnWrite();
                    ExternalRouteInfo.clearFlagStable(instance);
                    return this;
                }

                @Override
                public boolean getFlagNat64() {
                    return instance.getFlagNat64();
                }

                public Builder setFlagNat64(boolean info) {
                    copyOnWrite();
                    ExternalRouteInfo.setFlagNat64(instance, info);
                    return this;
                }

                public Builder clearFlagNat64() {
                    copyOnWrite();
                    ExternalRouteInfo.clearFlagNat64(instance);
                    return this;
                }
            }
        }

        public interface ExternalRouteInfoOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasPrefixAddress();

            Ip6Address getPrefixAddress();

            int getPrefixLength();

            int getRloc16Advertiser();

            int getPreferenceValue();

            RoutePreference getPreference();

            boolean getFlagStable();

            boolean getFlagNat64();

            @Override
            MessageLite getDefaultInstanceForType();

            @Override
            boolean isInitialized();
        }
    }

}
