/*
 * Moshi adapter that converts MoveDevicesRequest to and from a JSON object with one required
 * "devices" array of strings. Reading matches each key against the options table, decodes the
 * array through a list-of-string adapter obtained from Moshi, and skips unknown keys. Writing
 * emits that single key through the same adapter.
 */
package ai.nami.sdk.data.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MoveDevicesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoveDevicesRequest>() {
  /**
   * Index 0 in the selectName switch below corresponds to "devices".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "devices")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MoveDevicesRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): MoveDevicesRequest {
    reader.beginObject()
    var devices: List<String>? = null
    while (true) {
      if (!reader.hasNext()) break
      when (reader.selectName(options)) {
        0 -> {
          devices = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "devices", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves devices null and fails here with missingProperty, while an explicit
    // JSON null has already failed inside the loop.
    return MoveDevicesRequest(
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoveDevicesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    listOfStringAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }
}
