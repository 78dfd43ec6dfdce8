/*
 * Converts PakeFinishedResponse to and from a JSON object with a single "successStatus" boolean.
 * When the key is present, the data-class constructor is called directly. When it is absent, a
 * cached reflective constructor fills in the Kotlin default.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PakeFinishedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PakeFinishedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("successStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSuccessful")

  @Volatile
  private var constructorRef: Constructor<PakeFinishedResponse>? = null

  override fun fromJson(reader: JsonReader): PakeFinishedResponse {
    var isSuccessful: Boolean? = false
    // Bit 0 stays set until "successStatus" is read, which tells the default-argument constructor
    // to supply the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to false. A repeated key
          // overwrites the earlier value.
          isSuccessful = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isSuccessful",
              "successStatus", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are consumed and ignored, so extra fields from the sender do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is ever cleared, so 0xfffffffe means the key was read and no default is needed.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("USELESS_CAST")
      PakeFinishedResponse(
          isSuccessful = isSuccessful!!
      ) as PakeFinishedResponse
    } else {
      // The lookup runs once and is reused afterwards. The Int parameter carries the mask, and the
      // marker parameter disambiguates the synthetic constructor.
      val localConstructor: Constructor<PakeFinishedResponse> = this.constructorRef ?:
          PakeFinishedResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The false placeholder is passed but ignored, because the set mask bit selects the default
      // instead.
      localConstructor.newInstance(
          isSuccessful,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PakeFinishedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successStatus")
    booleanAdapter.toJson(writer, value_.isSuccessful)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 characters for the prefix, 20 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PakeFinishedResponse").append(')') }
}
