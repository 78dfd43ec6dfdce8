/*
 * Converts JSON objects to WelbenorNoteResponse and back with Moshi, using adapters fetched once
 * from the shared Moshi instance: one String adapter for both text fields, one Boolean adapter and
 * one Int adapter. fromJson walks the object key by key, keeps each value found in a local and
 * clears that field's bit in a mask. When all four keys were seen it calls the public constructor;
 * otherwise it calls the Kotlin defaults constructor through reflection and caches that
 * Constructor in constructorCache. toJson always writes all four keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Reads and writes WelbenorNoteResponse. Any field missing from the JSON falls back to the
 * class's own parameter default.
 */
public class WelbenorNoteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelbenorNoteResponse>() {
  /**
   * The order of these names fixes the indexes selectName returns (0 contextMessage through 3
   * welbenorCustomerContextId), and the branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contextMessage", "createTimeUtc",
      "isMarkedAsImportant", "welbenorCustomerContextId")

  /**
   * Used for both contextMessage and createTimeUtc because both are Strings.
   */
  private val contextMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contextMessage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMarkedAsImportant")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "welbenorCustomerContextId")

  @Volatile
  private var constructorCache: Constructor<WelbenorNoteResponse>? = null

  /**
   * Capacity 43 is the exact length of "GeneratedJsonAdapter(WelbenorNoteResponse)": 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WelbenorNoteResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WelbenorNoteResponse {
    var contextMessage: String? = null
    var createTimeUtc: String? = null
    // These parameters are primitive in the defaults constructor, so false and 0 keep newInstance
    // from unboxing null; with their mask bit still set, the constructor ignores them and uses the
    // class defaults.
    var isMarkedAsImportant: Boolean? = false
    var welbenorCustomerContextId: Int? = 0
    // A set bit tells the defaults constructor to use that parameter's default. Bit 0 is
    // contextMessage, bit 1 createTimeUtc, bit 2 isMarkedAsImportant and bit 3
    // welbenorCustomerContextId.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is read and discarded together with its value, so extra fields never
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a present key throws instead of falling back to the default; only an
          // absent key gets the default. A repeated key overwrites the earlier value.
          contextMessage = contextMessageAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("contextMessage", "contextMessage", reader)
          // For example, -1 and 0xFFFFFFFE gives 0xFFFFFFFE, which records that contextMessage was
          // seen.
          mask = mask and 0XFFFFFFFE.toInt()
        }
        1 -> {
          createTimeUtc = contextMessageAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("createTimeUtc", "createTimeUtc", reader)
          mask = mask and 0XFFFFFFFD.toInt()
        }
        2 -> {
          isMarkedAsImportant = booleanAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("isMarkedAsImportant", "isMarkedAsImportant", reader)
          mask = mask and 0XFFFFFFFB.toInt()
        }
        3 -> {
          welbenorCustomerContextId = intAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("welbenorCustomerContextId", "welbenorCustomerContextId", reader)
          mask = mask and 0XFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // All four bits are cleared only when every field was present. With just contextMessage and
    // welbenorCustomerContextId present, mask is 0xFFFFFFF6 and the reflective path runs.
    if (mask == 0XFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WelbenorNoteResponse(
          contextMessage = contextMessage as String,
          createTimeUtc = createTimeUtc as String,
          isMarkedAsImportant = isMarkedAsImportant!!,
          welbenorCustomerContextId = welbenorCustomerContextId!!)
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<WelbenorNoteResponse> = this.constructorCache ?:
        WelbenorNoteResponse::class.java.getDeclaredConstructor(
        kotlin.String::class.java,
        kotlin.String::class.java,
        kotlin.Boolean::class.java,
        kotlin.Int::class.java,
        kotlin.Int::class.java,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The mask fills the Int slot after the four fields, and null fills the marker slot; for each
    // bit still set, the constructor computes that parameter's default.
    return localConstructor.newInstance(contextMessage,
          createTimeUtc,
          isMarkedAsImportant,
          welbenorCustomerContextId,
          mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WelbenorNoteResponse?) {
    // A null value cannot be written here; callers that need null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including ones that got defaults on reading, so a round trip always
    // yields all four keys.
    writer.beginObject()
    writer.name("contextMessage")
    contextMessageAdapter.toJson(writer, value_.contextMessage)
    writer.name("createTimeUtc")
    contextMessageAdapter.toJson(writer, value_.createTimeUtc)
    writer.name("isMarkedAsImportant")
    booleanAdapter.toJson(writer, value_.isMarkedAsImportant)
    writer.name("welbenorCustomerContextId")
    intAdapter.toJson(writer, value_.welbenorCustomerContextId)
    writer.endObject()
  }
}
