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

public final class SecurityIndication {
   private SecurityIndication() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class SecurityIndicationCluster extends GeneratedMessageLite<SecurityIndicationCluster, SecurityIndicationCluster.Builder> implements SecurityIndicationClusterOrBuilder {
      private static final SecurityIndicationCluster DEFAULT_INSTANCE;
      private static volatile Parser<SecurityIndicationCluster> PARSER;

      private SecurityIndicationCluster() {
      }

      static SecurityIndicationCluster defaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static SecurityIndicationCluster getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static SecurityIndicationCluster.Builder newBuilder() {
         return (SecurityIndicationCluster.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static SecurityIndicationCluster parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static SecurityIndicationCluster parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Parser<SecurityIndicationCluster> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SecurityIndicationCluster();
         case NEW_BUILDER:
            return new SecurityIndicationCluster.Builder();
         case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            // lazily create the parser, double-checked under the class lock
            Parser<SecurityIndicationCluster> parser = PARSER;
            if (parser == null) {
               synchronized(SecurityIndicationCluster.class) {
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
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static SecurityIndicationCluster.Builder newBuilder(SecurityIndicationCluster prototype) {
         return (SecurityIndicationCluster.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static SecurityIndicationCluster parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SecurityIndicationCluster parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SecurityIndicationCluster parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SecurityIndicationCluster parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SecurityIndicationCluster parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SecurityIndicationCluster parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SecurityIndicationCluster parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SecurityIndicationCluster parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SecurityIndicationCluster parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SecurityIndicationCluster parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      static {
         SecurityIndicationCluster instance = new SecurityIndicationCluster();
         DEFAULT_INSTANCE = instance;
         GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.class, instance);
      }

      public static final class Panic extends GeneratedMessageLite<SecurityIndicationCluster.Panic, SecurityIndicationCluster.Panic.Builder> implements SecurityIndicationCluster.PanicOrBuilder {
         public static final int ACTIVATE_FIELD_NUMBER = 1;
         private static final SecurityIndicationCluster.Panic DEFAULT_INSTANCE;
         private static volatile Parser<SecurityIndicationCluster.Panic> PARSER;
         private boolean activate_;

         private Panic() {
         }

         static void clearActivateOf(SecurityIndicationCluster.Panic panic) {
            panic.clearActivate();
         }

         private void clearActivate() {
            this.activate_ = false;
         }

         static SecurityIndicationCluster.Panic defaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.Panic getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.Panic.Builder newBuilder() {
            return (SecurityIndicationCluster.Panic.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static SecurityIndicationCluster.Panic parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Panic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static Parser<SecurityIndicationCluster.Panic> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         static void setActivateOf(SecurityIndicationCluster.Panic panic, boolean activate) {
            panic.setActivate(activate);
         }

         private void setActivate(boolean activate) {
            this.activate_ = activate;
         }

         @Override
         public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new SecurityIndicationCluster.Panic();
            case NEW_BUILDER:
               return new SecurityIndicationCluster.Panic.Builder();
            case BUILD_MESSAGE_INFO:
               return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"activate_"});
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               // lazily create the parser, double-checked under the class lock
               Parser<SecurityIndicationCluster.Panic> parser = PARSER;
               if (parser == null) {
                  synchronized(SecurityIndicationCluster.Panic.class) {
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
               return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
            }
         }

         @Override
         public boolean getActivate() {
            return this.activate_;
         }

         public static SecurityIndicationCluster.Panic.Builder newBuilder(SecurityIndicationCluster.Panic prototype) {
            return (SecurityIndicationCluster.Panic.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         public static SecurityIndicationCluster.Panic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Panic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Panic parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Panic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Panic parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Panic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Panic parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Panic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Panic parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Panic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         static {
            SecurityIndicationCluster.Panic instance = new SecurityIndicationCluster.Panic();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.Panic.class, instance);
         }

         public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster.Panic, SecurityIndicationCluster.Panic.Builder> implements SecurityIndicationCluster.PanicOrBuilder {
            private Builder() {
               super(SecurityIndicationCluster.Panic.defaultInstance());
            }

            public SecurityIndicationCluster.Panic.Builder clearActivate() {
               this.copyOnWrite();
               SecurityIndicationCluster.Panic.clearActivateOf(this.instance);
               return this;
            }

            @Override
            public boolean getActivate() {
               return this.instance.getActivate();
            }

            public SecurityIndicationCluster.Panic.Builder setActivate(boolean activate) {
               this.copyOnWrite();
               SecurityIndicationCluster.Panic.setActivateOf(this.instance, activate);
               return this;
            }
         }
      }

      public interface PanicOrBuilder extends MessageLiteOrBuilder {
         boolean getActivate();

         @Override
         MessageLite getDefaultInstanceForType();

         @Override
         boolean isInitialized();
      }

      public static final class State extends GeneratedMessageLite<SecurityIndicationCluster.State, SecurityIndicationCluster.State.Builder> implements SecurityIndicationCluster.StateOrBuilder {
         private static final SecurityIndicationCluster.State DEFAULT_INSTANCE;
         public static final int INTRUSION_ACTIVE_FIELD_NUMBER = 2;
         private static volatile Parser<SecurityIndicationCluster.State> PARSER;
         public static final int PANIC_ACTIVE_FIELD_NUMBER = 3;
         public static final int SECURITY_MODE_FIELD_NUMBER = 1;
         private boolean intrusionActive_;
         private boolean panicActive_;
         private int securityMode_;

         private State() {
         }

         static void clearIntrusionActiveOf(SecurityIndicationCluster.State state) {
            state.clearIntrusionActive();
         }

         static void clearPanicActiveOf(SecurityIndicationCluster.State state) {
            state.clearPanicActive();
         }

         static void clearSecurityModeOf(SecurityIndicationCluster.State state) {
            state.clearSecurityMode();
         }

         private void clearIntrusionActive() {
            this.intrusionActive_ = false;
         }

         private void clearPanicActive() {
            this.panicActive_ = false;
         }

         private void clearSecurityMode() {
            this.securityMode_ = 0;
         }

         static SecurityIndicationCluster.State defaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.State getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.State.Builder newBuilder() {
            return (SecurityIndicationCluster.State.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static SecurityIndicationCluster.State parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.State parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static Parser<SecurityIndicationCluster.State> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         static void setIntrusionActiveOf(SecurityIndicationCluster.State state, boolean intrusionActive) {
            state.setIntrusionActive(intrusionActive);
         }

         static void setPanicActiveOf(SecurityIndicationCluster.State state, boolean panicActive) {
            state.setPanicActive(panicActive);
         }

         private void setIntrusionActive(boolean intrusionActive) {
            this.intrusionActive_ = intrusionActive;
         }

         private void setPanicActive(boolean panicActive) {
            this.panicActive_ = panicActive;
         }

         static void setSecurityModeOf(SecurityIndicationCluster.State state, DeviceActions.AlertMode mode) {
            state.setSecurityMode(mode);
         }

         static void setSecurityModeValueOf(SecurityIndicationCluster.State state, int value) {
            state.setSecurityModeValue(value);
         }

         private void setSecurityMode(DeviceActions.AlertMode mode) {
            this.securityMode_ = mode.getNumber();
         }

         private void setSecurityModeValue(int value) {
            this.securityMode_ = value;
         }

         @Override
         public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new SecurityIndicationCluster.State();
            case NEW_BUILDER:
               return new SecurityIndicationCluster.State.Builder();
            case BUILD_MESSAGE_INFO:
               return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0007\u0003\u0007", new Object[]{"securityMode_", "intrusionActive_", "panicActive_"});
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               // lazily create the parser, double-checked under the class lock
               Parser<SecurityIndicationCluster.State> parser = PARSER;
               if (parser == null) {
                  synchronized(SecurityIndicationCluster.State.class) {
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
               return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
            }
         }

         @Override
         public boolean getIntrusionActive() {
            return this.intrusionActive_;
         }

         @Override
         public boolean getPanicActive() {
            return this.panicActive_;
         }

         @Override
         public DeviceActions.AlertMode getSecurityMode() {
            DeviceActions.AlertMode mode = DeviceActions.AlertMode.forNumber(this.securityMode_);
            DeviceActions.AlertMode result = mode;
            if (mode == null) {
               result = DeviceActions.AlertMode.UNRECOGNIZED;
            }

            return result;
         }

         @Override
         public int getSecurityModeValue() {
            return this.securityMode_;
         }

         public static SecurityIndicationCluster.State.Builder newBuilder(SecurityIndicationCluster.State prototype) {
            return (SecurityIndicationCluster.State.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         public static SecurityIndicationCluster.State parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.State parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.State parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.State parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.State parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.State parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.State parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.State parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.State parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.State parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         static {
            SecurityIndicationCluster.State instance = new SecurityIndicationCluster.State();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.State.class, instance);
         }

         public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster.State, SecurityIndicationCluster.State.Builder> implements SecurityIndicationCluster.StateOrBuilder {
            private Builder() {
               super(SecurityIndicationCluster.State.defaultInstance());
            }

            public SecurityIndicationCluster.State.Builder clearIntrusionActive() {
               this.copyOnWrite();
               SecurityIndicationCluster.State.clearIntrusionActiveOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.State.Builder clearPanicActive() {
               this.copyOnWrite();
               SecurityIndicationCluster.State.clearPanicActiveOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.State.Builder clearSecurityMode() {
               this.copyOnWrite();
               SecurityIndicationCluster.State.clearSecurityModeOf(this.instance);
               return this;
            }

            @Override
            public boolean getIntrusionActive() {
               return this.instance.getIntrusionActive();
            }

            @Override
            public boolean getPanicActive() {
               return this.instance.getPanicActive();
            }

            @Override
            public DeviceActions.AlertMode getSecurityMode() {
               return this.instance.getSecurityMode();
            }

            @Override
            public int getSecurityModeValue() {
               return this.instance.getSecurityModeValue();
            }

            public SecurityIndicationCluster.State.Builder setIntrusionActive(boolean intrusionActive) {
               this.copyOnWrite();
               SecurityIndicationCluster.State.setIntrusionActiveOf(this.instance, intrusionActive);
               return this;
            }

            public SecurityIndicationCluster.State.Builder setPanicActive(boolean panicActive) {
               this.copyOnWrite();
               SecurityIndicationCluster.State.setPanicActiveOf(this.instance, panicActive);
               return this;
            }

            public SecurityIndicationCluster.State.Builder setSecurityMode(DeviceActions.AlertMode mode) {
               this.copyOnWrite();
               SecurityIndicationCluster.State.setSecurityModeOf(this.instance, mode);
               return this;
            }

            public SecurityIndicationCluster.State.Builder setSecurityModeValue(int value) {
               this.copyOnWrite();
               SecurityIndicationCluster.State.setSecurityModeValueOf(this.instance, value);
               return this;
            }
         }
      }

      public interface StateOrBuilder extends MessageLiteOrBuilder {
         @Override
         MessageLite getDefaultInstanceForType();

         boolean getIntrusionActive();

         boolean getPanicActive();

         DeviceActions.AlertMode getSecurityMode();

         int getSecurityModeValue();

         @Override
         boolean isInitialized();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster, SecurityIndicationCluster.Builder> implements SecurityIndicationClusterOrBuilder {
         private Builder() {
            super(SecurityIndicationCluster.defaultInstance());
         }
      }

      public static final class Intrusion extends GeneratedMessageLite<SecurityIndicationCluster.Intrusion, SecurityIndicationCluster.Intrusion.Builder> implements SecurityIndicationCluster.IntrusionOrBuilder {
         public static final int ACTIVATE_FIELD_NUMBER = 1;
         private static final SecurityIndicationCluster.Intrusion DEFAULT_INSTANCE;
         public static final int DELAY_SECONDS_FIELD_NUMBER = 2;
         private static volatile Parser<SecurityIndicationCluster.Intrusion> PARSER;
         private boolean activate_;
         private int delaySeconds_;

         private Intrusion() {
         }

         static void clearActivateOf(SecurityIndicationCluster.Intrusion intrusion) {
            intrusion.clearActivate();
         }

         static void clearDelaySecondsOf(SecurityIndicationCluster.Intrusion intrusion) {
            intrusion.clearDelaySeconds();
         }

         private void clearActivate() {
            this.activate_ = false;
         }

         private void clearDelaySeconds() {
            this.delaySeconds_ = 0;
         }

         static SecurityIndicationCluster.Intrusion defaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.Intrusion getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.Intrusion.Builder newBuilder() {
            return (SecurityIndicationCluster.Intrusion.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static SecurityIndicationCluster.Intrusion parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static Parser<SecurityIndicationCluster.Intrusion> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         static void setActivateOf(SecurityIndicationCluster.Intrusion intrusion, boolean activate) {
            intrusion.setActivate(activate);
         }

         static void setDelaySecondsOf(SecurityIndicationCluster.Intrusion intrusion, int delaySeconds) {
            intrusion.setDelaySeconds(delaySeconds);
         }

         private void setActivate(boolean activate) {
            this.activate_ = activate;
         }

         private void setDelaySeconds(int delaySeconds) {
            this.delaySeconds_ = delaySeconds;
         }

         @Override
         public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new SecurityIndicationCluster.Intrusion();
            case NEW_BUILDER:
               return new SecurityIndicationCluster.Intrusion.Builder();
            case BUILD_MESSAGE_INFO:
               return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"activate_", "delaySeconds_"});
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               // lazily create the parser, double-checked under the class lock
               Parser<SecurityIndicationCluster.Intrusion> parser = PARSER;
               if (parser == null) {
                  synchronized(SecurityIndicationCluster.Intrusion.class) {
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
               return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
            }
         }

         @Override
         public boolean getActivate() {
            return this.activate_;
         }

         @Override
         public int getDelaySeconds() {
            return this.delaySeconds_;
         }

         public static SecurityIndicationCluster.Intrusion.Builder newBuilder(SecurityIndicationCluster.Intrusion prototype) {
            return (SecurityIndicationCluster.Intrusion.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         public static SecurityIndicationCluster.Intrusion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Intrusion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         static {
            SecurityIndicationCluster.Intrusion instance = new SecurityIndicationCluster.Intrusion();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.Intrusion.class, instance);
         }

         public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster.Intrusion, SecurityIndicationCluster.Intrusion.Builder> implements SecurityIndicationCluster.IntrusionOrBuilder {
            private Builder() {
               super(SecurityIndicationCluster.Intrusion.defaultInstance());
            }

            public SecurityIndicationCluster.Intrusion.Builder clearActivate() {
               this.copyOnWrite();
               SecurityIndicationCluster.Intrusion.clearActivateOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.Intrusion.Builder clearDelaySeconds() {
               this.copyOnWrite();
               SecurityIndicationCluster.Intrusion.clearDelaySecondsOf(this.instance);
               return this;
            }

            @Override
            public boolean getActivate() {
               return this.instance.getActivate();
            }

            @Override
            public int getDelaySeconds() {
               return this.instance.getDelaySeconds();
            }

            public SecurityIndicationCluster.Intrusion.Builder setActivate(boolean activate) {
               this.copyOnWrite();
               SecurityIndicationCluster.Intrusion.setActivateOf(this.instance, activate);
               return this;
            }

            public SecurityIndicationCluster.Intrusion.Builder setDelaySeconds(int delaySeconds) {
               this.copyOnWrite();
               SecurityIndicationCluster.Intrusion.setDelaySecondsOf(this.instance, delaySeconds);
               return this;
            }
         }
      }

      public interface IntrusionOrBuilder extends MessageLiteOrBuilder {
         boolean getActivate();

         @Override
         MessageLite getDefaultInstanceForType();

         int getDelaySeconds();

         @Override
         boolean isInitialized();
      }

      public static final class Change extends GeneratedMessageLite<SecurityIndicationCluster.Change, SecurityIndicationCluster.Change.Builder> implements SecurityIndicationCluster.ChangeOrBuilder {
         private static final SecurityIndicationCluster.Change DEFAULT_INSTANCE;
         private static volatile Parser<SecurityIndicationCluster.Change> PARSER;
         private Object event_;
         private int eventCase_ = 0;
         public static final int INTRUSION_FIELD_NUMBER = 2;
         public static final int PANIC_FIELD_NUMBER = 3;
         public static final int SECURITY_MODE_FIELD_NUMBER = 1;

         private Change() {
         }

         static void clearEventOf(SecurityIndicationCluster.Change change) {
            change.clearEvent();
         }

         static void clearIntrusionOf(SecurityIndicationCluster.Change change) {
            change.clearIntrusion();
         }

         static void clearPanicOf(SecurityIndicationCluster.Change change) {
            change.clearPanic();
         }

         static void clearSecurityModeOf(SecurityIndicationCluster.Change change) {
            change.clearSecurityMode();
         }

         private void clearEvent() {
            this.eventCase_ = 0;
            this.event_ = null;
         }

         private void clearIntrusion() {
            if (this.eventCase_ == 2) {
               this.eventCase_ = 0;
               this.event_ = null;
            }

         }

         private void clearPanic() {
            if (this.eventCase_ == 3) {
               this.eventCase_ = 0;
               this.event_ = null;
            }

         }

         private void clearSecurityMode() {
            if (this.eventCase_ == 1) {
               this.eventCase_ = 0;
               this.event_ = null;
            }

         }

         static void mergeIntrusionOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.Intrusion intrusion) {
            change.mergeIntrusion(intrusion);
         }

         static void mergePanicOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.Panic panic) {
            change.mergePanic(panic);
         }

         static void mergeSecurityModeOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.SecurityModeTransition transition) {
            change.mergeSecurityMode(transition);
         }

         static SecurityIndicationCluster.Change defaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.Change getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         private void mergeIntrusion(SecurityIndicationCluster.Intrusion intrusion) {
            intrusion.getClass();
            if (this.eventCase_ == 2 && this.event_ != SecurityIndicationCluster.Intrusion.getDefaultInstance()) {
               this.event_ = SecurityIndicationCluster.Intrusion.newBuilder((SecurityIndicationCluster.Intrusion)this.event_).mergeFrom(intrusion).buildPartial();
            } else {
               this.event_ = intrusion;
            }

            this.eventCase_ = 2;
         }

         private void mergePanic(SecurityIndicationCluster.Panic panic) {
            panic.getClass();
            if (this.eventCase_ == 3 && this.event_ != SecurityIndicationCluster.Panic.getDefaultInstance()) {
               this.event_ = SecurityIndicationCluster.Panic.newBuilder((SecurityIndicationCluster.Panic)this.event_).mergeFrom(panic).buildPartial();
            } else {
               this.event_ = panic;
            }

            this.eventCase_ = 3;
         }

         private void mergeSecurityMode(SecurityIndicationCluster.SecurityModeTransition transition) {
            transition.getClass();
            if (this.eventCase_ == 1 && this.event_ != SecurityIndicationCluster.SecurityModeTransition.getDefaultInstance()) {
               this.event_ = SecurityIndicationCluster.SecurityModeTransition.newBuilder((SecurityIndicationCluster.SecurityModeTransition)this.event_).mergeFrom(transition).buildPartial();
            } else {
               this.event_ = transition;
            }

            this.eventCase_ = 1;
         }

         public static SecurityIndicationCluster.Change.Builder newBuilder() {
            return (SecurityIndicationCluster.Change.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static SecurityIndicationCluster.Change parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Change parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static Parser<SecurityIndicationCluster.Change> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         static void setIntrusionOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.Intrusion intrusion) {
            change.setIntrusion(intrusion);
         }

         static void setPanicOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.Panic panic) {
            change.setPanic(panic);
         }

         static void setSecurityModeOf(SecurityIndicationCluster.Change change, SecurityIndicationCluster.SecurityModeTransition transition) {
            change.setSecurityMode(transition);
         }

         private void setIntrusion(SecurityIndicationCluster.Intrusion intrusion) {
            intrusion.getClass();
            this.event_ = intrusion;
            this.eventCase_ = 2;
         }

         private void setPanic(SecurityIndicationCluster.Panic panic) {
            panic.getClass();
            this.event_ = panic;
            this.eventCase_ = 3;
         }

         private void setSecurityMode(SecurityIndicationCluster.SecurityModeTransition transition) {
            transition.getClass();
            this.event_ = transition;
            this.eventCase_ = 1;
         }

         @Override
         public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new SecurityIndicationCluster.Change();
            case NEW_BUILDER:
               return new SecurityIndicationCluster.Change.Builder();
            case BUILD_MESSAGE_INFO:
               return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"event_", "eventCase_", SecurityIndicationCluster.SecurityModeTransition.class, SecurityIndicationCluster.Intrusion.class, SecurityIndicationCluster.Panic.class});
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               // lazily create the parser, double-checked under the class lock
               Parser<SecurityIndicationCluster.Change> parser = PARSER;
               if (parser == null) {
                  synchronized(SecurityIndicationCluster.Change.class) {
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
               return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
            }
         }

         @Override
         public SecurityIndicationCluster.Change.EventCase getEventCase() {
            return SecurityIndicationCluster.Change.EventCase.forNumber(this.eventCase_);
         }

         @Override
         public SecurityIndicationCluster.Intrusion getIntrusion() {
            SecurityIndicationCluster.Intrusion intrusion;
            if (this.eventCase_ == 2) {
               intrusion = (SecurityIndicationCluster.Intrusion)this.event_;
            } else {
               intrusion = SecurityIndicationCluster.Intrusion.getDefaultInstance();
            }

            return intrusion;
         }

         @Override
         public SecurityIndicationCluster.Panic getPanic() {
            SecurityIndicationCluster.Panic panic;
            if (this.eventCase_ == 3) {
               panic = (SecurityIndicationCluster.Panic)this.event_;
            } else {
               panic = SecurityIndicationCluster.Panic.getDefaultInstance();
            }

            return panic;
         }

         @Override
         public SecurityIndicationCluster.SecurityModeTransition getSecurityMode() {
            SecurityIndicationCluster.SecurityModeTransition transition;
            if (this.eventCase_ == 1) {
               transition = (SecurityIndicationCluster.SecurityModeTransition)this.event_;
            } else {
               transition = SecurityIndicationCluster.SecurityModeTransition.getDefaultInstance();
            }

            return transition;
         }

         @Override
         public boolean hasIntrusion() {
            boolean result;
            if (this.eventCase_ == 2) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         @Override
         public boolean hasPanic() {
            boolean result;
            if (this.eventCase_ == 3) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         @Override
         public boolean hasSecurityMode() {
            boolean result;
            if (this.eventCase_ == 1) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         public static SecurityIndicationCluster.Change.Builder newBuilder(SecurityIndicationCluster.Change prototype) {
            return (SecurityIndicationCluster.Change.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         public static SecurityIndicationCluster.Change parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Change parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Change parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Change parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.Change parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.Change parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Change parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.Change parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.Change parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         static {
            SecurityIndicationCluster.Change instance = new SecurityIndicationCluster.Change();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.Change.class, instance);
         }

         public static enum EventCase {
            SECURITY_MODE(1),
            INTRUSION(2),
            PANIC(3),
            EVENT_NOT_SET(0);

            private final int value;

            private EventCase(int value) {
               this.value = value;
            }

            public static SecurityIndicationCluster.Change.EventCase forNumber(int number) {
               SecurityIndicationCluster.Change.EventCase result;
               if (number != 0) {
                  if (number != 1) {
                     if (number != 2) {
                        if (number != 3) {
                           result = null;
                        } else {
                           result = PANIC;
                        }
                     } else {
                        result = INTRUSION;
                     }
                  } else {
                     result = SECURITY_MODE;
                  }
               } else {
                  result = EVENT_NOT_SET;
               }

               return result;
            }

            public int getNumber() {
               return this.value;
            }

            @Deprecated
            public static SecurityIndicationCluster.Change.EventCase valueOf(int number) {
               return forNumber(number);
            }
         }

         public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster.Change, SecurityIndicationCluster.Change.Builder> implements SecurityIndicationCluster.ChangeOrBuilder {
            public SecurityIndicationCluster.Change.Builder clearEvent() {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.clearEventOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder clearIntrusion() {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.clearIntrusionOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder clearPanic() {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.clearPanicOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder clearSecurityMode() {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.clearSecurityModeOf(this.instance);
               return this;
            }

            @Override
            public SecurityIndicationCluster.Change.EventCase getEventCase() {
               return this.instance.getEventCase();
            }

            @Override
            public SecurityIndicationCluster.Intrusion getIntrusion() {
               return this.instance.getIntrusion();
            }

            @Override
            public SecurityIndicationCluster.Panic getPanic() {
               return this.instance.getPanic();
            }

            @Override
            public SecurityIndicationCluster.SecurityModeTransition getSecurityMode() {
               return this.instance.getSecurityMode();
            }

            @Override
            public boolean hasIntrusion() {
               return this.instance.hasIntrusion();
            }

            @Override
            public boolean hasPanic() {
               return this.instance.hasPanic();
            }

            @Override
            public boolean hasSecurityMode() {
               return this.instance.hasSecurityMode();
            }

            public SecurityIndicationCluster.Change.Builder mergeIntrusion(SecurityIndicationCluster.Intrusion intrusion) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.mergeIntrusionOf(this.instance, intrusion);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder mergePanic(SecurityIndicationCluster.Panic panic) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.mergePanicOf(this.instance, panic);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder mergeSecurityMode(SecurityIndicationCluster.SecurityModeTransition transition) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.mergeSecurityModeOf(this.instance, transition);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setIntrusion(SecurityIndicationCluster.Intrusion intrusion) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setIntrusionOf(this.instance, intrusion);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setIntrusion(SecurityIndicationCluster.Intrusion.Builder builder) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setIntrusionOf(this.instance, builder.build());
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setPanic(SecurityIndicationCluster.Panic panic) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setPanicOf(this.instance, panic);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setPanic(SecurityIndicationCluster.Panic.Builder builder) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setPanicOf(this.instance, builder.build());
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setSecurityMode(SecurityIndicationCluster.SecurityModeTransition transition) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setSecurityModeOf(this.instance, transition);
               return this;
            }

            public SecurityIndicationCluster.Change.Builder setSecurityMode(SecurityIndicationCluster.SecurityModeTransition.Builder builder) {
               this.copyOnWrite();
               SecurityIndicationCluster.Change.setSecurityModeOf(this.instance, builder.build());
               return this;
            }

            private Builder() {
               super(SecurityIndicationCluster.Change.defaultInstance());
            }
         }
      }

      public interface ChangeOrBuilder extends MessageLiteOrBuilder {
         @Override
         MessageLite getDefaultInstanceForType();

         SecurityIndicationCluster.Change.EventCase getEventCase();

         SecurityIndicationCluster.Intrusion getIntrusion();

         SecurityIndicationCluster.Panic getPanic();

         SecurityIndicationCluster.SecurityModeTransition getSecurityMode();

         boolean hasIntrusion();

         boolean hasPanic();

         boolean hasSecurityMode();

         @Override
         boolean isInitialized();
      }

      public static final class SecurityModeTransition extends GeneratedMessageLite<SecurityIndicationCluster.SecurityModeTransition, SecurityIndicationCluster.SecurityModeTransition.Builder> implements SecurityIndicationCluster.SecurityModeTransitionOrBuilder {
         public static final int DELAY_SECONDS_FIELD_NUMBER = 2;
         private static final SecurityIndicationCluster.SecurityModeTransition DEFAULT_INSTANCE;
         public static final int MODE_FIELD_NUMBER = 1;
         private static volatile Parser<SecurityIndicationCluster.SecurityModeTransition> PARSER;
         private int delaySeconds_;
         private int mode_;

         private SecurityModeTransition() {
         }

         static void clearDelaySecondsOf(SecurityIndicationCluster.SecurityModeTransition transition) {
            transition.clearDelaySeconds();
         }

         static void clearModeOf(SecurityIndicationCluster.SecurityModeTransition transition) {
            transition.clearMode();
         }

         static void setDelaySecondsOf(SecurityIndicationCluster.SecurityModeTransition transition, int delaySeconds) {
            transition.setDelaySeconds(delaySeconds);
         }

         private void clearDelaySeconds() {
            this.delaySeconds_ = 0;
         }

         private void clearMode() {
            this.mode_ = 0;
         }

         static SecurityIndicationCluster.SecurityModeTransition defaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.SecurityModeTransition getDefaultInstance() {
            return DEFAULT_INSTANCE;
         }

         public static SecurityIndicationCluster.SecurityModeTransition.Builder newBuilder() {
            return (SecurityIndicationCluster.SecurityModeTransition.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static Parser<SecurityIndicationCluster.SecurityModeTransition> parser() {
            return DEFAULT_INSTANCE.getParserForType();
         }

         static void setModeOf(SecurityIndicationCluster.SecurityModeTransition transition, DeviceActions.AlertMode mode) {
            transition.setMode(mode);
         }

         static void setModeValueOf(SecurityIndicationCluster.SecurityModeTransition transition, int value) {
            transition.setModeValue(value);
         }

         private void setDelaySeconds(int delaySeconds) {
            this.delaySeconds_ = delaySeconds;
         }

         private void setMode(DeviceActions.AlertMode mode) {
            this.mode_ = mode.getNumber();
         }

         private void setModeValue(int value) {
            this.mode_ = value;
         }

         @Override
         public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new SecurityIndicationCluster.SecurityModeTransition();
            case NEW_BUILDER:
               return new SecurityIndicationCluster.SecurityModeTransition.Builder();
            case BUILD_MESSAGE_INFO:
               return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u000b", new Object[]{"mode_", "delaySeconds_"});
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER: {
               // lazily create the parser, double-checked under the class lock
               Parser<SecurityIndicationCluster.SecurityModeTransition> parser = PARSER;
               if (parser == null) {
                  synchronized(SecurityIndicationCluster.SecurityModeTransition.class) {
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
               return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
               return null;
            default:
               throw new UnsupportedOperationException();
            }
         }

         @Override
         public int getDelaySeconds() {
            return this.delaySeconds_;
         }

         @Override
         public DeviceActions.AlertMode getMode() {
            DeviceActions.AlertMode mode = DeviceActions.AlertMode.forNumber(this.mode_);
            DeviceActions.AlertMode result = mode;
            if (mode == null) {
               result = DeviceActions.AlertMode.UNRECOGNIZED;
            }

            return result;
         }

         @Override
         public int getModeValue() {
            return this.mode_;
         }

         public static SecurityIndicationCluster.SecurityModeTransition.Builder newBuilder(SecurityIndicationCluster.SecurityModeTransition prototype) {
            return (SecurityIndicationCluster.SecurityModeTransition.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
         }

         public static SecurityIndicationCluster.SecurityModeTransition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
         }

         static {
            SecurityIndicationCluster.SecurityModeTransition instance = new SecurityIndicationCluster.SecurityModeTransition();
            DEFAULT_INSTANCE = instance;
            GeneratedMessageLite.registerDefaultInstance(SecurityIndicationCluster.SecurityModeTransition.class, instance);
         }

         public static final class Builder extends GeneratedMessageLite.Builder<SecurityIndicationCluster.SecurityModeTransition, SecurityIndicationCluster.SecurityModeTransition.Builder> implements SecurityIndicationCluster.SecurityModeTransitionOrBuilder {
            private Builder() {
               super(SecurityIndicationCluster.SecurityModeTransition.defaultInstance());
            }

            public SecurityIndicationCluster.SecurityModeTransition.Builder clearDelaySeconds() {
               this.copyOnWrite();
               SecurityIndicationCluster.SecurityModeTransition.clearDelaySecondsOf(this.instance);
               return this;
            }

            public SecurityIndicationCluster.SecurityModeTransition.Builder clearMode() {
               this.copyOnWrite();
               SecurityIndicationCluster.SecurityModeTransition.clearModeOf(this.instance);
               return this;
            }

            @Override
            public int getDelaySeconds() {
               return this.instance.getDelaySeconds();
            }

            @Override
            public DeviceActions.AlertMode getMode() {
               return this.instance.getMode();
            }

            @Override
            public int getModeValue() {
               return this.instance.getModeValue();
            }

            public SecurityIndicationCluster.SecurityModeTransition.Builder setDelaySeconds(int delaySeconds) {
               this.copyOnWrite();
               SecurityIndicationCluster.SecurityModeTransition.setDelaySecondsOf(this.instance, delaySeconds);
               return this;
            }

            public SecurityIndicationCluster.SecurityModeTransition.Builder setMode(DeviceActions.AlertMode mode) {
               this.copyOnWrite();
               SecurityIndicationCluster.SecurityModeTransition.setModeOf(this.instance, mode);
               return this;
            }

            public SecurityIndicationCluster.SecurityModeTransition.Builder setModeValue(int value) {
               this.copyOnWrite();
               SecurityIndicationCluster.SecurityModeTransition.setModeValueOf(this.instance, value);
               return this;
            }
         }
      }

      public interface SecurityModeTransitionOrBuilder extends MessageLiteOrBuilder {
         @Override
         MessageLite getDefaultInstanceForType();

         int getDelaySeconds();

         DeviceActions.AlertMode getMode();

         int getModeValue();

         @Override
         boolean isInitialized();
      }
   }

   public interface SecurityIndicationClusterOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      @Override
      boolean isInitialized();
   }
}
