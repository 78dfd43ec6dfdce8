/*
 * Maps GetPelreRelAccessResponse to a JSON object with two boolean keys, using one booleanAdapter
 * for both fields since they share a type. fromJson collects each flag into a nullable local while
 * scanning keys in any order, then checks both after endObject. toJson always writes
 * hasFeatureAccess first, then isFlexibleProfilesEnabled, whatever order the input had.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER GENERATED FROM A KOTLIN CLASS BY MOSHI.
 * EDIT `GetPelreRelAccessResponse.kt` INSTEAD.
 */
public class GetPelreRelAccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPelreRelAccessResponse>() {
    /**
     * Index order here fixes the when branches: 0 is hasFeatureAccess, 1 is
     * isFlexibleProfilesEnabled, and -1 means any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasFeatureAccess", "isFlexibleProfilesEnabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasFeatureAccess")

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("GetPelreRelAccessResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): GetPelreRelAccessResponse {
        var hasFeatureAccess: Boolean? = null
        var isFlexibleProfilesEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either flag throws right away rather than being read as false.
                0 -> hasFeatureAccess = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("hasFeatureAccess", "hasFeatureAccess", reader)
                1 -> isFlexibleProfilesEnabled = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isFlexibleProfilesEnabled", "isFlexibleProfilesEnabled",
                                reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isFlexibleProfilesEnabled": true} leaves hasFeatureAccess null, so
        // missingProperty throws; a flag is never defaulted to false.
        return GetPelreRelAccessResponse(
            hasFeatureAccess = hasFeatureAccess ?: throw missingProperty("hasFeatureAccess",
                    "hasFeatureAccess", reader),
            isFlexibleProfilesEnabled = isFlexibleProfilesEnabled ?:
                    throw missingProperty("isFlexibleProfilesEnabled", "isFlexibleProfilesEnabled", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetPelreRelAccessResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasFeatureAccess")
        booleanAdapter.toJson(writer, value.hasFeatureAccess)
        writer.name("isFlexibleProfilesEnabled")
        booleanAdapter.toJson(writer, value.isFlexibleProfilesEnabled)
        writer.endObject()
    }
}
