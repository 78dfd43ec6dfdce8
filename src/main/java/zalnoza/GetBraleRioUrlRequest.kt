/*
 * Requests the GetBraleRioUrl action as JSON for one customer and event and parses the body into a
 * GetBraleRioUrlResponse. Parameter setup is left to BaseBraleRioRequest. Only the action name,
 * the JSON flag and the response type differ from the sibling requests in this package; the read,
 * debug-log, parse and close steps are the same.
 */
package zalnoza

import app.util4.Logger2

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import app.security.WebRequest
import app.webservice.request.BaseBraleRioRequest
import okhttp3.Response

/**
 * Adds no parameters of its own. customerId and eventId are passed to BaseBraleRioRequest.
 */
class GetBraleRioUrlRequest(customerId: Int, eventId: Long) :
    BaseBraleRioRequest<com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse>(customerId, eventId) {
    /**
     * Returning true marks the request as JSON for the base class, which decides what that
     * changes.
     */
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetBraleRioUrl"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse? {
        val entity = response.body
        val responseStream = entity?.byteStream()

        val parser = com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
        val shouldLog = WebRequest.buildConfigOf(this).isDebug()
        val resultBuilder = StringBuilder()
        // UTF-8 is fixed here rather than taken from the response's content type.
        val inputReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputReader)

        var line: String? = null
        val responseString: String?

        // Reads until the end of the stream or the first empty line
        while (true) {
            line = reader.readLine()
            if (line == null) break
            if (line.isEmpty()) break

            // Lines are joined without separators because readLine removes line terminators.
            resultBuilder.append(line)
        }

        responseStream?.close()
        inputReader.close()
        reader.close()
        responseString = resultBuilder.toString()

        // The raw body is logged only when the build config reports debug.
        if (shouldLog) {

            Logger2.logInfoPii(responseString)
        }

        val tranformedResponse =
            parser.moshi.adapter(com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetBraleRioUrlResponse::class.java)
                .fromJson(responseString)

        // The response is closed after parsing, and the possibly null result is returned.
        response.close()
        return tranformedResponse
    }
}
