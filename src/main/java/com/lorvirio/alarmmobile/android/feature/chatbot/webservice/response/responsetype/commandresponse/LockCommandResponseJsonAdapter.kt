/*
 * Converts LockCommandResponse to and from JSON. It resolves the Moshi adapters for each value
 * type in the constructor and reuses them. While reading, llmParams may be absent or JSON null,
 * but the other six keys, if present, must hold non-null values. After the object closes, the
 * response is built from llmParams, and only the keys that were read overwrite the instance's
 * fields. toJson names all seven keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.LockLlmParams
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import commands.CommandOutcome
import com.squareup.moshi.internal.Util as JsonUtil

public class LockCommandResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LockCommandResponse>() {
    /**
     * Table position equals the index matched in fromJson's when; both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "llmParams", "rsp", "lnk", "functionName", "actionPrompt", "errorResponse",
        "responseTypeEnum",
    )

    private val llmParamsAdapter: com.squareup.moshi.JsonAdapter<LockLlmParams> =
        moshi.adapter(LockLlmParams::class.java, emptySet(), "llmParams")

    /**
     * rsp, lnk, functionName and actionPrompt share this adapter; "rsp" is only a label for
     * Moshi's lookup error messages.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "rsp")

    private val errorResponseAdapter: com.squareup.moshi.JsonAdapter<ErrorResponse> =
        moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

    private val responseTypeEnumAdapter: com.squareup.moshi.JsonAdapter<CommandOutcome> =
        moshi.adapter(CommandOutcome::class.java, emptySet(), "responseTypeEnum")

    public override fun fromJson(reader: JsonReader): LockCommandResponse? {
        // Locals stay null until their key is read; on a duplicate key the last value wins.
        var llmParams: LockLlmParams? = null
        var rsp: String? = null
        var lnk: String? = null
        var functionName: String? = null
        var actionPrompt: String? = null
        var errorResponse: ErrorResponse? = null
        var responseTypeEnum: CommandOutcome? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is accepted here without error, and a missing key also leaves llmParams
                // null.
                0 -> llmParams = llmParamsAdapter.fromJson(reader)

                // An explicit JSON null on this key, and on the next five, throws unexpectedNull
                // naming the field.
                1 -> rsp = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "rsp", "rsp",
                    reader,
                )

                2 -> lnk = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "lnk", "lnk",
                    reader,
                )

                3 -> functionName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "functionName", "functionName", reader,
                )

                4 -> actionPrompt = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "actionPrompt", "actionPrompt", reader,
                )

                5 -> errorResponse = errorResponseAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "errorResponse", "errorResponse", reader,
                )

                6 -> responseTypeEnum = responseTypeEnumAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "responseTypeEnum", "responseTypeEnum", reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, even a nested object or array, so
                    // reading continues at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // llmParams goes to the constructor as read, null included; {} therefore builds a response
        // with null llmParams.
        return LockCommandResponse(
            llmParams = llmParams,
        ).apply {
            // The ?: fallbacks keep the instance's current value for every key the JSON omitted;
            // {"lnk":"x"} replaces only lnk.
            this.rsp = rsp ?: this.rsp
            this.lnk = lnk ?: this.lnk
            this.functionName = functionName ?: this.functionName
            this.actionPrompt = actionPrompt ?: this.actionPrompt
            this.errorResponse = errorResponse ?: this.errorResponse
            this.responseTypeEnum = responseTypeEnum ?: this.responseTypeEnum
        }
    }

    /**
     * A null argument throws instead of producing JSON null, so use nullSafe() for nullable
     * values.
     */
    public override fun toJson(writer: JsonWriter, value_: LockCommandResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("llmParams")
        llmParamsAdapter.toJson(writer, value_.llmParams)
        writer.name("rsp")
        stringAdapter.toJson(writer, value_.rsp)
        writer.name("lnk")
        stringAdapter.toJson(writer, value_.lnk)
        writer.name("functionName")
        stringAdapter.toJson(writer, value_.functionName)
        writer.name("actionPrompt")
        stringAdapter.toJson(writer, value_.actionPrompt)
        writer.name("errorResponse")
        errorResponseAdapter.toJson(writer, value_.errorResponse)
        writer.name("responseTypeEnum")
        responseTypeEnumAdapter.toJson(writer, value_.responseTypeEnum)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "LockCommandResponse" and 1
     * for ')'.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LockCommandResponse").append(')')
    }
}
