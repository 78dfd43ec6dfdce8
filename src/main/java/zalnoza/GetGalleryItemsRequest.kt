/*
 * Turns a ZalnoZaFilter into the parameters of a GetGalleryItems JSON session request and parses
 * the reply into a GetGalleryItemsResponse. Each parameter string is computed once in init from
 * the filter's current state. Optional values such as the dates and the option lists are left out
 * entirely rather than sent empty, while the other fields are sent on every request.
 */
package zalnoza

import app.util4.DateUtils2
import app.util4.Logger2
import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import app.security.WebRequest
import teldezo.request.BaseSessionRequest
import okhttp3.Response

class GetGalleryItemsRequest(customerId: Int, filters: ZalnoZaFilter) : BaseSessionRequest<com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetGalleryItemsResponse>(customerId) {

    init {
        // timeRangeSize is sent as the clip limit, e.g. a size of 50 goes out as "50".
        addParameter("MaxNumberOfClips", filters.timeRangeSize.toString())
        val startCal = filters.startDate
        // A null start date omits StartDate entirely instead of sending an empty value, and
        // EndDate below follows the same rule.
        if (startCal != null) {
            addParameter("StartDate", DateUtils2.getGmtDateFormatted(startCal))
        }

        val endCal = filters.endDate
        if (endCal != null) {
            addParameter("EndDate", DateUtils2.getGmtDateFormatted(endCal))
        }

        addParameter("ClipDescriptionFilter", filters.clipDescription)
        addParameter("MacAddress", filters.cameraMacAddress)
        // Deleted clips are excluded on every request; no filter field controls this value.
        addParameter("IncludedDeletedClips", "false")
        addParameter("IncludeOnlyProtectedClips", filters.includeOnlyProtectedClips.toString())
        // The clip type is sent as its numeric value, not its name.
        addParameter("ClipTypeFilter", filters.clipTypeFilter.value.toString())

        val filterOptionsList: Collection<Long> = filters.getFilterOptionsList()
        // An empty option list adds no parameter, so the FilterOptions key appears only when the
        // list has at least one entry.
        if (!filterOptionsList.isEmpty()) {
            val joinedList = StringUtils.buildLongList(filterOptionsList)
            addParameter("FilterOptions", joinedList)
        }

        val thirdPartyFilterOptionsList: MutableList<Int> = filters.getThirdPartyFilterOptionsList()
        if (!thirdPartyFilterOptionsList.isEmpty()) {
            // Third-party options are Int values, so they are joined with buildIntegerList rather
            // than buildLongList.
            val joinedList = StringUtils.buildIntegerList(thirdPartyFilterOptionsList)
            addParameter("ThirdPartyFilterOptions", joinedList)
        }
    }

    override fun isJsonRequest(): Boolean {
            return true
        }

    override fun getActionName(): String {
        return "GetGalleryItems"
    }

    @Throws(IOException::class)
    override fun parseResponse(response: Response): com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetGalleryItemsResponse? {
        val entity = response.body
        val responseStream = entity?.byteStream()

        val parser = com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
        val shouldLog = WebRequest.buildConfigOf(this).isDebug()
        val resultBuilder = StringBuilder()
        val inputReader = InputStreamReader(responseStream, Charset.forName("UTF-8"))
        val reader = BufferedReader(inputReader)

        var line: String? = null
        val responseString: String?

        // Reads until the end of the stream or the first empty line
        while (true) {
            line = reader.readLine()
            if (line == null) break
            if (line.isEmpty()) break

            // readLine strips terminators, so the JSON lines are concatenated into one string.
            resultBuilder.append(line)
        }

        responseStream?.close()
        inputReader.close()
        reader.close()
        responseString = resultBuilder.toString()

        if (shouldLog) {

            Logger2.logInfoPii(responseString)
        }

        // A null result from the adapter is passed back to the caller unchanged.
        val tranformedResponse =
        parser.moshi.adapter(com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetGalleryItemsResponse::class.java)
            .fromJson(responseString)

        response.close()
        return tranformedResponse
    }
}
