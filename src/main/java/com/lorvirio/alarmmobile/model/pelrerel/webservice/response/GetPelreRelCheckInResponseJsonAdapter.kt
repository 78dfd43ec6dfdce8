/*
 * Converts GetPelreRelCheckInResponse to and from a JSON object holding one checkin object.
 * Decoding of the nested value goes to the adapter Moshi supplies for PelreRelCheckInResponse,
 * which is fetched once at construction and reused on every call. The key must appear and must not
 * be null, and any other keys are skipped.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER GENERATED FROM A KOTLIN DATA CLASS BY MOSHI.
 * EDIT `GetPelreRelCheckInResponse.kt` INSTEAD.
 */
public class GetPelreRelCheckInResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPelreRelCheckInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkin")

    private val checkinAdapter: JsonAdapter<PelreRelCheckInResponse> =
        moshi.adapter(PelreRelCheckInResponse::class.java, emptySet(),
            "checkin")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GetPelreRelCheckInResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): GetPelreRelCheckInResponse {
        var checkin: PelreRelCheckInResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"checkin": null} fails here, while a missing key is caught only after the whole
                // object is read.
                0 -> checkin = checkinAdapter.fromJson(reader) ?:
                        throw unexpectedNull("checkin", "checkin", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject runs before this check, so a missing checkin is reported only once the reader
        // has consumed the object.
        return GetPelreRelCheckInResponse(
            checkin = checkin ?: throw missingProperty("checkin", "checkin", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetPelreRelCheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only checkin is written; nothing else on the object goes to JSON.
        writer.beginObject()
        writer.name("checkin")
        checkinAdapter.toJson(writer, value.checkin)
        writer.endObject()
    }
}
