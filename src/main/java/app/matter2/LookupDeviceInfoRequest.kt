/*
 * Looks up device information for an onboarding payload within a session via GET. The payload is
 * used twice: as the last path segment and again in requestParams next to the session id. The
 * reply is read as UTF-8 lines, logged in debug builds, and decoded by Moshi.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.LookupDeviceInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class LookupDeviceInfoRequest(
    sessionId: String,
    onboardingPayload: String
) : TeldeZoRequest<LookupDeviceInfoResponse>() {
    override val teldeZoType: TeldeZo = TeldeZo.CustomerMatter

    override val requestMethod: HttpMethod = HttpMethod.GET

    override val requestParams: HashMap<String, String> = hashMapOf(
        "sessionId" to sessionId,
        "onboardingPayload" to onboardingPayload
    )

    /**
     * The payload text is interpolated into the path as given, so every character it contains ends
     * up in the URL path.
     */
    override val requestPath: String = "api/v1/DeviceInfo/$onboardingPayload"
    @Throws(IOException::class)
    override fun parseResponse(response: Response): LookupDeviceInfoResponse? {
        val responseBuffer = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(responseBuffer, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val responseAsString = StringBuilder()
        var buffer: String?
        while (bufferedReader.readLine().also { buffer = it } != null && buffer!!.isEmpty() == false) {
            responseAsString.append(buffer)
        }
        responseBuffer?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val responseString = responseAsString.toString()
        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        // A body holding the JSON literal null yields a null result.
        val result = JSONParser.moshi.adapter(LookupDeviceInfoResponse::class.java).fromJson(responseString)

        response.close()

        return result
    }
}
