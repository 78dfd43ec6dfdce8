/*
 * Builds the "DeleteZalnoZa" session request, which sends the given event ids as a single
 * "EventIds" parameter and turns the JSON reply into a DeleteZalnoZaResponse. The constructors
 * only add the parameter. parseResponse handles the reply: it reads the body as UTF-8 text line by
 * line, joins the lines, logs the text in debug builds, and hands it to the shared Moshi instance
 * in JSONParser.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DeleteZalnoZaResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

class DeleteZalnoZaRequest : BaseSessionRequest<DeleteZalnoZaResponse> {
    /**
     * The ArrayList and Set overloads add the same "EventIds" parameter. The static type of the
     * caller's argument picks the overload.
     */
    constructor(requestId: Int, eventIds: ArrayList<Long>) : super(requestId) {
        addParameter("EventIds", BaseStringUtils.buildLongList(eventIds))
    }

    constructor(requestId: Int, eventIds: Set<Long>) : super(requestId) {
        addParameter("EventIds", BaseStringUtils.buildLongList(eventIds))
    }

    override fun getActionName() = "DeleteZalnoZa"

    override fun isJsonRequest() = true

    override fun parseResponse(response: Response): DeleteZalnoZaResponse? {
        val stream: InputStream? = response.body?.byteStream()
        val parser = JSONParser
        val debug = getBuildConfigHelper().isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val sb = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at the end of the body or at the first empty line
            if (line.isNullOrEmpty()) {
                break
            }
            // Lines are joined with no separator. A body sent as {"a":1,<newline>"b":2} becomes
            // {"a":1,"b":2}, which is still valid JSON for Moshi.
            sb.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = sb.toString()
        if (debug) {
            BaseLogger.i(json)
        }
        // Moshi's fromJson returns null when the text is the JSON literal null, which is why the
        // result type is nullable. It throws on malformed JSON.
        val result = parser.moshi.adapter(DeleteZalnoZaResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    companion object
}
