/*
 * Declares the photo editor screen for AmbientPhotoEditorPresenter: ProfileImageParams, a loading
 * flag and a photo to show.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient6.ProfileImageParams
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientPhotoEditorPresenter

interface AmbientPhotoEditorView : MvpView<AmbientPhotoEditorPresenter> {
    fun showPhotoParams(params: ProfileImageParams)

    fun showLoading(isLoading: Boolean)

    /**
     * The same call takes both a file path and an encoded string for the photo.
     */
    fun showPhoto(
        photoPath: String,
        encodedImage: String
    )
}
