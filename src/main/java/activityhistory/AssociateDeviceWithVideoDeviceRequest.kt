/*
 * Builds the JSON web-service call that associates a device with a video device, and turns the
 * HTTP reply into an AssociateDeviceWithVideoDeviceResponse. The constructor hands the customer
 * and device ids to DeviceRequest and adds the video device id as one more parameter.
 * parseResponse reads the body as UTF-8 text, logs it in debug builds, and parses it with the
 * shared JSONParser Moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.AssociateDeviceWithVideoDeviceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class AssociateDeviceWithVideoDeviceRequest(customerId: Int, deviceId: Int, videoDeviceId: Int) : DeviceRequest<AssociateDeviceWithVideoDeviceResponse>(customerId, deviceId) {

    init {
        addParameter("VideoDeviceId", videoDeviceId.toString())
    }

    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "AssociateDeviceWithVideoDevice"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): AssociateDeviceWithVideoDeviceResponse? {
        val inStream = response.body?.byteStream()
        val isDebug = buildConfigOf().isDebug
        val streamReader = InputStreamReader(inStream, Charset.forName("UTF-8"))
        val inBuffer = BufferedReader(streamReader)
        val buffer = StringBuilder()

        // Reading stops at the first empty line as well as at the end of the stream, so text after
        // a blank line is dropped; kept lines are joined without their line breaks.
        while (true) {
            val line = inBuffer.readLine()
            if (line == null || line.isEmpty()) break
            buffer.append(line)
        }

        inStream?.close()
        streamReader.close()
        inBuffer.close()
        val json = buffer.toString()

        if (isDebug) Logger2.logInfoPii(json)

        val adapter = JSONParser.moshi.adapter(AssociateDeviceWithVideoDeviceResponse::class.java)
        val body = adapter.fromJson(json)

        response.close()
        return body
    }
}
