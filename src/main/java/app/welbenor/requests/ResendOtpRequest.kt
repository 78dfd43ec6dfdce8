/*
 * Describes a POST to the Welbenor service's ResendOTP path that overrides no parameters or body,
 * and parses the reply into a ResendOTPResponse. The base TeldeZoRequest reads the service, method
 * and path properties, then passes the HTTP response to parseResponse.
 */
package app.welbenor.requests

import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.ResendOTPResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class ResendOtpRequest : TeldeZoRequest<ResendOTPResponse>() {
  private val service: TeldeZo = TeldeZo.Welbenor
  private val method: HttpMethod = HttpMethod.POST
  private val path = "api/v1/ResendOTP"

  override val teldeZoType: TeldeZo
    get() = service

  override val requestMethod: HttpMethod
    get() = method

  override val requestPath: String
    get() = path

  @Throws(IOException::class)
  override fun parseResponse(response: HttpResponse): ResendOTPResponse? {
    val stream = response.body?.byteStream()

    val isDebug = WebRequest.buildConfigOf(this).isDebug

    val inputStreamReader = InputStreamReader(stream, Charset.forName("UTF-8"))
    val reader = BufferedReader(inputStreamReader)
    val out = StringBuilder()
    var nextLine: String?
    // Reading stops at the end of the stream or at the first empty line
    while (reader.readLine().also { nextLine = it } != null && nextLine?.isNotEmpty() == true) {
      out.append(nextLine)
    }

    // The stream is closed before the readers that wrap it; closing a reader also closes the
    // stream beneath it, so the later close calls have nothing left to release.
    stream?.close()
    inputStreamReader.close()
    reader.close()

    val responseString = out.toString()
    if (isDebug) {
      Logger2.logInfoPii(responseString)
    }

    val adapter = JSONParser.moshi.adapter(ResendOTPResponse::class.java)
    // The adapter returns null when the body is the JSON literal null, and the nullable return
    // type passes that on to the caller.
    val jsonResponse = adapter.fromJson(responseString)

    response.close()

    return jsonResponse
  }
}
