/*
 * Sends two lists of notification subscriptions for a system group, one to turn on and one to turn
 * off, and decodes the JSON reply into SubscribeToNotificationsResponse. Each list is converted
 * with toXml before it is added as a parameter, while the reply itself is read as JSON.
 */
package notification.request

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import app.util2.toXml
import enterprise.systemgroup.SystemGroupRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class SubscribeToNotificationsRequest(systemGroupId: Int, subscribedNotifications: List<NotificationSubscription>, unsubscribedNotifications: List<NotificationSubscription>) : SystemGroupRequest<SubscribeToNotificationsResponse>(systemGroupId) {

    init {
        // Each list becomes its own parameter, so an empty list is still sent in whatever form
        // toXml gives it.
        addParameter("NotificationSubscriptionsList", subscribedNotifications.toXml())
        addParameter("NotificationUnsubscriptionsList", unsubscribedNotifications.toXml())
    }

    override fun getActionName(): String {
        return "SystemGroupSubscribeToNotifications"
    }

    @Throws(IOException::class)
    override fun parseResponse(wr: Response): SubscribeToNotificationsResponse? {
        val `is` = wr.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val r = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val rd = BufferedReader(r)
        val response = StringBuilder()
        do {
            val line = rd.readLine() ?: break
            if (line.isEmpty())
                break
            response.append(line)
        } while (true)
        // The underlying stream is closed first, then both readers that wrap it.
        `is`?.close()
        r.close()
        rd.close()
        val responseString = response.toString()

        if (debug) {
            Logger2.logInfoPii(responseString)
        }
        // The response is closed in also only after fromJson returns, and the parsed object is
        // returned unchanged.
        return JSONParser.moshi.adapter(SubscribeToNotificationsResponse::class.java).fromJson(responseString).also { wr.close() }
    }
    override fun isJsonRequest(): Boolean {
        return true
    }
}
