/*
 * Reads and writes GetPelreRelProfileResponse as an object with a welbenorProfiles array. Each
 * element is decoded by the adapter Moshi gives for PelreRelProfileResponse through a
 * parameterised List type. Unlike the check-in adapters, an absent key is not an error: it falls
 * back to the class default.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER GENERATED FROM A KOTLIN DATA CLASS BY MOSHI.
 * EDIT `GetPelreRelProfileResponse.kt` INSTEAD.
 */
public class GetPelreRelProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPelreRelProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("welbenorProfiles")

    private val welbenorProfilesAdapter: JsonAdapter<List<PelreRelProfileResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PelreRelProfileResponse::class.java),
            emptySet(), "welbenorProfiles")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("GetPelreRelProfileResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): GetPelreRelProfileResponse {
        var welbenorProfiles: List<PelreRelProfileResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null still throws; only a missing key gets the default.
                0 -> welbenorProfiles = welbenorProfilesAdapter.fromJson(reader) ?:
                        throw unexpectedNull("welbenorProfiles", "welbenorProfiles", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} this builds an empty list via a default instance, so firstProfile on the
        // result will throw.
        return GetPelreRelProfileResponse(
            welbenorProfiles = welbenorProfiles ?:
                    GetPelreRelProfileResponse().welbenorProfiles
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetPelreRelProfileResponse?) {
        // Null responses must go through nullSafe(); otherwise toJson always writes the key, even
        // for an empty list, as [].
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welbenorProfiles")
        welbenorProfilesAdapter.toJson(writer, value.welbenorProfiles)
        writer.endObject()
    }
}
