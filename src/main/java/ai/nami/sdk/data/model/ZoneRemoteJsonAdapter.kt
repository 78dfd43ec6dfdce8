/*
 * Converts ZoneRemote to and from JSON, with one adapter per property type: nullable string,
 * nullable int, nullable room list, non-null string and nullable engine configuration. fromJson
 * skips unknown keys. It lets urn, id, name, rooms and engine_config be null or absent. created_at
 * and updated_at must not be null when present, and their presence is tracked in bits 4 and 5 of a
 * mask. If both appear the primary constructor runs; otherwise a cached reflective defaults
 * constructor fills whichever timestamp is missing. toJson writes all seven keys in a fixed order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class ZoneRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZoneRemote>() {
  /**
   * The option index equals the constructor parameter position, which is why created_at (index 4)
   * and updated_at (index 5) clear bits 4 and 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("urn", "id", "name", "rooms", "created_at", "updated_at", "engine_config")

  /**
   * Shared by urn and name, both of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "urn")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableListOfRoomRemoteAdapter: JsonAdapter<List<RoomRemote>?> =
      moshi.adapter<List<RoomRemote>?>(Types.newParameterizedType(List::class.java, RoomRemote::class.java),
      emptySet(), "rooms")

  /**
   * Shared by created_at and updated_at. Being non-null, it makes a null value reach the
   * unexpectedNull throw below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "createdAt")

  private val nullableEngineConfigRemoteAdapter: JsonAdapter<EngineConfigRemote?> =
          moshi.adapter<EngineConfigRemote?>(EngineConfigRemote::class.java, emptySet(), "engineConfigRemote")

  @Volatile
  private var constructorRef: Constructor<ZoneRemote>? = null

  override fun fromJson(reader: JsonReader): ZoneRemote {
    var urn: String? = null
    var id: Int? = null
    var name: String? = null
    var rooms: List<RoomRemote>? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var engineConfigRemote: EngineConfigRemote? = null
    // Only bits 4 and 5 ever change, because the other properties have no defaults to select. An
    // absent nullable key simply leaves its local null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // Nullable keys need no mask bit: an explicit null and a missing key both end as null.
        0 -> urn = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)

        2 -> name = nullableStringAdapter.fromJson(reader)

        3 -> {
          rooms = nullableListOfRoomRemoteAdapter.fromJson(reader)
        }

        4 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("createdAt", "created_at",
              reader)

          // ~0x10 clears bit 4, created_at's parameter position.
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("updatedAt", "updated_at",
              reader)

          // ~0x20 clears bit 5, updated_at's parameter position.
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          engineConfigRemote = nullableEngineConfigRemoteAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared. Example: an object with created_at but no
    // updated_at leaves 0xffffffef, so it goes on to the defaults constructor, and only updatedAt
    // takes its default.
    if (mask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ZoneRemote(urn, id, name, rooms, createdAt!!, updatedAt!!, engineConfigRemote)
    }
    // The parameter types must match the constructor exactly: Int::class.javaObjectType for the
    // nullable id, raw List for rooms, then the int mask and the marker type.
    val localConstructor: Constructor<ZoneRemote> = this.constructorRef ?:
    ZoneRemote::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        String::class.java, List::class.java, String::class.java, String::class.java, EngineConfigRemote::class.java, Int::class.javaPrimitiveType,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The unset timestamp is passed as null, and its mask bit makes the constructor substitute the
    // default.
    return localConstructor.newInstance(urn, id, name, rooms, createdAt, updatedAt, engineConfigRemote, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: ZoneRemote?) {
    // Null values are refused here; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are handed to their nullable adapters as they are, so a null field is
    // written as a JSON null value under its key.
    writer.beginObject()
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("rooms")
    nullableListOfRoomRemoteAdapter.toJson(writer, value_.rooms)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("engine_config")
    nullableEngineConfigRemoteAdapter.toJson(writer, value_.engineConfigRemote)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ZoneRemote").append(')')
  }
}
