/*
 * Reads and writes ContinuousRecordingEventV2DataModel as a JSON object with the keys
 * StartTimeUtc, StopTimeUtc, EventInSeconds and EventType. fromJson matches each key by its index
 * in options and collects the values into nullable locals. It then builds the model, throwing if
 * any key was absent. A key present with a JSON null throws during the loop. Unknown keys are
 * skipped, and toJson writes the four keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContinuousRecordingEventV2DataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContinuousRecordingEventV2DataModel>() {
  /**
   * selectName returns the position in this list, from 0 for StartTimeUtc to 3 for EventType, and
   * the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StartTimeUtc",
      "StopTimeUtc", "EventInSeconds", "EventType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startTimeUtc")

  /**
   * The primitive int type makes this adapter read JSON numbers into a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "eventInSeconds")

  /**
   * The capacity of 57 is the exact length of the result: 21 characters for the prefix, 35 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ContinuousRecordingEventV2DataModel").append(')') }

  public override fun fromJson(reader: JsonReader): ContinuousRecordingEventV2DataModel {
    // A local that is still null after the loop means its key never appeared.
    var startTimeUtc: String? = null
    var stopTimeUtc: String? = null
    var eventInSeconds: Int? = null
    var eventType: Int? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a null value fails here with unexpectedNull, which is a different
        // error from the missingProperty thrown for an absent key.
        0 -> startTimeUtc = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startTimeUtc", "StartTimeUtc", reader)

        1 -> stopTimeUtc = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stopTimeUtc", "StopTimeUtc", reader)

        2 -> eventInSeconds = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventInSeconds", "EventInSeconds", reader)

        3 -> eventType = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventType", "EventType", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the next pass starts at the following
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so an object with only the two time keys fails
    // on eventInSeconds first.
    return ContinuousRecordingEventV2DataModel(
        startTimeUtc = startTimeUtc ?: throw Util.missingProperty("startTimeUtc", "StartTimeUtc",
            reader),
        stopTimeUtc = stopTimeUtc ?: throw Util.missingProperty("stopTimeUtc", "StopTimeUtc",
            reader),
        eventInSeconds = eventInSeconds ?: throw Util.missingProperty("eventInSeconds",
            "EventInSeconds", reader),
        eventType = eventType ?: throw Util.missingProperty("eventType", "EventType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ContinuousRecordingEventV2DataModel?) {
    // A null model is rejected; writing null requires the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StartTimeUtc")
    stringAdapter.toJson(writer, value.startTimeUtc)
    writer.name("StopTimeUtc")
    stringAdapter.toJson(writer, value.stopTimeUtc)
    writer.name("EventInSeconds")
    intAdapter.toJson(writer, value.eventInSeconds)
    writer.name("EventType")
    intAdapter.toJson(writer, value.eventType)
    writer.endObject()
  }
}
