package nami.platform_core.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Places$Place extends GeneratedMessageLite<Places$Place, PlaceBuilder> implements MessageLiteOrBuilder {
  public static final int ACTIVE_SERVER_INTEGRATIONS_FIELD_NUMBER = 5;
  private static final Places$Place DEFAULT_INSTANCE;
  public static final int EVENT_UUID_FIELD_NUMBER = 6;
  public static final int ID_FIELD_NUMBER = 1;
  public static final int NAME_FIELD_NUMBER = 3;
  private static volatile Parser<Places$Place> PARSER = null;
  public static final int TIMESTAMP_NS_FIELD_NUMBER = 2;
  public static final int TIME_ZONE_FIELD_NUMBER = 7;
  public static final int ZONES_FIELD_NUMBER = 4;
  private Internal.ProtobufList<ServerToServerIntegration> activeServerIntegrations_;
  private String eventUuid_ = "";
  private long id_;
  private String name_ = "";
  private String timeZone_ = "";
  private long timestampNs_;
  private Internal.ProtobufList<Zone> zones_;

  static {
    Places$Place place = new Places$Place();
    DEFAULT_INSTANCE = place;
    GeneratedMessageLite.registerDefaultInstance(Places$Place.class, place);
  }

  private Places$Place() {
    this.zones_ = emptyProtobufList();
    this.activeServerIntegrations_ = emptyProtobufList();
  }

  // Gives the builder access to the default instance.
  static Places$Place accessDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Places$Place();
      case NEW_BUILDER:
        return new PlaceBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {"id_", "timestampNs_", "name_", "zones_", Zone.class, "activeServerIntegrations_", ServerToServerIntegration.class, "eventUuid_", "timeZone_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\u0002\0\u0001\u0003\u0002\u0003\u0003\u0208\u0004\u001b\u0005\u001b\u0006\u0208\u0007\u0208", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<Places$Place> parser = PARSER;
        if (parser == null) {
          synchronized (Places$Place.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private void addActiveServerIntegrations(ServerToServerIntegration serverToServerIntegration) {
    serverToServerIntegration.getClass();
    ensureActiveServerIntegrationsIsMutable();
    this.activeServerIntegrations_.add(serverToServerIntegration);
  }

  private void addActiveServerIntegrations(int i, ServerToServerIntegration serverToServerIntegration) {
    serverToServerIntegration.getClass();
    ensureActiveServerIntegrationsIsMutable();
    this.activeServerIntegrations_.add(i, serverToServerIntegration);
  }

  private void addAllActiveServerIntegrations(Iterable<? extends ServerToServerIntegration> iterable) {
    ensureActiveServerIntegrationsIsMutable();
    AbstractMessageLite.addAll(iterable, this.activeServerIntegrations_);
  }

  private void addAllZones(Iterable<? extends Zone> iterable) {
    ensureZonesIsMutable();
    AbstractMessageLite.addAll(iterable, this.zones_);
  }

  private void addZones(Zone zone) {
    zone.getClass();
    ensureZonesIsMutable();
    this.zones_.add(zone);
  }

  private void addZones(int i, Zone zone) {
    zone.getClass();
    ensureZonesIsMutable();
    this.zones_.add(i, zone);
  }

  private void clearActiveServerIntegrations() {
    this.activeServerIntegrations_ = emptyProtobufList();
  }

  private void clearEventUuid() {
    this.eventUuid_ = getDefaultInstance().getEventUuid();
  }

  private void clearId() {
    this.id_ = 0L;
  }

  private void clearName() {
    this.name_ = getDefaultInstance().getName();
  }

  private void clearTimeZone() {
    this.timeZone_ = getDefaultInstance().getTimeZone();
  }

  private void clearTimestampNs() {
    this.timestampNs_ = 0L;
  }

  private void clearZones() {
    this.zones_ = emptyProtobufList();
  }

  private void ensureActiveServerIntegrationsIsMutable() {
    Internal.ProtobufList<ServerToServerIntegration> list = this.activeServerIntegrations_;
    if (list.isModifiable()) {
      return;
    }
    this.activeServerIntegrations_ = GeneratedMessageLite.mutableCopy(list);
  }

  private void ensureZonesIsMutable() {
    Internal.ProtobufList<Zone> list = this.zones_;
    if (list.isModifiable()) {
      return;
    }
    this.zones_ = GeneratedMessageLite.mutableCopy(list);
  }

  public static Places$Place getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PlaceBuilder newBuilder() {
    return (PlaceBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Places$Place parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Places$Place parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static Parser<Places$Place> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeActiveServerIntegrations(int i) {
    ensureActiveServerIntegrationsIsMutable();
    this.activeServerIntegrations_.remove(i);
  }

  private void removeZones(int i) {
    ensureZonesIsMutable();
    this.zones_.remove(i);
  }

  private void setActiveServerIntegrations(int i, ServerToServerIntegration serverToServerIntegration) {
    serverToServerIntegration.getClass();
    ensureActiveServerIntegrationsIsMutable();
    this.activeServerIntegrations_.set(i, serverToServerIntegration);
  }

  private void setEventUuid(String str) {
    str.getClass();
    this.eventUuid_ = str;
  }

  private void setEventUuidBytes(ByteString bytes) {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.eventUuid_ = bytes.toStringUtf8();
  }

  private void setId(long value) {
    this.id_ = value;
  }

  private void setName(String str) {
    str.getClass();
    this.name_ = str;
  }

  private void setNameBytes(ByteString bytes) {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.name_ = bytes.toStringUtf8();
  }

  private void setTimeZone(String str) {
    str.getClass();
    this.timeZone_ = str;
  }

  private void setTimeZoneBytes(ByteString bytes) {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.timeZone_ = bytes.toStringUtf8();
  }

  private void setTimestampNs(long value) {
    this.timestampNs_ = value;
  }

  private void setZones(int i, Zone zone) {
    zone.getClass();
    ensureZonesIsMutable();
    this.zones_.set(i, zone);
  }

  public ServerToServerIntegration getActiveServerIntegrations(int i) {
    return activeServerIntegrations_.get(i);
  }

  public int getActiveServerIntegrationsCount() {
    return activeServerIntegrations_.size();
  }

  public List<ServerToServerIntegration> getActiveServerIntegrationsList() {
    return activeServerIntegrations_;
  }

  public ServerToServerIntegrationOrBuilder getActiveServerIntegrationsOrBuilder(int i) {
    return activeServerIntegrations_.get(i);
  }

  public List<? extends ServerToServerIntegrationOrBuilder> getActiveServerIntegrationsOrBuilderList() {
    return activeServerIntegrations_;
  }

  public String getEventUuid() {
    return eventUuid_;
  }

  public ByteString getEventUuidBytes() {
    return ByteString.copyFromUtf8(eventUuid_);
  }

  public long getId() {
    return id_;
  }

  public String getName() {
    return name_;
  }

  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  public String getTimeZone() {
    return timeZone_;
  }

  public ByteString getTimeZoneBytes() {
    return ByteString.copyFromUtf8(timeZone_);
  }

  public long getTimestampNs() {
    return timestampNs_;
  }

  public Zone getZones(int i) {
    return zones_.get(i);
  }

  public int getZonesCount() {
    return zones_.size();
  }

  public List<Zone> getZonesList() {
    return zones_;
  }

  public PlatformCoreMessageOrBuilder getZonesOrBuilder(int i) {
    return zones_.get(i);
  }

  public List<? extends PlatformCoreMessageOrBuilder> getZonesOrBuilderList() {
    return zones_;
  }

  public static PlaceBuilder newBuilder(Places$Place place) {
    return (PlaceBuilder) DEFAULT_INSTANCE.createBuilder(place);
  }

  public static Places$Place parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Places$Place parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static Places$Place parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Places$Place parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static Places$Place parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Places$Place parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Places$Place parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Places$Place parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Places$Place parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Places$Place parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Zone extends GeneratedMessageLite<Zone, ZoneBuilder> implements PlatformCoreMessageOrBuilder {
    public static final int EXTERNAL_ID_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static final Zone DEFAULT_INSTANCE;
    private static volatile Parser<Zone> PARSER = null;
    public static final int ROOMS_FIELD_NUMBER = 3;
    private String externalId_ = "";
    private long id_;
    private String name_ = "";
    private Internal.ProtobufList<Room> rooms_;

    static {
      Zone zone = new Zone();
      DEFAULT_INSTANCE = zone;
      GeneratedMessageLite.registerDefaultInstance(Zone.class, zone);
    }

    private Zone() {
      this.rooms_ = emptyProtobufList();
    }

    // Gives the builder access to the default instance.
    static Zone accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Zone();
        case NEW_BUILDER:
          return new ZoneBuilder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"id_", "name_", "rooms_", Room.class, "externalId_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0003\u0002\u0208\u0003\u001b\u0004\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<Zone> parser = PARSER;
          if (parser == null) {
            synchronized (Zone.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private void addAllRooms(Iterable<? extends Room> iterable) {
      ensureRoomsIsMutable();
      AbstractMessageLite.addAll(iterable, this.rooms_);
    }

    private void addRooms(Room room) {
      room.getClass();
      ensureRoomsIsMutable();
      this.rooms_.add(room);
    }

    private void addRooms(int i, Room room) {
      room.getClass();
      ensureRoomsIsMutable();
      this.rooms_.add(i, room);
    }

    private void clearExternalId() {
      this.externalId_ = getDefaultInstance().getExternalId();
    }

    private void clearId() {
      this.id_ = 0L;
    }

    private void clearName() {
      this.name_ = getDefaultInstance().getName();
    }

    private void clearRooms() {
      this.rooms_ = emptyProtobufList();
    }

    private void ensureRoomsIsMutable() {
      Internal.ProtobufList<Room> list = this.rooms_;
      if (list.isModifiable()) {
        return;
      }
      this.rooms_ = GeneratedMessageLite.mutableCopy(list);
    }

    public static Zone getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ZoneBuilder newBuilder() {
      return (ZoneBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Zone parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Zone parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Zone> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRooms(int i) {
      ensureRoomsIsMutable();
      this.rooms_.remove(i);
    }

    private void setExternalId(String str) {
      str.getClass();
      this.externalId_ = str;
    }

    private void setExternalIdBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.externalId_ = bytes.toStringUtf8();
    }

    private void setId(long value) {
      this.id_ = value;
    }

    private void setName(String str) {
      str.getClass();
      this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.name_ = bytes.toStringUtf8();
    }

    private void setRooms(int i, Room room) {
      room.getClass();
      ensureRoomsIsMutable();
      this.rooms_.set(i, room);
    }

    public String getExternalId() {
      return externalId_;
    }

    public ByteString getExternalIdBytes() {
      return ByteString.copyFromUtf8(externalId_);
    }

    public long getId() {
      return id_;
    }

    public String getName() {
      return name_;
    }

    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    public Room getRooms(int i) {
      return rooms_.get(i);
    }

    public int getRoomsCount() {
      return rooms_.size();
    }

    public List<Room> getRoomsList() {
      return rooms_;
    }

    public ProtoMessageLiteOrBuilder getRoomsOrBuilder(int i) {
      return rooms_.get(i);
    }

    public List<? extends ProtoMessageLiteOrBuilder> getRoomsOrBuilderList() {
      return rooms_;
    }

    public static ZoneBuilder newBuilder(Zone zone) {
      return (ZoneBuilder) DEFAULT_INSTANCE.createBuilder(zone);
    }

    public static Zone parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Zone parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Zone parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Zone parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Zone parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Zone parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Zone parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Zone parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Zone parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Zone parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }

  public static final class ServerToServerIntegration extends GeneratedMessageLite<ServerToServerIntegration, ServerToServerIntegrationBuilder> implements ServerToServerIntegrationOrBuilder {
    public static final int CLIENT_EXTERNAL_ID_FIELD_NUMBER = 1;
    private static final ServerToServerIntegration DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 3;
    private static volatile Parser<ServerToServerIntegration> PARSER = null;
    public static final int PLUGIN_FIELD_NUMBER = 2;
    private String clientExternalId_ = "";
    private String id_ = "";
    private String plugin_ = "";

    static {
      ServerToServerIntegration serverToServerIntegration = new ServerToServerIntegration();
      DEFAULT_INSTANCE = serverToServerIntegration;
      GeneratedMessageLite.registerDefaultInstance(ServerToServerIntegration.class, serverToServerIntegration);
    }

    private ServerToServerIntegration() {
    }

    // Gives the builder access to the default instance.
    static ServerToServerIntegration accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ServerToServerIntegration();
        case NEW_BUILDER:
          return new ServerToServerIntegrationBuilder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"clientExternalId_", "plugin_", "id_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<ServerToServerIntegration> parser = PARSER;
          if (parser == null) {
            synchronized (ServerToServerIntegration.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private void clearClientExternalId() {
      this.clientExternalId_ = getDefaultInstance().getClientExternalId();
    }

    private void clearId() {
      this.id_ = getDefaultInstance().getId();
    }

    private void clearPlugin() {
      this.plugin_ = getDefaultInstance().getPlugin();
    }

    public static ServerToServerIntegration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ServerToServerIntegrationBuilder newBuilder() {
      return (ServerToServerIntegrationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServerToServerIntegration parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerToServerIntegration parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ServerToServerIntegration> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClientExternalId(String str) {
      str.getClass();
      this.clientExternalId_ = str;
    }

    private void setClientExternalIdBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.clientExternalId_ = bytes.toStringUtf8();
    }

    private void setId(String str) {
      str.getClass();
      this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.id_ = bytes.toStringUtf8();
    }

    private void setPlugin(String str) {
      str.getClass();
      this.plugin_ = str;
    }

    private void setPluginBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.plugin_ = bytes.toStringUtf8();
    }

    public String getClientExternalId() {
      return clientExternalId_;
    }

    public ByteString getClientExternalIdBytes() {
      return ByteString.copyFromUtf8(clientExternalId_);
    }

    public String getId() {
      return id_;
    }

    public ByteString getIdBytes() {
      return ByteString.copyFromUtf8(id_);
    }

    public String getPlugin() {
      return plugin_;
    }

    public ByteString getPluginBytes() {
      return ByteString.copyFromUtf8(plugin_);
    }

    public static ServerToServerIntegrationBuilder newBuilder(ServerToServerIntegration serverToServerIntegration) {
      return (ServerToServerIntegrationBuilder) DEFAULT_INSTANCE.createBuilder(serverToServerIntegration);
    }

    public static ServerToServerIntegration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ServerToServerIntegration parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ServerToServerIntegration parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ServerToServerIntegration parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ServerToServerIntegration parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ServerToServerIntegration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ServerToServerIntegration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ServerToServerIntegration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ServerToServerIntegration parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ServerToServerIntegration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }

  public static final class Room extends GeneratedMessageLite<Room, RoomBuilder> implements ProtoMessageLiteOrBuilder {
    public static final int DEVICES_FIELD_NUMBER = 3;
    public static final int EXTERNAL_ID_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static final Room DEFAULT_INSTANCE;
    private static volatile Parser<Room> PARSER = null;
    private Internal.ProtobufList<Device> devices_;
    private String externalId_ = "";
    private long id_;
    private String name_ = "";

    static {
      Room room = new Room();
      DEFAULT_INSTANCE = room;
      GeneratedMessageLite.registerDefaultInstance(Room.class, room);
    }

    private Room() {
      this.devices_ = emptyProtobufList();
    }

    // Gives the builder access to the default instance.
    static Room accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Room();
        case NEW_BUILDER:
          return new RoomBuilder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"id_", "name_", "devices_", Device.class, "externalId_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0003\u0002\u0208\u0003\u001b\u0004\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<Room> parser = PARSER;
          if (parser == null) {
            synchronized (Room.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private void addAllDevices(Iterable<? extends Device> iterable) {
      ensureDevicesIsMutable();
      AbstractMessageLite.addAll(iterable, this.devices_);
    }

    private void addDevices(Device device) {
      device.getClass();
      ensureDevicesIsMutable();
      this.devices_.add(device);
    }

    private void addDevices(int i, Device device) {
      device.getClass();
      ensureDevicesIsMutable();
      this.devices_.add(i, device);
    }

    private void clearDevices() {
      this.devices_ = emptyProtobufList();
    }

    private void clearExternalId() {
      this.externalId_ = getDefaultInstance().getExternalId();
    }

    private void clearId() {
      this.id_ = 0L;
    }

    private void clearName() {
      this.name_ = getDefaultInstance().getName();
    }

    private void ensureDevicesIsMutable() {
      Internal.ProtobufList<Device> list = this.devices_;
      if (list.isModifiable()) {
        return;
      }
      this.devices_ = GeneratedMessageLite.mutableCopy(list);
    }

    public static Room getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static RoomBuilder newBuilder() {
      return (RoomBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Room parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Room parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Room> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeDevices(int i) {
      ensureDevicesIsMutable();
      this.devices_.remove(i);
    }

    private void setDevices(int i, Device device) {
      device.getClass();
      ensureDevicesIsMutable();
      this.devices_.set(i, device);
    }

    private void setExternalId(String str) {
      str.getClass();
      this.externalId_ = str;
    }

    private void setExternalIdBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.externalId_ = bytes.toStringUtf8();
    }

    private void setId(long value) {
      this.id_ = value;
    }

    private void setName(String str) {
      str.getClass();
      this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.name_ = bytes.toStringUtf8();
    }

    public Device getDevices(int i) {
      return devices_.get(i);
    }

    public int getDevicesCount() {
      return devices_.size();
    }

    public List<Device> getDevicesList() {
      return devices_;
    }

    public DeviceOrBuilder getDevicesOrBuilder(int i) {
      return devices_.get(i);
    }

    public List<? extends DeviceOrBuilder> getDevicesOrBuilderList() {
      return devices_;
    }

    public String getExternalId() {
      return externalId_;
    }

    public ByteString getExternalIdBytes() {
      return ByteString.copyFromUtf8(externalId_);
    }

    public long getId() {
      return id_;
    }

    public String getName() {
      return name_;
    }

    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    public static RoomBuilder newBuilder(Room room) {
      return (RoomBuilder) DEFAULT_INSTANCE.createBuilder(room);
    }

    public static Room parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Room parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Room parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Room parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Room parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Room parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Room parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Room parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Room parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Room parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }

  public static final class Device extends GeneratedMessageLite<Device, DeviceBuilder> implements DeviceOrBuilder {
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    private static final Device DEFAULT_INSTANCE;
    public static final int MODEL_CODE_NAME_FIELD_NUMBER = 4;
    public static final int MODEL_PRODUCT_ID_FIELD_NUMBER = 3;
    public static final int MODEL_PRODUCT_LABEL_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<Device> PARSER;
    private long deviceId_;
    private String modelCodeName_ = "";
    private int modelProductId_;
    private String modelProductLabel_ = "";
    private String name_ = "";

    static {
      Device device = new Device();
      DEFAULT_INSTANCE = device;
      GeneratedMessageLite.registerDefaultInstance(Device.class, device);
    }

    private Device() {
    }

    // Gives the builder access to the default instance.
    static Device accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Device();
        case NEW_BUILDER:
          return new DeviceBuilder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"deviceId_", "name_", "modelProductId_", "modelCodeName_", "modelProductLabel_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0003\u0002\u0208\u0003\u000b\u0004\u0208\u0005\u0208", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<Device> parser = PARSER;
          if (parser == null) {
            synchronized (Device.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private void clearDeviceId() {
      this.deviceId_ = 0L;
    }

    private void clearModelCodeName() {
      this.modelCodeName_ = getDefaultInstance().getModelCodeName();
    }

    private void clearModelProductId() {
      this.modelProductId_ = 0;
    }

    private void clearModelProductLabel() {
      this.modelProductLabel_ = getDefaultInstance().getModelProductLabel();
    }

    private void clearName() {
      this.name_ = getDefaultInstance().getName();
    }

    public static Device getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static DeviceBuilder newBuilder() {
      return (DeviceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Device parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Device parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Device> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceId(long value) {
      this.deviceId_ = value;
    }

    private void setModelCodeName(String str) {
      str.getClass();
      this.modelCodeName_ = str;
    }

    private void setModelCodeNameBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.modelCodeName_ = bytes.toStringUtf8();
    }

    private void setModelProductId(int i) {
      this.modelProductId_ = i;
    }

    private void setModelProductLabel(String str) {
      str.getClass();
      this.modelProductLabel_ = str;
    }

    private void setModelProductLabelBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.modelProductLabel_ = bytes.toStringUtf8();
    }

    private void setName(String str) {
      str.getClass();
      this.name_ = str;
    }

    private void setNameBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.name_ = bytes.toStringUtf8();
    }

    public long getDeviceId() {
      return deviceId_;
    }

    public String getModelCodeName() {
      return modelCodeName_;
    }

    public ByteString getModelCodeNameBytes() {
      return ByteString.copyFromUtf8(modelCodeName_);
    }

    public int getModelProductId() {
      return modelProductId_;
    }

    public String getModelProductLabel() {
      return modelProductLabel_;
    }

    public ByteString getModelProductLabelBytes() {
      return ByteString.copyFromUtf8(modelProductLabel_);
    }

    public String getName() {
      return name_;
    }

    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    public static DeviceBuilder newBuilder(Device device) {
      return (DeviceBuilder) DEFAULT_INSTANCE.createBuilder(device);
    }

    public static Device parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Device parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Device parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Device parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Device parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Device parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Device parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Device parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Device parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Device parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }
}
