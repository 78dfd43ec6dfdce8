/*
 * Declares the actions a presenter for a WelbenorSettingsView must handle, with a WelbenorClient
 * as its model.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSettingsView

interface WelbenorSettingsPresenter : BasePresenter<WelbenorSettingsView, WelbenorClient> {
  fun onCheckInClicked()
  fun onSnoozeDurationSelected(snoozeDuration: Int)
  fun onLearnMoreClicked()
  fun onPermissionsClicked()
  fun onDetailsClicked()
}
