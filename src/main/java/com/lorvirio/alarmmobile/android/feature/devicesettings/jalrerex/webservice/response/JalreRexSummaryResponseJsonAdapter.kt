/*
 * Converts the summary response between JSON and JalreRexSummaryResponse with Moshi, mapping
 * "status" to success and keeping the two document counts under their own names. fromJson walks
 * the object once, collecting values into nullable locals and skipping unrecognised keys. After
 * endObject it copies each value onto a newly constructed response. Any of the three keys may be
 * missing, in which case the constructor's value stays, but none may be JSON null. toJson writes
 * all three keys in the same order as the read options.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class JalreRexSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalreRexSummaryResponse>() {
    /**
     * Indexes 0, 1 and 2 from selectName pick the when branches below; a new key has to be
     * appended with a branch for the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "expiredDocumentCount",
        "documentCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "status")

    /**
     * This one adapter reads and writes both expiredDocumentCount and documentCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "expiredDocumentCount")

    override fun fromJson(reader: JsonReader): JalreRexSummaryResponse {
        var status: Boolean? = null
        var expiredDocumentCount: Int? = null
        var documentCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                // For example, {"expiredDocumentCount":null} throws, while leaving the key out
                // entirely is accepted.
                1 -> expiredDocumentCount = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiredDocumentCount",
                        "expiredDocumentCount", reader)

                2 -> documentCount = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("documentCount", "documentCount",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // extra fields from the server don't break the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"status":true,"documentCount":3} this gives success true and documentCount 3, and
        // expiredDocumentCount keeps whatever the constructor set. A repeated key in the body
        // would leave its last value.
        return JalreRexSummaryResponse().apply {
            this.success = status ?: this.success
            this.expiredDocumentCount = expiredDocumentCount ?: this.expiredDocumentCount
            this.documentCount = documentCount ?: this.documentCount
        }
    }

    override fun toJson(writer: JsonWriter, value_: JalreRexSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("expiredDocumentCount")
        intAdapter.toJson(writer, value_.expiredDocumentCount)
        writer.name("documentCount")
        intAdapter.toJson(writer, value_.documentCount)
        writer.endObject()
    }

    /**
     * The string names the adapter in logs; 49 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("JalreRexSummaryResponse").append(')')
    }
}
