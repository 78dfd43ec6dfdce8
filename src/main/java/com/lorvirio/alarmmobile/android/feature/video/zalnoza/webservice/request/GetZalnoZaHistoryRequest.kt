/*
 * Builds the JSON session request "GetZalnoZaHistory", which lists saved clips for a customer
 * according to a ZalnoZaFilter. Every parameter is derived from the filter at construction: some
 * are always sent, while the dates and filter options are sent only when present. parseResponse
 * reads the UTF-8 body into one string, logs it in debug builds and decodes it with Moshi into
 * GetZalnoZaHistoryResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.request

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import okhttp3.Response

/**
 * Request for retrieving a list of saved clips created in a user's account.
 */
class GetZalnoZaHistoryRequest constructor(customerId: Int, filters: ZalnoZaFilter) :
    BaseSessionRequest<GetZalnoZaHistoryResponse>(customerId) {

    override fun getActionName(): String {
        return "GetZalnoZaHistory"
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * Fixed parameters are always sent. StartDate, EndDate and FilterOptions are omitted entirely
     * when there is no value, rather than being sent empty.
     */
    init {
        // Max number of clips
        addParameter("MaxNumberOfClips", filters.timeRangeSize.toString())

        // A null date sends no parameter at all; a set date is formatted as GMT, so the device's
        // time zone does not shift the range.
        filters.startDate?.let {
            val startDateFormatted = BaseStringUtils.getGmtDateFormatted(it)
            addParameter("StartDate", startDateFormatted)
        }

        filters.endDate?.let {
            val endDateFormatted = BaseStringUtils.getGmtDateFormatted(it)
            addParameter("EndDate", endDateFormatted)
        }

        // ClipDescription filter
        addParameter("ClipDescriptionFilter", filters.clipDescription)

        // Mac address
        addParameter("MacAddress", filters.cameraMacAddress)

        // Included Deleted Clips filter
        addParameter("IncludedDeletedClips", false.toString())

        // Include only protected clips
        addParameter("IncludeOnlyProtectedClips", filters.includeOnlyProtectedClips.toString())

        // The clip type is sent as the numeric value of its filter entry, not its name.
        addParameter("ClipTypeFilter", filters.clipTypeFilter.value.toString())

        // For example, options 3 and 7 are joined into one value by buildLongList, while an empty
        // list sends no FilterOptions parameter.
        val filterList = filters.getFilterOptionsList()
        if (filterList.isNotEmpty()) {
            addParameter("FilterOptions", BaseStringUtils.buildLongList(filterList))
        }
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): GetZalnoZaHistoryResponse? {
        val `in` = response.body?.byteStream()
        val parser = JSONParser
        val buildConfigHelper = getBuildConfigHelper()
        val isDebug = getBuildConfigHelper().isDebug

        // The body is read as UTF-8, and the lines are joined without separators; JSON remains
        // valid because its strings cannot contain raw line breaks.
        val reader = InputStreamReader(`in`, Charset.forName("UTF-8"))
        val bufferedReader = BufferedReader(reader)

        val sb = StringBuilder()
        var line: String? = bufferedReader.readLine()

        // Reading stops at the end of the body or at the first empty line
        while (line?.isNotEmpty() == true) {
            sb.append(line)
            line = bufferedReader.readLine()
        }

        `in`?.close()
        reader.close()
        bufferedReader.close()

        val jsonString = sb.toString()

        // Logging the whole history body happens only in debug builds.
        if (isDebug) {
            BaseLogger.i(jsonString)
        }

        // A JSON null body yields a null result, which is returned to the caller unchanged.
        val result = parser
            .moshi
            .adapter(GetZalnoZaHistoryResponse::class.java)
            .fromJson(jsonString)

        // Closing comes after parsing, once the body stream has been consumed.
        response.close()
        return result
    }
}
