/*
 * Callbacks the preview presenter uses to drive its screen. They fill the pager and thumbnails,
 * scroll and number pages, and toggle the picker, delete and download controls. They also open the
 * picker or a full-screen image, report download success, and close the screen.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPreviewPresenter
import java.util.ArrayList
import app.capability.MvpView

interface DocumentImagesPreviewView : MvpView<DocumentImagesPreviewPresenter> {
    fun setImages(imagesList: List<DocumentPhotoUriFile>)
    fun scrollToImage(index: Int, smoothScroll: Boolean)
    fun showPageNumber(currentPage: Int, totalPages: Int)
    fun openImagePicker(photoSettingId: String, photoSettingImages: ArrayList<DocumentPhotoUriFile>)
    fun showImagePickerButton()
    fun hideImagePickerButton()
    fun showDeleteButton()
    fun hideDeleteButton()
    fun showDownloadButton()
    fun hideDownloadButton()
    /**
     * The fragment's implementation forwards the image to its DocumentPhotoListener instead of
     * removing it locally.
     */
    fun deleteImage(imageToDelete: DocumentPhotoUriFile)
    fun closeFragment()
    fun showDownloadSuccess()
    fun openFullScreenImage(currentImage: DocumentPhotoUriFile)
}
