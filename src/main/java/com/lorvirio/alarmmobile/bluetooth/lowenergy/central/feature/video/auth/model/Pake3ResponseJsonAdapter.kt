/*
 * Reads and writes Pake3Response through Moshi as a JSON object with the single key cA. fromJson
 * uses mask0 to note whether cA was read. If it was, the direct constructor is called. If not, the
 * defaults constructor is called through reflection; it is looked up once and then reused from
 * constructorRef.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class Pake3ResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<Pake3Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cA")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cA")

  @Volatile
  private var constructorRef: Constructor<Pake3Response>? = null

  override fun fromJson(reader: JsonReader): Pake3Response {
    var cA: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cA = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cA", "cA", reader)
          // Only bit 0 is in use, so setting the mask outright works the same as clearing that bit
          // from -1.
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
      return Pake3Response(cA!!)
    } else {
      val localConstructor: Constructor<Pake3Response> = constructorRef ?:
          Pake3Response::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(cA, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Pake3Response?) {
    // A null value throws rather than being written as JSON null; a non-null value always writes
    // cA, even when it is empty.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cA")
    stringAdapter.toJson(writer, value_.cA)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(35)
      .append("GeneratedJsonAdapter(").append("Pake3Response").append(')')
      .toString()
}
