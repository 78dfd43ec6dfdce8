/*
 * Converts a ResponseCategory to and from a JSON object with categoryId, eventTypes, deviceIds and
 * userIds members. fromJson matches names through the options table and decodes the id with a
 * string adapter and the three lists with one shared list adapter. It clears one mask bit for each
 * member it reads. If all four were read it calls the constructor directly. Otherwise it passes
 * the mask to the cached Kotlin default-argument constructor, so missing members get their empty
 * defaults. toJson writes all four members in a fixed order.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "RedundantNullableReturnType", "KDocUnresolvedReference",
    "LocalVariableName", "RedundantVisibilityModifier")
class ResponseCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "eventTypes",
      "deviceIds", "userIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "categoryId")

  /**
   * One adapter serves all three list members because they share the type List<String>.
   */
  private val listAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), kotlin.collections.emptySet(), "eventTypes")

  @Volatile
  private var constructor: Constructor<ResponseCategory>? = null

  override fun fromJson(reader: JsonReader): ResponseCategory {
    var categoryId: String? = null
    var eventTypes: List<String>? = null
    var deviceIds: List<String>? = null
    var userIds: List<String>? = null
    // Every bit starts set, and reading categoryId clears bit 0, eventTypes bit 1, deviceIds bit 2
    // and userIds bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("categoryId",
              "categoryId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null list throws rather than becoming an empty list.
          eventTypes = listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventTypes",
              "eventTypes", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceIds = listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceIds",
              "deviceIds", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userIds = listAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userIds",
              "userIds", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This holds only when the low four bits are all cleared. For example, a body with just
    // categoryId and userIds leaves 0xfffffff6, with bits 1 and 2 still set, so the else branch
    // gives eventTypes and deviceIds their empty defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return ResponseCategory(
          categoryId!!,
          eventTypes!!,
          deviceIds!!,
          userIds!!
      )
    } else {
      // Nulls for missing members are passed along, but their set mask bits tell the constructor
      // to use the defaults instead.
      val localConstructor: Constructor<ResponseCategory> = this.constructor ?:
      ResponseCategory::class.java.getDeclaredConstructor(String::class.java,
          MutableList::class.java, MutableList::class.java, MutableList::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      return localConstructor.newInstance(
          categoryId,
          eventTypes,
          deviceIds,
          userIds,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, and every member is written even when it equals its default.
   */
  override fun toJson(writer: JsonWriter, value: ResponseCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("eventTypes")
    listAdapter.toJson(writer, value.eventTypes)
    writer.name("deviceIds")
    listAdapter.toJson(writer, value.deviceIds)
    writer.name("userIds")
    listAdapter.toJson(writer, value.userIds)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ResponseCategory)"
  }
}
