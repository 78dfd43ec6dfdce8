/*
 * Moshi upsell cart response with the cart's item count and an id, both zero when omitted.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUpsellShoppingCartResponse(
    var numberOfItemsInCart: Int = 0,
    var id: Int = 0
) : BaseTeldeZoResponse()
