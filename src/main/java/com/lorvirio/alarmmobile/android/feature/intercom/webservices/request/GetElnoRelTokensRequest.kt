package com.lorvirio.alarmmobile.android.feature.intercom.webservices.request

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelTokensResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * The reply is read as JSON text and mapped with Moshi.
 */
class GetElnoRelTokensRequest : BaseSessionRequest<GetElnoRelTokensResponse>(0) {

    override fun getActionName() = "GetElnoRelTokens"

    override fun isJsonRequest() = true

    override fun parseResponse(response: Response): GetElnoRelTokensResponse? {
        val stream = response.body?.byteStream()
        // A response with no body leaves stream null, and this constructor then throws before
        // anything is read.
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the body or at the first empty line
        var line = bufferedReader.readLine()
        while (!line.isNullOrEmpty()) {
            // Lines are joined with no separator. This keeps valid JSON intact, because JSON
            // strings cannot hold raw line breaks.
            builder.append(line)
            line = bufferedReader.readLine()
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        // The body carries access tokens, so it is not logged
        return JSONParser.moshi.adapter(GetElnoRelTokensResponse::class.java).fromJson(builder.toString()).also {
            // The response is closed only after fromJson returns; a JSON null yields a null
            // result.
            response.close()
        }
    }
}
