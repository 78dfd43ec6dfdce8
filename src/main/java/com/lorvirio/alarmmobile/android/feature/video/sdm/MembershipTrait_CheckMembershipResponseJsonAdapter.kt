/*
 * Converts CheckMembershipResponse to and from a JSON object with one required key, results. Its
 * nested object is handed to the adapter Moshi supplies for the Results class. Reading skips
 * unknown keys and fails when results is null or absent. Writing emits the single results key and
 * leaves the nested fields to that adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipTrait_CheckMembershipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipTrait.CheckMembershipResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Looked up once at construction and reused for every call, so the nested Results format is
     * decided by whatever adapter Moshi returns for that type.
     */
    private val resultsAdapter: JsonAdapter<MembershipTrait.CheckMembershipResponse.Results> =
        moshi.adapter(MembershipTrait.CheckMembershipResponse.Results::class.java, emptySet(), "results")

    override fun fromJson(reader: JsonReader): MembershipTrait.CheckMembershipResponse {
        var results: MembershipTrait.CheckMembershipResponse.Results? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = resultsAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An input such as {} ends the loop with results still null, which becomes missingProperty
        // here.
        return results?.let {
            MembershipTrait.CheckMembershipResponse(
                results = it
            )
        } ?: throw Util.missingProperty("results", "results", reader)
    }

    override fun toJson(writer: JsonWriter, value: MembershipTrait.CheckMembershipResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(61)
            .append("GeneratedJsonAdapter(")
            .append("MembershipTrait.CheckMembershipResponse")
            .append(')')
            .toString()
}
