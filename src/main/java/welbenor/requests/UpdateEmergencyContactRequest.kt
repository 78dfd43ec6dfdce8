/*
 * Sends a PUT to the Welbenor profile path to update one emergency contact, whose fields are
 * wrapped in a JSON body, and decodes the reply into an UpdateWelbenorProfileResponse. The body is
 * rebuilt from the contact each time it is read. Parsing reads the reply as UTF-8 lines before
 * handing them to Moshi.
 */
package welbenor.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

/**
 * Request to update a profile's emergency contact
 *
 */
class UpdateEmergencyContactRequest(private val contact: PelreRelEmergencyContact) :
    TeldeZoRequest<UpdateWelbenorProfileResponse>() {

    private val service = TeldeZo.Welbenor
    private val method = HttpMethod.PUT
    private val path = "api/v1/NoonlightProfile/UpdateEmergencyContact"

    override val requestPath: String get() = path

    override val requestMethod: HttpMethod get() = method

    /**
     * Produces {"emergencyContacts":[{...}]}, an array that holds exactly one object even though
     * the key is plural.
     */
    override val requestBody: JSONObject get() {
        return JSONObject().apply {
            put(
                "emergencyContacts",
                JSONArray().apply {
                    put(
                        JSONObject().apply {
                            // With org.json, putting a null value removes the key, so any null
                            // contact field is left out of the object.
                            put("id", contact.id)
                            put("name", contact.name)
                            // The phone number is sent under the key "number", not "phoneNumber".
                            put("number", contact.phoneNumber)
                            put("phoneNumberCountryId", contact.phoneNumberCountryId)
                            put("isPrimary", contact.isPrimary)
                        }
                    )
                }
            )
        }
    }

    override val teldeZoType: TeldeZo get() = service

    override fun parseResponse(response: Response): UpdateWelbenorProfileResponse? {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are concatenated without separators, so a body spread over several lines
            // becomes one string.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.logDebug(json)
        }
        val result = parser.moshi.adapter(UpdateWelbenorProfileResponse::class.java).fromJson(json)
        // Decoding finishes before the response is closed, and a null decode result is returned
        // unchanged.
        response.close()
        return result
    }
}
