/*
 * Builds a PUT request to the Welbenor service that updates a profile from a WelbenorProfileModel
 * and parses the reply into an UpdateWelbenorProfileResponse. requestBody is rebuilt from the
 * model on each access and sends only the fields that pass its checks. parseResponse reads the
 * UTF-8 body, logs it in debug builds and parses it with the shared Moshi instance.
 */
package app.welbenor.requests

import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateWelbenorProfileRequest(private val model: WelbenorProfileModel)
  : TeldeZoRequest<UpdateWelbenorProfileResponse>() {

  override val teldeZoType: TeldeZo
    get() = TeldeZo.Welbenor

  // Only fields that are set are sent in the request body
  override val requestBody: JSONObject? get() {
    val bodyParams = JSONObject()
    // Names travel as a pair: if either is empty, neither is sent.
    if (model.firstName.isNotEmpty() && model.lastName.isNotEmpty()) {
      bodyParams.put("firstName", model.firstName)
      bodyParams.put("lastName", model.lastName)
    }
    // Coordinates also travel as a pair and go out as strings; latitude 0.0 with longitude 10.5
    // sends neither, while 37.5 and -122.1 send "37.5" and "-122.1".
    if (model.latitude != 0.0 && model.longitude != 0.0) {
      bodyParams.put("latitude", model.latitude.toString())
      bodyParams.put("longitude", model.longitude.toString())
    }
    if (model.pin.isNotEmpty()) {
      bodyParams.put("pin", model.pin)
    }
    if (model.deviceUid.isNotEmpty()) {
      // The wire key is deviceUID, which differs in case from the model's deviceUid.
      bodyParams.put("deviceUID", model.deviceUid)
    }
    if (model.checkInSnoozeDuration != 0) {
      // Sent as a JSON number rather than a string; zero counts as unset and is left out.
      bodyParams.put("checkinSnoozeDuration", model.checkInSnoozeDuration)
    }
    // When every check fails this is an empty JSON object, not null.
    return bodyParams
  }

  override val requestMethod: HttpMethod
    get() {
      return HttpMethod.PUT
    }

  override val requestPath: String
    get() {
      return "api/v1/NoonlightProfile/Update"
    }

  @Throws(IOException::class)
  override fun parseResponse(response: HttpResponse): UpdateWelbenorProfileResponse? {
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

    val adapter = JSONParser.moshi.adapter(UpdateWelbenorProfileResponse::class.java)
    val jsonResponse = adapter.fromJson(responseString)

    response.close()

    return jsonResponse
  }
}
