/*
 * Builds and sends a request that switches lights with dimming: the constructor wraps every
 * single-light and group command XML into one LightsCommandsXml parameter, and parseResponse reads
 * the whole body, logs it in debug builds and decodes it as JSON with Moshi.
 */
package lights.webservice

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.TurnLightsOnOffWithDimmingResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Request to turn lights on or off with dimming
 *
 * @param customerId    customer id to send the request to.
 * @param lightCommands list of individual light commands to run.
 * @param groupCommands list of group light commands to run.
 */
class TurnLightsOnOffWithDimmingRequest(customerId: Int, lightCommands: ArrayList<SingleLightCommandWithDimming>, groupCommands: ArrayList<LightGroupCommand>) : BaseSessionRequest<TurnLightsOnOffWithDimmingResponse>(customerId) {

  /**
   * Example: one light command and no group commands gives <lcwd><slcwdl><slcwd
   * .../></slcwdl><lgcwdl></lgcwdl></lcwd>; empty lists still produce their empty wrapper
   * elements.
   */
  init {
    val commandsBuilder = StringBuilder()
    commandsBuilder.append("<lcwd>")
    commandsBuilder.append("<slcwdl>")
    for (singleLightCommandWithDimming in lightCommands) {
      commandsBuilder.append(singleLightCommandWithDimming.commandXml)
    }
    commandsBuilder.append("</slcwdl>")
    commandsBuilder.append("<lgcwdl>")
    for (lightGroupCommand in groupCommands) {
      commandsBuilder.append(lightGroupCommand.commandXml)
    }
    commandsBuilder.append("</lgcwdl>")
    commandsBuilder.append("</lcwd>")
    addParameter("LightsCommandsXml", commandsBuilder.toString())
  }

  override fun isJsonRequest(): Boolean = true

  override fun getActionName(): String = "TurnLightsOnOffWithDimming"

  override fun parseResponse(response: Response): TurnLightsOnOffWithDimmingResponse? {
    val inputStream = response.body?.byteStream()
    val isDebug = WebRequest.buildConfigOf(this).isDebug
    val `in` = InputStreamReader(inputStream, Charset.forName("UTF-8"))
    val bin = BufferedReader(`in`)
    val final = StringBuilder()
    // Reads until the end of the stream
    var line = bin.readLine()
    while (line != null) {
      // Lines are joined with no separator, so the body's line breaks are dropped before parsing.
      final.append(line)
      line = bin.readLine()
    }

    inputStream?.close()

    `in`.close()
    bin.close()
    // The body is logged through the PII logging call only in debug builds.
    if (isDebug) {
      Logger2.logInfoPii(final.toString())
    }
    // fromJson returns null for a body of literal JSON null, and malformed JSON makes Moshi throw.
    val turnLightsOnOffWithDimmingResponse = JSONParser.moshi.adapter(TurnLightsOnOffWithDimmingResponse::class.java).fromJson(final.toString())
    response.close()
    return turnLightsOnOffWithDimmingResponse
  }
}
