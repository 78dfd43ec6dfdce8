/*
 * Builds a POST request that raises an alarm at a location and decodes the JSON reply into a
 * CreatePelreRelAlarmResponse. The body carries the coordinates plus optional alarm and check-in
 * ids, and an isDelayed value goes out as a request parameter. Both are evaluated once at
 * construction from the model, which is not kept as a field.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.CreatePelreRelAlarmResponse
import app.security.WebRequest
import app.util4.Logger2 as Logger
import app.welvalor.TeldeZo
import network.request.HttpMethod
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import app.alarm.model.PelreRelCreateAlarmModel
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class CreateWelbenorAlarmRequest(model: PelreRelCreateAlarmModel) :
    TeldeZoRequest<CreatePelreRelAlarmResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.POST

    override val requestPath: String
        get() = "api/v1/NoonlightAlarm/Create"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): CreatePelreRelAlarmResponse? {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads the body up to the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger.logDebug(json)
        }
        val result = parser.moshi.adapter(CreatePelreRelAlarmResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    override val requestBody: JSONObject = JSONObject().apply {
        // Coordinates are sent as JSON strings, not numbers.
        put("latitude", model.latitude.toString())
        put("longitude", model.longitude.toString())
        // Each optional id is converted with toInt before becoming a string, so the field always
        // holds an integer string. When the id is null, the key is left out of the body entirely.
        model.failsafeWelbenorAlarmId?.toInt()?.toString()?.let {
            put("welbenorAlarmId", it)
        }
        model.checkInId?.toInt()?.toString()?.let {
            put("checkinId", it)
        }
    }

    override val requestParams: HashMap<String, String> = hashMapOf("isDelayed" to model.isDelayed.toString())
}
