package nami.localmsgs.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class ThreadDebug {

  public interface ThreadNetworkDiagnosticInfoOrBuilder extends
      MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();

    int getRloc16();

    int getPanId();

    int getChannel();

    int getDeviceRoleValue();

    ThreadNetworkDiagnosticInfo.DeviceRole getDeviceRole();

    boolean hasLeaderData();

    ThreadNetworkDiagnosticInfo.LeaderData getLeaderData();

    boolean hasBrInfo();

    ThreadNetworkDiagnosticInfo.BorderRouterInfo getBrInfo();

    boolean hasNetdata();

    ThreadNetworkDiagnosticInfo.NetworkData getNetdata();

    List<ThreadNetworkDiagnosticInfo.NeighborInfo> getNeighborsList();

    ThreadNetworkDiagnosticInfo.NeighborInfo getNeighbors(int index);

    int getNeighborsCount();
  }

  public static final class ThreadNetworkDiagnosticInfo extends
      com.google.protobuf.GeneratedMessageLite<
          ThreadNetworkDiagnosticInfo, ThreadNetworkDiagnosticInfo.Builder> implements
      ThreadNetworkDiagnosticInfoOrBuilder {

    private static volatile com.google.protobuf.Parser<ThreadNetworkDiagnosticInfo> PARSER;

    public interface OnMeshPrefixInfoOrBuilder extends
        MessageLiteOrBuilder {

      @java.lang.Override
      MessageLite getDefaultInstanceForType();

      @java.lang.Override
      boolean isInitialized();

      /**
       * @return Whether the prefixAddress field is set.
       */
      boolean hasPrefixAddress();
      /**
       * @return The prefixAddress.
       */
      Ip6Address getPrefixAddress();

      /**
       * @return The prefixLength.
       */
      int getPrefixLength();

      /**
       * @return The rloc16Advertiser.
       */
      int getRloc16Advertiser();

      /**
       * @return The enum numeric value on the wire for preference.
       */
      int getPreferenceValue();
      /**
       * @return The preference.
       */
      RoutePreference getPreference();

      /**
       * @return The flagSlaacPreferred.
       */
      boolean getFlagSlaacPreferred();

      /**
       * @return The flagOnMesh.
       */
      boolean getFlagOnMesh();

      /**
       * @return The flagDefaultRoute.
       */
      boolean getFlagDefaultRoute();

      /**
       * @return The flagConfigure.
       */
      boolean getFlagConfigure();

      /**
       * @return The flagDhcpAgent.
       */
      boolean getFlagDhcpAgent();

      /**
       * @return The flagSlaacAddress.
       */
      boolean getFlagSlaacAddress();

      /**
       * @return The flagStable.
       */
      boolean getFlagStable();
    }

    public static final class OnMeshPrefixInfo extends
        com.google.protobuf.GeneratedMessageLite<
            OnMeshPrefixInfo, OnMeshPrefixInfo.Builder> implements
        OnMeshPrefixInfoOrBuilder {
      private OnMeshPrefixInfo() {
      }
      public static final int PREFIX_ADDRESS_FIELD_NUMBER = 1;
      private Ip6Address prefixAddress_;
      /**
       * @return Whether the prefixAddress field is set.
       */
      @java.lang.Override
      public boolean hasPrefixAddress() {
        return prefixAddress_ != null;
      }
      /**
       * @return The prefixAddress.
       */
      @java.lang.Override
      public Ip6Address getPrefixAddress() {
        return prefixAddress_ == null ? Ip6Address.getDefaultInstance() : prefixAddress_;
      }
      private void setPrefixAddress(Ip6Address value) {
        value.getClass();
        prefixAddress_ = value;
        
        }
      private void mergePrefixAddress(Ip6Address value) {
        value.getClass();
        if (prefixAddress_ != null &&
            prefixAddress_ != Ip6Address.getDefaultInstance()) {
          prefixAddress_ =
            Ip6Address.newBuilder(prefixAddress_).mergeFrom(value).buildPartial();
        } else {
          prefixAddress_ = value;
        }
        
      }
      private void clearPrefixAddress() {  prefixAddress_ = null;
        
      }

      public static final int PREFIX_LENGTH_FIELD_NUMBER = 2;
      private int prefixLength_;
      /**
       * @return The prefixLength.
       */
      @java.lang.Override
      public int getPrefixLength() {
        return prefixLength_;
      }
      /**
       * @param value The prefixLength to set.
       */
      private void setPrefixLength(int value) {
        
        prefixLength_ = value;
      }
      private void clearPrefixLength() {
        
        prefixLength_ = 0;
      }

      public static final int RLOC16_ADVERTISER_FIELD_NUMBER = 3;
      private int rloc16Advertiser_;
      /**
       * @return The rloc16Advertiser.
       */
      @java.lang.Override
      public int getRloc16Advertiser() {
        return rloc16Advertiser_;
      }
      /**
       * @param value The rloc16Advertiser to set.
       */
      private void setRloc16Advertiser(int value) {
        
        rloc16Advertiser_ = value;
      }
      private void clearRloc16Advertiser() {
        
        rloc16Advertiser_ = 0;
      }

      public static final int PREFERENCE_FIELD_NUMBER = 4;
      private int preference_;
      /**
       * @return The enum numeric value on the wire for preference.
       */
      @java.lang.Override
      public int getPreferenceValue() {
        return preference_;
      }
      /**
       * @return The preference.
       */
      @java.lang.Override
      public RoutePreference getPreference() {
        RoutePreference result = RoutePreference.forNumber(preference_);
        return result == null ? RoutePreference.UNRECOGNIZED : result;
      }
      /**
       * @param value The enum numeric value on the wire for preference to set.
       */
      private void setPreferenceValue(int value) {
          preference_ = value;
      }
      /**
       * @param value The preference to set.
       */
      private void setPreference(RoutePreference value) {
        preference_ = value.getNumber();
        
      }
      private void clearPreference() {
        
        preference_ = 0;
      }

      public static final int FLAG_SLAAC_PREFERRED_FIELD_NUMBER = 5;
      private boolean flagSlaacPreferred_;
      /**
       * @return The flagSlaacPreferred.
       */
      @java.lang.Override
      public boolean getFlagSlaacPreferred() {
        return flagSlaacPreferred_;
      }
      /**
       * @param value The flagSlaacPreferred to set.
       */
      private void setFlagSlaacPreferred(boolean value) {
        
        flagSlaacPreferred_ = value;
      }
      private void clearFlagSlaacPreferred() {
        
        flagSlaacPreferred_ = false;
      }

      public static final int FLAG_ON_MESH_FIELD_NUMBER = 6;
      private boolean flagOnMesh_;
      /**
       * @return The flagOnMesh.
       */
      @java.lang.Override
      public boolean getFlagOnMesh() {
        return flagOnMesh_;
      }
      /**
       * @param value The flagOnMesh to set.
       */
      private void setFlagOnMesh(boolean value) {
        
        flagOnMesh_ = value;
      }
      private void clearFlagOnMesh() {
        
        flagOnMesh_ = false;
      }

      public static final int FLAG_DEFAULT_ROUTE_FIELD_NUMBER = 7;
      private boolean flagDefaultRoute_;
      /**
       * @return The flagDefaultRoute.
       */
      @java.lang.Override
      public boolean getFlagDefaultRoute() {
        return flagDefaultRoute_;
      }
      /**
       * @param value The flagDefaultRoute to set.
       */
      private void setFlagDefaultRoute(boolean value) {
        
        flagDefaultRoute_ = value;
      }
      private void clearFlagDefaultRoute() {
        
        flagDefaultRoute_ = false;
      }

      public static final int FLAG_CONFIGURE_FIELD_NUMBER = 8;
      private boolean flagConfigure_;
      /**
       * @return The flagConfigure.
       */
      @java.lang.Override
      public boolean getFlagConfigure() {
        return flagConfigure_;
      }
      /**
       * @param value The flagConfigure to set.
       */
      private void setFlagConfigure(boolean value) {
        
        flagConfigure_ = value;
      }
      private void clearFlagConfigure() {
        
        flagConfigure_ = false;
      }

      public static final int FLAG_DHCP_AGENT_FIELD_NUMBER = 9;
      private boolean flagDhcpAgent_;
      /**
       * @return The flagDhcpAgent.
       */
      @java.lang.Override
      public boolean getFlagDhcpAgent() {
        return flagDhcpAgent_;
      }
      /**
       * @param value The flagDhcpAgent to set.
       */
      private void setFlagDhcpAgent(boolean value) {
        
        flagDhcpAgent_ = value;
      }
      private void clearFlagDhcpAgent() {
        
        flagDhcpAgent_ = false;
      }

      public static final int FLAG_SLAAC_ADDRESS_FIELD_NUMBER = 10;
      private boolean flagSlaacAddress_;
      /**
       * @return The flagSlaacAddress.
       */
      @java.lang.Override
      public boolean getFlagSlaacAddress() {
        return flagSlaacAddress_;
      }
      /**
       * @param value The flagSlaacAddress to set.
       */
      private void setFlagSlaacAddress(boolean value) {
        
        flagSlaacAddress_ = value;
      }
      private void clearFlagSlaacAddress() {
        
        flagSlaacAddress_ = false;
      }

      public static final int FLAG_STABLE_FIELD_NUMBER = 11;
      private boolean flagStable_;
      /**
       * @return The flagStable.
       */
      @java.lang.Override
      public boolean getFlagStable() {
        return flagStable_;
      }
      /**
       * @param value The flagStable to set.
       */
      private void setFlagStable(boolean value) {
        
        flagStable_ = value;
      }
      private void clearFlagStable() {
        
        flagStable_ = false;
      }

      public static OnMeshPrefixInfo parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static OnMeshPrefixInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static OnMeshPrefixInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(OnMeshPrefixInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              OnMeshPrefixInfo, Builder> implements
          OnMeshPrefixInfoOrBuilder {
        // Construct using nami.localmsgs.v1.ThreadDebug.ThreadNetworkDiagnosticInfo.OnMeshPrefixInfo.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * @return Whether the prefixAddress field is set.
         */
        @java.lang.Override
        public boolean hasPrefixAddress() {
          return instance.hasPrefixAddress();
        }
        /**
         * @return The prefixAddress.
         */
        @java.lang.Override
        public Ip6Address getPrefixAddress() {
          return instance.getPrefixAddress();
        }
        public Builder setPrefixAddress(Ip6Address value) {
          copyOnWrite();
          instance.setPrefixAddress(value);
          return this;
          }
        public Builder setPrefixAddress(Ip6Address.Builder builderForValue) {
          copyOnWrite();
          instance.setPrefixAddress(builderForValue.build());
          return this;
        }
        public Builder mergePrefixAddress(Ip6Address value) {
          copyOnWrite();
          instance.mergePrefixAddress(value);
          return this;
        }
        public Builder clearPrefixAddress() { copyOnWrite();
          instance.clearPrefixAddress();
          return this;
        }

        /**
         * @return The prefixLength.
         */
        @java.lang.Override
        public int getPrefixLength() {
          return instance.getPrefixLength();
        }
        /**
         * @param value The prefixLength to set.
         * @return This builder for chaining.
         */
        public Builder setPrefixLength(int value) {
          copyOnWrite();
          instance.setPrefixLength(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPrefixLength() {
          copyOnWrite();
          instance.clearPrefixLength();
          return this;
        }

        /**
         * @return The rloc16Advertiser.
         */
        @java.lang.Override
        public int getRloc16Advertiser() {
          return instance.getRloc16Advertiser();
        }
        /**
         * @param value The rloc16Advertiser to set.
         * @return This builder for chaining.
         */
        public Builder setRloc16Advertiser(int value) {
          copyOnWrite();
          instance.setRloc16Advertiser(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearRloc16Advertiser() {
          copyOnWrite();
          instance.clearRloc16Advertiser();
          return this;
        }

        /**
         * @return The enum numeric value on the wire for preference.
         */
        @java.lang.Override
        public int getPreferenceValue() {
          return instance.getPreferenceValue();
        }
        /**
         * @param value The enum numeric value on the wire for preference to set.
         * @return This builder for chaining.
         */
        public Builder setPreferenceValue(int value) {
          copyOnWrite();
          instance.setPreferenceValue(value);
          return this;
        }
        /**
         * @return The preference.
         */
        @java.lang.Override
        public RoutePreference getPreference() {
          return instance.getPreference();
        }
        /**
         * @param value The preference to set.
         * @return This builder for chaining.
         */
        public Builder setPreference(RoutePreference value) {
          copyOnWrite();
          instance.setPreference(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearPreference() {
          copyOnWrite();
          instance.clearPreference();
          return this;
        }

        /**
         * @return The flagSlaacPreferred.
         */
        @java.lang.Override
        public boolean getFlagSlaacPreferred() {
          return instance.getFlagSlaacPreferred();
        }
        /**
         * @param value The flagSlaacPreferred to set.
         * @return This builder for chaining.
         */
        public Builder setFlagSlaacPreferred(boolean value) {
          copyOnWrite();
          instance.setFlagSlaacPreferred(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagSlaacPreferred() {
          copyOnWrite();
          instance.clearFlagSlaacPreferred();
          return this;
        }

        /**
         * @return The flagOnMesh.
         */
        @java.lang.Override
        public boolean getFlagOnMesh() {
          return instance.getFlagOnMesh();
        }
        /**
         * @param value The flagOnMesh to set.
         * @return This builder for chaining.
         */
        public Builder setFlagOnMesh(boolean value) {
          copyOnWrite();
          instance.setFlagOnMesh(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagOnMesh() {
          copyOnWrite();
          instance.clearFlagOnMesh();
          return this;
        }

        /**
         * @return The flagDefaultRoute.
         */
        @java.lang.Override
        public boolean getFlagDefaultRoute() {
          return instance.getFlagDefaultRoute();
        }
        /**
         * @param value The flagDefaultRoute to set.
         * @return This builder for chaining.
         */
        public Builder setFlagDefaultRoute(boolean value) {
          copyOnWrite();
          instance.setFlagDefaultRoute(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagDefaultRoute() {
          copyOnWrite();
          instance.clearFlagDefaultRoute();
          return this;
        }

        /**
         * @return The flagConfigure.
         */
        @java.lang.Override
        public boolean getFlagConfigure() {
          return instance.getFlagConfigure();
        }
        /**
         * @param value The flagConfigure to set.
         * @return This builder for chaining.
         */
        public Builder setFlagConfigure(boolean value) {
          copyOnWrite();
          instance.setFlagConfigure(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagConfigure() {
          copyOnWrite();
          instance.clearFlagConfigure();
          return this;
        }

        /**
         * @return The flagDhcpAgent.
         */
        @java.lang.Override
        public boolean getFlagDhcpAgent() {
          return instance.getFlagDhcpAgent();
        }
        /**
         * @param value The flagDhcpAgent to set.
         * @return This builder for chaining.
         */
        public Builder setFlagDhcpAgent(boolean value) {
          copyOnWrite();
          instance.setFlagDhcpAgent(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagDhcpAgent() {
          copyOnWrite();
          instance.clearFlagDhcpAgent();
          return this;
        }

        /**
         * @return The flagSlaacAddress.
         */
        @java.lang.Override
        public boolean getFlagSlaacAddress() {
          return instance.getFlagSlaacAddress();
        }
        /**
         * @param value The flagSlaacAddress to set.
         * @return This builder for chaining.
         */
        public Builder setFlagSlaacAddress(boolean value) {
          copyOnWrite();
          instance.setFlagSlaacAddress(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagSlaacAddress() {
          copyOnWrite();
          instance.clearFlagSlaacAddress();
          return this;
        }

        /**
         * @return The flagStable.
         */
        @java.lang.Override
        public boolean getFlagStable() {
          return instance.getFlagStable();
        }
        /**
         * @param value The flagStable to set.
         * @return This builder for chaining.
         */
        public Builder setFlagStable(boolean value) {
          copyOnWrite();
          instance.setFlagStable(value);
          return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearFlagStable() {
          copyOnWrite();
          instance.clearFlagStable();
          return this;
        }

      }
      // Answers the protobuf runtime's requests for instances, builders, schema and parser.
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new OnMeshPrefixInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              java.lang.Object[] objects = new java.lang.Object[] {
                "prefixAddress_",
                "prefixLength_",
                "rloc16Advertiser_",
                "preference_",
                "flagSlaacPreferred_",
                "flagOnMesh_",
                "flagDefaultRoute_",
                "flagConfigure_",
                "flagDhcpAgent_",
                "flagSlaacAddress_",
                "flagStable_",
              };
              java.lang.String info =
                  "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\t\u0002\u000b" +
                  "\u0003\u000b\u0004\f\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007" +
                  "\u000b\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<OnMeshPrefixInfo> parser = PARSER;
            if (parser == null) {
              synchronized (OnMeshPrefixInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceParser<OnMeshPrefixInfo>(DEFAULT_INSTANCE);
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


      private static final OnMeshPrefixInfo DEFAULT_INSTANCE;
      static {
        OnMeshPrefixInfo defaultInstance = new OnMeshPrefixInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          OnMeshPrefixInfo.class, defaultInstance);
      }

      public static OnMeshPrefixInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<OnMeshPrefixInfo> PARSER;

      public static com.google.protobuf.Parser<OnMeshPrefixInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

  }

}
