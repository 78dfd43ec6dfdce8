/*
 * Camera request for the GetCameraBatteryLevel action, addressed by customer ID and MAC address.
 * The JSON body is read line by line into one string, logged in debug builds, and converted by a
 * Moshi adapter into GetCameraBatteryLevelResponse.
 */
package app.video.request

import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.CameraRequest
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetCameraBatteryLevelResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

class GetCameraBatteryLevelRequest(customerId: Int,
                                   macAddress: String) :
    CameraRequest<GetCameraBatteryLevelResponse>(customerId, macAddress) {

    override fun getActionName(): String = "GetCameraBatteryLevel"

    override fun isJsonRequest(): Boolean = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetCameraBatteryLevelResponse? {
        // With no body, the non-null assertion below throws a NullPointerException instead of
        // returning null.
        val inputStream: InputStream? = response.body?.byteStream()
        val parser: JSONParser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val bis = InputStreamReader(inputStream!!, Charset.forName("UTF-8"))
        val reader = BufferedReader(bis)
        val builder = StringBuilder()
        var nextLine: String? = ""

        // The loop stops at end of stream or at the first empty line. Lines are concatenated
        // without newlines.
        while (reader.readLine().also { nextLine = it } != null &&
            nextLine?.isEmpty() == false) {
            builder.append(nextLine)
        }

        inputStream.close()
        bis.close()
        reader.close()
        val resp = builder.toString()

        // The raw body is logged only in debug builds.
        if (debug) {
            Logger2.logInfoPii(resp)
        }

        // fromJson may return null, which is passed back to the caller.
        val result = parser.moshi.adapter<GetCameraBatteryLevelResponse>(GetCameraBatteryLevelResponse::class.java)
            .fromJson(resp)

        // The response is not closed if an earlier step throws.
        response.close()
        return result
    }
}
