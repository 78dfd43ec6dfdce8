/*
 * Builds each daily summary and video request object by pairing the call's arguments with the one
 * customer id given at construction. Every request an instance makes carries that same id, so one
 * builder serves a single customer.
 */
package app.dailysummary3

import app.dailysummary.webservice.ClipPlaybackRequest
import app.dailysummary.webservice.GetDailySummaryActivityLevelRequest
import app.dailysummary.webservice.GetDailySummaryRequest
import app.dailysummary.webservice.GetDailySummaryVideoUrlRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest

/**
 * Default implementation of [DailySummaryRequestBuilder] for a single customer.
 */
internal class DailySummaryRequestBuilderImpl(
    private val customerId: Int
) : DailySummaryRequestBuilder {

    override fun createShareableLinkRequest(daysBack: Int): GetShareableLinkForDailySummaryRequest {
        return GetShareableLinkForDailySummaryRequest(
            customerId = customerId,
            daysBack = daysBack
        )
    }

    override fun createDownloadClipRequest(clipUrl: String): ClipPlaybackRequest {
        // Arguments are positional: the clip URL goes first, then the customer id.
        return ClipPlaybackRequest(
            clipUrl,
            customerId
        )
    }

    override fun createDailySummaryRefreshRequest(
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean
    ): GetDailySummaryActivityLevelRequest {
        // Positional order is customer id, suppress flag, force flag; swapping the two Booleans
        // would still compile.
        return GetDailySummaryActivityLevelRequest(
            customerId,
            suppressServerErrorMessage,
            forceServerError
        )
    }

    override fun createDailySummaryVideoUrlRequest(daysBack: Int): GetDailySummaryVideoUrlRequest {
        return GetDailySummaryVideoUrlRequest(
            customerId,
            daysBack
        )
    }

    override fun createDailySummaryRequest(
        daysBack: Int,
        darkMode: Boolean,
        appendToday: Boolean,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean): GetDailySummaryRequest {

        // All six values are passed by position in parameter order, customer id first; the four
        // Boolean flags must keep this order because the compiler cannot catch a swap among them.
        return GetDailySummaryRequest(
            customerId,
            daysBack,
            darkMode,
            appendToday,
            suppressServerErrorMessage,
            forceServerError
        )
    }
}
