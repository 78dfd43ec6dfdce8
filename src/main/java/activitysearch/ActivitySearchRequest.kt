/*
 * Describes a POST to the AiSearch activity search endpoint. The request body is built from a
 * SearchModel, and parseResponse turns the reply into a SearchResponse. The optional catalog lists
 * are serialized with Moshi and nested as JSON arrays. The reply body is read as text, logged in
 * debug builds, then parsed with the shared JSONParser Moshi instance.
 */
package activitysearch

import app.activityhistory.SearchModel
import app.welvalor.TeldeZo
import app.security.WebRequest
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ActivitySearchCatalog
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
 * This is end-point of "api/v1/activity/search" for TeldeZo:AiSearch
 */
class ActivitySearchRequest(model: SearchModel) : TeldeZoRequest<SearchResponse>() {
    override val teldeZoType = TeldeZo.AiSearch
    override val requestMethod = HttpMethod.POST
    override val requestPath = "api/v1/activity/search"
    /**
     * Built once, during construction, from the model's values at that moment.
     */
    override val requestBody = JSONObject().apply {
        with(model) {
            put("context", context.value)
            put("userQuery", userQuery)
            put("timestampWithOffsets", timestampWithOffsets)
            // The catalogMws key is sent only when the list has items; an empty list leaves the
            // key out entirely.
            if (catalogMws.isNotEmpty()) {
                val moshi = Moshi.Builder().build()
                val type: Type =
                    Types.newParameterizedType(List::class.java, ActivityFilterCategoryItem::class.java)
                val jsonAdapter: JsonAdapter<List<ActivityFilterCategoryItem>> = moshi.adapter(type)

                // Moshi produces a JSON string, which is reparsed into a JSONArray so the value
                // nests as an array rather than as a quoted string.
                put("catalogMws", JSONArray(jsonAdapter.toJson(catalogMws)))
            }
            if (catalog.isNotEmpty()) {
                val moshi = Moshi.Builder().build()
                val type: Type =
                    Types.newParameterizedType(List::class.java, ActivitySearchCatalog::class.java)
                val jsonAdapter: JsonAdapter<List<ActivitySearchCatalog>> = moshi.adapter(type)

                put("catalog", JSONArray(jsonAdapter.toJson(catalog)))
            }
        }
    }

    override fun parseResponse(response: Response): SearchResponse {
        val contentStream: InputStream? = response.body?.byteStream()
        val debug = WebRequest.buildConfigOf(this).isDebug

        // Read the body line by line until the end or the first empty line
        val reader = InputStreamReader(contentStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            val line = bufferedReader.readLine()
            // Both end of stream (null) and a blank line stop reading, and the kept lines are
            // joined with no separator, so a body split over three lines as {, "a":1 and } is read
            // as {"a":1}.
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

        // The result is cast to non-null SearchResponse, so a null from fromJson makes this call
        // throw; response.close() inside apply has already run by then.
        return JSONParser.moshi.adapter(SearchResponse::class.java).fromJson(content).apply {
            response.close()
        } as SearchResponse
    }
}
