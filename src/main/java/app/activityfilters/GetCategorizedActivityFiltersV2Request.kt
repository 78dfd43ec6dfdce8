/*
 * Calls the GetCategorizedActivityFiltersV2 action as a JSON session request for one customer and
 * turns the reply into a GetCategorizedActivityFiltersV2Response. The BaseSessionRequest base
 * supplies the customer session and hands the okhttp Response to parseResponse. That method reads
 * the body as UTF-8 text, logs it only in debug builds, and decodes it with the shared Moshi
 * instance.
 */
package app.activityfilters

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Get categorized activity filters request.
 */
class GetCategorizedActivityFiltersV2Request(customerId: Int) :
    BaseSessionRequest<GetCategorizedActivityFiltersV2Response>(customerId) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetCategorizedActivityFiltersV2"
    }

    override fun parseResponse(response: Response): GetCategorizedActivityFiltersV2Response? {
        val inputStream: InputStream? = response.body?.byteStream()

        //Determines if debugMode is on
        val inDebugMode: Boolean = WebRequest.buildConfigOf(this).isDebug

        // Uses inputStream to build our full response
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        var line = bufferedReader.readLine()

        // While new line is not empty add to string builder
        while (!(line.isNullOrEmpty())) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()
        val msg = sb.toString()

        if (inDebugMode) {
            Logger2.logInfoPii(msg)
        }
        // The okhttp response is closed only after Moshi returns, and a JSON null body yields a
        // null result.
        return JSONParser.moshi
            .adapter(GetCategorizedActivityFiltersV2Response::class.java).fromJson(msg)
            .also { response.close() }
    }
}
