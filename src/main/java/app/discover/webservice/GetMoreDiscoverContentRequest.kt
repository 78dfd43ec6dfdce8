/*
 * Asks for more Discover documents after a given article within a section, with a GET. Its
 * parameters are the defaults plus the section and last article id. The response body is read as
 * UTF-8 lines joined without separators and logged in debug builds. It is then parsed by the
 * shared JSONParser Moshi instance into a GetMoreDiscoverContentResponse.
 */
package app.discover.webservice

import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.discover.webservices.response.GetMoreDiscoverContentResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import app.welvalor.TeldeZo
import okhttp3.Response as HttpResponse
import network.request.HttpMethod
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/**
 * With no arguments, the request uses an empty lastArticleId and section 0, and as a data class,
 * two requests with equal fields compare equal.
 */
data class GetMoreDiscoverContentRequest(
    val lastArticleId: String = "",
    val sectionId: Int = 0) : BaseDiscoverRequest<GetMoreDiscoverContentResponse>() {

    override val teldeZoType = TeldeZo.Discover

    override val requestMethod = HttpMethod.GET

    override val requestParams: HashMap<String, String> get() {
        // Adds two entries to a fresh default map. For example, sectionId 7 and lastArticleId "a1"
        // give four entries, with sectionId sent as the text "7".
        val params = getDefaultParams()
        params["sectionId"] = sectionId.toString()
        params["lastArticleId"] = lastArticleId
        return params
    }

    override val requestPath: String get() {
        return "api/v1/DiscoverDocumentGroups/GetMoreDocuments"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: HttpResponse): GetMoreDiscoverContentResponse? {
        val stream = response.body?.byteStream()
        val parser = JSONParser
        val debug = WebRequest.buildConfigOf(this).isDebug
        val reader: Reader = InputStreamReader(stream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reading stops at the end of the stream or at the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        stream?.close()
        reader.close()
        bufferedReader.close()
        val json = builder.toString()
        if (debug) {
            Logger2.log(json)
        }
        // Malformed or empty JSON makes Moshi throw, and nothing here catches it, so the exception
        // reaches the caller.
        val result = parser.moshi.adapter(GetMoreDiscoverContentResponse::class.java).fromJson(json)
        response.close()
        return result
    }
}
