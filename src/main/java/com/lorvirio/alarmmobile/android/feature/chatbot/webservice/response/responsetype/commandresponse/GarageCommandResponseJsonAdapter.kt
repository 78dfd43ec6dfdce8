/*
 * Converts GarageCommandResponse to and from a JSON object with seven known keys. The constructor
 * looks up one Moshi adapter per value type, and fromJson and toJson reuse them on every call.
 * fromJson gathers values into locals while scanning keys. It then builds the object from
 * llmParams, which must be present and non-null, and copies the other six values onto the instance
 * only when they were read. toJson calls writer.name for all seven keys in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.GarageLlmParams
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import commands.CommandOutcome
import com.squareup.moshi.internal.Util as JsonUtil

public class GarageCommandResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarageCommandResponse>() {
    /**
     * selectName returns a key's position in this table, and the when branches in fromJson match
     * on that index, so reordering these names without changing the branches would route values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "llmParams", "rsp", "lnk", "functionName", "actionPrompt", "errorResponse",
        "responseTypeEnum",
    )

    private val llmParamsAdapter: com.squareup.moshi.JsonAdapter<com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.GarageLlmParams> =
        moshi.adapter(GarageLlmParams::class.java, emptySet(), "llmParams")

    /**
     * One String adapter serves rsp, lnk, functionName and actionPrompt; the "rsp" argument only
     * labels the field in Moshi's lookup error messages.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "rsp")

    private val errorResponseAdapter: com.squareup.moshi.JsonAdapter<com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse> =
        moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

    private val responseTypeEnumAdapter: com.squareup.moshi.JsonAdapter<CommandOutcome> =
        moshi.adapter(CommandOutcome::class.java, emptySet(), "responseTypeEnum")

    public override fun fromJson(reader: JsonReader): GarageCommandResponse? {
        // Each local starts null, meaning not yet seen; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var llmParams: GarageLlmParams? = null
        var rsp: String? = null
        var lnk: String? = null
        var functionName: String? = null
        var actionPrompt: String? = null
        var errorResponse: ErrorResponse? = null
        var responseTypeEnum: CommandOutcome? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for llmParams is rejected here, apart from the missing-key
                // check made after the loop.
                0 -> llmParams = llmParamsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "llmParams",
                    "llmParams", reader,
                )

                // Branches 1 to 6 also reject an explicit null, so any key that is present must
                // carry a real value.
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
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rsp":"ok"} arrives here with llmParams still null and throws missingProperty,
        // while {"llmParams":{...}} alone succeeds.
        return GarageCommandResponse(
            llmParams = llmParams
                ?: throw JsonUtil.missingProperty("llmParams", "llmParams", reader),
        ).apply {
            // Fields absent from the JSON keep whatever value the new instance already holds; for
            // {"llmParams":{...},"lnk":"x"} only lnk is replaced.
            this.rsp = rsp ?: this.rsp
            this.lnk = lnk ?: this.lnk
            this.functionName = functionName ?: this.functionName
            this.actionPrompt = actionPrompt ?: this.actionPrompt
            this.errorResponse = errorResponse ?: this.errorResponse
            this.responseTypeEnum = responseTypeEnum ?: this.responseTypeEnum
        }
    }

    /**
     * A null value throws instead of being written as JSON null; llmParams is written first, then
     * the six remaining fields in table order.
     */
    public override fun toJson(writer: JsonWriter, value_: GarageCommandResponse?) {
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
     * Capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
     * "GarageCommandResponse" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GarageCommandResponse").append(')')
    }
}
