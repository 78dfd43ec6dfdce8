/*
 * Sends a GetEventHistoryV2 call built from the shared V2 base parameters, including the caller's
 * last event id, and parses the reply as GetEventHistoryV2AdditionalResponse. Unlike
 * GetEventHistoryV2Request, it adds no IncludeFlags parameter. parseResponse gathers the UTF-8
 * body as text, logs it in debug builds, and hands it to the shared Moshi instance.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import activityhistory.EventRequestSource
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Date
import java.util.HashSet

import okhttp3.Response

class GetEventHistoryV2AdditionalRequest(
    customerId: Int,
    startDate: Date,
    endDate: Date,
    activityTypeFilters: HashSet<Int>?,
    eventRequestSource: EventRequestSource,
    lastEventId: Long?
): BaseGetEventHistoryV2Request(
    customerId,
    startDate,
    endDate,
    activityTypeFilters,
    eventRequestSource,
    lastEventId
) {
    override fun isJsonRequest(): Boolean = true
    /**
     * Uses the same action name as GetEventHistoryV2Request. The two differ only in their
     * parameters and in the response type they parse into.
     */
    override fun getActionName(): String = "GetEventHistoryV2"

    override fun parseResponse(response: Response): GetEventHistoryV2AdditionalResponse?{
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

                // Lines are concatenated with no separator, because readLine drops the line
                // breaks.
                sb!!.append(line!!)
            }
        }
        stream?.close()
        isr.close()
        reader.close()

        if (debugMode) {
            // The full body is logged only when the build config reports debug mode.
            BaseLogger.i(sb.toString())
        }

        // The result is null when the body is the JSON literal null.
        val json = jsonParser.moshi.adapter(GetEventHistoryV2AdditionalResponse::class.java)
            .fromJson(sb.toString())
        response.close()

        return json
    }
}
