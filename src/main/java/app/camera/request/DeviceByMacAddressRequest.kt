package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDeviceByMacAddressResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Custom request to the GetDevicesByMacAddress endpoint.
 *
 * @param customerId The customer ID.
 * @param macAddress The MAC address to look up devices for.
 */
class DeviceByMacAddressRequest
/**
 * Constructor of `DeviceByMacAddressRequest`.
 *
 * @param customerId The customer ID.
 * @param macAddress The MAC address to look up devices for.
 */
internal constructor(
    customerId: Int,
    macAddress: String,
) : BaseSessionRequest<GetDeviceByMacAddressResponse>(customerId) {

    init {
        // Uppercased with the default locale before sending, e.g. "ab12" becomes "AB12".
        addParameter("MacAddress", macAddress.uppercase(Locale.getDefault()))
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetDevicesByMacAddress"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetDeviceByMacAddressResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // Reading ends at the first empty line, and lines are concatenated without separators.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        isr.close()
        br.close()

        val json = sb.toString()
        // log result if in debug mode
        if (debugMode) {
            Logger2.logInfoPii(json)
        }
        // Null for a JSON null body; empty or malformed input throws instead of returning null.
        val deviceResponse =
            jsonParser.moshi.adapter(GetDeviceByMacAddressResponse::class.java).fromJson(json)
        response.close()
        return deviceResponse
    }
}
