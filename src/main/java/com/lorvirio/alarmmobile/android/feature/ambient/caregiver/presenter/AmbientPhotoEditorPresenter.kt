/*
 * Declares the photo editor presenter. It takes image params to display, shows them and starts
 * processing a chosen photo. It receives encoding results through
 * ProfilePhotoUploader.UploadCallback.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.AddProfilePhotoApi
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPhotoEditorView
import app.ambient6.ProfileImageParams
import ambient.caregiver.loginbutton.ProfilePhotoUploader
import app.mvp.BasePresenter

interface AmbientPhotoEditorPresenter : BasePresenter<AmbientPhotoEditorView, AddProfilePhotoApi>, ProfilePhotoUploader.UploadCallback {
    fun setProfileImageParams(profileImageParams: ProfileImageParams)
    fun showProfileImage()
    fun processPhoto(photoPath: String)
}
