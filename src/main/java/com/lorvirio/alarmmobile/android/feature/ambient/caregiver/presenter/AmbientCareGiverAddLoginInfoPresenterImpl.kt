/*
 * Collects a nickname, email and optional profile photo, then decides the next screen from
 * userProfileState. submitLoginInfo trims input. It sends MPERS profiles to handleNickname and
 * every other state to validateAndSubmit. Those methods either open the login screen directly with
 * a FamilyMemberLoginModel or ask the model to validate the email. showResultWithState then
 * chooses between the login screen and the validation screen, using the nickname and emailAddress
 * fields saved before the request. Photo calls are delegated to profilePhotoPresenter, and
 * attachView gives it the same view.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.ambient4.ProfileAddType
import app.caregiver.GartaNiaLoginClient
import app.caregiver.GartaNiaLoginContract
import app.capability.DeviceCapabilities
import app.core2.AlarmAppContract
import app.doorbell.photo.PhotoPresenter
import app.doorbell.photo.PhotoPresenterImpl
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase

import ambient.caregiver.loginbutton.InputValidator

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverAddLoginInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.ValidateAmbientGartaNiaLoginResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * imeiNumber is used only in the model built for MPERS profiles.
 */
class AmbientCareGiverAddLoginInfoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val profilePhotoPresenter: PhotoPresenter = PhotoPresenterImpl(),
    private val imeiNumber: String = "",
    private val userProfileState: ProfileAddType

) : AlarmPresenterImpl<AmbientCareGiverAddLoginInfoView, GartaNiaLoginContract>(
    application, msaManager, requestProcessor
),
    AmbientCareGiverAddLoginInfoPresenter, PhotoPresenter by profilePhotoPresenter {

    private var nickname: String = ""
    private var emailAddress: String = ""
    /**
     * Used only for the email format check in validateAndSubmit.
     */
    private var emailValidator = InputValidator()

    override fun attachView(
        view: AmbientCareGiverAddLoginInfoView,
        viewProperties: DeviceCapabilities
    ) {
        // The delegated photo presenter needs its own view reference, because PhotoPresenter calls
        // go to it rather than to this class.
        super.attachView(view, viewProperties)
        profilePhotoPresenter.attachView(view)
    }

    override fun createComponent(): GartaNiaLoginContract {
        return GartaNiaLoginClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun submitLoginInfo(nickname: String, emailAddress: String, loginId: String) {
        // Nickname and email are trimmed, so "  Ann " becomes "Ann", but loginId is passed
        // unchanged.
        if (userProfileState == ProfileAddType.ADD_NEW_MPERS_PROFILE) handleNickname(
            nickname.trim()
        )
        else validateAndSubmit(
            nickname.trim(), emailAddress.trim(), loginId
        )
    }

    /**
     * This ensure that the nickname is not empty then display family member login screen.
     * @param nickname  The nick name to be added for the message person.
     */
    private fun handleNickname(nickname: String) {
        if (nickname.isEmpty()) {
            view?.scrollToNicknameField()
        } else {
            // The MPERS model carries nickname, imeiNumber and photo, and leaves loginId and email
            // at their empty defaults.
            this.nickname = nickname
            view?.showLoginFence(
                FamilyMemberLoginModel(
                    nickname = nickname,
                    imeiNumber = imeiNumber,
                    encodedProfilePhoto = profilePhotoPresenter.getEncodedImage()
                )
            )
        }
    }
    override fun onStart() {
        // ADD_NEW_MPERS_PROFILE sets up nothing, not even the photo button.
        when (userProfileState) {
            ProfileAddType.ADD_NEW_USER_PROFILE -> {
                view?.showEmailField()
                view?.setupPhotoButton()
            }
            ProfileAddType.ADD_EXISTING_PROFILE -> {
                view?.showPrefilledReadOnlyEmail()
                view?.setupPhotoButton()
            }
            ProfileAddType.SETUP_USER_PROFILE -> view?.setupPhotoButton()
            ProfileAddType.ADD_NEW_MPERS_PROFILE -> {}
        }
    }

    private fun validateAndSubmit(nickname: String, emailAddress: String, loginId: String) {
        if (nickname.isEmpty()) {
            view?.scrollToNicknameField()
            return
        }
        // SETUP_USER_PROFILE skips both email checks, so even an empty email goes through with the
        // given loginId.
        if (userProfileState == ProfileAddType.SETUP_USER_PROFILE) {
            view?.showLoginFence(
                FamilyMemberLoginModel(
                    loginId = loginId,
                    nickname = nickname,
                    emailAddress = emailAddress,
                    encodedProfilePhoto = profilePhotoPresenter.getEncodedImage()
                )
            )
            return
        }
        // Emptiness is checked before format, so a blank field is highlighted instead of being
        // reported as an invalid email.
        if (emailAddress.isEmpty()) {
            view?.highlightEmailField()
            return
        }

        if (!emailValidator.isValidEmail(emailAddress)) {
            view?.scrollToEmailField()
            return
        }
        // Saved before the request, because showResultWithState builds its model from these fields
        // rather than from the response.
        this.emailAddress = emailAddress
        this.nickname = nickname
        // Without a loginId the email must be validated by the server first; with one, the login
        // screen opens straight away.
        if (loginId.isEmpty()) {
            view?.showLoadingIndicator()
            model?.requestLoginValidation(emailAddress)
        } else {
            view?.showLoginFence(
                FamilyMemberLoginModel(
                    loginId = loginId,
                    nickname = nickname,
                    emailAddress = emailAddress,
                    encodedProfilePhoto = profilePhotoPresenter.getEncodedImage()
                )
            )
        }
    }

    /**
     * Overrides the delegated clear so the view also returns to its add-photo state.
     */
    override fun clear() {
        profilePhotoPresenter.clear()
        view?.showAddPhotoState()
    }

    override fun onResume() {
        super.onResume()
        // Restores a chosen photo on resume; an empty encoded image leaves the view as it is.
        if (profilePhotoPresenter.getEncodedImage().isNotEmpty()) {
            view?.showEncodedProfilePhoto(profilePhotoPresenter.getEncodedImage())
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        if (response is ValidateAmbientGartaNiaLoginResponse) {
            // A valid response reuses the email as loginName; otherwise the user goes to the
            // validation screen with the same values.
            if (response.isValid()) {
                view?.showLoginFence(
                    FamilyMemberLoginModel(
                        loginName = emailAddress,
                        nickname = nickname,
                        emailAddress = emailAddress,
                        encodedProfilePhoto = profilePhotoPresenter.getEncodedImage()
                    )
                )
            } else {
                view?.navigateToValidateLogin(
                    emailAddress, nickname, profilePhotoPresenter.getEncodedImage()
                )
            }
        }
    }

    override fun onFocusChanged(
        hasFocus: Boolean,
        viewBottomPosition: Int
    ) {
        // Scrolls only when a field gains focus; losing focus does nothing.
        if (hasFocus) {
            view?.scrollToPosition(viewBottomPosition)
        }
    }

    override fun onAddLoginInfoClicked() {
        view?.closeScreen()
    }
}
