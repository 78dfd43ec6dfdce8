/*
 * Drives a paged preview of the photos in one photo setting, working on the mutable list, starting
 * index and edit flag taken from the params. Position changes, deletions and resumes all update
 * the same currentIndex and list, then push page numbers, images or a close request to the view.
 * The photo store is built lazily on first deletion or export check. The two click delegates are
 * lateinit and only set in onResume6, so reading them earlier throws.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter

import app.devicesettings.photos.DocumentPhotoListener
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPreviewView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.documentimages.DocumentImagesPreviewParams
import app.documentimages.DocumentImagesPreviewPresenter2
import app.documentimages.PreviewPhotoClickListener
import documents.DocumentPhotoStore
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient

class DocumentImagesPreviewPresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    params: DocumentImagesPreviewParams
) : AlarmPresenterImpl<DocumentImagesPreviewView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), DocumentImagesPreviewPresenter {

    companion object

    private fun createStorageManager(application: AlarmAppContract) = DocumentPhotoStore(
        application.context
    )

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    private val photoSettingId = params.photoSettingId

    private val images = params.photoSettingImages

    private var currentIndex = params.currentlySelectedImageIndex

    private val isEditable = params.editMode

    private val storageManagerLazy = lazy {
        createStorageManager(application)
    }

    private val storageManager: DocumentPhotoStore
        get() = storageManagerLazy.value

    private fun isValidIndex(index: Int): Boolean {
        // Gives false for every index when the list is empty, because the range 0..-1 has no
        // members.
        return index in 0..(images.size - 1)
    }

    override fun removeCurrentImage() {
        if (images.size > 0 && isValidIndex(currentIndex)) {
            val imageToDelete = images[currentIndex]
            storageManager.deleteImage(imageToDelete.documentImageId)
            images.removeAt(currentIndex)
            // Keeps the index in range after removal: with three images, deleting index 2 moves it
            // to 1, while deleting index 0 leaves it at 0; an emptied list gives -1, but the view
            // is closed then.
            currentIndex = currentIndex.coerceAtMost(images.lastIndex)
            getView()?.let { view ->
                view.deleteImage(imageToDelete)
                if (images.isEmpty()) {
                    view.closeFragment()
                } else {
                    view.setImages(images)
                    // Page numbers are one-based, so index 0 of 4 shows as 1 of 4.
                    view.showPageNumber(currentIndex + 1, images.size)
                }
            }
        }
    }

    override fun clearImages(imageDeletionCallback: DocumentPhotoListener?) {
        // Delete Local
        images.clear()
        imageDeletionCallback?.onAddDocumentRequested()
        getView()?.closeFragment()
    }

    override fun showCurrentImage() {
        getView()?.let {
            if (isEditable) {
                it.showDeleteButton()
                it.showImagePickerButton()
            } else {
                it.hideDeleteButton()
                it.hideImagePickerButton()
            }
            it.setImages(images)
            it.scrollToImage(currentIndex, false)
            it.showPageNumber(currentIndex + 1, images.size)
        }
    }

    override fun openImageList() {
        getView()?.openImagePicker(photoSettingId, images)
    }

    override fun refreshDeleteAvailability() {
        // Expects currentIndex to point at an image, as the index is used here without a bounds
        // check.
        val uuid = images[currentIndex].documentImageId
        val copyExists = storageManager.exportImage(uuid)
        // A true result only shows the delete button; nothing here hides it on false.
        if (copyExists) {
            getView()?.showDeleteButton()
        }
    }

    override fun updateToolbar() {
        if (isEditable) {
            getView()?.hideDownloadButton()
        } else {
            getView()?.showDownloadButton()
        }
    }

    override fun onResume6() {
        super.onResume6()
        // Both delegates are rebuilt on every resume, each given the current view and the images
        // list.
        previewItemClickedDelegate =
            PreviewPhotoClickListener(
                getView(),
                images
            )

        thumbnailItemClickedDelegate =
            DocumentImagesPreviewPresenter2(
                getView(),
                images
            )
    }

    override fun selectPosition(position: Int) {
        // Selecting the current position or one outside the list does nothing.
        if (position != currentIndex && isValidIndex(position)) {
            currentIndex = position
            getView()?.showPageNumber(position + 1, images.size)
        }
    }

    override lateinit var previewItemClickedDelegate: PreviewPhotoClickListener

    override lateinit var thumbnailItemClickedDelegate: DocumentImagesPreviewPresenter2
}
