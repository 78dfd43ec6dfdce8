/*
 * Defines the JSON session request for device groups and turns its HTTP reply into a response
 * object. parseResponse reads the body as UTF-8 text line by line, closes the readers, logs the
 * text in debug builds, and hands it to the shared Moshi parser. The HTTP response is closed only
 * after parsing returns.
 */
package app.tellalix.api

import app.security.WebRequest.Companion.buildConfigOf
import okhttp3.Response as HttpResponse
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.tellalix.webservice.response.GetTellaLixDeviceGroupsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import teldezo.request.BaseSessionRequest

class GetTellaLixDeviceGroupsRequest protected constructor() : BaseSessionRequest<GetTellaLixDeviceGroupsResponse>(0) {
    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetTellaLixDeviceGroups"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetTellaLixDeviceGroupsResponse? {
        val stream = response.body?.byteStream()
        // Debug state is read once here and used only to decide whether the raw body is logged.
        val debug = buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the body or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            // Lines are joined with no separator, and anything after the first blank line is
            // dropped. For example, a body of "{", "}", "", "x" yields "{}".
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // A null result is possible and is passed on to the caller unchanged.
        val result = JSONParser.moshi.adapter(GetTellaLixDeviceGroupsResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
