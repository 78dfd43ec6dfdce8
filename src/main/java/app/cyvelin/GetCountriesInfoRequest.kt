/*
 * Session request for the GetCountriesInfo action. It reads the response body line by line into
 * one string, logs it in debug builds and parses it with Moshi into GetCountriesInfoResponse.
 */
package app.cyvelin

import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.GetCountriesInfoResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetCountriesInfoRequest(customerId: Int) :
    BaseSessionRequest<GetCountriesInfoResponse>(customerId) {

    override fun isJsonRequest() = true
    override fun getActionName(): String = "GetCountriesInfo"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetCountriesInfoResponse? {
        val inputStream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line.
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) break
            // Lines are joined with no separator, so the newlines are dropped; for example, lines
            // {"a": and 1} become {"a":1}.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        // The raw body is logged only when the build config for this request reports debug.
        if (isDebug) Logger2.logInfoPii(responseString)
        // fromJson gives null when the body is the JSON literal null, hence the nullable return.
        val result = JSONParser.moshi.adapter(GetCountriesInfoResponse::class.java)
            .fromJson(responseString)

        response.close()
        return result
    }
}
