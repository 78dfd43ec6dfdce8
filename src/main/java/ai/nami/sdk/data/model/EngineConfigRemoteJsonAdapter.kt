/*
 * Maps EngineConfigRemote to and from a JSON object with keys type and sensitivity_level. Both
 * properties are nullable, so fromJson builds the object from whatever keys appear and leaves
 * absent ones null, while toJson always names both keys.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EngineConfigRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<EngineConfigRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sensitivity_level")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Uses the boxed Integer type so that a JSON null maps to a null Int rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sensitivityLevel")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EngineConfigRemote").append(')') }

  override fun fromJson(reader: JsonReader): EngineConfigRemote {
    var type: String? = null
    var sensitivityLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // The int adapter rejects values that are not whole numbers within Int range, such as 1.5
        // or 3000000000.
        1 -> sensitivityLevel = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping keeps unknown keys, such as ones added to the payload later, from breaking
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EngineConfigRemote(
        type = type,
        sensitivityLevel = sensitivityLevel
    )
  }

  override fun toJson(writer: JsonWriter, value_: EngineConfigRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("sensitivity_level")
    nullableIntAdapter.toJson(writer, value_.sensitivityLevel)
    writer.endObject()
  }
}
