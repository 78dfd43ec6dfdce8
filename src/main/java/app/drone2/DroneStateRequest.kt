/*
 * Requests the drone state action as JSON and collects the body text until the end of the stream
 * or an empty line. That text is logged when the build is debug and then parsed by Moshi into the
 * state response. The streams and the response are closed inside this method.
 */
package app.drone2

import app.security.WebRequest
import app.util4.Logger2
import app.webservice.request.DeviceRequest
import com.lorvirio.alarmmobile.android.feature.drone.common.webservice.GetDroneStateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

class DroneStateRequest(customerId: Int, deviceId: Int):DeviceRequest<GetDroneStateResponse>(customerId, deviceId) {
    override fun getActionName(): String = "GetDroneState"

    override fun isJsonRequest(): Boolean = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetDroneStateResponse? {
        val stream: InputStream? = response.body?.byteStream()
        // Taken from this request's build config; it gates only the logging below.
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val inputStream = BufferedReader(reader)
        val content = StringBuilder()
        var line: String?
        // Reading stops at the end of the stream or at the first empty line
        while(inputStream.readLine().also { line = it } != null && line!!.isNotEmpty()){
            // Line terminators are dropped, so the pieces join without separators.
            content.append(line)
        }
        // These closes are skipped if reading throws first.
        stream?.close()
        reader.close()
        inputStream.close()
        if (debug) {
            Logger2.logInfoPii(content.toString())
        }
        // The adapter may yield null, and that null is returned.
        val parsedResponse = JSONParser.moshi.adapter(GetDroneStateResponse::class.java).fromJson(content.toString())
        response.close()
        return parsedResponse
    }
}
