/*
 * Converts ZoneRemote to and from a JSON object with Moshi. fromJson matches keys against options,
 * leaves absent keys null and skips unknown ones. It hands the rooms array to a list adapter that
 * Moshi builds for RoomRemote elements. toJson writes all four keys in one fixed order.
 */
package ai.nami.sdk.pairing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ZoneRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZoneRemote>() {
  /**
   * The positions in this list match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urn", "id", "name", "rooms")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "urn")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * The parameterized List<RoomRemote> type makes Moshi build a list adapter that reads each
   * element with the RoomRemote adapter; a JSON null under rooms yields a null list.
   */
  private val nullableListOfRoomRemoteAdapter: JsonAdapter<List<RoomRemote>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomRemote::class.java), emptySet(), "rooms")

  public override fun fromJson(reader: JsonReader): ZoneRemote {
    var urn: String? = null
    var id: Int? = null
    var name: String? = null
    var rooms: List<RoomRemote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urn = stringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> rooms = nullableListOfRoomRemoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value also skips any nested object or array under an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ZoneRemote(
        urn = urn,
        id = id,
        name = name,
        rooms = rooms
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ZoneRemote?) {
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
    writer.name("rooms")
    nullableListOfRoomRemoteAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ZoneRemote").append(')')
    }
}
