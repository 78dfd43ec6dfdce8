/*
 * Converts VoiceContactItemResponse to and from JSON with Moshi. Reading walks the object once,
 * matching each key by index against a fixed name list and decoding its value with one shared
 * String adapter. Unknown keys are skipped. A key whose value is JSON null throws at once, while a
 * key that never appears throws after the object is closed. Writing emits all four fields in a
 * fixed order and refuses a null value.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.microapis.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoiceContactItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoiceContactItemResponse>() {
  /**
   * The position of each name sets the index matched in fromJson: 0 id, 1 nickname, 2
   * participantImageUrl, 3 participantId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nickname",
      "participantImageUrl", "participantId")

  /**
   * A single String adapter with no qualifier annotations reads and writes every field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 46 equals the length of the built text: 21 characters for the prefix, 24 for the
   * class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VoiceContactItemResponse").append(')') }

  override fun fromJson(reader: JsonReader): VoiceContactItemResponse {
    // Each local stays null until its key is read, which lets the final check tell a missing key
    // apart from a present one.
    var id: String? = null
    var nickname: String? = null
    var participantImageUrl: String? = null
    var participantId: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull instead of being reported later as
        // missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nickname = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nickname", "nickname", reader)
        2 -> participantImageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("participantImageUrl", "participantImageUrl", reader)
        3 -> participantId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("participantId", "participantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated left to right, so for {"id":"a"} the error names nickname, the
    // first field still null.
    return VoiceContactItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        participantImageUrl = participantImageUrl ?: throw
            Util.missingProperty("participantImageUrl", "participantImageUrl", reader),
        participantId = participantId ?: throw Util.missingProperty("participantId",
            "participantId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoiceContactItemResponse?) {
    // Null input throws before anything is written, so the writer is left untouched.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in this order, whatever key order the input had.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("participantImageUrl")
    stringAdapter.toJson(writer, value_.participantImageUrl)
    writer.name("participantId")
    stringAdapter.toJson(writer, value_.participantId)
    writer.endObject()
  }
}
