/*
 * Reads and writes the nested ConnectedSvrDataModel as a JSON object with three names through
 * Moshi, collecting values in locals during one pass and building the model once the object
 * closes. No parameter here is handled as a default, so the ordinary constructor is always used
 * and no mask or reflection is needed.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class VideoSettingsDeviceItemDataModel_ConnectedSvrDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("RecorderID", "RecorderName", "RecorderChannel")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "recorderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "recorderName")

    /**
     * The boxed Integer type lets this adapter return null for JSON null, whereas a null result
     * from intAdapter is turned into an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "recorderChannel")

    /**
     * RecorderID and RecorderName are required, throwing missingProperty when absent and
     * unexpectedNull when JSON null; RecorderChannel ends up null both when absent and when null;
     * unknown names are skipped.
     */
    override fun fromJson(reader: JsonReader): VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel {
        var recorderId: Int? = null
        var recorderName: String? = null
        var recorderChannel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recorderId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("recorderId", "RecorderID", reader)
                }
                1 -> {
                    recorderName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("recorderName", "RecorderName", reader)
                }
                // No null check, so a JSON null is stored as is.
                2 -> recorderChannel = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel(
                recorderId = recorderId ?: throw Util.missingProperty("recorderId", "RecorderID",
                        reader),
                recorderName = recorderName ?: throw Util.missingProperty("recorderName",
                        "RecorderName", reader),
                recorderChannel = recorderChannel
        )
    }

    /**
     * Always writes all three names, including RecorderChannel when its value is null; a null
     * model itself throws.
     */
    override fun toJson(writer: JsonWriter,
            value_: VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("RecorderID")
        intAdapter.toJson(writer, value_.recorderId)
        writer.name("RecorderName")
        stringAdapter.toJson(writer, value_.recorderName)
        writer.name("RecorderChannel")
        nullableIntAdapter.toJson(writer, value_.recorderChannel)
        writer.endObject()
    }

    override fun toString(): String {
        // 76 is the exact length of the resulting text.
        return (76).let { sb -> StringBuilder(sb).apply {
                append("GeneratedJsonAdapter(")
                append("VideoSettingsDeviceItemDataModel.ConnectedSvrDataModel")
                append(')')
            }.toString()
        }
    }
}
