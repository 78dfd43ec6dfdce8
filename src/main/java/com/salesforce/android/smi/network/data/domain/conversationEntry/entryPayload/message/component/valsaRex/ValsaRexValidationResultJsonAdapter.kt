/*
 * Converts a validation result between JSON and a ValsaRexValidationResult in both directions.
 * fromJson reads the object's fields into locals and records in a bit mask whether "reason"
 * appeared. It then picks a constructor from that mask. If "reason" is absent, a reflective
 * constructor is looked up once, cached in constructorRef, and reused by later reads. toJson
 * writes both fields back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Reads and writes ValsaRexValidationResult. "valid" is required and may not be null.
 * "reason" may be absent or null.
 */
@Suppress("unused", "UNUSED_VARIABLE")
class ValsaRexValidationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValsaRexValidationResult>() {

  /**
   * Written on the first read that lacks "reason" and read on each later one. Concurrent first
   * reads may each look the constructor up; whichever is stored is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ValsaRexValidationResult>? = null

  /**
   * selectName returns an index into this list, so 0 is "valid" and 1 is "reason", matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ValsaRexValidationResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ValsaRexValidationResult {
    var valid_: Boolean? = null
    var reason: String? = null
    // -1 sets every bit, meaning every defaultable parameter still uses its default; bit 1 stands
    // for "reason".
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped with their values. A repeated name overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null "valid" fails here with unexpectedNull, while an absent "valid" fails later
          // with missingProperty.
          valid_ = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("valid",
              "valid", reader)
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // -3 is -1 with bit 1 cleared (binary ...11111101), recording that "reason" was present,
          // even if it was null.
          mask = -3
        }
      }
    }
    reader.endObject()
    // With "reason" seen, every argument is known, so the ordinary constructor is called directly.
    if (mask == -3) {
      return ValsaRexValidationResult(
          valid = valid_ ?: throw JsonUtil.missingProperty("valid", "valid", reader
          ),
          reason = reason
      )
    }
    // "reason" was absent: the synthetic default-arguments constructor applies its default value
    val localConstructor: Constructor<ValsaRexValidationResult> = this.constructorRef
        ?: ValsaRexValidationResult::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are valid, reason (still null), mask -1 so the constructor substitutes its
    // default for "reason", and null for the marker parameter.
    return localConstructor.newInstance(
        valid_ ?: throw JsonUtil.missingProperty("valid", "valid", reader),
        reason,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValsaRexValidationResult?) {
    // Null is rejected rather than written; callers that need it use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("reason")
    // "reason" is passed to its adapter even when null, so the field name is always written after
    // "valid".
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
