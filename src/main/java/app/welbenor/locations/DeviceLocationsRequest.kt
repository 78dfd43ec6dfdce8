/*
 * Builds a POST request that sends a latitude and a longitude to the device locations path, then
 * parses the JSON reply. The request body is a JSON object holding both coordinates. parseResponse
 * reads the response body as UTF-8 text, logs it in debug builds and converts it to the response
 * model with Moshi.
 */
package app.welbenor.locations

import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.UpdatePelreRelDeviceLocationsResponse
import okhttp3.Response as HttpResponse
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

@Suppress("DEPRECATION")
class DeviceLocationsRequest(
    private val latitude: Double,
    private val longitude: Double
) : TeldeZoRequest<UpdatePelreRelDeviceLocationsResponse>() {
    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.POST
    override val requestPath: String = "api/v1/NoonlightContext/DeviceLocations"

    /**
     * Both coordinates are stored as strings rather than JSON numbers, so 40.5 is sent as "40.5".
     */
    override val requestBody: JSONObject = JSONObject().apply {
            put("latitude", latitude.toString())
            put("longitude", longitude.toString())
        }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): UpdatePelreRelDeviceLocationsResponse? {
        // The safe call leaves this null when the response has no body.
        val inputStream = response.body?.byteStream()

        // The debug flag comes from the build config tied to this request and decides only whether
        // the body text is logged.
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        var line: String?
        val out = StringBuilder()
        // Reads until the end of the stream or the first empty line.
        while (bufferedReader.readLine().also { line = it } != null && line!!.isNotEmpty()) {
            // The lines are joined without separators, so the newlines between them are dropped
            // from the collected text.
            out.append(line)
        }

        // All three readers are closed before parsing, which works only on the collected string.
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val jsonString = out.toString()

        if (isDebug) {
            // The full body text is logged through logInfoPii only when the build config reports
            // debug.
            Logger2.logInfoPii(jsonString)
        }
        // Moshi can return null, for example for a JSON null literal, and that null becomes the
        // method's nullable result.
        val parsed = JSONParser.moshi.adapter(UpdatePelreRelDeviceLocationsResponse::class.java).fromJson(jsonString)
        // The response is closed after parsing, then the parsed value, or null, is returned.
        response.close()
        return parsed
    }
}
