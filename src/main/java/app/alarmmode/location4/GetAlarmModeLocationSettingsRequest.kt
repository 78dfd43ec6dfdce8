/*
 * Builds a session request that asks for a customer's location settings without extra parameters
 * and deserializes the JSON reply into a GetAlarmModeDeviceLocationSettingsResponse. parseResponse
 * reads the body as UTF-8 lines, closes the streams, logs the text in debug configs and hands it
 * to the shared Moshi adapter.
 */
package app.alarmmode.location4

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.GetAlarmModeDeviceLocationSettingsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.config.getConfig
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import app.util4.Logger2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Pulls a customer's location settings
 */
class GetAlarmModeLocationSettingsRequest(customerId: Int): BaseSessionRequest<GetAlarmModeDeviceLocationSettingsResponse>(customerId) {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetAlarmModeDeviceLocationSettings"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetAlarmModeDeviceLocationSettingsResponse? {
        var resultMobileAlarmModeGetLocationSettingResponse: GetAlarmModeDeviceLocationSettingsResponse? = null
        val inputStream = response.body?.byteStream()
        val parser = JSONParser
        val isDebug = this.getConfig().isDebug

        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        var line = bufferedReader.readLine()
        // Lines are joined with no separator, which keeps a multi-line JSON reply valid because
        // line breaks between JSON tokens carry no meaning.
        while (line != null && line.length != 0) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStream?.close()
        inputStreamReader.close()
        bufferedReader.close()
        val responseText = sb.toString()

        if (isDebug) {
            // The unparsed reply is logged only when the config reports debug.
            Logger2.logInfoPii(responseText)
        }

        // A body holding only the JSON literal null makes this return null instead of a response
        // object.
        resultMobileAlarmModeGetLocationSettingResponse = parser.moshi.adapter(GetAlarmModeDeviceLocationSettingsResponse::class.java).fromJson(responseText)

        response.close()
        return resultMobileAlarmModeGetLocationSettingResponse
    }

}
