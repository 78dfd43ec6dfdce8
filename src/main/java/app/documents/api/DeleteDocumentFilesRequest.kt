/*
 * Describes a DELETE to api/v1/DocumentFiles against TeldeZo.DocumentStorage that names the files
 * to remove in one documentFileIds parameter, and parses the reply into a
 * JalreRexFilesDeleteResponse. parseResponse gathers the body as UTF-8 text, logs it in debug
 * builds only, hands it to the shared Moshi adapter and then closes the response.
 */
package app.documents.api

import okhttp3.Response as HttpResponse
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexFilesDeleteResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class DeleteDocumentFilesRequest(private val documentFileIds: String) : TeldeZoRequest<JalreRexFilesDeleteResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod
        get() = HttpMethod.DELETE

    override val requestPath: String
        get() = "api/v1/DocumentFiles"

    /**
     * The ids string goes in unchanged as one value; nothing here splits, trims or checks it, and
     * a new map is built on each read.
     */
    override val requestParams: HashMap<String, String>
        get() = hashMapOf("documentFileIds" to documentFileIds)

    override fun parseResponse(response: HttpResponse): JalreRexFilesDeleteResponse? {
        val stream = response.body?.byteStream()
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
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val responseString = builder.toString()
        if (isDebug) {
            Logger2.logInfoPii(responseString)
        }

        // An empty body becomes an empty string, which Moshi rejects with an exception; a body of
        // the JSON literal null yields a null result.
        val responseData = JSONParser.moshi.adapter(JalreRexFilesDeleteResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }
}
