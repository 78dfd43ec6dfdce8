/*
 * Sends a GET that checks commissioning readiness for a session, passing the session id as a
 * request parameter instead of in the path. parseResponse reads the body as UTF-8 text, logs it
 * through the PII logger only in debug builds, and decodes it with the shared Moshi instance into
 * a readiness response.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CheckMatterReadinessResponse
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

class CheckMatterReadinessRequest(sessionId: String) : TeldeZoRequest<CheckMatterReadinessResponse>() {

    override val teldeZoType: TeldeZo
        get() = TeldeZo.CustomerMatter

    override val requestMethod: HttpMethod
        get() = HttpMethod.GET

    override val requestParams: HashMap<String, String> = hashMapOf("sessionId" to sessionId)
    override val requestPath: String
        get() = "api/v1/Unit/commissioning/readiness"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): CheckMatterReadinessResponse? {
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
        // fromJson yields null when the body is the JSON literal null, hence the nullable return
        // type.
        val result = JSONParser.moshi.adapter(CheckMatterReadinessResponse::class.java).fromJson(responseString)

        response.close()

        return result
    }
}
