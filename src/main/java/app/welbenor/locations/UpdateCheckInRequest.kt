/*
 * Builds a PUT request that edits an existing check-in and decodes the reply into a
 * GetPelreRelCheckInResponse. The id from the model goes into the path, and the edited fields and
 * pin go into the JSON body. The path reads request.id once at construction, whereas the body
 * getter reads the model again each time it is used.
 */
package app.welbenor.locations

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import app.security.WebRequest
import app.util4.Logger2 as Logger
import app.welvalor.TeldeZo
import network.request.HttpMethod
import org.json.JSONObject
import teldezo.request.TeldeZoRequest
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class UpdateCheckInRequest(
        private val request: PelreRelCheckInRequestModel
):  TeldeZoRequest<GetPelreRelCheckInResponse>() {

    override val teldeZoType: TeldeZo = TeldeZo.Welbenor
    override val requestMethod: HttpMethod = HttpMethod.PUT

    override val requestPath: String = "api/v1/Checkin/${request.id}"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetPelreRelCheckInResponse? {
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
        val result = parser.moshi.adapter(GetPelreRelCheckInResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    override val requestBody: JSONObject
        get() {
            // Unlike the create request, this body takes includeEmergencyContacts from the model
            // and adds the pin. With org.json, putting a null value removes the key, so any null
            // field is simply absent from the body.
            return JSONObject().apply {
                put("description", request.description)
                put("date", request.date)
                put("time", request.time)
                put("includeEmergencyContacts", request.includeEmergencyContacts)
                put("pin", request.pin)
            }
        }
}
