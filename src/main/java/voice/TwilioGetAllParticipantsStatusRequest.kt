/*
 * Builds a GET request to the AmbientVoice service at api/v1/TwilioGetAllParticipantsStatus for
 * one conference and decodes the reply into a TwilioGetAllParticipantsStatusResponse.
 * conferenceName is the only request parameter, and the SystemGroupStore, by default a new
 * SystemGroupStoreDelegate, is handed to the TeldeZoRequest base. parseResponse turns the body
 * into one string, logs it when newBuilder().isDebug() is true, decodes it and closes the
 * response.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioGetAllParticipantsStatusResponse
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
class TwilioGetAllParticipantsStatusRequest constructor(
    /**
     * @param conferenceName   a String value of the conference name.
     * @param msaManager      the manager handed to the base request.
     */
    conferenceName: String,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<TwilioGetAllParticipantsStatusResponse?>(msaManager) {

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
     * The path is relative; how it is joined to a host is decided by the base request and
     * teldeZoType.
     */
    override val requestPath: String
        /**
         * @return the path of this request.
         */
        get() = "api/v1/TwilioGetAllParticipantsStatus"

    // the specific request parameters.
    override val requestParams: HashMap<String, String> = hashMapOf("conferenceName" to conferenceName)

    @Throws(IOException::class)
    override fun parseResponse(response: Response): TwilioGetAllParticipantsStatusResponse? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug: Boolean = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // Lines are appended with no separator, and reading stops at end of stream or at the first
        // empty line, so a body split by a blank line yields only its first part.
        while (br.readLine().also { line = it } != null) {
            if (line!!.isEmpty()) {
                break
            }
            sb.append(line)
        }
        // The stream and the readers are closed here, while the Response is closed only after the
        // Moshi decode returns.
        `is`?.close()
        isr.close()
        br.close()
        val result: String = sb.toString()
        if (debug) {
            Logger2.logInfoPii(result)
        }
        // The result is nullable and comes straight from the Moshi adapter without further checks.
        val parseResult: TwilioGetAllParticipantsStatusResponse? = JSONParser
            .moshi.adapter(TwilioGetAllParticipantsStatusResponse::class.java).fromJson(result)
        response.close()
        return parseResult
    }
}
