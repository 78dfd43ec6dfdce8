/*
 * Success callback for the ZalnoZa history request. It forwards the response, the captured
 * catalogs, and the search response's categories and video filter description to
 * applyZalnoZaHistory.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response.GetZalnoZaHistoryResponse
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import app.webservice.coroutine.CoroutineResponse
import activityhistory2.ActivityFilterCatalogPresentable

internal class ZalnoZaHistoryHandler(
    private val presenter: ActivityHistoryTimelinePresenterImpl,
    private val catalogs: List<ActivityFilterCatalogPresentable>,
    private val searchResponse: SearchResponse
) : CoroutineResponse.SuccessHandler<GetZalnoZaHistoryResponse> {

    /**
     * Uses the searchResponse fixed at construction, not data carried by the history response.
     */
    override suspend fun handle(response: GetZalnoZaHistoryResponse) {
        ActivityHistoryTimelinePresenterImpl.applyZalnoZaHistory(presenter, response, catalogs, searchResponse.categories, searchResponse.videoFilterDescription)
    }
}
