/*
 * Converts between JSON objects and SendCommandResponse values using Moshi. fromJson walks the
 * object, decodes each of the five known fields with its child adapter, skips unknown names, and
 * clears one mask bit per field read. When all five bits are cleared it calls the constructor
 * directly; otherwise the mask goes to the cached reflective defaults constructor, which fills in
 * defaults for the unread fields. tokenStatusEnum is the only field allowed to be JSON null.
 * toJson writes all five fields under their JSON names.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response

import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SendCommandResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendCommandResponse>() {
    /**
     * Option indexes 0 to 4 correspond to mask bits 1, 2, 4, 8 and 0x10. "rsp" maps to
     * responseMessages and "errorResponse" maps to errorResponses.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rq", "status", "rsp", "tokenStatusEnum", "errorResponse")

    private val requestNumberAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(),
            "requestNumber",
        )

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val responseMessagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "responseMessages",
        )

    /**
     * This uses the boxed Integer type rather than the primitive, so the adapter can produce and
     * accept null for this nullable property.
     */
    private val tokenStatusEnumAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "tokenStatusEnum",
        )

    private val errorResponsesAdapter: JsonAdapter<List<ErrorResponse>> =
        moshi.adapter<List<ErrorResponse>>(
            Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
            emptySet(),
            "errorResponses",
        )

    /**
     * This is resolved on the first partial object and reused after that.
     */
    @Volatile
    private var cachedConstructor: Constructor<SendCommandResponse>? = null

    override fun fromJson(reader: JsonReader): SendCommandResponse {
        var mask0 = -1
        // 0 stands in for a missing "rq" because the reflective constructor's primitive int slot
        // cannot take null. The set mask bit makes the constructor ignore it.
        var requestNumber: Int? = 0
        var status: String? = null
        var responseMessages: List<String>? = null
        var tokenStatusEnum: Int? = null
        var errorResponses: List<ErrorResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    requestNumber =
                        requestNumberAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("requestNumber", "rq", reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    responseMessages =
                        responseMessagesAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("responseMessages", "rsp", reader)

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // A JSON null is stored as is, and the bit is still cleared below. An explicit
                    // null therefore overrides any default, while an absent key leaves the default
                    // in place.
                    tokenStatusEnum = tokenStatusEnumAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    errorResponses =
                        errorResponsesAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("errorResponses", "errorResponse", reader)

                    // Every other field throws on JSON null, so only tokenStatusEnum can be null
                    // with its bit cleared.
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the five low bits cleared. For example, if "tokenStatusEnum" is
        // absent, the mask is 0xFFFFFFE8 and the reflective path supplies its default.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            SendCommandResponse(
                requestNumber = requestNumber as Int,
                status = status as String,
                responseMessages = responseMessages as List<String>,
                tokenStatusEnum = tokenStatusEnum,
                errorResponses = errorResponses as List<ErrorResponse>,
            )
        } else {
            // tokenStatusEnum is declared as the boxed Integer here because the property is
            // nullable, while requestNumber and the mask use primitive int.
            val localConstructor: Constructor<SendCommandResponse> =
                cachedConstructor
                    ?: (SendCommandResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            List::class.java,
                            Int::class.javaObjectType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { cachedConstructor = it })

            // Values go in declaration order, followed by the mask and a null marker. Null entries
            // for unread fields are replaced by their defaults.
            val `instance` =
                localConstructor.newInstance(
                    requestNumber,
                    status,
                    responseMessages,
                    tokenStatusEnum,
                    errorResponses,
                    mask0,
                    null, // DefaultConstructorMarker
                )
            `instance`
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendCommandResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rq")
        requestNumberAdapter.toJson(writer, value_.requestNumber)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("rsp")
        responseMessagesAdapter.toJson(writer, value_.responseMessages)
        writer.name("tokenStatusEnum")
        // A null tokenStatusEnum is handed to the nullable adapter instead of being rejected. All
        // other values come from non-null properties.
        tokenStatusEnumAdapter.toJson(writer, value_.tokenStatusEnum)
        writer.name("errorResponse")
        errorResponsesAdapter.toJson(writer, value_.errorResponses)
        writer.endObject()
    }

    /**
     * The capacity 41 is 21 characters for "GeneratedJsonAdapter(", 19 for "SendCommandResponse",
     * and 1 for ")".
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("SendCommandResponse").append(')')
        }
}
