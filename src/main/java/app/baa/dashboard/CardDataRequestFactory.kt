/*
 * Builds a BaaDashboardCardDataRequest with all three values passed through unchanged, so callers
 * of CardDataServiceImpl can set both error flags, which BaaRequestBuilder does not allow.
 */
package app.baa.dashboard

import garvodor.requests.BaaDashboardCardDataRequest

class CardDataRequestFactory {
    internal fun createCardDataRequest(
        customerId: Int,
        suppressServerErrorMessage: Boolean,
        forceCardServerError: Boolean
    ): BaaDashboardCardDataRequest {
        return BaaDashboardCardDataRequest(
            customerId = customerId,
            suppressServerErrorMessage = suppressServerErrorMessage,
            forceServerError = forceCardServerError
        )
    }
}
