/*
 * Sends a JSON session request for a recording device's V2 stream properties, with DeviceId and
 * the recording device type's value set as parameters at construction. parseResponse reads the
 * UTF-8 body into a single string, logs it in debug builds and decodes it with Moshi into a
 * GetOpenEyeStreamPropertiesV2Response.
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
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Gets the OpenEye stream properties of a recording device.
 */
class GetOpenEyeStreamPropertiesV2Request(
    sessionId: Int,
    deviceId: Int,
    recordingDeviceType: RecordingDeviceTypeEnum
) : BaseSessionRequest<GetOpenEyeStreamPropertiesV2Response>(sessionId) {
    /**
     * The parameters are added in init, so they are in place as soon as the request object exists.
     */
    init {
        putIntParam("DeviceId", deviceId)
        addParameter("RecordingDeviceType", recordingDeviceType.value.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetOpenEyeStreamPropertiesV2"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetOpenEyeStreamPropertiesV2Response? {
        val body: ResponseBody? = response.body
        val inputStream: InputStream? = body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        try {
            // Reading stops at the end of the stream
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                builder.append(line)
                line = bufferedReader.readLine()
            }
        } finally {
            // Closing happens in finally, so the stream and readers are released whether or not
            // reading throws.
            inputStream?.close()
            reader.close()
            bufferedReader.close()
        }
        val json = builder.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        // The whole body must be in memory before decoding, because Moshi parses the built string
        // here rather than the stream.
        val result = parser.moshi.adapter(GetOpenEyeStreamPropertiesV2Response::class.java).fromJson(json)
        response.close()
        return result
    }
}
