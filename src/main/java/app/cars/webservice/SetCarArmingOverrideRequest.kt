/*
 * Sends a JSON device request named SetCarArmingOverride that carries the requested override
 * state, then turns the HTTP reply into a SetCarArmingOverrideResponse. The constructor adds the
 * parameter on top of the customer and device ids passed to DeviceRequest. The parser reads the
 * body into one string, logs it only when the debug config says so, and then hands it to the
 * shared Moshi instance.
 */
package app.cars.webservice

import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.SetCarArmingOverrideResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class SetCarArmingOverrideRequest(customerId: Int, deviceId: Int, overrideState: Int) : DeviceRequest<SetCarArmingOverrideResponse>(customerId, deviceId) {
    init {
        // The state is sent as its decimal text, so 2 becomes "2".
        addParameter("OverrideState", overrideState.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "SetCarArmingOverride"
    }

    override fun parseResponse(response: HttpResponse): SetCarArmingOverrideResponse? {
        val input = response.body?.byteStream()
        var responseResult: String

        // Logging the response
        val logger = WebRequest.buildConfigOf(this)
        val isDebug = logger.isDebug()
        val stream = InputStreamReader(input, Charset.forName("UTF-8"))
        val reader = BufferedReader(stream)
        run {
            val builder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null && line!!.isNotEmpty()) {
                builder.append(line)
            }
            input?.close()
            stream.close()
            reader.close()
            responseResult = builder.toString()
        }
        // The raw body may hold personal data, so it is logged only in debug builds and through
        // the PII logger.
        if (isDebug) {
            Logger2.logInfoPii(responseResult)
        }

        // Moshi returns null for a JSON null body and throws on malformed JSON.
        val parsedResponse = JSONParser.moshi.adapter(SetCarArmingOverrideResponse::class.java).fromJson(responseResult)
        response.close()
        return parsedResponse
    }

    companion object
}
