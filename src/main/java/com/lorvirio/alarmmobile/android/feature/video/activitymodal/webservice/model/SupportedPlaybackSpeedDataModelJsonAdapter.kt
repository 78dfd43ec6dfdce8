/*
 * Converts SupportedPlaybackSpeedDataModel to and from a JSON object with the keys Speed,
 * SpeedRepresentation and StreamName. Moshi supplies the per-field adapters once at construction,
 * and both fromJson and toJson reuse them. fromJson gathers fields in any order into nullable
 * locals. After the object closes, it requires Speed and SpeedRepresentation to be present and not
 * null. StreamName may be absent or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class SupportedPlaybackSpeedDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportedPlaybackSpeedDataModel>() {
    /**
     * selectName returns each name's index in this list, so the when branches 0, 1 and 2 depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Speed","SpeedRepresentation","StreamName")

    private val speedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "speed")

    private val speedRepresentationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "speedRepresentation")

    private val streamNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streamName")

    override fun fromJson(reader: JsonReader): SupportedPlaybackSpeedDataModel {
        var speed: Int? = null
        var speedRepresentation: String? = null
        var streamName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(this.options)) {
                // An explicit null for Speed fails here with unexpectedNull. An absent Speed key
                // is only caught after the loop, as missingProperty.
                0 -> speed = (this.speedAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("speed", "Speed", reader))
                1 -> speedRepresentation = (this.speedRepresentationAdapter.fromJson(reader) ?: throw
                        JsonUtil.unexpectedNull("speedRepresentation", "SpeedRepresentation", reader))
                // An explicit null and an absent key both leave streamName null, and neither is an
                // error.
                2 -> streamName = (this.streamNameAdapter.fromJson(reader))
                -1 -> {
                    // For an unknown key selectName returns -1 without consuming the name, so both
                    // the name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupportedPlaybackSpeedDataModel(
            speed = (speed ?: throw JsonUtil.missingProperty("speed", "Speed", reader)),
            speedRepresentation = (speedRepresentation ?: throw JsonUtil.missingProperty("speedRepresentation",
                "SpeedRepresentation", reader)),
            streamName = streamName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportedPlaybackSpeedDataModel?) {
        // This adapter rejects a null model instead of writing JSON null, so callers that may pass
        // null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Speed")
        this.speedAdapter.toJson(writer, value_.speed)
        writer.name("SpeedRepresentation")
        this.speedRepresentationAdapter.toJson(writer, value_.speedRepresentation)
        writer.name("StreamName")
        this.streamNameAdapter.toJson(writer, value_.streamName)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SupportedPlaybackSpeedDataModel")
        append(')')
    }
}
