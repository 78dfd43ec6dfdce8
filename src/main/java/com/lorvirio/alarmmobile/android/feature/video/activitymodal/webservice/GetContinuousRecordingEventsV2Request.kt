/*
 * Requests the continuous recording events of one device as JSON, sending DeviceId and the
 * recording device type's value. parseResponse reads the UTF-8 body into a single string, logs it
 * in debug builds and decodes it with Moshi into a GetContinuousRecordingEventsV2Response, whose
 * list the caller can map to domain events.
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
 * Gets the continuous recording events of a recording device.
 */
class GetContinuousRecordingEventsV2Request(
    sessionId: Int,
    deviceId: Int,
    recordingDeviceType: RecordingDeviceTypeEnum
) : BaseSessionRequest<GetContinuousRecordingEventsV2Response>(sessionId) {
    init {
        putIntParam("DeviceId", deviceId)
        // putIntParam takes the int id, while the type goes through addParameter as a string.
        addParameter("RecordingDeviceType", recordingDeviceType.value.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetContinuousRecordingEventsV2"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetContinuousRecordingEventsV2Response? {
        val body: ResponseBody? = response.body
        val inputStream: InputStream? = body?.byteStream()
        val parser = JSONParser
        // The debug flag is read before the body, and the raw JSON is logged only when that flag
        // is set.
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        try {
            // Reading stops at the end of the stream
            var line: String? = bufferedReader.readLine()
            // Each readLine result lacks its line break, so a body made of the lines "{" and "}"
            // becomes "{}".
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
        val result = parser.moshi.adapter(GetContinuousRecordingEventsV2Response::class.java).fromJson(json)
        response.close()
        return result
    }
}
