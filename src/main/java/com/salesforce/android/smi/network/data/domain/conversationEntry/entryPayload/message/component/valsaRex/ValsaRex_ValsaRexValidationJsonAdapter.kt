/*
 * Converts a ValsaRex.ValsaRexValidation to and from JSON. Reading fills four nullable locals
 * while scanning the object's names, skips unknown ones, and constructs the value once the object
 * ends. Writing emits the same four names in a fixed order. The nested "result" object is handled
 * by the ValsaRexValidationResult adapter that Moshi supplies. Its own rules, such as "reason"
 * being optional, therefore apply inside that field.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Reads and writes ValsaRex.ValsaRexValidation. It has the same first three fields as
 * the message token adapter, but the fourth is a nested result object instead of a token.
 */
@Suppress("unused", "UNUSED_VARIABLE")
class ValsaRex_ValsaRexValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValsaRex.ValsaRexValidation>() {

  /**
   * The position of each name is the index returned by selectName, so "result" maps to branch 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
      "targetMessageIdentifier", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetMessageIdentifier")

  /**
   * Looked up once per instance of this adapter. All nested result reading and writing passes
   * through it.
   */
  private val valsaRexValidationResultAdapter: JsonAdapter<ValsaRexValidationResult> =
      moshi.adapter(ValsaRexValidationResult::class.java, emptySet(), "result")

  override fun toString(): String = buildString(61) {
    append("GeneratedJsonAdapter(").append("ValsaRex.ValsaRexValidation").append(')')
  }

  override fun fromJson(reader: JsonReader): ValsaRex.ValsaRexValidation {
    var sequenceNumber_: Int? = null
    var timestamp_: Long? = null
    var targetMessageIdentifier_: String? = null
    var result_: ValsaRexValidationResult? = null
    reader.beginObject()
    // Reading continues until the object has no more names. Each matched name overwrites its
    // local, so a duplicate key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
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
          // A "result" that is JSON null is rejected here. A result object that lacks "valid"
          // fails earlier, inside the nested adapter.
          result_ = valsaRexValidationResultAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("result",
              "result", reader)
        }
      }
    }
    reader.endObject()
    // Any local still null at this point means its name never appeared. missingProperty names the
    // first one in argument order.
    return ValsaRex.ValsaRexValidation(
        sequenceNumber = sequenceNumber_ ?: throw JsonUtil.missingProperty("sequenceNumber", "sequenceNumber", reader),
        timestamp = timestamp_ ?: throw JsonUtil.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier_ ?: throw JsonUtil.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
        result = result_ ?: throw JsonUtil.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValsaRex.ValsaRexValidation?) {
    // Writing null is refused here; nullSafe() is the way to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always contains all four names, with result written as a nested object by its
    // adapter.
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("result")
    valsaRexValidationResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
