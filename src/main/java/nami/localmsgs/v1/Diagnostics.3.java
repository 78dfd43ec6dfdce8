package nami.localmsgs.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Diagnostics {

  public interface ExtendedDiagnosticOrBuilder extends
      MessageLiteOrBuilder {

    long getTimestamp();

    boolean hasWifiInfo();
    ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasSystemInfo();
    ExtendedDiagnostic.SystemInfo getSystemInfo();

    boolean hasTimersInfo();
    ExtendedDiagnostic.TimersInfo getTimersInfo();

    boolean hasThreadInfo();
    ExtendedDiagnostic.ThreadInfo getThreadInfo();

    boolean hasBackendConnInfo();
    ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    boolean hasCsiStats();
    ExtendedDiagnostic.CsiPacketStats getCsiStats();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public static final class ExtendedDiagnostic extends
      GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
      ExtendedDiagnosticOrBuilder {
    private static volatile Parser<ExtendedDiagnostic> PARSER;

    public interface BackendConnectionInfoOrBuilder extends
        MessageLiteOrBuilder {

      int getSessionStateValue();
      BackendConnectionInfo.CoapSessionState getSessionState();

      int getSessionLastEvent();

      int getConnAttempts();

      int getDnsFailureCount();

      int getDnsLastErrorValue();
      BackendConnectionInfo.DnsError getDnsLastError();

      int getConnFailCount();

      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
    }

    public static final class BackendConnectionInfo extends
        GeneratedMessageLite<
            BackendConnectionInfo, BackendConnectionInfo.Builder> implements
        BackendConnectionInfoOrBuilder {
      public static final int CONN_ATTEMPTS_FIELD_NUMBER = 3;
      public static final int CONN_FAIL_COUNT_FIELD_NUMBER = 6;
      public static final int DNS_FAILURE_COUNT_FIELD_NUMBER = 4;
      public static final int DNS_LAST_ERROR_FIELD_NUMBER = 5;
      private static volatile Parser<BackendConnectionInfo> PARSER;
      public static final int SESSION_LAST_EVENT_FIELD_NUMBER = 2;
      public static final int SESSION_STATE_FIELD_NUMBER = 1;
      private static final BackendConnectionInfo DEFAULT_INSTANCE;
      static {
        BackendConnectionInfo defaultInstance = new BackendConnectionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          BackendConnectionInfo.class, defaultInstance);
      }
      private int connAttempts_;
      private int connFailCount_;
      private int dnsFailureCount_;
      private int dnsLastError_;
      private int sessionLastEvent_;
      private int sessionState_;

      private BackendConnectionInfo() {
      }

      // Static accessors through which the Builder mutates its wrapped instance.
      static void accessClearConnAttempts(BackendConnectionInfo info) {
        info.clearConnAttempts();
      }

      static void accessClearConnFailCount(BackendConnectionInfo info) {
        info.clearConnFailCount();
      }

      static void accessClearDnsFailureCount(BackendConnectionInfo info) {
        info.clearDnsFailureCount();
      }

      private void clearConnAttempts() {
        connAttempts_ = 0;
      }

      private void clearConnFailCount() {
        connFailCount_ = 0;
      }

      private void clearDnsFailureCount() {
        dnsFailureCount_ = 0;
      }

      private void clearDnsLastError() {
        dnsLastError_ = 0;
      }

      private void clearSessionLastEvent() {
        sessionLastEvent_ = 0;
      }

      private void clearSessionState() {
        sessionState_ = 0;
      }

      static void accessClearDnsLastError(BackendConnectionInfo info) {
        info.clearDnsLastError();
      }

      static void accessClearSessionLastEvent(BackendConnectionInfo info) {
        info.clearSessionLastEvent();
      }

      static void accessClearSessionState(BackendConnectionInfo info) {
        info.clearSessionState();
      }

      static void accessSetConnAttempts(BackendConnectionInfo info, int value) {
        info.setConnAttempts(value);
      }

      public static BackendConnectionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      static void accessSetConnFailCount(BackendConnectionInfo info, int value) {
        info.setConnFailCount(value);
      }

      static void accessSetDnsFailureCount(BackendConnectionInfo info, int value) {
        info.setDnsFailureCount(value);
      }

      static void accessSetDnsLastError(BackendConnectionInfo info, DnsError error) {
        info.setDnsLastError(error);
      }

      static void accessSetDnsLastErrorValue(BackendConnectionInfo info, int value) {
        info.setDnsLastErrorValue(value);
      }

      static void accessSetSessionLastEvent(BackendConnectionInfo info, int value) {
        info.setSessionLastEvent(value);
      }

      static void accessSetSessionState(BackendConnectionInfo info, CoapSessionState state) {
        info.setSessionState(state);
      }

      static void accessSetSessionStateValue(BackendConnectionInfo info, int value) {
        info.setSessionStateValue(value);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      static BackendConnectionInfo accessDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static BackendConnectionInfo parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Parser<BackendConnectionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void setConnAttempts(int connAttempts_) {
        this.connAttempts_ = connAttempts_;
      }

      private void setConnFailCount(int connFailCount_) {
        this.connFailCount_ = connFailCount_;
      }

      private void setDnsFailureCount(int dnsFailureCount_) {
        this.dnsFailureCount_ = dnsFailureCount_;
      }

      private void setDnsLastError(DnsError error) {
        dnsLastError_ = error.getNumber();
      }

      private void setDnsLastErrorValue(int dnsLastError_) {
        this.dnsLastError_ = dnsLastError_;
      }

      private void setSessionLastEvent(int sessionLastEvent_) {
        this.sessionLastEvent_ = sessionLastEvent_;
      }

      private void setSessionState(CoapSessionState state) {
        sessionState_ = state.getNumber();
      }

      private void setSessionStateValue(int sessionState_) {
        this.sessionState_ = sessionState_;
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new BackendConnectionInfo();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "sessionState_",
                "sessionLastEvent_",
                "connAttempts_",
                "dnsFailureCount_",
                "dnsLastError_",
                "connFailCount_",
              };
              // Field layout read by the lite runtime's schema parser.
              String info =
                  "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003"
              + "\u000b\u0004\u000b\u0005\f\u0006\u000b";
              return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<BackendConnectionInfo> parser = PARSER;
            if (parser == null) {
              synchronized (BackendConnectionInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<BackendConnectionInfo>(DEFAULT_INSTANCE);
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
          default:
            throw new UnsupportedOperationException();
        }
      }

      @Override
      public int getConnAttempts() {
        return connAttempts_;
      }

      @Override
      public int getConnFailCount() {
        return connFailCount_;
      }

      @Override
      public int getDnsFailureCount() {
        return dnsFailureCount_;
      }

      @Override
      public DnsError getDnsLastError() {
        DnsError error = DnsError.forNumber(dnsLastError_);
        return error == null ? DnsError.UNRECOGNIZED : error;
      }

      @Override
      public int getDnsLastErrorValue() {
        return dnsLastError_;
      }

      @Override
      public int getSessionLastEvent() {
        return sessionLastEvent_;
      }

      @Override
      public CoapSessionState getSessionState() {
        CoapSessionState state = CoapSessionState.forNumber(sessionState_);
        return state == null ? CoapSessionState.UNRECOGNIZED : state;
      }

      @Override
      public int getSessionStateValue() {
        return sessionState_;
      }

      public static Builder newBuilder(BackendConnectionInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static BackendConnectionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(ByteString input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static BackendConnectionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackendConnectionInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static BackendConnectionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public enum CoapSessionState implements Internal.EnumLite {
        COAP_SESSION_STATE_UNSPECIFIED(0),
        COAP_SESSION_STATE_NONE(1),
        COAP_SESSION_STATE_CONNECTING(2),
        COAP_SESSION_STATE_HANDSHAKE(3),
        COAP_SESSION_STATE_CSM(4),
        COAP_SESSION_STATE_ESTABLISHED(5),
        UNRECOGNIZED(-1);

        public static final int COAP_SESSION_STATE_CONNECTING_VALUE = 2;
        public static final int COAP_SESSION_STATE_CSM_VALUE = 4;
        public static final int COAP_SESSION_STATE_ESTABLISHED_VALUE = 5;
        public static final int COAP_SESSION_STATE_HANDSHAKE_VALUE = 3;
        public static final int COAP_SESSION_STATE_NONE_VALUE = 1;
        public static final int COAP_SESSION_STATE_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<CoapSessionState> internalValueMap =
            new Internal.EnumLiteMap<CoapSessionState>() {
              @Override
              public CoapSessionState findValueByNumber(int number) {
                return CoapSessionState.forNumber(number);
              }
            };
        private final int value;

        CoapSessionState(int value) {
          this.value = value;
        }

        public static CoapSessionState forNumber(int value) {
          switch (value) {
            case 0: return COAP_SESSION_STATE_UNSPECIFIED;
            case 1: return COAP_SESSION_STATE_NONE;
            case 2: return COAP_SESSION_STATE_CONNECTING;
            case 3: return COAP_SESSION_STATE_HANDSHAKE;
            case 4: return COAP_SESSION_STATE_CSM;
            case 5: return COAP_SESSION_STATE_ESTABLISHED;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<CoapSessionState> internalGetValueMap() {
          return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return CoapSessionStateVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
          return value;
        }

        @Deprecated
        public static CoapSessionState valueOf(int value) {
          return forNumber(value);
        }

        public static final class CoapSessionStateVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new CoapSessionStateVerifier();

          private CoapSessionStateVerifier() {
          }

          @Override
          public boolean isInRange(int number) {
            return CoapSessionState.forNumber(number) != null;
          }
        }
      }

      public enum DnsError implements Internal.EnumLite {
        DNS_ERROR_UNSPECIFIED(0),
        DNS_ERROR_EAI_NONAME(1),
        DNS_ERROR_EAI_SERVICE(2),
        DNS_ERROR_EAI_FAIL(3),
        DNS_ERROR_EAI_MEMORY(4),
        DNS_ERROR_EAI_FAMILY(5),
        DNS_ERROR_NO_DATA(6),
        DNS_ERROR_TRY_AGAIN(7),
        UNRECOGNIZED(-1);

        public static final int DNS_ERROR_EAI_FAIL_VALUE = 3;
        public static final int DNS_ERROR_EAI_FAMILY_VALUE = 5;
        public static final int DNS_ERROR_EAI_MEMORY_VALUE = 4;
        public static final int DNS_ERROR_EAI_NONAME_VALUE = 1;
        public static final int DNS_ERROR_EAI_SERVICE_VALUE = 2;
        public static final int DNS_ERROR_NO_DATA_VALUE = 6;
        public static final int DNS_ERROR_TRY_AGAIN_VALUE = 7;
        public static final int DNS_ERROR_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<DnsError> internalValueMap =
            new Internal.EnumLiteMap<DnsError>() {
              @Override
              public DnsError findValueByNumber(int number) {
                return DnsError.forNumber(number);
              }
            };
        private final int value;

        DnsError(int value) {
          this.value = value;
        }

        public static DnsError forNumber(int value) {
          switch (value) {
            case 0: return DNS_ERROR_UNSPECIFIED;
            case 1: return DNS_ERROR_EAI_NONAME;
            case 2: return DNS_ERROR_EAI_SERVICE;
            case 3: return DNS_ERROR_EAI_FAIL;
            case 4: return DNS_ERROR_EAI_MEMORY;
            case 5: return DNS_ERROR_EAI_FAMILY;
            case 6: return DNS_ERROR_NO_DATA;
            case 7: return DNS_ERROR_TRY_AGAIN;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<DnsError> internalGetValueMap() {
          return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
          return DnsErrorVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          }
          return value;
        }

        @Deprecated
        public static DnsError valueOf(int value) {
          return forNumber(value);
        }

        public static final class DnsErrorVerifier implements Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new DnsErrorVerifier();

          private DnsErrorVerifier() {
          }

          @Override
          public boolean isInRange(int number) {
            return DnsError.forNumber(number) != null;
          }
        }
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              BackendConnectionInfo, Builder> implements
          BackendConnectionInfoOrBuilder {

        public Builder clearConnAttempts() {
          copyOnWrite();
          BackendConnectionInfo.accessClearConnAttempts(instance);
          return this;
        }

        public Builder clearConnFailCount() {
          copyOnWrite();
          BackendConnectionInfo.accessClearConnFailCount(instance);
          return this;
        }

        public Builder clearDnsFailureCount() {
          copyOnWrite();
          BackendConnectionInfo.accessClearDnsFailureCount(instance);
          return this;
        }

        public Builder clearDnsLastError() {
          copyOnWrite();
          BackendConnectionInfo.accessClearDnsLastError(instance);
          return this;
        }

        public Builder clearSessionLastEvent() {
          copyOnWrite();
          BackendConnectionInfo.accessClearSessionLastEvent(instance);
          return this;
        }

        public Builder clearSessionState() {
          copyOnWrite();
          BackendConnectionInfo.accessClearSessionState(instance);
          return this;
        }

        @Override
        public int getConnAttempts() {
          return instance.getConnAttempts();
        }

        @Override
        public int getConnFailCount() {
          return instance.getConnFailCount();
        }

        @Override
        public int getDnsFailureCount() {
          return instance.getDnsFailureCount();
        }

        @Override
        public DnsError getDnsLastError() {
          return instance.getDnsLastError();
        }

        @Override
        public int getDnsLastErrorValue() {
          return instance.getDnsLastErrorValue();
        }

        @Override
        public int getSessionLastEvent() {
          return instance.getSessionLastEvent();
        }

        @Override
        public CoapSessionState getSessionState() {
          return instance.getSessionState();
        }

        @Override
        public int getSessionStateValue() {
          return instance.getSessionStateValue();
        }

        public Builder setConnAttempts(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetConnAttempts(instance, value);
          return this;
        }

        public Builder setConnFailCount(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetConnFailCount(instance, value);
          return this;
        }

        public Builder setDnsFailureCount(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsFailureCount(instance, value);
          return this;
        }

        public Builder setDnsLastError(DnsError value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsLastError(instance, value);
          return this;
        }

        public Builder setDnsLastErrorValue(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetDnsLastErrorValue(instance, value);
          return this;
        }

        public Builder setSessionLastEvent(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionLastEvent(instance, value);
          return this;
        }

        public Builder setSessionState(CoapSessionState value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionState(instance, value);
          return this;
        }

        public Builder setSessionStateValue(int value) {
          copyOnWrite();
          BackendConnectionInfo.accessSetSessionStateValue(instance, value);
          return this;
        }

        private Builder() {
          super(BackendConnectionInfo.accessDefaultInstance());
        }
      }
    }
  }
}
