/*
 * Describes a DELETE to api/v1/Documents against TeldeZo.DocumentStorage that removes one document
 * named by its documentId parameter, and parses the reply into a JalreRexDeleteResponse. The path
 * is the same as the create call's path, and only the method and the parameter tell the two apart.
 * parseResponse reads the body as UTF-8 text, logs it in debug builds, decodes it with Moshi and
 * closes the response.
 */
package app.documents.api

import okhttp3.Response as HttpResponse
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexDeleteResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import app.welvalor.TeldeZo
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class DeleteDocumentRequest(private val documentId: String) : TeldeZoRequest<JalreRexDeleteResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod
        get() = HttpMethod.DELETE

    override val requestPath: String
        get() = "api/v1/Documents"

    override val requestParams: HashMap<String, String>
        get() = hashMapOf("documentId" to documentId)

    override fun parseResponse(response: HttpResponse): JalreRexDeleteResponse? {
        val stream = response.body?.byteStream()
        // The build flag is looked up through WebRequest for this request and decides only whether
        // the raw body text is logged.
        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at the end of the stream or at the first empty line
            if (line == null || line.length == 0) {
                break
            }
            // Each kept line is appended without its line break.
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        val responseData = JSONParser.moshi.adapter(JalreRexDeleteResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }
}
