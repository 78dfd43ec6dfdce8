/*
 * Builds a DELETE request to the AmbientVoice service at api/v1/TwilioTerminateCall and decodes
 * the reply into a TwilioTerminateCallResponse. The initiator call sid and the participant id
 * become the request parameters, and the SystemGroupStore goes to the TeldeZoRequest base.
 * parseResponse reads and optionally logs the body, decodes it with JSONParser.moshi and closes
 * the response.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioTerminateCallResponse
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
class TwilioTerminateCallRequest(
    /**
     * @param initiatorCallSid
     * @param participantId   a String value of the participant ID, sent as toIdentity.
     */
    initiatorCallSid: String,
    participantId: String, msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<TwilioTerminateCallResponse?>(msaManager) {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.AmbientVoice

    override val requestPath: String
        get() = "api/v1/TwilioTerminateCall"

    override val requestMethod: HttpMethod
        get() = HttpMethod.DELETE

    /**
     * participantId is sent under the key toIdentity, beside initiatorCallSid. For example,
     * ("CA1", "p7") gives {initiatorCallSid=CA1, toIdentity=p7}.
     */
    override val requestParams: HashMap<String, String> =
        hashMapOf("initiatorCallSid" to initiatorCallSid, "toIdentity" to participantId)

    @Throws(IOException::class)
    override fun parseResponse(response: Response): TwilioTerminateCallResponse? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug: Boolean = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // The loop concatenates lines without breaks and ends at the first empty line or at end of
        // stream, so any text after a blank line is dropped before decoding.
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
        // The decode runs on the joined string after the readers are closed, and its nullable
        // result is returned without any change.
        val parseResult: TwilioTerminateCallResponse? = JSONParser.moshi
            .adapter(TwilioTerminateCallResponse::class.java).fromJson(result)
        response.close()
        return parseResult
    }
}
