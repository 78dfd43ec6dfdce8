/*
 * Moshi adapter that converts AlarmAssessmentThumbnailInfo to and from a JSON object with a single
 * thumbnailUrl field. fromJson matches field names against a prebuilt options table, reads the
 * value with Moshi's String adapter and fills a new instance. toJson writes the same single field
 * back.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlarmAssessmentThumbnailInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmAssessmentThumbnailInfo>() {

    /**
     * Index 0 returned by selectName corresponds to thumbnailUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AlarmAssessmentThumbnailInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AlarmAssessmentThumbnailInfo {
        var thumbnailUrl0: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names that are not in options, and those name-value pairs
            // are skipped, so extra fields do not fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                    thumbnailUrl0 = stringAdapter.fromJson(reader)
                    // An explicit JSON null for thumbnailUrl throws rather than being stored.
                    if (thumbnailUrl0 == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AlarmAssessmentThumbnailInfo().apply {
            // When the thumbnailUrl key is absent, the constructor's default value is kept.
            this.thumbnailUrl = thumbnailUrl0 ?: this.thumbnailUrl
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlarmAssessmentThumbnailInfo?) {
        // Writing a null value throws, so nullable values need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.endObject()
    }
}
