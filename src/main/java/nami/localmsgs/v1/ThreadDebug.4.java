package nami.localmsgs.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ThreadDebug {

    public interface ThreadNetworkDiagnosticInfoOrBuilder extends MessageLiteOrBuilder {
        ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

        int getChannel();

        @Override
        MessageLite getDefaultInstanceForType();

        ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

        int getDeviceRoleValue();

        ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

        ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int index);

        int getNeighborsCount();

        List<ThreadNetworkDiagnosticInfo.NeighborInfo> getNeighborsList();

        ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

        int getPanId();

        int getRloc16();

        boolean hasBrInfo();

        boolean hasLeaderData();

        boolean hasNetdata();

        @Override
        boolean isInitialized();
    }

    public static final class ThreadNetworkDiagnosticInfo
            extends GeneratedMessageLite<ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder>
            implements ThreadNetworkDiagnosticInfoOrBuilder {
        private static volatile Parser<ThreadNetworkDiagnosticInfo> PARSER;
        private static final ThreadNetworkDiagnosticInfo DEFAULT_INSTANCE = new ThreadNetworkDiagnosticInfo();

        public interface OnMeshPrefixInfoOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            boolean getFlagConfigure();

            boolean getFlagDefaultRoute();

            boolean getFlagDhcpAgent();

            boolean getFlagOnMesh();

            boolean getFlagSlaacAddress();

            boolean getFlagSlaacPreferred();

            boolean getFlagStable();

            RoutePreference getPreference();

            int getPreferenceValue();

            Ip6Address getPrefixAddress();

            int getPrefixLength();

            int getRloc16Advertiser();

            boolean hasPrefixAddress();

            @Override
            boolean isInitialized();
        }

        public static final class BorderRouterInfo
                extends GeneratedMessageLite<BorderRouterInfo, BorderRouterInfo.Builder>
                implements BorderRouterInfoOrBuilder {
            private static volatile Parser<BorderRouterInfo> PARSER;
            private static final BorderRouterInfo DEFAULT_INSTANCE = new BorderRouterInfo();
            private ExternalRouteInfo advertisedDefaultRoute_;
            private ExternalRouteInfo advertisedNat64Prefix_;
            private int dnsNat64Mode_;
            private Ip6Address dnsServer_;
            private int nat64State_;
            private Ip6Address omrInterfaceAddress_;
            private int state_;
            private Internal.ProtobufList<OnMeshPrefixInfo> advertisedOmrPrefixes_ =
                    GeneratedMessageLite.emptyProtobufList();

            private void addAdvertisedOmrPrefixes(OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.add(value);
            }

            private void addAllAdvertisedOmrPrefixes(Iterable<? extends OnMeshPrefixInfo> values) {
                ensureAdvertisedOmrPrefixesIsMutable();
                AbstractMessageLite.addAll(values, advertisedOmrPrefixes_);
            }

            private void clearAdvertisedDefaultRoute() {
                advertisedDefaultRoute_ = null;
            }

            private void clearAdvertisedNat64Prefix() {
                advertisedNat64Prefix_ = null;
            }

            private void clearAdvertisedOmrPrefixes() {
                advertisedOmrPrefixes_ = GeneratedMessageLite.emptyProtobufList();
            }

            private void clearDnsNat64Mode() {
                dnsNat64Mode_ = 0;
            }

            private void clearDnsServer() {
                dnsServer_ = null;
            }

            private void clearNat64State() {
                nat64State_ = 0;
            }

            private void clearOmrInterfaceAddress() {
                omrInterfaceAddress_ = null;
            }

            private void clearState() {
                state_ = 0;
            }

            // Replaces a shared immutable list with a private mutable copy before changes.
            private void ensureAdvertisedOmrPrefixesIsMutable() {
                Internal.ProtobufList<OnMeshPrefixInfo> prefixes = this.advertisedOmrPrefixes_;
                if (!prefixes.isModifiable()) {
                    this.advertisedOmrPrefixes_ = GeneratedMessageLite.mutableCopy(prefixes);
                }
            }

            public static BorderRouterInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void mergeAdvertisedDefaultRoute(ExternalRouteInfo value) {
                value.getClass();
                ExternalRouteInfo current = this.advertisedDefaultRoute_;
                if (current != null && current != ExternalRouteInfo.getDefaultInstance()) {
                    this.advertisedDefaultRoute_ = ExternalRouteInfo.newBuilder(this.advertisedDefaultRoute_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.advertisedDefaultRoute_ = value;
            }

            private void mergeAdvertisedNat64Prefix(ExternalRouteInfo value) {
                value.getClass();
                ExternalRouteInfo current = this.advertisedNat64Prefix_;
                if (current != null && current != ExternalRouteInfo.getDefaultInstance()) {
                    this.advertisedNat64Prefix_ = ExternalRouteInfo.newBuilder(this.advertisedNat64Prefix_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.advertisedNat64Prefix_ = value;
            }

            private void mergeDnsServer(Ip6Address value) {
                value.getClass();
                Ip6Address current = this.dnsServer_;
                if (current != null && current != Ip6Address.getDefaultInstance()) {
                    this.dnsServer_ = Ip6Address.newBuilder(this.dnsServer_).mergeFrom(value).buildPartial();
                    return;
                }
                this.dnsServer_ = value;
            }

            private void mergeOmrInterfaceAddress(Ip6Address value) {
                value.getClass();
                Ip6Address current = this.omrInterfaceAddress_;
                if (current != null && current != Ip6Address.getDefaultInstance()) {
                    this.omrInterfaceAddress_ = Ip6Address.newBuilder(this.omrInterfaceAddress_)
                            .mergeFrom(value).buildPartial();
                    return;
                }
                this.omrInterfaceAddress_ = value;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static BorderRouterInfo parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static BorderRouterInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Parser<BorderRouterInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void removeAdvertisedOmrPrefixes(int index) {
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.remove(index);
            }

            private void setAdvertisedDefaultRoute(ExternalRouteInfo value) {
                value.getClass();
                this.advertisedDefaultRoute_ = value;
            }

            private void setAdvertisedNat64Prefix(ExternalRouteInfo value) {
                value.getClass();
                this.advertisedNat64Prefix_ = value;
            }

            private void setAdvertisedOmrPrefixes(int index, OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.set(index, value);
            }

            private void setDnsNat64Mode(DnsNat64Mode value) {
                dnsNat64Mode_ = value.getNumber();
            }

            private void setDnsNat64ModeValue(int value) {
                this.dnsNat64Mode_ = value;
            }

            private void setDnsServer(Ip6Address value) {
                value.getClass();
                this.dnsServer_ = value;
            }

            private void setNat64State(Nat64State value) {
                nat64State_ = value.getNumber();
            }

            private void setNat64StateValue(int value) {
                this.nat64State_ = value;
            }

            private void setOmrInterfaceAddress(Ip6Address value) {
                value.getClass();
                this.omrInterfaceAddress_ = value;
            }

            private void setState(BorderRoutingState value) {
                state_ = value.getNumber();
            }

            private void setStateValue(int value) {
                this.state_ = value;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new BorderRouterInfo();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = {"state_", "nat64State_", "dnsNat64Mode_", "omrInterfaceAddress_",
                                "advertisedOmrPrefixes_", OnMeshPrefixInfo.class, "advertisedNat64Prefix_",
                                "advertisedDefaultRoute_", "dnsServer_"};
                        // Encoded field layout read by the lite runtime's schema.
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\f\u0002\f\u0003\f\u0004\t\u0005\u001b\u0006\t\u0007\t\b\t",
                                objects);
                    }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER: {
                        Parser<BorderRouterInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (BorderRouterInfo.class) {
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

            @Override
            public ExternalRouteInfo getAdvertisedDefaultRoute() {
                ExternalRouteInfo route = this.advertisedDefaultRoute_;
                return route == null ? ExternalRouteInfo.getDefaultInstance() : route;
            }

            @Override
            public ExternalRouteInfo getAdvertisedNat64Prefix() {
                ExternalRouteInfo prefix = this.advertisedNat64Prefix_;
                return prefix == null ? ExternalRouteInfo.getDefaultInstance() : prefix;
            }

            @Override
            public OnMeshPrefixInfo getAdvertisedOmrPrefixes(int index) {
                return advertisedOmrPrefixes_.get(index);
            }

            @Override
            public int getAdvertisedOmrPrefixesCount() {
                return advertisedOmrPrefixes_.size();
            }

            @Override
            public List<OnMeshPrefixInfo> getAdvertisedOmrPrefixesList() {
                return advertisedOmrPrefixes_;
            }

            public OnMeshPrefixInfoOrBuilder getAdvertisedOmrPrefixesOrBuilder(int index) {
                return advertisedOmrPrefixes_.get(index);
            }

            public List<? extends OnMeshPrefixInfoOrBuilder> getAdvertisedOmrPrefixesOrBuilderList() {
                return advertisedOmrPrefixes_;
            }

            @Override
            public DnsNat64Mode getDnsNat64Mode() {
                DnsNat64Mode mode = DnsNat64Mode.forNumber(dnsNat64Mode_);
                return mode == null ? DnsNat64Mode.UNRECOGNIZED : mode;
            }

            @Override
            public int getDnsNat64ModeValue() {
                return dnsNat64Mode_;
            }

            @Override
            public Ip6Address getDnsServer() {
                Ip6Address address = this.dnsServer_;
                return address == null ? Ip6Address.getDefaultInstance() : address;
            }

            @Override
            public Nat64State getNat64State() {
                Nat64State state = Nat64State.forNumber(nat64State_);
                return state == null ? Nat64State.UNRECOGNIZED : state;
            }

            @Override
            public int getNat64StateValue() {
                return nat64State_;
            }

            @Override
            public Ip6Address getOmrInterfaceAddress() {
                Ip6Address address = this.omrInterfaceAddress_;
                return address == null ? Ip6Address.getDefaultInstance() : address;
            }

            @Override
            public BorderRoutingState getState() {
                BorderRoutingState state = BorderRoutingState.forNumber(state_);
                return state == null ? BorderRoutingState.UNRECOGNIZED : state;
            }

            @Override
            public int getStateValue() {
                return state_;
            }

            @Override
            public boolean hasAdvertisedDefaultRoute() {
                return advertisedDefaultRoute_ != null;
            }

            @Override
            public boolean hasAdvertisedNat64Prefix() {
                return advertisedNat64Prefix_ != null;
            }

            @Override
            public boolean hasDnsServer() {
                return dnsServer_ != null;
            }

            @Override
            public boolean hasOmrInterfaceAddress() {
                return omrInterfaceAddress_ != null;
            }

            public static Builder newBuilder(BorderRouterInfo prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static BorderRouterInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            private void addAdvertisedOmrPrefixes(int index, OnMeshPrefixInfo value) {
                value.getClass();
                ensureAdvertisedOmrPrefixesIsMutable();
                advertisedOmrPrefixes_.add(index, value);
            }

            public static BorderRouterInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static BorderRouterInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static BorderRouterInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static BorderRouterInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
        }
    }
}
