/*
 * Describes a POST to api/v1/Commissioning/SessionCode on the Nami TeldeZo service, carrying a
 * JSON body, and decodes the reply into GenerateNamiSessionCodeResponse. The SystemGroupStore
 * parameter defaults to a fresh SystemGroupStoreDelegate. parseResponse gathers the UTF-8 body,
 * logs it when the build is debug, then converts it with the shared Moshi adapter.
 */
package daltetec

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welvalor.TeldeZo
import app.util4.Logger2
import config.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GenerateNamiSessionCodeResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONObject
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class NamiSessionCodeRequest(msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : TeldeZoRequest<GenerateNamiSessionCodeResponse>(msaManager) {

    override val teldeZoType: TeldeZo = TeldeZo.Nami
    override val requestMethod: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/v1/Commissioning/SessionCode"


    /**
     * Built once when the instance is created, so the request body of every instance is
     * {"isInstaller": true}.
     */
    override val requestBody: JSONObject? = JSONObject().apply {
        put("isInstaller", true)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GenerateNamiSessionCodeResponse? {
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
            // The collected lines are joined without newlines before decoding.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // A reply consisting of the JSON literal null decodes to null, which is what the caller
        // receives.
        val result = JSONParser.moshi.adapter(GenerateNamiSessionCodeResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
