/*
 * Converts a camera's connected recorder entry between JSON and ConnectedSvr. fromJson maps keys
 * by their index in options, skips unknown ones, and builds the object from the three values it
 * collected. RecorderID and RecorderName are required, while RecorderChannel may be absent or null
 * and then stays null. toJson writes the three keys back in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingsCameraListItem_ConnectedSvrJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsCameraListItem.ConnectedSvr>() {

    private val options = JsonReader.Options.of("RecorderID", "RecorderName", "RecorderChannel")

    /**
     * Looked up as the primitive int type for a non-nullable id. recorderChannelAdapter below is
     * looked up by the boxed Integer type and typed Int?, so its null results are kept.
     */
    private val recorderIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "recorderId"
    )

    private val recorderNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recorderName"
    )

    private val recorderChannelAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "recorderChannel"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(SettingsCameraListItem.ConnectedSvr)"

    /**
     * An explicit JSON null for RecorderID or RecorderName throws unexpectedNull while reading,
     * and a missing key throws missingProperty after endObject. Repeated keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): SettingsCameraListItem.ConnectedSvr {
        var recorderId: Int? = null
        var recorderName: String? = null
        var recorderChannel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recorderId = recorderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recorderId",
                        "RecorderID",
                        reader
                    )
                }
                1 -> {
                    recorderName = recorderNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recorderName",
                        "RecorderName",
                        reader
                    )
                }
                2 -> {
                    // No null check here, so an absent RecorderChannel and a JSON null one both
                    // end up as null.
                    recorderChannel = recorderChannelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SettingsCameraListItem.ConnectedSvr(
            recorderId = recorderId ?: throw Util.missingProperty(
                "recorderId",
                "RecorderID",
                reader
            ),
            recorderName = recorderName ?: throw Util.missingProperty(
                "recorderName",
                "RecorderName",
                reader
            ),
            recorderChannel = recorderChannel
        )
    }

    /**
     * A null recorder throws instead of writing JSON null; nullSafe() allows it. recorderChannel
     * is handed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: SettingsCameraListItem.ConnectedSvr?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RecorderID")
        recorderIdAdapter.toJson(writer, value.recorderId)
        writer.name("RecorderName")
        recorderNameAdapter.toJson(writer, value.recorderName)
        writer.name("RecorderChannel")
        recorderChannelAdapter.toJson(writer, value.recorderChannel)
        writer.endObject()
    }
}
