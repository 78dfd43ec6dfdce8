/*
 * Sends a DELETE to the Welbenor service path for one emergency contact, passing the contact id as
 * a request parameter, and decodes the reply body into an UpdateWelbenorProfileResponse with the
 * shared Moshi instance.
 */
package welbenor.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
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

/**
 * Request to delete the profile's emergency contact
 *
 */
class DeleteEmergencyContactRequest(private val contactId: Int) : TeldeZoRequest<UpdateWelbenorProfileResponse>() {

    private val service = TeldeZo.Welbenor
    private val method = HttpMethod.DELETE
    private val path = "api/v1/NoonlightProfile/DeleteEmergencyContact"

    /**
     * The map is built fresh on each read, and the id is sent as its decimal text, so 42 becomes
     * "42".
     */
    override val requestParams: HashMap<String, String> get() {
        return hashMapOf("welbenorEmergencyContactId" to contactId.toString())
    }

    override val requestPath: String get() = path

    override val requestMethod: HttpMethod get() = method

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
            // Lines are appended with no separator, so a body split over several lines is joined
            // into one string before decoding.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            // The raw body is logged only when the build config reports debug.
            Logger2.logDebug(json)
        }
        val result = parser.moshi.adapter(UpdateWelbenorProfileResponse::class.java).fromJson(json)
        // The response is closed only after decoding, and the decoded value, which can be null, is
        // returned unchanged.
        response.close()
        return result
    }

}
