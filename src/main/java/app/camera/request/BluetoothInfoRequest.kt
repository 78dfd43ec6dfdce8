/*
 * Requests Bluetooth information for a device from the session web service and parses the JSON
 * reply into a GetBleDevicePasswordResponse. The JSON web token is sent as the Token parameter,
 * added in init so it is present once construction finishes. parseResponse reads the body as UTF-8
 * text, writes only a fixed message in debug builds, parses with the shared Moshi instance and
 * then closes the response.
 */
package app.camera.request

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetBleDevicePasswordResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest
import okhttp3.Response

/**
 * Custom request to the GetDeviceBluetoothInfo endpoint.
 *
 * @param customerId   The customer ID.
 * @param jsonWebToken The JSON web token.
 */
class BluetoothInfoRequest(customerId: Int, jsonWebToken: String) : BaseSessionRequest<GetBleDevicePasswordResponse>(customerId) {

    init {
        addParameter("Token", jsonWebToken)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetDeviceBluetoothInfo"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetBleDevicePasswordResponse? {
        var responseStream: InputStream?
        responseStream = response.body?.byteStream()

        val jsonParser = JSONParser
        val config = buildConfigOf(this)
        val debugMode = config.isDebug
        val isr = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        var line: String? = ""
        val sb = StringBuilder()

        // Stops at the first empty line and concatenates the lines without separators, so a reply
        // split by a blank line is parsed only up to it.
        while ((br.readLine().also { line = it }) != null) {
            if (line.isNullOrEmpty()) {
                break
            }
            sb.append(line)
        }
        // Close all the streams
        responseStream?.close()
        // This close also closes the stream and reader beneath it, and repeating a close has no
        // effect.
        isr.close()
        br.close()

        val json = sb.toString()
        // log result if in debug mode; the body holds a device password, so it is not written out
        if (debugMode) {
            Logger2.logInfoPii("GetDeviceBluetoothInfo response received")
        }
        // May return null when the body is the JSON literal null.
        val deviceListResponse =
            jsonParser.moshi.adapter(GetBleDevicePasswordResponse::class.java).fromJson(json)
        response.close()
        return deviceListResponse
    }
}
