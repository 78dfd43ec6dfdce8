/*
 * Maps the JSON object for CreateSessionIdResponse to and from its four properties, all of which
 * are required. fromJson collects each value into a nullable local, skipping unrecognised keys.
 * Only after the object closes does it build the response, throwing if any key never appeared. A
 * key present with a JSON null fails at once while it is read. toJson writes all four keys in a
 * fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateSessionIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSessionIdResponse>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
            "commissioningExpirationInSeconds", "asyncMessageTimeoutSeconds", "isInternal")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * One Int adapter serves both commissioningExpirationInSeconds and asyncMessageTimeoutSeconds.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "commissioningExpirationInSeconds")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isInternal")

    override fun toString(): String = "GeneratedJsonAdapter(CreateSessionIdResponse)"

    override fun fromJson(reader: JsonReader): CreateSessionIdResponse {
        // Null here means the key has not been seen yet; a repeated key simply overwrites the
        // earlier value.
        var sessionId: String? = null
        var commissioningExpirationInSeconds: Int? = null
        var asyncMessageTimeoutSeconds: Int? = null
        var isInternal: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Reading an explicit null throws at once, naming both the property and the
                    // JSON key.
                    sessionId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    commissioningExpirationInSeconds = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("commissioningExpirationInSeconds",
                                    "commissioningExpirationInSeconds", reader)
                }
                2 -> {
                    asyncMessageTimeoutSeconds = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("asyncMessageTimeoutSeconds",
                                    "asyncMessageTimeoutSeconds", reader)
                }
                3 -> {
                    isInternal = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isInternal", "isInternal", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name stays unread after selectName returns -1, so skipName consumes it
                    // before skipValue drops the value, whether scalar, array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"sessionId":"a","commissioningExpirationInSeconds":60,"asyncMessageTimeoutSeconds":30}
        // arrives here with isInternal still null, so missingProperty is thrown for isInternal.
        return CreateSessionIdResponse(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                commissioningExpirationInSeconds = commissioningExpirationInSeconds ?:
                        throw Util.missingProperty("commissioningExpirationInSeconds",
                                "commissioningExpirationInSeconds", reader),
                asyncMessageTimeoutSeconds = asyncMessageTimeoutSeconds ?:
                        throw Util.missingProperty("asyncMessageTimeoutSeconds", "asyncMessageTimeoutSeconds",
                                reader),
                isInternal = isInternal ?: throw Util.missingProperty("isInternal", "isInternal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateSessionIdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever order they arrived in.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("commissioningExpirationInSeconds")
        intAdapter.toJson(writer, value_.commissioningExpirationInSeconds)
        writer.name("asyncMessageTimeoutSeconds")
        intAdapter.toJson(writer, value_.asyncMessageTimeoutSeconds)
        writer.name("isInternal")
        booleanAdapter.toJson(writer, value_.isInternal)
        writer.endObject()
    }
}
