/*
 * Builds the "GetCustomerArmingState" query for one customer and decodes the reply into a
 * GetCustomerArmingStateResponse. No parameters are added here. parseResponse collects the UTF-8
 * body, writes it to the log only in debug builds, decodes it with the shared Moshi instance and
 * then closes the response.
 */
package cyvolin.request

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response.GetCustomerArmingStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import okhttp3.Response as HttpResponse

class GetCustomerArmingStateRequest(customerId : Int)
    : BaseSessionRequest<GetCustomerArmingStateResponse>(customerId) {

    override fun isJsonRequest() = true

    override fun getActionName() = "GetCustomerArmingState"

    /**
     * The result is null when the body is the JSON literal null. An empty body, including one
     * whose first line is blank, makes Moshi throw instead.
     */
    override fun parseResponse(response : HttpResponse): GetCustomerArmingStateResponse? {
        val input = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(input, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the body or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        // The streams can be closed before decoding because the whole text is already held in the
        // builder.
        input?.close()
        reader.close()
        bufferedReader.close()
        val jsonBody = builder.toString()
        if (isDebug) {
            Logger2.log(jsonBody)
        }

        val parsed = JSONParser.moshi.adapter(GetCustomerArmingStateResponse::class.java).fromJson(jsonBody)

        response.close()

        return parsed
    }
}
