/*
 * Declares the contract of a presenter for a paged document photo preview: it exposes click
 * delegates for the large preview and the thumbnails, tracks the current position, can remove the
 * current image or clear all of them, and drives the toolbar, delete and picker controls.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter

import app.devicesettings.photos.DocumentPhotoListener
import app.controller.LoginCommandHandler
import app.documentimages.DocumentImagesPreviewPresenter2
import app.documentimages.PreviewPhotoClickListener
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPreviewView

interface DocumentImagesPreviewPresenter : BasePresenter<DocumentImagesPreviewView, LoginCommandHandler> {

    val previewItemClickedDelegate: PreviewPhotoClickListener

    val thumbnailItemClickedDelegate: DocumentImagesPreviewPresenter2

    fun selectPosition(position: Int)

    fun removeCurrentImage()

    fun clearImages(imageDeletionCallback: DocumentPhotoListener?)

    fun showCurrentImage()

    fun openImageList()

    fun refreshDeleteAvailability()

    fun updateToolbar()
}
