/*
 * Reads and writes GetAllPelreRelCheckInResponse as a JSON object whose only recognised key is
 * checkins. The list adapter is requested from Moshi for List<PelreRelCheckInResponse>, so each
 * element is decoded by whatever adapter Moshi holds for that element type. Unknown keys are
 * skipped. Because the constructor parameter has no default, the key must be present.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER GENERATED FROM A KOTLIN DATA CLASS BY MOSHI.
 * EDIT `GetAllPelreRelCheckInResponse.kt` INSTEAD.
 */
public class GetAllPelreRelCheckInResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAllPelreRelCheckInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkins")

    private val checkinsAdapter: JsonAdapter<List<PelreRelCheckInResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PelreRelCheckInResponse::class.java),
                emptySet(), "checkins")

    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("GetAllPelreRelCheckInResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): GetAllPelreRelCheckInResponse {
        var checkins: List<PelreRelCheckInResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; an empty array is accepted and yields an empty
                // list.
                0 -> checkins = checkinsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("checkins", "checkins", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never assigns checkins, so missingProperty throws a
        // JsonDataException naming the key.
        return GetAllPelreRelCheckInResponse(
            checkins = checkins ?: throw missingProperty("checkins", "checkins", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetAllPelreRelCheckInResponse?) {
        // Writing a null response needs the adapter wrapped with nullSafe(), which emits JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkins")
        checkinsAdapter.toJson(writer, value.checkins)
        writer.endObject()
    }
}
