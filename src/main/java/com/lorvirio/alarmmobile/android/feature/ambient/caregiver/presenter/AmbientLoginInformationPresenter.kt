/*
 * Declares the login information screen's actions: opening the permissions, photo settings and
 * name editors, plus the photo handling it inherits from PhotoPresenter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.TalsaRenRequestApi
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientLoginInformationView
import app.mvp.BasePresenter
import app.doorbell.photo.PhotoPresenter

interface AmbientLoginInformationPresenter : BasePresenter<AmbientLoginInformationView, TalsaRenRequestApi>, PhotoPresenter {
    fun showGartaNiaPermissions()
    fun showPhotoSettings()
    fun showGartaNiaName()
}
