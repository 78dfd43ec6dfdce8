/*
 * Starts commissioning a device in an existing session with a POST whose path holds the session
 * id. The init block converts the supplied body object into JSON with fabric, onboarding payload,
 * nested Wi-Fi credentials and an expiry. parseResponse reads the reply as UTF-8 text, logs it in
 * debug builds and decodes it with Moshi.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.StartCommissioningDeviceRequestBody
import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.StartCommissioningDeviceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class StartCommissioningRequest(
    sessionId: String,
    requestBody: StartCommissioningDeviceRequestBody
) : TeldeZoRequest<StartCommissioningDeviceResponse>() {

    // region Overrides of TeldeZoRequest

    override val teldeZoType: TeldeZo
        get() = TeldeZo.CustomerMatter
    override val requestMethod: HttpMethod
        get() = HttpMethod.POST
    /**
     * Declared without an initializer and assigned once in init, which Kotlin allows for a val.
     */
    override val requestBody: JSONObject?
    override val requestPath: String = "api/v1/CommissioningSession/$sessionId"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): StartCommissioningDeviceResponse? {
        val responseStream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val streamReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(streamReader)
        val stringBuilder = StringBuilder()
        var buffer: String?
        while (bufferedReader.readLine().also { buffer = it } != null && !buffer!!.isEmpty()) {
            stringBuilder.append(buffer)
        }
        responseStream?.close()
        streamReader.close()
        bufferedReader.close()
        val responseString = stringBuilder.toString()
        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        val responseData: StartCommissioningDeviceResponse? = JSONParser.moshi.adapter(StartCommissioningDeviceResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }

    // endregion

    // region Init

    init {
        // Inside init the constructor parameter shadows this property, so this.requestBody names
        // the JSON property while the plain name reads the supplied body object.
        this.requestBody = JSONObject().apply {
            put("fabricId", requestBody.fabricId)
            put("onboardingPayload", requestBody.onboardingPayload)
            // SSID and password are nested under wifiInfo instead of being sent at the top level.
            put("wifiInfo", JSONObject().apply {
                put("ssid", requestBody.ssid)
                put("password", requestBody.password)
            })
            // Negative expiries are clamped to zero: -30 becomes 0, while 600 stays 600.
            put("expirationInSeconds", requestBody.expirationInSeconds.coerceAtLeast(0))
        }
    }

    // endregion
}
