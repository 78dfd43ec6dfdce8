/*
 * Sends a GET with no parameters or body to api/v1/Documents/Template on the DocumentStorage
 * TeldeZo service and parses the reply into a JalreRexTemplateResponse with Moshi.
 */
package app.documents.api

import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexTemplateResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * With no constructor arguments, every instance sends an identical request.
 */
class DocumentTemplateRequest() : TeldeZoRequest<JalreRexTemplateResponse>() {

    override val teldeZoType: TeldeZo get() = TeldeZo.DocumentStorage

    override val requestMethod: HttpMethod get() = HttpMethod.GET

    override val requestPath: String get() = "api/v1/Documents/Template"

    override fun parseResponse(response: HttpResponse): JalreRexTemplateResponse? {
        val inputStream = response.body?.byteStream()

        val debug = WebRequest.buildConfigOf(this).isDebug()

        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        // Reading stops at the first empty line
        val builder = StringBuilder().apply {
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                // Line breaks are dropped by readLine, so the kept lines are concatenated
                // directly.
                if (line.isNullOrEmpty()) break
                append(line)
            }
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            // The raw reply is logged only when the build config for this request reports debug.
            Logger2.logInfoPii(json)
        }
        // A null parse result is returned unchanged; the response is closed after fromJson
        // returns.
        return JSONParser.moshi.adapter(JalreRexTemplateResponse::class.java).fromJson(json).also {
            response.close()
        }
    }

}
