/*
 * Calls the StartIntercomCall action as a JSON request scoped to one customer and one device
 * through the DeviceRequest base. The base sends the request and passes the okhttp Response to
 * parseResponse. That method collects the body as UTF-8 text, logs it in debug builds, and decodes
 * it into a StartIntercomCallResponse with the shared Moshi instance.
 */
package app.intercom

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.StartIntercomCallResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * This request calls the StartIntercomCall action for the given device.
 */
@StabilityInferred(parameters = 0)
class StartIntercomCallRequest(customerId: Int, deviceId: Int) : DeviceRequest<StartIntercomCallResponse>(customerId, deviceId) {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "StartIntercomCall"
    }

    /**
     * The body is read fully into a string before parsing, so the raw text is available for debug
     * logging.
     */
    override fun parseResponse(response: Response): StartIntercomCallResponse? {
        val inputStream = response.body?.byteStream()
        val inDebugMode = WebRequest.buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
    
        var line = bufferedReader.readLine()
        // While new line is not empty add to string builder
        while (!(line.isNullOrEmpty())) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val msg = sb.toString()
        
        if (inDebugMode) {
            Logger2.logInfoPii(msg)
        }

        // Moshi yields null for a JSON null body, and the response is closed after decoding
        // finishes.
        return JSONParser.moshi.adapter(StartIntercomCallResponse::class.java).fromJson(msg).also { response.close() }

    }
}
