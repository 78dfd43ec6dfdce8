/*
 * Requests the event history filter options for a customer as a JSON session request, tagged with
 * the request source. parseResponse reads the response body as UTF-8 text, logs it in debug
 * builds, and converts it into a GetEventHistoryFiltersResponse with the shared Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import activityhistory.EventRequestSource
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

import okhttp3.Response

class GetEventHistoryFiltersRequest(
    customerId: Int,
    eventRequestSource: EventRequestSource
) : BaseSessionRequest<GetEventHistoryFiltersResponse>(
    customerId
) {
    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = "GetEventHistoryFilters"

    init {
        addParameter(
            "EventRequestSource",
            eventRequestSource.value.toString()
        )
    }

    override fun parseResponse(response: Response): GetEventHistoryFiltersResponse?{
        val stream = response.body?.byteStream()
        val jsonParser = JSONParser
        val debugMode = getBuildConfigHelper().isDebug

        val isr = InputStreamReader(stream, Charset.forName("UTF-8"))
        val reader = BufferedReader(isr)
        val sb = StringBuilder()

        // Reads the body up to the first empty line
        run {
            var line: String?
            while (true) {
                line = reader.readLine()
                if (line == null || line.isEmpty())
                    break

                // readLine strips line breaks, so the kept lines are concatenated with nothing
                // between them.
                sb!!.append(line!!)
            }
        }
        // The stream and both readers are closed before parsing, since the whole text is already
        // in the builder.
        stream?.close()
        isr.close()
        reader.close()

        if (debugMode) {
            BaseLogger.i(sb.toString())
        }

        // Moshi yields null when the body is the JSON literal null, so callers must handle a null
        // result.
        val json = jsonParser.moshi.adapter(GetEventHistoryFiltersResponse::class.java)
            .fromJson(sb.toString())
        response.close()

        return json
    }
}
