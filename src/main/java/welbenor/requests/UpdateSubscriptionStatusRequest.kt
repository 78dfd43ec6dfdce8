/*
 * Sends a PUT to the Welbenor subscription update path with the profile login id and the account
 * status as request parameters, then decodes the reply into an
 * UpdateWelbenorSubscriptionStatusResponse through Moshi.
 */
package welbenor.requests

import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response.UpdateWelbenorSubscriptionStatusResponse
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
 * Request to update the current state of a Welbenor subscription.
 */
class UpdateSubscriptionStatusRequest(
    private val profileLoginId: Int,
    private val accountStatus: String
) : TeldeZoRequest<UpdateWelbenorSubscriptionStatusResponse>() {

    private val service = TeldeZo.Welbenor
    private val method = HttpMethod.PUT
    private val path = "api/v1/NoonlightSubscription/Update"

    /**
     * The map is rebuilt on each read. The id is sent as decimal text, so 7 becomes "7", and
     * accountStatus is sent exactly as given, with no check of its value here.
     */
    override val requestParams: HashMap<String, String> get() {
        return hashMapOf(
            "welbenorProfileLoginId" to profileLoginId.toString(),
            "accountStatus" to accountStatus
        )
    }

    override val requestPath: String get() = path

    override val requestMethod: HttpMethod get() = method

    override val teldeZoType: TeldeZo get() = service

    override fun parseResponse(response: Response): UpdateWelbenorSubscriptionStatusResponse? {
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
            // Lines are joined with no separator, so the parser sees the whole body as one string.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            // The raw reply is written to the debug log only for debug build configs.
            Logger2.logDebug(json)
        }
        val result = parser.moshi.adapter(UpdateWelbenorSubscriptionStatusResponse::class.java).fromJson(json)
        // The response is closed after decoding, and the result, which can be null, is returned as
        // it is.
        response.close()
        return result
    }
}
