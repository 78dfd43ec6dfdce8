/*
 * Extends the default-notifications request with two more parameters and its own action name. The
 * parent's init runs first and adds NotificationTypes, then this init adds ContextFilters and
 * EventFilters. Reading the reply works as in the parent: the body is read as UTF-8 lines up to
 * the first blank line, logged in debug builds and parsed into the parent's response type.
 */
package app.notifications.request

import app.security.WebRequest.Companion.buildConfigOf
import app.events.model.CallEventType
import app.subscriptions.LoginIdType
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Both filter lists default to empty, yet their parameters are still added, each holding whatever
 * StringUtils returns for an empty list.
 */
class CreateMultipleFilteredNotificationsRequest(customerId: Int, deviceId: Int,
                                                 notificationTypeEnums: List<CallEventType>,
                                                 contextEventFiltersEnums: List<LoginIdType> = emptyList(),
                                                 eventFilters: List<Long> = emptyList()):
    CreateMultipleDefaultNotificationsRequest(customerId, deviceId, notificationTypeEnums){
    /**
     * Runs after the superclass init, so the parameter order is NotificationTypes, ContextFilters,
     * EventFilters.
     */
    init {
        // Context filters are sent as each LoginIdType's int value, and event filters are sent as
        // the raw Long values.
        val contextFilterList: List<Int> = contextEventFiltersEnums.map {
            it.value
        }
        addParameter(CONTEXT_FILTERS_KEY, StringUtils.joinIntegers(contextFilterList))
        addParameter(EVENT_FILTERS_KEY, StringUtils.joinLongs(eventFilters))
    }
     override fun isJsonRequest(): Boolean = true
     /**
      * Returns this class's ACTION_NAME, because the parent's constant is private to its own
      * companion.
      */
     override fun getActionName(): String = ACTION_NAME
     override fun parseResponse(response: Response): CreateMultipleDefaultNotificationsResponse? {
        val dumpResponse = buildConfigOf(this).isDebug()
        val inputStream: InputStream? = response.body?.byteStream()
        val inputStreamReader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        // Reads until the end of the stream or the first empty line
        do {
            val line: String? = reader.readLine()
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
        // Reuses the default-notifications response type, so callers of both requests get the same
        // result shape.
        val result = JSONParser.moshi.adapter(CreateMultipleDefaultNotificationsResponse::class.java).fromJson(jsonResponse)
        response.close()
        return result
    }
    companion object {
        private const val ACTION_NAME = "CreateMultipleFilteredNotifications"
        private const val CONTEXT_FILTERS_KEY = "ContextFilters"
        private const val EVENT_FILTERS_KEY = "EventFilters"
    }
}
