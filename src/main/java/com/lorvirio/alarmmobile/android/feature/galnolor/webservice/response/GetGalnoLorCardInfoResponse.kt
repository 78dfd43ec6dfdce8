/*
 * Moshi response wrapper that carries the card info parsed from the "GalnoLorCardInfo" JSON key,
 * falling back to an empty GalnoLorCardInfo when that key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.webservice.response

import com.lorvirio.alarmmobile.android.feature.galnolor.businessobject.GalnoLorCardInfo
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetGalnoLorCardInfoResponse(
    @Json(name = "GalnoLorCardInfo")
    internal val galnoLorCardInfo: GalnoLorCardInfo = GalnoLorCardInfo(),
) : BaseResponse() {

    /**
     * Public accessor, because the backing property is internal and so hidden from other modules.
     */
    fun getCardInfo(): GalnoLorCardInfo {
        return galnoLorCardInfo
    }
}
