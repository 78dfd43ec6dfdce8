/*
 * Converts between JSON objects and ReportResponse values for Moshi. fromJson reads only "rsp" and
 * uses a one-bit mask to choose between the plain constructor and a cached reflective one that
 * supplies the empty-string default. toJson writes "rsp" back unconditionally. Both directions
 * share one String adapter taken from the given Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class ReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportResponse>() {
    /**
     * "rsp" is option index 0; selectName gives -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rsp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rsp"
    )

    /**
     * Stays null until a payload lacks "rsp" and is reused after that; concurrent first lookups
     * only duplicate the work.
     */
    @Volatile
    private var constructorRef: Constructor<ReportResponse>? = null

    override fun fromJson(reader: JsonReader): ReportResponse {
        var rsp: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rsp = stringAdapter.fromJson(reader)
                    if (rsp == null) {
                        // A literal JSON null for rsp is an error, not a request for the default.
                        throw JsonUtil.unexpectedNull(
                            "rsp", "rsp",
                            reader
                        )
                    }
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"rsp":"ok"} clears bit 0 and returns directly; {"other":1} leaves the mask at
        // -1 and takes the else branch.
        return if (mask0 == 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()) {
            ReportResponse(rsp!!)
        } else {
            // With bit 0 still set, the synthetic constructor disregards the null rsp and applies
            // "".
            val constructor = constructorRef
                ?: ReportResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            constructor.newInstance(
                rsp,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rsp")
        stringAdapter.toJson(writer, value_.rsp)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 matches the result length: 21 for "GeneratedJsonAdapter(", 14 for "ReportResponse"
        // and 1 for ")".
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("ReportResponse")
            .append(')')
            .toString()
    }
}
