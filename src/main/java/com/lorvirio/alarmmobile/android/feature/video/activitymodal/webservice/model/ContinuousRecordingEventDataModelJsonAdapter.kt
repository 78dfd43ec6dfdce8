/*
 * Parses and writes ContinuousRecordingEventDataModel as a four-key JSON object through Moshi.
 * fromJson collects each known key into a nullable local, throws on explicit nulls and skips
 * unknown keys. It calls the constructor only after the object closes, so every key is required
 * and there is no defaults path or mask. toJson writes the same four keys in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ContinuousRecordingEventDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContinuousRecordingEventDataModel>() {
    /**
     * This order fixes the indices 0 to 3 that selectName returns to the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StartTimeUtc", "StopTimeUtc",
        "EventInSeconds", "EventType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startTimeUtc")

    /**
     * Shared by EventInSeconds and EventType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "eventInSeconds")

    override fun fromJson(reader: JsonReader): ContinuousRecordingEventDataModel {
        var startTimeUtc: String? = null
        var stopTimeUtc: String? = null
        var eventInSeconds: Int? = null
        var eventType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws unexpectedNull here; a repeated key just overwrites the
                    // earlier value.
                    startTimeUtc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startTimeUtc", "StartTimeUtc", reader)
                }

                1 -> {
                    stopTimeUtc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("stopTimeUtc", "StopTimeUtc", reader)
                }

                2 -> {
                    eventInSeconds = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventInSeconds", "EventInSeconds", reader)
                }

                3 -> {
                    eventType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("eventType", "EventType", reader)
                }
            }
        }
        reader.endObject()
        // Example: an object without EventType reaches here with eventType null, and
        // missingProperty throws, naming both eventType and EventType; no partial model is
        // returned.
        return ContinuousRecordingEventDataModel(
            startTimeUtc ?: throw JsonUtil.missingProperty("startTimeUtc", "StartTimeUtc", reader),
            stopTimeUtc ?: throw JsonUtil.missingProperty("stopTimeUtc", "StopTimeUtc", reader),
            eventInSeconds ?: throw JsonUtil.missingProperty("eventInSeconds", "EventInSeconds",
                reader),
            eventType ?: throw JsonUtil.missingProperty("eventType", "EventType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContinuousRecordingEventDataModel?) {
        if (value == null) {
            // Null models are refused; wrap the adapter with nullSafe() to write JSON null.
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

    override fun toString(): String {
        return StringBuilder(55).append("GeneratedJsonAdapter(").append("ContinuousRecordingEventDataModel").append(
            ')').toString()
    }
}
