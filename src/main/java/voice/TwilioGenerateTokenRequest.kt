package voice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioAccessTokenResult
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import config.newBuilder
import network.request.HttpMethod
import app.util4.Logger2
import teldezo.request.TeldeZoRequest
import app.welvalor.TeldeZo
import okhttp3.Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * No SystemGroupStore is passed, so the base class's no-argument constructor is used, unlike the
 * other requests here.
 */
@StabilityInferred(parameters = 0)
class TwilioGenerateTokenRequest(
    /**
     * @param toIdentity   a String value of the identity.
     * @param isInitialization   a boolean to indicate if this is the initializing post.
     * @param mobileDeviceTypeId   a Int value of the mobile device type id.
     * @param mobileApplicationTypeId   a Int value of the mobile application type id.
     */
    toIdentity: String, isInitialization: Boolean, mobileDeviceTypeId: Int, mobileApplicationTypeId: Int
) :
    TeldeZoRequest<TwilioAccessTokenResult>() {
    /**
     * service and method are backing fields, set only after the TeldeZoRequest constructor
     * returns. Before that, the getters that read them would see null.
     */
    private val service = TeldeZo.AmbientVoice
    private val method = HttpMethod.POST
    override val requestPath: String
        /**
         * @return the path of this request.
         */
        get() = "api/v1/TwilioGenerateToken"

    // the specific request parameters.
    override val requestParams: HashMap<String, String> = hashMapOf(
        "toIdentity" to toIdentity,
        "isInitialization" to isInitialization.toString(),
        "mobileDeviceTypeId" to mobileDeviceTypeId.toString(),
        "mobileApplicationTypeId" to mobileApplicationTypeId.toString()
    )

    @Throws(IOException::class)
    override fun parseResponse(response: Response): TwilioAccessTokenResult? {
        val `is`: InputStream? = response.body?.byteStream()
        val debug: Boolean = newBuilder().isDebug()
        // The body is read as UTF-8. A null stream from the response makes this constructor throw
        // NullPointerException.
        val isr: Reader = InputStreamReader(`is`, Charset.forName("UTF-8"))
        val br = BufferedReader(isr)
        var line: String?
        val sb = StringBuilder()
        // Lines are concatenated without separators, and the loop ends at the first empty line.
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
            // The full body, which may include the token, is logged only when isDebug() is true.
            Logger2.logInfoPii(result)
        }
        val parseResult: TwilioAccessTokenResult? = JSONParser.moshi
            .adapter(TwilioAccessTokenResult::class.java).fromJson(result)
        response.close()
        return parseResult
    }

    override val requestMethod: HttpMethod
        /**
         * @return the preferred request method
         */
        get() = method
    override val teldeZoType: TeldeZo
        /**
         * @return the micro api type
         */
        get() = service
}
