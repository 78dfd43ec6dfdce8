/*
 * Reads and writes DynamicPlaybackUrlFormatStringMapDataModel as a two-key JSON object with Moshi.
 * fromJson stores each recognised key, throws on an explicit null and skips anything else. It
 * builds the model only after endObject and requires both keys. toJson writes the keys back under
 * the same names and in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class DynamicPlaybackUrlFormatStringMapDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DynamicPlaybackUrlFormatStringMapDataModel>() {
    /**
     * Index 0 is PlaybackUrlEnumKey and 1 is PlaybackUrlEnumFormatString, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlaybackUrlEnumKey",
        "PlaybackUrlEnumFormatString")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "playbackUrlEnumKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "playbackUrlEnumFormatString")

    override fun fromJson(reader: JsonReader): DynamicPlaybackUrlFormatStringMapDataModel {
        var playbackUrlEnumKey: Int? = null
        var playbackUrlEnumFormatString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped along with their values, so extra server
                    // fields are tolerated.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for either key throws at once; an absent key is caught only
                    // after the loop.
                    playbackUrlEnumKey = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "playbackUrlEnumKey",
                        "PlaybackUrlEnumKey", reader)
                }

                1 -> {
                    playbackUrlEnumFormatString = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("playbackUrlEnumFormatString",
                            "PlaybackUrlEnumFormatString", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"PlaybackUrlEnumKey":3} leaves the format string null, so missingProperty
        // throws instead of returning a model.
        return DynamicPlaybackUrlFormatStringMapDataModel(playbackUrlEnumKey
            ?: throw JsonUtil.missingProperty("playbackUrlEnumKey", "PlaybackUrlEnumKey", reader),
            playbackUrlEnumFormatString
                ?: throw JsonUtil.missingProperty(
                    "playbackUrlEnumFormatString",
                    "PlaybackUrlEnumFormatString",
                    reader))
    }

    override fun toJson(writer: JsonWriter, value: DynamicPlaybackUrlFormatStringMapDataModel?) {
        if (value == null) {
            // A null value throws; nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlaybackUrlEnumKey")
        intAdapter.toJson(writer, value.playbackUrlEnumKey)
        writer.name("PlaybackUrlEnumFormatString")
        stringAdapter.toJson(writer, value.playbackUrlEnumFormatString)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the model type; 64 only presizes the builder.
        return StringBuilder(64).append("GeneratedJsonAdapter(").append("DynamicPlaybackUrlFormatStringMapDataModel").append(')').toString()
    }
}
