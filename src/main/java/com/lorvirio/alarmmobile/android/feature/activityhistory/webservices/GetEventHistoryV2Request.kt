/*
 * Sends a GetEventHistoryV2 call for a customer and date range, with filters, request source and
 * an IncludeFlags switch, and parses the reply as GetEventHistoryV2Response. parseResponse reads
 * the UTF-8 body into one string, logs it in debug builds, and converts it with the shared Moshi
 * instance.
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

class GetEventHistoryV2Request(
    customerId: Int,
    startDate: Date,
    endDate: Date,
    activityTypeFilters: HashSet<Int>?,
    eventRequestSource: EventRequestSource,
    includeFlags: Boolean
): BaseGetEventHistoryV2Request(
    customerId,
    startDate,
    endDate,
    activityTypeFilters,
    eventRequestSource
) {
    override fun isJsonRequest() = true
    override fun getActionName(): String = "GetEventHistoryV2"

    init {
        // The base class init runs first, so IncludeFlags is added after the base parameters. No
        // last event id is passed to the base, so LastEventId is sent with an empty value, and the
        // Boolean becomes "true" or "false".
        addParameter("IncludeFlags", includeFlags.toString())
    }

    override fun parseResponse(response: Response): GetEventHistoryV2Response?{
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

                // readLine removes line breaks, so the kept lines are joined end to end.
                sb!!.append(line!!)
            }
        }
        // All readers are closed once the text is buffered, before any parsing.
        stream?.close()
        isr.close()
        reader.close()

        if (debugMode) {
            // Logs the raw body in debug builds only.
            BaseLogger.i(sb.toString())
        }

        // A JSON null body yields a null result, which the nullable return type passes on to the
        // caller.
        val json = jsonParser.moshi.adapter(GetEventHistoryV2Response::class.java)
            .fromJson(sb.toString())
        response.close()

        return json
    }
}
