/*
 * Reads and writes PBKDFParametersResponse through Moshi as a JSON object with keys salt and
 * iterations. fromJson records in a bit mask which keys arrived. If both arrived it calls the
 * plain constructor. Otherwise it uses Kotlin's default-arguments constructor through reflection,
 * so missing fields get their declared defaults, and it caches that constructor in constructorRef
 * after the first lookup.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PBKDFParametersResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PBKDFParametersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("salt", "iterations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "salt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "iterations")

  @Volatile
  private var constructorRef: Constructor<PBKDFParametersResponse>? = null

  override fun fromJson(reader: JsonReader): PBKDFParametersResponse {
    var salt: String? = null
    var iterations: Int = 0
    // Starts with all bits set, meaning every field is missing; bit 0 is cleared for salt and bit
    // 1 for iterations.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of falling back to the default, and a repeated key
        // overwrites the earlier value.
        0 -> {
          salt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("salt", "salt",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          iterations = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iterations",
              "iterations", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read and salt is non-null. If
    // only salt came, mask0 is 0xfffffffe and is passed on with bit 1 still set, so iterations
    // becomes 0.
    if (mask0 == 0xfffffffc.toInt()) {
      return PBKDFParametersResponse(salt!!, iterations)
    } else {
      val localConstructor: Constructor<PBKDFParametersResponse> = constructorRef ?:
          PBKDFParametersResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(salt, iterations, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PBKDFParametersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("salt")
    stringAdapter.toJson(writer, value_.salt)
    writer.name("iterations")
    intAdapter.toJson(writer, value_.iterations)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(45)
      .append("GeneratedJsonAdapter(").append("PBKDFParametersResponse").append(')')
      .toString()
}
