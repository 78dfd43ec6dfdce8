/*
 * Describes a GET to api/v1/Account/Status on the Nami TeldeZo service and decodes the reply into
 * a NamiGetAccountStatusResponse. Only type, method and path are overridden, so no body or
 * parameters are added here. parseResponse collects the body as UTF-8 lines, logs the text when
 * the build is debug, then hands it to the shared Moshi adapter.
 */
package daltetec

import app.ambient.data.SystemGroupStore
import app.welvalor.TeldeZo
import app.util4.Logger2
import config.buildConfigOf
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiGetAccountStatusResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class NamiGetAccountStatusRequest(msaManager: SystemGroupStore) : TeldeZoRequest<NamiGetAccountStatusResponse>(msaManager) {

    override val teldeZoType: TeldeZo = TeldeZo.Nami
    override val requestMethod: HttpMethod = HttpMethod.GET

    override val requestPath: String = "api/v1/Account/Status"

    @Throws(IOException::class)
    override fun parseResponse(response: Response): NamiGetAccountStatusResponse? {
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
            // Appending without newlines turns multi-line JSON into a single line; JSON whitespace
            // rules make that harmless for decoding.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // A body holding only the JSON literal null decodes to null, which becomes the return
        // value.
        val result = JSONParser.moshi.adapter(NamiGetAccountStatusResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
