/*
 * Converts LightCommandResponse to and from JSON. The constructor looks up the Moshi adapters for
 * each value type once. Of the seven keys, only llmParams may be absent or null: its branch has no
 * null check, and the constructor takes whatever was read. Absent keys leave the new instance's
 * existing values in place. toJson names all seven keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.LightLlmParams
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import commands.CommandOutcome
import com.squareup.moshi.internal.Util as JsonUtil

public class LightCommandResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LightCommandResponse>() {
    /**
     * The index selectName returns is a position in this list, and the when branches below depend
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "llmParams", "rsp", "lnk", "functionName", "actionPrompt", "errorResponse",
        "responseTypeEnum",
    )

    private val llmParamsAdapter: com.squareup.moshi.JsonAdapter<LightLlmParams> =
        moshi.adapter(LightLlmParams::class.java, emptySet(), "llmParams")

    /**
     * A single String adapter is shared by the four text fields; "rsp" only names the field in
     * lookup errors.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "rsp")

    private val errorResponseAdapter: com.squareup.moshi.JsonAdapter<ErrorResponse> =
        moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

    private val responseTypeEnumAdapter: com.squareup.moshi.JsonAdapter<CommandOutcome> =
        moshi.adapter(CommandOutcome::class.java, emptySet(), "responseTypeEnum")

    public override fun fromJson(reader: JsonReader): LightCommandResponse? {
        // A null local means the key was not seen; if a key repeats, the later value replaces the
        // earlier one.
        var llmParams: LightLlmParams? = null
        var rsp: String? = null
        var lnk: String? = null
        var functionName: String? = null
        var actionPrompt: String? = null
        var errorResponse: ErrorResponse? = null
        var responseTypeEnum: CommandOutcome? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave llmParams null, and construction still
                // succeeds; {"rsp":"ok"} yields a response with null llmParams.
                0 -> llmParams = llmParamsAdapter.fromJson(reader)

                // For every other key an explicit null throws unexpectedNull, so only llmParams
                // tolerates JSON null.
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
                    // Skipping the full value, nested structures included, keeps the reader
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check follows, so even an empty object {} produces a response, with
        // llmParams null.
        return LightCommandResponse(
            llmParams = llmParams,
        ).apply {
            // Only keys actually read replace the instance's values; any unread field keeps the
            // value the object already had.
            this.rsp = rsp ?: this.rsp
            this.lnk = lnk ?: this.lnk
            this.functionName = functionName ?: this.functionName
            this.actionPrompt = actionPrompt ?: this.actionPrompt
            this.errorResponse = errorResponse ?: this.errorResponse
            this.responseTypeEnum = responseTypeEnum ?: this.responseTypeEnum
        }
    }

    /**
     * Passing null throws NullPointerException; callers must wrap the adapter with nullSafe() to
     * write a null response.
     */
    public override fun toJson(writer: JsonWriter, value_: LightCommandResponse?) {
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
     * 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for "LightCommandResponse" and 1
     * for ')'.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LightCommandResponse").append(')')
    }
}
