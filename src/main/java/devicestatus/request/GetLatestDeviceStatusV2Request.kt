/*
 * Builds the JSON session request for GetLatestDeviceStatusV2 from a device type and a list of
 * device ids. It reads the reply body as text and decodes it with Moshi into
 * GetLatestDeviceStatusV2Response.
 */
package devicestatus.request

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.devicestatus.webservice.response.GetLatestDeviceStatusV2Response
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.ArrayList

class GetLatestDeviceStatusV2Request(
    customerId: Int,
    val deviceTypeEnum: Int,
    deviceIdList: ArrayList<Int>,
) : BaseSessionRequest<GetLatestDeviceStatusV2Response>(customerId) {

    init {
        addParameter("deviceType", deviceTypeEnum.toString())
        // The ids are joined with semicolons, so [3, 7, 12] is sent as "3;7;12".
        addParameter("deviceIdList", deviceIdList.joinToString(separator = ";"))
    }

    override fun isJsonRequest() = true

    override fun getActionName() = "GetLatestDeviceStatusV2"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetLatestDeviceStatusV2Response? {
        val inputStream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        // Reads the body line by line until the end or the first empty line.
        val k = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val r = BufferedReader(k)
        val total = StringBuilder()
        var line: String?
        while (r.readLine().also { line = it } != null && line!!.isNotEmpty()) {
            // The lines are appended without separators, so a body split across lines becomes one
            // continuous JSON string.
            total.append(line)
        }
        inputStream?.close()
        k.close()
        r.close()

        val body = total.toString()
        // The raw body is logged only when the build config for this request reports debug.
        if (isDebug) {
            Logger2.logDebug(body)
        }
        val result = JSONParser.moshi.adapter(GetLatestDeviceStatusV2Response::class.java).fromJson(body)
        response.close()
        return result
    }
}
