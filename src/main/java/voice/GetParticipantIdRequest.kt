/*
 * Builds a GET request to the AmbientVoice service at api/v1/GetParticipantIdForCareReceiver for a
 * single Int id and decodes the reply into a ParticipantIdResult. The id becomes the only request
 * parameter, and the SystemGroupStore is handed to the TeldeZoRequest base. parseResponse reads
 * the body text, logs it only in debug mode, decodes it with JSONParser.moshi and closes the
 * response.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.ParticipantIdResult
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.newBuilder
import network.request.HttpMethod
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import app.welvalor.TeldeZo
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import okhttp3.Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

@StabilityInferred(parameters = 0)
class GetParticipantIdRequest constructor(
    /**
     * @param gartaNiaId   a Int value of the Id of the Care Receiver.
     * @param msaManager      the manager handed to the base request.
     */
    gartaNiaId : Int,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<ParticipantIdResult?>(msaManager) {

    /**
     * @return the micro api type
     */
    override val teldeZoType: TeldeZo
        get() = TeldeZo.AmbientVoice

    /**
     * @return the preferred request method
     */
    override val requestMethod: HttpMethod
        get() = HttpMethod.GET

    /**
     * @return the path of this request.
     */
    override val requestPath: String
        get() = "api/v1/GetParticipantIdForCareReceiver"

    /**
     * The Int is sent as its decimal string under key gartaNiaId, so an id of 42 becomes "42".
     */
    override val requestParams: HashMap<String, String> =
        hashMapOf("gartaNiaId" to gartaNiaId.toString())

    @Throws(IOException::class)
    override fun parseResponse(response: Response): ParticipantIdResult? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // Each line is appended without a line break, and the loop ends at the first empty line or
        // at end of stream. Any text after a blank line never reaches the parser.
        while (br.readLine().also { line = it } != null) {
            if (line!!.length == 0) {
                break
            }
            sb.append(line)
        }
        `is`?.close()
        isr.close()
        br.close()
        val result = sb.toString()
        if (debug) {
            Logger2.logInfoPii(result)
        }
        // Decoding happens after the readers are closed, on the joined string, and the response is
        // closed only once this call has returned.
        val parseResult: ParticipantIdResult? =
            JSONParser.moshi.adapter(ParticipantIdResult::class.java).fromJson(result)
        response.close()
        return parseResult
    }
}
