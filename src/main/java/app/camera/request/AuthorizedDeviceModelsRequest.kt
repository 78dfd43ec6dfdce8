/*
 * Asks the session web service for the customer's authorized device models and turns the JSON
 * reply into a GetAuthorizedDeviceModelsResponse. The request carries only the customer ID given
 * to the base session request. isJsonRequest and getActionName describe the call. parseResponse
 * reads the body as UTF-8 text, logs it in debug builds, parses it with the shared Moshi instance
 * and closes the response.
 */
package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedDeviceModelsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Custom request to the GetAuthorizedDeviceModels endpoint.
 */
class AuthorizedDeviceModelsRequest
/**
 * Constructor of `AuthorizedDeviceModelsRequest`.
 *
 * @param customerId The customer ID.
 */
internal constructor(customerId: Int) : BaseSessionRequest<GetAuthorizedDeviceModelsResponse>(
    customerId
) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetAuthorizedDeviceModels"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetAuthorizedDeviceModelsResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // Reading stops at the first empty line, so only the text before it is parsed. Lines are
        // joined with no separator, which JSON tolerates because raw line breaks can only sit
        // between tokens.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        // Closing the buffered reader also closes the reader and stream beneath it, and closing an
        // already closed reader has no effect.
        isr.close()
        br.close()

        val json: String = sb.toString()
        // log result if in debug mode
        if (debugMode) {
            Logger2.logInfoPii(json)
        }
        // A JSON null body makes fromJson return null, which the nullable return type passes to
        // the caller.
        val deviceListResponse: GetAuthorizedDeviceModelsResponse? =
            jsonParser.moshi.adapter(GetAuthorizedDeviceModelsResponse::class.java).fromJson(json)
        // The response is closed only after its body has been read and parsed.
        response.close()
        return deviceListResponse
    }
}
