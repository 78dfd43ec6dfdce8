/*
 * Contract the presenter uses to drive the Nest settings screen: the loading indicator, the
 * sign-in versus signed-in display, navigation to other screens, launching external settings, and
 * the confirmation dialogs.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.nest.view

import com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter.NestSettingsPresenter

import app.capability.MvpView

import common.CommonStrings

interface NestSettingsView : MvpView<NestSettingsPresenter> {
    fun showLoading()

    fun hideLoading()

    fun setNestSettingsShown(showNestSettings: Boolean)

    fun beginGoogleSignIn(clientId: String)

    fun showAccountEmail(email: String)

    fun showAlreadyLinked(specificIdToPass: String)

    fun launchNestSettings(url: String)

    fun requestAddGoogleDevice()

    fun requestOtherLoginAccess()

    fun requestCameraPermission()

    fun requestDeviceSettingsAccess()

    fun showCytaFen()

    fun disableSignIn()

    fun showSignInState()

    /**
     * The default lets the presenter show the generic request-failed message without passing a
     * resource.
     */
    fun showRequestFailedToast(errorMessage: Int = CommonStrings.alert_dialog_request_failed)

    fun requestSignOut()
}
