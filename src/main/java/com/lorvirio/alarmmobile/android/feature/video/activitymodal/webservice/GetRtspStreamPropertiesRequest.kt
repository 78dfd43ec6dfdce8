/*
 * Builds a session request that asks for the RTSP stream properties of one device and turns the
 * JSON reply into a GetRtspStreamPropertiesResponse. The constructor sets the device id and
 * recording device type as parameters. parseResponse reads the whole body as UTF-8 text, logs it
 * in debug builds, and decodes it with the shared Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.businessobject.RecordingDeviceTypeEnum
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class GetRtspStreamPropertiesRequest(id: Int, deviceId: Int, recordingDeviceType: RecordingDeviceTypeEnum)
    : BaseSessionRequest<GetRtspStreamPropertiesResponse>(id) {

    init {
        // DeviceId goes through the int helper, while the enum's value is converted to text and
        // added as a plain string parameter.
        putIntParam("DeviceId", deviceId)
        addParameter("RecordingDeviceType", recordingDeviceType.value.toString())
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetRtspStreamPropertiesResponse? {
        val `is`: InputStream?
        val body = response.body
        `is` = body?.byteStream()
        val isr = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)

        val sb = StringBuilder()
        try {
            // Reading stops at the end of the stream
            var line: String? = br.readLine()
            while (line != null) {
                // Lines are joined with no separator, so line breaks in the body are dropped; JSON
                // parsing does not rely on them.
                sb.append(line)
                line = br.readLine()
            }
        } finally {
            // Closing in finally releases the streams even when reading throws.
            `is`?.close()
            isr.close()
            br.close()
        }

        val json = sb.toString()

        if (getBuildConfigHelper().isDebug) {
            BaseLogger.i(json)
        }

        val parser = JSONParser.moshi.adapter(GetRtspStreamPropertiesResponse::class.java)
        // Moshi returns null here when the body is the JSON literal null, which is why the result
        // is nullable.
        val ret = parser.fromJson(json)
        response.close()
        return ret
    }

    override fun getActionName(): String {
        return "GetRtspStreamProperties"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }
}
