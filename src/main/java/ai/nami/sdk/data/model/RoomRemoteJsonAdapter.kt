/*
 * Converts between JSON objects and RoomRemote values with Moshi. fromJson reads the object's keys
 * once, matching each against the options list by index and filling one local per property, while
 * mask0 records whether created_at and updated_at were read. When both were read, the primary
 * constructor is called. Otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, supplies the missing values. toJson writes all nine keys in a fixed order
 * through the same shared adapters.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class RoomRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<RoomRemote>() {
  /**
   * Filled on first use of the defaults path. Volatile, so a constructor stored by one thread is
   * seen by others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoomRemote>? = null

  /**
   * The position of each key fixes the index selectName returns, and the when branches in fromJson
   * depend on it, so reordering keys here means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "name", "place_id",
      "zone_id", "icon_id", "external_id", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "urn")

  /**
   * The boxed Int type lets a JSON null be read as null for id, place_id, zone_id and icon_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Used for the two timestamp keys: a JSON null read through it comes back as null, which
   * fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RoomRemote").append(')')
  }

  override fun fromJson(reader: JsonReader): RoomRemote {
    var urn: String? = null
    var id: Int? = null
    var name: String? = null
    var placeId: Int? = null
    var zoneId: Int? = null
    var iconId: Int? = null
    var externalId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // All bits start set, and a set bit asks the defaults constructor to use that parameter's
    // default. Bits 7 and 8 are cleared as created_at and updated_at are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urn = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> placeId = nullableIntAdapter.fromJson(reader)
        4 -> zoneId = nullableIntAdapter.fromJson(reader)
        5 -> iconId = nullableIntAdapter.fromJson(reader)
        6 -> externalId = nullableStringAdapter.fromJson(reader)
        7 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("createdAt", "created_at", reader)
          // Clears bit 7 (value 128). A body with only created_at ends with mask0 = -129, which
          // still takes the defaults path, so updated_at gets its default.
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("updatedAt", "updated_at", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted fields were read, so the primary constructor can be called directly
    if (mask0 == -385) {
      return RoomRemote(
          urn = urn,
          id = id,
          name = name,
          placeId = placeId,
          zoneId = zoneId,
          iconId = iconId,
          externalId = externalId,
          createdAt = createdAt as String,
          updatedAt = updatedAt as String
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<RoomRemote> = this.constructorRef
        ?: RoomRemote::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask goes in the extra int slot and null in the marker slot. Set bits for parameters
    // without defaults have no effect, so bits 0 to 6 staying set is harmless.
    return localConstructor.newInstance(urn, id, name, placeId, zoneId, iconId, externalId,
        createdAt, updatedAt, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RoomRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow the same order as the options list. Null properties pass through the nullable
    // adapters, so whether their keys appear depends on the writer's null setting.
    writer.beginObject()
    writer.name("urn")
    nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("place_id")
    nullableIntAdapter.toJson(writer, value_.placeId)
    writer.name("zone_id")
    nullableIntAdapter.toJson(writer, value_.zoneId)
    writer.name("icon_id")
    nullableIntAdapter.toJson(writer, value_.iconId)
    writer.name("external_id")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
