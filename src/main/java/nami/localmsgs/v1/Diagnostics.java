package nami.localmsgs.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Diagnostics {
  public static final class OfflineDiagnostic extends GeneratedMessageLite<OfflineDiagnostic, OfflineDiagnostic.Builder> implements OfflineDiagnosticOrBuilder {
    private OfflineDiagnostic() {
      offlineDiagnostics_ = emptyProtobufList();
    }
    public static final int OFFLINE_DIAGNOSTICS_FIELD_NUMBER = 1;

    private ProtobufList<ExtendedDiagnostic> offlineDiagnostics_;
    @Override
    public List<ExtendedDiagnostic> getOfflineDiagnosticsList() {
      return offlineDiagnostics_;
    }
    public List<? extends ExtendedDiagnosticOrBuilder> getOfflineDiagnosticsOrBuilderList() {
      return offlineDiagnostics_;
    }
    @Override
    public int getOfflineDiagnosticsCount() {
      return offlineDiagnostics_.size();
    }
    @Override
    public ExtendedDiagnostic getOfflineDiagnostics(int index) {
      return offlineDiagnostics_.get(index);
    }
    public ExtendedDiagnosticOrBuilder getOfflineDiagnosticsOrBuilder(
        int index) {
      return offlineDiagnostics_.get(index);
    }
    private void ensureOfflineDiagnosticsIsMutable() {
      ProtobufList<ExtendedDiagnostic> tmp = offlineDiagnostics_;
      if (!tmp.isModifiable()) {
        offlineDiagnostics_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setOfflineDiagnostics(
        int index, ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.set(index, value);
    }
    private void addOfflineDiagnostics(ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.add(value);
    }
    private void addOfflineDiagnostics(
        int index, ExtendedDiagnostic value) {
      value.getClass();
  ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.add(index, value);
    }
    private void addAllOfflineDiagnostics(
        Iterable<? extends ExtendedDiagnostic> values) {
      ensureOfflineDiagnosticsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, offlineDiagnostics_);
    }
    private void clearOfflineDiagnostics() {
      offlineDiagnostics_ = emptyProtobufList();
    }
    private void removeOfflineDiagnostics(int index) {
      ensureOfflineDiagnosticsIsMutable();
      offlineDiagnostics_.remove(index);
    }

    public static OfflineDiagnostic parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OfflineDiagnostic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineDiagnostic parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OfflineDiagnostic parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OfflineDiagnostic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OfflineDiagnostic prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          OfflineDiagnostic, Builder> implements
        OfflineDiagnosticOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<ExtendedDiagnostic> getOfflineDiagnosticsList() {
        return Collections.unmodifiableList(
            instance.getOfflineDiagnosticsList());
      }
      @Override
      public int getOfflineDiagnosticsCount() {
        return instance.getOfflineDiagnosticsCount();
      }
      @Override
      public ExtendedDiagnostic getOfflineDiagnostics(int index) {
        return instance.getOfflineDiagnostics(index);
      }
      public Builder setOfflineDiagnostics(
          int index, ExtendedDiagnostic value) {
        copyOnWrite();
        instance.setOfflineDiagnostics(index, value);
        return this;
      }
      public Builder setOfflineDiagnostics(
          int index, ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.setOfflineDiagnostics(index,
            builderForValue.build());
        return this;
      }
      public Builder addOfflineDiagnostics(ExtendedDiagnostic value) {
        copyOnWrite();
        instance.addOfflineDiagnostics(value);
        return this;
      }
      public Builder addOfflineDiagnostics(
          int index, ExtendedDiagnostic value) {
        copyOnWrite();
        instance.addOfflineDiagnostics(index, value);
        return this;
      }
      public Builder addOfflineDiagnostics(
          ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.addOfflineDiagnostics(builderForValue.build());
        return this;
      }
      public Builder addOfflineDiagnostics(
          int index, ExtendedDiagnostic.Builder builderForValue) {
        copyOnWrite();
        instance.addOfflineDiagnostics(index, builderForValue.build());
        return this;
      }
      public Builder addAllOfflineDiagnostics(
          Iterable<? extends ExtendedDiagnostic> values) {
        copyOnWrite();
        instance.addAllOfflineDiagnostics(values);
        return this;
      }
      public Builder clearOfflineDiagnostics() {
        copyOnWrite();
        instance.clearOfflineDiagnostics();
        return this;
      }
      public Builder removeOfflineDiagnostics(int index) {
        copyOnWrite();
        instance.removeOfflineDiagnostics(index);
        return this;
      }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OfflineDiagnostic();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "offlineDiagnostics_",
              ExtendedDiagnostic.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OfflineDiagnostic> parser = PARSER;
          if (parser == null) {
            synchronized (OfflineDiagnostic.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OfflineDiagnostic>(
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


    private static final OfflineDiagnostic DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OfflineDiagnostic();
      GeneratedMessageLite.registerDefaultInstance(
        OfflineDiagnostic.class, DEFAULT_INSTANCE);
    }

    public static OfflineDiagnostic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OfflineDiagnostic> PARSER;

    public static com.google.protobuf.Parser<OfflineDiagnostic> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OfflineDiagnosticOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    List<ExtendedDiagnostic> getOfflineDiagnosticsList();
    ExtendedDiagnostic getOfflineDiagnostics(int index);
    int getOfflineDiagnosticsCount();

    @Override
    boolean isInitialized();
  }

  public static final class ExtendedDiagnostic extends GeneratedMessageLite<ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements ExtendedDiagnosticOrBuilder {
    private ExtendedDiagnostic() {
    }
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int WIFI_INFO_FIELD_NUMBER = 2;
    public static final int THREAD_INFO_FIELD_NUMBER = 3;
    public static final int BACKEND_CONN_INFO_FIELD_NUMBER = 4;
    public static final int TIMERS_INFO_FIELD_NUMBER = 5;
    public static final int SYSTEM_INFO_FIELD_NUMBER = 6;
    public static final int CSI_STATS_FIELD_NUMBER = 7;
    private long timestamp_;
    private WifiInfo wifiInfo_;
    private ThreadInfo threadInfo_;
    private BackendConnectionInfo backendConnInfo_;
    private TimersInfo timersInfo_;
    private SystemInfo systemInfo_;
    private CsiPacketStats csiStats_;

    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      
      timestamp_ = 0L;
    }

    private void setWifiInfo(WifiInfo value) {
      value.getClass();
  wifiInfo_ = value;
    }
    // Merges into the current value unless it is unset or the default instance.
    private void mergeWifiInfo(WifiInfo value) {
      value.getClass();
  if (wifiInfo_ != null &&
          wifiInfo_ != WifiInfo.getDefaultInstance()) {
        wifiInfo_ =
          WifiInfo.newBuilder(wifiInfo_).mergeFrom(value).buildPartial();
      } else {
        wifiInfo_ = value;
      }
    }
    private void clearWifiInfo() {  wifiInfo_ = null;
    }

    private void setThreadInfo(ThreadInfo value) {
      value.getClass();
  threadInfo_ = value;
    }
    private void mergeThreadInfo(ThreadInfo value) {
      value.getClass();
  if (threadInfo_ != null &&
          threadInfo_ != ThreadInfo.getDefaultInstance()) {
        threadInfo_ =
          ThreadInfo.newBuilder(threadInfo_).mergeFrom(value).buildPartial();
      } else {
        threadInfo_ = value;
      }
    }
    private void clearThreadInfo() {  threadInfo_ = null;
    }

    private void setBackendConnInfo(BackendConnectionInfo value) {
      value.getClass();
  backendConnInfo_ = value;
    }
    private void mergeBackendConnInfo(BackendConnectionInfo value) {
      value.getClass();
  if (backendConnInfo_ != null &&
          backendConnInfo_ != BackendConnectionInfo.getDefaultInstance()) {
        backendConnInfo_ =
          BackendConnectionInfo.newBuilder(backendConnInfo_).mergeFrom(value).buildPartial();
      } else {
        backendConnInfo_ = value;
      }
    }
    private void clearBackendConnInfo() {  backendConnInfo_ = null;
    }

    private void setTimersInfo(TimersInfo value) {
      value.getClass();
  timersInfo_ = value;
    }
    private void mergeTimersInfo(TimersInfo value) {
      value.getClass();
  if (timersInfo_ != null &&
          timersInfo_ != TimersInfo.getDefaultInstance()) {
        timersInfo_ =
          TimersInfo.newBuilder(timersInfo_).mergeFrom(value).buildPartial();
      } else {
        timersInfo_ = value;
      }
    }
    private void clearTimersInfo() {  timersInfo_ = null;
    }

    private void setSystemInfo(SystemInfo value) {
      value.getClass();
  systemInfo_ = value;
    }
    private void mergeSystemInfo(SystemInfo value) {
      value.getClass();
  if (systemInfo_ != null &&
          systemInfo_ != SystemInfo.getDefaultInstance()) {
        systemInfo_ =
          SystemInfo.newBuilder(systemInfo_).mergeFrom(value).buildPartial();
      } else {
        systemInfo_ = value;
      }
    }
    private void clearSystemInfo() {  systemInfo_ = null;
    }

    private void setCsiStats(CsiPacketStats value) {
      value.getClass();
  csiStats_ = value;
    }
    private void mergeCsiStats(CsiPacketStats value) {
      value.getClass();
  if (csiStats_ != null &&
          csiStats_ != CsiPacketStats.getDefaultInstance()) {
        csiStats_ =
          CsiPacketStats.newBuilder(csiStats_).mergeFrom(value).buildPartial();
      } else {
        csiStats_ = value;
      }
    }
    private void clearCsiStats() {  csiStats_ = null;
    }

    public static ExtendedDiagnostic parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ExtendedDiagnostic parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }


    private static final ExtendedDiagnostic DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExtendedDiagnostic();
      GeneratedMessageLite.registerDefaultInstance(
        ExtendedDiagnostic.class, DEFAULT_INSTANCE);
    }

    public static ExtendedDiagnostic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ExtendedDiagnostic> PARSER;

    public static com.google.protobuf.Parser<ExtendedDiagnostic> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ExtendedDiagnosticOrBuilder extends
      MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    long getTimestamp();

    boolean hasWifiInfo();
    ExtendedDiagnostic.WifiInfo getWifiInfo();

    boolean hasThreadInfo();
    ExtendedDiagnostic.ThreadInfo getThreadInfo();

    boolean hasBackendConnInfo();
    ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    boolean hasTimersInfo();
    ExtendedDiagnostic.TimersInfo getTimersInfo();

    boolean hasSystemInfo();
    ExtendedDiagnostic.SystemInfo getSystemInfo();

    boolean hasCsiStats();
    ExtendedDiagnostic.CsiPacketStats getCsiStats();

    @Override
    boolean isInitialized();
  }

  private Diagnostics() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }


}
