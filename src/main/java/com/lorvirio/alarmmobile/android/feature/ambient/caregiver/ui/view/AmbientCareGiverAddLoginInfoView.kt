package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import app.ambient.card.ProfilePhotoCallbacks
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginInfoPresenter

/**
 * Also extends ProfilePhotoCallbacks, so one implementation handles both the login form and
 * profile photo events.
 */
interface AmbientCareGiverAddLoginInfoView : MvpView<AmbientCareGiverAddLoginInfoPresenter>, ProfilePhotoCallbacks {
    fun showGartaNiaDetail(positionY: Int)

    fun showLoginNameError()

    fun showEmailError()

    fun showLoginModel(loginModel: FamilyMemberLoginModel)

    /**
     * The profile photo is passed as an encoded String, not as an image object.
     */
    fun showInviteDetails(
        emailAddress: String,
        nickname: String,
        encodedProfilePhoto: String
    )

    fun showNicknameError()

    fun hideKeyboard()

    fun showProgress()

    fun hideProgress()

    fun showPhotoError()

    fun showDuplicateLoginError()

    fun showLoadingIndicator()
}
