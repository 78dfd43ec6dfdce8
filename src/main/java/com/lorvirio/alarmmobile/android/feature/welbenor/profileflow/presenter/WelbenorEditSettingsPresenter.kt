package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorEditSettingsView

/**
 * Contract between a WelbenorEditSettingsView and a WelbenorClient for the edit-settings screen.
 */
interface WelbenorEditSettingsPresenter : BasePresenter<WelbenorEditSettingsView, WelbenorClient> {
  fun onSaveClicked()
  fun onAddContactClicked()
  fun onEditContactClicked()
  fun onContactClicked(clickedContactId: Int)
}
