/*
 * Describes a POST to api/v1/Account/Create on the Nami TeldeZo service and turns the reply into a
 * NamiCreateAccountResponse. The TeldeZoRequest base is given the SystemGroupStore together with
 * the overridden type, method and path. parseResponse reads the body as UTF-8 text, logs it in
 * debug builds and decodes it with the shared Moshi instance.
 */
package daltetec

import app.ambient.data.SystemGroupStore
import app.welvalor.TeldeZo
import app.util4.Logger2
import config.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiCreateAccountResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class NamiCreateAccountRequest(msaManager: SystemGroupStore) : TeldeZoRequest<NamiCreateAccountResponse>(msaManager) {

    override val teldeZoType: TeldeZo = TeldeZo.Nami
    override val requestMethod: HttpMethod = HttpMethod.POST

    override val requestPath: String = "api/v1/Account/Create"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): NamiCreateAccountResponse? {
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
            // Lines are appended without separators, so a JSON body spread over several lines is
            // joined into one string before decoding.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // Moshi's fromJson returns null for a JSON null literal, and that null is passed on as the
        // nullable result.
        val result = JSONParser.moshi.adapter(NamiCreateAccountResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
