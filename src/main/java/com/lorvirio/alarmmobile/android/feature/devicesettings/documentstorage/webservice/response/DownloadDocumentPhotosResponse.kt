/*
 * Response that carries a list of document photo files. The list defaults to empty, so a response
 * built without photos holds an empty list, not null.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class DownloadDocumentPhotosResponse(
    var documentPhotoFiles: ArrayList<DocumentPhotoFile> = arrayListOf()
) :
    BaseMwsResponse() {
    companion object
}
