/*
 * Converts UpdatePlaceSensitivityLevelRequest to and from a JSON object holding one required
 * sensitivity_level number. fromJson keeps the value in a nullable local while it scans the keys,
 * and builds the object only after the whole object has been consumed. toJson writes the single
 * key.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

public class UpdatePlaceSensitivityLevelRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePlaceSensitivityLevelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sensitivity_level")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sensitivityLevel")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UpdatePlaceSensitivityLevelRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdatePlaceSensitivityLevelRequest {
    var sensitivityLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, which keeps it separate from a missing key, rejected
        // when the object is built below. If the key repeats, the last value wins.
        0 -> sensitivityLevel = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "sensitivityLevel", "sensitivity_level", reader)
        -1 -> {
          // Unknown keys and their values are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local at this point means the key never appeared; the property has no default, so
    // missingProperty is thrown.
    return UpdatePlaceSensitivityLevelRequest(
        sensitivityLevel = sensitivityLevel ?: throw JsonUtil.missingProperty("sensitivityLevel",
            "sensitivity_level", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePlaceSensitivityLevelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sensitivity_level")
    intAdapter.toJson(writer, value_.sensitivityLevel)
    writer.endObject()
  }
}
