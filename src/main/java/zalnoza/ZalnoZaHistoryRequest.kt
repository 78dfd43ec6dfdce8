/*
 * Builds a session web request for a customer's clip history. The constructor turns a filter
 * object into named request parameters. parseResponse reads the reply body as UTF-8 text and logs
 * it in debug builds. It then uses Moshi to deserialize it into either the cached or the
 * non-cached response class, as the constructor flag chooses.
 */
package zalnoza

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponseNotCached
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import okhttp3.Response
import teldezo.request.BaseSessionRequest
import app.security.WebRequest
import app.util4.DateUtils2
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class ZalnoZaHistoryRequest : BaseSessionRequest<GetZalnoZaHistoryResponse> {

    /**
     * Set once in the constructor and read only by parseResponse to pick the parse target;
     * isCacheable does not consult it.
     */
    private val cacheResponse: Boolean

    constructor(
        customerId: Int,
        filters: ZalnoZaFilter,
        shouldCacheResponse: Boolean = true,
        aiSearchQuery: String? = null
    ) : super(
        customerId
    ) {
        this.cacheResponse = shouldCacheResponse
        addParameter("MaxNumberOfClips", filters.timeRangeSize.toString())
        val startDate = filters.startDate
        // Each date is optional: a null start or end date leaves its parameter out rather than
        // sending an empty value, and a present date goes out formatted in GMT.
        if (startDate != null) {
            addParameter("StartDate", DateUtils2.getGmtDateFormatted(startDate))
        }
        val endDate = filters.endDate
        if (endDate != null) {
            addParameter("EndDate", DateUtils2.getGmtDateFormatted(endDate))
        }
        addParameter("ClipDescriptionFilter", filters.clipDescription)
        addParameter("MacAddress", filters.cameraMacAddress)
        addParameter("IncludedDeletedClips", false.toString())
        addParameter("IncludeOnlyProtectedClips", filters.includeOnlyProtectedClips.toString())
        addParameter("ClipTypeFilter", filters.clipTypeFilter.value.toString())

        // List filters are sent only when they have entries, so an empty list leaves the key out
        // entirely rather than sending an empty joined string.
        if (filters.getFilterOptionsList().isNotEmpty()) {
            addParameter("FilterOptions", StringUtils.buildLongList(filters.getFilterOptionsList()))
        }

        if (filters.getThirdPartyFilterOptionsList().isNotEmpty()) {
            addParameter("ThirdPartyFilterOptions", StringUtils.buildIntegerList(filters.getThirdPartyFilterOptionsList()))
        }

        // A null, empty or whitespace-only query sends no search text; for example "  " counts as
        // blank and is skipped.
        if (aiSearchQuery != null && !aiSearchQuery.isBlank()) {
            addParameter("BroadSightSearchText", aiSearchQuery)
        }
    }

    override fun isCacheable(): Boolean {
        return true;
    }

    override fun isJsonRequest(): Boolean = true

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetZalnoZaHistoryResponse {

        val inputStream = response.body?.byteStream()
        val isDebug = WebRequest.buildConfigOf(this).isDebug

        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)
        val builder = StringBuilder()
        // Reads until the end of the stream or the first empty line
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null || line.isEmpty()) {
                break
            }
            // readLine strips line terminators and none are added back, so the lines are joined
            // directly; JSON cannot hold raw newlines inside strings, so this joining leaves the
            // parse unaffected.
            builder.append(line)
        }
        inputStream?.close()
        reader.close()
        bufferedReader.close()

        val jsonString = builder.toString()

        // The raw body is logged only in debug builds, through the PII logging path.
        if (isDebug) {
            Logger2.logInfoPii(jsonString)
        }

        // The non-cached variant is cast to GetZalnoZaHistoryResponse below, so it must stay a
        // subtype of it.
        val parsed = if (cacheResponse) {
            // Both branches parse the same JSON text; the flag only changes which class Moshi
            // builds from it.
            JSONParser.moshi.adapter(GetZalnoZaHistoryResponse::class.java).fromJson(jsonString)
        } else {
            JSONParser.moshi.adapter(GetZalnoZaHistoryResponseNotCached::class.java).fromJson(jsonString)
        }

        response.close()

        return parsed as GetZalnoZaHistoryResponse
    }

    override fun getActionName(): String = "GetZalnoZaHistory"

}
