/*
 * Turns the reply to the "GetAlarmModeSettings" action into an AlarmModeSettingsGetResponse. The
 * session base class runs the request, and this class supplies the action name and flags the call
 * as JSON. Parsing reads the body as UTF-8 text, logs it in debug builds, and decodes it with the
 * shared Moshi instance.
 */
package alarmmode.webservice

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsGetResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.appConfig
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import app.util4.Logger2
import teldezo.request.BaseSessionRequest

class GetAlarmModeSettingsRequest(
    customerId: Int
) : BaseSessionRequest<AlarmModeSettingsGetResponse>(customerId) {

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "GetAlarmModeSettings"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): AlarmModeSettingsGetResponse? {
        // The body is nullable, so the stream can be null here.
        val inputStream: InputStream? = response.body?.byteStream()
        val isDebug = appConfig().isDebug
        val reader: Reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so JSON spread over several lines becomes one
            // string, for example "{" and "\"a\":1}" become "{\"a\":1}".
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val string = builder.toString()
        if (isDebug) {
            Logger2.logDebug(string)
        }
        // The apply block runs after decoding, so the response is closed once the JSON has been
        // turned into an object. The result can be null, which Moshi returns for a JSON null.
        return JSONParser.moshi.adapter(AlarmModeSettingsGetResponse::class.java).fromJson(string).apply {
            response.close()
        }
    }
}
