/*
 * Reads and writes a Broadsight as a JSON object with one "keywords" string member, decoding the
 * value through a Moshi string adapter. fromJson skips unknown members and uses an int mask to
 * record whether keywords appeared. When keywords was read it calls the one-argument constructor.
 * When it is missing it calls the Kotlin default-argument constructor, looked up by reflection and
 * cached, so Broadsight's own default applies.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class BroadsightJsonAdapter(moshi: Moshi) : JsonAdapter<Broadsight>() {
  private val options: JsonReader.Options = JsonReader.Options.of("keywords")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "keywords")

  @Volatile
  private var constructor: Constructor<Broadsight>? = null

  override fun fromJson(reader: JsonReader): Broadsight {
    var keywords: String? = null
    // Bit 0 set means keywords was not read, and -1 starts with every bit set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // A JSON null throws here instead of falling back to the default, and a repeated key
              // overwrites the earlier value.
              keywords = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("keywords",
                  "keywords", reader)
              mask = 0xfffffffe.toInt()
            }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      // All parameters present
      return Broadsight(
          keywords!!
      )
    }

    // Two threads may both look up the constructor, and each stores an equivalent one, so the race
    // only repeats the lookup.
    val localConstructor = this.constructor // Quick/Fast access
        ?: Broadsight::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructor = it }

    // Call the constructor with attributes and masks
    return localConstructor.newInstance(
        keywords,
        mask,
        null
    )
  }

  /**
   * A null value throws, so callers that want null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Broadsight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keywords")
    stringAdapter.toJson(writer, value.keywords)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Broadsight)"
}
