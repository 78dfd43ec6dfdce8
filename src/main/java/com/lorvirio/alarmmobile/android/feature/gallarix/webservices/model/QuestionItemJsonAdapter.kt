/*
 * Reads and writes QuestionItem as a JSON object with keys QuestionId, QuestionTitle,
 * QuestionDescription and CenterAlignment. fromJson accepts the keys in any order, skips unknown
 * ones and clears one mask bit per recognized key. When all four were seen it calls the
 * constructor directly; otherwise it passes the mask to the reflective defaults constructor so the
 * missing keys take their declared defaults. toJson writes all four keys in that order.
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
class QuestionItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionItem>() {
  /**
   * Positions here are the indices selectName returns, so they must line up with the when branches
   * and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("QuestionId", "QuestionTitle",
      "QuestionDescription", "CenterAlignment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCenterAligned")

  /**
   * Holds the defaults constructor after its first lookup so later partial payloads skip the
   * lookup; volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionItem>? = null

  override fun fromJson(reader: JsonReader): QuestionItem {
    var questionId: Int? = 0
    var questionTitle: String? = null
    var questionDescription: String? = null
    var isCenterAligned: Boolean? = false
    // Bits 0 to 3 stand for QuestionId, QuestionTitle, QuestionDescription and CenterAlignment,
    // and a set bit means that key has not been read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also passes over nested objects or arrays, so extra fields of any shape do
          // not break parsing.
          reader.skipValue()
        }
        0 -> {
          questionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("questionId",
              "QuestionId", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          questionTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("questionTitle",
              "QuestionTitle", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A duplicate key overwrites the earlier value, and clearing a bit that is already
          // cleared changes nothing.
          questionDescription = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("questionDescription",
              "QuestionDescription", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null here throws rather than defaulting to false.
          isCenterAligned = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isCenterAligned",
              "CenterAlignment", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the four low bits cleared. For example, a payload lacking
    // QuestionDescription and CenterAlignment leaves mask 0xfffffffc, so the defaults constructor
    // uses an empty description and false, ignoring the null and false placeholders passed below.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuestionItem(
          questionId = questionId!!,
          questionTitle = questionTitle!!,
          questionDescription = questionDescription!!,
          isCenterAligned = isCenterAligned!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuestionItem> = this.constructorRef ?:
          QuestionItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, Boolean::class.java, Int::class.java,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(questionId, questionTitle, questionDescription,
          isCenterAligned, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always carries every key, even when a value equals its default.
    writer.beginObject()
    writer.name("QuestionId")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("QuestionTitle")
    stringAdapter.toJson(writer, value_.questionTitle)
    writer.name("QuestionDescription")
    stringAdapter.toJson(writer, value_.questionDescription)
    writer.name("CenterAlignment")
    booleanAdapter.toJson(writer, value_.isCenterAligned)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QuestionItem").append(')')
  }
}
