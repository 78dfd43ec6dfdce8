/*
 * Maps JSON objects to WelbenorNotesResponse and back with Moshi. A list adapter built from
 * Types.newParameterizedType handles the notes array under the key welbenorContextMessages, and
 * one Int adapter serves all three counters. fromJson collects values into locals and tracks only
 * whether the list key appeared. It then requires the three counters, throwing missingProperty for
 * the first absent one. When the list was present it calls the public constructor; otherwise it
 * uses the cached defaults constructor so that emptyList() fills the list. toJson writes all four
 * keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Only welbenorContextMessages has a default. The fields totalRecords, nextOffset and
 * remainingRecords are required.
 */
public class WelbenorNotesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelbenorNotesResponse>() {
  /**
   * The index of each name is what selectName returns, and the branches in fromJson match this
   * order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("welbenorContextMessages", "totalRecords", "nextOffset",
      "remainingRecords")

  /**
   * Each array element goes through whatever adapter Moshi holds for WelbenorNoteResponse.
   */
  private val welbenorNotesAdapter: JsonAdapter<List<WelbenorNoteResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WelbenorNoteResponse::class.java), emptySet(),
      "welbenorNotes")

  /**
   * Shared by totalRecords, nextOffset and remainingRecords, which are all Ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalRecords")

  @Volatile
  private var constructorCache: Constructor<WelbenorNotesResponse>? = null

  /**
   * Capacity 44 is 21 + 22 + 1 for "GeneratedJsonAdapter(WelbenorNotesResponse)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WelbenorNotesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WelbenorNotesResponse {
    var welbenorNotes: List<WelbenorNoteResponse>? = null
    // The counters start as null, not 0, so that an absent counter can be detected after the loop;
    // unlike the list, they have no default.
    var totalRecords: Int? = null
    var nextOffset: Int? = null
    var remainingRecords: Int? = null
    // Only bit 0 (welbenorNotes) is tracked, so assigning 0xFFFFFFFE is the same as clearing that
    // bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null array throws, with both the property name and the JSON key in the message;
          // an empty array is accepted and replaces the default.
          welbenorNotes = welbenorNotesAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("welbenorNotes", "welbenorContextMessages", reader)
          mask = 0XFFFFFFFE.toInt()
        }
        1 -> {
          // A null value throws here, while a missing key is caught only after the loop by
          // missingProperty. A repeated key overwrites the earlier value.
          totalRecords = intAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("totalRecords", "totalRecords", reader)
        }
        2 -> {
          nextOffset = intAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("nextOffset", "nextOffset", reader)
        }
        3 -> {
          remainingRecords = intAdapter.fromJson(reader)
              ?: throw JsonUtil.unexpectedNull("remainingRecords", "remainingRecords", reader)
        }
      }
    }
    reader.endObject()
    // If mask is still -1, welbenorContextMessages was absent. The reflective path then passes
    // null for it, and the set bit makes the constructor use emptyList().
    if (mask == 0XFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WelbenorNotesResponse(
          welbenorNotes = welbenorNotes as List<WelbenorNoteResponse>,
          totalRecords = totalRecords ?: throw JsonUtil.missingProperty("totalRecords", "totalRecords", reader),
          nextOffset = nextOffset ?: throw JsonUtil.missingProperty("nextOffset", "nextOffset", reader),
          remainingRecords = remainingRecords ?: throw JsonUtil.missingProperty("remainingRecords",
              "remainingRecords", reader))
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<WelbenorNotesResponse> = this.constructorCache ?:
        WelbenorNotesResponse::class.java.getDeclaredConstructor(
        kotlin.collections.List::class.java,
        kotlin.Int::class.java,
        kotlin.Int::class.java,
        kotlin.Int::class.java,
        kotlin.Int::class.java,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The counters are checked in argument order: with totalRecords and nextOffset both missing,
    // the error names totalRecords. For {"totalRecords":5,"nextOffset":10,"remainingRecords":0},
    // the mask stays -1 and null is passed for welbenorNotes, so the result holds an empty list.
    return localConstructor.newInstance(welbenorNotes,
          totalRecords ?: throw JsonUtil.missingProperty("totalRecords", "totalRecords", reader),
          nextOffset ?: throw JsonUtil.missingProperty("nextOffset", "nextOffset", reader),
          remainingRecords ?: throw JsonUtil.missingProperty("remainingRecords", "remainingRecords", reader),
          mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: WelbenorNotesResponse?) {
    // Writing null is rejected; callers that need null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welbenorContextMessages")
    // The list is written under welbenorContextMessages rather than its property name, matching
    // the key fromJson reads, and an empty list is still written.
    welbenorNotesAdapter.toJson(writer, value_.welbenorNotes)
    writer.name("totalRecords")
    intAdapter.toJson(writer, value_.totalRecords)
    writer.name("nextOffset")
    intAdapter.toJson(writer, value_.nextOffset)
    writer.name("remainingRecords")
    intAdapter.toJson(writer, value_.remainingRecords)
    writer.endObject()
  }
}
