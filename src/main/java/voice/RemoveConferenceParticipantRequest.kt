/*
 * Builds a DELETE request to the AmbientVoice service at api/v1/RemoveConferenceParticipant and
 * decodes the reply into a RemovedParticipantResult. toIdentity and conferenceName form the
 * request parameters, and the SystemGroupStore is handed to the TeldeZoRequest base. parseResponse
 * reads and optionally logs the body, then decodes it. It also stamps the decoded result with the
 * identity that was removed, so the result carries the participant identity.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.RemovedParticipantResult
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
class RemoveConferenceParticipantRequest
/**
 * toIdentity is kept as a property, unlike conferenceName, because parseResponse copies it into
 * the result after decoding.
 */
constructor(
    /**
     * @param toIdentity   a String value of the participant identity.
     * @param conferenceName   a String value of the conference name.
     * @param msaManager      the manager handed to the base request.
     */
    private val toIdentity: String,
    conferenceName: String,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<RemovedParticipantResult?>(msaManager) {
    override val teldeZoType: TeldeZo
        /**
         * @return the micro api type
         */
        get() = TeldeZo.AmbientVoice

    override val requestMethod: HttpMethod
        /**
         * @return the preferred request method
         */
        get() = HttpMethod.DELETE

    override val requestPath: String
        /**
         * @return the path of this request.
         */
        get() = "api/v1/RemoveConferenceParticipant"

    // the specific request parameters.
    override val requestParams: HashMap<String, String> =
        hashMapOf("toIdentity" to toIdentity, "conferenceName" to conferenceName)

    @Throws(IOException::class)
    override fun parseResponse(response: Response): RemovedParticipantResult? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug: Boolean = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // The loop joins lines with no separator and stops at the first blank line or at end of
        // stream, so only the text before any empty line is decoded.
        while ((br.readLine().also { line = it }) != null) {
            if (line!!.length == 0) {
                break
            }
            sb.append(line)
        }
        `is`?.close()
        isr.close()
        br.close()
        val result: String = sb.toString()
        if (debug) {
            Logger2.logInfoPii(result)
        }
        // Decoding uses the RemovedParticipantResult adapter from JSONParser.moshi. The result may
        // be null, which the check below relies on.
        val parseResult: RemovedParticipantResult? = JSONParser.moshi
            .adapter(RemovedParticipantResult::class.java).fromJson(result)
        response.close()
        // Only a non-null result receives toIdentity as cachedValue; for example, removing "alice"
        // yields a result whose cachedValue is "alice". A null result is returned as it is.
        if (parseResult != null) {
            parseResult.cachedValue = toIdentity
        }
        return parseResult
    }
}
