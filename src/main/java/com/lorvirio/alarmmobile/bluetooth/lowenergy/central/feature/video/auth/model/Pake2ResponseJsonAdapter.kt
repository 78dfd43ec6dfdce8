/*
 * Reads and writes Pake2Response through Moshi as a JSON object with keys pB and cB, and one
 * String adapter serves both fields. fromJson marks each key it reads by clearing a bit in mask0.
 * When both keys arrived it uses the plain constructor. Otherwise it uses Kotlin's
 * default-arguments constructor through reflection, cached in constructorRef after the first
 * lookup.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Pake2ResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<Pake2Response>() {

  private val options: JsonReader.Options = JsonReader.Options.of("pB", "cB")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pB")

  @Volatile
  private var constructorRef: Constructor<Pake2Response>? = null

  override fun fromJson(reader: JsonReader): Pake2Response {
    var pB: String? = null
    var cB: String? = null
    // Bit 0 stands for pB and bit 1 for cB, and a set bit means that field is still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pB = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pB", "pB", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cB = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cB", "cB", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. If only cB came, mask0 is 0xfffffffd with bit 0
    // still set, so the reflective call gives pB its default empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      Pake2Response(pB!!, cB!!)
    } else {
      val localConstructor: Constructor<Pake2Response> = constructorRef ?:
          Pake2Response::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(pB, cB, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Pake2Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pB")
    stringAdapter.toJson(writer, value_.pB)
    writer.name("cB")
    stringAdapter.toJson(writer, value_.cB)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("Pake2Response").append(')')
      .toString()
}
