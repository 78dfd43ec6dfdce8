/*
 * JSON session request for the GetSBTMList action: it reads the whole response body as UTF-8 text,
 * logs that text when the build config is debug, and maps it with Moshi into an
 * SBTemperatureMonitorsResponse.
 */
package temperature.monitors

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.sbtemperaturemonitors.webservices.response.SBTemperatureMonitorsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class TemperatureMonitorsRequest(customerId: Int) : BaseSessionRequest<SBTemperatureMonitorsResponse>(customerId) {
    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String = "GetSBTMList"

    override fun parseResponse(response: Response): SBTemperatureMonitorsResponse? {
        val responseBodyStream: InputStream? = response.body?.byteStream()
        val jsonParser = JSONParser
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        // A null body leaves the stream null, and InputStreamReader throws a NullPointerException
        // on a null stream.
        val reader = InputStreamReader(responseBodyStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads lines until the end of the stream.
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null) {
                break
            }
            // readLine strips line breaks, so lines are joined with no separator; JSON treats
            // those breaks as insignificant whitespace.
            builder.append(line)
        }
        responseBodyStream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (isDebug) {
            Logger2.logDebug(responseString)
        }
        // Moshi's fromJson gives null for a JSON null literal, hence the nullable return type.
        val responsePOJO = jsonParser.moshi.adapter(SBTemperatureMonitorsResponse::class.java).fromJson(responseString)
        // Closing the Response releases its connection once parsing is done.
        response.close()
        return responsePOJO
    }
}
