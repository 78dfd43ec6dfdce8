/*
 * Builds a JSON session request for the GetCameraPlaybackProperties action, sending the device id
 * and the recording device type's value as parameters. parseResponse reads the whole body as UTF-8
 * text, logs it in debug builds and has Moshi turn it into a GetCameraPlaybackPropertiesResponse.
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

class GetCameraPlaybackPropertiesRequest(
    sessionId: Int,
    deviceId: Int,
    recordingDeviceType: RecordingDeviceTypeEnum
) : BaseSessionRequest<GetCameraPlaybackPropertiesResponse>(sessionId) {
    init {
        putIntParam("DeviceId", deviceId)
        // The type is sent as the string form of its value, not as the enum name.
        addParameter("RecordingDeviceType", recordingDeviceType.value.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetCameraPlaybackProperties"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetCameraPlaybackPropertiesResponse? {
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
            // readLine drops line breaks, so a body spread over several lines is joined into one
            // string; JSON needs no line breaks between tokens.
            while (line != null) {
                builder.append(line)
                line = bufferedReader.readLine()
            }
        } finally {
            inputStream?.close()
            reader.close()
            bufferedReader.close()
        }
        val json = builder.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        // fromJson can give null for a JSON null body, and that null is returned as is.
        val result = parser.moshi.adapter(GetCameraPlaybackPropertiesResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
