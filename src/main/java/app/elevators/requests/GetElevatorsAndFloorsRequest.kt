/*
 * Builds the session request for the GetElevatorsAndFloors action and turns its reply into a
 * GetElevatorsAndFloorsResponse. parseResponse reads the body as UTF-8 text, logs it in debug
 * builds, then hands the joined text to the shared Moshi instance on JSONParser.
 */
package app.elevators.requests

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.Logger2
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * This request handles getting elevators and the floors
 * that they are capable of serving.
 */
class GetElevatorsAndFloorsRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false
) : BaseSessionRequest<GetElevatorsAndFloorsResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun isJsonRequest() = true

    override fun getActionName() = "GetElevatorsAndFloors"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetElevatorsAndFloorsResponse? {
        val parser = JSONParser
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val responseBuffer = BufferedReader(inputStreamReader)
        val body = StringBuilder()
        var line: String?
        while (true) {
            line = responseBuffer.readLine()
            if (line?.isNotEmpty() == true) {
                body.append(line)
            } else {
                break
            }
        }
        // All three readers are closed once the body text has been collected, before it is logged
        // or parsed.
        inputStream?.close()
        inputStreamReader.close()
        responseBuffer.close()
        val stringBody = body.toString()
        if (isDebugBuild) {
            Logger2.logInfoPii(stringBody)
        }
        // A body holding the JSON literal null makes Moshi return null, and that null becomes the
        // nullable result of this method.
        val parsed = parser.moshi.adapter(GetElevatorsAndFloorsResponse::class.java).fromJson(stringBody)
        // Closing happens after the Moshi parse; the body stream itself was already drained and
        // closed above.
        response.close()
        return parsed
    }
}
