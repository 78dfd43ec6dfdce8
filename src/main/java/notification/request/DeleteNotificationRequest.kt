/*
 * Builds the "SystemGroupDeleteNotification" JSON request for the system group base class and
 * turns the reply body into a DeleteNotificationResponse. The body is read as UTF-8 text, logged
 * only in debug builds, then handed to the shared Moshi instance.
 */
package notification.request

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.DeleteNotificationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import enterprise.systemgroup.SystemGroupRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * The base class receives 0 as its group id, and this constructor can be called only from this
 * class or its subclasses.
 */
class DeleteNotificationRequest protected constructor() : SystemGroupRequest<DeleteNotificationResponse>(0) {

    override fun getActionName(): String {
        return "SystemGroupDeleteNotification"
    }

    @Throws(IOException::class)
    override fun parseResponse(wr: Response): DeleteNotificationResponse? {
        val `is` = wr.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val r = InputStreamReader(`is`, charset("UTF-8"))
        val rd = BufferedReader(r)
        val response = StringBuilder()
        do {
            // Reading ends at end of stream or at the first empty line, and the kept lines are
            // joined with no separator.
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
        return JSONParser.moshi.adapter(DeleteNotificationResponse::class.java).fromJson(responseString).also { wr.close() }
    }
    override fun isJsonRequest(): Boolean {
        return true
    }
}
