/*
 * Fetches the regular expression information used to validate device names for a given model from
 * the session web service. The model name is added as the ModelName parameter when the request is
 * built. parseResponse reads the body as UTF-8 text, logs it in debug builds, parses it into a
 * GetDeviceNameValidationRegExInfoResponse with the shared Moshi instance and closes the response.
 */
package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceNameValidationRegExInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Custom request to the GetDeviceNameValidationRegExInfo endpoint.
 *
 * @param customerId The customer ID.
 * @param modelName  The device model name.
 */
class DeviceNameValidationRequest
/**
 * Constructor of `DeviceNameValidationRequest`.
 *
 * @param customerId The customer ID.
 * @param modelName  The device model name.
 */
internal constructor(customerId: Int, modelName: String) : BaseSessionRequest<GetDeviceNameValidationRegExInfoResponse>(
    customerId
) {

    init {
        addParameter(
            "ModelName",
            modelName
        )
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetDeviceNameValidationRegExInfo"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetDeviceNameValidationRegExInfoResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // The loop ends at end of stream or at the first empty line, whichever comes first.
        // Joining lines without a separator keeps the JSON valid, since raw line breaks occur only
        // between tokens.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        // Closing the buffered reader closes everything beneath it, and closing an already closed
        // reader has no effect.
        isr.close()
        br.close()

        val json = sb.toString()
        // log result if in debug mode
        if (debugMode) {
            Logger2.logInfoPii(json)
        }
        // A body holding the JSON literal null yields a null result here.
        val nameValidationResponse =
            jsonParser.moshi.adapter(GetDeviceNameValidationRegExInfoResponse::class.java).fromJson(json)
        // The response is closed only after its body is consumed and parsed.
        response.close()
        return nameValidationResponse
    }

}
