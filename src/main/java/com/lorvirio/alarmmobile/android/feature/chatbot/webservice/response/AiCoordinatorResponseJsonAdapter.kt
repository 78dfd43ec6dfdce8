/*
 * Converts between JSON objects and AiCoordinatorResponse values using Moshi. fromJson matches
 * each known JSON name to a field, decodes its value with the matching child adapter, and clears
 * that field's bit in an int mask. Unknown names are skipped. If all seven fields were read, it
 * calls the constructor directly; otherwise it calls the reflective defaults constructor, passing
 * the mask so unread fields take their default values. toJson always writes all seven fields under
 * the same short JSON names.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.KbResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ReportResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.CommandResponseBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AiCoordinatorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiCoordinatorResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branch numbers in fromJson and the bit values they clear. For example, "kbResponse" is index
     * 3 and clears bit 8. Several JSON names differ from their property names: "rq" maps to
     * requestNumber, "msg" to originalMessage, and the singular "…Response" names map to list
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rq",
            "msg",
            "status",
            "kbResponse",
            "commandResponse",
            "reportResponse",
            "errorResponse",
        )

    private val requestNumberAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(),
            "requestNumber",
        )

    private val originalMessageAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "originalMessage",
        )

    private val kbResponsesAdapter: JsonAdapter<List<KbResponse>> =
        moshi.adapter<List<KbResponse>>(
            Types.newParameterizedType(List::class.java, KbResponse::class.java),
            emptySet(),
            "kbResponses",
        )

    /**
     * The element type is CommandResponseBase with a wildcard type argument built by
     * Types.subtypeOf. Any command response type argument is therefore accepted, and each element
     * is decoded by whatever adapter the Moshi instance supplies for that type.
     */
    private val commandResponsesAdapter: JsonAdapter<List<CommandResponseBase<*>>> =
        moshi.adapter<List<CommandResponseBase<*>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    CommandResponseBase::class.java,
                    Types.subtypeOf(Any::class.java),
                ),
            ),
            emptySet(),
            "commandResponses",
        )

    private val reportResponseAdapter: JsonAdapter<ReportResponse> =
        moshi.adapter<ReportResponse>(
            ReportResponse::class.java,
            emptySet(),
            "reportResponse",
        )

    private val errorResponsesAdapter: JsonAdapter<List<ErrorResponse>> =
        moshi.adapter<List<ErrorResponse>>(
            Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
            emptySet(),
            "errorResponses",
        )

    @Volatile
    private var cachedConstructor: Constructor<AiCoordinatorResponse>? = null

    override fun fromJson(reader: JsonReader): AiCoordinatorResponse {
        // -1 has every bit set. Bit i stands for option index i and stays set while that field has
        // not been read.
        var maskResult = -1
        // 0 is a placeholder because the reflective constructor takes a primitive int and cannot
        // receive null. When "rq" is missing, its mask bit stays set, so the defaults constructor
        // ignores this value.
        var requestNumberResult: Int? = 0
        var originalMessageResult: String? = null
        var statusResult: String? = null
        var kbResponsesResult: List<KbResponse>? = null
        var commandResponsesResult: List<CommandResponseBase<*>>? = null
        var reportResponseResult: ReportResponse? = null
        var errorResponsesResult: List<ErrorResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    requestNumberResult =
                        requestNumberAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("requestNumber", "rq", reader)
                    // A JSON null for any field is rejected above, so a cleared bit always means a
                    // non-null value was stored.
                    maskResult = maskResult and 1.inv()
                }

                1 -> {
                    originalMessageResult =
                        originalMessageAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("originalMessage", "msg", reader)
                    maskResult = maskResult and 2.inv()
                }

                2 -> {
                    // status is also a String, so it reuses the same String adapter as
                    // originalMessage.
                    statusResult =
                        originalMessageAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    maskResult = maskResult and 4.inv()
                }

                3 -> {
                    kbResponsesResult =
                        kbResponsesAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("kbResponses", "kbResponse", reader)
                    maskResult = maskResult and 8.inv()
                }

                4 -> {
                    commandResponsesResult =
                        commandResponsesAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "commandResponses",
                                "commandResponse",
                                reader,
                            )
                    maskResult = maskResult and 0x10.inv()
                }

                5 -> {
                    reportResponseResult =
                        reportResponseAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "reportResponse",
                                "reportResponse",
                                reader,
                            )
                    maskResult = maskResult and 0x20.inv()
                }

                6 -> {
                    errorResponsesResult =
                        errorResponsesAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("errorResponses", "errorResponse", reader)
                    maskResult = maskResult and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with the low seven bits cleared, meaning all seven fields were read.
        // For example, if only "rq" and "msg" arrive, the mask is 0xFFFFFFFC and the reflective
        // path is taken.
        if (maskResult == 0xFFFFFF80.toInt()) {
            // Non-null value `requestNumberResult` is initialized above
            return AiCoordinatorResponse(
                requestNumber = requestNumberResult!!,
                // Non-null value `originalMessageResult` is initialized above
                originalMessage = originalMessageResult!!,
                // Non-null value `statusResult` is initialized above
                status = statusResult!!,
                // Non-null value `kbResponsesResult` is initialized above
                kbResponses = kbResponsesResult!!,
                // Non-null value `commandResponsesResult` is initialized above
                commandResponses = commandResponsesResult!!,
                // Non-null value `reportResponseResult` is initialized above
                reportResponse = reportResponseResult!!,
                // Non-null value `errorResponsesResult` is initialized above
                errorResponses = errorResponsesResult!!,
            )
        } else {
            // The constructor signature is the seven property types followed by the int mask and
            // the default-constructor marker. Kotlin uses the mask to substitute default values
            // for every parameter whose bit is still set.
            val localConstructor: Constructor<AiCoordinatorResponse> =
                cachedConstructor
                    ?: (AiCoordinatorResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            ReportResponse::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { cachedConstructor = it })
            // The trailing null fills the marker parameter. A null value passed for an unread
            // field is replaced by that field's default inside the constructor.
            return localConstructor.newInstance(
                requestNumberResult,
                originalMessageResult,
                statusResult,
                kbResponsesResult,
                commandResponsesResult,
                reportResponseResult,
                errorResponsesResult,
                maskResult,
                null,
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null. Nullable use needs the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AiCoordinatorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The names written here mirror the options table, so fromJson can read back what toJson
        // writes.
        writer.name("rq")
        requestNumberAdapter.toJson(writer, value_.requestNumber)
        writer.name("msg")
        originalMessageAdapter.toJson(writer, value_.originalMessage)
        writer.name("status")
        originalMessageAdapter.toJson(writer, value_.status)
        writer.name("kbResponse")
        kbResponsesAdapter.toJson(writer, value_.kbResponses)
        writer.name("commandResponse")
        commandResponsesAdapter.toJson(writer, value_.commandResponses)
        writer.name("reportResponse")
        reportResponseAdapter.toJson(writer, value_.reportResponse)
        writer.name("errorResponse")
        errorResponsesAdapter.toJson(writer, value_.errorResponses)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21
     * for "AiCoordinatorResponse", and 1 for ")".
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("AiCoordinatorResponse").append(')')
        }
}
