/*
 * Reads and writes RemoteAutomationAction as a JSON object with the string keys mode and type.
 * Both fields go through one string adapter. On read, unknown keys are skipped and absent keys
 * stay null; on write, both keys are always emitted in the same order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteAutomationActionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAutomationAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "type")

  /**
   * One nullable string adapter serves both fields; the name passed is only that of the first
   * field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mode")

  override fun fromJson(reader: JsonReader): RemoteAutomationAction {
    var mode: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mode = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAutomationAction(
        mode = mode,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAutomationAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 44 matches the text exactly: 21 for the prefix, 22 for the name and 1 for the paren.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoteAutomationAction").append(')')
    }
}
