/*
 * Reads and writes Results as a JSON object whose one known key is faceNames, a list of strings
 * handled by a list adapter obtained from Moshi at construction. Unknown keys are skipped. Unlike
 * the other adapters beside it, a missing or null faceNames is not an error: the result simply
 * holds null.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetFaceInfoTrait_GetFaceInfoResponse_ResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetFaceInfoTrait.GetFaceInfoResponse.Results>() {

    private val options: JsonReader.Options = JsonReader.Options.of("faceNames")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "faceNames"
        )

    override fun fromJson(reader: JsonReader): GetFaceInfoTrait.GetFaceInfoResponse.Results {
        var faceNames: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for faceNames and -1 for any other key, so if faceNames appears
            // twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> faceNames = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetFaceInfoTrait.GetFaceInfoResponse.Results(
            faceNames = faceNames
        )
    }

    override fun toJson(writer: JsonWriter, value: GetFaceInfoTrait.GetFaceInfoResponse.Results?) {
        // Only a null Results is rejected; a null faceNames list is passed to the list adapter as
        // it is.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faceNames")
        listOfStringAdapter.toJson(writer, value.faceNames)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(66)
            .append("GeneratedJsonAdapter(")
            .append("GetFaceInfoTrait.GetFaceInfoResponse.Results")
            .append(')')
            .toString()
}
