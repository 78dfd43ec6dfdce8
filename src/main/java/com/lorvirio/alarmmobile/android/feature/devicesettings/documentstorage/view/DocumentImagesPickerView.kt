/*
 * Callbacks the picker presenter uses to drive its screen: a short message, the local and selected
 * image lists, and the notice that a selection was saved.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter.DocumentImagesPickerPresenter
import app.devicesettings.items.DocumentStorageImageFile
import app.capability.MvpView

interface DocumentImagesPickerView : MvpView<DocumentImagesPickerPresenter> {
    fun showPhrase(phrase: String)
    fun showImages(
        localImages: List<DocumentStorageImageFile>,
        selectedImages: List<DocumentStorageImageFile>,
    )
    fun onSelectionSaved(selectedImages: List<DocumentStorageImageFile>)
}
