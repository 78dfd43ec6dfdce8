/*
 * Describes a parameterless GET call to the Welbenor service at a fixed path and turns its reply
 * into a GetSupportedCountriesResponse. The three private fields only back the overridden
 * properties. TeldeZoRequest reads those properties and hands the HTTP response to parseResponse,
 * which reads the body as UTF-8 text, logs it in debug builds and parses it with the shared Moshi
 * instance.
 */
package app.welbenor.requests

import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.GetSupportedCountriesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetSupportedCountriesRequest : TeldeZoRequest<GetSupportedCountriesResponse>() {
  private val service: TeldeZo = TeldeZo.Welbenor
  private val method: HttpMethod = HttpMethod.GET
  private val path = "api/v1/PhoneValidation/SupportedCountries"

  override val teldeZoType: TeldeZo
    get() = service

  override val requestMethod: HttpMethod
    get() = method

  override val requestPath: String
    get() = path

  @Throws(IOException::class)
  override fun parseResponse(response: HttpResponse): GetSupportedCountriesResponse? {
    val stream = response.body?.byteStream()

    // Looked up from this request's build config; only when true is the raw body passed to
    // logInfoPii below.
    val isDebug = WebRequest.buildConfigOf(this).isDebug

    val inputStreamReader = InputStreamReader(stream, Charset.forName("UTF-8"))
    val reader = BufferedReader(inputStreamReader)
    val out = StringBuilder()
    var nextLine: String?
    // Reading stops at the end of the stream or at the first empty line
    while (reader.readLine().also { nextLine = it } != null && nextLine?.isNotEmpty() == true) {
      // Lines are joined with no separator, so line breaks between JSON tokens vanish without
      // changing the parsed result.
      out.append(nextLine)
    }

    stream?.close()
    inputStreamReader.close()
    reader.close()

    val responseString = out.toString()
    if (isDebug) {
      Logger2.logInfoPii(responseString)
    }

    val adapter = JSONParser.moshi.adapter(GetSupportedCountriesResponse::class.java)
    val jsonResponse = adapter.fromJson(responseString)

    response.close()

    return jsonResponse
  }
}
