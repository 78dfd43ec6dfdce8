/*
 * View contract for AmbientMicrophonePermissionPresenter. An implementing class must also
 * implement CallLifecycleListener, and it can be told to show the microphone permission step.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import call.ui.CallLifecycleListener
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientMicrophonePermissionPresenter

interface AmbientMicrophonePermissionView: MvpView<AmbientMicrophonePermissionPresenter>,
	CallLifecycleListener {
	fun showMicrophonePermission()
}
