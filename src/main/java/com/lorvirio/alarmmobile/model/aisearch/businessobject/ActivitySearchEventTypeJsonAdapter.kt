/*
 * Converts ActivitySearchEventType to and from JSON with Moshi's streaming reader and writer.
 * fromJson sends the id and description keys to an int and a string child adapter, skips unknown
 * keys, and checks for missing ones only once the object is closed. toJson writes the same two
 * keys back. No state is kept between calls.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

public class ActivitySearchEventTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivitySearchEventType>() {
  /**
   * selectName gives 0 for id and 1 for description, and these indexes pick the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * The capacity of 45 is 21 prefix characters plus 23 for the class name plus 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ActivitySearchEventType").append(')') }


  public override fun fromJson(reader: JsonReader): ActivitySearchEventType {
    // Both fields start null so that an absent key can be detected after the loop.
    var id: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null value throws unexpectedNull right away, before the rest of the object
          // is read.
          id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description",
              "description", reader)
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty naming that field; id is checked before description.
    return ActivitySearchEventType(
            id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
            description = description ?: throw JsonUtil.missingProperty("description",
                "description", reader)
        )
  }

  /**
   * A null argument throws NullPointerException instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ActivitySearchEventType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always holds both keys, id first.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
