/*
 * Converts FirmwareParams to and from JSON with five keys. While reading, each key that is found
 * clears its own bit in a mask. If all five are present, the plain constructor is used. Otherwise
 * a cached reflective default-argument constructor receives the mask and applies Kotlin defaults
 * for the missing fields.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.PBKDFParametersResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class FirmwareParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FirmwareParams>() {
  /**
   * The option index matches the bit cleared in mask0: index 0 clears bit 0, and so on up to index
   * 4, which clears bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initiatorRandom",
      "responderRandom", "responderSessionId", "pbkdfParameters", "gattVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "initiatorRandom")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "responderSessionId")

  private val pBKDFParametersResponseAdapter: JsonAdapter<PBKDFParametersResponse> =
      moshi.adapter(PBKDFParametersResponse::class.java, emptySet(), "pbkdfParameters")

  /**
   * Constructor lookups by several threads at once may repeat the lookup. Each stores an
   * equivalent constructor, and later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<FirmwareParams>? = null

  override fun fromJson(reader: JsonReader): FirmwareParams {
    var initiatorRandom: String? = null
    var responderRandom: String? = null
    // These are placeholders for absent keys. The constructor ignores them when the matching mask
    // bit is still set.
    var responderSessionId: Int? = 0
    var pbkdfParameters: PBKDFParametersResponse? = null
    var gattVersion: String? = null
    // All bits start set, meaning every field is missing until its key is read.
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
          responderRandom = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("responderRandom",
              "responderRandom", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          responderSessionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "responderSessionId", "responderSessionId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A nested object is parsed by the adapter obtained from Moshi. A JSON null throws
          // instead of using the default instance.
          pbkdfParameters = pBKDFParametersResponseAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "pbkdfParameters", "pbkdfParameters", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gattVersion = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("gattVersion",
              "gattVersion", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unrecognised keys and their values are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared. For example, JSON with only responderRandom
    // and gattVersion gives -1 & ~2 & ~16 = 0xffffffed, which takes the reflective branch. Bits 0,
    // 2 and 3 are still set there, so initiatorRandom, responderSessionId and pbkdfParameters get
    // their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      @Suppress("USELESS_CAST")
      FirmwareParams(
          initiatorRandom = initiatorRandom!!,
          responderRandom = responderRandom!!,
          responderSessionId = responderSessionId!!,
          pbkdfParameters = pbkdfParameters!!,
          gattVersion = gattVersion!!
      ) as FirmwareParams
    } else {
      // The parameter list mirrors the five fields in declaration order, then the Int mask and the
      // marker. It must stay in step with the data class.
      val localConstructor: Constructor<FirmwareParams> = this.constructorRef ?:
          FirmwareParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, PBKDFParametersResponse::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          initiatorRandom,
          responderRandom,
          responderSessionId,
          pbkdfParameters,
          gattVersion,
          mask0,
          null
      )
    }
  }

  /**
   * All five keys are always written, including values equal to their defaults, in the same order
   * as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: FirmwareParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initiatorRandom")
    stringAdapter.toJson(writer, value_.initiatorRandom)
    writer.name("responderRandom")
    stringAdapter.toJson(writer, value_.responderRandom)
    writer.name("responderSessionId")
    intAdapter.toJson(writer, value_.responderSessionId)
    writer.name("pbkdfParameters")
    pBKDFParametersResponseAdapter.toJson(writer, value_.pbkdfParameters)
    writer.name("gattVersion")
    stringAdapter.toJson(writer, value_.gattVersion)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 characters for the prefix, 14 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FirmwareParams").append(')') }
}
