/*
 * Converts GetAutomationResponse to and from a JSON object. Reading walks the object's keys and
 * matches each one against the two known names. Matched values go to the list and integer adapters
 * fetched from the Moshi instance at construction, and any other key is skipped. Writing emits
 * both keys in a fixed order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetAutomationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAutomationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("automations", "place_id")

  private val automationsAdapter: JsonAdapter<List<RemoteAutomationModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteAutomationModel::class.java), emptySet(),
          "automations")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "placeId")

  override fun fromJson(reader: JsonReader): GetAutomationResponse {
    var automations: List<RemoteAutomationModel>? = null
    var placeId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options: 0 for automations, 1 for place_id, or -1 for an
      // unknown key. A repeated key overwrites the earlier value, and a missing key leaves the
      // field null.
      when (reader.selectName(options)) {
        0 -> automations = automationsAdapter.fromJson(reader)
        1 -> placeId = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAutomationResponse(
        automations = automations,
        placeId = placeId
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAutomationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("automations")
    automationsAdapter.toJson(writer, value_.automations)
    writer.name("place_id")
    intAdapter.toJson(writer, value_.placeId)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 characters for the prefix, 21 for the type name and 1 for
   * the closing paren.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetAutomationResponse").append(')')
    }
}
