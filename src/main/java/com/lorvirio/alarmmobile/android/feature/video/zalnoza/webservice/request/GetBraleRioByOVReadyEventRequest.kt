/*
 * Builds the JSON session request "GetBraleRioByOVReadyEvent" to fetch the saved clip tied to one
 * OV ready event. The event id and event type id are added as decimal string parameters at
 * construction. parseResponse turns the body into a single UTF-8 string, logs it in debug builds
 * and decodes it with Moshi into GetBraleRioByOVReadyEventResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioByOVReadyEventResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Requests the saved clip that belongs to an OV ready event.
 */
class GetBraleRioByOVReadyEventRequest constructor(
    customerId: Int,
    ovReadyEventId: Long,
    eventTypeId: Int
) : BaseSessionRequest<GetBraleRioByOVReadyEventResponse>(customerId) {
    override fun getActionName(): String {
        return "GetBraleRioByOVReadyEvent"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * Parameters are added while the object is built, so they are in place before the base class
     * sends the request.
     */
    init {
        addParameter("OVReadyEventId", ovReadyEventId.toString())
        addParameter("EventTypeId", eventTypeId.toString())
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetBraleRioByOVReadyEventResponse? {
        val `in` = response.body?.byteStream()
        val parser = JSONParser
        val buildConfigHelper = getBuildConfigHelper()
        val isDebug = getBuildConfigHelper().isDebug

        // Joining lines without separators keeps JSON valid, since JSON strings cannot contain raw
        // line breaks.
        val reader = InputStreamReader(`in`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)

        val sb = StringBuilder()
        var line: String? = bufferedReader.readLine()

        // Reading stops at the end of the body or at the first empty line
        while (line?.isNotEmpty() == true) {
            sb.append(line)
            line = bufferedReader.readLine()
        }

        `in`?.close()
        reader.close()
        bufferedReader.close()

        val jsonString = sb.toString()

        // The raw body is logged only when the build config reports a debug build.
        if (isDebug) {
            BaseLogger.i(jsonString)
        }

        // A JSON null body decodes to a null result, which the caller gets as is.
        val result = parser
            .moshi
            .adapter(GetBraleRioByOVReadyEventResponse::class.java)
            .fromJson(jsonString)

        response.close()
        return result
    }
}
