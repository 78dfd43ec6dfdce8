/*
 * Sends the GetPrimaryAssociatedVideoDeviceId JSON action and parses the reply into a
 * GetPrimaryAssociatedVideoDeviceIdResponse. customerId and deviceId go straight to DeviceRequest,
 * and this class adds no parameters of its own. parseResponse collects the UTF-8 body, logs it in
 * debug builds and decodes it with the shared Moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetPrimaryAssociatedVideoDeviceIdResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class GetPrimaryAssociatedVideoDeviceIdRequest(customerId: Int, deviceId: Int) :
    DeviceRequest<GetPrimaryAssociatedVideoDeviceIdResponse>(customerId, deviceId) {

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "GetPrimaryAssociatedVideoDeviceId"
    }

    override fun parseResponse(response: HttpResponse): GetPrimaryAssociatedVideoDeviceIdResponse? {
        val body = response.body
        val inputStream = body?.byteStream()

        // buildConfigOf(this) is read once, before the body is consumed, and it only decides
        // whether the raw text is logged.
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
        // Text after the first blank line is never read, and the kept lines are joined with no
        // newlines between them.
        while (`in`.readLine().also { line = it } != null && !line.isNullOrEmpty()) {
            sb.append(line)
        }

        inputStream?.close()
        reader.close()
        `in`.close()

        val responseStr = sb.toString()

        if (isDebug) {
            Logger2.logVerbose(responseStr)
        }

        val result: GetPrimaryAssociatedVideoDeviceIdResponse? = JSONParser.moshi
            .adapter(GetPrimaryAssociatedVideoDeviceIdResponse::class.java)
            .fromJson(responseStr)

        response.close()
        return result
    }
}
