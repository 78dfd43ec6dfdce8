/*
 * Sends a PUT to api/v1/Documents on the DocumentStorage TeldeZo service, with the document id as
 * a parameter and a body holding a random Id plus the settings as JSON. The reply is parsed into a
 * JalreRexAddResponse with Moshi.
 */
package app.documents.api

import app.devicesettings.SettingItem
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexAddResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.UUID

class DocumentAddRequest(
    private val documentId: Long,
    private val settings: List<SettingItem>
) : TeldeZoRequest<JalreRexAddResponse>() {

    override val teldeZoType: TeldeZo get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod get() = HttpMethod.PUT

    override val requestPath: String get() = "api/v1/Documents"

    override val requestParams: HashMap<String, String> get() {
        return hashMapOf(
            "documentId" to documentId.toString()
        )
    }

    override val requestBody: JSONObject get() {
        // Each read of requestBody makes a new UUID, so two reads give two different Ids.
        val id = UUID.randomUUID()
        val jsonSetting = settings.map { it.toJson() }

        // Build content and return
        return JSONObject().apply {
            put("Id", id)
            put("Settings", JSONArray(jsonSetting))
        }
    }

    /**
     * readLine drops line breaks, so the kept lines are joined with nothing between them before
     * parsing.
     */
    override fun parseResponse(response: HttpResponse): JalreRexAddResponse? {
        val inputStream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug()

        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Reading stops at the first empty line
        val builder = StringBuilder().apply {
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                if (line.isNullOrEmpty()) break
                append(line)
            }
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            // The raw reply is logged only when the build config for this request reports debug.
            Logger2.logInfoPii(json)
        }
        // A null result from fromJson is passed on as is; the response is closed after parsing
        // returns.
        return JSONParser.moshi.adapter(JalreRexAddResponse::class.java).fromJson(json).also {
            response.close()
        }
    }

}
