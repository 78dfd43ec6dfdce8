/*
 * Maps a CreatePinCodeRequest to a JSON object with the keys "client_hashed_pin" and "name".
 * fromJson matches each name by index in the options table and reads both values through one
 * nullable string adapter. It clears one mask0 bit for each key it sees. Only when both keys
 * appeared is the plain constructor used. Otherwise the reflective constructor gets the mask and
 * fills in the missing properties from their defaults.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CreatePinCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePinCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_hashed_pin", "name")

  /**
   * A single adapter serves both properties because both are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientHashedPin")

  @Volatile
  private var constructorRef: Constructor<CreatePinCodeRequest>? = null

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("CreatePinCodeRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreatePinCodeRequest {
    var clientHashedPin: String? = null
    var name: String? = null
    // Each bit still set marks a property missing from the JSON, filled in by its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears the bit, so the property ends up null either
          // way.
          clientHashedPin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. For example, a body holding only "name" leaves
    // mask0 at 0xfffffffe, which takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      return CreatePinCodeRequest(
          clientHashedPin = clientHashedPin,
          name = name,
      )
    } else {
      // Each bit still set in the mask tells this constructor to use that parameter's default. The
      // lookup is cached in constructorRef across calls.
      val localConstructor = constructorRef ?: CreatePinCodeRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(clientHashedPin,
          name,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreatePinCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_hashed_pin")
    // A null value here is written or dropped according to the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.clientHashedPin)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
