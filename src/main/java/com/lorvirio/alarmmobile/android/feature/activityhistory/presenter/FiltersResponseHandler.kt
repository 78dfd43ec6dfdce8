/*
 * Success callback for the categorized-filters request that passes the response, with the
 * presenter captured at construction, to applyFiltersResponse.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response
import app.webservice.coroutine.CoroutineResponse

internal class FiltersResponseHandler(
    private val presenter: ActivityHistoryTimelinePresenterImpl
) : CoroutineResponse.SuccessHandler<GetCategorizedActivityFiltersV2Response> {

    override suspend fun handle(response: GetCategorizedActivityFiltersV2Response) {
        // The call goes through the presenter class, with the instance passed explicitly.
        ActivityHistoryTimelinePresenterImpl.applyFiltersResponse(presenter, response)
    }
}
