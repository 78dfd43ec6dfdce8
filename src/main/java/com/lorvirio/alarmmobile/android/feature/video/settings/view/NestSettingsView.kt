/*
 * Contract that the Nest settings presenter uses to drive its screen: switching between the
 * sign-in and sign-out states, toggling the settings group and loading bar, opening dialogs, web
 * views and external URLs, and reporting failures.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.view

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.video.settings.nest.presenter.NestSettingsPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmView

interface NestSettingsView: AlarmView<NestSettingsPresenter> {

    fun showSignInViews()

    fun showSignOutViews(nestAccount: String)

    fun updateNestSettingsVisibility(visible: Boolean)

    fun startGoogleSignIn(clientId: String)

    fun launchNotificationSettings()

    fun showOtherLoginAccessDialog()

    fun showAddGoogleDeviceDialog()

    /**
     * Although named url here, the fragment passes this value to the web view as an id.
     */
    fun showUnlinkGoogleAccountWebview(url: String)

    fun showCameraPermissionsDialog()

    fun showDeviceSettingsDialog()

    fun showSignOutDialog()

    fun startExternalActivity(url: String)

    fun showNestLoadingBar()

    fun hideNestLoadingBar()

    /**
     * A call with no argument shows the generic request-failed message.
     */
    fun showRequestFailedToast(messageResource: Int = R.string.alert_dialog_request_failed)

    fun disableGoogleSignIn()
}
