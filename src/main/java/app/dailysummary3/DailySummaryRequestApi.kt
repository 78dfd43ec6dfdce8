/*
 * Declares the daily summary calls a caller can make: a summary fetch for a number of days back, a
 * refresh that reports through a Bundle tag instead of a listener, and a shareable link request.
 * It extends ViewCallbacks.
 */
package app.dailysummary3

import android.os.Bundle
import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse

/**
 * Daily summary requests, implemented by [DailySummaryRequestSender].
 */
interface DailySummaryRequestApi : ViewCallbacks {

    fun doGetDailySummaryRequest(
        customer: Int,
        daysBack: Int,
        darkMode: Boolean,
        appendToday: Boolean,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        listener: MwsRequest<GetDailySummaryResponse>? = null
    )

    /**
     * Takes no daysBack or display flags. The tag Bundle, which may be null, is handed on in place
     * of a listener.
     */
    fun doGetDailySummaryRequestWithBundle(
        customer: Int,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        incrementalBundleTag: Bundle?
    )

    fun doGetShareableLinkForDailySummaryRequest(
        customerId: Int,
        daysBack: Int,
        listener: MwsRequest<GetShareableLinkForDailySummaryResponse>? = null
    )
}
