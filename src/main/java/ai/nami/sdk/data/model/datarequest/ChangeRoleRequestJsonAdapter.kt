/*
 * Converts a ChangeRoleRequest to and from a JSON object with a single "role" key. fromJson
 * matches each name against the options table, reads the value through stringAdapter, and clears
 * bit 0 of mask0 once "role" has been seen. If the key was present, the plain constructor is
 * called. If it was absent, a reflectively found constructor receives the mask so the Kotlin
 * default supplies role. toJson always writes the key.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChangeRoleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeRoleRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "role")

  @Volatile
  private var constructorRef: Constructor<ChangeRoleRequest>? = null

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("ChangeRoleRequest").append(')') }

  override fun fromJson(reader: JsonReader): ChangeRoleRequest {
    var role: String? = null
    // Each bit still set marks a property missing from the JSON, filled in by its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with an error rather than replaced by the default,
          // because role is non-null.
          role = stringAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so this branch runs exactly when "role" was read.
    if (mask0 == 0xfffffffe.toInt()) {
      return ChangeRoleRequest(role!!)
    } else {
      // The constructor's trailing Int and marker parameters take the mask. The lookup is stored
      // in the volatile field so later calls reuse it.
      val localConstructor = constructorRef ?: ChangeRoleRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(role, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChangeRoleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
