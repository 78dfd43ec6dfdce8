/*
 * Turns call arguments into request objects for the summary, the activity-level refresh, the
 * shareable link, the summary video URL and clip playback. No method takes a customer id, so any
 * customer value must come from the implementation.
 */
package app.dailysummary3

import app.dailysummary.webservice.ClipPlaybackRequest
import app.dailysummary.webservice.GetDailySummaryActivityLevelRequest
import app.dailysummary.webservice.GetDailySummaryRequest
import app.dailysummary.webservice.GetDailySummaryVideoUrlRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest

/**
 * Builds the daily summary and video requests.
 */
internal interface DailySummaryRequestBuilder {

    fun createShareableLinkRequest(daysBack: Int): GetShareableLinkForDailySummaryRequest

    fun createDownloadClipRequest(clipUrl: String): ClipPlaybackRequest

    /**
     * Takes only the two error flags and no days-back argument.
     */
    fun createDailySummaryRefreshRequest(suppressServerErrorMessage: Boolean, forceServerError: Boolean): GetDailySummaryActivityLevelRequest

    fun createDailySummaryVideoUrlRequest(daysBack: Int): GetDailySummaryVideoUrlRequest

    fun createDailySummaryRequest(daysBack: Int, darkMode: Boolean, appendToday: Boolean, suppressServerErrorMessage: Boolean, forceServerError: Boolean): GetDailySummaryRequest
}
