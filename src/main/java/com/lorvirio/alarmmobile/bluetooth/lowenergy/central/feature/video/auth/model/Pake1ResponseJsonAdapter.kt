/*
 * Reads and writes Pake1Response through Moshi as a JSON object with the single key pA. fromJson
 * records in mask0 whether pA arrived. If it did, fromJson calls the plain constructor. If not, it
 * uses Kotlin's default-arguments constructor, which it finds by reflection and caches in
 * constructorRef.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Pake1ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Pake1Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pA")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pA")

  @Volatile
  private var constructorRef: Constructor<Pake1Response>? = null

  override fun fromJson(reader: JsonReader): Pake1Response {
    var pA: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pA = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pA", "pA", reader)
          // With only one field, plain assignment gives the same result as and-ing into -1, and
          // only bit 0 matters.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return Pake1Response(pA!!)
    } else {
      val localConstructor: Constructor<Pake1Response> = constructorRef ?:
          Pake1Response::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(pA, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Pake1Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pA")
    stringAdapter.toJson(writer, value_.pA)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("Pake1Response").append(')')
      .toString()
}
