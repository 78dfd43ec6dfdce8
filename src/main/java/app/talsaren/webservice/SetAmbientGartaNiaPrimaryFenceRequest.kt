/*
 * Sets the primary fence for one GartaNiaId through the SetAmbientGartaNiaPrimaryFence action and
 * sends the fence id as a string parameter. The JSON reply is gathered line by line into one
 * string, logged in debug builds, and decoded by the Moshi adapter on JSONParser into a
 * SetAmbientGartaNiaPrimaryFenceResponse. That response is returned unchanged.
 */
package app.talsaren.webservice

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.SetAmbientGartaNiaPrimaryFenceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class SetAmbientGartaNiaPrimaryFenceRequest(customerId: Int, gartaNiaId: Int, fenceId: Long) : BaseSessionRequest<SetAmbientGartaNiaPrimaryFenceResponse>(customerId) {

    init {
        // gartaNiaId is passed as an Int through putIntParam. The Long fenceId below is turned
        // into a string for addParameter.
        putIntParam("GartaNiaId", gartaNiaId)
        // toString keeps the full Long range, so 5000000000, which an Int could not hold, is sent
        // as "5000000000".
        addParameter("PrimaryFenceId", fenceId.toString())
    }

    override fun isJsonRequest(): Boolean = true

    override fun getActionName(): String = "SetAmbientGartaNiaPrimaryFence"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): SetAmbientGartaNiaPrimaryFenceResponse? {
        val body = response.body
        val jsonParser = JSONParser

        val responseStream = body?.byteStream()
        // The build flag is read first and only decides whether the raw JSON is logged.
        val isDebugBuild = WebRequest.buildConfigOf(this).isDebug
        val inputStreamReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(inputStreamReader)

        // Reading stops at the end of the stream or at the first empty line
        val stringBuilder = StringBuilder()
        var line = bufferedReader.readLine()
        while (true) {
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are joined with no separator, so "{" and "\"ok\":true}" become {"ok":true}.
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }

        // All three stream objects are closed before the collected text is decoded.
        responseStream?.close()
        inputStreamReader.close()
        bufferedReader.close()

        val json = stringBuilder.toString()

        if (isDebugBuild) {
            Logger2.logInfoPii(json)
        }

        val primaryFenceResponse = jsonParser.moshi
                .adapter(SetAmbientGartaNiaPrimaryFenceResponse::class.java)
                .fromJson(json)
        response.close()
        return primaryFenceResponse
    }
}
