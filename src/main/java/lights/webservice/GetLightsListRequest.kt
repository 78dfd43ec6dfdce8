package lights.webservice

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Web Request to get list of lights.
 *
 * @param customerId                id of customer to send request to.
 * @param suppressServerErrorMessage whether the server error message is suppressed.
 * @param forceServerError           whether a server error is forced.
 */
class GetLightsListRequest : BaseSessionRequest<GetLightsListResponse> {

  constructor(customerId: Int) : super(customerId)

  /**
   * Passes the error-handling flags to the base; the one-argument form uses the base defaults.
   */
  constructor(customerId: Int,
              suppressServerErrorMessage: Boolean,
              forceServerError: Boolean) : super(
      customerId,
      suppressServerErrorMessage,
      forceServerError)

  override fun isJsonRequest(): Boolean = true

  override fun getActionName(): String = "GetLightsList"

  override fun parseResponse(response: Response): GetLightsListResponse? {
    val inputStream = response.body?.byteStream()
    val isDebug = WebRequest.buildConfigOf(this).isDebug
    val `in` = InputStreamReader(inputStream, Charset.forName("UTF-8"))
    val bin = BufferedReader(`in`)
    val final = StringBuilder()
    // Reads until the end of the stream or the first empty line
    var line = bin.readLine()
    // Lines are joined with no separator, so line breaks in the body are dropped before parsing.
    while (line?.isNotEmpty() == true) {
      final.append(line)
      line = bin.readLine()
    }

    inputStream?.close()

    `in`.close()
    bin.close()
    // The body is logged only in debug builds, through the PII logger.
    if (isDebug) {
      Logger2.logInfoPii(final.toString())
    }
    // Moshi returns null for a JSON null body and throws on malformed JSON.
    val getLightsListResponse = JSONParser.moshi.adapter(GetLightsListResponse::class.java).fromJson(final.toString())
    response.close()
    return getLightsListResponse
  }
}
