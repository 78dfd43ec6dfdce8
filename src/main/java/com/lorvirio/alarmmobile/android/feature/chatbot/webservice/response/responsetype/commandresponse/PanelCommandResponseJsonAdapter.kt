/*
 * Converts PanelCommandResponse to and from JSON. The constructor looks up Moshi adapters once,
 * and each call reuses them. fromJson reads keys into locals and rejects an explicit null on any
 * of the seven known keys. After the object closes, a missing llmParams throws; otherwise the
 * response is built, and only the keys that were read replace the instance's values. toJson names
 * llmParams first, then the six other fields.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.PanelLlmParams
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import commands.CommandOutcome
import com.squareup.moshi.internal.Util as JsonUtil

public class PanelCommandResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PanelCommandResponse>() {
    /**
     * selectName matches keys by position in this list, and fromJson's branches 0 to 6 follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "llmParams", "rsp", "lnk", "functionName", "actionPrompt", "errorResponse",
        "responseTypeEnum",
    )

    private val llmParamsAdapter: com.squareup.moshi.JsonAdapter<com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.PanelLlmParams> =
        moshi.adapter(PanelLlmParams::class.java, emptySet(), "llmParams")

    /**
     * The four string fields all use this adapter; the "rsp" name only appears in Moshi's lookup
     * error messages.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "rsp")

    private val errorResponseAdapter: com.squareup.moshi.JsonAdapter<com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse> =
        moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

    private val responseTypeEnumAdapter: com.squareup.moshi.JsonAdapter<CommandOutcome> =
        moshi.adapter(CommandOutcome::class.java, emptySet(), "responseTypeEnum")

    public override fun fromJson(reader: JsonReader): PanelCommandResponse? {
        // null marks a key not yet read; a second occurrence of a key overwrites the first.
        var llmParams: PanelLlmParams? = null
        var rsp: String? = null
        var lnk: String? = null
        var functionName: String? = null
        var actionPrompt: String? = null
        var errorResponse: ErrorResponse? = null
        var responseTypeEnum: CommandOutcome? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null llmParams fails here, before the separate absence check after
                // the loop.
                0 -> llmParams = llmParamsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "llmParams",
                    "llmParams", reader,
                )

                // This and the next five branches throw unexpectedNull on JSON null, so present
                // keys need real values.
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
                    // Discarding the whole value, nested contents included, leaves the reader at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rsp":"ok"} leaves llmParams null, so missingProperty is thrown here after the
        // object has been fully read.
        return PanelCommandResponse(
            llmParams = llmParams
                ?: throw JsonUtil.missingProperty("llmParams", "llmParams", reader),
        ).apply {
            // Keys the JSON omitted keep the instance's existing values;
            // {"llmParams":{...},"rsp":"ok"} replaces only rsp.
            this.rsp = rsp ?: this.rsp
            this.lnk = lnk ?: this.lnk
            this.functionName = functionName ?: this.functionName
            this.actionPrompt = actionPrompt ?: this.actionPrompt
            this.errorResponse = errorResponse ?: this.errorResponse
            this.responseTypeEnum = responseTypeEnum ?: this.responseTypeEnum
        }
    }

    /**
     * Null input throws NullPointerException rather than writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: PanelCommandResponse?) {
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
     * 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for "PanelCommandResponse" and 1
     * for ')'.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PanelCommandResponse").append(')')
    }
}
