/*
 * Builds a device-scoped request that sends the given call event types as one joined parameter and
 * reads the JSON reply into a CreateMultipleDefaultNotificationsResponse. The init block fills the
 * parameters when the object is built, and parseResponse runs later on the HTTP response.
 * parseResponse reads the body as UTF-8 text, logs it in debug builds and hands the text to the
 * shared Moshi instance.
 */
package app.notifications.request

import app.security.WebRequest.Companion.buildConfigOf
import app.events.model.CallEventType
import app.util4.Logger2
import app.util4.StringUtils
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

open class CreateMultipleDefaultNotificationsRequest(customerId: Int, deviceId: Int, notificationTypeEnums: List<CallEventType>) : DeviceRequest<CreateMultipleDefaultNotificationsResponse>(customerId, deviceId) {
    init {
        // Only each event type's int value is sent, so the parameter carries numbers, not enum
        // names.
        val notificationTypes = notificationTypeEnums.map{
            it.value
        }
        addParameter(NOTIFICATION_TYPES_KEY, StringUtils.joinIntegers(notificationTypes))
    }
    override fun isJsonRequest(): Boolean = true
    override fun getActionName(): String = ACTION_NAME
    override fun parseResponse(response: Response): CreateMultipleDefaultNotificationsResponse? {
        // Read before the body is consumed, so the logging choice is fixed for this call.
        val dumpResponse = buildConfigOf(this).isDebug()
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        // Reads until the end of the stream or the first empty line
        do {
            val line: String? = reader.readLine()
            // Lines are appended with no separator, so "{\"a\":" and "1}" become "{\"a\":1}". Any
            // text after a blank line is never read.
            if (line == null || line.isEmpty()) {
                break
            }
            sb.append(line)
        } while (true)
        inputStream?.close()
        inputStreamReader.close()
        reader.close()
        val jsonResponse = sb.toString()
        if (dumpResponse) {
            Logger2.logInfoPii(jsonResponse)
        }
        // fromJson gives null when the body is the JSON literal null, which is why the return type
        // is nullable.
        val result = JSONParser.moshi.adapter(CreateMultipleDefaultNotificationsResponse::class.java).fromJson(jsonResponse)
        response.close()
        return result
    }


    companion object {
        private const val ACTION_NAME = "CreateMultipleDefaultNotifications"
        private const val NOTIFICATION_TYPES_KEY = "NotificationTypes"
    }
}
