/*
 * Converts ActivityFilterOption to and from JSON with Moshi, reading Id through a long adapter and
 * Description through a string adapter. fromJson tracks in a bitmask which of the two keys
 * appeared. It then builds the object directly when both did, or through the cached synthetic
 * defaults constructor otherwise.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityFilterOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityFilterOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  @Volatile
  private var constructorRef: Constructor<ActivityFilterOption>? = null

  override fun fromJson(reader: JsonReader): ActivityFilterOption {
    // Bit 0 stands for id and bit 1 for description; a cleared bit means the value came from JSON,
    // so 0xfffffffc means both did.
    var mask0 = -1
    var id: Long? = 0L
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
          // An explicit JSON null throws here instead of falling back to the default -1.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "Description", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"Id":5} clears only bit 0, so the mask is -2, and the reflective constructor keeps
    // id 5 but supplies an empty description.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActivityFilterOption(
          id = id as Long,
          description = description as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActivityFilterOption> =
          this.constructorRef ?:
          ActivityFilterOption::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the constructor-marker parameter of the synthetic constructor.
      return localConstructor.newInstance(
          id,
          description,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both keys every time; a null value throws, so callers that need nulls must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ActivityFilterOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    longAdapter.toJson(writer, value_.id)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivityFilterOption").append(')') }
}
