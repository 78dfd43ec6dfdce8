/*
 * Converts RoomRemote to and from a JSON object with Moshi. fromJson reads keys in any order into
 * local variables, matching each key by its position in options, and then builds the object.
 * toJson writes all seven keys in one fixed order.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RoomRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomRemote>() {
  /**
   * A key's position in this list is its branch number in the when of fromJson, so reordering the
   * list without renumbering the branches would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "name", "place_id",
      "zone_id", "icon_id", "external_id")

  /**
   * One String adapter is used for urn, name and external_id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "urn")

  /**
   * The boxed Int type lets a JSON null become a null Int instead of failing, and this one adapter
   * serves all four integer fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): RoomRemote {
    var urn: String? = null
    var id: Int? = null
    var name: String? = null
    var placeId: Int? = null
    var zoneId: Int? = null
    var iconId: Int? = null
    var externalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, and a key that never appears
      // leaves its property null.
      when (reader.selectName(options)) {
        0 -> urn = stringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> placeId = nullableIntAdapter.fromJson(reader)
        4 -> zoneId = nullableIntAdapter.fromJson(reader)
        5 -> iconId = nullableIntAdapter.fromJson(reader)
        6 -> externalId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoomRemote(
        urn = urn,
        id = id,
        name = name,
        placeId = placeId,
        zoneId = zoneId,
        iconId = iconId,
        externalId = externalId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RoomRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose value is null, in the same order as options.
    writer.beginObject()
    writer.name("urn")
    stringAdapter.toJson(writer, value_.urn)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("place_id")
    nullableIntAdapter.toJson(writer, value_.placeId)
    writer.name("zone_id")
    nullableIntAdapter.toJson(writer, value_.zoneId)
    writer.name("icon_id")
    nullableIntAdapter.toJson(writer, value_.iconId)
    writer.name("external_id")
    stringAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RoomRemote").append(')')
    }
}
