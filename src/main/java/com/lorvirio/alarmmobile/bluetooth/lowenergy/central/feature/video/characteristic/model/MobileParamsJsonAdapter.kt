/*
 * Converts MobileParams to and from JSON with five keys, using a mask to track which keys were
 * read. Complete input uses the plain constructor. Partial input goes through a cached reflective
 * default-argument constructor, so absent fields take their Kotlin defaults. When moduleVersion is
 * absent, that default is evaluated at parse time.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MobileParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobileParams>() {
  /**
   * Option indexes 0 to 4 correspond to mask bits 0 to 4 in the read loop.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initiatorRandom",
      "initiatorSessionId", "passcodeId", "hasPBKDFParameters", "moduleVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "initiatorRandom")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "initiatorSessionId")

  /**
   * The adapter is requested for the primitive boolean type, matching the non-null
   * hasPBKDFParameters field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPBKDFParameters")

  /**
   * The reflective constructor is looked up only when some key is missing, and it is then cached
   * for later calls.
   */
  @Volatile
  private var constructorRef: Constructor<MobileParams>? = null

  override fun fromJson(reader: JsonReader): MobileParams {
    var initiatorRandom: String? = null
    // These are placeholder values. When the key is missing, its mask bit stays set and the
    // constructor ignores the placeholder.
    var initiatorSessionId: Int? = 0
    var passcodeId: Int? = 0
    var hasPBKDFParameters: Boolean? = false
    var moduleVersion: String? = null
    // The value -1 has every bit set, so each field counts as missing until its key clears the
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          initiatorRandom = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("initiatorRandom",
              "initiatorRandom", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Both integer fields share one adapter. An explicit null throws rather than reverting
          // to 0.
          initiatorSessionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "initiatorSessionId", "initiatorSessionId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          passcodeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("passcodeId",
              "passcodeId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hasPBKDFParameters = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "hasPBKDFParameters", "hasPBKDFParameters", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          moduleVersion = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("moduleVersion",
              "moduleVersion", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown names are skipped with their values, so added keys do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only initiatorRandom and passcodeId yields -1 & ~1 & ~4 = 0xfffffffa.
    // That value differs from 0xffffffe0, so bits 1, 3 and 4 request defaults for
    // initiatorSessionId, hasPBKDFParameters and moduleVersion.
    return if (mask0 == 0xffffffe0.toInt()) {
      @Suppress("USELESS_CAST")
      MobileParams(
          initiatorRandom = initiatorRandom!!,
          initiatorSessionId = initiatorSessionId!!,
          passcodeId = passcodeId!!,
          hasPBKDFParameters = hasPBKDFParameters!!,
          moduleVersion = moduleVersion!!
      ) as MobileParams
    } else {
      // The parameter types must match the field order of MobileParams, followed by the Int mask
      // and the marker. A mismatch makes getDeclaredConstructor throw.
      val localConstructor: Constructor<MobileParams> = this.constructorRef ?:
          MobileParams::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          initiatorRandom,
          initiatorSessionId,
          passcodeId,
          hasPBKDFParameters,
          moduleVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written on each call, so moduleVersion is always present in the output. A null
   * argument throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MobileParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initiatorRandom")
    stringAdapter.toJson(writer, value_.initiatorRandom)
    writer.name("initiatorSessionId")
    intAdapter.toJson(writer, value_.initiatorSessionId)
    writer.name("passcodeId")
    intAdapter.toJson(writer, value_.passcodeId)
    writer.name("hasPBKDFParameters")
    booleanAdapter.toJson(writer, value_.hasPBKDFParameters)
    writer.name("moduleVersion")
    stringAdapter.toJson(writer, value_.moduleVersion)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 characters for the prefix, 12 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MobileParams").append(')') }
}
