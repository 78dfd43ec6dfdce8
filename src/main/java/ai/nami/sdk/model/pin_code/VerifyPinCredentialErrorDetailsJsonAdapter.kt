/*
 * Reads and writes VerifyPinCredentialErrorDetails as a JSON object with the single key attribute.
 * fromJson keeps that value, skips every other key and records in mask0 whether attribute
 * appeared. The mask picks either the primary constructor or the Kotlin default-argument
 * constructor, which is looked up once by reflection and cached in constructorRef.
 */
package ai.nami.sdk.model.pin_code

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class VerifyPinCredentialErrorDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyPinCredentialErrorDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attribute")

  private val attributeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attribute")

  @Volatile
  private var constructorRef: Constructor<VerifyPinCredentialErrorDetails>? = null

  override fun fromJson(reader: JsonReader): VerifyPinCredentialErrorDetails {
    var attribute: String? = null
    // A set bit 0 means attribute has not been read yet; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attribute = attributeAdapter.fromJson(reader)
          // Clears bit 0. A repeated key only overwrites attribute, and the mask stays the same.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means attribute appeared, even as JSON null. For {} the mask stays -1, so the
    // default-argument constructor supplies attribute's default.
    return if (mask0 == 0xfffffffe.toInt()) {
      VerifyPinCredentialErrorDetails(
          attribute = attribute
      )
    } else {
      // Missing fields fall back to their defaults through the synthetic constructor
      val localConstructor = constructorRef ?:
          VerifyPinCredentialErrorDetails::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          attribute,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VerifyPinCredentialErrorDetails?) {
    // A null value is refused here, so callers that need null output must wrap the adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribute")
    attributeAdapter.toJson(writer, value.attribute)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("VerifyPinCredentialErrorDetails").append(')') }
}
