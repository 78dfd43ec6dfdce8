/*
 * Sends the "AddOrUpdateAlarmModeSettings" action for one customer and parses the reply into an
 * AlarmModeSettingsUpdateResponse. The constructor queues the single sharing flag as a request
 * parameter, and the session base class sends it. The reply is read as UTF-8 text and joined line
 * by line, logged in debug builds, then decoded with the shared Moshi instance.
 */
package alarmmode.webservice

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response.AlarmModeSettingsUpdateResponse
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

class UpdateAlarmModeSettingsRequest(
    customerId: Int,
    allowDeviceLocationSharing: Boolean
) : BaseSessionRequest<AlarmModeSettingsUpdateResponse>(customerId) {

    init {
        // The flag goes as text, so true is sent as "true" and false as "false".
        addParameter("AllowDeviceLocationSharing", allowDeviceLocationSharing.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "AddOrUpdateAlarmModeSettings"

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): AlarmModeSettingsUpdateResponse? {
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
            // Lines are joined with no separator, so a multi-line JSON body is decoded as one
            // compact string.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val string = builder.toString()
        if (isDebug) {
            Logger2.logDebug(string)
        }
        // The response is closed inside apply, after decoding has finished. A null result is
        // passed on when the body decodes to a JSON null.
        return JSONParser.moshi.adapter(AlarmModeSettingsUpdateResponse::class.java).fromJson(string).apply {
            response.close()
        }
    }
}
