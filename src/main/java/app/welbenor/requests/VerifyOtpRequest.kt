/*
 * Describes a POST to the Welbenor service's VerifyOTP path that sends the given passCode as its
 * single parameter and parses the reply into a VerifyOTPResponse. TeldeZoRequest reads the
 * service, method, path and requestParams properties, then passes the HTTP response to
 * parseResponse. parseResponse follows the same read, log and parse steps as the other request
 * classes.
 */
package app.welbenor.requests

import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.VerifyOTPResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class VerifyOtpRequest(private val passCode: String) : TeldeZoRequest<VerifyOTPResponse>() {

  override val teldeZoType: TeldeZo
    get() = TeldeZo.Welbenor

  override val requestMethod: HttpMethod
    get() = HttpMethod.POST

  override val requestParams: HashMap<String, String>
    get() {
      val additionalParams = HashMap<String,String>()
      // The pass code goes in unchanged, with no trimming or format check here.
      additionalParams["passCode"] = passCode
      return additionalParams
    }

  override val requestPath: String
    get() = "api/v1/VerifyOTP"

  @Throws(IOException::class)
  override fun parseResponse(response: HttpResponse): VerifyOTPResponse? {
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

    stream?.close()
    inputStreamReader.close()
    reader.close()

    val responseString = out.toString()
    if (isDebug) {
      Logger2.logInfoPii(responseString)
    }

    val adapter = JSONParser.moshi.adapter(VerifyOTPResponse::class.java)
    val jsonResponse = adapter.fromJson(responseString)

    // The response is closed only after parsing, once its body has been read up to the first empty
    // line or the end.
    response.close()

    return jsonResponse
  }
}
