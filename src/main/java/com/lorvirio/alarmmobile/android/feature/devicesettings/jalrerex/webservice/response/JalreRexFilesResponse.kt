/*
 * Maps a reply listing document photo files, with a success flag and an optional message, where
 * absent keys leave the defaults below.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexFilesResponse : BaseTeldeZoResponse() {

    /**
     * An absent key yields an empty list, never null.
     */
    @Json(name = "documentPhotoFiles")
    var documentPhotoFiles: List<DocumentPhotoFile> = listOf()

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    var message: String? = null

}
