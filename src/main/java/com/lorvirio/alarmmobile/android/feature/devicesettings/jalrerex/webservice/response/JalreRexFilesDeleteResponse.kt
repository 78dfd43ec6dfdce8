package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * Adds no fields to `BaseTeldeZoResponse`, so a files-delete reply maps only what the base class
 * declares.
 */
@JsonClass(generateAdapter = true)
class JalreRexFilesDeleteResponse : BaseTeldeZoResponse() {

}
