/*
 * Maps a delete reply that declares nothing beyond `BaseTeldeZoResponse` and converts it into a
 * `DeleteGroupSettingResponse` for code that expects that type.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexDeleteResponse : BaseTeldeZoResponse() {

    fun toDeleteGroupSettingResponse(): DeleteGroupSettingResponse {
        return DeleteGroupSettingResponse().apply {
            // Fixed value: no field of this reply is read, so group deletion always comes back
            // disabled.
            this.deleteGroupEnabled = false
        }
    }
}
