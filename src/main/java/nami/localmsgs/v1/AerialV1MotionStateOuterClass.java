package nami.localmsgs.v1;

public final class AerialV1MotionStateOuterClass {
  private AerialV1MotionStateOuterClass() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface AerialMotionCsiStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMotion();
    AerialV1MotionState.NonLineOfSightMotionData getMotion();

    java.util.List<AerialMotionCsiState.CsiAndMetadata> 
        getCsiList();
    AerialMotionCsiState.CsiAndMetadata getCsi(int index);
    int getCsiCount();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class AerialMotionCsiState extends
      com.google.protobuf.GeneratedMessageLite<
          AerialMotionCsiState, AerialMotionCsiState.Builder> implements
      AerialMotionCsiStateOrBuilder {
    private AerialMotionCsiState() {
      csi_ = emptyProtobufList();
    }
    public interface CsiAndMetadataOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      int getRssi();

      int getSeqNum();

      int getTimestampUs();

      int getSigMode();

      int getSecondaryChannelValue();
      AerialMotionCsiState.CsiAndMetadata.SecondaryChannel getSecondaryChannel();

      com.google.protobuf.ByteString getCsiArray();

      int getRssiDbm();

      int getNoiseFloor();

      int getFilterResult();

      @Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public  static final class CsiAndMetadata extends
        com.google.protobuf.GeneratedMessageLite<
            CsiAndMetadata, CsiAndMetadata.Builder> implements
        CsiAndMetadataOrBuilder {
      private CsiAndMetadata() {
        csiArray_ = com.google.protobuf.ByteString.EMPTY;
      }
      public enum SecondaryChannel
          implements com.google.protobuf.Internal.EnumLite {
        SECONDARY_CHANNEL_UNSPECIFIED(0),
        SECONDARY_CHANNEL_NONE(1),
        SECONDARY_CHANNEL_ABOVE(2),
        SECONDARY_CHANNEL_BELOW(3),
        UNRECOGNIZED(-1),
        ;

        public static final int SECONDARY_CHANNEL_UNSPECIFIED_VALUE = 0;
        public static final int SECONDARY_CHANNEL_NONE_VALUE = 1;
        public static final int SECONDARY_CHANNEL_ABOVE_VALUE = 2;
        public static final int SECONDARY_CHANNEL_BELOW_VALUE = 3;


        @java.lang.Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SecondaryChannel valueOf(int value) {
          return forNumber(value);
        }

        /**
         * @return the constant for the given wire value, or null if there is none.
         */
        public static SecondaryChannel forNumber(int value) {
          switch (value) {
            case 0: return SECONDARY_CHANNEL_UNSPECIFIED;
            case 1: return SECONDARY_CHANNEL_NONE;
            case 2: return SECONDARY_CHANNEL_ABOVE;
            case 3: return SECONDARY_CHANNEL_BELOW;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<SecondaryChannel>
            internalGetValueMap() {
          return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
            SecondaryChannel> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<SecondaryChannel>() {
                @java.lang.Override
                public SecondaryChannel findValueByNumber(int number) {
                  return SecondaryChannel.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
          return SecondaryChannelVerifier.INSTANCE;
        }

        public static final class SecondaryChannelVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new SecondaryChannelVerifier();

          private SecondaryChannelVerifier() {
          }

          @Override
          public boolean isInRange(int number) {
            return SecondaryChannel.forNumber(number) != null;
          }
        };

        private final int value;

        private SecondaryChannel(int value) {
          this.value = value;
        }

      }

      public static final int RSSI_FIELD_NUMBER = 1;
      private int rssi_;
      @java.lang.Override
      public int getRssi() {
        return rssi_;
      }
      private void setRssi(int value) {
        
        rssi_ = value;
      }
      private void clearRssi() {
        
        rssi_ = 0;
      }

      public static final int SEQ_NUM_FIELD_NUMBER = 2;
      private int seqNum_;
      @java.lang.Override
      public int getSeqNum() {
        return seqNum_;
      }
      private void setSeqNum(int value) {
        
        seqNum_ = value;
      }
      private void clearSeqNum() {
        
        seqNum_ = 0;
      }

      public static final int TIMESTAMP_US_FIELD_NUMBER = 3;
      private int timestampUs_;
      @java.lang.Override
      public int getTimestampUs() {
        return timestampUs_;
      }
      private void setTimestampUs(int value) {
        
        timestampUs_ = value;
      }
      private void clearTimestampUs() {
        
        timestampUs_ = 0;
      }

      public static final int SIG_MODE_FIELD_NUMBER = 4;
      private int sigMode_;
      @java.lang.Override
      public int getSigMode() {
        return sigMode_;
      }
      private void setSigMode(int value) {
        
        sigMode_ = value;
      }
      private void clearSigMode() {
        
        sigMode_ = 0;
      }

      public static final int SECONDARY_CHANNEL_FIELD_NUMBER = 7;
      private int secondaryChannel_;
      @java.lang.Override
      public int getSecondaryChannelValue() {
        return secondaryChannel_;
      }
      @java.lang.Override
      public CsiAndMetadata.SecondaryChannel getSecondaryChannel() {
        CsiAndMetadata.SecondaryChannel result = CsiAndMetadata.SecondaryChannel.forNumber(secondaryChannel_);
        return result == null ? CsiAndMetadata.SecondaryChannel.UNRECOGNIZED : result;
      }
      private void setSecondaryChannelValue(int value) {
          secondaryChannel_ = value;
      }
      private void setSecondaryChannel(CsiAndMetadata.SecondaryChannel value) {
        secondaryChannel_ = value.getNumber();
        
      }
      private void clearSecondaryChannel() {
        
        secondaryChannel_ = 0;
      }

      public static final int CSI_ARRAY_FIELD_NUMBER = 5;
      private com.google.protobuf.ByteString csiArray_;
      @java.lang.Override
      public com.google.protobuf.ByteString getCsiArray() {
        return csiArray_;
      }
      private void setCsiArray(com.google.protobuf.ByteString value) {
        value.getClass();
  
        csiArray_ = value;
      }
      private void clearCsiArray() {

        csiArray_ = getDefaultInstance().getCsiArray();
      }

      public static final int RSSI_DBM_FIELD_NUMBER = 6;
      private int rssiDbm_;
      @java.lang.Override
      public int getRssiDbm() {
        return rssiDbm_;
      }
      private void setRssiDbm(int value) {
        
        rssiDbm_ = value;
      }
      private void clearRssiDbm() {
        
        rssiDbm_ = 0;
      }

      public static final int NOISE_FLOOR_FIELD_NUMBER = 8;
      private int noiseFloor_;
      @java.lang.Override
      public int getNoiseFloor() {
        return noiseFloor_;
      }
      private void setNoiseFloor(int value) {
        
        noiseFloor_ = value;
      }
      private void clearNoiseFloor() {
        
        noiseFloor_ = 0;
      }

      public static final int FILTER_RESULT_FIELD_NUMBER = 9;
      private int filterResult_;
      @java.lang.Override
      public int getFilterResult() {
        return filterResult_;
      }
      private void setFilterResult(int value) {
        
        filterResult_ = value;
      }
      private void clearFilterResult() {
        
        filterResult_ = 0;
      }

      public static CsiAndMetadata parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static CsiAndMetadata parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CsiAndMetadata parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static CsiAndMetadata parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CsiAndMetadata parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static CsiAndMetadata parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CsiAndMetadata parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static CsiAndMetadata parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CsiAndMetadata parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static CsiAndMetadata parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CsiAndMetadata parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static CsiAndMetadata parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(CsiAndMetadata prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              CsiAndMetadata, Builder> implements
          CsiAndMetadataOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public int getRssi() {
          return instance.getRssi();
        }
        public Builder setRssi(int value) {
          copyOnWrite();
          instance.setRssi(value);
          return this;
        }
        public Builder clearRssi() {
          copyOnWrite();
          instance.clearRssi();
          return this;
        }

        @java.lang.Override
        public int getSeqNum() {
          return instance.getSeqNum();
        }
        public Builder setSeqNum(int value) {
          copyOnWrite();
          instance.setSeqNum(value);
          return this;
        }
        public Builder clearSeqNum() {
          copyOnWrite();
          instance.clearSeqNum();
          return this;
        }

        @java.lang.Override
        public int getTimestampUs() {
          return instance.getTimestampUs();
        }
        public Builder setTimestampUs(int value) {
          copyOnWrite();
          instance.setTimestampUs(value);
          return this;
        }
        public Builder clearTimestampUs() {
          copyOnWrite();
          instance.clearTimestampUs();
          return this;
        }

        @java.lang.Override
        public int getSigMode() {
          return instance.getSigMode();
        }
        public Builder setSigMode(int value) {
          copyOnWrite();
          instance.setSigMode(value);
          return this;
        }
        public Builder clearSigMode() {
          copyOnWrite();
          instance.clearSigMode();
          return this;
        }

        @java.lang.Override
        public int getSecondaryChannelValue() {
          return instance.getSecondaryChannelValue();
        }
        public Builder setSecondaryChannelValue(int value) {
          copyOnWrite();
          instance.setSecondaryChannelValue(value);
          return this;
        }
        @java.lang.Override
        public CsiAndMetadata.SecondaryChannel getSecondaryChannel() {
          return instance.getSecondaryChannel();
        }
        public Builder setSecondaryChannel(CsiAndMetadata.SecondaryChannel value) {
          copyOnWrite();
          instance.setSecondaryChannel(value);
          return this;
        }
        public Builder clearSecondaryChannel() {
          copyOnWrite();
          instance.clearSecondaryChannel();
          return this;
        }

        @java.lang.Override
        public com.google.protobuf.ByteString getCsiArray() {
          return instance.getCsiArray();
        }
        public Builder setCsiArray(com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setCsiArray(value);
          return this;
        }
        public Builder clearCsiArray() {
          copyOnWrite();
          instance.clearCsiArray();
          return this;
        }

        @java.lang.Override
        public int getRssiDbm() {
          return instance.getRssiDbm();
        }
        public Builder setRssiDbm(int value) {
          copyOnWrite();
          instance.setRssiDbm(value);
          return this;
        }
        public Builder clearRssiDbm() {
          copyOnWrite();
          instance.clearRssiDbm();
          return this;
        }

        @java.lang.Override
        public int getNoiseFloor() {
          return instance.getNoiseFloor();
        }
        public Builder setNoiseFloor(int value) {
          copyOnWrite();
          instance.setNoiseFloor(value);
          return this;
        }
        public Builder clearNoiseFloor() {
          copyOnWrite();
          instance.clearNoiseFloor();
          return this;
        }

        @java.lang.Override
        public int getFilterResult() {
          return instance.getFilterResult();
        }
        public Builder setFilterResult(int value) {
          copyOnWrite();
          instance.setFilterResult(value);
          return this;
        }
        public Builder clearFilterResult() {
          copyOnWrite();
          instance.clearFilterResult();
          return this;
        }

      }
      @java.lang.Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new CsiAndMetadata();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              // Encoded field layout for the lite runtime; objects names the backing fields in order.
              Object[] objects = new java.lang.Object[] {
                "rssi_",
                "seqNum_",
                "timestampUs_",
                "sigMode_",
                "csiArray_",
                "rssiDbm_",
                "secondaryChannel_",
                "noiseFloor_",
                "filterResult_",
              };
              String info =
                  "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003" +
                  "\u000b\u0004\u000b\u0005\n\u0006\u000f\u0007\f\b\u000f\t\u000b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<CsiAndMetadata> parser = PARSER;
            if (parser == null) {
              synchronized (CsiAndMetadata.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<CsiAndMetadata>(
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


      private static final CsiAndMetadata DEFAULT_INSTANCE;
      static {
        CsiAndMetadata defaultInstance = new CsiAndMetadata();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          CsiAndMetadata.class, defaultInstance);
      }

      public static CsiAndMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<CsiAndMetadata> PARSER;

      public static com.google.protobuf.Parser<CsiAndMetadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int MOTION_FIELD_NUMBER = 1;
    private AerialV1MotionState.NonLineOfSightMotionData motion_;
    @java.lang.Override
    public boolean hasMotion() {
      return motion_ != null;
    }
    @java.lang.Override
    public AerialV1MotionState.NonLineOfSightMotionData getMotion() {
      return motion_ == null ? AerialV1MotionState.NonLineOfSightMotionData.getDefaultInstance() : motion_;
    }
    private void setMotion(AerialV1MotionState.NonLineOfSightMotionData value) {
      value.getClass();
  motion_ = value;
      
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeMotion(AerialV1MotionState.NonLineOfSightMotionData value) {
      value.getClass();
  if (motion_ != null &&
          motion_ != AerialV1MotionState.NonLineOfSightMotionData.getDefaultInstance()) {
        motion_ =
          AerialV1MotionState.NonLineOfSightMotionData.newBuilder(motion_).mergeFrom(value).buildPartial();
      } else {
        motion_ = value;
      }
      
    }
    private void clearMotion() {
      motion_ = null;
    }

    public static final int CSI_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<CsiAndMetadata> csi_;
    @java.lang.Override
    public java.util.List<CsiAndMetadata> getCsiList() {
      return csi_;
    }
    public java.util.List<? extends CsiAndMetadataOrBuilder> 
        getCsiOrBuilderList() {
      return csi_;
    }
    @java.lang.Override
    public int getCsiCount() {
      return csi_.size();
    }
    @java.lang.Override
    public CsiAndMetadata getCsi(int index) {
      return csi_.get(index);
    }
    public CsiAndMetadataOrBuilder getCsiOrBuilder(
        int index) {
      return csi_.get(index);
    }
    private void ensureCsiIsMutable() {
      com.google.protobuf.Internal.ProtobufList<CsiAndMetadata> tmp = csi_;
      if (!tmp.isModifiable()) {
        csi_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setCsi(
        int index, CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.set(index, value);
    }
    private void addCsi(CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.add(value);
    }
    private void addCsi(
        int index, CsiAndMetadata value) {
      value.getClass();
  ensureCsiIsMutable();
      csi_.add(index, value);
    }
    private void addAllCsi(
        Iterable<? extends CsiAndMetadata> values) {
      ensureCsiIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, csi_);
    }
    private void clearCsi() {
      csi_ = emptyProtobufList();
    }
    private void removeCsi(int index) {
      ensureCsiIsMutable();
      csi_.remove(index);
    }

    public static AerialMotionCsiState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialMotionCsiState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialMotionCsiState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialMotionCsiState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialMotionCsiState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialMotionCsiState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialMotionCsiState parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AerialMotionCsiState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AerialMotionCsiState parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AerialMotionCsiState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AerialMotionCsiState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AerialMotionCsiState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AerialMotionCsiState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            AerialMotionCsiState, Builder> implements
        AerialMotionCsiStateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasMotion() {
        return instance.hasMotion();
      }
      @java.lang.Override
      public AerialV1MotionState.NonLineOfSightMotionData getMotion() {
        return instance.getMotion();
      }
      public Builder setMotion(AerialV1MotionState.NonLineOfSightMotionData value) {
        copyOnWrite();
        instance.setMotion(value);
        return this;
        }
      public Builder setMotion(
          AerialV1MotionState.NonLineOfSightMotionData.Builder builderForValue) {
        copyOnWrite();
        instance.setMotion(builderForValue.build());
        return this;
      }
      public Builder mergeMotion(AerialV1MotionState.NonLineOfSightMotionData value) {
        copyOnWrite();
        instance.mergeMotion(value);
        return this;
      }
      public Builder clearMotion() {  copyOnWrite();
        instance.clearMotion();
        return this;
      }

      @java.lang.Override
      public java.util.List<CsiAndMetadata> getCsiList() {
        return java.util.Collections.unmodifiableList(
            instance.getCsiList());
      }
      @java.lang.Override
      public int getCsiCount() {
        return instance.getCsiCount();
      }
      @java.lang.Override
      public CsiAndMetadata getCsi(int index) {
        return instance.getCsi(index);
      }
      public Builder setCsi(
          int index, CsiAndMetadata value) {
        copyOnWrite();
        instance.setCsi(index, value);
        return this;
      }
      public Builder setCsi(
          int index, CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.setCsi(index, builderForValue.build());
        return this;
      }
      public Builder addCsi(CsiAndMetadata value) {
        copyOnWrite();
        instance.addCsi(value);
        return this;
      }
      public Builder addCsi(
          int index, CsiAndMetadata value) {
        copyOnWrite();
        instance.addCsi(index, value);
        return this;
      }
      public Builder addCsi(
          CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.addCsi(builderForValue.build());
        return this;
      }
      public Builder addCsi(
          int index, CsiAndMetadata.Builder builderForValue) {
        copyOnWrite();
        instance.addCsi(index, builderForValue.build());
        return this;
      }
      public Builder addAllCsi(
          Iterable<? extends CsiAndMetadata> values) {
        copyOnWrite();
        instance.addAllCsi(values);
        return this;
      }
      public Builder clearCsi() {  copyOnWrite();
        instance.clearCsi();
        return this;
      }
      public Builder removeCsi(int index) {
        copyOnWrite();
        instance.removeCsi(index);
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AerialMotionCsiState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded field layout for the lite runtime; objects names the backing fields in order.
            Object[] objects = new java.lang.Object[] {
              "motion_",
              "csi_",
              CsiAndMetadata.class,
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AerialMotionCsiState> parser = PARSER;
          if (parser == null) {
            synchronized (AerialMotionCsiState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AerialMotionCsiState>(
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


    private static final AerialMotionCsiState DEFAULT_INSTANCE;
    static {
      AerialMotionCsiState defaultInstance = new AerialMotionCsiState();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AerialMotionCsiState.class, defaultInstance);
    }

    public static AerialMotionCsiState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AerialMotionCsiState> PARSER;

    public static com.google.protobuf.Parser<AerialMotionCsiState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AerialV1MotionStateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class AerialV1MotionState extends
      com.google.protobuf.GeneratedMessageLite<
          AerialV1MotionState, AerialV1MotionState.Builder> implements
      AerialV1MotionStateOrBuilder {
    private AerialV1MotionState() {
    }
    public interface NonLineOfSightMotionDataOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      long getWifiMac();

      int getConfigId();

      boolean getDetection();

      boolean getNonHumanDetection();

      int getRssi();

      int getCounter();

      int getStats();

      int getNormL2Norm();

      java.util.List<Integer> getActivityList();
      int getActivityCount();
      int getActivity(int index);

      long getTimestamp();

      int getActLvlSummary();

      int getMotionWindowEndTime();

      boolean getActivityResultValid();

      @Override
      com.google.protobuf.MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }
    public  static final class NonLineOfSightMotionData extends
        com.google.protobuf.GeneratedMessageLite<
            NonLineOfSightMotionData, NonLineOfSightMotionData.Builder> implements
        NonLineOfSightMotionDataOrBuilder {
      private NonLineOfSightMotionData() {
        activity_ = emptyIntList();
      }
      public static final int WIFI_MAC_FIELD_NUMBER = 1;
      private long wifiMac_;
      @java.lang.Override
      public long getWifiMac() {
        return wifiMac_;
      }
      private void setWifiMac(long value) {
        
        wifiMac_ = value;
      }
      private void clearWifiMac() {
        
        wifiMac_ = 0L;
      }

      public static final int CONFIG_ID_FIELD_NUMBER = 2;
      private int configId_;
      @java.lang.Override
      public int getConfigId() {
        return configId_;
      }
      private void setConfigId(int value) {
        
        configId_ = value;
      }
      private void clearConfigId() {
        
        configId_ = 0;
      }

      public static final int DETECTION_FIELD_NUMBER = 3;
      private boolean detection_;
      @java.lang.Override
      public boolean getDetection() {
        return detection_;
      }
      private void setDetection(boolean value) {
        
        detection_ = value;
      }
      private void clearDetection() {
        
        detection_ = false;
      }

      public static final int NON_HUMAN_DETECTION_FIELD_NUMBER = 4;
      private boolean nonHumanDetection_;
      @java.lang.Override
      public boolean getNonHumanDetection() {
        return nonHumanDetection_;
      }
      private void setNonHumanDetection(boolean value) {
        
        nonHumanDetection_ = value;
      }
      private void clearNonHumanDetection() {
        
        nonHumanDetection_ = false;
      }

      public static final int RSSI_FIELD_NUMBER = 5;
      private int rssi_;
      @java.lang.Override
      public int getRssi() {
        return rssi_;
      }
      private void setRssi(int value) {
        
        rssi_ = value;
      }
      private void clearRssi() {
        
        rssi_ = 0;
      }

      public static final int COUNTER_FIELD_NUMBER = 6;
      private int counter_;
      @java.lang.Override
      public int getCounter() {
        return counter_;
      }
      private void setCounter(int value) {
        
        counter_ = value;
      }
      private void clearCounter() {
        
        counter_ = 0;
      }

      public static final int STATS_FIELD_NUMBER = 7;
      private int stats_;
      @java.lang.Override
      public int getStats() {
        return stats_;
      }
      private void setStats(int value) {
        
        stats_ = value;
      }
      private void clearStats() {
        
        stats_ = 0;
      }

      public static final int NORM_L2_NORM_FIELD_NUMBER = 8;
      private int normL2Norm_;
      @java.lang.Override
      public int getNormL2Norm() {
        return normL2Norm_;
      }
      private void setNormL2Norm(int value) {
        
        normL2Norm_ = value;
      }
      private void clearNormL2Norm() {
        
        normL2Norm_ = 0;
      }

      public static final int ACTIVITY_FIELD_NUMBER = 9;
      private com.google.protobuf.Internal.IntList activity_;
      @java.lang.Override
      public java.util.List<Integer>
          getActivityList() {
        return activity_;
      }
      @java.lang.Override
      public int getActivityCount() {
        return activity_.size();
      }
      @java.lang.Override
      public int getActivity(int index) {
        return activity_.getInt(index);
      }
      private int activityMemoizedSerializedSize = -1;
      private void ensureActivityIsMutable() {
        com.google.protobuf.Internal.IntList tmp = activity_;
        if (!tmp.isModifiable()) {
          activity_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      private void setActivity(
          int index, int value) {
        ensureActivityIsMutable();
        activity_.setInt(index, value);
      }
      private void addActivity(int value) {
        ensureActivityIsMutable();
        activity_.addInt(value);
      }
      private void addAllActivity(
          Iterable<? extends Integer> values) {
        ensureActivityIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, activity_);
      }
      private void clearActivity() {
        activity_ = emptyIntList();
      }

      public static final int TIMESTAMP_FIELD_NUMBER = 10;
      private long timestamp_;
      @java.lang.Override
      public long getTimestamp() {
        return timestamp_;
      }
      private void setTimestamp(long value) {
        
        timestamp_ = value;
      }
      private void clearTimestamp() {
        
        timestamp_ = 0L;
      }

      public static final int ACT_LVL_SUMMARY_FIELD_NUMBER = 11;
      private int actLvlSummary_;
      @java.lang.Override
      public int getActLvlSummary() {
        return actLvlSummary_;
      }
      private void setActLvlSummary(int value) {
        
        actLvlSummary_ = value;
      }
      private void clearActLvlSummary() {
        
        actLvlSummary_ = 0;
      }

      public static final int MOTION_WINDOW_END_TIME_FIELD_NUMBER = 12;
      private int motionWindowEndTime_;
      @java.lang.Override
      public int getMotionWindowEndTime() {
        return motionWindowEndTime_;
      }
      private void setMotionWindowEndTime(int value) {
        
        motionWindowEndTime_ = value;
      }
      private void clearMotionWindowEndTime() {
        
        motionWindowEndTime_ = 0;
      }

      public static final int ACTIVITY_RESULT_VALID_FIELD_NUMBER = 13;
      private boolean activityResultValid_;
      @java.lang.Override
      public boolean getActivityResultValid() {
        return activityResultValid_;
      }
      private void setActivityResultValid(boolean value) {
        
        activityResultValid_ = value;
      }
      private void clearActivityResultValid() {
        
        activityResultValid_ = false;
      }

      public static NonLineOfSightMotionData parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static NonLineOfSightMotionData parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static NonLineOfSightMotionData parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static NonLineOfSightMotionData parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static NonLineOfSightMotionData parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static NonLineOfSightMotionData parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static NonLineOfSightMotionData parseFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static NonLineOfSightMotionData parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static NonLineOfSightMotionData parseDelimitedFrom(java.io.InputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static NonLineOfSightMotionData parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static NonLineOfSightMotionData parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static NonLineOfSightMotionData parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(NonLineOfSightMotionData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              NonLineOfSightMotionData, Builder> implements
          NonLineOfSightMotionDataOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public long getWifiMac() {
          return instance.getWifiMac();
        }
        public Builder setWifiMac(long value) {
          copyOnWrite();
          instance.setWifiMac(value);
          return this;
        }
        public Builder clearWifiMac() {
          copyOnWrite();
          instance.clearWifiMac();
          return this;
        }

        @java.lang.Override
        public int getConfigId() {
          return instance.getConfigId();
        }
        public Builder setConfigId(int value) {
          copyOnWrite();
          instance.setConfigId(value);
          return this;
        }
        public Builder clearConfigId() {
          copyOnWrite();
          instance.clearConfigId();
          return this;
        }

        @java.lang.Override
        public boolean getDetection() {
          return instance.getDetection();
        }
        public Builder setDetection(boolean value) {
          copyOnWrite();
          instance.setDetection(value);
          return this;
        }
        public Builder clearDetection() {
          copyOnWrite();
          instance.clearDetection();
          return this;
        }

        @java.lang.Override
        public boolean getNonHumanDetection() {
          return instance.getNonHumanDetection();
        }
        public Builder setNonHumanDetection(boolean value) {
          copyOnWrite();
          instance.setNonHumanDetection(value);
          return this;
        }
        public Builder clearNonHumanDetection() {
          copyOnWrite();
          instance.clearNonHumanDetection();
          return this;
        }

        @java.lang.Override
        public int getRssi() {
          return instance.getRssi();
        }
        public Builder setRssi(int value) {
          copyOnWrite();
          instance.setRssi(value);
          return this;
        }
        public Builder clearRssi() {
          copyOnWrite();
          instance.clearRssi();
          return this;
        }

        @java.lang.Override
        public int getCounter() {
          return instance.getCounter();
        }
        public Builder setCounter(int value) {
          copyOnWrite();
          instance.setCounter(value);
          return this;
        }
        public Builder clearCounter() {
          copyOnWrite();
          instance.clearCounter();
          return this;
        }

        @java.lang.Override
        public int getStats() {
          return instance.getStats();
        }
        public Builder setStats(int value) {
          copyOnWrite();
          instance.setStats(value);
          return this;
        }
        public Builder clearStats() {
          copyOnWrite();
          instance.clearStats();
          return this;
        }

        @java.lang.Override
        public int getNormL2Norm() {
          return instance.getNormL2Norm();
        }
        public Builder setNormL2Norm(int value) {
          copyOnWrite();
          instance.setNormL2Norm(value);
          return this;
        }
        public Builder clearNormL2Norm() {
          copyOnWrite();
          instance.clearNormL2Norm();
          return this;
        }

        @java.lang.Override
        public java.util.List<Integer>
            getActivityList() {
          return java.util.Collections.unmodifiableList(
              instance.getActivityList());
        }
        @java.lang.Override
        public int getActivityCount() {
          return instance.getActivityCount();
        }
        @java.lang.Override
        public int getActivity(int index) {
          return instance.getActivity(index);
        }
        public Builder setActivity(
            int index, int value) {
          copyOnWrite();
          instance.setActivity(index, value);
          return this;
        }
        public Builder addActivity(int value) {
          copyOnWrite();
          instance.addActivity(value);
          return this;
        }
        public Builder addAllActivity(
            Iterable<? extends Integer> values) {
          copyOnWrite();
          instance.addAllActivity(values);
          return this;
        }
        public Builder clearActivity() {
          copyOnWrite();
          instance.clearActivity();
          return this;
        }

        @java.lang.Override
        public long getTimestamp() {
          return instance.getTimestamp();
        }
        public Builder setTimestamp(long value) {
          copyOnWrite();
          instance.setTimestamp(value);
          return this;
        }
        public Builder clearTimestamp() {
          copyOnWrite();
          instance.clearTimestamp();
          return this;
        }

        @java.lang.Override
        public int getActLvlSummary() {
          return instance.getActLvlSummary();
        }
        public Builder setActLvlSummary(int value) {
          copyOnWrite();
          instance.setActLvlSummary(value);
          return this;
        }
        public Builder clearActLvlSummary() {
          copyOnWrite();
          instance.clearActLvlSummary();
          return this;
        }

        @java.lang.Override
        public int getMotionWindowEndTime() {
          return instance.getMotionWindowEndTime();
        }
        public Builder setMotionWindowEndTime(int value) {
          copyOnWrite();
          instance.setMotionWindowEndTime(value);
          return this;
        }
        public Builder clearMotionWindowEndTime() {
          copyOnWrite();
          instance.clearMotionWindowEndTime();
          return this;
        }

        @java.lang.Override
        public boolean getActivityResultValid() {
          return instance.getActivityResultValid();
        }
        public Builder setActivityResultValid(boolean value) {
          copyOnWrite();
          instance.setActivityResultValid(value);
          return this;
        }
        public Builder clearActivityResultValid() {
          copyOnWrite();
          instance.clearActivityResultValid();
          return this;
        }

      }
      @java.lang.Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new NonLineOfSightMotionData();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              // Encoded field layout for the lite runtime; objects names the backing fields in order.
              Object[] objects = new java.lang.Object[] {
                "wifiMac_",
                "configId_",
                "detection_",
                "nonHumanDetection_",
                "rssi_",
                "counter_",
                "stats_",
                "normL2Norm_",
                "activity_",
                "timestamp_",
                "actLvlSummary_",
                "motionWindowEndTime_",
                "activityResultValid_",
              };
              String info =
                  "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\u0003\u0002\u000b\u0003" +
                  "\u0007\u0004\u0007\u0005\u000f\u0006\u000b\u0007\u000b\b\u000b\t+\n\u0003\u000b" +
                  "\u000f\f\u000b\r\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<NonLineOfSightMotionData> parser = PARSER;
            if (parser == null) {
              synchronized (NonLineOfSightMotionData.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<NonLineOfSightMotionData>(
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


      private static final NonLineOfSightMotionData DEFAULT_INSTANCE;
      static {
        NonLineOfSightMotionData defaultInstance = new NonLineOfSightMotionData();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          NonLineOfSightMotionData.class, defaultInstance);
      }

      public static NonLineOfSightMotionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<NonLineOfSightMotionData> PARSER;

      public static com.google.protobuf.Parser<NonLineOfSightMotionData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    public static AerialV1MotionState parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialV1MotionState parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialV1MotionState parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialV1MotionState parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialV1MotionState parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AerialV1MotionState parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AerialV1MotionState parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AerialV1MotionState parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AerialV1MotionState parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AerialV1MotionState parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AerialV1MotionState parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AerialV1MotionState parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AerialV1MotionState prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            AerialV1MotionState, Builder> implements
        AerialV1MotionStateOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AerialV1MotionState();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // This message has no fields of its own.
            Object[] objects = null;
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AerialV1MotionState> parser = PARSER;
          if (parser == null) {
            synchronized (AerialV1MotionState.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AerialV1MotionState>(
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


    private static final AerialV1MotionState DEFAULT_INSTANCE;
    static {
      AerialV1MotionState defaultInstance = new AerialV1MotionState();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AerialV1MotionState.class, defaultInstance);
    }

    public static AerialV1MotionState getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AerialV1MotionState> PARSER;

    public static com.google.protobuf.Parser<AerialV1MotionState> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
