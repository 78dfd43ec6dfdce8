/*
 * Builds the parameters for saving a quick filter and parses the server's QuickFilterResponse. The
 * class is abstract and internal, so only subclasses in this module are created. init turns the
 * QuickFilter into request parameters, leaving out id and days-back when they are -1 and
 * description and categories when they are empty. parseResponse reads the UTF-8 body, logs it in
 * debug builds and decodes it with the shared Moshi instance.
 */
package activityhistory

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.QuickFilter
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.QuickFilterResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.security.WebRequest
import app.util4.Logger2
import teldezo.request.BaseSessionRequest
import okhttp3.Response as HttpResponse
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.Charset

internal abstract class QuickFilterSaveRequest(customerId: Int, quickFilter: QuickFilter) : BaseSessionRequest<QuickFilterResponse>(customerId) {

    init {

        // An id of -1 leaves QuickFilterId out entirely, while any other value, 0 included, is
        // sent.
        if (quickFilter.id != -1) {
            putIntParam(PARAM_QUICK_FILTER_ID, quickFilter.id)
        }

        if (!quickFilter.description.isEmpty()) {
            addParameter(PARAM_DESCRIPTION, quickFilter.description)
        }

        // DaysBack follows the same rule: -1 leaves it out, while a value such as 0 or 30 is sent
        // as given.
        if (quickFilter.daysBack != -1) {
            putIntParam(PARAM_DAYS_BACK, quickFilter.daysBack)
        }

        // Contact ids are always sent, joined by semicolons, so [3, 7, 12] becomes "3;7;12" and an
        // empty list becomes an empty string.
        addParameter(PARAM_CONTACT_IDS, quickFilter.contactIds.joinToString(";"))
        addParameter(PARAM_HIDE_OTHER_VIDEO_CLIPS, quickFilter.isHideOtherVideoClips.toString())

        if (!quickFilter.categories.isEmpty()) {

            // The categories are written with a plain Moshi instance, not JSONParser.moshi.
            val moshi = Moshi.Builder().build()
            // MutableList::class.java is java.util.List, so this type is List<CategoryFilterItem>
            // and the adapter writes a JSON array with one object per item.
            val listMyData: Type = Types.newParameterizedType(MutableList::class.java, CategoryFilterItem::class.java)
            val adapter: JsonAdapter<List<CategoryFilterItem>> = moshi.adapter(listMyData)

            addParameter(PARAM_CATEGORIES, adapter.toJson(quickFilter.categories))
        }

        // These two values are sent on every save, as their toString() text.
        addParameter(PARAM_SHOW_ONLY_OPEN_EYE_EVENTS, quickFilter.isShowOnlyOpenEyeEvents.toString())
        addParameter(PARAM_SORT_ORDER, quickFilter.sortOrder.toString())
    }

    override fun isJsonRequest(): Boolean {
        return true
    }

    /**
     * The save reply is read the same way as the list requests: lines up to the first blank line
     * are joined without newlines, then Moshi decodes the result.
     */
    override fun parseResponse(response: HttpResponse): QuickFilterResponse? {

        val body = response.body
        val inputStream = body?.byteStream()

        val isDebug = WebRequest.buildConfigOf(this).isDebug
        val reader = InputStreamReader(inputStream, Charset.forName("UTF-8"))
        val `in` = BufferedReader(reader)
        val sb = StringBuilder()
        var line: String? = null
        while (`in`.readLine().also { line = it } != null && !line.isNullOrEmpty()) {
            sb.append(line)
        }

        inputStream?.close()
        reader.close()
        `in`.close()

        val responseStr = sb.toString()

        if (isDebug) {
            Logger2.logVerbose(responseStr)
        }

        val quickFilterResponse: QuickFilterResponse? = JSONParser.moshi
            .adapter(QuickFilterResponse::class.java)
            .fromJson(responseStr)

        response.close()

        return quickFilterResponse
    }

    companion object {
        private const val PARAM_QUICK_FILTER_ID = "QuickFilterId"
        private const val PARAM_DESCRIPTION = "Description"
        private const val PARAM_DAYS_BACK = "DaysBack"
        private const val PARAM_CONTACT_IDS = "ContactIds"
        private const val PARAM_HIDE_OTHER_VIDEO_CLIPS = "HideOtherVideoClips"
        private const val PARAM_CATEGORIES = "Categories"
        private const val PARAM_SHOW_ONLY_OPEN_EYE_EVENTS = "ShowOnlyOpenEyeEvents"
        private const val PARAM_SORT_ORDER = "SortOrder"
    }
}
