/*
 * Describes a GET to api/v1/Documents/List against TeldeZo.DocumentStorage that takes no input and
 * asks for the document list, and parses the reply into a JalreRexListResponse. parseResponse
 * reads the body as UTF-8 text until the end of the stream or a blank line, logs it in debug
 * builds only, decodes it with Moshi and closes the response.
 */
package app.documents.api

import okhttp3.Response as HttpResponse
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexListResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class ListDocumentsRequest() : TeldeZoRequest<JalreRexListResponse>() {
    override val teldeZoType: TeldeZo
        get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod
        get() = HttpMethod.GET

    override val requestPath: String
        get() = "api/v1/Documents/List"

    /**
     * The flag is sent as the string "true", since the parameter map holds only strings; every
     * instance sends this same single parameter.
     */
    override val requestParams: HashMap<String, String>
        get() = hashMapOf("supportTemplateGroups" to "true")

    override fun parseResponse(response: HttpResponse): JalreRexListResponse? {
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

        // A blank body reaches Moshi as an empty string and throws.
        val responseData = JSONParser.moshi.adapter(JalreRexListResponse::class.java).fromJson(responseString)
        response.close()
        return responseData
    }
}
