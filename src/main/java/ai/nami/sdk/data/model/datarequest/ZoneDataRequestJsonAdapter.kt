/*
 * Converts ZoneDataRequest to and from JSON. fromJson reads the optional name key, rejects an
 * explicit null, and records whether the key appeared in a one-bit mask. If the key was seen, it
 * calls the plain constructor. Otherwise it calls the cached reflective defaults constructor with
 * the mask, so the declared default applies. toJson always writes the name.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class ZoneDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<ZoneDataRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ZoneDataRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): ZoneDataRequest {
    var name: String? = null
    // A cleared bit marks a property that was present in the JSON; a set bit falls back to the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          ?: throw JsonUtil.unexpectedNull("name", "name", reader)
          mask = mask and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so this value means the name key appeared; the cast cannot fail,
    // because that bit is cleared only after a non-null read.
    if (mask == 0xfffffffe.toInt()) {
      return ZoneDataRequest(
          name = name as String
      )
    } else {
      // This branch runs when name was absent: the mask stays -1, so the constructor replaces the
      // null name argument with the declared default.
      val localConstructor = this.constructorRef ?: ZoneDataRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZoneDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
