/*
 * Pauses one notification in a system group by sending its id and type, then decodes the JSON
 * reply into PauseNotificationResponse. Parsing follows the same read, log, parse and close
 * sequence as the other requests in this package.
 */
package notification.request

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.PauseNotificationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import enterprise.systemgroup.SystemGroupRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class PauseNotificationRequest(systemGroupId: Int, notificationId: Long, notificationType: Int) : SystemGroupRequest<PauseNotificationResponse>(systemGroupId) {

    init {
        // Both numbers are sent as decimal strings, so an id of 42 becomes "42".
        addParameter("NotificationId", "$notificationId")
        addParameter("NotificationType", "$notificationType")
    }

    override fun getActionName(): String {
        return "SystemGroupPauseNotification"
    }

    @Throws(IOException::class)
    override fun parseResponse(wr: Response): PauseNotificationResponse? {
        val `is` = wr.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val r = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val rd = BufferedReader(r)
        val response = StringBuilder()
        do {
            val line = rd.readLine() ?: break
            // An empty line stops reading, so only the lines before the first blank one reach the
            // parser.
            if (line.isEmpty())
                break
            response.append(line)
        } while (true)
        `is`?.close()
        r.close()
        rd.close()
        val responseString = response.toString()

        if (debug) {
            // The raw reply is logged only when the build config for this request reports debug.
            Logger2.logInfoPii(responseString)
        }
        return JSONParser.moshi.adapter(PauseNotificationResponse::class.java).fromJson(responseString).also { wr.close() }
    }
    override fun isJsonRequest(): Boolean {
        return true
    }
}
