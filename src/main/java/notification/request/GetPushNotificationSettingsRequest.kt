/*
 * Fetches a system group's push notification settings and parses the JSON reply into
 * GetPushNotificationSettingsResponse. The class is open, and the Uber subclasses in this package
 * reuse its parsing and add parameters in their own init blocks, which run after this one.
 */
package notification.request

import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import enterprise.systemgroup.SystemGroupRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

open class GetPushNotificationSettingsRequest(systemGroupId: Int, getUpdatedNotifications: Boolean) :
        SystemGroupRequest<GetPushNotificationSettingsResponse>(systemGroupId) {

    init {
        // The flag is sent as the text "true" or "false".
        addParameter("GetUpdatedNotifications", getUpdatedNotifications.toString())
    }

    override fun getActionName(): String {
        return "GetSystemGroupPushNotificationSettings"
    }

    @Throws(IOException::class)
    override fun parseResponse(wr: Response): GetPushNotificationSettingsResponse? {
        val `is` = wr.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val r = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val rd = BufferedReader(r)
        val response = StringBuilder()
        // Lines are collected until end of stream or the first empty line, so any text after a
        // blank line is not parsed.
        do {
            val line = rd.readLine() ?: break
            if (line.isEmpty())
                break
            response.append(line)
        } while (true)
        `is`?.close()
        r.close()
        rd.close()
        val responseString = response.toString()

        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        // apply returns the parsed object unchanged, so the response is closed only after parsing
        // has finished.
        return JSONParser.moshi.adapter(GetPushNotificationSettingsResponse::class.java).fromJson(responseString).apply { wr.close() }
    }

    override fun isJsonRequest(): Boolean {
        return true
    }
}
