/*
 * Contract that AmbientActivitySharingPresenter drives: request a permission tied to a preference
 * key, or show the sharing setup.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientActivitySharingPresenter

interface AmbientActivitySharingView : MvpView<AmbientActivitySharingPresenter> {
	fun requestPermission(prefKey: String, requiredPermission: String?)
	fun showSharingSetup()
}
