/*
 * Contract for the add-login-info screen: submitting the nickname, email and login id, scrolling
 * when a field gains focus, and closing, plus photo handling inherited from PhotoPresenter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.GartaNiaLoginContract
import app.doorbell.photo.PhotoPresenter
import app.mvp.BasePresenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverAddLoginInfoView

interface AmbientCareGiverAddLoginInfoPresenter :
    BasePresenter<AmbientCareGiverAddLoginInfoView, GartaNiaLoginContract>,
    PhotoPresenter {
    fun submitLoginInfo(nickname: String, emailAddress: String, loginId: String)
    fun onFocusChanged(hasFocus: Boolean, viewBottomPosition: Int)
    fun onAddLoginInfoClicked()
}
