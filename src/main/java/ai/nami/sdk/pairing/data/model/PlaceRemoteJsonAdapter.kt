/*
 * Converts PlaceRemote to and from a JSON object with the keys urn, id, name and zones.
 * PlaceRemote declares no default values, so fromJson needs no bit mask or reflection. Any key
 * missing from the input leaves its property null, and the object is built through the normal
 * constructor.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaceRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "name", "zones")

  /**
   * One String adapter serves both urn and name.
   */
  @Suppress("RedundantNullableReturnType")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "urn")

  @Suppress("RedundantNullableReturnType")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

  @Suppress("RedundantNullableReturnType")
  private val zonesAdapter: JsonAdapter<List<ZoneRemote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZoneRemote::class.java), emptySet(),
		  "zones")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PlaceRemote").append(')')
  }

  override fun fromJson(reader: JsonReader): PlaceRemote {
    // Each of these can end up null either from a missing key or from an explicit JSON null, and
    // the two cases are not told apart. If a key is repeated, its last value is kept.
    var urn: String? = null
    var id: Int? = null
    var name: String? = null
    var zones: List<ZoneRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urn = stringAdapter.fromJson(reader)

        1 -> id = nullableIntAdapter.fromJson(reader)

        2 -> name = stringAdapter.fromJson(reader)

        3 -> zones = zonesAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceRemote(
        urn = urn,
        id = id,
        name = name,
        zones = zones
    )
  }

  /**
   * Null input throws, so wrap the adapter with nullSafe() to allow null. Keys are written in the
   * order urn, id, name, zones.
   */
  override fun toJson(writer: JsonWriter, value_: PlaceRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urn")
    stringAdapter.toJson(writer, value_.urn)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("zones")
    zonesAdapter.toJson(writer, value_.zones)
    writer.endObject()
  }
}
