/*
 * Declares the add login info screen for AmbientCareGiverAddLoginInfoPresenter, and it also
 * carries the ProfilePhotoCallbacks members. Its calls cover scrolling to fields or to a position,
 * keyboard and progress state, and two ways forward: one takes a FamilyMemberLoginModel, and the
 * other takes the email, nickname and photo as strings.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import app.ambient.card.ProfilePhotoCallbacks
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverAddLoginInfoPresenter

interface AmbientCareGiverAddLoginInfoView : MvpView<AmbientCareGiverAddLoginInfoPresenter>, ProfilePhotoCallbacks {
    fun scrollToPosition(position: Int)

    fun highlightEmailField()

    fun scrollToEmailField()

    fun showLoginFence(loginModel: FamilyMemberLoginModel)

    /**
     * The photo comes as an already encoded String beside the email address and nickname, so this
     * call carries no image object.
     */
    fun navigateToValidateLogin(
        emailAddress: String,
        nickname: String,
        encodedProfilePhoto: String
    )

    fun scrollToNicknameField()

    fun hideKeyboard()

    fun showProgress()

    fun hideProgress()

    fun showAddPhotoState()

    fun resetLoadingState()

    fun closeScreen()

    fun showLoadingIndicator()

    fun showEmailField()

    fun showPrefilledReadOnlyEmail()

    fun setupPhotoButton()
}
