/*
 * Reads and writes a TimeGroupItem as a JSON object with StartTime, EndTime and Events keys.
 * fromJson records each key it reads by clearing a bit in mask0, then builds the item directly
 * when all three were present, or otherwise through a cached reflective defaults constructor.
 * toJson writes the three properties back in order.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class TimeGroupItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeGroupItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("StartTime", "EndTime",
      "Events")

  /**
   * One nullable adapter serves both StartTime and EndTime, so either key may hold JSON null
   * without error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  private val eventsAdapter: JsonAdapter<MutableList<EventHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, EventHistoryItem::class.java),
      emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<TimeGroupItem>? = null

  /**
   * 35 is the exact result length: 21 characters of prefix, 13 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TimeGroupItem").append(')') }

  override fun fromJson(reader: JsonReader): TimeGroupItem {
    var startTime: String? = null
    var endTime: String? = null
    var events: MutableList<EventHistoryItem>? = null
    // Bits 0, 1 and 2 stand for StartTime, EndTime and Events; all higher bits stay set
    // throughout.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here still clears the bit, so the item receives null rather than its
          // default.
          startTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the times, Events must not be null; a null value throws, naming both the
          // property and the key.
          events = eventsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("events", "Events",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are clear. A missing Events key instead leaves
    // 0xfffffffc, so the defaults constructor supplies the empty mutable list.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TimeGroupItem(
        startTime = startTime,
        endTime = endTime,
        events = events as MutableList<EventHistoryItem>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TimeGroupItem> =
          this.constructorRef ?:
          TimeGroupItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MutableList::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          startTime,
          endTime,
          events,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeGroupItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StartTime")
    // Null times pass through the nullable adapter; whether the key is then written depends on the
    // writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("EndTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("Events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
