/*
 * Builds a session request for the GetOpenEyeStreamProperties action for one device, optionally
 * limited to a maximum frame size. Either constructor adds DeviceId. The four-argument form
 * delegates to the two-argument form and then adds MaxWidth and MaxHeight. parseResponse reads the
 * UTF-8 body line by line into one string, logs it when the build config reports debug, and parses
 * it with the shared Moshi adapter into a GetOpenEyeStreamPropertiesResponse.
 */
package app.video.live

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * Gets a device's stream properties from the web service.
 */
class OpenEyeStreamPropertiesRequest : BaseSessionRequest<GetOpenEyeStreamPropertiesResponse> {

    /**
     * New instance of the [OpenEyeStreamPropertiesRequest].
     */
    constructor(customerId: Int, deviceId: Int) : super(customerId) {
        addParameter("DeviceId", deviceId.toString())
    }

    /**
     * New instance of the [OpenEyeStreamPropertiesRequest].
     */
    constructor(customerId: Int, deviceId: Int, maxWidth: Int, maxHeight: Int) : this(customerId, deviceId) {
        // Delegation runs first, so DeviceId is always added before the size limits.
        addParameter("MaxWidth", maxWidth.toString())
        addParameter("MaxHeight", maxHeight.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetOpenEyeStreamProperties"

    override fun parseResponse(response: Response): GetOpenEyeStreamPropertiesResponse? {
        val inputStream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Line breaks are dropped, so a body of '{"a":' and '1}' on two lines becomes
            // '{"a":1}'.
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        // The whole body is already held in builder, so the readers can be closed before parsing.
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // The response is closed after the adapter returns, and the parsed object, which may be
        // null, is passed through unchanged.
        return JSONParser.moshi.adapter(GetOpenEyeStreamPropertiesResponse::class.java).fromJson(json).also {
            response.close()
        }
    }

}
