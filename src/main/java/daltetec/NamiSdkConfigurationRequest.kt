/*
 * Describes a GET to api/v1/Configuration/Sdk on the Nami TeldeZo service with a fixed set of
 * query parameters, and decodes the reply into GetNamiSdkConfigurationResponse. The
 * SystemGroupStore defaults to a new SystemGroupStoreDelegate, so callers may construct it with no
 * arguments. parseResponse reads the UTF-8 body line by line, logs it in debug builds and decodes
 * it through the shared Moshi instance.
 */
package daltetec

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import app.util4.Logger2
import config.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GetNamiSdkConfigurationResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class NamiSdkConfigurationRequest(msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : TeldeZoRequest<GetNamiSdkConfigurationResponse>(msaManager) {

    override val teldeZoType: TeldeZo = TeldeZo.Nami
    override val requestMethod: HttpMethod = HttpMethod.GET
    override val requestPath: String = "api/v1/Configuration/Sdk"

    /**
     * Constant parameters handed to the base as requestParams: the prerelease-client flag, the SDK
     * package name and the SDK version. They are the same on every instance, and how they are
     * attached to the request is up to TeldeZoRequest.
     */
    override val requestParams: HashMap<String, String> = hashMapOf(
        "isPrereleaseClient" to "true",
        "sdkPackage" to "sdk-ui-extensions",
        "sdkVersion" to "2.3.0",
    )

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetNamiSdkConfigurationResponse? {
        val inputStream = response.body?.byteStream()
        val debug = buildConfigOf().isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line.
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // Lines are concatenated with no separator, so the decoder sees the whole body as one
            // line of JSON.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // Decoding a JSON null literal yields null, which is returned unchanged.
        val result = JSONParser.moshi.adapter(GetNamiSdkConfigurationResponse::class.java).fromJson(json)
        response.close()
        return result
    }

    companion object
}
