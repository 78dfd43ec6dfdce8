/*
 * Asks for a system group's time zones, sending the device's time zone string, and decodes the
 * JSON reply into GetSystemGroupTimeZonesResponse. The reply is read as UTF-8, joined, logged only
 * in debug builds and parsed with the shared Moshi adapter.
 */
package notification.request

import com.lorvirio.alarmmobile.android.webservice.response.GetSystemGroupTimeZonesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import enterprise.systemgroup.SystemGroupRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * The customer id is passed to the base class as its system group id.
 */
class GetSystemGroupTimeZonesRequest(customerId: Int, deviceTimezone: String) : SystemGroupRequest<GetSystemGroupTimeZonesResponse>(customerId) {

    init {
        // The time zone string is passed through as given, and no format check is made here.
        addParameter("DeviceTimeZone", deviceTimezone)
    }

    override fun getActionName(): String {
        return "GetSystemGroupTimeZones"
    }

    @Throws(IOException::class)
    override fun parseResponse(wr: Response): GetSystemGroupTimeZonesResponse? {
        val `is` = wr.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug
        val r = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val rd = BufferedReader(r)
        val response = StringBuilder()
        do {
            // A null from readLine ends the loop at end of stream, and an empty line ends it as
            // well.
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
        return JSONParser.moshi.adapter(GetSystemGroupTimeZonesResponse::class.java).fromJson(responseString).also { wr.close() }
    }
    override fun isJsonRequest(): Boolean {
        return true
    }
}
