/*
 * Reads and writes DeviceRemote as a JSON object with snake_case keys, handing each value to a
 * Moshi adapter for its type. fromJson matches keys by index against options and records which
 * keys were present in a bit mask. It then uses the plain constructor when all eleven keys
 * appeared, and Kotlin's defaults constructor otherwise. toJson writes all eleven keys in a fixed
 * order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class DeviceRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceRemote>() {
  /**
   * The key order here fixes the indices that selectName returns, and the when branches and mask
   * bits in fromJson depend on those indices. Reordering one without the other assigns values to
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "uid", "room_id",
      "name", "ble_discriminator", "created_at", "updated_at", "model",
      "cloud_connection_status", "device_state")

  /**
   * This adapter is shared by all five String fields: urn, uid, name and both timestamps.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "urn")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableModelRemoteAdapter: JsonAdapter<ModelRemote?> =
      moshi.adapter(ModelRemote::class.java, emptySet(), "model")

  private val nullableConnectionStatusRemoteAdapter: JsonAdapter<ConnectionStatusRemote?> =
      moshi.adapter(ConnectionStatusRemote::class.java, emptySet(), "connectionStatus")

  private val nullableDeviceStateRemoteAdapter: JsonAdapter<DeviceStateRemote?> =
      moshi.adapter(DeviceStateRemote::class.java, emptySet(), "deviceState")

  @Volatile
  private var constructorRef: Constructor<DeviceRemote>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceRemote").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceRemote {
    var urn: String? = null
    var id: Int? = null
    var uid: String? = null
    var roomId: Int? = null
    var name: String? = null
    var bleDiscriminator: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var model: ModelRemote? = null
    var connectionStatus: ConnectionStatusRemote? = null
    var deviceState: DeviceStateRemote? = null
    // The mask starts with all bits set, and each key found clears its own bit, so a bit still set
    // marks a field to default. Example: JSON holding only urn and uid clears bits 0 and 2, giving
    // 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. A key repeated
      // in the input is read again, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          urn = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, because presence of the key, not a
          // non-null value, decides whether the default is skipped.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          roomId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bleDiscriminator = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          model = nullableModelRemoteAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          connectionStatus = nullableConnectionStatusRemoteAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          deviceState = nullableDeviceStateRemoteAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when bits 0 through 10 are all clear, that is, every one of the
    // eleven keys was present.
    if (mask0 == 0xfffff800.toInt()) {
      return DeviceRemote(
        urn = urn,
        id = id,
        uid = uid,
        roomId = roomId,
        name = name,
        bleDiscriminator = bleDiscriminator,
        createdAt = createdAt,
        updatedAt = updatedAt,
        model = model,
        connectionStatus = connectionStatus,
        deviceState = deviceState
      )
    }
    // Some fields were absent: go through the defaults constructor with the field mask.
    val localConstructor: Constructor<DeviceRemote> = this.constructorRef ?:
        DeviceRemote::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
        ModelRemote::class.java, ConnectionStatusRemote::class.java,
        DeviceStateRemote::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask tells the defaults constructor which parameters to replace with their
    // declared defaults. The final null fills the marker parameter.
    return localConstructor.newInstance(urn, id, uid, roomId, name, bleDiscriminator, createdAt,
        updatedAt, model, connectionStatus, deviceState, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceRemote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urn")
    // Null properties are passed to the value adapters as well, so whether a null key appears in
    // the output depends on the writer's null handling.
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("room_id")
    nullableIntAdapter.toJson(writer, value_.roomId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ble_discriminator")
    nullableIntAdapter.toJson(writer, value_.bleDiscriminator)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("model")
    nullableModelRemoteAdapter.toJson(writer, value_.model)
    writer.name("cloud_connection_status")
    nullableConnectionStatusRemoteAdapter.toJson(writer, value_.connectionStatus)
    writer.name("device_state")
    nullableDeviceStateRemoteAdapter.toJson(writer, value_.deviceState)
    writer.endObject()
  }
}
