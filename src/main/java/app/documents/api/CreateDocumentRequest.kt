/*
 * Describes a POST to api/v1/Documents against TeldeZo.DocumentStorage that creates a document
 * from a list of settings and turns the reply into a JalreRexAddResponse. The overridden
 * properties give the target, method, path and JSON body. parseResponse reads the reply body as
 * UTF-8 text line by line, logs it only in debug builds, parses it with the shared Moshi instance
 * and closes the response.
 */
package app.documents.api

import app.devicesettings.SettingItem
import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexAddResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.UUID

class CreateDocumentRequest(private val settings: List<SettingItem>) : TeldeZoRequest<JalreRexAddResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod
        get() = HttpMethod.POST

    override val requestPath: String
        get() = "api/v1/Documents"

    override val requestBody: JSONObject
        get() {
            val data = JSONObject()
            // requestBody is a getter, so every read makes a new random Id; reading it twice gives
            // two bodies with different Ids.
            data.put("Id", UUID.randomUUID())
            // Items keep list order, and an empty list gives "Settings": [].
            data.put("Settings", JSONArray(settings.map { it.toJson() }))

            return data
        }

    override fun parseResponse(response: HttpResponse): JalreRexAddResponse? {
        val stream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at the end of the stream or at the first empty line
            if (line == null || line.length == 0) {
                break
            }
            // Line breaks are dropped, so the lines { and "a":1} join as {"a":1}; JSON outside
            // string values is unaffected.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        val responseData = JSONParser.moshi.adapter(JalreRexAddResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }
}
