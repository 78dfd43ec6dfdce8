/*
 * Sends a POST with no parameters or body to open a commissioning session, then turns the reply
 * into a session response. The body is read line by line as UTF-8, logged through the PII logger
 * only in debug builds, and decoded with the shared Moshi adapter.
 */
package app.matter2

import com.lorvirio.alarmmobile.android.feature.matter.webservice.response.CreateSessionIdResponse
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

class CreateSessionIdRequest() : TeldeZoRequest<CreateSessionIdResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.CustomerMatter
    override val requestMethod: HttpMethod
        get() = HttpMethod.POST
    override val requestPath: String
        get() = "api/v1/CommissioningSession"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): CreateSessionIdResponse? {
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
        val result = JSONParser.moshi.adapter(CreateSessionIdResponse::class.java).fromJson(responseString)

        // The Response is closed only after parsing, once the byte stream and readers above have
        // already been closed.
        response.close()

        return result
    }
}
