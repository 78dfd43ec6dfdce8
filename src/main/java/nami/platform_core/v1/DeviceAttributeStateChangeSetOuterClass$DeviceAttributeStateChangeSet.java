package nami.platform_core.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet extends com.google.protobuf.GeneratedMessageLite<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet, DeviceAttributeStateChangeSetBuilder> implements MessageLiteOrBuilder {
  private DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet() {
    uuid_ = "";
    changes_ = emptyProtobufList();
  }
  public static final int UUID_FIELD_NUMBER = 1;
  private String uuid_;
  /**
   * <code>string uuid = 1;</code>
   * @return The uuid.
   */
  public String getUuid() {
    return uuid_;
  }
  /**
   * <code>string uuid = 1;</code>
   * @return The bytes for uuid.
   */
  public com.google.protobuf.ByteString getUuidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  /**
   * <code>string uuid = 1;</code>
   * @param value The uuid to set.
   */
  private void setUuid(
      String value) {
    value.getClass();
    uuid_ = value;
  }
  /**
   * <code>string uuid = 1;</code>
   */
  private void clearUuid() {

    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * <code>string uuid = 1;</code>
   * @param value The bytes for uuid to set.
   */
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
  }

  public static final int MODEL_ID_FIELD_NUMBER = 2;
  private int modelId_;
  /**
   * <code>int32 model_id = 2;</code>
   * @return The modelId.
   */
  public int getModelId() {
    return modelId_;
  }
  /**
   * <code>int32 model_id = 2;</code>
   * @param value The modelId to set.
   */
  private void setModelId(int value) {
    
    modelId_ = value;
  }
  /**
   * <code>int32 model_id = 2;</code>
   */
  private void clearModelId() {
    
    modelId_ = 0;
  }

  public static final int DEVICE_LOCATION_FIELD_NUMBER = 3;
  private DeviceLocationOuterClass$DeviceLocation deviceLocation_;
  /**
   * <code>DeviceLocation device_location = 3;</code>
   */
  public boolean hasDeviceLocation() {
    return deviceLocation_ != null;
  }
  /**
   * <code>DeviceLocation device_location = 3;</code>
   */
  public DeviceLocationOuterClass$DeviceLocation getDeviceLocation() {
    return deviceLocation_ == null ? DeviceLocationOuterClass$DeviceLocation.getDefaultInstance() : deviceLocation_;
  }
  /**
   * <code>DeviceLocation device_location = 3;</code>
   */
  private void setDeviceLocation(DeviceLocationOuterClass$DeviceLocation value) {
    value.getClass();
      deviceLocation_ = value;
  }
  /**
   * <code>DeviceLocation device_location = 3;</code>
   */

  private void mergeDeviceLocation(DeviceLocationOuterClass$DeviceLocation value) {
    value.getClass();
    if (deviceLocation_ != null &&
      deviceLocation_ != DeviceLocationOuterClass$DeviceLocation.getDefaultInstance()) {
      deviceLocation_ =
        DeviceLocationOuterClass$DeviceLocation.newBuilder(deviceLocation_)
.mergeFrom(value).buildPartial();
    } else {
      deviceLocation_ = value;
    }
  }
  /**
   * <code>DeviceLocation device_location = 3;</code>
   */
  private void clearDeviceLocation() {  deviceLocation_ = null;
  }

  public static final int SEQ_TIME_FIELD_NUMBER = 4;
  private long seqTime_;
  /**
   * <code>int64 seq_time = 4;</code>
   * @return The seqTime.
   */
  public long getSeqTime() {
    return seqTime_;
  }
  /**
   * <code>int64 seq_time = 4;</code>
   * @param value The seqTime to set.
   */
  private void setSeqTime(long value) {
    
    seqTime_ = value;
  }
  /**
   * <code>int64 seq_time = 4;</code>
   */
  private void clearSeqTime() {
    
    seqTime_ = 0L;
  }

  public static final int UPDATED_AT_NSECS_FIELD_NUMBER = 5;
  private long updatedAtNsecs_;
  /**
   * <code>int64 updated_at_nsecs = 5;</code>
   * @return The updatedAtNsecs.
   */
  public long getUpdatedAtNsecs() {
    return updatedAtNsecs_;
  }
  /**
   * <code>int64 updated_at_nsecs = 5;</code>
   * @param value The updatedAtNsecs to set.
   */
  private void setUpdatedAtNsecs(long value) {
    
    updatedAtNsecs_ = value;
  }
  /**
   * <code>int64 updated_at_nsecs = 5;</code>
   */
  private void clearUpdatedAtNsecs() {
    
    updatedAtNsecs_ = 0L;
  }

  public static final int CHANGES_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<Change> changes_;
  /**
   * <code>repeated Change changes = 6;</code>
   */
  public List<Change> getChangesList() {
    return changes_;
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  public List<? extends ChangeOrBuilder> 
      getChangesOrBuilderList() {
    return changes_;
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  public int getChangesCount() {
    return changes_.size();
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  public Change getChanges(int index) {
    return changes_.get(index);
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  public ChangeOrBuilder getChangesOrBuilder(
      int index) {
    return changes_.get(index);
  }
  private void ensureChangesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Change> tmp = changes_;
    if (!tmp.isModifiable()) {
      changes_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void setChanges(
      int index, Change value) {
    value.getClass();
    ensureChangesIsMutable();
    changes_.set(index, value);
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void addChanges(Change value) {
    value.getClass();
    ensureChangesIsMutable();
    changes_.add(value);
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void addChanges(
      int index, Change value) {
    value.getClass();
    ensureChangesIsMutable();
    changes_.add(index, value);
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void addAllChanges(
      Iterable<? extends Change> values) {
    ensureChangesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, changes_);
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void clearChanges() {
    changes_ = emptyProtobufList();
  }
  /**
   * <code>repeated Change changes = 6;</code>
   */
  private void removeChanges(int index) {
    ensureChangesIsMutable();
    changes_.remove(index);
  }

  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DeviceAttributeStateChangeSetBuilder newBuilder() {
    return (DeviceAttributeStateChangeSetBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static DeviceAttributeStateChangeSetBuilder newBuilder(DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet prototype) {
    return (DeviceAttributeStateChangeSetBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet();
      }
      case NEW_BUILDER: {
        return new DeviceAttributeStateChangeSetBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "uuid_",
            "modelId_",
            "deviceLocation_",
            "seqTime_",
            "updatedAtNsecs_",
            "changes_",
            Change.class,
          };
          String info =
              "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0208\u0002\u0004\u0003\t\u0004\u0003\u0005\u0003\u0006\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


  private static final DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet DEFAULT_INSTANCE;
  static {
    DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet defaultInstance = new DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.class, defaultInstance);
  }

  // Default instance handed to the builder.
  static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet> PARSER;

  public static Parser<DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Change extends
      com.google.protobuf.GeneratedMessageLite<
          DeviceAttributeStateChangeSetOuterClass$DeviceAttributeStateChangeSet.Change, ChangeBuilder> implements ChangeOrBuilder {
    private Change() {
      path_ = "";
    }
    public static final int ENDPOINT_FIELD_NUMBER = 1;
    private int endpoint_;
    /**
     * <code>int32 endpoint = 1;</code>
     * @return The endpoint.
     */
    public int getEndpoint() {
      return endpoint_;
    }
    /**
     * <code>int32 endpoint = 1;</code>
     * @param value The endpoint to set.
     */
    private void setEndpoint(int value) {
        endpoint_ = value;
    }
    /**
     * <code>int32 endpoint = 1;</code>
     */
    private void clearEndpoint() {

      endpoint_ = 0;
    }

    public static final int PATH_FIELD_NUMBER = 2;
    private String path_;
    /**
     * <code>string path = 2;</code>
     * @return The path.
     */
    public String getPath() {
      return path_;
    }
    /**
     * <code>string path = 2;</code>
     * @return The bytes for path.
     */
    public com.google.protobuf.ByteString
        getPathBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(path_);
    }
    /**
     * <code>string path = 2;</code>
     * @param value The path to set.
     */
    private void setPath(
        String value) {
      value.getClass();
      path_ = value;
    }
    /**
     * <code>string path = 2;</code>
     */
    private void clearPath() {

      path_ = getDefaultInstance().getPath();
    }
    /**
     * <code>string path = 2;</code>
     * @param value The bytes for path to set.
     */
    private void setPathBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      path_ = value.toStringUtf8();
    }

    public static final int BEFORE_FIELD_NUMBER = 3;
    private State before_;
    /**
     * <code>State before = 3;</code>
     */
    public boolean hasBefore() {
      return before_ != null;
    }
    /**
     * <code>State before = 3;</code>
     */
    public State getBefore() {
      return before_ == null ? State.getDefaultInstance() : before_;
    }
    /**
     * <code>State before = 3;</code>
     */
    private void setBefore(State value) {
      value.getClass();
      before_ = value;
      
      }
    /**
     * <code>State before = 3;</code>
     */

    private void mergeBefore(State value) {
      value.getClass();
      if (before_ != null &&
        before_ != State.getDefaultInstance()) {
        before_ =
          State.newBuilder(before_).mergeFrom(value).buildPartial();
      } else {
        before_ = value;
      }
      
    }
    /**
     * <code>State before = 3;</code>
     */
    private void clearBefore() {  before_ = null;
      
    }

    public static final int AFTER_FIELD_NUMBER = 4;
    private State after_;
    /**
     * <code>State after = 4;</code>
     */
    public boolean hasAfter() {
      return after_ != null;
    }
    /**
     * <code>State after = 4;</code>
     */
    public State getAfter() {
      return after_ == null ? State.getDefaultInstance() : after_;
    }
    /**
     * <code>State after = 4;</code>
     */
    private void setAfter(State value) {
      value.getClass();
      after_ = value;
      
      }
    /**
     * <code>State after = 4;</code>
     */

    private void mergeAfter(State value) {
      value.getClass();
      if (after_ != null &&
        after_ != State.getDefaultInstance()) {
        after_ =
          State.newBuilder(after_).mergeFrom(value).buildPartial();
      } else {
        after_ = value;
      }
      
    }
    /**
     * <code>State after = 4;</code>
     */
    private void clearAfter() {  after_ = null;
      
    }

    public static Change parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Change parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Change parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Change parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Change parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Change parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Change parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Change parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Change parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Change parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Change parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Change parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChangeBuilder newBuilder() {
      return (ChangeBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ChangeBuilder newBuilder(Change prototype) {
      return (ChangeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Change();
        }
        case NEW_BUILDER: {
          return new ChangeBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "endpoint_",
              "path_",
              "before_",
              "after_",
            };
            String info =
                "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0004\u0002\u0208\u0003\t\u0004\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Change> parser = PARSER;
          if (parser == null) {
            synchronized (Change.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


    private static final Change DEFAULT_INSTANCE;
    static {
      Change defaultInstance = new Change();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Change.class, defaultInstance);
    }

    // Default instance handed to the builder.
    static Change defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    public static Change getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Change> PARSER;

    public static Parser<Change> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class State extends
      com.google.protobuf.GeneratedMessageLite<
          State, StateBuilder> implements MessageLiteOrBuilder {
    private State() {
      value_ = "";
    }
    public static final int VALUE_FIELD_NUMBER = 1;
    private String value_;
    /**
     * <code>string value = 1;</code>
     * @return The value.
     */
    public String getValue() {
      return value_;
    }
    /**
     * <code>string value = 1;</code>
     * @return The bytes for value.
     */
    public com.google.protobuf.ByteString
        getValueBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>string value = 1;</code>
     * @param value The value to set.
     */
    private void setValue(
        String value) {
      value.getClass();
      value_ = value;
    }
    /**
     * <code>string value = 1;</code>
     */
    private void clearValue() {

      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>string value = 1;</code>
     * @param value The bytes for value to set.
     */
    private void setValueBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      value_ = value.toStringUtf8();
    }

    public static final int IS_DELETED_FIELD_NUMBER = 2;
    private boolean isDeleted_;
    /**
     * <code>bool is_deleted = 2;</code>
     * @return The isDeleted.
     */
    public boolean getIsDeleted() {
      return isDeleted_;
    }
    /**
     * <code>bool is_deleted = 2;</code>
     * @param value The isDeleted to set.
     */
    private void setIsDeleted(boolean value) {

      isDeleted_ = value;
    }
    /**
     * <code>bool is_deleted = 2;</code>
     */
    private void clearIsDeleted() {

      isDeleted_ = false;
    }

    public static State parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static State parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static State parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static State parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static State parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static State parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static State parseFrom(InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static State parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static State parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static State parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static State parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static State parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StateBuilder newBuilder() {
      return (StateBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static StateBuilder newBuilder(State prototype) {
      return (StateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new State();
        }
        case NEW_BUILDER: {
          return new StateBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "value_",
              "isDeleted_",
            };
            String info =
                "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<State> parser = PARSER;
          if (parser == null) {
            synchronized (State.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


    private static final State DEFAULT_INSTANCE;
    static {
      State defaultInstance = new State();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        State.class, defaultInstance);
    }

    // Default instance handed to the builder.
    static State defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    public static State getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<State> PARSER;

    public static Parser<State> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
