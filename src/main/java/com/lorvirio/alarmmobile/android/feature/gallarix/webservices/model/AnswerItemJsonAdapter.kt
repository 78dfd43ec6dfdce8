/*
 * Reads and writes AnswerItem as a JSON object keyed AnswerId, AnswerText and AnswerType. fromJson
 * walks the object once, stores each recognized value and clears that key's bit in a mask. Once
 * the object ends, the mask chooses between the plain constructor and the cached defaults
 * constructor. toJson writes the three stored properties in a fixed order and leaves out the
 * derived answerType.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class AnswerItemJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerItem>() {
  /**
   * Index order here must match the when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AnswerId", "AnswerText",
      "AnswerType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "answerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerText")

  /**
   * Cached after the first object that lacks a key. Concurrent first calls may each look it up
   * before one reference is kept.
   */
  @Volatile
  private var constructorRef: Constructor<AnswerItem>? = null

  override fun fromJson(reader: JsonReader): AnswerItem {
    var answerId: Int? = 0
    var answerText: String? = null
    var answerTypeInt: Int? = 0
    // All bits set means every field still needs its default: bit 0 is AnswerId, bit 1 is
    // AnswerText and bit 2 is AnswerType.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only an absent
          // key gets -1.
          answerId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("answerId",
              "AnswerId", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          answerText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("answerText",
              "AnswerText", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          answerTypeInt = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "answerTypeInt", "AnswerType", reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Three low bits cleared means every key was seen. For example, only AnswerText present gives
    // 0xfffffffd, so bits 0 and 2 stay set and Kotlin substitutes -1 for answerId and
    // answerTypeInt, ignoring the placeholder zeros passed below.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AnswerItem(
          answerId = answerId!!,
          answerText = answerText!!,
          answerTypeInt = answerTypeInt!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AnswerItem> = this.constructorRef ?:
          AnswerItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          Int::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(answerId, answerText, answerTypeInt, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AnswerItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AnswerId")
    intAdapter.toJson(writer, value_.answerId)
    writer.name("AnswerText")
    stringAdapter.toJson(writer, value_.answerText)
    writer.name("AnswerType")
    intAdapter.toJson(writer, value_.answerTypeInt)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AnswerItem").append(')')
  }
}
