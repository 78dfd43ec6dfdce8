/*
 * Converts a ValsaRex.MessageValsaRex to and from a JSON object with the fields sequenceNumber,
 * timestamp, targetMessageIdentifier and token. The four field adapters are obtained from the
 * supplied Moshi when the adapter is built, then reused for every read and write. fromJson fills
 * nullable locals while scanning the object, ignoring unknown names. Once the object is closed, it
 * builds the value, and a missing field is reported only then. toJson writes the same four fields
 * in the same order. Encoding the token is left to whatever adapter Moshi returns for
 * ValsaRexMessageFormat.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Reads and writes ValsaRex.MessageValsaRex. All four fields are required and may not
 * be null. None has a default, so the constructor is called directly, with no mask or cached
 * constructor.
 */
@Suppress("unused", "UNUSED_VARIABLE")
class ValsaRex_MessageValsaRexJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValsaRex.MessageValsaRex>() {

  /**
   * The order of these names fixes the indices 0 to 3 used by the when branches in fromJson.
   * Changing it means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  /**
   * Reading and writing the token are both delegated to this adapter, so its nested JSON shape is
   * decided there, not here.
   */
  private val valsaRexMessageFormatAdapter: JsonAdapter<ValsaRexMessageFormat> =
      moshi.adapter(ValsaRexMessageFormat::class.java, emptySet(), "token")

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("ValsaRex.MessageValsaRex").append(')')
  }

  override fun fromJson(reader: JsonReader): ValsaRex.MessageValsaRex {
    var sequenceNumber_: Int? = null
    var timestamp_: Long? = null
    var targetMessageIdentifier_: String? = null
    var token_: ValsaRexMessageFormat? = null
    reader.beginObject()
    // Fields may arrive in any order. If a name repeats, its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Each branch throws unexpectedNull when its adapter yields null, so an explicit JSON
          // null never reaches the constructor.
          sequenceNumber_ = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sequenceNumber",
              "sequenceNumber", reader)
        }
        1 -> {
          timestamp_ = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          targetMessageIdentifier_ = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("targetMessageIdentifier",
              "targetMessageIdentifier", reader)
        }
        3 -> {
          token_ = valsaRexMessageFormatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("token",
              "token", reader)
        }
      }
    }
    // endObject must run before the required checks, so a missing field is found only after the
    // whole object has been consumed.
    reader.endObject()
    // The checks run in argument order. With both timestamp and token absent, the error names
    // timestamp.
    return ValsaRex.MessageValsaRex(
        sequenceNumber = sequenceNumber_ ?: throw JsonUtil.missingProperty("sequenceNumber", "sequenceNumber", reader),
        timestamp = timestamp_ ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier_ ?: throw JsonUtil.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        token = token_ ?: throw JsonUtil.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValsaRex.MessageValsaRex?) {
    // A null value is refused; callers wrap this adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is required and cannot be null, so all four names are always written.
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("token")
    valsaRexMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
