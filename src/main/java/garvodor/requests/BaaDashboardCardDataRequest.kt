/*
 * Defines the session request for the dashboard card data action. The constructor flags are passed
 * unchanged to the base session request. The server answers in JSON, which parseResponse reads
 * line by line into one string, logs in debug builds and deserializes into a
 * BaaDashboardCardDataResponse with the shared Moshi instance.
 */
package garvodor.requests

import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser

import config.BuildConfigs.buildConfigOf
import app.util4.Logger2

import teldezo.request.BaseSessionRequest

import okhttp3.Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

internal class BaaDashboardCardDataRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean = false,
    forceServerError: Boolean = false
) : BaseSessionRequest<BaaDashboardCardDataResponse>(
    customerId = customerId,
    suppressServerErrorMessage = suppressServerErrorMessage,
    forceServerError = forceServerError
) {

    override fun getActionName() = "BaaDashboardCardData"

    override fun isJsonRequest() = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response) : BaaDashboardCardDataResponse? {
        val body = response.body
        val stream = body?.byteStream()
        val parser = JSONParser
        val debug = buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so a body split as {"a": and 1} becomes {"a":1}.
            builder.append(line)
        }
        // The stream and both readers are closed before the text is parsed, since the whole body
        // is already held in the builder.
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // The adapter's nullable result is returned to the caller as is.
        val result = parser.moshi.adapter(BaaDashboardCardDataResponse::class.java).fromJson(json)
        // The response is closed only after parsing succeeds; an exception from fromJson leaves
        // this line unreached.
        response.close()
        return result
    }
}
