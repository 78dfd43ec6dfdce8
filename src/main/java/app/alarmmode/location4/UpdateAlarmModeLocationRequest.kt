/*
 * Builds a session request that reports one device position from an AlarmModeLocationEvent and
 * parses the JSON reply into an AlarmModeUpdateDeviceLocationResponse. The init block copies
 * latitude, longitude and accuracy into string parameters. parseResponse reads the body as UTF-8
 * text, logs it in debug configs, deserializes it with the shared Moshi instance and then closes
 * the response.
 */
package app.alarmmode.location4

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AlarmModeUpdateDeviceLocationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.alarmmode.location2.AlarmModeLocationEvent
import app.config.getConfig
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import app.util4.Logger2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateAlarmModeLocationRequest(customerId: Int,
                                     alarmModeLocationEvent: AlarmModeLocationEvent) : BaseSessionRequest<AlarmModeUpdateDeviceLocationResponse>(customerId) {

    init {
        // Each coordinate is sent in its toString form, so a latitude of 47.5 goes out as "47.5".
        addParameter("Latitude", alarmModeLocationEvent.latitude.toString())
        addParameter("Longitude", alarmModeLocationEvent.longitude.toString())
        addParameter("Accuracy", alarmModeLocationEvent.accuracy.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "UpdateAlarmModeDeviceLocation"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): AlarmModeUpdateDeviceLocationResponse? {
        var resultAlarmModeUpdateDeviceLocationResponse: AlarmModeUpdateDeviceLocationResponse? = null
        val inputStream = response.body?.byteStream()
        val parser = JSONParser
        val isDebug = this.getConfig().isDebug

        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        var line = bufferedReader.readLine()
        // Lines are concatenated without newlines, and the JSON still parses because line breaks
        // between its tokens are insignificant.
        while (line != null && line.length != 0) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()
        val responseText = sb.toString()

        if (isDebug) {
            // The raw reply is logged through the PII logger only when the config reports debug.
            Logger2.logInfoPii(responseText)
        }

        // Moshi builds the response object from the joined text, and a body that is just null
        // gives a null result.
        resultAlarmModeUpdateDeviceLocationResponse = parser.moshi.adapter(AlarmModeUpdateDeviceLocationResponse::class.java).fromJson(responseText)

        response.close()
        return resultAlarmModeUpdateDeviceLocationResponse
    }

}
