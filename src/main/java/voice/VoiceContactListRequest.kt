/*
 * Builds a GET request to the AmbientVoice service at api/v1/VoiceContact and decodes the reply
 * into a VoiceContactListResult. It declares no request parameters of its own. The
 * SystemGroupStore goes to the TeldeZoRequest base. parseResponse reads the body text, logs it
 * when newBuilder().isDebug() is true, decodes it with JSONParser.moshi and closes the response.
 */
package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactListResult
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
class VoiceContactListRequest @JvmOverloads constructor(
    /**
     * @param msaManager   the manager handed to the base request.
     */
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : TeldeZoRequest<VoiceContactListResult?>(msaManager) {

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
        get() = "api/v1/VoiceContact"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): VoiceContactListResult? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug = newBuilder().isDebug()
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // Each line is appended with no separator, and reading stops at the first empty line or at
        // end of stream, so only the text before a blank line is decoded.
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
        // The result is nullable, and it is returned after the response is closed.
        val parseResult: VoiceContactListResult? =
            JSONParser.moshi.adapter(VoiceContactListResult::class.java).fromJson(result)
        response.close()
        return parseResult
    }
}
