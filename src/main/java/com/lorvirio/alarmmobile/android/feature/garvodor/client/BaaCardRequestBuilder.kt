/*
 * Wraps a card id in a dashboard card data request. The client takes it as a constructor default,
 * so a caller can replace it.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.client

import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.request.BaaDashboardCardDataRequest

class BaaCardRequestBuilder {

    fun buildBaaDashboardCardDataRequest(cardId: Int): BaaDashboardCardDataRequest =
        BaaDashboardCardDataRequest(cardId)
}
