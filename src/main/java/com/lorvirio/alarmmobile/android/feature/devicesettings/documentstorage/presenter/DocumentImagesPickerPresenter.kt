/*
 * Declares the contract of a presenter that collects document photos from file paths or single
 * captures, acts as an image capture listener, and saves the chosen images under a photo setting
 * id.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.presenter

import app.capture.ImageCaptureListener
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPickerView

interface DocumentImagesPickerPresenter : BasePresenter<DocumentImagesPickerView, LoginCommandHandler>,
    ImageCaptureListener {

    fun addPhotosFromPaths(photosPath: List<String>)

    fun addPhoto(photoPath: String)

    fun saveSelection(photoSettingId: String)
}
