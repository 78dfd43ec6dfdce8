package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.callback.Callback
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientLocationSharingPresenter
import app.ambient.utils.AlarmPermissionView
import app.callbacks4.ResultListener

/**
 * View for AmbientLocationSharingPresenter. Any implementation must also supply the members of
 * AlarmPermissionView, Callback and ResultListener, besides showing sharing, prompting for
 * location permission and toggling progress.
 */
interface AmbientLocationSharingView: MvpView<AmbientLocationSharingPresenter>, AlarmPermissionView, Callback, ResultListener {
	fun showLocationSharing()
	fun showLocationPermissionPrompt()
	fun showProgress(showProgressBar: Boolean)
}
