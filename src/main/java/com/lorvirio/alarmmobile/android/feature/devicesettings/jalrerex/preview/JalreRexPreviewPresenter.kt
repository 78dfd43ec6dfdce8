/*
 * Declares the two actions the preview screen forwards to its presenter: confirming a delete with
 * an optional listener, and saving a document URI under a file name.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.preview

import android.net.Uri
import app.controller.LoginCommandHandler
import app.devicesettings.photos.DocumentPhotoListener
import app.mvp.BasePresenter

interface JalreRexPreviewPresenter : BasePresenter<JalreRexPreviewView, LoginCommandHandler> {
    /**
     * Confirm the delete of the selected document
     */
    fun confirmDelete(imageDeletionCallback: DocumentPhotoListener?)
    fun saveDocument(uri: Uri, filename: String)
}
