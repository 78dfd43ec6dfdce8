package nami.localmsgs.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

// This file is part 7 of 10 of the ThreadDebug class. It holds the ThreadNetworkDiagnosticInfo
// accessor interface, the message builder and the accessor interfaces for its nested network
// and border router data.
// Other parts declare the members listed below, so a name that looks unset or undeclared here
// may be set or declared elsewhere.
// Members used here and declared in other parts:
//   static void addAllNeighborsOf(ThreadNetworkDiagnosticInfo info, Iterable iterable)
//   static void addNeighborAt(ThreadNetworkDiagnosticInfo info, int index, NeighborInfo info1)
//   static void addNeighborOf(ThreadNetworkDiagnosticInfo info, NeighborInfo info1)
//   static void clearBrInfoOf(ThreadNetworkDiagnosticInfo info)
//   static void clearChannelOf(ThreadNetworkDiagnosticInfo info)
//   static void clearDeviceRoleOf(ThreadNetworkDiagnosticInfo info)
//   static void clearLeaderDataOf(ThreadNetworkDiagnosticInfo info)
//   static void clearNeighborsOf(ThreadNetworkDiagnosticInfo info)
//   static void clearNetdataOf(ThreadNetworkDiagnosticInfo info)
//   static void clearPanIdOf(ThreadNetworkDiagnosticInfo info)
//   static void clearRloc16Of(ThreadNetworkDiagnosticInfo info)
//   static void mergeBrInfoOf(ThreadNetworkDiagnosticInfo info, BorderRouterInfo info1)
//   static void mergeLeaderDataOf(ThreadNetworkDiagnosticInfo info, LeaderData data)
//   static void mergeNetdataOf(ThreadNetworkDiagnosticInfo info, NetworkData data)
//   static void removeNeighborAt(ThreadNetworkDiagnosticInfo info, int index)
//   static void setBrInfoOf(ThreadNetworkDiagnosticInfo info, BorderRouterInfo info1)
//   static void setChannelOf(ThreadNetworkDiagnosticInfo info, int value)
//   static void setDeviceRoleOf(ThreadNetworkDiagnosticInfo info, DeviceRole role)
//   static void setDeviceRoleValueOf(ThreadNetworkDiagnosticInfo info, int value)
//   static void setLeaderDataOf(ThreadNetworkDiagnosticInfo info, LeaderData data)
//   static void setNeighborAt(ThreadNetworkDiagnosticInfo info, int index, NeighborInfo info1)
//   static void setNetdataOf(ThreadNetworkDiagnosticInfo info, NetworkData data)
//   static void setPanIdOf(ThreadNetworkDiagnosticInfo info, int value)
//   static void setRloc16Of(ThreadNetworkDiagnosticInfo info, int value)
//   static ThreadNetworkDiagnosticInfo getDefaultInstanceHolder()
//   public BorderRouterInfo getBrInfo()
//   public int getChannel()
//   public DeviceRole getDeviceRole()
//   public int getDeviceRoleValue()
//   public LeaderData getLeaderData()
//   public NeighborInfo getNeighbors(int index)
//   public int getNeighborsCount()
//   public List<NeighborInfo> getNeighborsList()
//   public NetworkData getNetdata()
//   public int getPanId()
//   public int getRloc16()
//   public boolean hasBrInfo()
//   public boolean hasLeaderData()
//   public boolean hasNetdata()
public final class ThreadDebug {

    /**
     * Both the message and its Builder implement this, so code that only reads can accept either
     * one without building first.
     */
    public interface ThreadNetworkDiagnosticInfoOrBuilder extends MessageLiteOrBuilder {
        ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

        int getChannel();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * Each enum field has two getters: one returns the typed constant and the paired Value
         * getter returns its int number.
         */
        ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

        int getDeviceRoleValue();

        ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

        ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int i);

        int getNeighborsCount();

        List<ThreadNetworkDiagnosticInfo.NeighborInfo> getNeighborsList();

        ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

        int getPanId();

        int getRloc16();

        /**
         * Only the message-typed fields have presence checks. Their getters return a default
         * instance when unset, so use these checks to tell an absent field from one set to an
         * empty value. Channel, PAN ID and RLOC16 have no such check, so zero reads the same as
         * unset.
         */
        boolean hasBrInfo();

