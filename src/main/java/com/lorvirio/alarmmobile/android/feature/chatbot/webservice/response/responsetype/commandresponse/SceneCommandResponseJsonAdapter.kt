/*
 * Reads and writes SceneCommandResponse as JSON through Moshi. fromJson gathers each known name
 * into a local, builds the object with only llmParams in the constructor, and then copies the
 * other fields onto it, keeping the base-class defaults for names that were absent. toJson writes
 * all seven names in a fixed order. The name options and the per-type adapters are built once, at
 * construction, and both directions share them.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse

import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.SceneLlmParams
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.ErrorResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import commands.CommandOutcome
import com.squareup.moshi.internal.Util as JsonUtil

class SceneCommandResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SceneCommandResponse>() {
  public override fun fromJson(reader: JsonReader): SceneCommandResponse {
    // Each local stays null until its name is read, so a null after the loop means the name was
    // missing from the object.
    var llmParams: SceneLlmParams? = null
    var rsp: String? = null
    var lnk: String? = null
    var functionName: String? = null
    var actionPrompt: String? = null
    var errorResponse: ErrorResponse? = null
    var responseTypeEnum: CommandOutcome? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name within options, or -1 for any name not listed
      // there.
      when (reader.selectName(options)) {
        // llmParams is the only field allowed to be JSON null here, and it then stays null on the
        // result.
        0 -> llmParams = llmParamsAdapter.fromJson(reader)
        // An explicit JSON null for this field throws a JsonDataException that names it, while a
        // missing field keeps its default.
        1 -> rsp = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("rsp", "rsp", reader)
        2 -> lnk = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("lnk", "lnk", reader)
        3 -> functionName = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("functionName", "functionName", reader)
        4 -> actionPrompt = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("actionPrompt", "actionPrompt", reader)
        5 -> errorResponse = errorResponseAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("errorResponse", "errorResponse", reader)
        6 -> responseTypeEnum = responseTypeEnumAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("responseTypeEnum", "responseTypeEnum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // keys are ignored without breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only llmParams is a constructor parameter, so the inherited fields have to be assigned
    // afterwards inside apply.
    return SceneCommandResponse(
        llmParams = llmParams,
    ).apply {
      // The elvis operator falls back to the value the base class already holds; for example,
      // input without "lnk" yields lnk = "".
      this.rsp = rsp ?: this.rsp
      this.lnk = lnk ?: this.lnk
      this.functionName = functionName ?: this.functionName
      this.actionPrompt = actionPrompt ?: this.actionPrompt
      this.errorResponse = errorResponse ?: this.errorResponse
      this.responseTypeEnum = responseTypeEnum ?: this.responseTypeEnum
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SceneCommandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, so the output layout never varies.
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
   * The 42 only presizes the builder; the resulting text is the same either way.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SceneCommandResponse").append(')')
    }

  /**
   * The index of each name here must match its branch in fromJson's when, and reordering the names
   * would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("llmParams", "rsp", "lnk",
      "functionName", "actionPrompt", "errorResponse", "responseTypeEnum")

  private val llmParamsAdapter: JsonAdapter<SceneLlmParams?> =
      moshi.adapter(SceneLlmParams::class.java, emptySet(), "llmParams")

  /**
   * This one String adapter serves rsp, lnk, functionName and actionPrompt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rsp")

  private val errorResponseAdapter: JsonAdapter<ErrorResponse> =
      moshi.adapter(ErrorResponse::class.java, emptySet(), "errorResponse")

  private val responseTypeEnumAdapter: JsonAdapter<CommandOutcome> =
      moshi.adapter(CommandOutcome::class.java, emptySet(), "responseTypeEnum")
}
