/*
 * Describes a POST to the version 1.1 AiSearch activity search endpoint, built from a
 * SearchModelV2. The body carries context, userQuery and timestampWithOffsets plus an optional
 * catalog of ActivityFilterCatalogItem entries, and it has no catalogMws key. The reply is read
 * and parsed into a SearchResponse the same way as in ActivitySearchRequest.
 */
package activitysearch

import app.activityhistory.SearchModelV2
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCatalogItem
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import teldezo.request.TeldeZoRequest
import network.request.HttpMethod
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.Response

/**
 * This is end-point of "api/v1.1/activity/search" for TeldeZo:AiSearch
 */
class ActivitySearchV11Request(model: SearchModelV2) : TeldeZoRequest<SearchResponse>() {
    override val teldeZoType = TeldeZo.AiSearch
    override val requestMethod = HttpMethod.POST
    override val requestPath = "api/v1.1/activity/search"
    override val requestBody = JSONObject().apply {
        with(model) {
            put("context", context.value)
            put("userQuery", userQuery)
            put("timestampWithOffsets", timestampWithOffsets)
            // catalog is added only when it is not empty. Moshi first serializes it to a string,
            // and JSONArray then reparses that string so the value nests as an array.
            if (catalog.isNotEmpty()) {
                val moshi = Moshi.Builder().build()
                val type: Type =
                    Types.newParameterizedType(List::class.java, ActivityFilterCatalogItem::class.java)
                val jsonAdapter: JsonAdapter<List<ActivityFilterCatalogItem>> = moshi.adapter(type)

                put("catalog", JSONArray(jsonAdapter.toJson(catalog)))
            }
        }
    }

    override fun parseResponse(response: Response): SearchResponse {
        val contentStream: InputStream? = response.body?.byteStream()
        // When the build config reports debug, the raw body text is logged before parsing.
        val debug = WebRequest.buildConfigOf(this).isDebug

        // Read the body line by line until the end or the first empty line
        val reader = InputStreamReader(contentStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Reading stops at end of stream or at the first empty line, and the kept lines are
            // joined without newlines.
            if (line.isNullOrEmpty()) {
                break
            }
            builder.append(line)
        }
        contentStream?.close()
        reader.close()
        bufferedReader.close()
        val content = builder.toString()
        if (debug) {
            Logger2.log(content)
        }

        // response.close() runs inside apply before the non-null cast, so it runs even when
        // fromJson yields null and the cast then throws.
        return JSONParser.moshi.adapter(SearchResponse::class.java).fromJson(content).apply {
            response.close()
        } as SearchResponse
    }
}
