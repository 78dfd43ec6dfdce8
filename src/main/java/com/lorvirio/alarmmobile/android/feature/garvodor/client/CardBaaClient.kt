/*
 * Declares the client call that fetches dashboard data for one card. The listener is optional and
 * defaults to null when the caller wants no callback.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.client

import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

interface CardBaaClient : AlarmClient {
    fun doGetDashboardCardData(cardId: Int, listener: BaseModelRequestListener<BaaDashboardCardDataResponse>? = null)
}
