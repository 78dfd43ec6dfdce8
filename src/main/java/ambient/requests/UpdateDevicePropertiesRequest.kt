/*
 * Packs a list of device property items into one JSON object and sends it as the
 * AmbientDeviceProperties parameter of UpdateAmbientDeviceProperties. It then decodes the JSON
 * reply into UpdateAmbientDevicePropertiesResponse. The request side builds its JSON with Gson,
 * while the reply is decoded with the shared Moshi instance.
 */
package ambient.requests

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.UpdateAmbientDevicePropertiesResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import ambient.device.AmbientDevicePropertyItem
import app.security.WebRequest
import app.util4.Logger2
import com.google.gson.JsonObject
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateDevicePropertiesRequest(customerId: Int, deviceProperties: List<AmbientDevicePropertyItem>) : BaseSessionRequest<UpdateAmbientDevicePropertiesResponse>(customerId) {

    init {
        val jsonObject = JsonObject()
        for (ambientDevicePropertyItem in deviceProperties) {
            // Each item becomes one member named by its property's name. A second item with the
            // same name replaces the first, because Gson's JsonObject keeps one member per key.
            // With string values, items (A, "1") and (B, "2") give {"A":"1","B":"2"}, and an empty
            // list gives {}.
            jsonObject.addProperty(ambientDevicePropertyItem.property.name, ambientDevicePropertyItem.value)
        }
        val propertiesParam = jsonObject.toString()

        // The whole object travels as a single text value, not as separate parameters.
        addParameter("AmbientDeviceProperties", propertiesParam)
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    override fun getActionName(): String {
        return "UpdateAmbientDeviceProperties"
    }

    override fun parseResponse(response: HttpResponse): UpdateAmbientDevicePropertiesResponse {
        val stream = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug()
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        val result = JSONParser.moshi.adapter(UpdateAmbientDevicePropertiesResponse::class.java).fromJson(json)
        response.close()
        return result as UpdateAmbientDevicePropertiesResponse
    }
}
