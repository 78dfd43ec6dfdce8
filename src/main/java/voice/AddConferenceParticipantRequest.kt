/*
 * Builds a POST request to the AmbientVoice service at api/v1/AddConferenceParticipant and decodes
 * the reply into an UpdatedParticipantResult. The two constructor strings go into requestParams
 * once, when the object is built. The SystemGroupStore goes straight to the TeldeZoRequest base
 * and defaults to a new SystemGroupStoreDelegate. parseResponse reads the body as UTF-8 text, logs
 * it when newBuilder().isDebug() is true, decodes it with the shared JSONParser.moshi instance and
 * then closes the response.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.UpdatedParticipantResult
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
class AddConferenceParticipantRequest
constructor(
    /**
     * @param toIdentity   a String value of the participant identity.
     * @param conferenceName   a String value of the conference name.
     * @param msaManager      the manager handed to the base request.
     */
    toIdentity: String,
    conferenceName: String,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<UpdatedParticipantResult?>(msaManager) {
    override val teldeZoType: TeldeZo
        /**
         * @return the micro api type
         */
        get() = TeldeZo.AmbientVoice

    override val requestMethod: HttpMethod
        /**
         * @return the preferred request method
         */
        get() = HttpMethod.POST

    override val requestPath: String
        /**
         * @return the path of this request.
         */
        get() = "api/v1/AddConferenceParticipant"

    // the specific request parameters.
    override val requestParams: HashMap<String, String> =
        hashMapOf("toIdentity" to toIdentity, "conferenceName" to conferenceName)

    @Throws(IOException::class)
    override fun parseResponse(response: Response): UpdatedParticipantResult? {
        val `is`: InputStream? = response.body?.byteStream()
        // The debug flag is read before the body is consumed, and it only decides whether the raw
        // text is passed to Logger2.logInfoPii.
        val debug: Boolean = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // Lines are joined with no separator, and reading stops at end of stream or at the first
        // empty line, so for a body of '{"id":1}', a blank line and more text, only '{"id":1}' is
        // parsed.
        while ((br.readLine().also { line = it }) != null) {
            if (line!!.length == 0) {
                break
            }
            sb.append(line)
        }
        // The stream and both readers are closed before decoding, while the Response itself is
        // closed after the Moshi call returns.
        `is`?.close()
        isr.close()
        br.close()
        val result: String = sb.toString()
        if (debug) {
            Logger2.logInfoPii(result)
        }
        // The declared result type is nullable, so callers must handle a null
        // UpdatedParticipantResult.
        val parseResult: UpdatedParticipantResult? = JSONParser
            .moshi.adapter(UpdatedParticipantResult::class.java).fromJson(result)
        response.close()
        return parseResult
    }
}