        boolean hasLeaderData();

        boolean hasNetdata();

        @Override
        boolean isInitialized();
    }

    public static final class ThreadNetworkDiagnosticInfo extends GeneratedMessageLite<ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder> implements ThreadNetworkDiagnosticInfoOrBuilder {

        /**
         * Changes go to the builder's own copy of the message. Each mutator returns this, so calls
         * can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ThreadNetworkDiagnosticInfo, Builder> implements ThreadNetworkDiagnosticInfoOrBuilder {
            public Builder addAllNeighbors(Iterable<? extends NeighborInfo> iterable) {
                // Every mutator calls copyOnWrite before touching the instance, so a message
                // already returned from build() keeps its contents. Without it, this builder would
                // change an object that other code already holds. The same step comes before each
                // static helper call below.
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.addAllNeighborsOf(instance, iterable);
                return this;
            }

            public Builder addNeighbors(int i, NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.addNeighborAt(instance, i, neighborInfo);
                return this;
            }

            public Builder clearBrInfo() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearBrInfoOf(instance);
                return this;
            }

            public Builder clearChannel() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearChannelOf(instance);
                return this;
            }

            public Builder clearDeviceRole() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearDeviceRoleOf(instance);
                return this;
            }

            public Builder clearLeaderData() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearLeaderDataOf(instance);
                return this;
            }

            public Builder clearNeighbors() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearNeighborsOf(instance);
                return this;
            }

            public Builder clearNetdata() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearNetdataOf(instance);
                return this;
            }

            public Builder clearPanId() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearPanIdOf(instance);
                return this;
            }

            public Builder clearRloc16() {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.clearRloc16Of(instance);
                return this;
            }

            /**
             * Getters read the builder's current instance. They reflect every change made so far,
             * including changes not yet built into a message.
             */
            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public BorderRouterInfo getBrInfo() {
                return instance.getBrInfo();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getChannel() {
                return instance.getChannel();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public DeviceRole getDeviceRole() {
                return instance.getDeviceRole();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getDeviceRoleValue() {
                return instance.getDeviceRoleValue();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public LeaderData getLeaderData() {
                return instance.getLeaderData();
            }

            /**
             * Valid indexes run from 0 to getNeighborsCount() - 1.
             */
            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public NeighborInfo getNeighbors(int i) {
                return instance.getNeighbors(i);
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getNeighborsCount() {
                return instance.getNeighborsCount();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public List<NeighborInfo> getNeighborsList() {
                // The list belongs to the builder's current instance, so it is handed out
                // read-only. A caller adding to it directly would skip copyOnWrite and could alter
                // a message already built from this builder.
                return Collections.unmodifiableList(((ThreadNetworkDiagnosticInfo) this.instance).getNeighborsList());
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public NetworkData getNetdata() {
                return instance.getNetdata();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getPanId() {
                return instance.getPanId();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public int getRloc16() {
                return instance.getRloc16();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasBrInfo() {
                return instance.hasBrInfo();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasLeaderData() {
                return instance.hasLeaderData();
            }

            @Override // nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfoOrBuilder
            public boolean hasNetdata() {
                return instance.hasNetdata();
            }

            public Builder mergeBrInfo(BorderRouterInfo borderRouterInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.mergeBrInfoOf(instance, borderRouterInfo);
                return this;
            }

            public Builder mergeLeaderData(LeaderData leaderData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.mergeLeaderDataOf(instance, leaderData);
                return this;
            }

            public Builder mergeNetdata(NetworkData networkData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.mergeNetdataOf(instance, networkData);
                return this;
            }

            public Builder removeNeighbors(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.removeNeighborAt(instance, i);
                return this;
            }

            public Builder setBrInfo(BorderRouterInfo borderRouterInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setBrInfoOf(instance, borderRouterInfo);
                return this;
            }

            public Builder setChannel(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setChannelOf(instance, i);
                return this;
            }

            public Builder setDeviceRole(DeviceRole deviceRole) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setDeviceRoleOf(instance, deviceRole);
                return this;
            }

            public Builder setDeviceRoleValue(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setDeviceRoleValueOf(instance, i);
                return this;
            }

            public Builder setLeaderData(LeaderData leaderData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setLeaderDataOf(instance, leaderData);
                return this;
            }

            public Builder setNeighbors(int i, NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setNeighborAt(instance, i, neighborInfo);
                return this;
            }

            public Builder setNetdata(NetworkData networkData) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setNetdataOf(instance, networkData);
                return this;
            }

            public Builder setPanId(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setPanIdOf(instance, i);
                return this;
            }

            public Builder setRloc16(int i) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setRloc16Of(instance, i);
                return this;
            }

            /**
             * Starts from the shared default instance. Because every mutator copies before
             * writing, the default itself is never changed by a builder.
             */
            private Builder() {
                super(ThreadNetworkDiagnosticInfo.getDefaultInstanceHolder());
            }

            public Builder addNeighbors(NeighborInfo neighborInfo) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.addNeighborOf(instance, neighborInfo);
                return this;
            }

            public Builder addNeighbors(int i, NeighborInfo.Builder builder) {
                copyOnWrite();
                // The nested builder is built at the moment of the call. Edits made to that
                // builder afterwards do not reach the neighbor stored here; call this method again
                // to pick them up.
                ThreadNetworkDiagnosticInfo.addNeighborAt(instance, i, builder.build());
                return this;
            }

            public Builder addNeighbors(NeighborInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.addNeighborOf(instance, builder.build());
                return this;
            }

            public Builder setNeighbors(int i, NeighborInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setNeighborAt(instance, i, builder.build());
                return this;
            }

            public Builder setNetdata(NetworkData.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setNetdataOf(instance, builder.build());
                return this;
            }

            public Builder setLeaderData(LeaderData.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setLeaderDataOf(instance, builder.build());
                return this;
            }

            /**
             * The same snapshot rule applies as for addNeighbors with a builder: later edits to
             * the passed builder are not reflected.
             */
            public Builder setBrInfo(BorderRouterInfo.Builder builder) {
                copyOnWrite();
                ThreadNetworkDiagnosticInfo.setBrInfoOf(instance, builder.build());
                return this;
            }
        }

        /**
         * Read view of NetworkData, made of three repeated fields. Each field has an indexed
         * getter, a count and a list getter. An empty field reports a count of 0 and an empty
         * list.
         */
        public interface NetworkDataOrBuilder extends MessageLiteOrBuilder {
            @Override
            MessageLite getDefaultInstanceForType();

            ExternalRouteInfo getLearnedDefaultRoutes(int i);

            int getLearnedDefaultRoutesCount();

            List<ExternalRouteInfo> getLearnedDefaultRoutesList();

            ExternalRouteInfo getLearnedNat64Prefixes(int i);

            int getLearnedNat64PrefixesCount();

            List<ExternalRouteInfo> getLearnedNat64PrefixesList();

            OnMeshPrefixInfo getLearnedOmrPrefixes(int i);

            int getLearnedOmrPrefixesCount();

            List<OnMeshPrefixInfo> getLearnedOmrPrefixesList();

            @Override
            boolean isInitialized();
        }

        /**
         * Read view of BorderRouterInfo. Only the four singular message fields have has-checks.
         * advertisedOmrPrefixes is repeated, so its emptiness shows as a count of 0 instead. The
         * three enums each come with an int Value getter.
         */
        public interface BorderRouterInfoOrBuilder extends MessageLiteOrBuilder {
            ExternalRouteInfo getAdvertisedDefaultRoute();

            ExternalRouteInfo getAdvertisedNat64Prefix();

            OnMeshPrefixInfo getAdvertisedOmrPrefixes(int i);

            int getAdvertisedOmrPrefixesCount();

            List<OnMeshPrefixInfo> getAdvertisedOmrPrefixesList();

            @Override
            MessageLite getDefaultInstanceForType();

            BorderRouterInfo.DnsNat64Mode getDnsNat64Mode();

            int getDnsNat64ModeValue();

            Ip6Address getDnsServer();

            BorderRouterInfo.Nat64State getNat64State();

            int getNat64StateValue();

            Ip6Address getOmrInterfaceAddress();

            BorderRouterInfo.BorderRoutingState getState();

            int getStateValue();

            boolean hasAdvertisedDefaultRoute();

            boolean hasAdvertisedNat64Prefix();

            boolean hasDnsServer();

            boolean hasOmrInterfaceAddress();

            @Override
            boolean isInitialized();
        }
    }

}
