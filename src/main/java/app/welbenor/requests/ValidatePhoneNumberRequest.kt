/*
 * Describes a POST to the Welbenor service's ValidatePhone path that carries a phone number and
 * country id as string parameters, and parses the reply into a ValidatePhoneNumberResponse. The
 * base TeldeZoRequest reads the service, method, path and requestParams properties, then passes
 * the HTTP response to parseResponse. That method reads the body as UTF-8 text, logs it in debug
 * builds and parses it with the shared Moshi instance.
 */
package app.welbenor.requests

import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.ValidatePhoneNumberResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class ValidatePhoneNumberRequest(private val phoneNumber: String,
                                 private val countryId: Int) :
        TeldeZoRequest<ValidatePhoneNumberResponse>() {

  override val teldeZoType: TeldeZo
    get() = TeldeZo.Welbenor

  override val requestMethod: HttpMethod
    get() {
      return HttpMethod.POST
    }

  override val requestParams: HashMap<String, String>
    get() {
      // A new map is built on each read, so changes a caller makes to one map do not carry over to
      // later reads.
      val additionalParams = HashMap<String, String>()

      additionalParams["phoneNumber"] = phoneNumber
      // The map holds only strings, so the id is converted; countryId 44 becomes "44".
      additionalParams["countryId"] = countryId.toString()

      return additionalParams
    }

  override val requestPath: String
    get() {
      return "api/v1/ValidatePhone"
    }

  @Throws(IOException::class)
  override fun parseResponse(response: HttpResponse): ValidatePhoneNumberResponse? {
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

    val adapter = JSONParser.moshi.adapter(ValidatePhoneNumberResponse::class.java)
    val jsonResponse = adapter.fromJson(responseString)

    response.close()

    return jsonResponse
  }
}
