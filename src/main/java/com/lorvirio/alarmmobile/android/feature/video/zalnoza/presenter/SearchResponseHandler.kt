/*
 * Routes a successful search response by the level that fromValue derives from queryClass. OKAY
 * applies the results through the presenter. The other three listed levels show the response's
 * activityFilterDescription as a search error, so the results are not applied.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.activityhistory.ActivityAlertLevel
import app.ui.UiText
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse

internal class SearchResponseHandler(private val presenter: ZalnoZaVideoPresenterImpl) :
    CoroutineResponse.SuccessHandler<SearchResponse> {
    override suspend fun handle(response: SearchResponse) {
        when (ActivityAlertLevel.fromValue(response.queryClass)) {
            ActivityAlertLevel.OKAY -> presenter.applySearchResponse(response)
            ActivityAlertLevel.UNREASONABLE, ActivityAlertLevel.NOT_SET, ActivityAlertLevel.SOS -> presenter.handleSearchError(
                UiText.Text(response.activityFilterDescription)
            )
        }
    }
}
