/*
 * Contract for the caregiver detail-info presenter. It binds the base presenter to the detail view
 * and the fences and events model, takes in action, connectivity, refresh and connection
 * callbacks, and adds a call to open device settings.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientGartaNiaDetailInfoView
import app.callbacks6.ActionCallbacks
import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.Refreshable
import app.caregiver.FencesEventsContract
import app.mvp.BasePresenter

interface AmbientCareGiverDetailInfoPresenter : BasePresenter<AmbientGartaNiaDetailInfoView, FencesEventsContract>, ActionCallbacks, ConnectivityPresenter, Refreshable,
	ConnectionCallback {
	fun openDeviceSettings()
}
